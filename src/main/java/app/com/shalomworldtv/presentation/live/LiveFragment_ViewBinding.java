/*
 * Binds the live fragment's view fields to views in an inflated layout through Butterknife, and
 * releases them again. The constructor finds each view by resource id inside the source view,
 * checks its type and stores it on the target fragment. unbind sets every one of those fields back
 * to null and forgets the target. Both lists hold the same 29 fields in the same order, so a field
 * added to or removed from one must be changed in the other too. An instance can be unbound only
 * once.
 */
package app.com.shalomworldtv.presentation.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.com.shalomworldtv.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.devbrackets.android.exomedia.ui.widget.VideoView;

public class LiveFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private LiveFragment target;

  /**
   * Must run on the UI thread, after the layout holding these ids has been inflated into source.
   * If an id is missing from it, or the view found has another class, findRequiredViewAsType
   * throws, and the exception names the field through the description string.
   */
  @UiThread
  public LiveFragment_ViewBinding(LiveFragment target, View source) {
    this.target = target;

    // The quoted description only feeds the exception text. A wrong description changes the
    // message, not which view is bound.
    target.relativeMain = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'relativeMain'", ConstraintLayout.class);
    target.constraintNoInternet = Utils.findRequiredViewAsType(source, R.id.layout_no_internet, "field 'constraintNoInternet'", ConstraintLayout.class);
    target.textTryAgain = Utils.findRequiredViewAsType(source, R.id.text_try_again, "field 'textTryAgain'", TextView.class);
    // The player is the ExoMedia VideoView, not the platform android.widget.VideoView, so the
    // fragment's field must use that type.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.programNameTextView = Utils.findRequiredViewAsType(source, R.id.program_name_text, "field 'programNameTextView'", TextView.class);
    target.programTimeTextView = Utils.findRequiredViewAsType(source, R.id.program_time_text, "field 'programTimeTextView'", TextView.class);
    target.liveThumbImageRecyclerview = Utils.findRequiredViewAsType(source, R.id.live_thumb_image_recyclerview, "field 'liveThumbImageRecyclerview'", RecyclerView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
    target.pause = Utils.findRequiredViewAsType(source, R.id.pause, "field 'pause'", ImageView.class);
    target.volumeUp = Utils.findRequiredViewAsType(source, R.id.volume_up, "field 'volumeUp'", ImageView.class);
    target.volumeOff = Utils.findRequiredViewAsType(source, R.id.volume_off, "field 'volumeOff'", ImageView.class);
    target.maximize = Utils.findRequiredViewAsType(source, R.id.maximize, "field 'maximize'", ImageView.class);
    target.minimize = Utils.findRequiredViewAsType(source, R.id.minimize, "field 'minimize'", ImageView.class);
    target.settings = Utils.findRequiredViewAsType(source, R.id.settings, "field 'settings'", ImageView.class);
    target.controlsLayout = Utils.findRequiredViewAsType(source, R.id.controls_layout, "field 'controlsLayout'", RelativeLayout.class);
    target.currentScheduleLayout = Utils.findRequiredViewAsType(source, R.id.current_schedule_layout, "field 'currentScheduleLayout'", RelativeLayout.class);
    target.playerLayout = Utils.findRequiredViewAsType(source, R.id.player_layout, "field 'playerLayout'", RelativeLayout.class);
    target.scheduleLayout = Utils.findRequiredViewAsType(source, R.id.schedule_layout, "field 'scheduleLayout'", LinearLayout.class);
    // Names such as resolution_layout and FHD are assigned directly, so they must match the
    // fragment's field names exactly, underscores and capitals included.
    target.resolution_layout = Utils.findRequiredViewAsType(source, R.id.resolution_layout, "field 'resolution_layout'", LinearLayout.class);
    target.FHD = Utils.findRequiredViewAsType(source, R.id.FHD, "field 'FHD'", TextView.class);
    target.auto = Utils.findRequiredViewAsType(source, R.id.auto, "field 'auto'", TextView.class);
    target.HD = Utils.findRequiredViewAsType(source, R.id.HD, "field 'HD'", TextView.class);
    target.sevenTwentyP = Utils.findRequiredViewAsType(source, R.id.sevenTwentyP, "field 'sevenTwentyP'", TextView.class);
    target.fourTwentyP = Utils.findRequiredViewAsType(source, R.id.fourTwentyP, "field 'fourTwentyP'", TextView.class);
    // Two separate Lottie views, video_progress and video_progress_main, are bound from separate
    // ids.
    target.video_progress = Utils.findRequiredViewAsType(source, R.id.video_progress, "field 'video_progress'", LottieAnimationView.class);
    target.video_progress_layout = Utils.findRequiredViewAsType(source, R.id.video_progress_layout, "field 'video_progress_layout'", RelativeLayout.class);
    target.volumeSeekBar = Utils.findRequiredViewAsType(source, R.id.volume_seek_bar, "field 'volumeSeekBar'", SeekBar.class);
    target.video_progress_main = Utils.findRequiredViewAsType(source, R.id.video_progress_main, "field 'video_progress_main'", LottieAnimationView.class);
    target.relativeLayoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'relativeLayoutMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local so the field can be cleared before the views are released
    // through it.
    LiveFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the views of a layout that is being
    // torn down. Any of them read after this is null.
    target.relativeMain = null;
    target.constraintNoInternet = null;
    target.textTryAgain = null;
    target.videoView = null;
    target.programNameTextView = null;
    target.programTimeTextView = null;
    target.liveThumbImageRecyclerview = null;
    target.play = null;
    target.pause = null;
    target.volumeUp = null;
    target.volumeOff = null;
    target.maximize = null;
    target.minimize = null;
    target.settings = null;
    target.controlsLayout = null;
    target.currentScheduleLayout = null;
    target.playerLayout = null;
    target.scheduleLayout = null;
    target.resolution_layout = null;
    target.FHD = null;
    target.auto = null;
    target.HD = null;
    target.sevenTwentyP = null;
    target.fourTwentyP = null;
    target.video_progress = null;
    target.video_progress_layout = null;
    target.volumeSeekBar = null;
    target.video_progress_main = null;
    target.relativeLayoutMain = null;
  }
}
