/*
 * Shows a programs screen with a horizontal row of show categories above a three-column grid of
 * the shows in the selected category, loaded page by page. On creating its view, the fragment
 * hides most of RootActivity's toolbar pieces, binds its views and wires both adapters. It then
 * either asks ProgramsNewPresenter for the categories or, when offline, switches to the
 * no-internet layout and locks the drawer. The presenter answers through the
 * ProgramsNewContract.View callbacks: the category response starts loading the first category's
 * shows, and each LiveData of paged shows is observed and fed to the grid adapter. Tapping a
 * category reloads the grid for its slug, and the try-again label restarts RootActivity.
 */
package app.com.shalomworldtv.presentation.programs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.data.CategoryShowsDataModel;
import app.com.shalomworldtv.data.ShowsCategories;
import app.com.shalomworldtv.data.ShowsCategoriesResponseModel;
import app.com.shalomworldtv.interfaces.BindingStartedListener;
import app.com.shalomworldtv.presentation.root.RootActivity;
import app.com.shalomworldtv.utilities.AppUtilities;
import app.com.shalomworldtv.utilities.NetworkUtils;
import app.com.shalomworldtv.utilities.RecyclerviewItemClickListener;
import app.com.shalomworldtv.utilities.SharedPrefsUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

/**
 * Both adapters receive this instance as their RecyclerviewItemClickListener, and it also handles
 * clicks on the try-again label and the nav and search icons. Every activity access casts to
 * RootActivity, so the fragment must be hosted there or those casts throw ClassCastException.
 */
public class ProgramsFragmentNew extends Fragment implements ProgramsNewContract.View, RecyclerviewItemClickListener, View.OnClickListener {
    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * The same list instance is handed to ShowsCategoriesAdapter, so onShowsCategoriesResponse
     * refills it in place rather than replacing it, and the adapter sees the new entries. Index 0
     * picks the category whose shows load first.
     */
    private List<ShowsCategories> showsCategories = new ArrayList<>();
    /**
     * Replaced in onCreateView by the stored SELECTED_REGION preference, with "us" as the
     * fallback.
     */
    private String selectedRegion = "us";
    @BindView(R.id.top_img_nav)
    public ImageView imageViewNav;
    @BindView(R.id.top_img_search)
    public ImageView imageViewSearch;

    /**
     * Shown only when the network check fails, and always toggled opposite to relativeMain, so one
     * of the two layouts is visible at a time.
     */
    @BindView(R.id.layout_no_internet)
    ConstraintLayout constraintNoInternet;
    @BindView(R.id.layout_main)
    ConstraintLayout relativeMain;
    @BindView(R.id.text_try_again)
    public TextView textTryAgain;
    private int navigationHeight;
    @BindView(R.id.test_no_results)
    TextView textViewNoResults;
    /**
     * The three-column grid of shows for the selected category, fed by CategoryShowsAdapter.
     */
    @BindView(R.id.shows_list_recyclerview)
    public RecyclerView categoryShowsRecyclerView;
    /**
     * The horizontal row of categories, fed by ShowsCategoriesAdapter.
     */
    @BindView(R.id.shows_category_recyclerview)
    public RecyclerView showsCategoryRecyclerview;
    /**
     * Full-area spinner shown while a category's first page is pending.
     */
    @BindView(R.id.video_progress)
    public LottieAnimationView lottieAnimationView;
    /**
     * Smaller spinner that the page-loading callbacks show and hide while later pages are fetched.
     */
    @BindView(R.id.video_progress_pagination)
    public LottieAnimationView lottieAnimationViewPagination;

    private String mParam1;
    private String mParam2;
    private CategoryShowsAdapter categoryShowsAdapter;
    private ShowsCategoriesAdapter showsCategoriesAdapter;
    /**
     * Horizontal manager of the category row; itemClick scrolls it to the tapped position and does
     * nothing at all while it is null.
     */
    private LinearLayoutManager layoutManager;
    private ProgramsNewPresenter programsNewPresenter;
    /**
     * The LiveData currently observed; onShowsLoadResponse swaps it for each newly selected
     * category.
     */
    private LiveData<PagedList<CategoryShowsDataModel>> categoryShowsPagedList;
    private int height;
    /**
     * Given to CategoryShowsAdapter; when the adapter reports that binding has started, both
     * spinners and the no-results text are hidden, because items are now on screen.
     */
    private BindingStartedListener bindingStartedListener = new BindingStartedListener() {
        @Override
        public void onBindingStarted() {
            lottieAnimationView.setVisibility(View.GONE);
            lottieAnimationViewPagination.setVisibility(View.GONE);
            textViewNoResults.setVisibility(View.GONE);
        }
    };


    public ProgramsFragmentNew() {
        // Required empty public constructor
    }

