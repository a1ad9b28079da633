/*
 * Binds DonateFragment's five view fields from a root view and clears them on unbind. The
 * constructor looks up each id and casts it to the field's type, failing when a view is missing or
 * has the wrong type. unbind nulls those fields and can run only once, because a second call
 * throws IllegalStateException.
 */
package app.com.shalomworldtv.presentation.donate;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.com.shalomworldtv.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DonateFragment_ViewBinding implements Unbinder {
  private DonateFragment target;

  public DonateFragment_ViewBinding(DonateFragment target, View source) {
    this.target = target;

    target.constraintNoInternet = Utils.findRequiredViewAsType(source, R.id.layout_no_internet, "field 'constraintNoInternet'", ConstraintLayout.class);
    target.textTryAgain = Utils.findRequiredViewAsType(source, R.id.text_try_again, "field 'textTryAgain'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    DonateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any repeat call hits the exception above.
    this.target = null;

    target.constraintNoInternet = null;
    target.textTryAgain = null;
    target.mWebView = null;
    target.progressBar = null;
    target.parentLayout = null;
  }
}
