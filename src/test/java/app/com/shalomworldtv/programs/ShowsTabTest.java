/*
 * Walks the started app through the Shows tab, a show's detail screen, Support and back to Shows.
 * RecyclerView rows are only bound after layout() measures a window at a fixed 1080x1920, so each
 * step that reads or clicks a row lays out first, and waits that expect new rows lay out inside
 * their condition. A detail screen is built from the intent the grid click queued on the root. Its
 * results are handed back by hand with receiveResult, so the root's result handling runs as it
 * would after a real return.
 */
package app.com.shalomworldtv.programs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.ServerTest;
import app.com.shalomworldtv.data.ShowsCategoriesResponseModel;
import app.com.shalomworldtv.presentation.details.EpisodeDetailsActivityNew;
import app.com.shalomworldtv.presentation.details.ProgramDetailsActivityNew;
import app.com.shalomworldtv.presentation.donate.DonateFragment;
import app.com.shalomworldtv.presentation.programs.ProgramsFragmentNew;
import app.com.shalomworldtv.presentation.root.RootActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the started app: the Shows tab's paged grid, a show's detail screen with its season and
 * episode lists, Support handing the show's donate url back to Donate, and the Shows tab again.
 */
public class ShowsTabTest extends ServerTest {

    /**
     * Without this pass the RecyclerViews have no children and findViewHolderForAdapterPosition
     * returns null.
     */
    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * Throws ClassCastException if the view is not a TextView.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static ProgramsFragmentNew tapShowsTab(RootActivity activity) {
        // Position 2 is the Shows tab. The main looper is idled so the fragment transaction
        // commits before the container is read.
        activity.tabLayout.getTabAt(2).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ProgramsFragmentNew shows = (ProgramsFragmentNew) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The grid is filled from the server after the fragment starts, so the helper waits for
        // items before laying out.
        idleUntil(() -> shows.categoryShowsRecyclerView.getAdapter().getItemCount() > 0);
        layout(activity.getWindow().getDecorView());
        return shows;
    }

