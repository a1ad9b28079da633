/*
 * Binds the episode detail fragment's view fields to the views in its inflated layout, and clears
 * them again. The constructor looks up each field by resource id in the given root view and
 * assigns it straight to the fragment's package-visible fields. unbind reverses this by setting
 * every one of those fields to null. The binding keeps the fragment as its only state, so unbind
 * works once per binding, and the fragment must not touch these fields after unbinding.
 */
package app.com.shalomworldtv.presentation.episode_detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.com.shalomworldtv.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.devbrackets.android.exomedia.ui.widget.VideoView;

/**
 * Returned as an Unbinder, so the fragment only needs to keep this object and call unbind when its
 * views are torn down.
 */
public class EpisodeDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks a binding that has already
   * been released.
   */
  private EpisodeDetailFragment target;

  /**
   * Every lookup goes through findRequiredViewAsType, which throws IllegalStateException naming
   * the quoted field if the id is missing from source or the view has another type. A layout
   * change that drops or retypes any of these ids therefore fails here, while the view is being
   * created, rather than later at first use.
   */
  public EpisodeDetailFragment_ViewBinding(EpisodeDetailFragment target, View source) {
    this.target = target;

    // Outer containers: the main layout and the no-internet panel with its retry text, which the
    // fragment can switch between.
    target.relativeMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'relativeMain'", RelativeLayout.class);
    target.constraintNoInternet = Utils.findRequiredViewAsType(source, R.id.constraint_no_internet, "field 'constraintNoInternet'", ConstraintLayout.class);
    target.textTryAgain = Utils.findRequiredViewAsType(source, R.id.text_try_again, "field 'textTryAgain'", TextView.class);
    // Two separate Lottie views, one bound from video_progress and one from video_lottie, so the
    // fragment can animate each independently.
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.video_progress, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.relativeLayoutMain = Utils.findRequiredViewAsType(source, R.id.relative_main, "field 'relativeLayoutMain'", RelativeLayout.class);
    target.lottieAnimationViewVideo = Utils.findRequiredViewAsType(source, R.id.video_lottie, "field 'lottieAnimationViewVideo'", LottieAnimationView.class);
    // The related and latest lists each get their own no-results text, so either list can show it
    // when it comes back empty.
    target.textViewNoResults = Utils.findRequiredViewAsType(source, R.id.test_no_results, "field 'textViewNoResults'", TextView.class);
    target.textViewNoResultsLatest = Utils.findRequiredViewAsType(source, R.id.test_no_results_latest, "field 'textViewNoResultsLatest'", TextView.class);
    // Player area: the ExoMedia VideoView, its enclosing layout and the layout below it.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.relativeLayoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'relativeLayoutVideo'", RelativeLayout.class);
    target.relativeLayoutBelowVideoPlayer = Utils.findRequiredViewAsType(source, R.id.layout_below_video_player, "field 'relativeLayoutBelowVideoPlayer'", RelativeLayout.class);
    // The resolution picker is bound both as a LinearLayout container and as a RecyclerView,
    // further down, under separate ids.
    target.layoutResolutions = Utils.findRequiredViewAsType(source, R.id.layout_resolution_list, "field 'layoutResolutions'", LinearLayout.class);
    target.relativeLayoutControls = Utils.findRequiredViewAsType(source, R.id.controls_layout, "field 'relativeLayoutControls'", LinearLayout.class);
    // Elapsed and total time labels for the player, with the episode heading, about text, feedback
    // and thumbnail labels in between.
    target.videoFullTime = Utils.findRequiredViewAsType(source, R.id.text_full_time, "field 'videoFullTime'", TextView.class);
    target.textViewLatest = Utils.findRequiredViewAsType(source, R.id.text_view_latest, "field 'textViewLatest'", TextView.class);
    target.textViewRelated = Utils.findRequiredViewAsType(source, R.id.text_view_related, "field 'textViewRelated'", TextView.class);
    target.textViewAbout = Utils.findRequiredViewAsType(source, R.id.text_view_about, "field 'textViewAbout'", TextView.class);
    target.textViewEpisodeheading = Utils.findRequiredViewAsType(source, R.id.text_episode_heading, "field 'textViewEpisodeheading'", TextView.class);
    target.textViewAboutDetail = Utils.findRequiredViewAsType(source, R.id.text_view_about_detail, "field 'textViewAboutDetail'", TextView.class);
    target.textViewFeedback = Utils.findRequiredViewAsType(source, R.id.text_view_feedback, "field 'textViewFeedback'", TextView.class);
    target.videoProgressTime = Utils.findRequiredViewAsType(source, R.id.text_progress_time, "field 'videoProgressTime'", TextView.class);
    target.textViewthumb = Utils.findRequiredViewAsType(source, R.id.text_view_thumb, "field 'textViewthumb'", TextView.class);
    // One text view per resolution label, from 1080p down to 240p; each has its own id in the
    // layout.
    target.textView1080 = Utils.findRequiredViewAsType(source, R.id.text_view_1080p, "field 'textView1080'", TextView.class);
    target.textView720 = Utils.findRequiredViewAsType(source, R.id.text_view_720p, "field 'textView720'", TextView.class);
    target.textView540 = Utils.findRequiredViewAsType(source, R.id.text_view_540p, "field 'textView540'", TextView.class);
    target.textView360 = Utils.findRequiredViewAsType(source, R.id.text_view_360p, "field 'textView360'", TextView.class);
    target.textView240 = Utils.findRequiredViewAsType(source, R.id.text_view_240p, "field 'textView240'", TextView.class);
    // Playback controls come in pairs that the fragment can toggle: play and pause, volume up and
    // off, maximize and minimize, plus the video and volume seek bars.
    target.seekBarVideo = Utils.findRequiredViewAsType(source, R.id.video_seek_bar, "field 'seekBarVideo'", SeekBar.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
    target.pause = Utils.findRequiredViewAsType(source, R.id.pause, "field 'pause'", ImageView.class);
    target.volumeUp = Utils.findRequiredViewAsType(source, R.id.volume_up, "field 'volumeUp'", ImageView.class);
    target.volumeOff = Utils.findRequiredViewAsType(source, R.id.volume_off, "field 'volumeOff'", ImageView.class);
    target.maximize = Utils.findRequiredViewAsType(source, R.id.maximize, "field 'maximize'", ImageView.class);
    target.minimize = Utils.findRequiredViewAsType(source, R.id.minimize, "field 'minimize'", ImageView.class);
    target.resolution = Utils.findRequiredViewAsType(source, R.id.resolution, "field 'resolution'", ImageView.class);
    target.imageViewThumb = Utils.findRequiredViewAsType(source, R.id.image_view_thumb, "field 'imageViewThumb'", ImageView.class);
    target.seekBarVolunme = Utils.findRequiredViewAsType(source, R.id.volume_seek_bar, "field 'seekBarVolunme'", SeekBar.class);
    // Related and latest episodes are shown in separate RecyclerViews, matching the two paged
    // lists the presenter delivers.
    target.recyclerViewRelatedEpisode = Utils.findRequiredViewAsType(source, R.id.related_episode_recyclerview, "field 'recyclerViewRelatedEpisode'", RecyclerView.class);
    target.recyclerViewLatestEpisode = Utils.findRequiredViewAsType(source, R.id.latest_episode_recyclerview, "field 'recyclerViewLatestEpisode'", RecyclerView.class);
    target.recyclerViewResolutions = Utils.findRequiredViewAsType(source, R.id.recycler_view_resolution_list, "field 'recyclerViewResolutions'", RecyclerView.class);
    // The layout must contain an EditText with id edit, or binding fails as above.
    target.editTextFocus = Utils.findRequiredViewAsType(source, R.id.edit, "field 'editTextFocus'", EditText.class);
    target.relativeLayoutRelated = Utils.findRequiredViewAsType(source, R.id.relative_related, "field 'relativeLayoutRelated'", RelativeLayout.class);
    // The WebView is required like every other field, so removing it from the layout breaks
    // binding.
    target.test_webview = Utils.findRequiredViewAsType(source, R.id.test_webview, "field 'test_webview'", WebView.class);
    target.relativeLayoutLatest = Utils.findRequiredViewAsType(source, R.id.relative_latest, "field 'relativeLayoutLatest'", RelativeLayout.class);
    // Separate pagination spinners for the latest and the related list, so each list's page
    // loading can be shown on its own.
    target.lottieAnimationViewVideoPagination = Utils.findRequiredViewAsType(source, R.id.video_progress_shows_pagination, "field 'lottieAnimationViewVideoPagination'", LottieAnimationView.class);
    target.lottieAnimationViewVideoPaginationRelated = Utils.findRequiredViewAsType(source, R.id.video_progress_shows_pagination_related, "field 'lottieAnimationViewVideoPaginationRelated'", LottieAnimationView.class);
  }

  /**
   * Sets every field assigned in the constructor back to null so the fragment stops referring to
   * views from a destroyed layout.
   */
  @Override
  public void unbind() {
    EpisodeDetailFragment target = this.target;
    // Reading target into a local first means a second call sees null and throws, instead of
    // quietly clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before the fields are cleared, so it never holds the
    // fragment after this point.
    this.target = null;

    // The fields are cleared in the same order they are bound; any field added to the constructor
    // needs a matching line here.
    target.relativeMain = null;
    target.constraintNoInternet = null;
    target.textTryAgain = null;
    target.lottieAnimationView = null;
    target.relativeLayoutMain = null;
    target.lottieAnimationViewVideo = null;
    target.textViewNoResults = null;
    target.textViewNoResultsLatest = null;
    // After this point player calls made through the fragment's videoView field would hit null, so
    // playback has to be released before unbinding.
    target.videoView = null;
    target.relativeLayoutVideo = null;
    target.relativeLayoutBelowVideoPlayer = null;
    target.layoutResolutions = null;
    target.relativeLayoutControls = null;
    target.videoFullTime = null;
    target.textViewLatest = null;
    target.textViewRelated = null;
    target.textViewAbout = null;
    target.textViewEpisodeheading = null;
    target.textViewAboutDetail = null;
    target.textViewFeedback = null;
    target.videoProgressTime = null;
    target.textViewthumb = null;
    target.textView1080 = null;
    target.textView720 = null;
    target.textView540 = null;
    target.textView360 = null;
    target.textView240 = null;
    target.seekBarVideo = null;
    target.play = null;
    target.pause = null;
    target.volumeUp = null;
    target.volumeOff = null;
    target.maximize = null;
    target.minimize = null;
    target.resolution = null;
    target.imageViewThumb = null;
    target.seekBarVolunme = null;
    // The RecyclerView fields are cleared like the others; adapters attached to them are not
    // touched here.
    target.recyclerViewRelatedEpisode = null;
    target.recyclerViewLatestEpisode = null;
    target.recyclerViewResolutions = null;
    target.editTextFocus = null;
    target.relativeLayoutRelated = null;
    target.test_webview = null;
    target.relativeLayoutLatest = null;
    target.lottieAnimationViewVideoPagination = null;
    target.lottieAnimationViewVideoPaginationRelated = null;
  }
}
