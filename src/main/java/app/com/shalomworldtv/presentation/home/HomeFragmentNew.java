/*
 * Builds the home screen: a banner slider, a row of live thumbnails, rows of featured shows,
 * trending shows and latest episodes, and a special-event card with a countdown. onCreateView sets
 * up the host RootActivity's toolbar, gives each horizontal list an empty adapter, hides the
 * content behind a Lottie loader and, when the network is up, asks the presenter for slider,
 * live-thumb and home-content data. Each success or error callback fills its section and sets one
 * of the flags isSlider, isThumb and isHome; the callback that completes the set posts a 2000 ms
 * delayed swap from the loader to the content. Clicks are passed to RootActivity navigation
 * methods, or switch the screen to the no-internet layout when offline. The countdown runs on a
 * Handler that re-posts itself every second until the view is destroyed.
 */
package app.com.shalomworldtv.presentation.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.customviews.CustomImageSlider;
import app.com.shalomworldtv.customviews.CustomNestedScrollView;
import app.com.shalomworldtv.data.Episode;
import app.com.shalomworldtv.data.Event;
import app.com.shalomworldtv.data.HomeContentResponseModel;
import app.com.shalomworldtv.data.HomeSliderImagesModel;
import app.com.shalomworldtv.data.HomeSliderResponseModel;
import app.com.shalomworldtv.data.LiveVideoThumbBaseResponse;
import app.com.shalomworldtv.data.LiveVideoThumbData;
import app.com.shalomworldtv.data.Shows;
import app.com.shalomworldtv.data.SpecialEvent;
import app.com.shalomworldtv.presentation.root.RootActivity;
import app.com.shalomworldtv.utilities.AppUtilities;
import app.com.shalomworldtv.utilities.NetworkUtils;
import app.com.shalomworldtv.utilities.RecyclerviewItemClickListener;
import app.com.shalomworldtv.utilities.SharedPrefsUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the presenter's view, as the click target for the list adapters, and as the click
 * handler for the try-again text and the event image.
 */
public class HomeFragmentNew extends Fragment implements HomeNewContract.View, RecyclerviewItemClickListener, View.OnClickListener {
    /**
     * Bundle keys that newInstance writes and onCreate reads.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Filled from the arguments in onCreate when they are present; no other shown code reads them.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Slider pages, cleared and rebuilt on each slider response so that entry i matches the i-th
     * image of the latest response.
     */
    ArrayList<SlideModel> slideModels = new ArrayList<>();
    @BindView(R.id.custom_image_slider)
    CustomImageSlider customImageSlider;

    @BindView(R.id.trending_now_recyclerview)
    public RecyclerView trendingNowRecyclerview;
    @BindView(R.id.featured_shows_recyclerview)
    public RecyclerView featuredShowsRecyclerview;
    @BindView(R.id.live_thumb_image_recyclerview)
    public RecyclerView liveThumbImageRecyclerview;
    @BindView(R.id.latest_episodes_recyclerview)
    public RecyclerView latestEpisodesRecyclerview;

    @BindView(R.id.layout_no_internet)
    ConstraintLayout constraintNoInternet;
    @BindView(R.id.layout_parent)
    RelativeLayout relativeMain;
    /**
     * The handler and runnable together drive the event countdown. startTimer replaces them and
     * onDestroyView removes the pending callback, so at most one countdown tick is queued at a
     * time.
     */
    private Handler handler;
    private Runnable runnable;
    /**
     * Created in onCreateView and told to stop in onDestroyView; its callbacks arrive in the
     * on…Response and on…Error methods below.
     */
    private HomeNewPresenter homeNewPresenter;
    /**
     * Reassigned once per list in onCreateView, so each RecyclerView still gets its own
     * LinearLayoutManager instance.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Falls back to "us" until onCreateView reads the stored region preference.
     */
    private String selectedRegion = "us";

