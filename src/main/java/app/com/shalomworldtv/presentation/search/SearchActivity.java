/*
 * Runs a search screen. Each edit of the search field sends a paged query of 10 items for the
 * current filter type ("all", "episodes", "programs" or "blog") through SearchPresenter, which
 * answers through the SearchContract.View callbacks here. The fields page, loading, searchWord,
 * searchType and searchResults are shared by the text watcher, the scroll listener, the filter
 * clicks and the response callbacks. Typing or changing the filter resets page to 1, and each
 * successful response moves it on. Tapping a result opens a details screen, and tapping a bottom
 * tab closes this screen with a "selectedTab" result.
 */
package app.com.shalomworldtv.presentation.search;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.customviews.ViewProgressDialog;
import app.com.shalomworldtv.data.SearchBaseResponse;
import app.com.shalomworldtv.data.SearchResult;
import app.com.shalomworldtv.presentation.details.EpisodeDetailsActivityNew;
import app.com.shalomworldtv.presentation.details.NewsDetailsActivity;
import app.com.shalomworldtv.presentation.details.ProgramDetailsActivityNew;
import app.com.shalomworldtv.utilities.AppUtilities;
import app.com.shalomworldtv.utilities.NetworkUtils;
import app.com.shalomworldtv.utilities.RecyclerviewItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity acts as the listener for the presenter contract, the tabs, view clicks and result
 * clicks. It tells the events apart by tab position, view id or result type string.
 */
public class SearchActivity extends AppCompatActivity implements SearchContract.View, TabLayout.OnTabSelectedListener, View.OnClickListener, RecyclerviewItemClickListener {
    /**
     * Bottom navigation. addTabs creates five tabs, and setTabIcons replaces their views.
     */
    @BindView(R.id.tabs)
    public TabLayout tabLayout;
    @BindView(R.id.search_results_recyclerview)
    public RecyclerView searchResultsRecyclerview;
    /**
     * The four filter labels show the active filter in #FEB600 and the other filters in #FFFFFF,
     * both in onCreate and in onClick.
     */
    @BindView(R.id.all_filter_text)
    public TextView allFilterTextview;
    @BindView(R.id.episodes_filter_text)
    public TextView episodesFilterTextview;
    @BindView(R.id.programs_filter_text)
    public TextView programsFilterTextview;
    @BindView(R.id.blog_filter_text)
    public TextView blogFilterTextview;
    /**
     * Inline progress shown only for a search started by typing. Other first-page loads use
     * progressDialog instead.
     */
    @BindView(R.id.progress_layout)
    public RelativeLayout progressLayout;
    @BindView(R.id.search_edit_text)
    public EditText searchEditText;
    @BindView(R.id.top_img_back)
    public ImageView topImageBack;
    @BindView(R.id.search_result_count_text)
    public TextView searchResultCountText;

    /**
     * Created anew by each showProgress call that uses the dialog. hideProgress dismisses the most
     * recent one.
     */
    private ViewProgressDialog progressDialog;
    private SearchPresenter searchPresenter;
    /**
     * The adapter holds a reference to this list. Page 1 replaces both the list and the adapter,
     * and later pages append to the list and notify the adapter.
     */
    private List<SearchResult> searchResults = new ArrayList<>();
    private SearchResultsAdapter searchResultsAdapter;
    /**
     * Layout metrics refreshed on each downward scroll to decide whether to fetch the next page.
     */
    private int visibleItemCount, totalItemCount, pastVisibleItems;
    private LinearLayoutManager layoutManager;
    /**
     * The 1-based number of the next page to request. After a successful load it is one past the
     * last page received.
     */
    private int page = 1;
    /**
     * True while the scroll listener may request page. It is cleared while a request is running
     * and after the last page.
     */
    private boolean loading = true;

