package app.com.shalomworldtv.presentation.details;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.presentation.episode_detail.EpisodeDetailFragment;
import app.com.shalomworldtv.utilities.AppUtilities;
import app.com.shalomworldtv.utilities.SharedPrefsUtils;

import com.google.android.material.tabs.TabLayout;

/**
 * Hosts one episode's detail fragment under a toolbar, with the five-tab bar below (Episode
 * highlighted); choosing any tab finishes this screen and hands the tab name back as the result.
 */
public class EpisodeDetailsActivityNew extends AppCompatActivity implements TabLayout.OnTabSelectedListener {

    /**
     * The three arrays are matched by tab position. Index 3, Episode, is the tab this screen opens
     * on, hence its selected icon.
     */
    private static final String[] TAB_TITLES = {"Home", "Live", "Shows", "Episode", "Donate"};
    /**
     * The caller reads these names, not the titles. They differ for Shows (Program) and Donate
     * (Donation).
     */
    private static final String[] TAB_RESULTS = {"Home", "Live", "Program", "Episode", "Donation"};
    private static final int[] TAB_ICONS = {R.drawable.ic_home, R.drawable.ic_live, R.drawable.ic_program, R.drawable.ic_episode_selected, R.drawable.ic_donate};

    /**
     * The fragment hides both in full screen and when offline; the tab bar's parent is a
     * LinearLayout, whose LayoutParams the fragment changes.
     */
    public View topToolbarLayout;
    public TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_episode_details_new);
        topToolbarLayout = findViewById(R.id.top_toolbar_layout);
        tabLayout = findViewById(R.id.tabs);
        findViewById(R.id.top_img_back).setOnClickListener(v -> onBackPressed());

        for (int i = 0; i < TAB_TITLES.length; i++) {
            View custom = LayoutInflater.from(this).inflate(R.layout.custom_tab1, null);
            ((ImageView) custom.findViewById(R.id.imageTab)).setImageResource(TAB_ICONS[i]);
            TextView text = custom.findViewById(R.id.textTab);
            text.setText(TAB_TITLES[i]);
            // Index 3 gets the highlight colour to match the Episode tab being preselected below.
            text.setTextColor(Color.parseColor(i == 3 ? "#FFB700" : "#FFFFFF"));
            // Added as selected before the listener is attached at the next step, so the
            // preselection does not finish the screen.
            tabLayout.addTab(tabLayout.newTab().setCustomView(custom), i == 3);
        }
        tabLayout.addOnTabSelectedListener(this);

        // Skipped on recreation, because the fragment manager restores the existing fragment.
        if (savedInstanceState == null) {
            selectEpisodeDetail(getIntent().getStringExtra("url"),
                    SharedPrefsUtils.getStringPreference(this, AppUtilities.SELECTED_EPISODE_REGION, ""));
        }
    }

    /**
     * Shows another episode in place of the current one.
     */
    public void selectEpisodeDetail(String url, String region) {
        // commitAllowingStateLoss lets the swap run even after state was saved. In that case the
        // new episode may not survive a restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, EpisodeDetailFragment.newInstance(url, region))
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // In landscape (full-screen video) the first Back only turns back to portrait.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Intent intent = new Intent();
        // The caller reads the tab name from the "selectedTab" extra.
        intent.putExtra("selectedTab", TAB_RESULTS[tab.getPosition()]);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Tapping the already selected Episode tab also leaves, so every tab tap finishes this screen.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        onTabSelected(tab);
    }
}
