/*
 * Looks up the schedule screen's seven views under a given root view and stores them in the
 * activity's fields, then clears those fields again on unbind. The one-argument constructor uses
 * the activity window's decor view as the root, so it has to run after the activity's content view
 * is set. Each binding may be unbound only once.
 */
package app.com.shalomworldtv.presentation.schedule;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.com.shalomworldtv.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

public class ScheduleActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as cleared.
   */
  private ScheduleActivity target;

  public ScheduleActivity_ViewBinding(ScheduleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScheduleActivity_ViewBinding(ScheduleActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time when the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.weekDaysRecyclerview = Utils.findRequiredViewAsType(source, R.id.week_days_recyclerview, "field 'weekDaysRecyclerview'", RecyclerView.class);
    target.schedule_recyclerview = Utils.findRequiredViewAsType(source, R.id.schedule_recyclerview, "field 'schedule_recyclerview'", RecyclerView.class);
    target.imageNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imageNavBack'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.video_progress = Utils.findRequiredViewAsType(source, R.id.video_progress, "field 'video_progress'", LottieAnimationView.class);
    target.noResultTV = Utils.findRequiredViewAsType(source, R.id.noResultTV, "field 'noResultTV'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ScheduleActivity target = this.target;
    // A second unbind call throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weekDaysRecyclerview = null;
    target.schedule_recyclerview = null;
    target.imageNavBack = null;
    target.progress = null;
    target.video_progress = null;
    target.noResultTV = null;
    target.tabLayout = null;
  }
}
