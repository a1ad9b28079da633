/*
 * Binds RootActivity's view fields to views in its layout, in the ButterKnife Unbinder style. The
 * constructor looks up each id and casts it to the field's class, and unbind sets every field back
 * to null. The one-argument constructor searches the window's decor view, so it must run after the
 * activity's content view is set. Every lookup is required: a missing id or a view of the wrong
 * class makes construction throw, with the field name in the message. unbind may run once; a
 * second call throws IllegalStateException.
 */
package app.com.shalomworldtv.presentation.root;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.com.shalomworldtv.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

public class RootActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private RootActivity target;

  @UiThread
  public RootActivity_ViewBinding(RootActivity target) {
    // Searching from the decor view covers the whole window hierarchy, not only one content
    // subtree.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Taking an explicit root lets the lookups run against any view that contains these ids, not
   * only the activity window.
   */
  @UiThread
  public RootActivity_ViewBinding(RootActivity target, View source) {
    this.target = target;

    // The class argument is what the found view is cast to. The quoted string only labels the
    // field in the exception raised when the view is missing or of another class.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.topToolbarLayout = Utils.findRequiredViewAsType(source, R.id.top_toolbar_layout, "field 'topToolbarLayout'", RelativeLayout.class);
    target.topToolbarLayoutWhite = Utils.findRequiredViewAsType(source, R.id.top_toolbar_white_layout, "field 'topToolbarLayoutWhite'", RelativeLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mImageNavigation = Utils.findRequiredViewAsType(source, R.id.image_navigation, "field 'mImageNavigation'", ImageView.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
    target.mImageNav = Utils.findRequiredViewAsType(source, R.id.img_nav, "field 'mImageNav'", ImageView.class);
    target.mTopImageNav = Utils.findRequiredViewAsType(source, R.id.top_img_nav, "field 'mTopImageNav'", ImageView.class);
    target.mTopImageNavWhite = Utils.findRequiredViewAsType(source, R.id.top_img_nav_white, "field 'mTopImageNavWhite'", ImageView.class);
    target.toolbarShareImage = Utils.findRequiredViewAsType(source, R.id.img_toolbar_share, "field 'toolbarShareImage'", ImageView.class);
    target.topToolbarShareImage = Utils.findRequiredViewAsType(source, R.id.top_img_toolbar_share, "field 'topToolbarShareImage'", ImageView.class);
    target.topToolbarShareImageWhite = Utils.findRequiredViewAsType(source, R.id.top_img_toolbar_share_white, "field 'topToolbarShareImageWhite'", ImageView.class);
    target.searchImage = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'searchImage'", ImageView.class);
    target.topSearchImage = Utils.findRequiredViewAsType(source, R.id.top_img_search, "field 'topSearchImage'", ImageView.class);
    target.topSearchImageWhite = Utils.findRequiredViewAsType(source, R.id.top_img_search_white, "field 'topSearchImageWhite'", ImageView.class);
    target.topNavBackImage = Utils.findRequiredViewAsType(source, R.id.top_img_back, "field 'topNavBackImage'", ImageView.class);
    target.topNavBackImageWhite = Utils.findRequiredViewAsType(source, R.id.top_img_back_white, "field 'topNavBackImageWhite'", ImageView.class);
    target.navBackImage = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'navBackImage'", ImageView.class);
    target.menuRecyclerview = Utils.findRequiredViewAsType(source, R.id.menu_recyclerview, "field 'menuRecyclerview'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.topToolbarTitle = Utils.findRequiredViewAsType(source, R.id.top_toolbar_title, "field 'topToolbarTitle'", TextView.class);
    target.topToolbarTitleWhite = Utils.findRequiredViewAsType(source, R.id.top_toolbar_title_white, "field 'topToolbarTitleWhite'", TextView.class);
    target.topToolbarLogo = Utils.findRequiredViewAsType(source, R.id.top_toolbar_logo, "field 'topToolbarLogo'", ImageView.class);
    // Looked up without a cast, so any view class at this id is accepted.
    target.toolbarBlackShade = Utils.findRequiredView(source, R.id.toolbar_black_shade, "field 'toolbarBlackShade'");
    target.copyRightText = Utils.findRequiredViewAsType(source, R.id.copy_right_text, "field 'copyRightText'", TextView.class);
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareLayout'", RelativeLayout.class);
    target.fbLayout = Utils.findRequiredViewAsType(source, R.id.fb_layout, "field 'fbLayout'", RelativeLayout.class);
    target.twitterLayout = Utils.findRequiredViewAsType(source, R.id.twitter_layout, "field 'twitterLayout'", RelativeLayout.class);
    target.instagramLayout = Utils.findRequiredViewAsType(source, R.id.instagram_layout, "field 'instagramLayout'", RelativeLayout.class);
    target.pintrestLayout = Utils.findRequiredViewAsType(source, R.id.pintrest_layout, "field 'pintrestLayout'", RelativeLayout.class);
    target.youtubeLayout = Utils.findRequiredViewAsType(source, R.id.youtube_layout, "field 'youtubeLayout'", RelativeLayout.class);
    // The ids img_flag and txt_region are also used by the region row layouts. This lookup runs
    // over the activity's hierarchy and takes the first view carrying each id.
    target.region_selection_layout = Utils.findRequiredViewAsType(source, R.id.region_selection_layout, "field 'region_selection_layout'", RelativeLayout.class);
    target.img_flag = Utils.findRequiredViewAsType(source, R.id.img_flag, "field 'img_flag'", ImageView.class);
    target.txt_region = Utils.findRequiredViewAsType(source, R.id.txt_region, "field 'txt_region'", TextView.class);
    target.regionRecyclerView = Utils.findRequiredViewAsType(source, R.id.regionRecyclerView, "field 'regionRecyclerView'", RecyclerView.class);
    // The id named view is bound as a RelativeLayout, so the view at that id must be one.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", RelativeLayout.class);
    target.tabRelative = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabRelative'", RelativeLayout.class);
  }

  /**
   * Subclasses that override unbind must call this version so the activity's fields still get
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying the field to a local before nulling it lets the method detect a second call and
    // still reach the activity to clear its fields.
    RootActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to the old view tree. After this, any
    // use of these fields fails with a NullPointerException rather than acting on detached views.
    target.tabLayout = null;
    target.toolbarLayout = null;
    target.topToolbarLayout = null;
    target.topToolbarLayoutWhite = null;
    target.mDrawerLayout = null;
    target.mImageNavigation = null;
    target.mNavigationView = null;
    target.mImageNav = null;
    target.mTopImageNav = null;
    target.mTopImageNavWhite = null;
    target.toolbarShareImage = null;
    target.topToolbarShareImage = null;
    target.topToolbarShareImageWhite = null;
    target.searchImage = null;
    target.topSearchImage = null;
    target.topSearchImageWhite = null;
    target.topNavBackImage = null;
    target.topNavBackImageWhite = null;
    target.navBackImage = null;
    target.menuRecyclerview = null;
    target.toolbarTitle = null;
    target.topToolbarTitle = null;
    target.topToolbarTitleWhite = null;
    target.topToolbarLogo = null;
    target.toolbarBlackShade = null;
    target.copyRightText = null;
    target.shareLayout = null;
    target.fbLayout = null;
    target.twitterLayout = null;
    target.instagramLayout = null;
    target.pintrestLayout = null;
    target.youtubeLayout = null;
    target.region_selection_layout = null;
    target.img_flag = null;
    target.txt_region = null;
    target.regionRecyclerView = null;
    target.view = null;
    target.tabRelative = null;
  }
}