    /**
     * Puts both strings in the arguments bundle, which Android restores when it recreates the
     * fragment, so onCreate can read them back.
     */
    public static ProgramsFragmentNew newInstance(String param1, String param2) {
        ProgramsFragmentNew fragment = new ProgramsFragmentNew();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs before the view exists. Clearing FLAG_LAYOUT_NO_LIMITS stops content from drawing under
     * the system bars, and the RootActivity views are null-checked here because they may not be
     * set up yet.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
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
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_programs_fragment_new, container, false);
        // Fills every @BindView field through ProgramsFragmentNew_ViewBinding; a missing id in the
        // layout throws here.
        ButterKnife.bind(this, view);

        if (getActivity() != null) {
            ((RootActivity) getActivity()).toolbarBlackShade.setVisibility(View.GONE);
            ((RootActivity) getActivity()).view.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.GONE);
            ((RootActivity) getActivity()).toolbarLayout.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topToolbarLayoutWhite.setVisibility(View.GONE);
            ((RootActivity) getActivity()).toolbarShareImage.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topToolbarShareImage.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topNavBackImage.setVisibility(View.GONE);
            ((RootActivity) getActivity()).mTopImageNav.setVisibility(View.VISIBLE);
            ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            ((RootActivity) getActivity()).toolbarTitle.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topToolbarTitle.setVisibility(View.GONE);
            ((RootActivity) getActivity()).topToolbarTitleWhite.setVisibility(View.GONE);
            // Reads the region saved in shared preferences, using "us" when none is stored.
            selectedRegion = SharedPrefsUtils.getStringPreference(getActivity(),AppUtilities.SELECTED_REGION,"us");
        }

        relativeMain.setVisibility(View.VISIBLE);
        constraintNoInternet.setVisibility(View.GONE);
        textTryAgain.setOnClickListener(this);
        imageViewNav.setOnClickListener(this);
        imageViewSearch.setOnClickListener(this);
        // The adapter holds the showsCategories list, so refilling that list and calling
        // notifyDataSetChanged in the shows observer redraws the row.
        showsCategoriesAdapter = new ShowsCategoriesAdapter(showsCategories, this, getActivity());
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        showsCategoryRecyclerview.setHasFixedSize(true);
        showsCategoryRecyclerview.setLayoutManager(layoutManager);
        showsCategoryRecyclerview.setItemAnimator(new DefaultItemAnimator());
        showsCategoryRecyclerview.setAdapter(showsCategoriesAdapter);


        showsCategoriesAdapter = new ShowsCategoriesAdapter(showsCategories, this, getActivity());
        showsCategoryRecyclerview.setAdapter(showsCategoriesAdapter);


        // CategoryShowsDiff lets submitList compare the old and new paged lists, so the grid
        // updates only the rows that changed.
        categoryShowsAdapter = new CategoryShowsAdapter(new CategoryShowsAdapter.CategoryShowsDiff(), bindingStartedListener, this);
        // Three columns, so a 15-item page fills five rows.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        categoryShowsRecyclerView.setHasFixedSize(true);
        categoryShowsRecyclerView.setLayoutManager(manager);
        categoryShowsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        categoryShowsRecyclerView.setAdapter(categoryShowsAdapter);


        // A new presenter is made for each view and released in onDestroyView.
        programsNewPresenter = new ProgramsNewPresenter(this, new ProgramsNewInteractor());
        // Initial state: only the big spinner shows, and both lists stay hidden until the first
        // PagedList reaches the observer in onShowsLoadResponse.
        lottieAnimationView.setVisibility(View.VISIBLE);
        categoryShowsRecyclerView.setVisibility(View.GONE);
        showsCategoryRecyclerview.setVisibility(View.GONE);
        textViewNoResults.setVisibility(View.GONE);
        lottieAnimationViewPagination.setVisibility(View.GONE);

        // Only the online branch starts a request; offline, the screen stays on the no-internet
        // layout until try-again is tapped.
        if (getActivity() != null) {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                programsNewPresenter.loadShowsCategories();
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

        return view;

    }

    /**
     * When this page becomes visible, it marks shows as the current section in RootActivity's
     * flags and clears the other three. The hint can arrive before the fragment is attached, hence
     * the activity null check.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getActivity() != null) {
                ((RootActivity) getActivity()).isLiveClicked = false;
                ((RootActivity) getActivity()).isShowsClicked = true;
                ((RootActivity) getActivity()).isEpisodeClicked = false;
                ((RootActivity) getActivity()).isDonateClicked = false;
            }
        }
    }

    /**
     * Acts only on a non-null response whose status equals "success" and whose category list is
     * non-null, while the fragment is still attached.
     */
    @Override
    public void onShowsCategoriesResponse(ShowsCategoriesResponseModel showsCategoriesResponseModel) {
        if (showsCategoriesResponseModel != null) {
            if (showsCategoriesResponseModel.getStatus().equals("success") && showsCategoriesResponseModel.getShowsCategories() != null && getActivity() != null) {
                // Clearing before addAll makes a repeated response replace the row instead of
                // appending to it.
                showsCategories.clear();
                showsCategories.addAll(showsCategoriesResponseModel.getShowsCategories());
                if (showsCategories.isEmpty()) {
                    // With no category there is nothing to load, so the empty state shows.
                    onZeroItemsLoaded();
                } else if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    // The first category is loaded automatically.
                    programsNewPresenter.loadShows(showsCategories.get(0).getSlug());
                } else {
                    // Covers the network dropping between the category request and the first shows
                    // request.
                    relativeMain.setVisibility(View.GONE);
                    constraintNoInternet.setVisibility(View.VISIBLE);
                    ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).tabLayout.setVisibility(View.GONE);
                    ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                }
            }
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * The message is not shown; only the current network state decides between the empty state and
     * the no-internet layout.
     */
    @Override
    public void onShowsCategoriesError(String message) {
        if (getActivity() != null) {
            // A server error while the network is up ends the spinner on the empty state.
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                onZeroItemsLoaded();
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
    public void onShowsLoadResponse(LiveData<PagedList<CategoryShowsDataModel>> mCategoryShowsPagedList) {
        // Each loadShows call delivers a new LiveData. Observing through getViewLifecycleOwner
        // ties the observer to this view; the earlier category's LiveData loses its observer, so
        // a late page of it cannot replace the selected category's shows.
        if (categoryShowsPagedList != null) {
            categoryShowsPagedList.removeObservers(getViewLifecycleOwner());
        }
        categoryShowsPagedList = mCategoryShowsPagedList;
        // Each new PagedList (the first load and any later update of the same category) redraws
        // the category row, hands the list to the grid adapter for diffing, and reveals both lists
        // that onCreateView and itemClick hid.
        mCategoryShowsPagedList.observe(getViewLifecycleOwner(), categoryShowsDataModels -> {
            showsCategoriesAdapter.notifyDataSetChanged();
            categoryShowsAdapter.submitList(categoryShowsDataModels);
            categoryShowsRecyclerView.setVisibility(View.VISIBLE);
            showsCategoryRecyclerview.setVisibility(View.VISIBLE);

        });

    }

    /**
     * runOnUiThread posts the spinner changes to the main thread, or runs them at once if already
     * there, so the presenter can call this from either thread.
     */
    @Override
    public void onZeroItemsLoaded() {
        textViewNoResults.setVisibility(View.VISIBLE);
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                lottieAnimationView.setVisibility(View.GONE);
                lottieAnimationViewPagination.setVisibility(View.GONE);
            });
        }
    }

    /**
     * The page number is ignored; any page that starts loading shows the pagination spinner.
     */
    @Override
    public void onPageLoading(int page) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> lottieAnimationViewPagination.setVisibility(View.VISIBLE));
        }
    }

    /**
     * Finished, failed and last-page callbacks all end the same way, by hiding the pagination
     * spinner.
     */
    @Override
    public void onPageLoadingFinished(int page) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> lottieAnimationViewPagination.setVisibility(View.GONE));
        }
    }

    @Override
    public void onLoadingError(int page) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> lottieAnimationViewPagination.setVisibility(View.GONE));
        }
    }

    @Override
    public void onLastItemsLoaded(int page) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> lottieAnimationViewPagination.setVisibility(View.GONE));
        }
    }


    /**
     * Only the url is used; RootActivity.selectProgramFromHome opens the chosen program, and the
     * position and openFragment arguments are ignored.
     */
    @Override
    public void searchItemClick(int position, String openFragment, String url) {
        if (getActivity() != null) {
            ((RootActivity) getActivity()).selectProgramFromHome(url);
        }
    }

    /**
     * The object must be a ShowsCategories, or the cast throws. For example, tapping the category
     * at position 4 scrolls the row to 4, hides the grid behind the big spinner and requests that
     * category's slug; the grid returns when the observer in onShowsLoadResponse receives the new
     * list.
     */
    @Override
    public void itemClick(int position, Object object) {
        if (getActivity() != null) {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                if (layoutManager != null) {
                    layoutManager.scrollToPosition(position);
                    lottieAnimationView.setVisibility(View.VISIBLE);
                    categoryShowsRecyclerView.setVisibility(View.GONE);
                    textViewNoResults.setVisibility(View.GONE);
                    programsNewPresenter.loadShows(((ShowsCategories) object).getSlug());
                }
            } else {
                relativeMain.setVisibility(View.GONE);
                constraintNoInternet.setVisibility(View.VISIBLE);
                ((RootActivity) getActivity()).topToolbarLayout.setVisibility(View.GONE);
                ((RootActivity) getActivity()).tabLayout.setVisibility(View.GONE);
                ((RootActivity) getActivity()).mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        }
    }

    /**
     * Try-again, when online, starts a fresh RootActivity with no transition animation and
     * finishes the current one, so the whole screen rebuilds rather than only this fragment. The
     * nav and search icons forward their clicks to RootActivity's own toolbar views, so they act
     * exactly like those.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_try_again:
                if (getActivity() != null) {
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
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
            case R.id.top_img_nav:
                if (getActivity() != null) {
                    ((RootActivity) getActivity()).mTopImageNav.performClick();
                }
                break;
            case R.id.top_img_search:
                if (getActivity() != null) {
                    ((RootActivity) getActivity()).topSearchImage.performClick();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is released before the base class tears down the view.
        programsNewPresenter.onDestroy();
        super.onDestroyView();
    }
}