    private String searchWord = "";
    /**
     * Sent as the type of every search. The SEARCH_TYPE extra can preset it, and the filter labels
     * change it.
     */
    private String searchType = "all";
    /**
     * Holds only the latest handler used for a delayed finish.
     */
    private Handler handler;
    private int height;
    public Snackbar snackbar;
    /**
     * Set just before a search started by typing. showProgress reads it and clears it to pick the
     * inline progress layout.
     */
    private boolean isTextChanged = false;
    /**
     * Rebuilt inside each delayed tab callback before it is passed to setResult.
     */
    Intent intent = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind the views before any field access below. The presenter and adapter
        // must exist before the listeners that call them are attached.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // Builds the offline snackbar without showing it.
        createSnackBar();
        // Clearing FLAG_LAYOUT_NO_LIMITS keeps the window content from extending past the screen
        // bounds.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        searchPresenter = new SearchPresenter(this, new SearchInteractor());
        // Passing this as the click target routes result taps to searchItemClick.
        searchResultsAdapter = new SearchResultsAdapter(SearchActivity.this, searchResults, this);
        layoutManager = new LinearLayoutManager(SearchActivity.this, LinearLayoutManager.VERTICAL, false);
        searchResultsRecyclerview.setLayoutManager(layoutManager);
        searchResultsRecyclerview.setItemAnimator(new DefaultItemAnimator());
        searchResultsRecyclerview.setAdapter(searchResultsAdapter);
        // Every edit runs a search. Only afterTextChange does any work.
        searchEditText.addTextChangedListener(new EditableTextWatcher() {
            @Override
            protected void beforeTextChange(CharSequence s, int start, int count, int after) {

            }

            @Override
            protected void onTextChange(CharSequence s, int start, int before, int count) {

            }

            @Override
            protected void afterTextChange(Editable s) {
                if (NetworkUtils.isNetworkAvailable(SearchActivity.this)) {
                    searchWord = s.toString();
                    if (searchWord.length() > 0) {
                        page = 1;
                        isTextChanged = true;
                        searchPresenter.search(searchWord, page, 10, searchType);
                    } else {
                        searchPresenter.search("", page, 10, searchType);
                        searchResults = new ArrayList<>();
                        searchResultsAdapter = new SearchResultsAdapter(SearchActivity.this, searchResults, SearchActivity.this);
                        searchResultsRecyclerview.setAdapter(searchResultsAdapter);
                        searchResultCountText.setText(" Looks like we couldn't find any matches");
                    }
                } else {
                    Toast.makeText(SearchActivity.this, "No Network", Toast.LENGTH_SHORT).show();
                }
            }
        });
        searchResultsRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls are checked. Example: with 10 items loaded, 6 visible and
                // the first visible at position 2, 6 + 2 = 8 is at least 10 - 8 = 2, so page 2 is
                // requested.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                    if (loading) {
                        // load the next page when close to the end of the list
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount - 8) {
                            // Cleared before the request so later scroll events cannot queue
                            // duplicates while it is in flight; offline it stays set for the
                            // next scroll.
                            try {
                                if (isNetworkAvailable()) {
                                    loading = false;
                                    searchPresenter.search(searchWord, page, 10, searchType);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });
        // Hides the keyboard on any touch of the list. Returning false lets the RecyclerView still
        // scroll and handle item clicks.
        searchResultsRecyclerview.setOnTouchListener((v, event) -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            return false;
        });
        // A SEARCH_TYPE extra presets the filter and highlights its label. Any other value,
        // including "all", is kept as searchType but leaves the label colours as the layout sets
        // them. No search runs until text is typed.
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                Bundle bundle = getIntent().getExtras();
                if (bundle.containsKey("SEARCH_TYPE")) {
                    searchType = bundle.getString("SEARCH_TYPE", "all");
                    switch (searchType) {
                        case "programs":
                            allFilterTextview.setTextColor(Color.parseColor("#FFFFFF"));
                            episodesFilterTextview.setTextColor(Color.parseColor("#FFFFFF"));
                            programsFilterTextview.setTextColor(Color.parseColor("#FEB600"));
                            blogFilterTextview.setTextColor(Color.parseColor("#FFFFFF"));
                            break;
                        case "episodes":
                            allFilterTextview.setTextColor(Color.parseColor("#FFFFFF"));
                            episodesFilterTextview.setTextColor(Color.parseColor("#FEB600"));
                            programsFilterTextview.setTextColor(Color.parseColor("#FFFFFF"));
                            blogFilterTextview.setTextColor(Color.parseColor("#FFFFFF"));
                            break;
                        case "blog":
                            allFilterTextview.setTextColor(Color.parseColor("#FFFFFF"));
                            episodesFilterTextview.setTextColor(Color.parseColor("#FFFFFF"));
                            programsFilterTextview.setTextColor(Color.parseColor("#FFFFFF"));
                            blogFilterTextview.setTextColor(Color.parseColor("#FEB600"));
                            break;
                    }
                }
            }
        }

    }

    /**
     * Returns the activity itself as the context for the contract and the inflaters.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Inflates one custom_tab1 view per tab, gives each an icon and a label, and sets it on tabs 0
     * to 4 where they exist. addTabs must run first, or getTabAt returns null and the views are
     * dropped. The listener is registered last, so the selection made when the first tab is added
     * does not reach onTabSelected, which would close the screen.
     */
    @Override
    public void setTabIcons() {
        @SuppressLint("InflateParams") final View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab1, null);
        @SuppressLint("InflateParams") View view2 = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab1, null);
        @SuppressLint("InflateParams") final View view3 = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab1, null);
        @SuppressLint("InflateParams") final View view4 = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab1, null);
        @SuppressLint("InflateParams") View view5 = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab1, null);
        final TextView text = view.findViewById(R.id.textTab);
        final ImageView img = view.findViewById(R.id.imageTab);
        img.setImageResource(R.drawable.ic_home);
        text.setText("Home");
        if (tabLayout.getTabAt(0) != null) {
            tabLayout.getTabAt(0).setCustomView(view);
        }
        TextView text2 = view2.findViewById(R.id.textTab);
        final ImageView img2 = view2.findViewById(R.id.imageTab);
        img2.setImageResource(R.drawable.ic_live);
        text2.setText("Live");
        if (tabLayout.getTabAt(1) != null) {
            tabLayout.getTabAt(1).setCustomView(view2);
        }
        TextView text3 = view3.findViewById(R.id.textTab);
        final ImageView img3 = view3.findViewById(R.id.imageTab);
        img3.setImageResource(R.drawable.ic_program);
        text3.setText("Shows");
        if (tabLayout.getTabAt(2) != null) {
            tabLayout.getTabAt(2).setCustomView(view3);
        }
        TextView text4 = view4.findViewById(R.id.textTab);
        final ImageView img4 = view4.findViewById(R.id.imageTab);
        img4.setImageResource(R.drawable.ic_episode);
        text4.setText("Episode");
        if (tabLayout.getTabAt(3) != null) {
            tabLayout.getTabAt(3).setCustomView(view4);
        }
        TextView text5 = view5.findViewById(R.id.textTab);
        final ImageView img5 = view5.findViewById(R.id.imageTab);
        img5.setImageResource(R.drawable.ic_donate);
        text5.setText("Donate");
        if (tabLayout.getTabAt(4) != null) {
            tabLayout.getTabAt(4).setCustomView(view5);
        }
        tabLayout.addOnTabSelectedListener(this);
    }

    /**
     * The order of the tabs here fixes the positions that onTabSelected and onTabReselected switch
     * on.
     */
    @Override
    public void addTabs() {
        tabLayout.addTab(tabLayout.newTab().setText("Home"), 0);
        tabLayout.addTab(tabLayout.newTab().setText("Live"), 1);
        tabLayout.addTab(tabLayout.newTab().setText("Shows"), 2);
        tabLayout.addTab(tabLayout.newTab().setText("Episode"), 3);
        tabLayout.addTab(tabLayout.newTab().setText("Donate"), 4);
    }

    /**
     * All five views go to onClick, which tells them apart by view id.
     */
    @Override
    public void initClickListeners() {
        topImageBack.setOnClickListener(this);
        allFilterTextview.setOnClickListener(this);
        blogFilterTextview.setOnClickListener(this);
        programsFilterTextview.setOnClickListener(this);
        episodesFilterTextview.setOnClickListener(this);
    }

    /**
     * Mirrors showProgress using the current value of page. On page 1 it dismisses the dialog, and
     * on later pages it removes the adapter's loader row. It must run before onLoadSearchList
     * advances page, or a first-page dialog would be handled as a later-page loader. The inline
     * layout is hidden in every case.
     */
    @Override
    public void hideProgress() {
        progressLayout.setVisibility(View.GONE);
        if (page == 1) {
            if (progressDialog != null)
                progressDialog.dismissDialog();

        } else {
            if (searchResultsAdapter != null)
                searchResultsAdapter.removeLoader();
        }


    }

    /**
     * Picks one of three indicators. A text-triggered search shows the inline layout and consumes
     * the flag. Any other page-1 load shows a new dialog. Later pages add a loader row to the
     * adapter.
     */
    @Override
    public void showProgress() {
        if (isTextChanged) {
            isTextChanged = false;
            progressLayout.setVisibility(View.VISIBLE);

        } else {
            if (page == 1) {
                progressDialog = new ViewProgressDialog(this);
                progressDialog.showDialog();
            } else {
                if (searchResultsAdapter != null)
                    searchResultsAdapter.addLoader();
            }
        }
    }

    @Override
    public void itemClick(int position, Object object) {

    }

    /**
     * The result type picks the details activity, and url goes in the "url" extra. For "blog" the
     * value is appended to a fixed news base address first. Any other type does nothing, and when
     * offline only a toast appears.
     */
    @Override
    public void searchItemClick(int position, String type, String url) {
        if (isNetworkAvailable()) {
            switch (type) {
                case "programs":
                    Intent intent = new Intent(this, ProgramDetailsActivityNew.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    break;
                case "episodes":
                    Intent episodeIntent = new Intent(this, EpisodeDetailsActivityNew.class);
                    episodeIntent.putExtra("url", url);
                    startActivity(episodeIntent);
                    overridePendingTransition(0, 0);
                    break;
                case "blog":
                    Intent newsIntent = new Intent(this, NewsDetailsActivity.class);
                    newsIntent.putExtra("url", "https://media-portal.example/news/" + url);
                    startActivity(newsIntent);
                    overridePendingTransition(0, 0);
                    break;
            }
        } else {
            Toast.makeText(this, "No Network", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * On "success", page 1 replaces the list and adapter and scrolls to the top, while later pages
     * append and refresh. On "error", page 1 shows the empty list and the no-match message. An
     * error on a later page, or any other status, changes nothing.
     */
    @Override
    public void onLoadSearchList(SearchBaseResponse baseResponse) {
        if (baseResponse.getStatus().equals("success")) {
            if (page == 1) {
                searchResults = new ArrayList<>();
                searchResults.addAll(baseResponse.getResult());
                searchResultsAdapter = new SearchResultsAdapter(SearchActivity.this, searchResults, this);
                searchResultsRecyclerview.setAdapter(searchResultsAdapter);
                if (searchResultsAdapter.getItemCount() > 0) {
                    searchResultsRecyclerview.scrollToPosition(0);
                }
            } else {
                searchResults.addAll(baseResponse.getResult());
                searchResultsAdapter.notifyDataSetChanged();
            }
            // After a success, page moves on and loading stays on only while page <= totalPages.
            // With 3 pages, the first load sets page to 2 and loading to true; the third sets
            // page to 4 and loading to false.
            int totalPages = baseResponse.getPages();
            // The count text uses the term and total from the response rather than searchWord. It
            // therefore shows the query the server answered.
            String term = baseResponse.getTerm();
            String total = baseResponse.getTotal();
            searchResultCountText.setText(total + " results for " + term);
            page = page + 1;
            if (page <= totalPages) {
                loading = true;
            } else {
                loading = false;
            }
        } else if (baseResponse.getStatus().equals("error")) {
            if (page == 1) {
                searchResults = new ArrayList<>();
                searchResultsAdapter = new SearchResultsAdapter(SearchActivity.this, searchResults, this);
                searchResultsRecyclerview.setAdapter(searchResultsAdapter);
                searchResultCountText.setText(" Looks like we couldn't find any matches");
            }
        }
    }

    /**
     * Called when a request fails. Page 1 falls back to the empty list and the no-match message.
     */
    @Override
    public void onSearchResponseError(String errorMsg) {
        if (page == 1) {
            searchResults = new ArrayList<>();
            searchResultsAdapter = new SearchResultsAdapter(SearchActivity.this, searchResults, this);
            searchResultsRecyclerview.setAdapter(searchResultsAdapter);
            searchResultCountText.setText(" Looks like we couldn't find any matches");
        } else {
            // A later page that failed is asked for again on the next scroll.
            loading = true;
        }
    }

    /**
     * Each position hides the keyboard, then after 100 ms returns RESULT_OK with a "selectedTab"
     * extra and finishes without animation. The extra values are not all the tab labels: position
     * 2 sends "Program" and position 4 sends "Donation".
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tabLayout.getSelectedTabPosition()) {
            case 0:
                hideKeyboard();
                // A new handler per tap means repeated taps within the 100 ms can queue more than
                // one finish.
                handler = new Handler();
                handler.postDelayed(() -> {
                    intent = new Intent();
                    intent.putExtra("selectedTab", "Home");
                    this.setResult(Activity.RESULT_OK, intent);
                    this.finish();
                    this.overridePendingTransition(0, 0);
                }, 100);

                break;
            case 1:
                hideKeyboard();
                handler = new Handler();
                handler.postDelayed(() -> {
                    intent = new Intent();
                    intent.putExtra("selectedTab", "Live");
                    this.setResult(Activity.RESULT_OK, intent);
                    this.finish();
                    this.overridePendingTransition(0, 0);

                }, 100);

                break;
            case 2:
                hideKeyboard();
                handler = new Handler();
                handler.postDelayed(() -> {
                    intent = new Intent();
                    intent.putExtra("selectedTab", "Program");
                    this.setResult(Activity.RESULT_OK, intent);
                    this.finish();
                    this.overridePendingTransition(0, 0);

                }, 100);

                break;
            case 3:
                hideKeyboard();
                handler = new Handler();
                handler.postDelayed(() -> {
                    intent = new Intent();
                    intent.putExtra("selectedTab", "Episode");
                    this.setResult(Activity.RESULT_OK, intent);
                    this.finish();
                    this.overridePendingTransition(0, 0);

                }, 100);

                break;
            case 4:
                hideKeyboard();
                handler = new Handler();
                handler.postDelayed(() -> {
                    intent = new Intent();
                    intent.putExtra("selectedTab", "Donation");
                    this.setResult(Activity.RESULT_OK, intent);
                    this.finish();
                    this.overridePendingTransition(0, 0);
                }, 100);

                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Uses the same position-to-extra mapping as onTabSelected. Tapping the tab that is already
     * selected therefore also returns to the caller.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        switch (tabLayout.getSelectedTabPosition()) {
            case 0:
                hideKeyboard();
                handler = new Handler();
                handler.postDelayed(() -> {
                    intent = new Intent();
                    intent.putExtra("selectedTab", "Home");
                    this.setResult(Activity.RESULT_OK, intent);
                    this.finish();
                    this.overridePendingTransition(0, 0);

                }, 100);

                break;
            case 1:
                hideKeyboard();
                handler = new Handler();
                handler.postDelayed(() -> {
                    intent = new Intent();
                    intent.putExtra("selectedTab", "Live");
                    this.setResult(Activity.RESULT_OK, intent);
                    this.finish();
                    this.overridePendingTransition(0, 0);

                }, 100);

                break;
            case 2:
                hideKeyboard();
                handler = new Handler();
                handler.postDelayed(() -> {
                    intent = new Intent();
                    intent.putExtra("selectedTab", "Program");
                    this.setResult(Activity.RESULT_OK, intent);
                    this.finish();
                    this.overridePendingTransition(0, 0);

                }, 100);

                break;
            case 3:
                hideKeyboard();
                handler = new Handler();
                handler.postDelayed(() -> {
                    intent = new Intent();
                    intent.putExtra("selectedTab", "Episode");
                    this.setResult(Activity.RESULT_OK, intent);
                    this.finish();
                    this.overridePendingTransition(0, 0);

                }, 100);

                break;
            case 4:
                hideKeyboard();
                handler = new Handler();
                handler.postDelayed(() -> {
                    intent = new Intent();
                    intent.putExtra("selectedTab", "Donation");
                    this.setResult(Activity.RESULT_OK, intent);
                    this.finish();
                    this.overridePendingTransition(0, 0);

                }, 100);

                break;
        }
    }

    /**
     * Each filter label re-reads the search field, highlights itself, sets searchType, resets page
     * to 1 and clears the results. It searches only when the field has text. With an empty field,
     * only the type changes, and the next typed text uses it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_filter_text:
                if (isNetworkAvailable()) {
                    searchWord = searchEditText.getText().toString();
                    allFilterTextview.setTextColor(Color.parseColor("#FEB600"));
                    episodesFilterTextview.setTextColor(Color.parseColor("#FFFFFF"));
                    programsFilterTextview.setTextColor(Color.parseColor("#FFFFFF"));
                    blogFilterTextview.setTextColor(Color.parseColor("#FFFFFF"));
                    searchType = "all";
                    page = 1;
                    searchResults = new ArrayList<>();
                    searchResultsAdapter.notifyDataSetChanged();
                    if (!searchWord.equals("")) {
                        loading = true;
                        searchPresenter.search(searchWord, page, 10, searchType);

                    }
                } else {
                    Toast.makeText(this, "No Network", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.episodes_filter_text:
                if (isNetworkAvailable()) {
                    searchWord = searchEditText.getText().toString();
                    allFilterTextview.setTextColor(Color.parseColor("#FFFFFF"));
                    episodesFilterTextview.setTextColor(Color.parseColor("#FEB600"));
                    programsFilterTextview.setTextColor(Color.parseColor("#FFFFFF"));
                    blogFilterTextview.setTextColor(Color.parseColor("#FFFFFF"));
                    searchType = "episodes";
                    page = 1;
                    searchResults = new ArrayList<>();
                    searchResultsAdapter.notifyDataSetChanged();
                    if (!searchWord.equals("")) {
                        loading = true;
                        searchPresenter.search(searchWord, page, 10, searchType);

                    }
                } else {
                    Toast.makeText(this, "No Network", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.programs_filter_text:
                if (isNetworkAvailable()) {
                    searchWord = searchEditText.getText().toString();
                    allFilterTextview.setTextColor(Color.parseColor("#FFFFFF"));
                    episodesFilterTextview.setTextColor(Color.parseColor("#FFFFFF"));
                    programsFilterTextview.setTextColor(Color.parseColor("#FEB600"));
                    blogFilterTextview.setTextColor(Color.parseColor("#FFFFFF"));
                    searchType = "programs";
                    page = 1;
                    searchResults = new ArrayList<>();
                    searchResultsAdapter.notifyDataSetChanged();
                    if (!searchWord.equals("")) {
                        loading = true;
                        searchPresenter.search(searchWord, page, 10, searchType);

                    }
                } else {
                    Toast.makeText(this, "No Network", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.blog_filter_text:
                if (isNetworkAvailable()) {
                    searchWord = searchEditText.getText().toString();
                    allFilterTextview.setTextColor(Color.parseColor("#FFFFFF"));
                    episodesFilterTextview.setTextColor(Color.parseColor("#FFFFFF"));
                    programsFilterTextview.setTextColor(Color.parseColor("#FFFFFF"));
                    blogFilterTextview.setTextColor(Color.parseColor("#FEB600"));
                    searchType = "blog";
                    page = 1;
                    searchResults = new ArrayList<>();
                    searchResultsAdapter.notifyDataSetChanged();
                    if (!searchWord.equals("")) {
                        loading = true;
                        searchPresenter.search(searchWord, page, 10, searchType);

                    }
                } else {
                    Toast.makeText(this, "No Network", Toast.LENGTH_SHORT).show();
                }
                break;
            // The back image hides the keyboard and finishes 100 ms later without setting a
            // result.
            case R.id.top_img_back:
                hideKeyboard();
                handler = new Handler();
                handler.postDelayed(() -> {
                    finish();
                    this.overridePendingTransition(0, 0);

                }, 100);

                break;
        }
    }

    /**
     * Shows the snackbar only if it is built and not already on screen.
     */
    public void showSnackBar() {
        if (snackbar != null && !snackbar.isShown())
            snackbar.show();
    }

    /**
     * Dismisses the snackbar only if it is built and currently shown.
     */
    public void dismissSnackBar() {
        if (snackbar != null && snackbar.isShown())
            snackbar.dismiss();
    }

    /**
     * Builds a black, full-width, bottom-aligned snackbar with white 14sp text and a 60dp bottom
     * margin, and no elevation on API 21 and up. The cast assumes the snackbar view carries
     * FrameLayout layout params. Retry dismisses it when back online; otherwise it rebuilds the
     * snackbar and shows it again.
     */
    private void createSnackBar() {
        snackbar = Snackbar
                .make(getWindow().getDecorView().getRootView(), "No Internet Connection", Snackbar.LENGTH_INDEFINITE)
                .setAction("Retry", view -> {
                    if (isNetworkAvailable()) {
                        dismissSnackBar();

                    } else {
                        createSnackBar();
                        showSnackBar();
                    }
                });

        snackbar.setDuration(Snackbar.LENGTH_INDEFINITE);
        snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        View snackView = snackbar.getView();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackView.getLayoutParams();
        params.setMargins(0, 0, 0, AppUtilities.dpToPx(this, 60));
        params.gravity = Gravity.BOTTOM;
        snackView.setLayoutParams(params);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            snackbar.getView().setElevation(0);
        }
        snackbar.getView().setBackgroundColor(Color.parseColor("#000000"));
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        textView.setTextSize(14);

    }

    /**
     * Returns true only when the connectivity service exists and its active network reports
     * connected. With no active network it returns false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo;
        if (connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        } else {
            activeNetworkInfo = null;
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Finishes without a transition and without calling setResult, so the caller receives the
     * default RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        finish();
        this.overridePendingTransition(0, 0);
    }

    /**
     * Uses the focused view's window token. When nothing has focus, it falls back to a new View so
     * the call still has a view to read a token from.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View view = this.getCurrentFocus();
        if (view == null) {
            view = new View(this);
        }
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release whatever it holds for this view before the activity is gone.
        searchPresenter.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Divides pixels by the system display density and truncates. At density 2.0, both 300 px and
     * 301 px give 150.
     */
    public static int pxToDp(final int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }
}
