/*
 * Starts RootActivity against the local ApiServer, switches to tab 3 and checks
 * EpisodeFragmentNew. The tests cover its category headings and paged list, the reloads on a
 * region or category change, the offline and failure states, and the EpisodeDetailsActivityNew it
 * opens. startEpisodeTab waits for the home spinner, selects the tab, then waits for the fragment
 * and its Lottie loader. row and text are package-level helpers that EpisodeDetailRulesTest also
 * imports.
 */
package app.com.shalomworldtv.episodes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.ServerTest;
import app.com.shalomworldtv.presentation.details.EpisodeDetailsActivityNew;
import app.com.shalomworldtv.presentation.episodes.EpisodeFragmentNew;
import app.com.shalomworldtv.presentation.root.RootActivity;
import app.com.shalomworldtv.utilities.AppUtilities;
import app.com.shalomworldtv.utilities.SharedPrefsUtils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Episode tab of the started app against the stand-in server, and the episode detail it opens. */
public class EpisodeTabTest extends ServerTest {

    private RootActivity activity;

    @Test
    public void tabListsTheEpisodesAndATapOpensTheDetail() {
        EpisodeFragmentNew tab = startEpisodeTab();
        assertEquals("Faith", text(row(tab.recyclerViewHeadings, 0), R.id.text_categories));
        assertEquals("Dawn Chorus", text(row(tab.recyclerViewEpisodes, 0), R.id.text_view_episode_heading));
        assertEquals(10, tab.recyclerViewEpisodes.getAdapter().getItemCount());
        // The first page holds 10 episodes; scrolling to the last one, position 9, loads a second
        // page and brings the count to 20.
        tab.recyclerViewEpisodes.scrollToPosition(9);
        idleUntil(() -> tab.recyclerViewEpisodes.getAdapter().getItemCount() == 20);
        tab.recyclerViewEpisodes.scrollToPosition(0);
        row(tab.recyclerViewEpisodes, 0).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The tap starts the detail with the episode's url extra, and the test then builds that
        // activity itself from the recorded intent.
        assertEquals("morning-light-dawn-chorus", intent.getStringExtra("url"));
        Activity detail = Robolectric.buildActivity(EpisodeDetailsActivityNew.class, intent).setup().get();
        idleUntil(() -> detail.findViewById(R.id.video_progress).getVisibility() == View.GONE);
        assertEquals("Dawn Chorus", text(detail.getWindow().getDecorView(), R.id.text_episode_heading));
        detail.findViewById(R.id.resolution).performClick();
        RecyclerView resolutions = detail.findViewById(R.id.recycler_view_resolution_list);
        // Resolutions are listed highest first, while the 360 address is the one loaded into the
        // WebView first.
        assertEquals("1080 720 360", text(row(resolutions, 0), R.id.text_view_resolution) + " "
                + text(row(resolutions, 1), R.id.text_view_resolution) + " " + text(row(resolutions, 2), R.id.text_view_resolution));
        assertEquals("https://media.example/vod-progressive/morning-light-dawn-chorus/360.mp4",
                shadowOf((WebView) detail.findViewById(R.id.test_webview)).getLastLoadedUrl());
        RecyclerView latest = detail.findViewById(R.id.latest_episode_recyclerview);
        assertEquals("The Sower", text(row(latest, 0), R.id.text_shows_title));
        // The detail's Latest tab lists the 8 episodes from the server's answer.
        assertEquals(8, latest.getAdapter().getItemCount());
    }

