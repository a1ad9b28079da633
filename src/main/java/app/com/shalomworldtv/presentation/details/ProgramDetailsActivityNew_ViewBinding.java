/*
 * Connects ProgramDetailsActivityNew's annotated view fields to views in its layout and clears
 * them again. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any given root. Each field receives the view with its id, and
 * construction fails at once if a required view is missing or of another type. unbind nulls every
 * bound field and can succeed only once per instance.
 */
package app.com.shalomworldtv.presentation.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.com.shalomworldtv.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class ProgramDetailsActivityNew_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind, which checks it to refuse a second call.
     */
    private ProgramDetailsActivityNew target;

    public ProgramDetailsActivityNew_ViewBinding(ProgramDetailsActivityNew target) {
        // The decor view is the window's root, so the lookups see the content from setContentView
        // only if this runs after that call.
        this(target, target.getWindow().getDecorView());
    }

    public ProgramDetailsActivityNew_ViewBinding(ProgramDetailsActivityNew target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
        target.imgToolbarShare = Utils.findRequiredViewAsType(source, R.id.img_toolbar_share, "field 'imgToolbarShare'", ImageView.class);
        target.topImgBack = Utils.findRequiredViewAsType(source, R.id.top_img_back, "field 'topImgBack'", ImageView.class);
        target.topToolbarLayout = Utils.findRequiredViewAsType(source, R.id.top_toolbar_layout, "field 'topToolbarLayout'", RelativeLayout.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        // Looked up as a plain View to match the field type, so only its presence is checked.
        target.toolbarBlackShade = Utils.findRequiredView(source, R.id.toolbar_black_shade, "field 'toolbarBlackShade'");
        target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", RelativeLayout.class);
        target.tabRelative = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabRelative'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ProgramDetailsActivityNew target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a repeated unbind throws.
        this.target = null;

        target.progressBar = null;
        target.imgNavBack = null;
        target.imgToolbarShare = null;
        target.topImgBack = null;
        target.topToolbarLayout = null;
        target.toolbarLayout = null;
        target.tabLayout = null;
        target.toolbarBlackShade = null;
        target.view = null;
        target.tabRelative = null;
    }
}
