/*
 * Binds and releases the view fields of ProgramDetailsActivity in the same way as the binding for
 * the newer screen. Here it covers a WebView and the toolbar parts but no tab bar. unbind nulls
 * each field and works once per instance.
 */
package app.com.shalomworldtv.presentation.details;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.com.shalomworldtv.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProgramDetailsActivity_ViewBinding implements Unbinder {
    private ProgramDetailsActivity target;

    public ProgramDetailsActivity_ViewBinding(ProgramDetailsActivity target) {
        // Uses the activity's decor view as the search root, so it must run after the layout is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public ProgramDetailsActivity_ViewBinding(ProgramDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the stated class; the
        // quoted text names the field in that error.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
        target.imgToolbarShare = Utils.findRequiredViewAsType(source, R.id.img_toolbar_share, "field 'imgToolbarShare'", ImageView.class);
        target.topImgBack = Utils.findRequiredViewAsType(source, R.id.top_img_back, "field 'topImgBack'", ImageView.class);
        target.topToolbarLayout = Utils.findRequiredViewAsType(source, R.id.top_toolbar_layout, "field 'topToolbarLayout'", RelativeLayout.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ProgramDetailsActivity target = this.target;
        // A second unbind on the same instance throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.progressBar = null;
        target.imgNavBack = null;
        target.imgToolbarShare = null;
        target.topImgBack = null;
        target.topToolbarLayout = null;
        target.toolbarLayout = null;
    }
}
