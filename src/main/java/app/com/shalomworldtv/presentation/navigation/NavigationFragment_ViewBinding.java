/*
 * Connects a NavigationFragment's view fields to the views of an inflated layout and releases them
 * again. The constructor looks up two web views, a progress bar, the parent layout and a Lottie
 * animation by id and writes them into the fragment. findRequiredViewAsType fails at once if a
 * view is missing or has a different type.
 */
package app.com.shalomworldtv.presentation.navigation;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.com.shalomworldtv.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

public class NavigationFragment_ViewBinding implements Unbinder {
  private NavigationFragment target;

  @UiThread
  public NavigationFragment_ViewBinding(NavigationFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.sWebView = Utils.findRequiredViewAsType(source, R.id.second_webView, "field 'sWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", ConstraintLayout.class);
    target.video_progress = Utils.findRequiredViewAsType(source, R.id.video_progress, "field 'video_progress'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationFragment target = this.target;
    // unbind may run only once, because the cleared target makes a second call throw. Every field
    // is set to null, so the fragment no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.sWebView = null;
    target.progressBar = null;
    target.parentLayout = null;
    target.video_progress = null;
  }
}
