/*
 * Looks up each view of the new home screen in an inflated layout and stores it in the matching
 * field of a HomeFragmentNew, then clears those fields again on unbind. The constructor does every
 * lookup at once, so all fields are set before the fragment uses them. unbind nulls each field and
 * drops the fragment, and may be called only once per binding.
 */
package app.com.shalomworldtv.presentation.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.customviews.CustomImageSlider;
import app.com.shalomworldtv.customviews.CustomNestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the fragment between binding and unbinding. The instance is the handle the fragment keeps
 * so it can release its views later.
 */
public class HomeFragmentNew_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as already cleared.
   */
  private HomeFragmentNew target;

  /**
   * source must be the root of the inflated home layout. A required id that is absent, or a view
   * of another class, makes the lookup throw, so the layout and this field list must change
   * together. The quoted field text only feeds that exception message.
   */
  public HomeFragmentNew_ViewBinding(HomeFragmentNew target, View source) {
    this.target = target;

    target.textTryAgain = Utils.findRequiredViewAsType(source, R.id.text_try_again, "field 'textTryAgain'", TextView.class);
    target.liveThumbImageRecyclerview = Utils.findRequiredViewAsType(source, R.id.live_thumb_image_recyclerview, "field 'liveThumbImageRecyclerview'", RecyclerView.class);
    target.featuredShowsRecyclerview = Utils.findRequiredViewAsType(source, R.id.featured_shows_recyclerview, "field 'featuredShowsRecyclerview'", RecyclerView.class);
    target.trendingNowRecyclerview = Utils.findRequiredViewAsType(source, R.id.trending_now_recyclerview, "field 'trendingNowRecyclerview'", RecyclerView.class);
    target.latestEpisodesRecyclerview = Utils.findRequiredViewAsType(source, R.id.latest_episodes_recyclerview, "field 'latestEpisodesRecyclerview'", RecyclerView.class);
    target.textWatchLive = Utils.findRequiredViewAsType(source, R.id.text_watch_live, "field 'textWatchLive'", TextView.class);
    target.textFeatureShows = Utils.findRequiredViewAsType(source, R.id.text_featured_shows, "field 'textFeatureShows'", TextView.class);
    target.textTrendingNow = Utils.findRequiredViewAsType(source, R.id.text_trending_now, "field 'textTrendingNow'", TextView.class);
    target.textLatestEpisodes = Utils.findRequiredViewAsType(source, R.id.text_latest_episodes, "field 'textLatestEpisodes'", TextView.class);
    target.imageViewYellowDot = Utils.findRequiredViewAsType(source, R.id.image_yellow_dot, "field 'imageViewYellowDot'", ImageView.class);
    // The progress animation is bound from the video_progress id, the same id the older home
    // binding uses. Each lookup searches only its own source tree.
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.video_progress, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.constraintLayoutParent = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'constraintLayoutParent'", ConstraintLayout.class);
    target.nestedScrollViewMain = Utils.findRequiredViewAsType(source, R.id.layout_scroll, "field 'nestedScrollViewMain'", CustomNestedScrollView.class);
    target.textEventTitle = Utils.findRequiredViewAsType(source, R.id.text_event_title, "field 'textEventTitle'", TextView.class);
    target.imageEvent = Utils.findRequiredViewAsType(source, R.id.image_event, "field 'imageEvent'", ImageView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", TextView.class);
    target.txtHour = Utils.findRequiredViewAsType(source, R.id.txtHour, "field 'txtHour'", TextView.class);
    target.txtMinute = Utils.findRequiredViewAsType(source, R.id.txtMinute, "field 'txtMinute'", TextView.class);
    target.txtSecond = Utils.findRequiredViewAsType(source, R.id.txtSecond, "field 'txtSecond'", TextView.class);
    target.txtStarted = Utils.findRequiredViewAsType(source, R.id.text_started, "field 'txtStarted'", TextView.class);
    target.layoutTimer = Utils.findRequiredViewAsType(source, R.id.layout_timer, "field 'layoutTimer'", LinearLayout.class);
    target.relativeMain = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'relativeMain'", RelativeLayout.class);
    target.constraintNoInternet = Utils.findRequiredViewAsType(source, R.id.layout_no_internet, "field 'constraintNoInternet'", ConstraintLayout.class);
    target.customImageSlider = Utils.findRequiredViewAsType(source, R.id.custom_image_slider, "field 'customImageSlider'", CustomImageSlider.class);
  }

  @Override
  public void unbind() {
    HomeFragmentNew target = this.target;
    // A second unbind fails fast instead of nulling fields of a fragment no longer tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the fragment reachable for the field clearing below after the binding
    // drops its own reference.
    this.target = null;

    // Nulling every bound view lets the old view tree be collected while the fragment object lives
    // on. The fragment must not touch these fields again until a new binding is made.
    target.textTryAgain = null;
    target.liveThumbImageRecyclerview = null;
    target.featuredShowsRecyclerview = null;
    target.trendingNowRecyclerview = null;
    target.latestEpisodesRecyclerview = null;
    target.textWatchLive = null;
    target.textFeatureShows = null;
    target.textTrendingNow = null;
    target.textLatestEpisodes = null;
    target.imageViewYellowDot = null;
    target.lottieAnimationView = null;
    target.constraintLayoutParent = null;
    target.nestedScrollViewMain = null;
    target.textEventTitle = null;
    target.imageEvent = null;
    target.txtDay = null;
    target.txtHour = null;
    target.txtMinute = null;
    target.txtSecond = null;
    target.txtStarted = null;
    target.layoutTimer = null;
    target.relativeMain = null;
    target.constraintNoInternet = null;
    target.customImageSlider = null;
  }
}
