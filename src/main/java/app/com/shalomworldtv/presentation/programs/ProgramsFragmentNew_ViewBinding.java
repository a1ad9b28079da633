/*
 * Binds ProgramsFragmentNew's views: the constructor looks up each view by id in the inflated
 * layout, casts it and stores it in the matching field, and unbind sets those fields back to null.
 * findRequiredViewAsType throws if an id is missing or has the wrong type, and its message names
 * the quoted field, so the layout and the field types must agree.
 */
package app.com.shalomworldtv.presentation.programs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.com.shalomworldtv.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

public class ProgramsFragmentNew_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null marks the bindings as cleared.
   */
  private ProgramsFragmentNew target;

  public ProgramsFragmentNew_ViewBinding(ProgramsFragmentNew target, View source) {
    this.target = target;

    target.relativeMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'relativeMain'", ConstraintLayout.class);
    target.constraintNoInternet = Utils.findRequiredViewAsType(source, R.id.layout_no_internet, "field 'constraintNoInternet'", ConstraintLayout.class);
    target.textTryAgain = Utils.findRequiredViewAsType(source, R.id.text_try_again, "field 'textTryAgain'", TextView.class);
    target.imageViewNav = Utils.findRequiredViewAsType(source, R.id.top_img_nav, "field 'imageViewNav'", ImageView.class);
    target.imageViewSearch = Utils.findRequiredViewAsType(source, R.id.top_img_search, "field 'imageViewSearch'", ImageView.class);
    target.showsCategoryRecyclerview = Utils.findRequiredViewAsType(source, R.id.shows_category_recyclerview, "field 'showsCategoryRecyclerview'", RecyclerView.class);
    target.categoryShowsRecyclerView = Utils.findRequiredViewAsType(source, R.id.shows_list_recyclerview, "field 'categoryShowsRecyclerView'", RecyclerView.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.video_progress, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.textViewNoResults = Utils.findRequiredViewAsType(source, R.id.test_no_results, "field 'textViewNoResults'", TextView.class);
    target.lottieAnimationViewPagination = Utils.findRequiredViewAsType(source, R.id.video_progress_pagination, "field 'lottieAnimationViewPagination'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    ProgramsFragmentNew target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before its fields are nulled, so a call that fails partway still
    // counts as unbound.
    this.target = null;

    target.relativeMain = null;
    target.constraintNoInternet = null;
    target.textTryAgain = null;
    target.imageViewNav = null;
    target.imageViewSearch = null;
    target.showsCategoryRecyclerview = null;
    target.categoryShowsRecyclerView = null;
    target.lottieAnimationView = null;
    target.textViewNoResults = null;
    target.lottieAnimationViewPagination = null;
  }
}
