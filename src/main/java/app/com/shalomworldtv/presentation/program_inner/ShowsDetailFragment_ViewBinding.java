/*
 * Wires a ShowsDetailFragment's view fields to the views of an inflated layout and later clears
 * them. The constructor looks up each field's view by resource id in the given root and stores it
 * straight into the fragment, so the fields are usable as soon as the constructor returns.
 * unbind() reverses this once, setting back to null the same fields the constructor filled. The
 * two lists must stay in step, since a field bound but never cleared keeps its view referenced
 * after unbinding. Construction and unbinding are marked for the UI thread.
 */
package app.com.shalomworldtv.presentation.program_inner;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.com.shalomworldtv.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Implements ButterKnife's Unbinder so that code holding only that interface can release the
 * bindings without knowing the fragment type.
 */
public class ShowsDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind() sets it to null, and that null is how a second
   * unbind() call is detected.
   */
  private ShowsDetailFragment target;

  /**
   * Each ButterKnife lookup throws an IllegalStateException if the id is absent from source or the
   * view there is not of the requested class. A layout missing any of these ids therefore fails
   * here rather than on first use. The quoted text names the field in that exception's message.
   */
  @UiThread
  public ShowsDetailFragment_ViewBinding(ShowsDetailFragment target, View source) {
    // Kept only so unbind() can reach the same fragment later.
    this.target = target;

    // The lookups do not depend on one another. Their order only decides which missing view is
    // reported, because the first failing lookup throws and leaves every later field unset.
    target.relativeMain = Utils.findRequiredViewAsType(source, R.id.relative_main, "field 'relativeMain'", RelativeLayout.class);
    target.constraintNoInternet = Utils.findRequiredViewAsType(source, R.id.constraint_no_internet, "field 'constraintNoInternet'", ConstraintLayout.class);
    // Resource ids and field names do not always match here, for example popup_layout, fab_close,
    // parent_layout and layout_scroll. When editing the layout, search by the R.id name, not the
    // field name.
    target.constraintPopupLayout = Utils.findRequiredViewAsType(source, R.id.popup_layout, "field 'constraintPopupLayout'", ConstraintLayout.class);
    target.floatingActionButtonClose = Utils.findRequiredViewAsType(source, R.id.fab_close, "field 'floatingActionButtonClose'", FloatingActionButton.class);
    target.textTryAgain = Utils.findRequiredViewAsType(source, R.id.text_try_again, "field 'textTryAgain'", TextView.class);
    target.imageBanner = Utils.findRequiredViewAsType(source, R.id.image_banner, "field 'imageBanner'", ImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // The latest, related and about groups each bind a TextView and, a few lookups later, a
    // RelativeLayout. The layout must define all six ids.
    target.textLatest = Utils.findRequiredViewAsType(source, R.id.text_latest, "field 'textLatest'", TextView.class);
    target.textRelated = Utils.findRequiredViewAsType(source, R.id.text_related, "field 'textRelated'", TextView.class);
    target.textAbout = Utils.findRequiredViewAsType(source, R.id.text_about, "field 'textAbout'", TextView.class);
    target.layoutLatest = Utils.findRequiredViewAsType(source, R.id.relative_latest, "field 'layoutLatest'", RelativeLayout.class);
    target.layoutRelated = Utils.findRequiredViewAsType(source, R.id.relative_related, "field 'layoutRelated'", RelativeLayout.class);
    target.layoutAbout = Utils.findRequiredViewAsType(source, R.id.relative_about, "field 'layoutAbout'", RelativeLayout.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_show_title, "field 'textTitle'", TextView.class);
    target.textDec = Utils.findRequiredViewAsType(source, R.id.text_show_desc, "field 'textDec'", TextView.class);
    target.textScheduleLabel = Utils.findRequiredViewAsType(source, R.id.text_show_schedule_label, "field 'textScheduleLabel'", TextView.class);
    target.textSchedule = Utils.findRequiredViewAsType(source, R.id.text_show_schedule, "field 'textSchedule'", TextView.class);
    target.btnSupportLayout = Utils.findRequiredViewAsType(source, R.id.btn_support_layout, "field 'btnSupportLayout'", RelativeLayout.class);
    target.btnSupport = Utils.findRequiredViewAsType(source, R.id.btn_support, "field 'btnSupport'", TextView.class);
    // Only the RecyclerViews themselves are found here. This class sets no adapter or layout
    // manager on them.
    target.recyclerViewRelatedShows = Utils.findRequiredViewAsType(source, R.id.related_shows_recyclerview, "field 'recyclerViewRelatedShows'", RecyclerView.class);
    target.recyclerViewLatestShows = Utils.findRequiredViewAsType(source, R.id.latest_shows_recyclerview, "field 'recyclerViewLatestShows'", RecyclerView.class);
    // This lookup and the three later LottieAnimationView lookups use four distinct ids, so the
    // layout needs four separate animation views.
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.video_progress, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.constraintLayoutParent = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'constraintLayoutParent'", ConstraintLayout.class);
    target.image_banner_layout = Utils.findRequiredViewAsType(source, R.id.image_banner_layout, "field 'image_banner_layout'", RelativeLayout.class);
    target.editTextFocus = Utils.findRequiredViewAsType(source, R.id.edit, "field 'editTextFocus'", EditText.class);
    target.dropDownEpisodes = Utils.findRequiredViewAsType(source, R.id.drop_down_episodes, "field 'dropDownEpisodes'", TextView.class);
    // The in-page episode list and its popup counterpart are separate RecyclerViews with separate
    // ids. Filling one does not fill the other.
    target.recyclerViewEpisodeList = Utils.findRequiredViewAsType(source, R.id.drop_down_episodes_list, "field 'recyclerViewEpisodeList'", RecyclerView.class);
    target.recyclerViewEpisodeListPopup = Utils.findRequiredViewAsType(source, R.id.drop_down_episodes_list_popup, "field 'recyclerViewEpisodeListPopup'", RecyclerView.class);
    target.lottieAnimationViewShows = Utils.findRequiredViewAsType(source, R.id.video_progress_shows, "field 'lottieAnimationViewShows'", LottieAnimationView.class);
    // VideoView is the ExoMedia widget. The views bound from here through the volume seek bar are
    // only looked up; no listeners or media are attached in this class.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.relativeLayoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'relativeLayoutVideo'", RelativeLayout.class);
    target.playLayout = Utils.findRequiredViewAsType(source, R.id.play_layout, "field 'playLayout'", FrameLayout.class);
    target.circularProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'circularProgressBar'", CircularProgressBar.class);
    target.relativeLayoutThumb = Utils.findRequiredViewAsType(source, R.id.layout_thumb, "field 'relativeLayoutThumb'", RelativeLayout.class);
    // Looked up as a LinearLayout, so the view at controls_layout must be a LinearLayout or a
    // subclass. Any other container type makes this lookup throw.
    target.relativeLayoutControls = Utils.findRequiredViewAsType(source, R.id.controls_layout, "field 'relativeLayoutControls'", LinearLayout.class);
    target.videoFullTime = Utils.findRequiredViewAsType(source, R.id.text_full_time, "field 'videoFullTime'", TextView.class);
    target.videoProgressTime = Utils.findRequiredViewAsType(source, R.id.text_progress_time, "field 'videoProgressTime'", TextView.class);
    target.seekBarVideo = Utils.findRequiredViewAsType(source, R.id.video_seek_bar, "field 'seekBarVideo'", SeekBar.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
    target.pause = Utils.findRequiredViewAsType(source, R.id.pause, "field 'pause'", ImageView.class);
    target.volumeUp = Utils.findRequiredViewAsType(source, R.id.volume_up, "field 'volumeUp'", ImageView.class);
    target.volumeOff = Utils.findRequiredViewAsType(source, R.id.volume_off, "field 'volumeOff'", ImageView.class);
    target.maximize = Utils.findRequiredViewAsType(source, R.id.maximize, "field 'maximize'", ImageView.class);
    target.minimize = Utils.findRequiredViewAsType(source, R.id.minimize, "field 'minimize'", ImageView.class);
    // The quoted name must match the fragment's field exactly as written. Renaming seekBarVolunme
    // means changing this string, this assignment and its line in unbind().
    target.seekBarVolunme = Utils.findRequiredViewAsType(source, R.id.volume_seek_bar, "field 'seekBarVolunme'", SeekBar.class);
    target.nestedScrollViewMain = Utils.findRequiredViewAsType(source, R.id.layout_scroll, "field 'nestedScrollViewMain'", NestedScrollView.class);
    // The ids test_no_results and test_no_results_latest back two separate TextViews, and both
    // must exist in the layout.
    target.textViewNoResults = Utils.findRequiredViewAsType(source, R.id.test_no_results, "field 'textViewNoResults'", TextView.class);
    target.textViewNoResultsLatest = Utils.findRequiredViewAsType(source, R.id.test_no_results_latest, "field 'textViewNoResultsLatest'", TextView.class);
    target.lottieAnimationViewShowsPagination = Utils.findRequiredViewAsType(source, R.id.video_progress_shows_pagination, "field 'lottieAnimationViewShowsPagination'", LottieAnimationView.class);
    target.lottieAnimationViewShowsPaginationRelated = Utils.findRequiredViewAsType(source, R.id.video_progress_shows_pagination_related, "field 'lottieAnimationViewShowsPaginationRelated'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local lets the field be marked cleared before the views are nulled. A second
    // call then sees null and throws IllegalStateException instead of running again.
    ShowsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor field for field, so the fragment stops referencing the old view
    // tree. Any field added to the constructor must also be added here.
    target.relativeMain = null;
    target.constraintNoInternet = null;
    target.constraintPopupLayout = null;
    target.floatingActionButtonClose = null;
    target.textTryAgain = null;
    target.imageBanner = null;
    target.imageView = null;
    target.textLatest = null;
    target.textRelated = null;
    target.textAbout = null;
    target.layoutLatest = null;
    target.layoutRelated = null;
    target.layoutAbout = null;
    target.textTitle = null;
    target.textDec = null;
    target.textScheduleLabel = null;
    target.textSchedule = null;
    target.btnSupportLayout = null;
    target.btnSupport = null;
    target.recyclerViewRelatedShows = null;
    target.recyclerViewLatestShows = null;
    target.lottieAnimationView = null;
    target.constraintLayoutParent = null;
    target.image_banner_layout = null;
    target.editTextFocus = null;
    target.dropDownEpisodes = null;
    target.recyclerViewEpisodeList = null;
    target.recyclerViewEpisodeListPopup = null;
    target.lottieAnimationViewShows = null;
    target.videoView = null;
    target.relativeLayoutVideo = null;
    target.playLayout = null;
    target.circularProgressBar = null;
    target.relativeLayoutThumb = null;
    target.relativeLayoutControls = null;
    target.videoFullTime = null;
    target.videoProgressTime = null;
    target.seekBarVideo = null;
    target.play = null;
    target.pause = null;
    target.volumeUp = null;
    target.volumeOff = null;
    target.maximize = null;
    target.minimize = null;
    target.seekBarVolunme = null;
    target.nestedScrollViewMain = null;
    target.textViewNoResults = null;
    target.textViewNoResultsLatest = null;
    target.lottieAnimationViewShowsPagination = null;
    target.lottieAnimationViewShowsPaginationRelated = null;
  }
}