    /**
     * Each adapter starts over an empty list and is replaced by a new adapter over a new list when
     * data arrives, instead of being notified of changes.
     */
    private HomeLiveThumbAdapter homeLiveThumbAdapter;
    private HomeContentAdapter homeContentTrendingNowAdapter;
    private HomeContentAdapter homeContentFeaturedShowsAdapter;
    private HomeEpisodesAdapter homeEpisodesAdapter;
    private List<LiveVideoThumbData> liveVideoThumbData = new ArrayList<>();
    private List<SpecialEvent> specialEvents =  new ArrayList<>();
    private List<Shows> featuredShowsData = new ArrayList<>();
    private List<Shows> trendingNowData = new ArrayList<>();
    private List<Episode> latestEpisodes = new ArrayList<>();

    @BindView(R.id.txtDay)
    public TextView txtDay;
    @BindView(R.id.txtHour)
    public TextView txtHour;
    @BindView(R.id.txtMinute)
    public TextView txtMinute;
    @BindView(R.id.txtSecond)
    public TextView txtSecond;
    @BindView(R.id.text_started)
    public TextView txtStarted;
    @BindView(R.id.layout_timer)
    public LinearLayout layoutTimer;
    @BindView(R.id.image_event)
    public ImageView imageEvent;
    @BindView(R.id.text_event_title)
    public TextView textEventTitle;
    @BindView(R.id.text_try_again)
    public TextView textTryAgain;
    @BindView(R.id.text_trending_now)
    public TextView textTrendingNow;
    @BindView(R.id.text_featured_shows)
    public TextView textFeatureShows;
    @BindView(R.id.text_latest_episodes)
    public TextView textLatestEpisodes;
    @BindView(R.id.text_watch_live)
    public TextView textWatchLive;
    @BindView(R.id.layout_scroll)
    public CustomNestedScrollView nestedScrollViewMain;
    @BindView(R.id.image_yellow_dot)
    public ImageView imageViewYellowDot;
    @BindView(R.id.video_progress)
    public LottieAnimationView lottieAnimationView;
    @BindView(R.id.parent_layout)
    public ConstraintLayout constraintLayoutParent;
    /**
     * URL of the first special event, set in onHomeContentResponse and passed to RootActivity when
     * the event image is tapped.
     */
    private String eventUrl;

    //flags to show progress bar
    private boolean isSlider = false;
    /**
     * The loader is hidden only after all three flags are true. A request that fails while the
     * device is offline never sets its flag, so in that case the loader stays up.
     */
    private boolean isThumb = false;
    private boolean isHome = false;

