/*
 * Tests how HomeNewInteractor turns the home slots into sections, and how the Home screen reacts,
 * against a local MockWebServer. The server's routing is set in start. start points the
 * app.api.url system property at the server's /api/ path and installs a dispatcher:
 * /api/home/content answers with the homeContent field, /api/home/slider answers with two fixed
 * slides, and anything else gets a 404. load runs the interactor for region "us" and waits until
 * its listener has filled content or failure. The last test starts RootActivity instead and checks
 * heading visibility and slide clicks.
 */
package app.com.shalomworldtv.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.data.HomeContentResponseModel;
import app.com.shalomworldtv.presentation.home.HomeFragmentNew;
import app.com.shalomworldtv.presentation.home.HomeNewContract;
import app.com.shalomworldtv.presentation.home.HomeNewInteractor;
import app.com.shalomworldtv.presentation.root.RootActivity;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static app.com.shalomworldtv.ServerTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * HomeNewInteractor's reading of the home slots "0".."3" (a slot's type and title choose its
 * section) against hand-made answers; the Home screen hiding the heading of a missing section, and
 * its slides whose link holds neither "/show/" nor "/episode/" (or no slug) opening nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeContentSlotsTest {

    /**
     * Slot bodies: an event slot and three slots of type program or episode, whose titles choose
     * among featured, trending and latest.
     */
    private static final String EVENT = "{\"type\":\"event\",\"title\":\"special\",\"events\":[{\"title\":\"Vigil\",\"url\":\"vigil\",\"startTime\":\"2001-01-01 10:00:00\"}]}";
    private static final String FEATURED = "{\"type\":\"program\",\"title\":\"featured\",\"shows\":[{\"url\":\"f\"}]}";
    private static final String TRENDING = "{\"type\":\"program\",\"title\":\"trending\",\"shows\":[{\"url\":\"t\"}]}";
    private static final String EPISODES = "{\"type\":\"episode\",\"title\":\"latest\",\"episodes\":[{\"url\":\"e\",\"episode\":\"1\",\"program\":\"P\"}]}";

    private final MockWebServer web = new MockWebServer();
    /**
     * Read by the dispatcher on each request, so a test may change it right before loading.
     */
    private String homeContent;
    /**
     * content and failure are set only by load's listener; one of them being non-null ends load's
     * wait.
     */
    private HomeContentResponseModel content;
    private String failure;

    @Before
    public void start() throws Exception {
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/api/home/content")) {
                    return new MockResponse().setBody(homeContent);
                }
                if (request.getPath().startsWith("/api/home/slider")) {
                    // Neither slide link points at a show or episode page: the first is a news
                    // path, the second has "/show/" with nothing after it.
                    return new MockResponse().setBody("{\"images\":[{\"image\":\"a\",\"link\":\"https://m.example/news/a\"},"
                            + "{\"image\":\"b\",\"link\":\"https://m.example/show/\"}]}");
                }
                // Every other path gets 404 with an error body in the result.error shape the app
                // reads.
                return new MockResponse().setResponseCode(404).setBody("{\"result\":{\"error\":\"Not here\"}}");
            }
        });
        web.start();
        // Set before every test, so requests the interactor or activity makes go to this server's
        // /api/ path.
        System.setProperty("app.api.url", web.url("/api/").toString());
    }

    @After
    public void stop() throws Exception {
        web.shutdown();
    }

    @Test
    public void slotTypeAndTitleChooseTheSection() {
        load("{\"0\":" + EVENT + ",\"1\":" + FEATURED + ",\"2\":" + TRENDING + ",\"3\":" + EPISODES + "}");
        // With all four slots present, slot 0 gives the event, slot 1 featured, slot 2 trending
        // and slot 3 the latest episodes.
        assertEquals("vigil", content.getSpecialEvent().getEvent().get(0).getUrl());
        assertEquals("f", content.getFeaturedShows().getShows().get(0).getUrl());
        assertEquals("t", content.getTrendingNow().getShows().get(0).getUrl());
        assertEquals("e", content.getLatestEpisodes().getEpisode().get(0).getUrl());

        // Without an event everything moves up a slot.
        load("{\"0\":" + FEATURED + ",\"1\":" + TRENDING + ",\"2\":" + EPISODES + "}");
        assertNull(content.getSpecialEvent());
        assertEquals("f", content.getFeaturedShows().getShows().get(0).getUrl());
        assertEquals("t", content.getTrendingNow().getShows().get(0).getUrl());
        assertEquals("e", content.getLatestEpisodes().getEpisode().get(0).getUrl());

        // Slot 2 takes no featured shows and slot 3 only episodes; slot 1 may hold the episodes.
        load("{\"0\":" + EVENT + ",\"1\":" + EPISODES + ",\"2\":" + FEATURED + ",\"3\":" + TRENDING + "}");
        assertEquals("e", content.getLatestEpisodes().getEpisode().get(0).getUrl());
        // Featured in slot 2 and trending in slot 3 are both ignored, so both sections stay null.
        assertNull(content.getFeaturedShows());
        assertNull(content.getTrendingNow());
    }

    @Test
    public void errorAnswerReportsTheServersMessage() {
        // This dispatcher answers 500 to every path, replacing the one set in start.
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(500).setBody("{\"result\":{\"error\":\"Home is down\"}}");
            }
        });
        // The argument does not matter here: the replaced dispatcher never reads homeContent.
        load(null);
        // The result.error text from the 500 body reaches onHomeContentFailure, and
        // onHomeContentFinished is never called.
        assertEquals("Home is down", failure);
        assertNull(content);
    }

    @Test
    public void sectionWithoutDataHidesItsHeadingAndOtherSlideLinksOpenNothing() {
        // An event slot whose list is empty shows no event.
        homeContent = "{\"0\":{\"type\":\"event\",\"title\":\"special\",\"events\":[]},\"1\":" + FEATURED + ",\"3\":" + EPISODES + "}";
        RootActivity activity = Robolectric.buildActivity(RootActivity.class).setup().get();
        // The home content is on screen once parent_layout exists and is visible.
        idleUntil(() -> activity.findViewById(R.id.parent_layout) != null
                && activity.findViewById(R.id.parent_layout).getVisibility() == View.VISIBLE);
        HomeFragmentNew home = (HomeFragmentNew) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Slots 1 and 3 hold featured and latest, so those headings show. No slot holds trending,
        // so its heading is gone. The empty event list hides both the event title and the image.
        assertEquals(View.VISIBLE, home.textFeatureShows.getVisibility());
        assertEquals(View.VISIBLE, home.textLatestEpisodes.getVisibility());
        assertEquals(View.GONE, home.textTrendingNow.getVisibility());
        assertEquals(View.GONE, home.textEventTitle.getVisibility());
        assertEquals(View.GONE, home.imageEvent.getVisibility());

        // The slider view holds its ViewPager as its first child.
        ViewPager slider = (ViewPager) ((ViewGroup) activity.findViewById(R.id.custom_image_slider)).getChildAt(0);
        // Two pages, matching the two images the slider path returns.
        idleUntil(() -> slider.getChildCount() == 2);
        // Clearing earlier starts means any start found below must come from the slide clicks.
        shadowOf(activity).clearNextStartedActivities();
        slider.getChildAt(0).performClick();
        slider.getChildAt(1).performClick();
        idleUntil(() -> true);
        // No activity was started and the container still holds the same home fragment, so neither
        // link led anywhere.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertSame(home, activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    }

    private void load(String json) {
        homeContent = json;
        // Clearing both results ensures the wait ends on this call's answer, not one from an
        // earlier load.
        content = null;
        failure = null;
        new HomeNewInteractor().getHomeContent("us", new HomeNewContract.Interactor.onHomeContentFinishedListener() {
            @Override
            public void onHomeContentFinished(HomeContentResponseModel model) {
                content = model;
            }

            @Override
            public void onHomeContentFailure(String error) {
                failure = error;
            }
        });
        idleUntil(() -> content != null || failure != null);
    }
}
