/*
 * Holds the one fragment it was built for between construction and unbind. The constructor looks
 * up sixteen views in the fragment's root view and stores each in a field of that fragment; unbind
 * later sets the same sixteen fields back to null. The two steps must come in that order, and a
 * second unbind throws. The description string passed with each lookup names the field it fills,
 * and Utils uses it in the failure it raises when an id is absent or has another view class.
 */
package app.com.shalomworldtv.presentation.episodes;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.com.shalomworldtv.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binds the views of the episode list screen into the fragment's fields and clears them again on
 * unbind. Each lookup is required, so a layout missing one of these ids fails when the binding is
 * constructed.
 */
public class EpisodeFragmentNew_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks this binding as used up.
   */
  private EpisodeFragmentNew target;

  /**
   * source is the fragment's inflated root; every id below must resolve within it to the stated
   * class.
   */
  public EpisodeFragmentNew_ViewBinding(EpisodeFragmentNew target, View source) {
    this.target = target;

    target.recyclerViewHeadings = Utils.findRequiredViewAsType(source, R.id.recycler_view_headings, "field 'recyclerViewHeadings'", RecyclerView.class);
    target.recyclerViewEpisodes = Utils.findRequiredViewAsType(source, R.id.recycler_view_episodes, "field 'recyclerViewEpisodes'", RecyclerView.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.video_progress, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.lottieAnimationViewPagination = Utils.findRequiredViewAsType(source, R.id.video_progress_pagination, "field 'lottieAnimationViewPagination'", LottieAnimationView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", RelativeLayout.class);
    // region_selection_layout, img_flag and txt_region are the fragment's own field names, filled
    // as they stand.
    target.region_selection_layout = Utils.findRequiredViewAsType(source, R.id.region_selection_layout, "field 'region_selection_layout'", RelativeLayout.class);
    target.img_flag = Utils.findRequiredViewAsType(source, R.id.img_flag, "field 'img_flag'", ImageView.class);
    target.txt_region = Utils.findRequiredViewAsType(source, R.id.txt_region, "field 'txt_region'", TextView.class);
    target.regionRecyclerView = Utils.findRequiredViewAsType(source, R.id.regionRecyclerView, "field 'regionRecyclerView'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScrollView'", NestedScrollView.class);
    target.imageViewNav = Utils.findRequiredViewAsType(source, R.id.top_img_nav, "field 'imageViewNav'", ImageView.class);
    target.imageViewSearch = Utils.findRequiredViewAsType(source, R.id.top_img_search, "field 'imageViewSearch'", ImageView.class);
    // The id test_no_results is looked up as it stands and stored in textViewNoResults.
    target.textViewNoResults = Utils.findRequiredViewAsType(source, R.id.test_no_results, "field 'textViewNoResults'", TextView.class);
    // The class argument, ConstraintLayout, decides the type check, not the field name
    // relativeMain.
    target.relativeMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'relativeMain'", ConstraintLayout.class);
    target.constraintNoInternet = Utils.findRequiredViewAsType(source, R.id.layout_no_internet, "field 'constraintNoInternet'", ConstraintLayout.class);
    target.textTryAgain = Utils.findRequiredViewAsType(source, R.id.text_try_again, "field 'textTryAgain'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable for the clearing below after the binding's own
    // reference is dropped.
    EpisodeFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call fails at the check above instead of clearing
    // again.
    this.target = null;

    // After these assignments the fragment holds no reference to any of the sixteen views.
    target.recyclerViewHeadings = null;
    target.recyclerViewEpisodes = null;
    target.lottieAnimationView = null;
    target.lottieAnimationViewPagination = null;
    target.headerLayout = null;
    target.region_selection_layout = null;
    target.img_flag = null;
    target.txt_region = null;
    target.regionRecyclerView = null;
    target.nestedScrollView = null;
    target.imageViewNav = null;
    target.imageViewSearch = null;
    target.textViewNoResults = null;
    target.relativeMain = null;
    target.constraintNoInternet = null;
    target.textTryAgain = null;
  }
}
