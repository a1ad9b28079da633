/*
 * Runs the app's main screen: one fragment container switched by a five-tab bar, plus a side
 * drawer holding a menu fetched from the server, a region picker and rows for sharing and social
 * accounts. onCreate binds the views, sizes the status-bar spacer, asks RootPresenter for the menu
 * and the current region, and shows home at once. The presenter's callbacks fill the drawer lists,
 * and loadHome shows home again once both have reported. Tabs, drawer items, region picks and
 * results from child activities all end in RootPresenter.loadFragmentNew on the container. The
 * select*Tab and clearTabs helpers then restyle the tab views, while the fromUser and is*Clicked
 * flags decide whether a tab event loads anything.
 */
package app.com.shalomworldtv.presentation.root;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.data.CurrentRegionResponseModel;
import app.com.shalomworldtv.data.MenuBaseResponse;
import app.com.shalomworldtv.data.MenuResult;
import app.com.shalomworldtv.data.RegionModel;
import app.com.shalomworldtv.presentation.contact.ContactFragment;
import app.com.shalomworldtv.presentation.details.EpisodeDetailsActivityNew;
import app.com.shalomworldtv.presentation.details.ProgramDetailsActivityNew;
import app.com.shalomworldtv.presentation.donate.DonateFragment;
import app.com.shalomworldtv.presentation.episode_detail.EpisodeDetailFragment;
import app.com.shalomworldtv.presentation.episodes.EpisodeFragmentNew;
import app.com.shalomworldtv.presentation.feedback.FeedbackFragment;
import app.com.shalomworldtv.presentation.home.HomeFragmentNew;
import app.com.shalomworldtv.presentation.live.LiveFragment;
import app.com.shalomworldtv.presentation.navigation.NavigationFragment;
import app.com.shalomworldtv.presentation.program_inner.ShowsDetailFragment;
import app.com.shalomworldtv.presentation.programs.ProgramsFragmentNew;
import app.com.shalomworldtv.presentation.schedule.ScheduleActivity;
import app.com.shalomworldtv.presentation.search.SearchActivity;
import app.com.shalomworldtv.presentation.special_event.SpecialEventFragment;
import app.com.shalomworldtv.presentation.special_event.SpecialEventFragmentWebView;
import app.com.shalomworldtv.utilities.AppUtilities;
import app.com.shalomworldtv.utilities.RecyclerviewItemClickListener;
import app.com.shalomworldtv.utilities.RegionSelectedListener;
import app.com.shalomworldtv.utilities.SharedPrefsUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener for tab changes, view clicks, drawer-menu item clicks and
 * region picks, so each of those paths enters through one of the overridden methods below.
 */
public class RootActivity extends AppCompatActivity implements RootContract.View, TabLayout.OnTabSelectedListener, View.OnClickListener, RecyclerviewItemClickListener, RegionSelectedListener {
    /**
     * Status-bar height in pixels, read in onCreate. It stays 0 when the platform resource is
     * missing, and the spacer view then gets zero height.
     */
    private int height;
    /**
     * Created in onCreate with this activity as its view. Every fragment swap in this class goes
     * through its loadFragmentNew, and onDestroy hands it its own onDestroy.
     */
    public RootPresenter mRootPresenter;

    /**
     * Holds five tabs at fixed positions: 0 Home, 1 Live, 2 Shows, 3 Episode, 4 Donate. The tab
     * handlers, the back logic, onActivityResult and the style helpers all address tabs by these
     * indices, so reordering tabs means changing each of them.
     */
    @BindView(R.id.tabs)
    public TabLayout tabLayout;
    @BindView(R.id.drawer_layout)
    public DrawerLayout mDrawerLayout;

    /**
     * Wrapper around the tab bar; controlTabLayoutPadding sets its bottom padding so the tabs
     * clear the system navigation bar.
     */
    @BindView(R.id.tab_layout)
    public RelativeLayout tabRelative;

    @BindView(R.id.nav_view)
    NavigationView mNavigationView;

    /**
     * Spacer whose height onCreate sets to the status-bar height.
     */
    @BindView(R.id.view)
    public RelativeLayout view;

    @BindView(R.id.toolbar_black_shade)
    public View toolbarBlackShade;

    @BindView(R.id.image_navigation)
    ImageView mImageNavigation;

    /**
     * The plain, top and top-white toolbar variants each carry navigation, share, search and back
     * icons. initClickListeners routes all of them to onClick, where the matching icons of the
     * three variants behave the same.
     */
    @BindView(R.id.img_nav)
    public ImageView mImageNav;

    @BindView(R.id.top_img_nav)
    public ImageView mTopImageNav;

    @BindView(R.id.top_img_nav_white)
    public ImageView mTopImageNavWhite;

    @BindView(R.id.img_toolbar_share)
    public ImageView toolbarShareImage;

    @BindView(R.id.top_img_toolbar_share)
    public ImageView topToolbarShareImage;

    @BindView(R.id.top_img_toolbar_share_white)
    public ImageView topToolbarShareImageWhite;

    @BindView(R.id.img_search)
    public ImageView searchImage;

    @BindView(R.id.top_img_search)
    public ImageView topSearchImage;

    @BindView(R.id.top_img_search_white)
    public ImageView topSearchImageWhite;

    @BindView(R.id.img_nav_back)
    public ImageView navBackImage;

    @BindView(R.id.top_img_back)
    public ImageView topNavBackImage;

    @BindView(R.id.top_img_back_white)
    public ImageView topNavBackImageWhite;

    @BindView(R.id.copy_right_text)
    public TextView copyRightText;

    /**
     * Drawer menu list fed from menuResults through MenuAdapter. Taps on its items arrive in
     * itemClick.
     */
    @BindView(R.id.menu_recyclerview)
    public RecyclerView menuRecyclerview;

    /**
     * Region picker showing every region except the selected one. It is hidden by a pick and
     * toggled by the region header.
     */
    @BindView(R.id.regionRecyclerView)
    public RecyclerView regionRecyclerView;

    /**
     * Flag and name of the selected region, shown in the drawer header and kept in step with the
     * SELECTED_REGION preference.
     */
    @BindView(R.id.img_flag)
    public ImageView img_flag;

    @BindView(R.id.txt_region)
    public TextView txt_region;

    @BindView(R.id.toolbar_layout)
    public RelativeLayout toolbarLayout;

    @BindView(R.id.top_toolbar_layout)
    public RelativeLayout topToolbarLayout;

    @BindView(R.id.top_toolbar_white_layout)
    public RelativeLayout topToolbarLayoutWhite;

    @BindView(R.id.top_toolbar_title)
    public TextView topToolbarTitle;

    @BindView(R.id.top_toolbar_title_white)
    public TextView topToolbarTitleWhite;

    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;

    @BindView(R.id.top_toolbar_logo)
    public ImageView topToolbarLogo;

    /**
     * Drawer rows for sharing the app and opening each social account. onCreate routes them to
     * onClick, which closes the drawer before leaving.
     */
    @BindView(R.id.share_layout)
    public RelativeLayout shareLayout;
    @BindView(R.id.fb_layout)
    public RelativeLayout fbLayout;
    @BindView(R.id.twitter_layout)
    public RelativeLayout twitterLayout;
    @BindView(R.id.instagram_layout)
    public RelativeLayout instagramLayout;
    @BindView(R.id.pintrest_layout)
    public RelativeLayout pintrestLayout;
    @BindView(R.id.youtube_layout)
    public RelativeLayout youtubeLayout;
    @BindView(R.id.region_selection_layout)
    public RelativeLayout region_selection_layout;

    /**
     * Both adapters are rebuilt, not mutated, whenever their lists are replaced, since each
     * rebuild assigns a new list object.
     */
    private MenuAdapter menuAdapter;
    private RegionAdapter regionAdapter;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Region shown in the drawer header. It is set from stored preferences, from the server's
     * answer or from a user pick, and it keeps its previous value when a code matches no entry of
     * fullRegionList.
     */
    private RegionModel selectedRegionModel;
    /**
     * Tab fragments kept between switches. Live, Programs, Episode and Donate get a new instance
     * each time their tab loads them, while the Home tab reloads the same mHomeFragment. The
     * others are handed to loadFragmentNew alongside the fragment being shown.
     */
    private HomeFragmentNew mHomeFragment;
    private LiveFragment mLiveFragment;
    private ProgramsFragmentNew mProgramsFragment;
    private EpisodeFragmentNew mEpisodeFragment;
    private EpisodeDetailFragment episodeDetailFragment;
    private SpecialEventFragment mSpecialEventFragment;
    private SpecialEventFragmentWebView mSpecialEventFragmentWebView;
    private DonateFragment mDonateFragment;
    private ShowsDetailFragment mShowsDetailFragment;
    /**
     * Set by the first back press on the home screen. A Handler clears it after 2000 ms, so only a
     * second press inside that window finishes the activity.
     */
    private boolean mDoubleBackToExitPressedOnce = false;

