/*
 * Shows a list of episodes, with a horizontal row of category headings above it and a region
 * dropdown. On start it restores the saved region and asks the presenter for the categories. The
 * first category's slug and the current region then drive the first episode load. Tapping a
 * heading or a region reloads with the new category or region. Each load arrives as a LiveData of
 * PagedList in onEpisodeListResponse, and the adapter's binding callback and the paging callbacks
 * switch the spinners and header. Whenever the network is down, the page is swapped for a
 * no-internet layout, the host's toolbar and tabs are hidden and its drawer is locked.
 */
package app.com.shalomworldtv.presentation.episodes;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.data.EpisodeListModel;
import app.com.shalomworldtv.data.EpisodeResponseBean;
import app.com.shalomworldtv.data.RegionModel;
import app.com.shalomworldtv.data.ShowsCategories;
import app.com.shalomworldtv.data.ShowsCategoriesResponseModel;
import app.com.shalomworldtv.interfaces.BindingStartedListener;
import app.com.shalomworldtv.presentation.root.RegionAdapter;
import app.com.shalomworldtv.presentation.root.RootActivity;
import app.com.shalomworldtv.utilities.AppUtilities;
import app.com.shalomworldtv.utilities.NetworkUtils;
import app.com.shalomworldtv.utilities.RecyclerviewItemClickListener;
import app.com.shalomworldtv.utilities.RegionSelectedListener;
import app.com.shalomworldtv.utilities.SharedPrefsUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own click, region, contract-view and list-item listener. itemClick expects a
 * ShowsCategories object from a heading tap. searchItemClick expects an episode slug in
 * subHeading.
 */