    @Test
    public void failedOrEmptyCategoriesEndTheSpinner() {
        RootActivity activity = Robolectric.buildActivity(RootActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        idleUntil(() -> root.findViewById(R.id.video_progress).getVisibility() != View.VISIBLE);
        // Stopping the server before the tab opens makes the categories request fail.
        server.stop();
        activity.tabLayout.getTabAt(2).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ProgramsFragmentNew shows = (ProgramsFragmentNew) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        View noResults = shows.getView().findViewById(R.id.test_no_results);
        View spinner = shows.getView().findViewById(R.id.video_progress);
        // A failed category load shows the no-results view and hides the spinner.
        idleUntil(() -> noResults.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, spinner.getVisibility());

        // The spinner is forced back on so the next call proves that an empty success answer also
        // hides it.
        spinner.setVisibility(View.VISIBLE);
        ShowsCategoriesResponseModel none = new ShowsCategoriesResponseModel();
        none.setStatus("success");
        none.setShowsCategories(new ArrayList<>());
        shows.onShowsCategoriesResponse(none);
        assertEquals(View.GONE, spinner.getVisibility());
    }

    @Test
    public void showsTabToShowDetailAndSupport() {
        RootActivity activity = Robolectric.buildActivity(RootActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        idleUntil(() -> root.findViewById(R.id.video_progress).getVisibility() != View.VISIBLE);
        ProgramsFragmentNew shows = tapShowsTab(activity);

        // Six categories, the first (Faith, 17 shows) selected; its first page of 15, the rest on scrolling.
        RecyclerView categories = shows.showsCategoryRecyclerview;
        assertEquals(6, categories.getAdapter().getItemCount());
        TextView faith = categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_categories);
        assertEquals("Faith", text(faith));
        // The selected category's label uses colorAccent.
        assertEquals(activity.getResources().getColor(R.color.colorAccent), faith.getCurrentTextColor());
        RecyclerView grid = shows.categoryShowsRecyclerView;
        assertEquals(15, grid.getAdapter().getItemCount());
        // Scrolling to the last row of the first page of 15, then laying out, binds that row,
        // which leads the grid to ask for the next page; 17 is 15 plus the remaining 2.
        grid.scrollToPosition(14);
        layout(root);
        idleUntil(() -> grid.getAdapter().getItemCount() == 17);

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent showIntent = shadowOf(activity).getNextStartedActivity();
        // The grid click starts the detail screen with the show's slug as the "url" extra.
        assertEquals("morning-light", showIntent.getStringExtra("url"));
        ProgramDetailsActivityNew detail = Robolectric.buildActivity(ProgramDetailsActivityNew.class, showIntent).setup().get();
        View page = detail.getWindow().getDecorView();
        RecyclerView latest = page.findViewById(R.id.latest_shows_recyclerview);
        idleUntil(() -> latest.getAdapter().getItemCount() > 0);
        layout(page);
        assertEquals("Morning Light", text(page.findViewById(R.id.text_show_title)));
        assertEquals("Season 1", text(page.findViewById(R.id.drop_down_episodes)));
        // Kept so the wait below can tell when Latest has been reloaded with another season's
        // episodes.
        String firstOfSeason1 = text(latest.getChildAt(0).findViewById(R.id.text_shows_title));

        // Season 2 from the drop-down reloads Latest.
        page.findViewById(R.id.drop_down_episodes).performClick();
        layout(page);
        RecyclerView seasons = page.findViewById(R.id.drop_down_episodes_list_popup);
        // Row 1 of the season pop-up is Season 2.
        seasons.findViewHolderForAdapterPosition(1).itemView.performClick();
        idleUntil(() -> {
            layout(page);
            // Layout is rerun on each round because the reloaded rows are only bound after a fresh
            // pass.
            return latest.getChildCount() > 0 && !text(latest.getChildAt(0).findViewById(R.id.text_shows_title)).equals(firstOfSeason1);
        });
        assertEquals("Season 2", text(page.findViewById(R.id.drop_down_episodes)));
        assertEquals("EP - 9 - Morning Light", text(latest.getChildAt(0).findViewById(R.id.text_shows_episode_number)));
        assertEquals("EP -  - Morning Light", text(latest.getChildAt(1).findViewById(R.id.text_shows_episode_number)));

        // Related pages on past its first six as the list is shown.
        page.findViewById(R.id.text_related).performClick();
        RecyclerView related = page.findViewById(R.id.related_shows_recyclerview);
        idleUntil(() -> {
            layout(page);
            // Related only grows past its first page while layout binds rows near its end, so each
            // round lays out again.
            return related.getAdapter().getItemCount() > 6;
        });

        latest.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent episode = shadowOf(detail).getNextStartedActivity();
        assertEquals(EpisodeDetailsActivityNew.class.getName(), episode.getComponent().getClassName());
        // An episode row starts EpisodeDetailsActivityNew with the episode's slug as "url".
        assertEquals("morning-light-dawn-chorus", episode.getStringExtra("url"));
        // A tab chosen on the episode screen is handed on to the root screen.
        shadowOf(detail).receiveResult(episode, Activity.RESULT_OK, new Intent().putExtra("selectedTab", "Home"));
        assertTrue(detail.isFinishing());
        // The detail screen finishes and passes the same selectedTab value on in its own result.
        assertEquals("Home", shadowOf(detail).getResultIntent().getStringExtra("selectedTab"));

        // Support: the detail screen finishes with the show's donate url, and Donate opens with it.
        ProgramDetailsActivityNew again = Robolectric.buildActivity(ProgramDetailsActivityNew.class, showIntent).setup().get();
        // Support is only pressed after the show title has loaded, which the test treats as the
        // show's data being ready.
        idleUntil(() -> text(again.findViewById(R.id.text_show_title)).length() > 0);
        again.findViewById(R.id.btn_support).performClick();
        idleUntil(again::isFinishing);
        // The Support result is replayed into the root with the intent that started the detail
        // screen.
        shadowOf(activity).receiveResult(showIntent, Activity.RESULT_OK, shadowOf(again).getResultIntent());
        // Idling commits the switch to Donate before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        DonateFragment donate = (DonateFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Donate receives the show's donate URL as its "url" argument.
        assertEquals("https://donations.example/donate?show=morning-light", donate.getArguments().getString("url"));

        // The Shows tab comes back; an empty category says so.
        shows = tapShowsTab(activity);
        // Position 5 is the sixth and last category; scrolling and laying out binds its row so it
        // can be clicked.
        shows.showsCategoryRecyclerview.scrollToPosition(5);
        layout(root);
        shows.showsCategoryRecyclerview.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.text_categories).performClick();
        idleUntil(() -> root.findViewById(R.id.test_no_results).getVisibility() == View.VISIBLE);
        assertEquals(0, shows.categoryShowsRecyclerView.getAdapter().getItemCount());
    }
}
