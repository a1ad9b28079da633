/*
 * Connects LoadFeedbackActivity's back image and spacer view to views found by id, checking their
 * types, and nulls both on unbind, throwing if called a second time.
 */
package app.com.shalomworldtv.presentation.feedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.com.shalomworldtv.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoadFeedbackActivity_ViewBinding implements Unbinder {
  private LoadFeedbackActivity target;

  public LoadFeedbackActivity_ViewBinding(LoadFeedbackActivity target) {
    // Without an explicit root the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public LoadFeedbackActivity_ViewBinding(LoadFeedbackActivity target, View source) {
    this.target = target;

    target.topImageBack = Utils.findRequiredViewAsType(source, R.id.top_img_back, "field 'topImageBack'", ImageView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LoadFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topImageBack = null;
    target.view = null;
  }
}