public class EpisodeFragmentNew extends Fragment implements View.OnClickListener, RegionSelectedListener,
        EpisodeContractNew.View, RecyclerviewItemClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Slug of the category being shown. It is null until the category response arrives, and every
     * loadEpisodeList call sends it.
     */
    String category;
    /**
     * Region code sent with every episode load. It comes from the saved preference and changes
     * when a region is picked.
     */
    String region = "";
    int page = 1;
    int perPage = 10;
    @BindView(R.id.recycler_view_headings)
    public RecyclerView recyclerViewHeadings;
    @BindView(R.id.recycler_view_episodes)
    public RecyclerView recyclerViewEpisodes;
    @BindView(R.id.video_progress)
    public LottieAnimationView lottieAnimationView;
    @BindView(R.id.video_progress_pagination)
    public LottieAnimationView lottieAnimationViewPagination;
    @BindView(R.id.header_layout)
    public RelativeLayout headerLayout;
    @BindView(R.id.region_selection_layout)
    public RelativeLayout region_selection_layout;
    EpisodePresenterNew presenter;
    EpisodeHeadingListAdapter episodeHeadingListAdapter;
    @BindView(R.id.img_flag)
    public ImageView img_flag;
    @BindView(R.id.txt_region)
    public TextView txt_region;
    @BindView(R.id.regionRecyclerView)
    public RecyclerView regionRecyclerView;
    EpisodeListsAdapter episodesListAdapter;
    @BindView(R.id.nested_scroll)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.top_img_nav)
    public ImageView imageViewNav;
    @BindView(R.id.top_img_search)
    public ImageView imageViewSearch;
    @BindView(R.id.test_no_results)
    TextView textViewNoResults;
    @BindView(R.id.layout_main)
    ConstraintLayout relativeMain;
    @BindView(R.id.layout_no_internet)
    ConstraintLayout constraintNoInternet;
    @BindView(R.id.text_try_again)
    public TextView textTryAgain;

    private RegionAdapter regionAdapter;
    private List<RegionModel> fullRegionList = new ArrayList<>();
    private List<RegionModel> tempRegionList = new ArrayList<>();
    /**
     * The LiveData being observed right now, kept so its observers can be removed when the next
     * load replaces it.
     */
    private LiveData<PagedList<EpisodeListModel>> episodeListData;
    /**
     * Region shown in the header. Its code is left out of the dropdown list.
     */
    private RegionModel selectedRegionModel;

    /**
     * This same list instance is given to the heading adapter, so it is refilled in place rather
     * than replaced.
     */
    List<ShowsCategories> episodeCategoryListModelList = new ArrayList<>();
    List<EpisodeListModel> episodeListModelList = new ArrayList<>();
    private LinearLayoutManager layoutManager;

    private String mParam1;
    private String mParam2;

    public EpisodeFragmentNew() {
        // Required empty public constructor
    }

    /**
     * Puts only the two param keys into the arguments. onCreate reads them back, along with any
     * "url" key the caller placed in the bundle.
     */
    public static EpisodeFragmentNew newInstance(String param1, String param2) {
        EpisodeFragmentNew fragment = new EpisodeFragmentNew();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is cast to RootActivity here and throughout, so this fragment must be hosted by
        // RootActivity. Clearing FLAG_LAYOUT_NO_LIMITS keeps the layout inside the system bars.
        if(getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            ((RootActivity) getActivity()).controlTabLayoutPadding(false);
            if (((RootActivity) getActivity()).toolbarBlackShade != null) {
                ((RootActivity) getActivity()).toolbarBlackShade.setVisibility(View.GONE);
            }
            if (((RootActivity) getActivity()).view != null) {
                ((RootActivity) getActivity()).view.setVisibility(View.GONE);
            }
        }
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            // An episode handed in as "url" (the Home slider's slug) opens as a tap in the list does.
            if (!getArguments().getString("url", "").equals("")) {
                ((RootActivity) getActivity()).selectEpisodeDetail(getArguments().getString("url"), "");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_episode_fragment_new, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the @BindView fields. No view field may be touched before this line.
        ButterKnife.bind(this, view);
        // Hides every title, share and back view of the host's toolbars and leaves only its nav
        // image. This fragment draws its own nav and search icons, and those forward to the host.
        if(getActivity() != null) {
            ((RootActivity) getActivity()).toolbarBlackShade.setVisibility(View.GONE);
            ((RootActivity) getActivity()).view.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.GONE);
            ((RootActivity) getActivity()).toolbarLayout.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topToolbarLayoutWhite.setVisibility(View.GONE);
            ((RootActivity) getActivity()).toolbarShareImage.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topToolbarShareImage.setVisibility(View.GONE);
            ((RootActivity) getActivity()).toolbarTitle.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topToolbarTitle.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topNavBackImage.setVisibility(View.GONE);
            ((RootActivity) getActivity()).mTopImageNav.setVisibility(View.VISIBLE);
        }
        relativeMain.setVisibility(View.VISIBLE);
        constraintNoInternet.setVisibility(View.GONE);
        textTryAgain.setOnClickListener(this);

        imageViewNav.setOnClickListener(this);
        imageViewSearch.setOnClickListener(this);

        //all region list, filled afresh when the view is made again
        fullRegionList.clear();
        tempRegionList.clear();
        fullRegionList.add(new RegionModel("", "All Region", 5, R.drawable.ic_location_white));
        fullRegionList.add(new RegionModel("us", "USA", 0, R.drawable.ic_usa_flag));
        fullRegionList.add(new RegionModel("eu", "UK", 1, R.drawable.ic_uk_flag));
        fullRegionList.add(new RegionModel("ca", "Canada", 2, R.drawable.ic_canada_flag));
        fullRegionList.add(new RegionModel("au", "Australia", 3, R.drawable.ic_australia_flag));
        // Example of the rebuild below: with "ca" saved, the dropdown lists All Region, USA, UK,
        // Australia and Ireland, and the header shows Canada.
        fullRegionList.add(new RegionModel("ir", "Ireland", 4, R.drawable.ic_ireland_flag));

        //region listing temp
        tempRegionList.add(new RegionModel("us", "USA", 0, R.drawable.ic_usa_flag));
        tempRegionList.add(new RegionModel("eu", "UK", 1, R.drawable.ic_uk_flag));
        tempRegionList.add(new RegionModel("ca", "Canada", 2, R.drawable.ic_canada_flag));
        tempRegionList.add(new RegionModel("au", "Australia", 3, R.drawable.ic_australia_flag));
        tempRegionList.add(new RegionModel("ir", "Ireland", 4, R.drawable.ic_ireland_flag));

        //region adapter
        regionAdapter = new RegionAdapter(tempRegionList, this);
        LinearLayoutManager regionLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        regionRecyclerView.setLayoutManager(regionLayoutManager);
        regionRecyclerView.setItemAnimator(new DefaultItemAnimator());
        regionRecyclerView.setAdapter(regionAdapter);

        //preferences for region
        String prefCode = SharedPrefsUtils.getRegionSelectedPreference(getActivity(), AppUtilities.SELECTED_EPISODE_REGION, "");

        // Rebuilds the dropdown from the full list, leaving out the saved region and keeping that
        // entry as selectedRegionModel. A new adapter is set because tempRegionList now points to
        // a new list.
        if (SharedPrefsUtils.getBooleanPreference(getActivity(), AppUtilities.IS_EPISODE_REGION_SELECTED, false)) {
            tempRegionList = new ArrayList<>();
            for (RegionModel regionModelTemp : fullRegionList) {
                if (!regionModelTemp.getCode().equals(prefCode)) {
                    tempRegionList.add(regionModelTemp);
                } else {
                    selectedRegionModel = regionModelTemp;
                }
            }
            regionAdapter = new RegionAdapter(tempRegionList, this);
            regionRecyclerView.setAdapter(regionAdapter);

            // Stays null when the saved code matches no entry, and then the header keeps its
            // layout defaults.
            if (selectedRegionModel != null) {
                img_flag.setImageResource(selectedRegionModel.getFlag());
                txt_region.setText(selectedRegionModel.getName());
                SharedPrefsUtils.setRegionSelectedPreference(getActivity(), AppUtilities.SELECTED_EPISODE_REGION, selectedRegionModel.getCode());
                SharedPrefsUtils.setBooleanPreference(getActivity(), AppUtilities.IS_EPISODE_REGION_SELECTED, true);
            }
        }

        // Applied whether or not the selected flag is set, so the first load always uses the saved
        // code or the default passed to the preference read.
        region = prefCode;

        headerLayout.setOnClickListener(this);

        // Initial state: only the main spinner shows. The lists appear once the first PagedList is
        // observed, and the header appears once binding starts.
        lottieAnimationView.setVisibility(View.VISIBLE);
        recyclerViewHeadings.setVisibility(View.GONE);
        recyclerViewEpisodes.setVisibility(View.GONE);
        textViewNoResults.setVisibility(View.GONE);
        lottieAnimationViewPagination.setVisibility(View.GONE);

        presenter = new EpisodePresenterNew(this, new EpisodeInteractorNew());

        // Both adapters must exist before the presenter is called, because the response callbacks
        // notify or submit to them.
        setHeadingList();
        setEpisodeList();

        if (getActivity() != null) {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                // Starts the chain: the category response picks the first slug and then loads
                // episodes.
                presenter.getEpisodeCategory();
                relativeMain.setVisibility(View.VISIBLE);
                constraintNoInternet.setVisibility(View.GONE);
            } else {
                relativeMain.setVisibility(View.GONE);
                constraintNoInternet.setVisibility(View.VISIBLE);
                ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.GONE);
                ((RootActivity) getActivity()).tabLayout.setVisibility(View.GONE);
                ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        }
    }

    private void setEpisodeList() {
        // bindingStartedListener is a field initializer, so it is already set when this runs.
        episodesListAdapter = new EpisodeListsAdapter(new EpisodeListsAdapter.EpisodeListDiff(), bindingStartedListener, this);
        recyclerViewEpisodes.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerViewEpisodes.setHasFixedSize(true);
        recyclerViewEpisodes.setAdapter(episodesListAdapter);
    }

    private void setHeadingList() {
        // The adapter holds episodeCategoryListModelList itself, so fetchEpisodeCategoryResponse
        // only needs to refill it and call notifyDataSetChanged.
        episodeHeadingListAdapter = new EpisodeHeadingListAdapter(getContext(), episodeCategoryListModelList, this);
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerViewHeadings.setHasFixedSize(true);
        recyclerViewHeadings.setLayoutManager(layoutManager);
        recyclerViewHeadings.setHasFixedSize(true);
        recyclerViewHeadings.setAdapter(episodeHeadingListAdapter);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void regionSelected(Object regionModelObject) {
        // The region header and dropdown stay hidden until the new list starts binding;
        // onBindingStarted (or an empty result) brings the header back.
        headerLayout.setVisibility(View.GONE);
        // Also closes the dropdown. The cast below sits inside the try, so a non-RegionModel
        // argument is printed and ignored.
        regionRecyclerView.setVisibility(View.GONE);
        lottieAnimationView.setVisibility(View.VISIBLE);
        recyclerViewHeadings.setVisibility(View.GONE);
        recyclerViewEpisodes.setVisibility(View.GONE);

        if (getActivity() != null) {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                try {
                    selectedRegionModel = (RegionModel) regionModelObject;
                    region = selectedRegionModel.getCode();
                    // The load starts before the header and dropdown are updated. The update below
                    // only touches local views and preferences.
                    presenter.loadEpisodeList(category, selectedRegionModel.getCode());

                    if (selectedRegionModel != null) {
                        img_flag.setImageResource(selectedRegionModel.getFlag());
                        txt_region.setText(selectedRegionModel.getName());
                        SharedPrefsUtils.setStringPreference(getActivity(), AppUtilities.SELECTED_EPISODE_REGION, selectedRegionModel.getCode());
                        SharedPrefsUtils.setBooleanPreference(getActivity(), AppUtilities.IS_EPISODE_REGION_SELECTED, true);

                        // Same rebuild as in onViewCreated. The picked region moves to the header
                        // and the one it replaced returns to the dropdown.
                        tempRegionList = new ArrayList<>();
                        for (RegionModel regionModelTemp : fullRegionList) {
                            if (!regionModelTemp.getCode().equals(selectedRegionModel.getCode())) {
                                tempRegionList.add(regionModelTemp);
                            } else {
                                selectedRegionModel = regionModelTemp;
                            }
                        }
                        regionAdapter = new RegionAdapter(tempRegionList, this);
                        regionRecyclerView.setAdapter(regionAdapter);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Offline: the region is not applied, and the no-internet layout replaces the
                // page.
                relativeMain.setVisibility(View.GONE);
                constraintNoInternet.setVisibility(View.VISIBLE);
                ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.GONE);
                ((RootActivity) getActivity()).tabLayout.setVisibility(View.GONE);
                ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_layout:
                // The header acts as a toggle that opens and closes the region dropdown.
                if (regionRecyclerView.getVisibility() == View.VISIBLE) {
                    regionRecyclerView.setVisibility(View.GONE);
                } else {
                    regionRecyclerView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.top_img_search:
                if (getActivity() != null) {
                    ((RootActivity) getActivity()).topSearchImage.performClick();
                }
                break;
            case R.id.top_img_nav:
                if (getActivity() != null) {
                    ((RootActivity) getActivity()).mTopImageNav.performClick();
                }
                break;
            case R.id.text_try_again:
                if (getActivity() != null) {
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        // Retry restarts RootActivity with no transition animation and finishes
                        // the current one, rebuilding the whole screen. When still offline, the
                        // no-internet layout stays.
                        Intent intent = new Intent(getActivity(), RootActivity.class);
                        startActivity(intent);
                        getActivity().overridePendingTransition(0, 0);
                        getActivity().finish();
                    } else {
                        relativeMain.setVisibility(View.GONE);
                        constraintNoInternet.setVisibility(View.VISIBLE);
                        ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).tabLayout.setVisibility(View.GONE);
                        ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void fetchEpisodeCategoryResponse(ShowsCategoriesResponseModel response) {
        if (response != null) {
            if (response.getStatus().equals("success")) {
                if (response.getShowsCategories() != null) {
                    if (getActivity() != null) {
                        episodeCategoryListModelList.clear();
                        episodeCategoryListModelList.addAll(response.getShowsCategories());
                        episodeHeadingListAdapter.notifyDataSetChanged();

                        // The first heading becomes the initial category, combined with the region
                        // restored in onViewCreated.
                        category = episodeCategoryListModelList.get(0).getSlug();

                        if (NetworkUtils.isNetworkAvailable(getActivity())) {
                            presenter.loadEpisodeList(category, region);
                        } else {
                            relativeMain.setVisibility(View.GONE);
                            constraintNoInternet.setVisibility(View.VISIBLE);
                            ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.GONE);
                            ((RootActivity) getActivity()).tabLayout.setVisibility(View.GONE);
                            ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void fetchEpisodeCategoryError(String message) {
        // Without categories nothing loads, so the spinner ends on the empty state.
        onZeroItemsEpisodeListLoaded();
    }

    @Override
    public void fetchEpisodeResponse(EpisodeResponseBean response) {
        if (response != null) {
            if (response.getStatus().equals("success")) {
                if (response.getEpisodes() != null) {
                    if (getActivity() != null) {
                        episodeListModelList.clear();
                        episodeListModelList.addAll(response.getEpisodes());
                        episodesListAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void fetchEpisodeError(String message) {

    }

    @Override
    public void onEpisodeListResponse(LiveData<PagedList<EpisodeListModel>> data) {
        // The observer is tied to the view lifecycle, so it is removed in onDestroyView. Each new
        // load observes a fresh LiveData, and the earlier one loses its observer, so a late page
        // of an earlier category or region cannot replace the list.
        if (episodeListData != null) {
            episodeListData.removeObservers(getViewLifecycleOwner());
        }
        episodeListData = data;
        // Each emitted page list goes to the adapter, which diffs it with EpisodeListDiff. The
        // first emission also reveals both lists.
        data.observe(getViewLifecycleOwner(), itemList -> {
            episodesListAdapter.submitList(itemList);
            recyclerViewHeadings.setVisibility(View.VISIBLE);
            recyclerViewEpisodes.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onZeroItemsEpisodeListLoaded() {
        // The empty state also brings the header back, so the region can still be changed. The
        // spinners are hidden through runOnUiThread, which runs at once when already on the main
        // thread.
        textViewNoResults.setVisibility(View.VISIBLE);
        headerLayout.setVisibility(View.VISIBLE);
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                lottieAnimationView.setVisibility(View.GONE);
                lottieAnimationViewPagination.setVisibility(View.GONE);
            });
        }
    }

    /**
     * The page argument is ignored by all paging-state callbacks; each one just shows or hides the
     * pagination spinner.
     */
    @Override
    public void onPageEpisodeListLoading(int page) {
        if (getActivity() != null) {
            // Posted with runOnUiThread so this callback may arrive on any thread.
            getActivity().runOnUiThread(() -> lottieAnimationViewPagination.setVisibility(View.VISIBLE));
        }
    }

    @Override
    public void onPageLoadingEpisodeListFinished(int page) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> lottieAnimationViewPagination.setVisibility(View.GONE));
        }
    }

    @Override
    public void onLoadingEpisodeListError(int page) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> lottieAnimationViewPagination.setVisibility(View.GONE));
        }
    }

    @Override
    public void onLastItemsEpisodeListLoaded(int page) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> lottieAnimationViewPagination.setVisibility(View.GONE));
        }
    }

    /**
     * Given to the episode adapter. When the adapter signals that binding has started, the
     * spinners and the no-results text are hidden and the header shown again, after regionSelected
     * or itemClick hid it.
     */
    private BindingStartedListener bindingStartedListener = new BindingStartedListener() {
        @Override
        public void onBindingStarted() {
            lottieAnimationView.setVisibility(View.GONE);
            lottieAnimationViewPagination.setVisibility(View.GONE);
            textViewNoResults.setVisibility(View.GONE);
            headerLayout.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public void searchItemClick(int position, String heading, String subHeading) {
        if (getActivity() != null) {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                ((RootActivity) getActivity()).selectEpisodeDetail(subHeading, region);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        regionRecyclerView.setVisibility(View.GONE);
                    }
                }, 2000);
            } else {
                relativeMain.setVisibility(View.GONE);
                constraintNoInternet.setVisibility(View.VISIBLE);
                ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.GONE);
                ((RootActivity) getActivity()).tabLayout.setVisibility(View.GONE);
                ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        }
    }

    @Override
    public void itemClick(int position, Object object) {
        if (getActivity() != null) {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                ShowsCategories showsCategories = (ShowsCategories) object;
                category = showsCategories.getSlug();
                // Scrolls the heading row so the tapped category is in view.
                layoutManager.scrollToPosition(position);

                // The heading row stays visible while the episode list reloads, so the user can
                // tap another category at once.
                lottieAnimationView.setVisibility(View.VISIBLE);
                recyclerViewEpisodes.setVisibility(View.GONE);
                textViewNoResults.setVisibility(View.GONE);
                regionRecyclerView.setVisibility(View.GONE);
                headerLayout.setVisibility(View.GONE);

                // Reloads with the new category but keeps the current region.
                presenter.loadEpisodeList(category, region);
            } else {
                relativeMain.setVisibility(View.GONE);
                constraintNoInternet.setVisibility(View.VISIBLE);
                ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.GONE);
                ((RootActivity) getActivity()).tabLayout.setVisibility(View.GONE);
                ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is released before the view goes away. Observers on getViewLifecycleOwner
        // are removed by the lifecycle itself.
        presenter.onDestroy();
        super.onDestroyView();
    }
}
