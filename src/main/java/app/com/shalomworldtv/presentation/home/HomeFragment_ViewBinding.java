/*
 * Binds the web view, progress bar and progress animation of the older home fragment from an
 * inflated layout and releases them on unbind. It follows the same one-shot cycle as the newer
 * home binding: bind once, then clear.
 */
package app.com.shalomworldtv.presentation.home;

import android.view.View;
import android.widget.ProgressBar;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.customviews.MyWebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", MyWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.video_progress = Utils.findRequiredViewAsType(source, R.id.video_progress, "field 'video_progress'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Unbinding twice throws, since the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.progressBar = null;
    target.video_progress = null;
  }
}
