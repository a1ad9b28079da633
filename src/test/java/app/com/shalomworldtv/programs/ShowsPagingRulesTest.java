/*
 * Drives CategoryShowsSource and ShowsDetailsLatestShowsSource directly, outside any PagedList,
 * against a MockWebServer whose queued answers are used in order. Before each test the
 * "app.api.url" system property is pointed at this server, so sources built afterwards send their
 * requests there. The listener appends each callback to events, and the page callbacks append
 * "size next key" strings to results. Each test waits on the number of events before checking the
 * recorded request or queuing the next answer, which keeps one answer matched to one request.
 */
package app.com.shalomworldtv.programs;

import androidx.paging.PageKeyedDataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.com.shalomworldtv.interfaces.PaginationHelperListener;
import app.com.shalomworldtv.presentation.program_inner.ShowsDetailsLatestShowsSource;
import app.com.shalomworldtv.presentation.programs.CategoryShowsSource;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static app.com.shalomworldtv.ServerTest.idleUntil;
import static org.junit.Assert.assertEquals;

/**
 * The paging rules of the Shows grid and the show-detail lists, against scripted answers: the
 * next page is asked for while its key is within "pages", the page equal to "pages" is the last,
 * an answer without "pages" is zero items, and failures report zero items (first page) or the
 * page's error.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowsPagingRulesTest {

    /**
     * JUnit builds a new test instance per test, so each test gets a fresh server, event list and
     * result list.
     */
    private final MockWebServer server = new MockWebServer();
    private final List<String> events = new ArrayList<>();
    private final List<Object> results = new ArrayList<>();

    /**
     * Each callback becomes one string in events, so a test checks callback order and page numbers
     * with a single list comparison.
     */
    private final PaginationHelperListener listener = new PaginationHelperListener() {
        public void onLoading(int page) { events.add("loading " + page); }
        public void onError(int page) { events.add("error " + page); }
        public void onLastItemsLoaded(int page) { events.add("last " + page); }
        public void onZeroItemsLoaded() { events.add("zero"); }
        public void onPageLoadingFinished(int page) { events.add("finished " + page); }
    };

    @Before
    public void start() throws Exception {
        server.start();
        // Set before any source is constructed in the test body, so every request goes to this
        // server.
        System.setProperty("app.api.url", server.url("/api/").toString());
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private void answer(String json) {
        server.enqueue(new MockResponse().setBody(json));
    }

    private <V> void loadInitial(PageKeyedDataSource<Integer, V> source) {
        // 15 is the requested load size; it reappears as perPage=15 in the asserted request paths.
        // Only the three-argument onResult records a result.
        source.loadInitial(new PageKeyedDataSource.LoadInitialParams<>(15, false), new PageKeyedDataSource.LoadInitialCallback<Integer, V>() {
            public void onResult(List<V> data, int position, int totalCount, Integer previousPageKey, Integer nextPageKey) { }
            public void onResult(List<V> data, Integer previousPageKey, Integer nextPageKey) {
                results.add(data.size() + " next " + nextPageKey);
            }
        });
    }

    private <V> void loadAfter(PageKeyedDataSource<Integer, V> source, int key) {
        source.loadAfter(new PageKeyedDataSource.LoadParams<>(key, 15), new PageKeyedDataSource.LoadCallback<Integer, V>() {
            public void onResult(List<V> data, Integer adjacentPageKey) {
                results.add(data.size() + " next " + adjacentPageKey);
            }
        });
    }

    /**
     * Only events are waited on; results are read once the matching events have arrived.
     */
    private void await(int count) {
        idleUntil(() -> events.size() >= count);
    }

    @Test
    public void pagesAreAskedForUntilTheLastOne() throws Exception {
        CategoryShowsSource source = new CategoryShowsSource("faith", listener);
        answer("{\"programs\":[{\"id\":1,\"url\":\"a\"},{\"id\":2,\"url\":\"b\"}],\"pages\":2}");
        // Two programs with pages 2: the first page reports "finished 1" and offers next key 2,
        // recorded as "2 next 2".
        loadInitial(source);
        await(1);
        assertEquals("/api/shows?category=faith&page=1&perPage=15", server.takeRequest().getPath());
        answer("{\"programs\":[{\"id\":3,\"url\":\"c\"}],\"pages\":2}");
        // Key 2 equals pages 2, so this page reports "loading 2" then "last 2", and the result
        // gives next key 3.
        loadAfter(source, 2);
        await(3);
        assertEquals("/api/shows?category=faith&page=2&perPage=15", server.takeRequest().getPath());
        // Key 3 is past pages 2, so no request is made and no event is added; that is why the
        // request count ends at 3.
        loadAfter(source, 3);

        CategoryShowsSource single = new CategoryShowsSource("music", listener);
        answer("{\"programs\":[{\"id\":4,\"url\":\"d\"}],\"pages\":1}");
        // With pages 1, the first page is already the last, so it reports "last 1" instead of
        // "finished 1".
        loadInitial(single);
        await(4);
        // Key 2 is past pages 1, so again no request is sent.
        loadAfter(single, 2);

        assertEquals(List.of("finished 1", "loading 2", "last 2", "last 1"), events);
        assertEquals(List.of("2 next 2", "1 next 3", "1 next 2"), results);
        assertEquals(3, server.getRequestCount());
    }

    @Test
    public void anAnswerWithoutPagesIsZeroItems() {
        answer("{\"programs\":[]}");
        CategoryShowsSource source = new CategoryShowsSource("specials", listener);
        loadInitial(source);
        await(1);
        // After a zero-item answer, asking for page 2 sends no request; the count of 2 is this
        // first call plus the detail source's call.
        loadAfter(source, 2);
        // The detail source also reports zero for a success answer with an empty episodes list.
        answer("{\"status\":\"success\",\"episodes\":[]}");
        loadInitial(new ShowsDetailsLatestShowsSource("pl-s1", "us", "8", 100, listener));
        await(2);
        assertEquals(List.of("zero", "zero"), events);
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void failuresReportZeroItemsOrThePageError() {
        // A 500 on a first page reports "zero", not an error.
        server.enqueue(new MockResponse().setResponseCode(500));
        loadInitial(new CategoryShowsSource("faith", listener));
        await(1);
        // A "failed" status on the detail source's first page is also reported as zero items.
        answer("{\"status\":\"failed\"}");
        loadInitial(new ShowsDetailsLatestShowsSource("pl-s1", "us", "8", 100, listener));
        await(2);

        CategoryShowsSource source = new CategoryShowsSource("faith", listener);
        answer("{\"programs\":[{\"id\":1,\"url\":\"a\"}],\"pages\":3}");
        loadInitial(source);
        await(3);
        // A failure on a later page reports "loading 2" and then "error 2", for five events in
        // all.
        server.enqueue(new MockResponse().setResponseCode(500));
        loadAfter(source, 2);
        await(5);
        assertEquals(List.of("zero", "zero", "finished 1", "loading 2", "error 2"), events);
    }
}
