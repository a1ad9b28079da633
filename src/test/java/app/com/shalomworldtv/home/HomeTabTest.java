/*
 * Starts RootActivity against the ServerTest server and exercises the Home tab for region "us". It
 * checks row sizes and texts, which screen and url extra each tap starts, the jumps from a slide
 * or live thumbnail to other tabs, a region change, and the offline screen. startHome builds the
 * activity, and awaitHome waits until the container holds a HomeFragmentNew whose loader animation
 * is gone. The tap, slider and shown helpers each wait for the holder, slides or fragment they
 * need before acting. assertStarted takes the next recorded start from the activity's shadow, so
 * the checks consume starts in the order the taps made them.
 */
package app.com.shalomworldtv.home;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.ServerTest;
import app.com.shalomworldtv.presentation.details.EpisodeDetailsActivityNew;
import app.com.shalomworldtv.presentation.details.ProgramDetailsActivityNew;
import app.com.shalomworldtv.presentation.episodes.EpisodeFragmentNew;
import app.com.shalomworldtv.presentation.home.HomeFragmentNew;
import app.com.shalomworldtv.presentation.live.LiveFragment;
import app.com.shalomworldtv.presentation.root.RootActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Home tab of the started app against the stand-in server (region "us" for this machine). */
public class HomeTabTest extends ServerTest {

    /**
     * Set by startHome or the offline test and read by every instance helper.
     */
    private RootActivity activity;

    @Test
    public void rowsShowTheRegionsContentAndOpenTheirItems() {
        HomeFragmentNew home = startHome();
        // Expected counts are those the server's "us" data produces: three slides, five live
        // thumbnails, four featured and four trending shows.
        assertEquals(3, slider().getAdapter().getCount());
        assertEquals(5, home.liveThumbImageRecyclerview.getAdapter().getItemCount());
        assertEquals(4, home.featuredShowsRecyclerview.getAdapter().getItemCount());
        assertEquals(4, home.trendingNowRecyclerview.getAdapter().getItemCount());
        assertEquals("Night Vigil Live", home.textEventTitle.getText().toString());
        // The countdown layout becomes visible only some time after the event data arrives, hence
        // the wait before reading its day field.
        idleUntil(() -> home.layoutTimer.getVisibility() == View.VISIBLE);
        assertEquals("02", home.txtDay.getText().toString());

        // Featured and trending taps open program details with the show's slug as the "url" extra.
        tap(home.featuredShowsRecyclerview, 0);
        assertStarted(ProgramDetailsActivityNew.class, "morning-light");
        tap(home.trendingNowRecyclerview, 1);
        assertStarted(ProgramDetailsActivityNew.class, "little-lanterns");
        RecyclerView latest = home.latestEpisodesRecyclerview;
        idleUntil(() -> latest.findViewHolderForAdapterPosition(0) != null);
        View card = latest.findViewHolderForAdapterPosition(0).itemView;
        // The label is "Episode - " + number + " " + program. With the number missing, two spaces
        // end up between the dash and the program name, as the next assertion shows.
        assertEquals("Episode - 9 Morning Light", ((TextView) card.findViewById(R.id.text_episode_number)).getText().toString());
        // The next episode has no number.
        idleUntil(() -> latest.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Episode -  Morning Light", ((TextView) latest.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_episode_number)).getText().toString());
        // An episode card opens episode details with that episode's slug as "url".
        card.performClick();
        assertStarted(EpisodeDetailsActivityNew.class, "morning-light-dawn-chorus");
        // The first slide links to a show, so it opens program details.
        slider().getChildAt(0).performClick();
        assertStarted(ProgramDetailsActivityNew.class, "morning-light");
    }

    @Test
    public void episodeSlideOpensThatEpisodeOverTheEpisodeTab() {
        startHome();
        // Drops starts recorded during startup, so the check below sees only the slide's.
        shadowOf(activity).clearNextStartedActivities();
        // The second slide is an episode link. It switches to the Episode tab at position 3 and
        // also starts that episode's details on top.
        slider().getChildAt(1).performClick();
        shown(EpisodeFragmentNew.class);
        assertEquals(3, activity.tabLayout.getSelectedTabPosition());
        assertStarted(EpisodeDetailsActivityNew.class, "morning-light-beginnings");
    }

    @Test
    public void liveThumbnailOpensTheLiveTabOnItsRegion() {
        HomeFragmentNew home = startHome();
        tap(home.liveThumbImageRecyclerview, 1);
        // The second live thumbnail opens LiveFragment with a "url" argument of "region=eu" and
        // selects tab 1.
        assertEquals("region=eu", shown(LiveFragment.class).getArguments().getString("url"));
        assertEquals(1, activity.tabLayout.getSelectedTabPosition());
    }

    @Test
    public void changingTheRegionReloadsHomeWithThatRegion() {
        HomeFragmentNew before = startHome();
        // Opens the region picker and picks its first entry. awaitHome then returns a new
        // HomeFragmentNew, not the old one.
        activity.region_selection_layout.performClick();
        idleUntil(() -> activity.regionRecyclerView.findViewHolderForAdapterPosition(0) != null);
        activity.regionRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        HomeFragmentNew home = awaitHome();
        assertNotSame(before, home);
        // The new region's data has three featured shows, against four for "us".
        assertEquals(3, home.featuredShowsRecyclerview.getAdapter().getItemCount());
        idleUntil(() -> home.liveThumbImageRecyclerview.findViewHolderForAdapterPosition(1) != null);
        TextView second = home.liveThumbImageRecyclerview.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.name);
        // In the reloaded live row, the second thumbnail is named USA.
        assertEquals("USA", second.getText().toString());
    }

    @Test
    public void offlineShowsNoInternetAndTryAgainRestarts() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored for the try-again step.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity = Robolectric.buildActivity(RootActivity.class).setup().get();
        View noInternet = activity.findViewById(R.id.layout_no_internet);
        // While offline the no-internet layout shows and the tab bar is hidden.
        idleUntil(() -> noInternet.getVisibility() == View.VISIBLE && activity.tabLayout.getVisibility() == View.GONE);

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network back, Try again starts a fresh RootActivity and finishes the current
        // one.
        activity.findViewById(R.id.text_try_again).performClick();
        assertEquals(RootActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private HomeFragmentNew startHome() {
        activity = Robolectric.buildActivity(RootActivity.class).setup().get();
        return awaitHome();
    }

    /** The Home fragment shown once its loader has gone. */
    private HomeFragmentNew awaitHome() {
        // The fragment type alone is not enough, because HomeFragmentNew is attached before its
        // content loads. The wait also requires its loader animation to be gone.
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragmentNew
                && ((HomeFragmentNew) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container))
                .lottieAnimationView.getVisibility() == View.GONE);
        return (HomeFragmentNew) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private ViewPager slider() {
        ViewPager pager = (ViewPager) ((ViewGroup) activity.findViewById(R.id.custom_image_slider)).getChildAt(0);
        // Waits until the pager holds more than one page view, so callers can click the first or
        // second slide.
        idleUntil(() -> pager.getChildCount() > 1);
        return pager;
    }

    private static void tap(RecyclerView row, int position) {
        // The holder exists only after the row has bound that position.
        idleUntil(() -> row.findViewHolderForAdapterPosition(position) != null);
        row.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private void assertStarted(Class<?> screen, String url) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next
        // start.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
    }

    private <T extends Fragment> T shown(Class<T> type) {
        // Fragment transactions run asynchronously, so this waits until the container holds the
        // requested type.
        idleUntil(() -> type.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)));
        return type.cast(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    }
}
