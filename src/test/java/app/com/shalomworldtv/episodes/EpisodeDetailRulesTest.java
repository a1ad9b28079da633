/*
 * Runs EpisodeDetailsActivityNew against a MockWebServer that answers episodes/detail with the
 * current value of detail and every other path with LIST, recording each requested URL in asked.
 * Before each test, the base URL property is pointed at this server, so APIClient rebuilds its
 * client on it. open builds the detail JSON, starts the activity on url one and waits for the
 * spinner to go. The tests then drive the resolution picker, WebView callbacks, VideoView shadow
 * and tabs, and check both the screen and the requests made.
 */
package app.com.shalomworldtv.episodes;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.presentation.details.EpisodeDetailsActivityNew;
import app.com.shalomworldtv.presentation.feedback.LoadFeedbackActivity;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static app.com.shalomworldtv.ServerTest.idleUntil;
import static app.com.shalomworldtv.episodes.EpisodeTabTest.row;
import static app.com.shalomworldtv.episodes.EpisodeTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * EpisodeDetailFragment against hand-made answers: the resolution list built from the videos and
 * played through the hidden WebView's redirect; Related asked only for an episode with tags; the
 * episode handed on to Feedback and from a Related tap.
 */
@RunWith(RobolectricTestRunner.class)
public class EpisodeDetailRulesTest {

    /**
     * A one-page list with a single episode whose url is other, served for latest and related, so
     * a Related tap leads to that episode's detail.
     */
    private static final String LIST = "{\"status\":\"success\",\"pages\":1,\"episodes\":[{\"id\":2,\"title\":\"Other\",\"episode\":\"2\",\"program\":\"P\",\"url\":\"other\"}]}";

    private final MockWebServer web = new MockWebServer();
    /**
     * Copy-on-write because the dispatcher adds entries on the server's thread while the test
     * streams the list on the main thread.
     */
    private final List<HttpUrl> asked = new CopyOnWriteArrayList<>();
    /**
     * Read by the dispatcher on each detail request, so changing it between open calls changes
     * what the next fetch gets.
     */
    private String detail;

