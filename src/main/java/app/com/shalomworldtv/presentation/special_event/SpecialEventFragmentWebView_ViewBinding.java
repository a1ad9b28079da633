/*
 * Connects the web view fragment's WebView and ConstraintLayout fields to views in its inflated
 * layout, failing if either id is missing or of another type; unbind nulls both fields and the
 * stored target, and throws if called again.
 */
package app.com.shalomworldtv.presentation.special_event;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.com.shalomworldtv.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SpecialEventFragmentWebView_ViewBinding implements Unbinder {
  private SpecialEventFragmentWebView target;

  public SpecialEventFragmentWebView_ViewBinding(SpecialEventFragmentWebView target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SpecialEventFragmentWebView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.mWebView = null;
    target.parentLayout = null;
  }
}
