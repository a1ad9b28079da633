/*
 * Drives the schedule screen under Robolectric, waiting with idleUntil between steps. The first
 * test opens the screen from the root menu and checks it against a second, real live-schedule call
 * for region "us". The second test answers from a MockWebServer whose four queued responses are
 * used one per request, in order. The chosen day is recognised only by its day label's text
 * colour.
 */
package app.com.shalomworldtv.schedule;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.ServerTest;
import app.com.shalomworldtv.data.ScheduleItem;
import app.com.shalomworldtv.presentation.root.RootActivity;
import app.com.shalomworldtv.presentation.schedule.ScheduleActivity;
import app.com.shalomworldtv.webServices.APIClient;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScheduleActivityTest extends ServerTest {

    /** The drawer's "schedule" item opens the week with today chosen and today's programmes, the first one on now. */
    @Test
    public void drawerOpensTheWeekWithTodaysProgrammes() throws Exception {
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        RecyclerView menu = root.findViewById(R.id.menu_recyclerview);
        idleUntil(() -> menu.findViewHolderForAdapterPosition(0) != null);
        menu.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(root).getNextStartedActivity();
        assertEquals("us", started.getStringExtra("selectedRegion"));

        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class, started).setup().get();
        RecyclerView week = schedule.findViewById(R.id.week_days_recyclerview);
        RecyclerView list = schedule.findViewById(R.id.schedule_recyclerview);
        idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);

        assertEquals(7, week.getAdapter().getItemCount());
        // English keeps month names independent of the default locale; on 5 March this gives "05
        // Mar", and only the row whose date text equals it may carry the chosen colour.
        String today = new SimpleDateFormat("dd MMM", Locale.ENGLISH).format(new Date());
        for (int i = 0; i < 7; i++) {
            View day = week.findViewHolderForAdapterPosition(i).itemView;
            boolean selected = ((TextView) day.findViewById(R.id.day)).getCurrentTextColor() == 0xF2ECA901;
            assertEquals(today.equals(((TextView) day.findViewById(R.id.date)).getText().toString()), selected);
        }
        // The expected rows come from a separate call for the same region, so the test holds only
        // while the server gives the same answer both times.
        List<ScheduleItem> answer = APIClient.shalomWorldClient().geLiveSchedule("us").execute().body().getSchedule();
        assertEquals(answer.size(), list.getAdapter().getItemCount());
        // Only laid-out rows are checked, and since nothing has scrolled, child i is taken as
        // adapter position i; the on-now marker must show on the first row alone.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(answer.get(i).getName(), ((TextView) row.findViewById(R.id.title)).getText().toString());
            assertEquals(i == 0, row.findViewById(R.id.current_program).getVisibility() == View.VISIBLE);
        }
    }

    /**
     * Another day asks for that one date as both ends of the range and marks no programme as on
     * now; an empty day shows the no-result text; a failed call takes the loader down.
     */
    @Test
    public void anotherDaySendsItsDateAndMarksNothing() throws Exception {
        MockWebServer api = new MockWebServer();
        String two = "{\"status\":\"success\",\"schedule\":[{\"name\":\"One\",\"start\":\"10:00\",\"end\":\"11:00\",\"hoursType\":\"AM\"},"
                + "{\"name\":\"Two\",\"start\":\"11:00\",\"end\":\"12:00\",\"hoursType\":\"AM\"}]}";
        // Served one per request: the two two-programme answers go to the live request and the
        // first tap on another day, the empty one to the tap on the last day, and the 500 to the
        // repeated tap.
        api.enqueue(new MockResponse().setBody(two));
        api.enqueue(new MockResponse().setBody(two));
        api.enqueue(new MockResponse().setBody("{\"status\":\"success\",\"schedule\":[]}"));
        api.enqueue(new MockResponse().setResponseCode(500).setBody("{\"result\":{\"error\":\"Schedule unavailable\"}}"));
        api.start();
        System.setProperty("app.api.url", api.url("/").toString());

        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class,
                new Intent().putExtra("selectedRegion", "gb")).setup().get();
        RecyclerView week = schedule.findViewById(R.id.week_days_recyclerview);
        RecyclerView list = schedule.findViewById(R.id.schedule_recyclerview);
        TextView noResult = schedule.findViewById(R.id.noResultTV);
        idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("/schedule/live?type=gb", api.takeRequest().getPath());

        int today = -1;
        for (int i = 0; i < 7; i++) {
            if (((TextView) week.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.day)).getCurrentTextColor() == 0xF2ECA901) {
                today = i;
            }
        }
        // other is 0 unless today is 0, and empty is 6 unless today is 6, so the two always
        // differ: today at 3 gives 0 and 6, and today at 6 gives 0 and 5. The date assumes the
        // rows are consecutive days, so today at 3 with other 0 means three days ago.
        int other = today == 0 ? 1 : 0, empty = today == 6 ? 5 : 6;
        String date = LocalDate.now().plusDays(other - today).toString();
        // Kept so the wait below can tell that the tapped day brought a new adapter rather than
        // today's one.
        RecyclerView.Adapter<?> todays = list.getAdapter();
        week.findViewHolderForAdapterPosition(other).itemView.performClick();
        idleUntil(() -> list.getAdapter() != todays && list.findViewHolderForAdapterPosition(0) != null);
        // LocalDate.toString gives yyyy-MM-dd, and the same date is sent as both ends of the
        // range.
        assertEquals("/schedule?startDate=" + date + "&endDate=" + date, api.takeRequest().getPath());
        assertEquals("One", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.current_program).getVisibility());

        week.findViewHolderForAdapterPosition(empty).itemView.performClick();
        idleUntil(() -> noResult.getVisibility() == View.VISIBLE);
        assertFalse(list.isShown());

        week.findViewHolderForAdapterPosition(other).itemView.performClick();
        // The 500 answer's error message becomes the no-result text.
        idleUntil(() -> "Schedule unavailable".equals(noResult.getText().toString()));
        assertTrue(noResult.isShown());
        assertEquals(View.GONE, schedule.findViewById(R.id.video_progress).getVisibility());
        api.shutdown();
    }
}