    @Before
    public void start() throws Exception {
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                asked.add(request.getRequestUrl());
                return new MockResponse().setBody(request.getPath().startsWith("/api/episodes/detail") ? detail : LIST);
            }
        });
        web.start();
        // The next APIClient.shalomWorldClient call sees a different URL and builds a client on
        // this server.
        System.setProperty("app.api.url", web.url("/api/").toString());
    }

    @After
    public void stop() throws Exception {
        web.shutdown();
    }

    @Test
    public void resolutionsAreSortedAndPlayedThroughTheWebViewKeepingThePosition() {
        EpisodeDetailsActivityNew activity = open("{\"url\":\"https://v.example/player/720\",\"height\":\"720\"},"
                + "{\"url\":\"https://v.example/player/auto\",\"height\":\"\"},{\"url\":\"https://v.example/player/1080\",\"height\":\"1080\"},"
                + "{\"url\":\"https://v.example/player/360\",\"height\":\"360\"}", "");
        WebView webView = activity.findViewById(R.id.test_webview);
        ShadowWebView shadowWeb = shadowOf(webView);
        VideoView video = activity.findViewById(R.id.video_view);
        ShadowVideoView shadowVideo = shadowOf(video);
        activity.findViewById(R.id.resolution).performClick();
        RecyclerView resolutions = activity.findViewById(R.id.recycler_view_resolution_list);
        // There are only three rows because the video with an empty height is left out; the rest
        // run from highest to lowest, 1080, 720, 360.
        assertEquals(3, resolutions.getAdapter().getItemCount());
        assertEquals("1080", text(row(resolutions, 0), R.id.text_view_resolution));
        assertEquals("360", text(row(resolutions, 2), R.id.text_view_resolution));
        // The lowest resolution, 360, is loaded first, and into the hidden WebView rather than the
        // VideoView.
        assertEquals("https://v.example/player/360", shadowWeb.getLastLoadedUrl());

        // When the player page navigates to the video file, that address goes to the VideoView and
        // the WebView is blanked.
        shadowWeb.getWebViewClient().shouldOverrideUrlLoading(webView, "https://v.example/vod-progressive/360.mp4");
        assertEquals("https://v.example/vod-progressive/360.mp4", shadowVideo.getVideoPath());
        assertEquals("about:blank", shadowWeb.getLastLoadedUrl());
        shadowVideo.setDuration(90000);
        // Preparing with a 90000 ms duration starts playback and shows the total as 01:30, which
        // is 90 seconds in minutes and seconds.
        shadowVideo.getOnPreparedListener().onPrepared(new MediaPlayer());
        assertTrue(video.isPlaying());
        assertEquals("01:30", ((TextView) activity.findViewById(R.id.text_full_time)).getText().toString());
        SeekBar seekBar = activity.findViewById(R.id.video_seek_bar);
        seekBar.setProgress(30000);
        // Calling the listener with fromUser true makes the video seek to 30000 ms.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 30000, true);
        assertEquals(30000, video.getCurrentPosition());

        row(resolutions, 0).performClick();
        assertEquals("https://v.example/player/1080", shadowWeb.getLastLoadedUrl());
        // This time the file address arrives through onPageStarted instead of
        // shouldOverrideUrlLoading, and it is still handed to the VideoView.
        shadowWeb.getWebViewClient().onPageStarted(webView, "https://v.example/download-video/1080.mp4", null);
        assertEquals("https://v.example/download-video/1080.mp4", shadowVideo.getVideoPath());
        shadowVideo.getOnPreparedListener().onPrepared(new MediaPlayer());
        // Preparing the 1080 video seeks back to 30000 ms, so the switch keeps the playback
        // position.
        assertEquals(30000, video.getCurrentPosition());

        activity = open("", "");
        // With no videos, the thumb shows No Videos Available and the WebView never loads
        // anything.
        assertEquals("No Videos Available", ((TextView) activity.findViewById(R.id.text_view_thumb)).getText().toString());
        assertNull(shadowOf((WebView) activity.findViewById(R.id.test_webview)).getLastLoadedUrl());
    }

    @Test
    public void relatedIsAskedOnlyForAnEpisodeWithTags() {
        EpisodeDetailsActivityNew activity = open("", "");
        // With no tags, the related tab shows no results, and latest is asked for while related is
        // not.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.test_no_results).getVisibility());
        assertFalse(asked.stream().anyMatch(url -> url.encodedPath().equals("/api/episodes/related")));
        assertTrue(asked.stream().anyMatch(url -> url.encodedPath().equals("/api/episodes/latest")));

        // Tag ids 3 and 4 go to related as one comma-joined tags value.
        open("", ",\"tagsIds\":[\"3\",\"4\"]");
        assertTrue(asked.stream().anyMatch(url -> url.encodedPath().equals("/api/episodes/related")
                && "3,4".equals(url.queryParameter("tags"))));
    }

    @Test
    public void feedbackGetsTheEpisodeAndARelatedTapShowsThatEpisode() {
        EpisodeDetailsActivityNew activity = open("", ",\"tagsIds\":[\"3\"]");
        activity.findViewById(R.id.text_view_about).performClick();
        activity.findViewById(R.id.text_view_feedback).performClick();
        Intent feedback = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoadFeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        // Feedback receives the episode's title and program as extras once the About tab is open.
        assertEquals("One", feedback.getStringExtra("episode"));
        assertEquals("P", feedback.getStringExtra("program"));

        activity.findViewById(R.id.text_view_related).performClick();
        // Tapping the first related row loads the episode whose url is other, which shows up as a
        // detail request with url=other.
        row(activity.findViewById(R.id.related_episode_recyclerview), 0).performClick();
        idleUntil(() -> asked.stream().anyMatch(url -> "other".equals(url.queryParameter("url"))));
        // The shown episode's own tags are asked for, not added to the earlier one's.
        idleUntil(() -> asked.stream().filter(url -> url.encodedPath().equals("/api/episodes/related")).count() == 2);
        assertTrue(asked.stream().filter(url -> url.encodedPath().equals("/api/episodes/related"))
                .allMatch(url -> "3".equals(url.queryParameter("tags"))));
    }

    @Test
    public void anEmptyEpisodeListLeavesTheScreenUp() {
        detail = "{\"episodes\":[]}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpisodeDetailsActivityNew.class).putExtra("url", "one");
        EpisodeDetailsActivityNew activity = Robolectric.buildActivity(EpisodeDetailsActivityNew.class, intent).setup().get();
        long end = System.currentTimeMillis() + 1500;
        // There is no event to wait on, so the test idles for 1.5 seconds of real time.
        idleUntil(() -> System.currentTimeMillis() > end);
        // Only the detail request is made, and the heading stays empty.
        assertEquals(1, asked.size());
        assertEquals("", ((TextView) activity.findViewById(R.id.text_episode_heading)).getText().toString());
    }

    /** Opens the detail as its callers do, on an episode with these videos and extra fields. */
    private EpisodeDetailsActivityNew open(String videos, String more) {
        // videos is spliced into the array and more goes after it, so more must begin with a
        // comma, as in ,"tagsIds":["3"].
        detail = "{\"episodes\":[{\"id\":1,\"zypeId\":\"s1\",\"programId\":7,\"title\":\"One\",\"description\":\"D\","
                + "\"thumbnail\":\"https://v.example/1.jpg\",\"program\":\"P\",\"videos\":[" + videos + "]" + more + "}]}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpisodeDetailsActivityNew.class).putExtra("url", "one");
        EpisodeDetailsActivityNew activity = Robolectric.buildActivity(EpisodeDetailsActivityNew.class, intent).setup().get();
        idleUntil(() -> activity.findViewById(R.id.video_progress).getVisibility() == View.GONE);
        return activity;
    }
}
