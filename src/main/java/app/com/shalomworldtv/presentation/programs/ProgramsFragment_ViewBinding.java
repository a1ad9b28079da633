/*
 * Resolves ProgramsFragment's web view and progress bar by id, throwing if either is missing or
 * has the wrong type, and nulls both fields on unbind. Only the first unbind is allowed; a second
 * one throws IllegalStateException.
 */
package app.com.shalomworldtv.presentation.programs;

import android.view.View;
import android.widget.ProgressBar;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.customviews.MyWebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProgramsFragment_ViewBinding implements Unbinder {
  private ProgramsFragment target;

  public ProgramsFragment_ViewBinding(ProgramsFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", MyWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ProgramsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.progressBar = null;
  }
}
