/*
 * Checks RootActivity's launch, drawer menu, region choice and back handling. Each test builds the
 * activity through start(), which waits until the menu adapter has items and the
 * IS_REGION_SELECTED preference is true. Rows are read or clicked only after layout() sizes the
 * window at 1080x1920 so the RecyclerViews bind them. Drawer checks call drawn() inside each wait
 * so the drawer's slide can progress. menuComesFromBundledFileWhenEveryCallFails points
 * app.api.url at its own always-failing MockWebServer for that test.
 */
package app.com.shalomworldtv.root;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.ServerTest;
import app.com.shalomworldtv.presentation.home.HomeFragmentNew;
import app.com.shalomworldtv.presentation.programs.ProgramsFragmentNew;
import app.com.shalomworldtv.presentation.root.RootActivity;
import app.com.shalomworldtv.presentation.schedule.ScheduleActivity;
import app.com.shalomworldtv.utilities.AppUtilities;
import app.com.shalomworldtv.utilities.SharedPrefsUtils;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RootActivityTest extends ServerTest {

    /**
     * The expected drawer rows in order; the server's menu and the bundled fallback both have to
     * produce exactly this list.
     */
    private static final List<String> MENU = Arrays.asList("Schedule", "About", "Watch On", "Peace Fellowship",
            "News", "Privacy Statement", "Terms and Conditions", "Contact", "Feedback");

    @Test
    public void startShowsTabsDrawerMenuAndRegionFromServer() {
        // An address the stand-in server places in Australia.
        SharedPrefsUtils.setStringPreference(RuntimeEnvironment.getApplication(), AppUtilities.STORED_IP_ADDRESS, "203.0.113.9");
        RootActivity activity = start();

        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < activity.tabLayout.getTabCount(); i++) {
            tabs.add(tabText(activity, i).getText().toString());
        }
        assertEquals(Arrays.asList("Home", "Live", "Shows", "Episode", "Donate"), tabs);
        // The selected Home label gets a different color from the opaque white of the unselected
        // tabs.
        assertEquals(0xFFFFB700, tabText(activity, 0).getCurrentTextColor());
        assertEquals(0xFFFFFFFF, tabText(activity, 1).getCurrentTextColor());
        assertTrue(shown(activity) instanceof HomeFragmentNew);
        // The server's item for another app ("TV Guide") is left out.
        assertEquals(MENU, rows(activity, activity.menuRecyclerview, R.id.txt_menu));
        assertEquals("Australia", activity.txt_region.getText().toString());
        // The flag is checked by the resource id its drawable was created from.
        assertEquals(R.drawable.ic_australia_flag, shadowOf(activity.img_flag.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void menuComesFromBundledFileWhenEveryCallFails() throws Exception {
        MockWebServer failing = new MockWebServer();
        // Every request gets a 500 with an error body, so each lookup made during launch fails.
        failing.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(500).setBody("{\"result\":{\"error\":\"x\"}}");
            }
        });
        failing.start();
        System.setProperty("app.api.url", failing.url("/api/").toString());
        try {
            RootActivity activity = start();
            assertEquals(MENU, rows(activity, activity.menuRecyclerview, R.id.txt_menu));
            assertEquals("USA", activity.txt_region.getText().toString());
            // With every call failing, the region falls back to USA and its code "us" is saved.
            assertEquals("us", SharedPrefsUtils.getStringPreference(activity, AppUtilities.SELECTED_REGION, ""));
        } finally {
            // Shut down even when an assertion fails, so the server does not outlive the test.
            failing.shutdown();
        }
    }

    @Test
    public void regionSelectionIsSavedAndListRebuiltWithoutIt() {
        RootActivity activity = start();
        Fragment home = shown(activity);
        openDrawer(activity);
        activity.region_selection_layout.performClick();
        // Row 0 of the region list at this point is UK, saved as region code "eu".
        tap(activity, activity.regionRecyclerView, 0);
        // Choosing a region replaces Home with a new Home fragment, so the wait compares fragment
        // identity.
        idleUntil(() -> shown(activity) != home);

        assertTrue(shown(activity) instanceof HomeFragmentNew);
        assertEquals("eu", SharedPrefsUtils.getStringPreference(activity, AppUtilities.SELECTED_REGION, ""));
        assertEquals("UK", activity.txt_region.getText().toString());
        // The region list hides after a pick; clicking the selector again shows it rebuilt without
        // the chosen UK.
        assertEquals(View.GONE, activity.regionRecyclerView.getVisibility());
        activity.region_selection_layout.performClick();
        assertEquals(Arrays.asList("USA", "Canada", "Australia", "Ireland"),
                rows(activity, activity.regionRecyclerView, R.id.txt_region));
        // The saved region is the one the schedule is opened for.
        tap(activity, activity.menuRecyclerview, 0);
        Intent schedule = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScheduleActivity.class.getName(), schedule.getComponent().getClassName());
        assertEquals("eu", schedule.getStringExtra("selectedRegion"));
    }

    @Test
    public void backClosesDrawerReturnsHomeAndExitsOnSecondPressWithinTwoSeconds() {
        RootActivity activity = start();
        openDrawer(activity);
        activity.onBackPressed();
        // With the drawer open, back only closes it; drawing inside the wait lets the close
        // animation finish.
        idleUntil(() -> drawn(activity) && !activity.mDrawerLayout.isDrawerVisible(GravityCompat.START));

        activity.tabLayout.getTabAt(2).select();
        idleUntil(() -> shown(activity) instanceof ProgramsFragmentNew);
        // Back on any tab other than Home returns to Home and selects tab 0, with no toast.
        activity.onBackPressed();
        idleUntil(() -> shown(activity) instanceof HomeFragmentNew);
        assertEquals(0, activity.tabLayout.getSelectedTabPosition());
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // Waiting 2100 ms lets the two-second exit window lapse, so the next press only warns
        // again instead of exiting.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // A second press straight after the warning finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Launches the app's root screen and waits until the menu and region lookups have answered. */
    private static RootActivity start() {
        RootActivity activity = Robolectric.buildActivity(RootActivity.class).setup().get();
        // Both conditions are needed: the menu comes from one lookup and the region flag from
        // another, and either can finish first.
        idleUntil(() -> activity.menuRecyclerview.getAdapter().getItemCount() > 0
                && SharedPrefsUtils.getBooleanPreference(activity, AppUtilities.IS_REGION_SELECTED, false));
        return activity;
    }

    /**
     * The fragment in the main container, or null when none is shown.
     */
    private static Fragment shown(RootActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static TextView tabText(RootActivity activity, int position) {
        // Tab labels live in each tab's custom view, not in the tab's own text.
        return activity.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.textTab);
    }

    /** The drawer slides while it is drawn, so the tests draw the screen while the clock runs. */
    private static boolean drawn(RootActivity activity) {
        // The bitmap size only bounds the canvas. The method always returns true, so it can sit
        // first in an && condition purely for its drawing.
        activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)));
        return true;
    }

    private static void openDrawer(RootActivity activity) {
        // The nav image opens the drawer; the wait draws each round until the drawer is fully
        // open.
        activity.mImageNav.performClick();
        idleUntil(() -> drawn(activity) && activity.mDrawerLayout.isDrawerOpen(GravityCompat.START));
    }

    private static void layout(RootActivity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * Every row must fit in the 1920 px window once laid out; a row left unbound makes
     * findViewHolderForAdapterPosition return null and this loop throw.
     */
    private static List<String> rows(RootActivity activity, RecyclerView list, int textId) {
        layout(activity);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /**
     * Lays out first so the row at the given position is bound before it is clicked.
     */
    private static void tap(RootActivity activity, RecyclerView list, int position) {
        layout(activity);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