    public HomeFragmentNew() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the argument Bundle so they survive fragment re-creation and can be
     * read back in onCreate.
     */
    public static HomeFragmentNew newInstance(String param1, String param2) {
        HomeFragmentNew fragment = new HomeFragmentNew();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the empty constructor rather than
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_fragment_new, container, false);
        // Binds every @BindView field to the inflated view; the fields are used below, so this
        // binding must happen first.
        ButterKnife.bind(this, view);
        if (getActivity() != null) {
            // Lets the window draw past the system bars, and asks RootActivity to adjust the tab
            // layout padding to match.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            ((RootActivity) getActivity()).controlTabLayoutPadding(true);
        }
        // Resets the shared RootActivity chrome for the home screen: only the main toolbar and the
        // nav images stay visible, the shade view starts fully transparent, and the drawer is
        // unlocked.
        if (getActivity() != null) {
            ((RootActivity)getActivity()).toolbarLayout.setVisibility(View.VISIBLE);
            ((RootActivity)getActivity()).topToolbarLayout.setVisibility(View.GONE);
            ((RootActivity)getActivity()).topToolbarLayoutWhite.setVisibility(View.GONE);
            ((RootActivity) getActivity()).toolbarShareImage.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topToolbarShareImage.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topToolbarShareImageWhite.setVisibility(View.GONE);
            ((RootActivity) getActivity()).navBackImage.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topNavBackImage.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topNavBackImageWhite.setVisibility(View.GONE);
            ((RootActivity)getActivity()).mImageNav.setVisibility(View.VISIBLE);
            ((RootActivity)getActivity()).mTopImageNav.setVisibility(View.VISIBLE);
            ((RootActivity)getActivity()).mTopImageNavWhite.setVisibility(View.GONE);
            ((RootActivity)getActivity()).toolbarTitle.setVisibility(View.GONE);
            ((RootActivity)getActivity()).topToolbarTitle.setVisibility(View.GONE);
            ((RootActivity)getActivity()).topToolbarTitleWhite.setVisibility(View.GONE);
            ((RootActivity)getActivity()).toolbarBlackShade.setVisibility(View.GONE);
            ((RootActivity)getActivity()).view.setVisibility(View.VISIBLE);
            ((RootActivity)getActivity()).view.setAlpha(0.0f);
            ((RootActivity)getActivity()).toolbarTitle.setText("");
            ((RootActivity)getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            ((RootActivity)getActivity()).topToolbarLogo.setVisibility(View.GONE);
            // Region used for the slider and home-content requests; the default is "us" when no
            // preference is stored.
            selectedRegion = SharedPrefsUtils.getStringPreference(getActivity(), AppUtilities.SELECTED_REGION, "us");
        }
        // Starts in the online layout; the network check further down may switch to the
        // no-internet layout.
        relativeMain.setVisibility(View.VISIBLE);
        constraintNoInternet.setVisibility(View.GONE);
        textTryAgain.setOnClickListener(this);
        imageEvent.setOnClickListener(this);
        // Once the page has scrolled more than 550 px, the toolbar's black shade is shown and the
        // overlay view is set to 0.8 alpha; at 550 px or less, both go back to hidden and
        // transparent. For example, scrollY 600 darkens the toolbar, and scrolling back to 500
        // clears it.
        nestedScrollViewMain.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scroll events can arrive while the fragment is detached, and then the activity
                // cast would fail.
                if(getActivity() != null) {
                    if (scrollY > 550) {
                        ((RootActivity) getActivity()).toolbarBlackShade.setVisibility(View.VISIBLE);
                        ((RootActivity) getActivity()).view.setAlpha(0.8f);
                    } else {
                        ((RootActivity) getActivity()).toolbarBlackShade.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).view.setAlpha(0.0f);
                    }
                }
            }
        });
        // liveVideoThumbData is still empty here, so the row shows nothing until onLiveVideoThumb
        // installs a new adapter.
        homeLiveThumbAdapter = new HomeLiveThumbAdapter(liveVideoThumbData, this, getActivity());
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        // setHasFixedSize lets the RecyclerView skip relayout of its own bounds when items change,
        // because the row's size comes from the layout.
        liveThumbImageRecyclerview.setHasFixedSize(true);
        liveThumbImageRecyclerview.setLayoutManager(layoutManager);
        liveThumbImageRecyclerview.setItemAnimator(new DefaultItemAnimator());
        liveThumbImageRecyclerview.setAdapter(homeLiveThumbAdapter);
        // Turned off so this horizontal row does not join nested scrolling with the enclosing
        // CustomNestedScrollView. The same setup is repeated for each of the three lists below.
        ViewCompat.setNestedScrollingEnabled(liveThumbImageRecyclerview,false);

        homeContentFeaturedShowsAdapter = new HomeContentAdapter(featuredShowsData, this, getActivity());
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        featuredShowsRecyclerview.setHasFixedSize(true);
        featuredShowsRecyclerview.setLayoutManager(layoutManager);
        featuredShowsRecyclerview.setItemAnimator(new DefaultItemAnimator());
        featuredShowsRecyclerview.setAdapter(homeContentFeaturedShowsAdapter);
        ViewCompat.setNestedScrollingEnabled(featuredShowsRecyclerview,false);

        homeContentTrendingNowAdapter = new HomeContentAdapter(trendingNowData, this, getActivity());
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        trendingNowRecyclerview.setHasFixedSize(true);
        trendingNowRecyclerview.setLayoutManager(layoutManager);
        trendingNowRecyclerview.setItemAnimator(new DefaultItemAnimator());
        trendingNowRecyclerview.setAdapter(homeContentTrendingNowAdapter);
        ViewCompat.setNestedScrollingEnabled(trendingNowRecyclerview,false);

        homeEpisodesAdapter = new HomeEpisodesAdapter(latestEpisodes, this, getActivity());
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        latestEpisodesRecyclerview.setHasFixedSize(true);
        latestEpisodesRecyclerview.setLayoutManager(layoutManager);
        latestEpisodesRecyclerview.setItemAnimator(new DefaultItemAnimator());
        latestEpisodesRecyclerview.setAdapter(homeEpisodesAdapter);
        ViewCompat.setNestedScrollingEnabled(latestEpisodesRecyclerview,false);

        // The presenter receives this fragment as its view and a new interactor for data access.
        homeNewPresenter = new HomeNewPresenter(this, new HomeNewInteractor());

        // The loader covers the content until the last of the three requests reports back.
        lottieAnimationView.setVisibility(View.VISIBLE);
        constraintLayoutParent.setVisibility(View.GONE);

        if(getActivity() != null) {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                // The three requests run in this order. The live-thumb request reads the region
                // preference with an empty default, so when no region is stored it gets "" while
                // the other two get "us".
                homeNewPresenter.loadHomeSliderImages(selectedRegion);
                homeNewPresenter.getLiveVideoThumb(SharedPrefsUtils.getStringPreference(getContext(), AppUtilities.SELECTED_REGION, ""));
                homeNewPresenter.getHomeContent(selectedRegion);
                relativeMain.setVisibility(View.VISIBLE);
                constraintNoInternet.setVisibility(View.GONE);
            } else {
                // Offline at startup: no request is sent, so the flags stay false and the loader
                // is not dismissed. Instead, the no-internet layout replaces the page, the toolbar
                // and tabs are hidden, and the drawer is locked closed.
                relativeMain.setVisibility(View.GONE);
                constraintNoInternet.setVisibility(View.VISIBLE);
                ((RootActivity) getActivity()).toolbarLayout.setVisibility(View.GONE);
                ((RootActivity) getActivity()).tabLayout.setVisibility(View.GONE);
                ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
            // versions skip the request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Only asks when the permission is not yet granted; the launcher's result callback
                // does nothing with the answer.
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    // Request the permission to post notifications
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                }
            }
        }

        // Returns the inflated, bound view while the three requests may still be pending.
        return view;
    }

    /**
     * Fills the slider from the response and sets isSlider even when the response is null or has
     * no images, so the loader can still be dismissed.
     */
    @Override
    public void onSliderResponse(HomeSliderResponseModel homeSliderResponseModel) {
        if (homeSliderResponseModel != null) {
            if (homeSliderResponseModel.getImgUrl() != null) {
                if (homeSliderResponseModel.getImgUrl().size() > 0) {
                    // A local list of the image models, built at the same indexes as slideModels,
                    // so a slider position maps straight to its link.
                    List<HomeSliderImagesModel> homeSliderImagesModels = new ArrayList<>();
                    slideModels.clear();
                    for (int i = 0; i < homeSliderResponseModel.getImgUrl().size(); i++) {
                        // The list was just cleared, so adding at index i simply appends in
                        // response order.
                        slideModels.add(i, new SlideModel(homeSliderResponseModel.getImgUrl().get(i).getImg(), ScaleTypes.CENTER_INSIDE));
                        homeSliderImagesModels.add(homeSliderResponseModel.getImgUrl().get(i));
                    }
                    customImageSlider.setImageList(slideModels);
                    // The listener captures this response's homeSliderImagesModels, so each new
                    // response brings its own listener and list.
                    customImageSlider.setItemClickListener(new ItemClickListener() {
                        @Override
                        public void onItemSelected(int position) {
                            if(homeSliderImagesModels!=null && homeSliderImagesModels.size()>0 && getActivity() != null){
                                // Guards against a position beyond the captured list.
                                if(position < homeSliderImagesModels.size()){
                                    HomeSliderImagesModel homeSliderImagesModel = homeSliderImagesModels.get(position);
                                    String slug = homeSliderImagesModel.getLink();
                                    // Keeps the text after the last slash. For example,
                                    // "…/show/my-show" gives "my-show", while a link ending in "/"
                                    // gives "" and the tap is ignored.
                                    slug = slug.substring(slug.lastIndexOf("/") + 1);
                                    if(!slug.equals("")){
                                        // The path decides the target: "/show/" opens a program
                                        // and "/episode/" opens an episode. Any other link does
                                        // nothing.
                                        if(homeSliderImagesModel.getLink().contains("/show/")){
                                            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                                                ((RootActivity)getActivity()).selectProgramFromHome(slug);
                                            } else {
                                                // Offline during a tap: the same no-internet switch
                                                // used throughout this class is applied instead of
                                                // navigating.
                                                relativeMain.setVisibility(View.GONE);
                                                constraintNoInternet.setVisibility(View.VISIBLE);
                                                ((RootActivity) getActivity()).toolbarLayout.setVisibility(View.GONE);
                                                ((RootActivity) getActivity()).tabLayout.setVisibility(View.GONE);
                                                ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                                            }
                                        } else if(homeSliderImagesModel.getLink().contains("/episode/")){
                                            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                                                ((RootActivity)getActivity()).selectEpisodeFromHome(slug);
                                            } else {
                                                relativeMain.setVisibility(View.GONE);
                                                constraintNoInternet.setVisibility(View.VISIBLE);
                                                ((RootActivity) getActivity()).toolbarLayout.setVisibility(View.GONE);
                                                ((RootActivity) getActivity()).tabLayout.setVisibility(View.GONE);
                                                ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            }
        }
        // Marks the slider as done whatever the response contained, then checks whether it
        // completes the set.
        isSlider = true;
        if(isThumb && isHome) {
            // A new Handler each time. The swap is delayed 2000 ms, and this runnable is not
            // removed in onDestroyView.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                   lottieAnimationView.setVisibility(View.GONE);
                    constraintLayoutParent.setVisibility(View.VISIBLE);
                }
            }, 2000);
        }
    }

    /**
     * A failure while online still counts as done and keeps the page visible. A failure while
     * offline switches to the no-internet layout and leaves isSlider false.
     */
    @Override
    public void onSliderError(String errorMsg) {
        if(getActivity() != null) {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                isSlider = true;
                if(isThumb && isHome) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lottieAnimationView.setVisibility(View.GONE);
                            constraintLayoutParent.setVisibility(View.VISIBLE);
                        }
                    }, 2000);
                }
                relativeMain.setVisibility(View.VISIBLE);
                constraintNoInternet.setVisibility(View.GONE);
            } else {
                relativeMain.setVisibility(View.GONE);
                constraintNoInternet.setVisibility(View.VISIBLE);
                ((RootActivity) getActivity()).toolbarLayout.setVisibility(View.GONE);
                ((RootActivity) getActivity()).tabLayout.setVisibility(View.GONE);
                ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        }
    }

    /**
     * Only a response with status "success" and non-null data replaces the thumbnails. isThumb is
     * set in every case.
     */
    @Override
    public void onLiveVideoThumb(LiveVideoThumbBaseResponse liveVideoThumbBaseResponse) {
        if (liveVideoThumbBaseResponse != null) {
            if (liveVideoThumbBaseResponse.getStatus().equals("success")) {
                if (liveVideoThumbBaseResponse.getData() != null) {
                    if(getActivity() != null) {
                        // A fresh list and adapter replace the previous ones, so no earlier item
                        // remains.
                        liveVideoThumbData = new ArrayList<>();
                        liveVideoThumbData.addAll(liveVideoThumbBaseResponse.getData());
                        homeLiveThumbAdapter = new HomeLiveThumbAdapter(liveVideoThumbData, this, getActivity());
                        liveThumbImageRecyclerview.setAdapter(homeLiveThumbAdapter);
                    }
                }
            }
        }
        isThumb = true;
        if(isSlider && isHome) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    lottieAnimationView.setVisibility(View.GONE);
                    constraintLayoutParent.setVisibility(View.VISIBLE);
                }
            }, 2000);
        }
    }

    /**
     * Follows the same online and offline split as onSliderError, but for the live-thumb flag.
     */
    @Override
    public void onLiveVideoThumbResponseError(String errorMsg) {
        if(getActivity() != null) {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                isThumb = true;
                if(isSlider && isHome) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lottieAnimationView.setVisibility(View.GONE);
                            constraintLayoutParent.setVisibility(View.VISIBLE);
                        }
                    }, 2000);
                }
                relativeMain.setVisibility(View.VISIBLE);
                constraintNoInternet.setVisibility(View.GONE);
            } else {
                relativeMain.setVisibility(View.GONE);
                constraintNoInternet.setVisibility(View.VISIBLE);
                ((RootActivity) getActivity()).toolbarLayout.setVisibility(View.GONE);
                ((RootActivity) getActivity()).tabLayout.setVisibility(View.GONE);
                ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        }
    }

    /**
     * Fills up to three show/episode rows and the special-event card. A missing section hides only
     * its header text, and the list keeps whatever adapter it had.
     */
    @Override
    public void onHomeContentResponse(HomeContentResponseModel homeContentResponseModel) {
        if (homeContentResponseModel != null) {
            if (homeContentResponseModel.getStatus().equals("success")) {
                // Each row is replaced only when its wrapper, its inner list and the activity are
                // all present. The same check repeats for the trending and latest-episode rows.
                if ((homeContentResponseModel.getFeaturedShows() != null) && (getActivity() != null)
                        && (homeContentResponseModel.getFeaturedShows().getShows() != null)) {
                    featuredShowsData = new ArrayList<>();
                    featuredShowsData.addAll(homeContentResponseModel.getFeaturedShows().getShows());
                    homeContentFeaturedShowsAdapter = new HomeContentAdapter(featuredShowsData, this, getActivity());
                    featuredShowsRecyclerview.setAdapter(homeContentFeaturedShowsAdapter);
                }
                else {
                    textFeatureShows.setVisibility(View.GONE);
                }
                if ((homeContentResponseModel.getTrendingNow() != null) && (getActivity() != null)
                        && (homeContentResponseModel.getTrendingNow().getShows() != null)) {
                    trendingNowData = new ArrayList<>();
                    trendingNowData.addAll(homeContentResponseModel.getTrendingNow().getShows());
                    homeContentTrendingNowAdapter = new HomeContentAdapter(trendingNowData, this, getActivity());
                    trendingNowRecyclerview.setAdapter(homeContentTrendingNowAdapter);
                }
                else {
                    textTrendingNow.setVisibility(View.GONE);
                }
                if ((homeContentResponseModel.getLatestEpisodes() != null) && (getActivity() != null)
                        && (homeContentResponseModel.getLatestEpisodes().getEpisode() != null)) {
                    latestEpisodes = new ArrayList<>();
                    latestEpisodes.addAll(homeContentResponseModel.getLatestEpisodes().getEpisode());
                    homeEpisodesAdapter = new HomeEpisodesAdapter(latestEpisodes, this, getActivity());
                    latestEpisodesRecyclerview.setAdapter(homeEpisodesAdapter);
                }
                else {
                    textLatestEpisodes.setVisibility(View.GONE);
                }
                // The card appears only when a special event exists with at least one entry; an
                // empty event list hides both the title and the image.
                if ((homeContentResponseModel.getSpecialEvent() != null) && (getActivity() != null)
                        && (homeContentResponseModel.getSpecialEvent().getEvent() != null)
                        && !homeContentResponseModel.getSpecialEvent().getEvent().isEmpty()) {
                    textEventTitle.setVisibility(View.VISIBLE);
                    imageEvent.setVisibility(View.VISIBLE);
                    specialEvents = new ArrayList<>();
                    // This list holds the single SpecialEvent object of the response; its events
                    // are read through getEvent().
                    specialEvents.add(homeContentResponseModel.getSpecialEvent());
                    // Only the first event of the special event is shown.
                    String startDate = specialEvents.get(0).getEvent().get(0).getStartTime();
                    // Stored for the click on imageEvent, which can only be tapped while this card
                    // is visible.
                    eventUrl = specialEvents.get(0).getEvent().get(0).getUrl();
                    // Each content response starts the countdown afresh.
                    startTimer(startDate);
                    textEventTitle.setText(specialEvents.get(0).getEvent().get(0).getTitle());
                    String imageUrl = specialEvents.get(0).getEvent().get(0).getImage();
                    // A null image URL leaves whatever imageEvent already shows.
                    if(imageUrl != null) {
                        Glide.with(getActivity()).load(imageUrl).into(imageEvent);
                    }
                } else {
                    textEventTitle.setVisibility(View.GONE);
                    imageEvent.setVisibility(View.GONE);
                }
            }
        }
        // Marks home content as done even when the response was null or not "success".
        isHome = true;
        if(isSlider && isThumb) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    lottieAnimationView.setVisibility(View.GONE);
                    constraintLayoutParent.setVisibility(View.VISIBLE);
                }
            }, 2000);
        }
    }

    /**
     * Starts a countdown to the event start time, re-posting itself every 1000 ms on the handler.
     * A countdown started before is stopped first, and the view's destruction stops it.
     */
    private void startTimer(String time) {
        // Removes the previous countdown's pending tick so two runnables never update the same
        // views.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        // The no-argument Handler binds to the calling thread's looper, so the countdown runs on
        // whichever thread delivered the content response.
        handler = new Handler();
        runnable = new Runnable() {
            public void run() {
            // The next tick is queued before any work, so it keeps firing every second even after
            // the event has started or a parse error was caught.
            handler.postDelayed(this, 1000);
            try {
                // Expects text like "2030-01-31 18:30:00". If parsing fails, the exception is
                // caught and printed, and the tick leaves the views unchanged.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("en"));
                Date finalDate = simpleDateFormat.parse(time);

                // The current device time. Once it is after the start time, the timer is swapped
                // for the started text and no numbers are computed.
                Date date = new Date();

                //Condition to check before start time happens
                if (date.after(finalDate)) {
                    layoutTimer.setVisibility(View.GONE);
                    txtStarted.setVisibility(View.VISIBLE);
                    return;
                } else {
                    layoutTimer.setVisibility(View.VISIBLE);
                    txtStarted.setVisibility(View.GONE);
                }

                //milliseconds

                long diff = finalDate.getTime() - date.getTime();

                // The days come from the total; hours, minutes and seconds are then taken from the
                // remainder after removing larger units. For example, diff 93,784,000 ms gives
                // days 1; subtracting 86,400,000 leaves 7,384,000, so hours is 2; subtracting
                // 7,200,000 leaves 184,000, so minutes is 3; subtracting 180,000 leaves 4,000, so
                // seconds is 4.
                long seconds = diff / 1000;
                long minutes = seconds / 60;
                long hours = minutes / 60;
                long days = hours / 24;

                // 24 * 60 * 60 * 1000 = 86,400,000 fits in an int, and multiplying by the long
                // days gives a long result.
                diff -= days * (24 * 60 * 60 * 1000);
                hours = diff / (60 * 60 * 1000);

                diff -= hours * (60 * 60 * 1000);
                minutes = diff / (60 * 1000);

                diff -= minutes * (60 * 1000);
                seconds = diff / 1000;

                // %02d pads to two digits, so 4 shows as "04", while a countdown of 100 days or
                // more shows three digits.
                txtDay.setText(""+String.format("%02d", days));
                txtHour.setText(""+String.format("%02d", hours));
                txtMinute.setText(""+String.format("%02d", minutes));
                txtSecond.setText(""+String.format("%02d", seconds));
            } catch (Exception e) {
                e.printStackTrace();
            }
            }
        };

        // The first update comes one second after startTimer, so the timer views keep their layout
        // state until then.
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Follows the same online and offline split as the other error callbacks, but for the
     * home-content flag.
     */
    @Override
    public void onHomeContentError(String errorMsg) {
        if(getActivity() != null) {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                isHome = true;
                if(isSlider && isThumb) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lottieAnimationView.setVisibility(View.GONE);
                            constraintLayoutParent.setVisibility(View.VISIBLE);
                        }
                    }, 2000);
                }
                relativeMain.setVisibility(View.VISIBLE);
                constraintNoInternet.setVisibility(View.GONE);
            } else {
                relativeMain.setVisibility(View.GONE);
                constraintNoInternet.setVisibility(View.VISIBLE);
                ((RootActivity) getActivity()).toolbarLayout.setVisibility(View.GONE);
                ((RootActivity) getActivity()).tabLayout.setVisibility(View.GONE);
                ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        }
    }

    /**
     * Left empty: in this class, the Lottie loader is driven by the response flags instead.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Opens the live view for the given url through RootActivity; the position and content
     * arguments are not used here.
     */
    @Override
    public void searchItemClick(int position, String content, String url) {
        if(getActivity() != null) {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                ((RootActivity)getActivity()).selectLiveFromHome(url);
                relativeMain.setVisibility(View.VISIBLE);
                constraintNoInternet.setVisibility(View.GONE);
            } else {
                relativeMain.setVisibility(View.GONE);
                constraintNoInternet.setVisibility(View.VISIBLE);
                ((RootActivity) getActivity()).toolbarLayout.setVisibility(View.GONE);
                ((RootActivity) getActivity()).tabLayout.setVisibility(View.GONE);
                ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        }
    }

    /**
     * itemType 0 means the object is a Shows and 1 means an Episode. Any other type is ignored,
     * and a mismatched object would fail the cast.
     */
    @Override
    public void itemClick(int itemType, Object object) {
        if(getActivity() != null) {
            if (itemType == 0) {
                Shows shows = (Shows) object;
                if (getActivity() != null && shows != null) {
                    // Programs open by their URL. Episodes open through selectEpisodeDetail with
                    // an empty second argument.
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        ((RootActivity)getActivity()).selectProgramFromHome(shows.getUrl());
                    } else {
                        relativeMain.setVisibility(View.GONE);
                        constraintNoInternet.setVisibility(View.VISIBLE);
                        ((RootActivity) getActivity()).toolbarLayout.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).tabLayout.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    }
                }
            } else if (itemType == 1) {
                Episode episode = (Episode) object;
                if (getActivity() != null && episode != null) {
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        ((RootActivity)getActivity()).selectEpisodeDetail(episode.getUrl(), "");
                    } else {
                        relativeMain.setVisibility(View.GONE);
                        constraintNoInternet.setVisibility(View.VISIBLE);
                        ((RootActivity) getActivity()).toolbarLayout.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).tabLayout.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    }
                }
            }
        }
    }

    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the fragment is created. The grant result is not acted on.
     */
    private ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                //Nothing required to specify inside this block
            });

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Try again restarts RootActivity and finishes the current one with no transition
        // animation, so the whole home screen loads afresh; if still offline, the no-internet
        // layout stays.
        if (id == R.id.text_try_again) {
                if(getActivity() != null) {
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        startActivity(new Intent(getActivity(), RootActivity.class));
                        getActivity().overridePendingTransition(0, 0);
                        getActivity().finish();
                    } else {
                        relativeMain.setVisibility(View.GONE);
                        constraintNoInternet.setVisibility(View.VISIBLE);
                        ((RootActivity) getActivity()).toolbarLayout.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).tabLayout.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    }
                }
        } else if (id == R.id.image_event) {
                // Opens the special event with the URL saved from the latest content response and
                // clears RootActivity's tabs.
                if(getActivity() != null) {
                    ((RootActivity) getActivity()).showSpecialEventFragment(eventUrl);
                    ((RootActivity) getActivity()).clearTabs();
                }
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the presenter and removes the pending countdown tick before the views are torn
        // down, so the runnable does not keep updating views that are gone.
        homeNewPresenter.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroyView();
    }
}