    /**
     * All five supported regions, built in initClickListeners. Every region filter reads from this
     * list.
     */
    private List<RegionModel> fullRegionList = new ArrayList<>();
    /**
     * What the picker shows: fullRegionList minus the selected region. It starts as the four
     * non-US entries, which matches the us default used when nothing is stored.
     */
    private List<RegionModel> tempRegionList = new ArrayList<>();

    /**
     * False only while a select*FromHome method selects a tab in code. During that time
     * onTabSelected skips its own loading for tabs 1 to 4, so the caller can load the fragment
     * with its own URL instead.
     */
    private boolean fromUser = true;
    /**
     * Drawer entries left after dropping items whose app value is non-empty.
     */
    private List<MenuResult> menuResults = new ArrayList<>();
    /**
     * URL the toolbar share icons send. While it is empty the share icons do nothing.
     */
    private String programShareUrl = "";

    /**
     * Each flag turns true when its startup request has reported, whether it succeeded or failed.
     * loadHome waits until both are true.
     */
    private boolean isMenuCompleted = false, isCurrentRegionCompleted = false;
    /**
     * System navigation-bar height in pixels. It becomes the tab bar's bottom padding when the
     * device shows a navigation bar.
     */
    private int navigationHeight;

    /**
     * Mark which of tabs 1 to 4 is currently loaded. A tab event for a tab already marked loads
     * nothing, and selecting Home clears all four flags.
     */
    public boolean isLiveClicked = false;
    public boolean isShowsClicked = false;
    public boolean isEpisodeClicked = false;
    public boolean isDonateClicked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_root_new);
        // Binding must come before any use of the @BindView fields below, or they are still null.
        ButterKnife.bind(this);
        hideKeyboard();
        mRootPresenter = new RootPresenter(this, new RootInteractor());
        // The toolbar and tabs stay hidden and the drawer stays locked shut until startNormal
        // reveals and unlocks them.
        toolbarLayout.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        copyRightText.setText("© " + AppUtilities.getCurrentYear() + " Lumen Broadcasting");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // These instances are replaced in initClickListeners and again by the tab handlers; only
        // mHomeFragment survives from here to the Home tab reloads.
        mSpecialEventFragment = new SpecialEventFragment();
        mSpecialEventFragmentWebView = new SpecialEventFragmentWebView();
        mHomeFragment = new HomeFragmentNew();
        mLiveFragment = new LiveFragment();
        mProgramsFragment = new ProgramsFragmentNew();
        mEpisodeFragment = new EpisodeFragmentNew();
        mDonateFragment = new DonateFragment();
        mShowsDetailFragment = new ShowsDetailFragment();

        // Drawer share and social rows go to onClick here, while the toolbar icons are wired
        // separately in initClickListeners.
        shareLayout.setOnClickListener(this);
        fbLayout.setOnClickListener(this);
        twitterLayout.setOnClickListener(this);
        instagramLayout.setOnClickListener(this);
        pintrestLayout.setOnClickListener(this);
        youtubeLayout.setOnClickListener(this);

        Resources resources = getResources();
        // Looks up the platform status-bar dimension by name. An id of 0 means the resource is
        // absent, and height keeps its default of 0.
        int statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarId > 0) {
            height = getResources().getDimensionPixelSize(statusBarId);
        }
        // Example: a 72 px status bar gives the spacer a full-width, 72 px tall layout.
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                height);
        view.setLayoutParams(relativeParams);

        // Same lookup for the navigation-bar height. navigationHeight stays 0 when the resource is
        // missing.
        int navigationBarId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (navigationBarId > 0) {
            navigationHeight = getResources().getDimensionPixelSize(navigationBarId);
        }
        // This must run after navigationHeight is read, or the tab bar would be padded by 0.
        controlTabLayoutPadding(true);

        // Both requests report back through onLoadMenu or onMenuResponseError and through
        // onCurrentRegionSuccess or onCurrentRegionError. The region request is given the stored
        // IP-address preference.
        mRootPresenter.menu();
        mRootPresenter.currentRegion(SharedPrefsUtils.getStringPreference(getContext(), AppUtilities.STORED_IP_ADDRESS, ""));
        // Shows home right away without waiting for either request; loadHome shows it again once
        // both have answered.
        startNormal();
    }

    /**
     * Gives each of the five tabs an inflated custom view with an icon and a label, with Home
     * starting highlighted. Tabs not yet added are skipped by the null checks. The style helpers
     * later dereference these custom views without a check, so this must run after addTabs and
     * before any select*Tab or clearTabs call.
     */
    @Override
    public void setTabIcons() {
        View homeTab = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab1, null);
        View liveTab = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab1, null);
        View programTab = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab1, null);
        View episodeTab = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab1, null);
        View donateTab = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab1, null);

        TextView textView1 = (TextView) homeTab.findViewById(R.id.textTab);
        ImageView imageView1 = (ImageView) homeTab.findViewById(R.id.imageTab);
        imageView1.setImageResource(R.drawable.ic_home_selected);
        textView1.setTextColor(Color.parseColor("#FFB700"));
        textView1.setText("Home");
        if (tabLayout.getTabAt(0) != null) {
            tabLayout.getTabAt(0).setCustomView(homeTab);
        }

        TextView textView2 = (TextView) liveTab.findViewById(R.id.textTab);
        ImageView imageView2 = (ImageView) liveTab.findViewById(R.id.imageTab);
        imageView2.setImageResource(R.drawable.ic_live);
        textView2.setText("Live");
        if (tabLayout.getTabAt(1) != null) {
            tabLayout.getTabAt(1).setCustomView(liveTab);
        }

        TextView textView3 = (TextView) programTab.findViewById(R.id.textTab);
        ImageView imageView3 = (ImageView) programTab.findViewById(R.id.imageTab);
        imageView3.setImageResource(R.drawable.ic_program);
        textView3.setText("Shows");
        if (tabLayout.getTabAt(2) != null) {
            tabLayout.getTabAt(2).setCustomView(programTab);
        }

        TextView textView4 = (TextView) episodeTab.findViewById(R.id.textTab);
        ImageView imageView4 = (ImageView) episodeTab.findViewById(R.id.imageTab);
        imageView4.setImageResource(R.drawable.ic_episode);
        textView4.setText("Episode");
        if (tabLayout.getTabAt(3) != null) {
            tabLayout.getTabAt(3).setCustomView(episodeTab);
        }

        TextView textView5 = (TextView) donateTab.findViewById(R.id.textTab);
        ImageView imageView5 = (ImageView) donateTab.findViewById(R.id.imageTab);
        imageView5.setImageResource(R.drawable.ic_donate);
        textView5.setText("Donate");
        if (tabLayout.getTabAt(4) != null) {
            tabLayout.getTabAt(4).setCustomView(donateTab);
        }

        // The selection listener is added only after every custom view exists, so no selection
        // event reaches the style helpers too early.
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void addTabs() {
        tabLayout.addTab(tabLayout.newTab().setText("Home"), 0);
        tabLayout.addTab(tabLayout.newTab().setText("Live"), 1);
        tabLayout.addTab(tabLayout.newTab().setText("Shows"), 2);
        tabLayout.addTab(tabLayout.newTab().setText("Episode"), 3);
        tabLayout.addTab(tabLayout.newTab().setText("Donate"), 4);
    }

    @Override
    public void initClickListeners() {
        mImageNavigation.setOnClickListener(this);
        mImageNav.setOnClickListener(this);
        mTopImageNav.setOnClickListener(this);
        mTopImageNavWhite.setOnClickListener(this);
        toolbarShareImage.setOnClickListener(this);
        topToolbarShareImage.setOnClickListener(this);
        topToolbarShareImageWhite.setOnClickListener(this);
        searchImage.setOnClickListener(this);
        topSearchImage.setOnClickListener(this);
        topSearchImageWhite.setOnClickListener(this);
        navBackImage.setOnClickListener(this);
        topNavBackImage.setOnClickListener(this);
        topNavBackImageWhite.setOnClickListener(this);
        region_selection_layout.setOnClickListener(this);

        // Each entry pairs a region code with a display name, a position value and a flag
        // drawable; the codes are what the preferences and the server region are compared against.
        fullRegionList.add(new RegionModel("us",
                "USA", 0, R.drawable.ic_usa_flag));
        fullRegionList.add(new RegionModel("eu",
                "UK", 1, R.drawable.ic_uk_flag));
        fullRegionList.add(new RegionModel("ca",
                "Canada", 2, R.drawable.ic_canada_flag));
        fullRegionList.add(new RegionModel("au",
                "Australia", 3, R.drawable.ic_australia_flag));
        fullRegionList.add(new RegionModel("ir",
                "Ireland", 4, R.drawable.ic_ireland_flag));


        // Initial picker contents: every region but USA, so the list lines up with the us default
        // before any region is known.
        tempRegionList.add(new RegionModel("eu",
                "UK", 1, R.drawable.ic_uk_flag));
        tempRegionList.add(new RegionModel("ca",
                "Canada", 2, R.drawable.ic_canada_flag));
        tempRegionList.add(new RegionModel("au",
                "Australia", 3, R.drawable.ic_australia_flag));
        tempRegionList.add(new RegionModel("ir",
                "Ireland", 4, R.drawable.ic_ireland_flag));
        regionAdapter = new RegionAdapter(tempRegionList, this);
        RecyclerView.LayoutManager layoutManagerRegion = new
                LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        regionRecyclerView.setLayoutManager(layoutManagerRegion);
        regionRecyclerView.setItemAnimator(new DefaultItemAnimator());
        regionRecyclerView.setAdapter(regionAdapter);

        // A stored region is restored only when one was saved before; otherwise the picker keeps
        // its four non-US entries. Example: with ca stored, the loop keeps us, eu, au and ir in
        // the list and sets Canada as selected.
        String storedRegion = SharedPrefsUtils.getStringPreference(this, AppUtilities.SELECTED_REGION, "us");
        boolean isNewRegionSelected = SharedPrefsUtils.getBooleanPreference(this, AppUtilities.IS_REGION_SELECTED, false);
        if (isNewRegionSelected) {
            tempRegionList = new ArrayList<>();
            for (RegionModel model : fullRegionList) {
                if (!model.getCode().equals(storedRegion)) {
                    tempRegionList.add(model);
                } else {
                    selectedRegionModel = model;
                }
            }
            // A new adapter is needed because tempRegionList now points to a new list, not the one
            // the first adapter was given.
            regionAdapter = new RegionAdapter(tempRegionList, this);
            regionRecyclerView.setAdapter(regionAdapter);

            if (selectedRegionModel != null) {
                img_flag.setImageResource(selectedRegionModel.getFlag());
                txt_region.setText(selectedRegionModel.getName());
                // Writes back the same code and flag it just read, keeping the header and the
                // preferences in step.
                SharedPrefsUtils.setStringPreference(this, AppUtilities.SELECTED_REGION, selectedRegionModel.getCode());
                SharedPrefsUtils.setBooleanPreference(this, AppUtilities.IS_REGION_SELECTED, true);
            }
        }
        // These replace the instances created in onCreate; mHomeFragment and the special-event
        // fragments are not recreated here.
        mLiveFragment = new LiveFragment();
        mProgramsFragment = new ProgramsFragmentNew();
        mEpisodeFragment = new EpisodeFragmentNew();
        mDonateFragment = new DonateFragment();
        mShowsDetailFragment = new ShowsDetailFragment();

        // menuResults is still the empty starting list at this point unless a menu callback has
        // already run.
        menuAdapter = new MenuAdapter(this, menuResults, this);
        RecyclerView.LayoutManager layoutManagerDisplayCategory = new
                LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        menuRecyclerview.setLayoutManager(layoutManagerDisplayCategory);
        menuRecyclerview.setItemAnimator(new DefaultItemAnimator());
        menuRecyclerview.setAdapter(menuAdapter);
    }

    @Override
    public void onLoadMenu(MenuBaseResponse menuBaseResponse) {
        isMenuCompleted = true;
        if (menuBaseResponse.getStatus().equals("success")) {
            menuResults = new ArrayList<>();
            if (menuBaseResponse.getResult() != null && menuBaseResponse.getResult().size() > 0) {
                for (MenuResult result : menuBaseResponse.getResult()) {
                    if (result.getApp() == null || result.getApp().equals("")) {
                        menuResults.add(result);
                    }
                }
            }
            // A new adapter is needed because menuResults was replaced by a new list.
            menuAdapter = new MenuAdapter(this, menuResults, this);
            menuRecyclerview.setAdapter(menuAdapter);
            loadHome();
        }
    }

    @Override
    public void onMenuResponseError(String errorMessage) {
        Gson menuGson = new Gson();
        MenuBaseResponse menuBaseResponse;
        try {
            Type menuListType = new TypeToken<MenuBaseResponse>() {
            }.getType();
            menuBaseResponse = menuGson.fromJson(AppUtilities.loadMenuJSONFromAsset(this), menuListType);
            if (menuBaseResponse != null) {
                if (menuBaseResponse.getStatus().equals("success")) {
                    menuResults = new ArrayList<>();
                    if (menuBaseResponse.getResult() != null && menuBaseResponse.getResult().size() > 0) {
                        for (MenuResult result : menuBaseResponse.getResult()) {
                            if (result.getApp() == null || result.getApp().equals("")) {
                                menuResults.add(result);
                            }
                        }
                    }
                    menuAdapter = new MenuAdapter(this, menuResults, this);
                    menuRecyclerview.setAdapter(menuAdapter);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        isMenuCompleted = true;
        loadHome();
    }

    @Override
    public void onCurrentRegionSuccess(CurrentRegionResponseModel currentRegionResponseModel) {
        String region = "us";
        if (currentRegionResponseModel != null) {
            if (currentRegionResponseModel.getStatus().equals("success")) {
                region = currentRegionResponseModel.getRegion();
            }
        }
        tempRegionList = new ArrayList<>();
        for (RegionModel model : fullRegionList) {
            if (!model.getCode().equals(region)) {
                tempRegionList.add(model);
            } else {
                selectedRegionModel = model;
            }
        }
        regionAdapter = new RegionAdapter(tempRegionList, this);
        regionRecyclerView.setAdapter(regionAdapter);
        if (selectedRegionModel != null) {
            img_flag.setImageResource(selectedRegionModel.getFlag());
            txt_region.setText(selectedRegionModel.getName());
            SharedPrefsUtils.setStringPreference(this, AppUtilities.SELECTED_REGION, selectedRegionModel.getCode());
            SharedPrefsUtils.setBooleanPreference(this, AppUtilities.IS_REGION_SELECTED, true);
        }
        // The flag is set only after the region lists and header are rebuilt, so startNormal
        // through loadHome sees the final region.
        isCurrentRegionCompleted = true;
        loadHome();
    }

    @Override
    public void onCurrentRegionError(String errorMessage) {
        String region = "us";
        tempRegionList = new ArrayList<>();
        for (RegionModel model : fullRegionList) {
            if (!model.getCode().equals(region)) {
                tempRegionList.add(model);
            } else {
                selectedRegionModel = model;
            }
        }
        regionAdapter = new RegionAdapter(tempRegionList, this);
        regionRecyclerView.setAdapter(regionAdapter);
        if (selectedRegionModel != null) {
            img_flag.setImageResource(selectedRegionModel.getFlag());
            txt_region.setText(selectedRegionModel.getName());
            SharedPrefsUtils.setStringPreference(this, AppUtilities.SELECTED_REGION, selectedRegionModel.getCode());
            SharedPrefsUtils.setBooleanPreference(this, AppUtilities.IS_REGION_SELECTED, true);
        }
        isCurrentRegionCompleted = true;
        loadHome();
    }

    /**
     * Runs startNormal only once both startup requests have reported, so whichever callback
     * arrives second triggers it. Example: the menu arrives first, the region flag is still false
     * and nothing happens; the region then arrives, both flags are true and home loads. Any later
     * callback with both flags set loads home again.
     */
    private void loadHome() {
        if (isMenuCompleted && isCurrentRegionCompleted) {
            startNormal();
        }
    }

    @Override
    public void regionSelected(Object object) {
        regionRecyclerView.setVisibility(View.GONE);
        if (mDrawerLayout.isDrawerVisible(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        }
        try {
            selectedRegionModel = (RegionModel) object;
            if (selectedRegionModel != null) {
                img_flag.setImageResource(selectedRegionModel.getFlag());
                txt_region.setText(selectedRegionModel.getName());
                SharedPrefsUtils.setStringPreference(this, AppUtilities.SELECTED_REGION, selectedRegionModel.getCode());
                SharedPrefsUtils.setBooleanPreference(this, AppUtilities.IS_REGION_SELECTED, true);
                // Logs the pick as a Firebase SELECT_CONTENT event with the region name as both
                // item id and item name.
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, selectedRegionModel.getName());
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, selectedRegionModel.getName());
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Region Selected");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                // Rebuilds the picker from fullRegionList without the picked code. Example:
                // picking au leaves us, eu, ca and ir.
                tempRegionList = new ArrayList<>();
                for (RegionModel model : fullRegionList) {
                    if (!model.getCode().equals(selectedRegionModel.getCode())) {
                        tempRegionList.add(model);
                    } else {
                        // Swaps in the fullRegionList entry with the same code, so later
                        // comparisons use the instance held in the master list.
                        selectedRegionModel = model;
                    }
                }
                regionAdapter = new RegionAdapter(tempRegionList, this);
                regionRecyclerView.setAdapter(regionAdapter);
            }
            // Reloads only what is on screen. A NavigationFragment is rebuilt on its current URL,
            // but only when it has one; Programs and Episodes get fresh instances; Home gets a new
            // HomeFragmentNew. Any other fragment is left as it is, and each branch needs both the
            // class-name match and the instanceof check.
            if (getSupportFragmentManager() != null && getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null && getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass().getName().equals(NavigationFragment.class.getName())) {
                if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof NavigationFragment) {
                    NavigationFragment fragment = (NavigationFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    if (fragment != null && fragment.url != null && !fragment.url.equals("")) {
                        mRootPresenter.loadFragmentNew(new NavigationFragment(), R.id.fragment_container, true, fragment.url, "nav", mHomeFragment, mLiveFragment, mEpisodeFragment, mProgramsFragment);
                    }
                }
            } else if (getSupportFragmentManager() != null && getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null && getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass().getName().equals(ProgramsFragmentNew.class.getName())) {
                if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ProgramsFragmentNew) {
                    ProgramsFragmentNew programFragments = (ProgramsFragmentNew) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    if (programFragments != null) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        mProgramsFragment = new ProgramsFragmentNew();
                        mRootPresenter.loadFragmentNew(mProgramsFragment, R.id.fragment_container, false, "", "program", mHomeFragment, mLiveFragment, mEpisodeFragment, mDonateFragment);
                    }
                }
            } else if (getSupportFragmentManager() != null && getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null && getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass().getName().equals(EpisodeFragmentNew.class.getName())) {
                if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof EpisodeFragmentNew) {
                    EpisodeFragmentNew episodesFragments = (EpisodeFragmentNew) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    if (episodesFragments != null) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        mEpisodeFragment = new EpisodeFragmentNew();
                        mRootPresenter.loadFragmentNew(mEpisodeFragment, R.id.fragment_container, false, "", "episode", mHomeFragment, mLiveFragment, mProgramsFragment, mDonateFragment);
                    }
                }
            } else if (getSupportFragmentManager() != null && getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null && getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass().getName().equals(HomeFragmentNew.class.getName())) {
                if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragmentNew) {
                    HomeFragmentNew homeFragment = (HomeFragmentNew) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    if (homeFragment != null) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        mRootPresenter.loadFragmentNew(new HomeFragmentNew(), R.id.fragment_container, false, "", "home", null, null, null, null);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads a new HomeFragmentNew, reveals the toolbar and tabs, restyles Home as highlighted and
     * unlocks the drawer. It is called from onCreate and from loadHome. selectHomeTab only
     * restyles the views, so the tab bar's selected index is not moved here.
     */
    private void startNormal() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mRootPresenter.loadFragmentNew(new HomeFragmentNew(), R.id.fragment_container, false, "", "home", null, null, null,null);
        toolbarLayout.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        selectHomeTab();
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tabLayout.getSelectedTabPosition()) {
            case 0:
                if (menuAdapter != null) {
                    menuAdapter.clearSelection();
                }
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mRootPresenter.loadFragmentNew(mHomeFragment, R.id.fragment_container, false, "", "home", mLiveFragment, mEpisodeFragment, mProgramsFragment, mDonateFragment);
                selectHomeTab();
                isLiveClicked = false;
                isShowsClicked = false;
                isEpisodeClicked = false;
                isDonateClicked = false;
                break;
            case 1:
                if (menuAdapter != null) {
                    menuAdapter.clearSelection();
                }
                if (fromUser && !isLiveClicked) {
                    // Unlike the other cases, the Live case does not reset the requested
                    // orientation.
                    mLiveFragment = new LiveFragment();
                    mRootPresenter.loadFragmentNew(mLiveFragment, R.id.fragment_container, false, "", "live", mHomeFragment, mProgramsFragment, mEpisodeFragment, mDonateFragment);
                    selectLiveTab();
                    isLiveClicked = true;
                    isShowsClicked=false;
                    isEpisodeClicked = false;
                    isDonateClicked = false;
                }
                break;
            case 2:
                if (menuAdapter != null) {
                    menuAdapter.clearSelection();
                }
                if (fromUser && !isShowsClicked) {
                    mProgramsFragment = new ProgramsFragmentNew();
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    mRootPresenter.loadFragmentNew(mProgramsFragment, R.id.fragment_container, false, "", "program", mHomeFragment, mLiveFragment, mEpisodeFragment, mDonateFragment);
                    selectProgramTab();
                    isLiveClicked = false;
                    isShowsClicked = true;
                    isEpisodeClicked = false;
                    isDonateClicked = false;
                }
                break;
            case 3:
                if (menuAdapter != null) {
                    menuAdapter.clearSelection();
                }
                if (fromUser && !isEpisodeClicked) {
                    mEpisodeFragment = new EpisodeFragmentNew();
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    mRootPresenter.loadFragmentNew(mEpisodeFragment, R.id.fragment_container, false, "", "episode", mHomeFragment, mLiveFragment, mProgramsFragment, mDonateFragment);
                    selectEpisodeTab();
                    isLiveClicked = false;
                    isShowsClicked = false;
                    isEpisodeClicked = true;
                    isDonateClicked = false;
                }
                break;
            case 4:
                if (menuAdapter != null) {
                    menuAdapter.clearSelection();
                }
                if (fromUser && !isDonateClicked) {
                    mDonateFragment = new DonateFragment();
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    mRootPresenter.loadFragmentNew(mDonateFragment, R.id.fragment_container, false, "", "donate", mHomeFragment, mLiveFragment, mEpisodeFragment, mProgramsFragment);
                    selectDonateTab();
                    isLiveClicked = false;
                    isShowsClicked = false;
                    isEpisodeClicked = false;
                    isDonateClicked = true;
                }
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        switch (tabLayout.getSelectedTabPosition()) {
            case 0:
                if (menuAdapter != null) {
                    menuAdapter.clearSelection();
                }
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mRootPresenter.loadFragmentNew(mHomeFragment, R.id.fragment_container, false, "", "home", mLiveFragment, mEpisodeFragment, mProgramsFragment, mDonateFragment);
                selectHomeTab();
                isLiveClicked = false;
                isShowsClicked = false;
                isEpisodeClicked = false;
                isDonateClicked = false;
                break;
            case 1:
                if (menuAdapter != null) {
                    menuAdapter.clearSelection();
                }
                if (fromUser && !isLiveClicked) {
                    mLiveFragment = new LiveFragment();
                    mRootPresenter.loadFragmentNew(mLiveFragment, R.id.fragment_container, false, "", "live", mHomeFragment, mProgramsFragment, mEpisodeFragment, mDonateFragment);
                    selectLiveTab();
                    isLiveClicked = true;
                    isShowsClicked=false;
                    isEpisodeClicked = false;
                    isDonateClicked = false;
                }
                break;
            case 2:
                if (menuAdapter != null) {
                    menuAdapter.clearSelection();
                }
                if (fromUser && !isShowsClicked) {
                    mProgramsFragment = new ProgramsFragmentNew();
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    mRootPresenter.loadFragmentNew(mProgramsFragment, R.id.fragment_container, false, "", "program", mHomeFragment, mLiveFragment, mEpisodeFragment, mDonateFragment);
                    selectProgramTab();
                    isLiveClicked = false;
                    isShowsClicked = true;
                    isEpisodeClicked = false;
                    isDonateClicked = false;
                }
                break;
            case 3:
                if (menuAdapter != null) {
                    menuAdapter.clearSelection();
                }
                if (fromUser && !isEpisodeClicked) {
                    mEpisodeFragment = new EpisodeFragmentNew();
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    mRootPresenter.loadFragmentNew(mEpisodeFragment, R.id.fragment_container, false, "", "episode", mHomeFragment, mLiveFragment, mProgramsFragment, mDonateFragment);
                    selectEpisodeTab();
                    isLiveClicked = false;
                    isShowsClicked = false;
                    isEpisodeClicked = true;
                    isDonateClicked = false;
                }
                break;
            case 4:
                if (menuAdapter != null) {
                    menuAdapter.clearSelection();
                }
                if (fromUser && !isDonateClicked) {
                    mDonateFragment = new DonateFragment();
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    mRootPresenter.loadFragmentNew(mDonateFragment, R.id.fragment_container, false, "", "donate", mHomeFragment, mLiveFragment, mEpisodeFragment, mProgramsFragment);
                    selectDonateTab();
                    isLiveClicked = false;
                    isShowsClicked = false;
                    isEpisodeClicked = false;
                    isDonateClicked = true;
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_nav:
                mDrawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.top_img_nav:
                mDrawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.top_img_nav_white:
                mDrawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.img_toolbar_share:
                // Shares programShareUrl as plain text through the system chooser; nothing happens
                // while it is empty.
                if (!programShareUrl.equals("")) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing URL");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, programShareUrl);
                    startActivity(Intent.createChooser(shareIntent, "Share URL"));
                }
                break;
            case R.id.top_img_toolbar_share:
                if (!programShareUrl.equals("")) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing URL");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, programShareUrl);
                    startActivity(Intent.createChooser(shareIntent, "Share URL"));
                }
                break;
            case R.id.top_img_toolbar_share_white:
                if (!programShareUrl.equals("")) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing URL");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, programShareUrl);
                    startActivity(Intent.createChooser(shareIntent, "Share URL"));
                }
                break;
            case R.id.top_img_search:
                // The search scope follows the fragment on screen: Episodes sends episodes, Shows
                // sends programs, and a NavigationFragment whose URL contains /news/ sends blog.
                // Any other screen sends no SEARCH_TYPE. The result returns to onActivityResult
                // under request code 9002.
                Intent intentSearch = new Intent(this, SearchActivity.class);
                if (getSupportFragmentManager() != null && getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass().getName().equals(EpisodeFragmentNew.class.getName())) {
                    intentSearch.putExtra("SEARCH_TYPE", "episodes");
                } else if (getSupportFragmentManager() != null && getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass().getName().equals(ProgramsFragmentNew.class.getName())) {
                    intentSearch.putExtra("SEARCH_TYPE", "programs");
                } else if (getSupportFragmentManager() != null && getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null && getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass().getName().equals(NavigationFragment.class.getName())) {
                    if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof NavigationFragment) {
                        NavigationFragment fragment = (NavigationFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                        if (fragment != null && fragment.url != null && fragment.url.contains("/news/")) {
                            intentSearch.putExtra("SEARCH_TYPE", "blog");
                        }
                    }
                }
                startActivityForResult(intentSearch, 9002);
                // Passing 0 for both animations turns off the activity transition.
                overridePendingTransition(0, 0);
                break;
            case R.id.top_img_search_white:
                Intent intentSearchWhite = new Intent(this, SearchActivity.class);
                if (getSupportFragmentManager() != null && getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass().getName().equals(EpisodeFragmentNew.class.getName())) {
                    intentSearchWhite.putExtra("SEARCH_TYPE", "episodes");
                } else if (getSupportFragmentManager() != null && getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass().getName().equals(ProgramsFragmentNew.class.getName())) {
                    intentSearchWhite.putExtra("SEARCH_TYPE", "programs");
                } else if (getSupportFragmentManager() != null && getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null && getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass().getName().equals(NavigationFragment.class.getName())) {
                    if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof NavigationFragment) {
                        NavigationFragment fragment = (NavigationFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                        if (fragment != null && fragment.url != null && fragment.url.contains("/news/")) {
                            intentSearchWhite.putExtra("SEARCH_TYPE", "blog");
                        }
                    }
                }
                startActivityForResult(intentSearchWhite, 9002);
                overridePendingTransition(0, 0);
                break;
            case R.id.region_selection_layout:
                // The header tap toggles the region list, which a selection hides again.
                if (regionRecyclerView.getVisibility() == View.VISIBLE) {
                    regionRecyclerView.setVisibility(View.GONE);
                } else {
                    regionRecyclerView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.image_navigation:
                // This icon only closes the drawer; it does nothing while the drawer is shut.
                if (mDrawerLayout.isDrawerVisible(GravityCompat.START)) {
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                }
                break;
            case R.id.img_search:
                Intent intent = new Intent(this, SearchActivity.class);
                if (getSupportFragmentManager() != null && getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass().getName().equals(EpisodeFragmentNew.class.getName())) {
                    intent.putExtra("SEARCH_TYPE", "episodes");
                } else if (getSupportFragmentManager() != null && getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass().getName().equals(ProgramsFragmentNew.class.getName())) {
                    intent.putExtra("SEARCH_TYPE", "programs");
                } else if (getSupportFragmentManager() != null && getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null && getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass().getName().equals(NavigationFragment.class.getName())) {
                    if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof NavigationFragment) {
                        NavigationFragment fragment = (NavigationFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                        if (fragment != null && fragment.url != null && fragment.url.contains("/news/")) {
                            intent.putExtra("SEARCH_TYPE", "blog");
                        }
                    }
                }
                startActivityForResult(intent, 9002);
                overridePendingTransition(0, 0);
                break;
            case R.id.img_nav_back:
                // The back icons go through onBackPressed, so they get the same web-history and
                // return-to-Home handling as the system back key.
                onBackPressed();
                break;
            case R.id.top_img_back:
                onBackPressed();
                break;
            case R.id.top_img_back_white:
                onBackPressed();
                break;
            case R.id.share_layout:
                // Each drawer row closes the drawer first so it isn't left open when the user
                // returns from the chooser or the external app.
                if (mDrawerLayout.isDrawerVisible(GravityCompat.START)) {
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                }
                ShareApp();
                break;
            case R.id.fb_layout:
                if (mDrawerLayout.isDrawerVisible(GravityCompat.START)) {
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                }
                openFacebook();
                break;
            case R.id.twitter_layout:
                if (mDrawerLayout.isDrawerVisible(GravityCompat.START)) {
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                }
                openTwitter();
                break;
            case R.id.instagram_layout:
                if (mDrawerLayout.isDrawerVisible(GravityCompat.START)) {
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                }
                openInstagram();
                break;
            case R.id.pintrest_layout:
                if (mDrawerLayout.isDrawerVisible(GravityCompat.START)) {
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                }
                openPinterest();
                break;
            case R.id.youtube_layout:
                if (mDrawerLayout.isDrawerVisible(GravityCompat.START)) {
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                }
                openYoutube();
                break;
        }
    }

    /**
     * Replaces the URL the toolbar share icons send; an empty string turns sharing off.
     */
    public void setProgramShareUrl(String url) {
        programShareUrl = url;
    }

    /**
     * Moves the tab bar to Live with fromUser false, so onTabSelected doesn't load a plain Live
     * fragment, then loads a new LiveFragment with the given URL itself. The is*Clicked flags are
     * left as they were.
     */
    public void selectLiveFromHome(String url) {
        fromUser = false;
        if (tabLayout.getTabAt(1) != null) {
            tabLayout.getTabAt(1).select();
        }
        fromUser = true;
        mLiveFragment = new LiveFragment();
        mRootPresenter.loadFragmentNew(mLiveFragment, R.id.fragment_container, false, url, "live", mHomeFragment, mProgramsFragment, mEpisodeFragment, mDonateFragment);
        selectLiveTab();
    }

    /**
     * Same pattern for Episode: a silent tab selection, then a new EpisodeFragmentNew loaded with
     * the given URL and restyled as the highlighted tab.
     */
    public void selectEpisodeFromHome(String url) {
        fromUser = false;
        if (tabLayout.getTabAt(3) != null) {
            tabLayout.getTabAt(3).select();
        }
        fromUser = true;
        mEpisodeFragment = new EpisodeFragmentNew();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mRootPresenter.loadFragmentNew(mEpisodeFragment, R.id.fragment_container, false, url, "episode", mHomeFragment, mLiveFragment, mProgramsFragment, mDonateFragment);
        selectEpisodeTab();
    }

    /**
     * Selects the Episode tab silently with fromUser false, then opens EpisodeDetailsActivityNew
     * for the URL. Its result comes back under request code 9002.
     */
    public void selectEpisodeDetail(String url, String isLive) {
        fromUser = false;
        if (tabLayout.getTabAt(3) != null) {
            tabLayout.getTabAt(3).select();
        }
        fromUser = true;
        Intent intent = new Intent(this, EpisodeDetailsActivityNew.class);
        intent.putExtra("url", url);
        startActivityForResult(intent, 9002);
        overridePendingTransition(0, 0);
    }

    /**
     * Selects the Shows tab silently, then opens ProgramDetailsActivityNew for the URL instead of
     * loading a fragment in the container.
     */
    public void selectProgramFromHome(String url) {
        fromUser = false;
        if (tabLayout.getTabAt(2) != null) {
            tabLayout.getTabAt(2).select();
        }
        fromUser = true;
        Intent intent = new Intent(this, ProgramDetailsActivityNew.class);
        intent.putExtra("url", url);
        startActivityForResult(intent, 9002);
        overridePendingTransition(0, 0);
    }

    /**
     * Opens the URL in a new NavigationFragment. The tab bar and its styling are left as they
     * were.
     */
    public void selectBlogFromHome(String url) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mRootPresenter.loadFragmentNew(new NavigationFragment(), R.id.fragment_container, true, url, "nav", mHomeFragment, mLiveFragment, mEpisodeFragment, mProgramsFragment);
    }

    /**
     * Same silent-selection pattern for Donate. It also marks Donate as loaded, so a following
     * Donate tab event won't replace the URL-specific page with the default one.
     */
    public void selectDonationFromHome(String url) {
        fromUser = false;
        if (tabLayout.getTabAt(4) != null) {
            tabLayout.getTabAt(4).select();
        }
        fromUser = true;
        mDonateFragment = new DonateFragment();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mRootPresenter.loadFragmentNew(mDonateFragment, R.id.fragment_container, false, url, "donate", mHomeFragment, mLiveFragment, mProgramsFragment, mEpisodeFragment);
        selectDonateTab();
        isLiveClicked = false;
        isShowsClicked = false;
        isEpisodeClicked = false;
        isDonateClicked = true;
    }

    /**
     * Opens ScheduleActivity for the given region code, with its result handled under request code
     * 9002.
     */
    public void gotoSchedule(String code) {
        Intent intent = new Intent(this, ScheduleActivity.class);
        intent.putExtra("selectedRegion", code);
        startActivityForResult(intent, 9002);
        overridePendingTransition(0, 0);
    }


    /**
     * Shows the URL in a new SpecialEventFragmentWebView. No tab is restyled or selected.
     */
    public void showSpecialEventFragment(String url) {
        mRootPresenter.loadFragmentNew(new SpecialEventFragmentWebView(), R.id.fragment_container, false, url, "special", null, null, null, null);
    }

    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerVisible(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else if (getSupportFragmentManager() != null && getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass().getName().equals(EpisodeFragmentNew.class.getName())) {
            if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof EpisodeFragmentNew) {
                EpisodeFragmentNew episodesFragments = (EpisodeFragmentNew) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                if (episodesFragments != null) {
                    tabLayout.getTabAt(0).select();
                }
            }
        } else if (getSupportFragmentManager() != null && getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass().getName().equals(ProgramsFragmentNew.class.getName())) {
            if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ProgramsFragmentNew) {
                ProgramsFragmentNew programFragments = (ProgramsFragmentNew) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                if (programFragments != null) {
                    tabLayout.getTabAt(0).select();
                }
            }
        } else if (getSupportFragmentManager() != null && getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass().getName().equals(EpisodeDetailFragment.class.getName())) {
            if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof EpisodeDetailFragment) {
                tabLayout.getTabAt(3).select();
            }
        } else if (getSupportFragmentManager() != null && getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass().getName().equals(LiveFragment.class.getName())) {
            if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof LiveFragment) {
                LiveFragment liveFragment = (LiveFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                if (liveFragment != null) {
                    // Both branches restore portrait, show the tab bar and select Home, whether or
                    // not the fragment had a URL.
                    if (liveFragment.urlToLoad != null && !liveFragment.urlToLoad.equals("")) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        tabLayout.setVisibility(View.VISIBLE);
                        tabLayout.getTabAt(0).select();
                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        tabLayout.setVisibility(View.VISIBLE);
                        tabLayout.getTabAt(0).select();
                    }
                }
            }
        } else if (getSupportFragmentManager() != null && getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass().getName().equals(NavigationFragment.class.getName())) {
            if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof NavigationFragment) {
                NavigationFragment fragment = (NavigationFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                if (fragment != null) {
                    // Steps back in the web view's history only while it has history and one of
                    // the top back icons is visible; otherwise it returns to Home.
                    if (fragment.mWebView.canGoBack() && topNavBackImage.getVisibility() == View.VISIBLE) {
                        fragment.mWebView.goBack();
                    } else if (fragment.mWebView.canGoBack() && topNavBackImageWhite.getVisibility() == View.VISIBLE) {
                        fragment.mWebView.goBack();
                    } else {
                        tabLayout.getTabAt(0).select();
                    }
                }
            }
        } else if (getSupportFragmentManager() != null && !getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass().getName().equals(HomeFragmentNew.class.getName())) {
            tabLayout.getTabAt(0).select();
        } else {
            if (mDoubleBackToExitPressedOnce) {
                RootActivity.this.finish();
                return;
            }
            mDoubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // The Handler runs on the main thread. Example: presses at 0 s and 1.5 s exit; presses
            // at 0 s and 2.5 s only show the toast again.
            new Handler().postDelayed(() -> mDoubleBackToExitPressedOnce = false, 2000);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9002) {
            if (data != null && data.getExtras() != null) {
                Bundle bundle = data.getExtras();
                String type = "", url = "";
                if (bundle.containsKey("isItemClick")) {
                    if (bundle.getBoolean("isItemClick", false)) {
                        if (bundle.containsKey("URL")) {
                            url = bundle.getString("URL", "");
                            if (!url.equals("")) {
                                if (bundle.containsKey("type")) {
                                    type = bundle.getString("type", "");
                                    if (!type.equals("")) {
                                        switch (type) {
                                            case "programs":
                                                // The URL extra is a slug appended after the site's
                                                // program path, and the result opens
                                                // ProgramDetailsActivityNew. An unknown type opens
                                                // nothing.
                                                selectProgramFromHome("https://lumenchannel.example/program/" + url);
                                                break;
                                            case "episodes":
                                                // An episode slug is appended to the episode path
                                                // and loaded in the Episode tab through
                                                // selectEpisodeFromHome.
                                                selectEpisodeFromHome("https://lumenchannel.example/episode/" + url);
                                                break;
                                            case "blog":
                                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                                // A blog slug is appended to the blog path and
                                                // opened in a new NavigationFragment; the tab bar is
                                                // not touched.
                                                mRootPresenter.loadFragmentNew(new NavigationFragment(), R.id.fragment_container, true, "https://lumenchannel.example/blog/" + url, "nav", mHomeFragment, mLiveFragment, mEpisodeFragment, mProgramsFragment);
                                                break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if (bundle.containsKey("selectedTab")) {
                    String selectedTab = "";
                    selectedTab = bundle.getString("selectedTab", "");
                    // Maps each name to its fixed tab index; Program maps to index 2, the Shows
                    // tab. An unknown name is ignored. A plain select reaches onTabSelected and
                    // loads only if that tab's is*Clicked flag is false.
                    switch (selectedTab) {
                        case "Home":
                            if (tabLayout.getTabAt(0) != null) {
                                tabLayout.getTabAt(0).select();
                            }
                            break;
                        case "Live":
                            if (tabLayout.getTabAt(1) != null) {
                                tabLayout.getTabAt(1).select();
                            }
                            break;
                        case "Episode":
                            if (tabLayout.getTabAt(3) != null) {
                                tabLayout.getTabAt(3).select();
                            }
                            break;
                        case "Program":
                            if (tabLayout.getTabAt(2) != null) {
                                tabLayout.getTabAt(2).select();
                            }
                            break;
                        case "Donation":
                            if (tabLayout.getTabAt(4) != null) {
                                tabLayout.getTabAt(4).select();
                            }
                            break;
                        // Opens the Donate tab on the supplied donation_url through
                        // selectDonationFromHome. A missing or empty donation_url falls back to a
                        // plain selection of tab 4.
                        case "DonationFromProgram":
                            if (bundle.containsKey("donation_url")) {
                                String donationUrl = bundle.getString("donation_url", "");
                                if (!donationUrl.equalsIgnoreCase("")) {
                                    selectDonationFromHome(donationUrl);
                                }else{
                                    if (tabLayout.getTabAt(4) != null) {
                                        tabLayout.getTabAt(4).select();
                                    }
                                }
                            }else{
                                if (tabLayout.getTabAt(4) != null) {
                                    tabLayout.getTabAt(4).select();
                                }
                            }
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void itemClick(int position, Object object) {
        new Handler().postDelayed(() -> {
            if (mDrawerLayout.isDrawerVisible(GravityCompat.START)) {
                mDrawerLayout.closeDrawer(GravityCompat.START);
            }
        }, 500);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (object.equals("schedule")) {
            Intent intent = new Intent(this, ScheduleActivity.class);
            // Lowercased before passing to ScheduleActivity; it falls back to us when no region is
            // stored.
            String storedRegion = SharedPrefsUtils.getStringPreference(this, AppUtilities.SELECTED_REGION, "us").toLowerCase();
            intent.putExtra("selectedRegion", storedRegion);
            startActivityForResult(intent, 9002);
            overridePendingTransition(0, 0);
            if (tabLayout != null) {
                if (tabLayout.getTabAt(0) != null) {
                    tabLayout.getTabAt(0).select();
                }
            }
        } else if (object.equals("contact")) {
            // contact and feedback load their own fragments, passing the value with a slash
            // appended, for example contact/.
            mRootPresenter.loadFragmentNew(new ContactFragment(), R.id.fragment_container, true, object + "/", "nav", mHomeFragment, mLiveFragment, mEpisodeFragment, mProgramsFragment);
            clearTabs();
        } else if (object.equals("feedback")) {
            mRootPresenter.loadFragmentNew(new FeedbackFragment(), R.id.fragment_container, true, object + "/", "nav", mHomeFragment, mLiveFragment, mEpisodeFragment, mProgramsFragment);
            clearTabs();
        } else {
            // Any other value becomes a path on the site, wrapped in slashes and opened in a new
            // NavigationFragment.
            mRootPresenter.loadFragmentNew(new NavigationFragment(), R.id.fragment_container, true, "https://lumenchannel.example/" + object + "/", "nav", mHomeFragment, mLiveFragment, mEpisodeFragment, mProgramsFragment);
            clearTabs();
        }
    }

    /**
     * Shares a fixed text with the app's Play Store listing link through the system chooser. Any
     * exception is swallowed, so a failure shows nothing.
     */
    private void ShareApp() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Lumen Channel");
            String shareMessage = "\nWatch Lumen Channel on the go! Download now, and enjoy unlimited access to vibrant programs everyday!\n\n";
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + "com.example.lumenchannel" + "\n\n";
            intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(intent, "Choose one"));
        } catch (Exception e) {
        }
    }

    /**
     * Starts from the web page and switches to the Facebook app's facewebmodal link only when that
     * app is installed and enabled. NameNotFoundException leaves the web page in place.
     */
    public void openFacebook() {
        Uri uri = Uri.parse("https://www.facebook.com/lumenchannel");
        try {
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            if (applicationInfo.enabled) {
                uri = Uri.parse("fb://facewebmodal/f?href=https://www.facebook.com/lumenchannel");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public void openTwitter() {
        Intent intent;
        try {
            // getPackageInfo serves only as an installed check: it throws when the Twitter app is
            // absent, and the catch switches to the web profile.
            getPackageManager().getPackageInfo("com.twitter.android", 0);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=lumenchannel"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } catch (Exception e) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/lumenchannel"));
        }
        startActivity(intent);
    }

    /**
     * Restricting the intent to the Instagram package makes startActivity throw
     * ActivityNotFoundException when the app is missing, and the catch then opens the profile in a
     * browser.
     */
    public void openInstagram() {
        Uri uri = Uri.parse("http://instagram.com/_u/lumenchannel");
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
        likeIng.setPackage("com.instagram.android");
        try {
            startActivity(likeIng);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://instagram.com/lumenchannel")));
        }
    }

    /**
     * Tries the Pinterest app scheme first; any exception, such as no handler for that scheme,
     * falls back to the web page.
     */
    public void openPinterest() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("pinterest://www.pinterest.com/lumenchannel")));
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.pinterest.com/lumenchannel")));
        }
    }

    /**
     * Restricting the intent to the YouTube package makes a missing app throw
     * ActivityNotFoundException, and the catch then opens the same page without a package, in a
     * browser.
     */
    public void openYoutube() {
        try {
            Intent youtubeIntent = new Intent(Intent.ACTION_VIEW);
            youtubeIntent.setPackage("com.google.android.youtube");
            youtubeIntent.setData(Uri.parse("https://www.youtube.com/user/lumenchannel"));
            startActivity(youtubeIntent);
        } catch (ActivityNotFoundException e) {
            Intent youtubeIntentWeb = new Intent(Intent.ACTION_VIEW);
            youtubeIntentWeb.setData(Uri.parse("https://www.youtube.com/user/lumenchannel"));
            startActivity(youtubeIntentWeb);
        }
    }

    /**
     * Gives all five tabs their unselected icon and white label, so no tab looks active while
     * drawer content is shown. It needs the custom views from setTabIcons.
     */
    public void clearTabs() {
        ImageView tabHomeImageView = (ImageView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.imageTab);
        tabHomeImageView.setImageResource(R.drawable.ic_home);

        ImageView tabLiveImageView = (ImageView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.imageTab);
        tabLiveImageView.setImageResource(R.drawable.ic_live);

        ImageView tabProgramImageView = (ImageView) tabLayout.getTabAt(2).getCustomView().findViewById(R.id.imageTab);
        tabProgramImageView.setImageResource(R.drawable.ic_program);

        ImageView tabEpisodeImageView = (ImageView) tabLayout.getTabAt(3).getCustomView().findViewById(R.id.imageTab);
        tabEpisodeImageView.setImageResource(R.drawable.ic_episode);

        ImageView tabDonateImageView = (ImageView) tabLayout.getTabAt(4).getCustomView().findViewById(R.id.imageTab);
        tabDonateImageView.setImageResource(R.drawable.ic_donate);

        TextView textTabHome = (TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.textTab);
        textTabHome.setTextColor(Color.parseColor("#FFFFFF"));

        TextView textTabLive = (TextView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.textTab);
        textTabLive.setTextColor(Color.parseColor("#FFFFFF"));

        TextView textTabProgram = (TextView) tabLayout.getTabAt(2).getCustomView().findViewById(R.id.textTab);
        textTabProgram.setTextColor(Color.parseColor("#FFFFFF"));

        TextView textTabEpisode = (TextView) tabLayout.getTabAt(3).getCustomView().findViewById(R.id.textTab);
        textTabEpisode.setTextColor(Color.parseColor("#FFFFFF"));

        TextView textTabDonation = (TextView) tabLayout.getTabAt(4).getCustomView().findViewById(R.id.textTab);
        textTabDonation.setTextColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * Logs a Firebase SELECT_CONTENT event for the Shows tab, then highlights tab 2's icon and
     * label and sets the other four to their unselected style.
     */
    private void selectProgramTab() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Show Tab Selected");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Show Tab Selected");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Show Tab Selected");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        ImageView tabHomeImageView = (ImageView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.imageTab);
        tabHomeImageView.setImageResource(R.drawable.ic_home);

        ImageView tabLiveImageView = (ImageView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.imageTab);
        tabLiveImageView.setImageResource(R.drawable.ic_live);

        ImageView tabProgramImageView = (ImageView) tabLayout.getTabAt(2).getCustomView().findViewById(R.id.imageTab);
        tabProgramImageView.setImageResource(R.drawable.ic_program_selected);

        ImageView tabEpisodeImageView = (ImageView) tabLayout.getTabAt(3).getCustomView().findViewById(R.id.imageTab);
        tabEpisodeImageView.setImageResource(R.drawable.ic_episode);

        ImageView tabDonateImageView = (ImageView) tabLayout.getTabAt(4).getCustomView().findViewById(R.id.imageTab);
        tabDonateImageView.setImageResource(R.drawable.ic_donate);

        TextView textTabHome = (TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.textTab);
        textTabHome.setTextColor(Color.parseColor("#FFFFFF"));

        TextView textTabLive = (TextView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.textTab);
        textTabLive.setTextColor(Color.parseColor("#FFFFFF"));

        TextView textTabProgram = (TextView) tabLayout.getTabAt(2).getCustomView().findViewById(R.id.textTab);
        textTabProgram.setTextColor(Color.parseColor("#FFB700"));

        TextView textTabEpisode = (TextView) tabLayout.getTabAt(3).getCustomView().findViewById(R.id.textTab);
        textTabEpisode.setTextColor(Color.parseColor("#FFFFFF"));

        TextView textTabDonation = (TextView) tabLayout.getTabAt(4).getCustomView().findViewById(R.id.textTab);
        textTabDonation.setTextColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * Same as selectProgramTab, but logs and highlights the Episode tab at index 3.
     */
    private void selectEpisodeTab() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Episode Tab Selected");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Episode Tab Selected");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Episode Tab Selected");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        ImageView tabHomeImageView = (ImageView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.imageTab);
        tabHomeImageView.setImageResource(R.drawable.ic_home);

        ImageView tabLiveImageView = (ImageView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.imageTab);
        tabLiveImageView.setImageResource(R.drawable.ic_live);

        ImageView tabProgramImageView = (ImageView) tabLayout.getTabAt(2).getCustomView().findViewById(R.id.imageTab);
        tabProgramImageView.setImageResource(R.drawable.ic_program);

        ImageView tabEpisodeImageView = (ImageView) tabLayout.getTabAt(3).getCustomView().findViewById(R.id.imageTab);
        tabEpisodeImageView.setImageResource(R.drawable.ic_episode_selected);

        ImageView tabDonateImageView = (ImageView) tabLayout.getTabAt(4).getCustomView().findViewById(R.id.imageTab);
        tabDonateImageView.setImageResource(R.drawable.ic_donate);

        TextView textTabHome = (TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.textTab);
        textTabHome.setTextColor(Color.parseColor("#FFFFFF"));

        TextView textTabLive = (TextView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.textTab);
        textTabLive.setTextColor(Color.parseColor("#FFFFFF"));

        TextView textTabProgram = (TextView) tabLayout.getTabAt(2).getCustomView().findViewById(R.id.textTab);
        textTabProgram.setTextColor(Color.parseColor("#FFFFFF"));

        TextView textTabEpisode = (TextView) tabLayout.getTabAt(3).getCustomView().findViewById(R.id.textTab);
        textTabEpisode.setTextColor(Color.parseColor("#FFB700"));

        TextView textTabDonation = (TextView) tabLayout.getTabAt(4).getCustomView().findViewById(R.id.textTab);
        textTabDonation.setTextColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * Same as selectProgramTab, but logs and highlights the Live tab at index 1.
     */
    private void selectLiveTab() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Live Tab Selected");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Live Tab Selected");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Live Tab Selected");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        ImageView tabHomeImageView = (ImageView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.imageTab);
        tabHomeImageView.setImageResource(R.drawable.ic_home);

        ImageView tabLiveImageView = (ImageView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.imageTab);
        tabLiveImageView.setImageResource(R.drawable.ic_live_selected);

        ImageView tabProgramImageView = (ImageView) tabLayout.getTabAt(2).getCustomView().findViewById(R.id.imageTab);
        tabProgramImageView.setImageResource(R.drawable.ic_program);

        ImageView tabEpisodeImageView = (ImageView) tabLayout.getTabAt(3).getCustomView().findViewById(R.id.imageTab);
        tabEpisodeImageView.setImageResource(R.drawable.ic_episode);

        ImageView tabDonateImageView = (ImageView) tabLayout.getTabAt(4).getCustomView().findViewById(R.id.imageTab);
        tabDonateImageView.setImageResource(R.drawable.ic_donate);

        TextView textTabHome = (TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.textTab);
        textTabHome.setTextColor(Color.parseColor("#FFFFFF"));

        TextView textTabLive = (TextView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.textTab);
        textTabLive.setTextColor(Color.parseColor("#FFB700"));

        TextView textTabProgram = (TextView) tabLayout.getTabAt(2).getCustomView().findViewById(R.id.textTab);
        textTabProgram.setTextColor(Color.parseColor("#FFFFFF"));

        TextView textTabEpisode = (TextView) tabLayout.getTabAt(3).getCustomView().findViewById(R.id.textTab);
        textTabEpisode.setTextColor(Color.parseColor("#FFFFFF"));

        TextView textTabDonation = (TextView) tabLayout.getTabAt(4).getCustomView().findViewById(R.id.textTab);
        textTabDonation.setTextColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * Same as selectProgramTab, but logs and highlights Home at index 0. startNormal and the Home
     * tab handlers call it; it changes only the styling, never the selected index.
     */
    private void selectHomeTab() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Home Tab Selected");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Home Tab Selected");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Home Tab Selected");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        ImageView tabHomeImageView = (ImageView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.imageTab);
        tabHomeImageView.setImageResource(R.drawable.ic_home_selected);

        TextView textTabHome = (TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.textTab);
        textTabHome.setTextColor(Color.parseColor("#FFB700"));

        ImageView tabLiveImageView = (ImageView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.imageTab);
        tabLiveImageView.setImageResource(R.drawable.ic_live);

        TextView textTabLive = (TextView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.textTab);
        textTabLive.setTextColor(Color.parseColor("#FFFFFF"));

        ImageView tabProgramImageView = (ImageView) tabLayout.getTabAt(2).getCustomView().findViewById(R.id.imageTab);
        tabProgramImageView.setImageResource(R.drawable.ic_program);

        TextView textTabProgram = (TextView) tabLayout.getTabAt(2).getCustomView().findViewById(R.id.textTab);
        textTabProgram.setTextColor(Color.parseColor("#FFFFFF"));

        ImageView tabEpisodeImageView = (ImageView) tabLayout.getTabAt(3).getCustomView().findViewById(R.id.imageTab);
        tabEpisodeImageView.setImageResource(R.drawable.ic_episode);

        TextView textTabEpisode = (TextView) tabLayout.getTabAt(3).getCustomView().findViewById(R.id.textTab);
        textTabEpisode.setTextColor(Color.parseColor("#FFFFFF"));

        ImageView tabDonateImageView = (ImageView) tabLayout.getTabAt(4).getCustomView().findViewById(R.id.imageTab);
        tabDonateImageView.setImageResource(R.drawable.ic_donate);

        TextView textTabDonation = (TextView) tabLayout.getTabAt(4).getCustomView().findViewById(R.id.textTab);
        textTabDonation.setTextColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * Same as selectProgramTab, but logs and highlights the Donate tab at index 4.
     */
    private void selectDonateTab() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Donate Tab Selected");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Donate Tab Selected");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Donate Tab Selected");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        ImageView tabHomeImageView = (ImageView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.imageTab);
        tabHomeImageView.setImageResource(R.drawable.ic_home);

        ImageView tabLiveImageView = (ImageView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.imageTab);
        tabLiveImageView.setImageResource(R.drawable.ic_live);

        ImageView tabProgramImageView = (ImageView) tabLayout.getTabAt(2).getCustomView().findViewById(R.id.imageTab);
        tabProgramImageView.setImageResource(R.drawable.ic_program);

        ImageView tabEpisodeImageView = (ImageView) tabLayout.getTabAt(3).getCustomView().findViewById(R.id.imageTab);
        tabEpisodeImageView.setImageResource(R.drawable.ic_episode);

        ImageView tabDonateImageView = (ImageView) tabLayout.getTabAt(4).getCustomView().findViewById(R.id.imageTab);
        tabDonateImageView.setImageResource(R.drawable.ic_donate_selected);

        TextView textTabHome = (TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.textTab);
        textTabHome.setTextColor(Color.parseColor("#FFFFFF"));

        TextView textTabLive = (TextView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.textTab);
        textTabLive.setTextColor(Color.parseColor("#FFFFFF"));

        TextView textTabProgram = (TextView) tabLayout.getTabAt(2).getCustomView().findViewById(R.id.textTab);
        textTabProgram.setTextColor(Color.parseColor("#FFFFFF"));

        TextView textTabEpisode = (TextView) tabLayout.getTabAt(3).getCustomView().findViewById(R.id.textTab);
        textTabEpisode.setTextColor(Color.parseColor("#FFFFFF"));

        TextView textTabDonation = (TextView) tabLayout.getTabAt(4).getCustomView().findViewById(R.id.textTab);
        textTabDonation.setTextColor(Color.parseColor("#FFB700"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is told after the activity's own teardown.
        mRootPresenter.onDestroy();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    protected void onResume() {
        // Hides the keyboard each time the activity comes back, as onCreate does at start.
        hideKeyboard();
        super.onResume();
    }

    private void hideKeyboard() {
        // Uses the focused view's window token, or a new View when nothing has focus, so a View is
        // always available for the call. A missing InputMethodManager skips the call.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = this.getCurrentFocus();
        if (view == null) {
            view = new View(this);
        }
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * With isShow true and a navigation bar present, the tab bar's bottom padding becomes
     * navigationHeight, for example 126 px; otherwise the padding is reset to 0. Null checks guard
     * calls made before binding.
     */
    public void controlTabLayoutPadding(boolean isShow) {
        if (isShow) {
            if (hasNavBar(getResources())) {
                if (tabRelative != null) {
                    tabRelative.setPadding(0, 0, 0, navigationHeight);
                }
            } else {
                if (tabRelative != null) {
                    tabRelative.setPadding(0, 0, 0, 0);
                }
            }
        } else {
            if (tabRelative != null) {
                tabRelative.setPadding(0, 0, 0, 0);
            }
        }
    }

    /**
     * Reads the platform's config_showNavigationBar boolean by name. It returns false when that
     * resource doesn't exist, since getIdentifier then gives 0.
     */
    public boolean hasNavBar(Resources resources) {
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    @Override
    public void searchItemClick(int position, String id, String type) {
    }

    @Override
    public Context getContext() {
        return this;
    }
}
