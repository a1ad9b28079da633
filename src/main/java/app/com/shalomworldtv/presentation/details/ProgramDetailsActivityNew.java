/*
 * Shows one program's details in a hosted fragment, under a bottom tab bar that sends the user
 * back to the calling screen. onCreate reads the "url" extra, places a ShowsDetailFragment for it
 * and builds the share text. It then sizes the status-bar spacer and the tab-bar padding, and
 * builds the five tabs with addTabs followed by setTabIcons before restyling them. Every tab tap,
 * and selectDonationFromHome, finishes the screen after 100 ms with a result whose "selectedTab"
 * extra names the chosen destination. Episodes open a child screen under request code 9002, whose
 * result is passed up unchanged, and back presses close an open popup in the fragment first.
 */
package app.com.shalomworldtv.presentation.details;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.presentation.program_inner.ShowsDetailFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

/**
 * The activity listens to its own tab bar, but it is registered as the listener only at the end of
 * setTabIcons.
 */
public class ProgramDetailsActivityNew extends AppCompatActivity implements TabLayout.OnTabSelectedListener {

    /**
     * Each delayed result callback replaces this with a fresh Intent before adding extras, so
     * extras from an earlier result never carry over.
     */
    Intent intent = new Intent();
    /**
     * Every tab action replaces this, so only the latest Handler stays referenced, but callbacks
     * posted through earlier ones are not removed and still run on the main thread.
     */
    private Handler handler;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Status bar height in pixels, or 0 when the platform dimension is not found; it becomes the
     * height of the top spacer view.
     */
    private int height;
    /**
     * Navigation bar height in pixels, applied as bottom padding to the tab area only when
     * hasNavBar reports a visible bar.
     */
    private int navigationHeight;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.img_toolbar_share)
    ImageView imgToolbarShare;
    @BindView(R.id.top_img_back)
    ImageView topImgBack;
    @BindView(R.id.top_toolbar_layout)
    RelativeLayout topToolbarLayout;
    @BindView(R.id.toolbar_layout)
    public RelativeLayout toolbarLayout;
    @BindView(R.id.tabs)
    public TabLayout tabLayout;
    @BindView(R.id.toolbar_black_shade)
    public View toolbarBlackShade;
    private AudioManager manager;
    /**
     * Stays empty unless the launch intent carries a "url" extra; while it is empty the share
     * button does nothing.
     */
    private String programShareUrl = "";
    /**
     * Program identifier from the "url" extra, passed unchanged to the fragment; the share text is
     * a fixed base address followed by "show/" and this value.
     */
    public String url = "";
    @BindView(R.id.view)
    public RelativeLayout view;
    @BindView(R.id.tab_layout)
    public RelativeLayout tabRelative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program_details_new);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            // Lets the window draw under the system bars, which is why the spacer view and the tab
            // padding below must make room for them by hand.
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        ButterKnife.bind(this);

        // Without a "url" extra no fragment is placed and sharing stays off, but the rest of the
        // screen is still built.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras.containsKey("url")) {
                url = extras.getString("url");
                programShareUrl = "https://media-portal.example/".concat("show/".concat(url));
                ShowsDetailFragment showsDetailFragment = new ShowsDetailFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                Bundle arg = new Bundle();
                arg.putString("url", url);
                showsDetailFragment.setArguments(arg);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, showsDetailFragment);
                // The state-loss-tolerant commit means placing the fragment does not throw if the
                // activity state was already saved.
                fragmentTransaction.commitAllowingStateLoss();
            }
        }

        Resources resources = getResources();
        // Platform dimension looked up by name; getIdentifier returns 0 when it is absent, which
        // leaves height at 0.
        int statusBarResId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarResId > 0) {
            height = getResources().getDimensionPixelSize(statusBarResId);
        }
        int navigationBarResId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (navigationBarResId > 0) {
            navigationHeight = getResources().getDimensionPixelSize(navigationBarResId);
        }

        // The spacer spans the full width and exactly the status bar height, so content laid out
        // below it starts under the bar.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        view.setLayoutParams(layoutParams);

        if (hasNavBar(getResources())) {
            tabRelative.setPadding(0, 0, 0, navigationHeight);
        } else {
            tabRelative.setPadding(0, 0, 0, 0);
        }

        manager = (AudioManager) getSystemService(AUDIO_SERVICE);

        // Both back buttons go through onBackPressed, so the popup and landscape rules apply to
        // them too.
        imgNavBack.setOnClickListener(v -> onBackPressed());
        topImgBack.setOnClickListener(v -> onBackPressed());
        imgToolbarShare.setOnClickListener(view -> {
            if (!programShareUrl.equals("")) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing URL");
                shareIntent.putExtra(Intent.EXTRA_TEXT, programShareUrl);
                startActivity(Intent.createChooser(shareIntent, "Share URL"));
            }
        });

        // addTabs must run before setTabIcons, which attaches custom views to tabs 0 to 4. Both
        // must run before the lines below, which would throw a NullPointerException from getTabAt
        // or getCustomView otherwise.
        addTabs();
        setTabIcons();
        ImageView homeTabImage = ((ImageView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.imageTab));
        homeTabImage.setImageResource(R.drawable.ic_home);
        ImageView liveTabImage = ((ImageView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.imageTab));
        liveTabImage.setImageResource(R.drawable.ic_live);
        ImageView programImage = ((ImageView) tabLayout.getTabAt(2).getCustomView().findViewById(R.id.imageTab));
        // The Shows tab gets its selected icon here, replacing the plain icon setTabIcons gave it,
        // since this screen belongs to Shows.
        programImage.setImageResource(R.drawable.ic_program_selected);
        ImageView episodeTabImage = ((ImageView) tabLayout.getTabAt(3).getCustomView().findViewById(R.id.imageTab));
        episodeTabImage.setImageResource(R.drawable.ic_episode);
        ImageView donationTabImage = ((ImageView) tabLayout.getTabAt(4).getCustomView().findViewById(R.id.imageTab));
        donationTabImage.setImageResource(R.drawable.ic_donate);

        TextView textViewHome = ((TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.textTab));
        // Every label is white except Shows at index 2, which gets a distinct color that marks it
        // as current.
        textViewHome.setTextColor(Color.parseColor("#FFFFFF"));
        TextView textLive = ((TextView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.textTab));
        textLive.setTextColor(Color.parseColor("#FFFFFF"));
        TextView textProgram = ((TextView) tabLayout.getTabAt(2).getCustomView().findViewById(R.id.textTab));
        textProgram.setTextColor(Color.parseColor("#FFB700"));
        TextView textEpisode = ((TextView) tabLayout.getTabAt(3).getCustomView().findViewById(R.id.textTab));
        textEpisode.setTextColor(Color.parseColor("#FFFFFF"));
        TextView textDonation = ((TextView) tabLayout.getTabAt(4).getCustomView().findViewById(R.id.textTab));
        textDonation.setTextColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * Set through setPopupShown and read by onBackPressed to decide whether back closes the
     * fragment's popup or leaves the screen.
     */
    private boolean isPopupShown = false;

    public void setPopupShown(boolean popupShown) {
        isPopupShown = popupShown;
    }

    @Override
    public void onBackPressed() {
        // An open popup is closed first. Otherwise landscape returns to portrait, and only in
        // portrait does back finish the screen, with no exit animation.
        if (!isPopupShown) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Sensor portrait keeps the screen upright but allows either upright direction.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            } else {
                finish();
                overridePendingTransition(0, 0);
            }
        } else {
            ShowsDetailFragment fragment = (ShowsDetailFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            // If no ShowsDetailFragment is in the container, the flag stays true and back keeps
            // doing nothing.
            if (fragment != null) {
                fragment.popupDismiss();
                setPopupShown(false);
            }
        }
    }

    /**
     * Returns to the caller with selectedTab "DonationFromProgram" and the given address under
     * "donation_url", using the same 100 ms delay as the tab handlers.
     */
    public void selectDonationFromHome(String url) {
        handler = new Handler();
        handler.postDelayed(() -> {
            intent = new Intent();
            intent.putExtra("selectedTab", "DonationFromProgram");
            intent.putExtra("donation_url", url);
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(0, 0);
        }, 100);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The position comes from the TabLayout rather than the passed tab. Positions 0 to 4 map
        // to Home, Live, Program, Episode and Donation in the order addTabs creates, and any other
        // position does nothing.
        switch (tabLayout.getSelectedTabPosition()) {
            case 0:
                handler = new Handler();
                // Each branch waits 100 ms, then finishes with RESULT_OK and a selectedTab value
                // for the caller. overridePendingTransition(0, 0) removes the exit animation.
                handler.postDelayed(() -> {
                    intent = new Intent();
                    intent.putExtra("selectedTab", "Home");
                    setResult(RESULT_OK, intent);
                    finish();
                    overridePendingTransition(0, 0);
                }, 100);
                break;
            case 1:
                handler = new Handler();
                handler.postDelayed(() -> {
                    intent = new Intent();
                    intent.putExtra("selectedTab", "Live");
                    setResult(RESULT_OK, intent);
                    finish();
                    overridePendingTransition(0, 0);
                }, 100);
                break;
            case 2:
                handler = new Handler();
                handler.postDelayed(() -> {
                    intent = new Intent();
                    intent.putExtra("selectedTab", "Program");
                    setResult(RESULT_OK, intent);
                    finish();
                    overridePendingTransition(0, 0);
                }, 100);
                break;
            case 3:
                handler = new Handler();
                handler.postDelayed(() -> {
                    intent = new Intent();
                    intent.putExtra("selectedTab", "Episode");
                    setResult(RESULT_OK, intent);
                    finish();
                    overridePendingTransition(0, 0);
                }, 100);
                break;
            case 4:
                handler = new Handler();
                handler.postDelayed(() -> {
                    intent = new Intent();
                    intent.putExtra("selectedTab", "Donation");
                    setResult(RESULT_OK, intent);
                    finish();
                    overridePendingTransition(0, 0);
                }, 100);
                break;

        }
    }

    /**
     * No action is needed here because every selection finishes the screen.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselection is handled exactly like selection. Tapping the already selected tab, which
        // is Home at first because TabLayout selects the first tab added, still leaves the screen
        // with that result.
        switch (tabLayout.getSelectedTabPosition()) {
            case 0:
                handler = new Handler();
                handler.postDelayed(() -> {
                    intent = new Intent();
                    intent.putExtra("selectedTab", "Home");
                    setResult(RESULT_OK, intent);
                    finish();
                    overridePendingTransition(0, 0);
                }, 100);
                break;
            case 1:
                handler = new Handler();
                handler.postDelayed(() -> {
                    intent = new Intent();
                    intent.putExtra("selectedTab", "Live");
                    setResult(RESULT_OK, intent);
                    finish();
                    overridePendingTransition(0, 0);
                }, 100);
                break;
            case 2:
                handler = new Handler();
                handler.postDelayed(() -> {
                    intent = new Intent();
                    intent.putExtra("selectedTab", "Program");
                    setResult(RESULT_OK, intent);
                    finish();
                    overridePendingTransition(0, 0);
                }, 100);
                break;
            case 3:
                handler = new Handler();
                handler.postDelayed(() -> {
                    intent = new Intent();
                    intent.putExtra("selectedTab", "Episode");
                    setResult(RESULT_OK, intent);
                    finish();
                    overridePendingTransition(0, 0);
                }, 100);
                break;
            case 4:
                handler = new Handler();
                handler.postDelayed(() -> {
                    intent = new Intent();
                    intent.putExtra("selectedTab", "Donation");
                    setResult(RESULT_OK, intent);
                    finish();
                    overridePendingTransition(0, 0);
                }, 100);
                break;

        }
    }

    public void setTabIcons() {
        // The same layout is inflated five times because one view can be the custom view of only
        // one tab; the null root means no parent layout params are applied.
        View custom_home = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab1, null);
        View custom_live = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab1, null);
        View custom_episode = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab1, null);
        View custom_program = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab1, null);
        View custom_donation = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab1, null);

        TextView tab_teHome = (TextView) custom_home.findViewById(R.id.textTab);
        ImageView imageHome = custom_home.findViewById(R.id.imageTab);
        imageHome.setImageResource(R.drawable.ic_home);
        tab_teHome.setText("Home");
        // getTabAt returns null for an index that does not exist, so any tab addTabs did not
        // create is skipped.
        if (tabLayout.getTabAt(0) != null) {
            tabLayout.getTabAt(0).setCustomView(custom_home);
        }

        TextView tab_teLive = (TextView) custom_live.findViewById(R.id.textTab);
        ImageView imageLive = custom_live.findViewById(R.id.imageTab);
        imageLive.setImageResource(R.drawable.ic_live);
        tab_teLive.setText("Live");
        if (tabLayout.getTabAt(1) != null) {
            tabLayout.getTabAt(1).setCustomView(custom_live);
        }

        TextView tab_tePrograms = (TextView) custom_program.findViewById(R.id.textTab);
        ImageView imageProgram = custom_program.findViewById(R.id.imageTab);
        // Shows starts with the plain icon here; onCreate swaps in the selected one afterwards.
        imageProgram.setImageResource(R.drawable.ic_program);
        tab_tePrograms.setText("Shows");
        if (tabLayout.getTabAt(2) != null) {
            tabLayout.getTabAt(2).setCustomView(custom_program);
        }

        TextView tab_teEpisodes = (TextView) custom_episode.findViewById(R.id.textTab);
        ImageView imageEpisode = custom_episode.findViewById(R.id.imageTab);
        imageEpisode.setImageResource(R.drawable.ic_episode);
        tab_teEpisodes.setText("Episode");
        if (tabLayout.getTabAt(3) != null) {
            tabLayout.getTabAt(3).setCustomView(custom_episode);
        }

        TextView tab_teDonation = (TextView) custom_donation.findViewById(R.id.textTab);
        ImageView imageDonation = custom_donation.findViewById(R.id.imageTab);
        imageDonation.setImageResource(R.drawable.ic_donate);
        tab_teDonation.setText("Donate");
        if (tabLayout.getTabAt(4) != null) {
            tabLayout.getTabAt(4).setCustomView(custom_donation);
        }
        // The listener is registered only after every tab exists. This keeps the automatic
        // selection of the first tab during addTabs from reaching onTabSelected and closing the
        // screen at start.
        tabLayout.addOnTabSelectedListener(this);



    }

    public void addTabs() {
        // Both switch statements depend on this fixed order from 0 to 4; the custom views set
        // later carry their own labels.
        tabLayout.addTab(tabLayout.newTab().setText("Home"), 0);
        tabLayout.addTab(tabLayout.newTab().setText("Live"), 1);
        tabLayout.addTab(tabLayout.newTab().setText("Shows"), 2);
        tabLayout.addTab(tabLayout.newTab().setText("Episode"), 3);
        tabLayout.addTab(tabLayout.newTab().setText("Donate"), 4);
    }

    /**
     * Opens the episode screen for episodeURL under request code 9002, the code onActivityResult
     * checks; episodeTitle is not passed on.
     */
    public void selectEpisodeDetail(String episodeURL, String episodeTitle) {
        Intent intent = new Intent(ProgramDetailsActivityNew.this, EpisodeDetailsActivityNew.class);
        intent.putExtra("url", episodeURL);
        startActivityForResult(intent, 9002);
        overridePendingTransition(0, 0);
    }

    /**
     * The episode screen's result (its tab choice) is for the root screen, so it is handed on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request 9002 that carry data are forwarded, with their result code
        // unchanged; a result without data leaves this screen open.
        if (requestCode == 9002 && data != null) {
            setResult(resultCode, data);
            finish();
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Converts using the system display density and truncates, e.g. 100 px at density 2.625 gives
     * 38.09, stored as 38.
     */
    public static int pxToDp(int px) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return (int) (px / displayMetrics.density);
    }

    /**
     * Reads the platform flag by name and returns false when the resource does not exist, in which
     * case onCreate adds no bottom padding.
     */
    public boolean hasNavBar(Resources resources) {
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    /**
     * Returns the activity itself, which serves as the Context for inflating the tab views.
     */
    public Context getContext() {
        return this;
    }

}
