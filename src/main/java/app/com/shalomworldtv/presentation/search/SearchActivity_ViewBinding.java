/*
 * Links the search screen's views to SearchActivity's fields by resource id when it is
 * constructed, and sets those fields back to null in unbind. The single-argument constructor looks
 * views up in the window, and the two-argument one looks them up in any given view. Construction
 * must come after the content view is set, or the lookups fail.
 */
package app.com.shalomworldtv.presentation.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.com.shalomworldtv.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

/**
 * Binds the search screen's tab bar, filters, search field and result list into the activity's
 * fields and clears them on unbind.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no source view given, lookups run against the window decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target's fields must be non-private, since they are assigned directly here.
   */
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view is not of the
    // given type; the quoted string names the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.searchResultsRecyclerview = Utils.findRequiredViewAsType(source, R.id.search_results_recyclerview, "field 'searchResultsRecyclerview'", RecyclerView.class);
    target.allFilterTextview = Utils.findRequiredViewAsType(source, R.id.all_filter_text, "field 'allFilterTextview'", TextView.class);
    target.episodesFilterTextview = Utils.findRequiredViewAsType(source, R.id.episodes_filter_text, "field 'episodesFilterTextview'", TextView.class);
    target.programsFilterTextview = Utils.findRequiredViewAsType(source, R.id.programs_filter_text, "field 'programsFilterTextview'", TextView.class);
    target.blogFilterTextview = Utils.findRequiredViewAsType(source, R.id.blog_filter_text, "field 'blogFilterTextview'", TextView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", RelativeLayout.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'searchEditText'", EditText.class);
    target.topImageBack = Utils.findRequiredViewAsType(source, R.id.top_img_back, "field 'topImageBack'", ImageView.class);
    target.searchResultCountText = Utils.findRequiredViewAsType(source, R.id.search_result_count_text, "field 'searchResultCountText'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind hits the check
    // above.
    this.target = null;

    // Clearing each field stops the activity from holding its views after unbind.
    target.tabLayout = null;
    target.searchResultsRecyclerview = null;
    target.allFilterTextview = null;
    target.episodesFilterTextview = null;
    target.programsFilterTextview = null;
    target.blogFilterTextview = null;
    target.progressLayout = null;
    target.searchEditText = null;
    target.topImageBack = null;
    target.searchResultCountText = null;
  }
}
