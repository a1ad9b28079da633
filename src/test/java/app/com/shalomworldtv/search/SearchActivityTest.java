/*
 * Drives the search screen under Robolectric. The first test types a word and compares the first
 * page on screen with a direct APIClient search for page 1 of 10. It then follows a tap on a
 * result into the programme details screen. The second test serves every request from a Dispatcher
 * that records the page and page size. It then scrolls repeatedly to see exactly which pages are
 * asked for.
 */
package app.com.shalomworldtv.search;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.ServerTest;
import app.com.shalomworldtv.data.SearchBaseResponse;
import app.com.shalomworldtv.presentation.details.ProgramDetailsActivityNew;
import app.com.shalomworldtv.presentation.root.RootActivity;
import app.com.shalomworldtv.presentation.search.SearchActivity;
import app.com.shalomworldtv.webServices.APIClient;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SearchActivityTest extends ServerTest {

    /** The search icon opens the screen; a typed word shows its first page and count, and a result opens its show. */
    @Test
    public void typedWordShowsResultsThatOpenTheirScreen() throws Exception {
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        idleUntil(() -> root.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
        root.findViewById(R.id.img_search).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(root).getNextStartedActivity()).setup().get();
        RecyclerView list = search.findViewById(R.id.search_results_recyclerview);

        ((EditText) search.findViewById(R.id.search_edit_text)).setText("light");
        idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);

        // This asks again for the same query as the screen's first page. The checks below rely on
        // the server answering identically, with a programme as its first result.
        SearchBaseResponse answer = APIClient.shalomWorldClient().search("light", 1, 10, "all").execute().body();
        assertEquals(answer.getResult().size(), list.getAdapter().getItemCount());
        // The count line uses the answer's total, not the number of rows shown.
        assertEquals(answer.getTotal() + " results for light", ((TextView) search.findViewById(R.id.search_result_count_text)).getText().toString());
        assertEquals(answer.getResult().get(0).getTitle(),
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.search_result_title)).getText().toString());
        assertEquals("programs", answer.getResult().get(0).getType());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(ProgramDetailsActivityNew.class.getName(), opened.getComponent().getClassName());
        assertEquals(answer.getResult().get(0).getUrl(), opened.getStringExtra("url"));
    }

    /** Scrolling asks for every page up to the answer's page count, ten at a time, and no further. */
    @Test
    public void scrollingAsksForEveryPageAndNoMore() throws Exception {
        // A thread-safe list is needed because the dispatcher adds from the mock server's thread
        // while the test reads on its own.
        List<String> asked = new CopyOnWriteArrayList<>();
        MockWebServer api = new MockWebServer();
        api.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String page = request.getRequestUrl().queryParameter("page");
                asked.add(page + "/" + request.getRequestUrl().queryParameter("perPage"));
                StringBuilder results = new StringBuilder();
                for (int i = 0; i < 10; i++) {
                    // Each page holds ten comma-joined results, titled by page and index: page 2
                    // with i 3 gives "p2-3".
                    results.append(i == 0 ? "" : ",").append("{\"type\":\"episodes\",\"title\":\"p").append(page).append('-').append(i).append("\",\"url\":\"e\"}");
                }
                // Every answer claims three pages and thirty results, whatever page was asked for.
                return new MockResponse().setBody("{\"status\":\"success\",\"pages\":3,\"total\":\"30\",\"term\":\"word\",\"results\":[" + results + "]}");
            }
        });
        api.start();
        System.setProperty("app.api.url", api.url("/").toString());

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.search_results_recyclerview);
        ((EditText) search.findViewById(R.id.search_edit_text)).setText("word");
        for (int step = 0; step < 40; step++) {
            // Waits until each page asked for has been appended: after two requests the list must
            // hold 20 rows. The loop keeps scrolling for all 40 steps, well past the third page,
            // so a request for a fourth page would show up in asked.
            idleUntil(() -> !asked.isEmpty() && list.getAdapter().getItemCount() == 10 * asked.size());
            list.scrollBy(0, 100);
        }
        assertEquals(Arrays.asList("1/10", "2/10", "3/10"), asked);
        assertEquals(30, list.getAdapter().getItemCount());
        api.shutdown();
    }
}