    @Test
    public void regionAndCategoryReloadTheListAndTheRegionIsKept() {
        EpisodeFragmentNew tab = startEpisodeTab();
        tab.recyclerViewEpisodes.scrollToPosition(3);
        assertEquals("Mustard Seed", text(row(tab.recyclerViewEpisodes, 3), R.id.text_view_episode_heading));
        tab.headerLayout.performClick();
        // Row 1 is the UK; choosing it stores eu under SELECTED_EPISODE_REGION and reloads the
        // list.
        row(tab.regionRecyclerView, 1).performClick();
        assertEquals("UK", tab.txt_region.getText().toString());
        assertEquals("eu", SharedPrefsUtils.getStringPreference(activity, AppUtilities.SELECTED_EPISODE_REGION, ""));
        idleUntil(() -> tab.lottieAnimationView.getVisibility() == View.GONE);
        // "Mustard Seed" is shown in the USA and Canada only.
        tab.recyclerViewEpisodes.scrollToPosition(3);
        // Position 3 changes from Mustard Seed to Salt and Light because the reload used the new
        // region.
        assertEquals("Salt and Light", text(row(tab.recyclerViewEpisodes, 3), R.id.text_view_episode_heading));

        row(tab.recyclerViewHeadings, 1).findViewById(R.id.text_categories).performClick();
        idleUntil(() -> tab.lottieAnimationView.getVisibility() == View.GONE);
        // The second category holds 4 episodes, with Harvest Home first.
        assertEquals("Harvest Home", text(row(tab.recyclerViewEpisodes, 0), R.id.text_view_episode_heading));
        assertEquals(4, tab.recyclerViewEpisodes.getAdapter().getItemCount());

        // Back from a drawer page makes the tab's view again, with each region once.
        int regions = tab.regionRecyclerView.getAdapter().getItemCount();
        activity.itemClick(0, "about");
        shadowOf(Looper.getMainLooper()).idle();
        activity.getSupportFragmentManager().popBackStackImmediate();
        // itemClick replaces the tab with a drawer page, and popping the back stack makes the
        // tab's view again; the region list must not grow with a second copy.
        assertEquals(regions, tab.regionRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void failedCategoriesEndTheSpinner() {
        EpisodeFragmentNew tab = startEpisodeTab(true);
        // The server is stopped after start-up, so the categories call fails and the no-results
        // view shows once the loader is gone.
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.test_no_results).getVisibility());
    }

    @Test
    public void offlineTheTabAndTheDetailShowNoInternet() {
        EpisodeFragmentNew tab = startEpisodeTab();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat itself as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        row(tab.recyclerViewHeadings, 1).findViewById(R.id.text_categories).performClick();
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.layout_no_internet).getVisibility());
        // Offline, the tab shows its no-internet layout and hides the activity's tab bar.
        assertEquals(View.GONE, activity.tabLayout.getVisibility());

        EpisodeDetailsActivityNew detail = Robolectric.buildActivity(EpisodeDetailsActivityNew.class,
                new Intent(activity, EpisodeDetailsActivityNew.class).putExtra("url", "morning-light-dawn-chorus")).setup().get();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.constraint_no_internet).getVisibility());
        // The detail checks connectivity when it starts, showing its own no-internet view with the
        // top toolbar hidden.
        assertEquals(View.GONE, detail.topToolbarLayout.getVisibility());
    }

    private EpisodeFragmentNew startEpisodeTab() {
        return startEpisodeTab(false);
    }

    private EpisodeFragmentNew startEpisodeTab(boolean serverDown) {
        activity = Robolectric.buildActivity(RootActivity.class).setup().get();
        // Waits for the home spinner to go before touching the tabs; the null check covers a view
        // that is not yet attached.
        idleUntil(() -> activity.findViewById(R.id.video_progress) != null
                && activity.findViewById(R.id.video_progress).getVisibility() != View.VISIBLE);
        // Stopping here lets the start-up calls succeed while the tab's own calls fail.
        if (serverDown) {
            server.stop();
        }
        // Index 3 is expected to put EpisodeFragmentNew into fragment_container.
        activity.tabLayout.getTabAt(3).select();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof EpisodeFragmentNew);
        EpisodeFragmentNew tab = (EpisodeFragmentNew) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        idleUntil(() -> tab.lottieAnimationView.getVisibility() == View.GONE);
        return tab;
    }

    static View row(RecyclerView list, int position) {
        // A row exists only once the RecyclerView has bound it, which may follow a scroll or a
        // pending load, so this waits up to thirty seconds.
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The cast is unchecked, so id must name a TextView inside parent.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
