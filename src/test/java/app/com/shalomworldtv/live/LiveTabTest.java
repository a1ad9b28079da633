/*
 * Exercises the Live tab, LiveFragment inside RootActivity, against the ServerTest server. It
 * checks the region thumbnail row, the current-programme text against the server's schedule
 * endpoint, the stream URI handed to the video view, the play, volume, quality and fullscreen
 * controls, and the offline and failure states. startApp builds the activity through a controller
 * kept for configuration changes. awaitLive waits for a LiveFragment whose main loader is gone,
 * then lays out a 1080x1920 window so thumbText and clicks can reach thumbnail holders. Two tests
 * call the fragment's onLiveVideoThumb and onLiveUrls directly to feed it data.
 */
package app.com.shalomworldtv.live;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.com.shalomworldtv.R;
import app.com.shalomworldtv.ServerTest;
import app.com.shalomworldtv.data.LiveVideoThumbBaseResponse;
import app.com.shalomworldtv.presentation.live.LiveFragment;
import app.com.shalomworldtv.presentation.root.RootActivity;
import app.com.shalomworldtv.presentation.schedule.ScheduleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Live tab through the started app, against the stand-in server. */
public class LiveTabTest extends ServerTest {

    /**
     * Kept so a test can push a configuration change into the running activity.
     */
    private ActivityController<RootActivity> controller;
    private RootActivity activity;

    private RootActivity startApp() {
        controller = Robolectric.buildActivity(RootActivity.class).setup();
        activity = controller.get();
        View root = activity.getWindow().getDecorView();
        // The app is ready once video_progress exists and is not visible.
        idleUntil(() -> root.findViewById(R.id.video_progress) != null
                && root.findViewById(R.id.video_progress).getVisibility() != View.VISIBLE);
        return activity;
    }

    /** Waits for a new LiveFragment in the container and for its main loader to go. */
    private LiveFragment awaitLive(LiveFragment old) {
        // Only a fragment different from old counts; every caller passes null, so any LiveFragment
        // with its loader gone ends the wait.
        idleUntil(() -> live() != null && live() != old && live().video_progress_main.getVisibility() == View.GONE);
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return live();
    }

    private LiveFragment live() {
        Object f = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // null while the container holds some other fragment.
        return f instanceof LiveFragment ? (LiveFragment) f : null;
    }

    private static String thumbText(LiveFragment live, int position) {
        // Needs a prior layout pass; before it the holder is null and this throws.
        return ((TextView) live.liveThumbImageRecyclerview.findViewHolderForAdapterPosition(position)
                .itemView.findViewById(R.id.name)).getText().toString();
    }

    private static String uri(LiveFragment live) {
        // Robolectric's VideoView shadow records the URI the fragment last set.
        return shadowOf(live.videoView).getVideoURIString();
    }

    private String streamPrefix(String region) {
        // The stream is served by the same server under /live/<region>/master.m3u8. Only the part
        // before the token value is compared.
        return "http://127.0.0.1:" + server.port() + "/live/" + region + "/master.m3u8?token=";
    }

    private JsonObject currentProgramme(String region) throws Exception {
        // Expected programme values come straight from the server's schedule endpoint, so the test
        // holds no copy of the schedule.
        URL url = new URL(server.baseUrl() + "live/schedule/current?region=" + region);
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    private void assertSchedule(LiveFragment live, String region) throws Exception {
        JsonObject now = currentProgramme(region);
        assertEquals(now.get("name").getAsString(), live.programNameTextView.getText().toString());
        // The time text is start + " - " + end + hoursType, with no space before hoursType. For
        // example, start "10:00", end "11:00" and hoursType "AM" give "10:00 - 11:00AM".
        assertEquals(now.get("start").getAsString() + " - " + now.get("end").getAsString() + now.get("hoursType").getAsString(),
                live.programTimeTextView.getText().toString());
    }

    @Test
    public void liveTabShowsRegionsScheduleAndPlaysAutoWithWorkingControls() throws Exception {
        startApp();
        // Tab 1 is Live.
        activity.tabLayout.getTabAt(1).select();
        LiveFragment live = awaitLive(null);

        // The playing region sits first, labelled "(Now Playing)", with UK next.
        assertEquals("(Now Playing)", thumbText(live, 0));
        assertEquals("UK", thumbText(live, 1));
        assertSchedule(live, "us");
        assertTrue(uri(live), uri(live).startsWith(streamPrefix("us")));
        // The default playlist offers every size, so all five quality buttons show.
        for (View quality : new View[]{live.auto, live.FHD, live.HD, live.sevenTwentyP, live.fourTwentyP}) {
            assertEquals(View.VISIBLE, quality.getVisibility());
        }

        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // The volume is set before onPrepared, which reads it into the seek bar (7 here). The
        // prepared listener is called by hand with a new MediaPlayer, since Robolectric does not
        // prepare media.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        shadowOf(live.videoView).getOnPreparedListener().onPrepared(new MediaPlayer());
        assertTrue(live.videoView.isPlaying());
        assertEquals(7, live.volumeSeekBar.getProgress());

        live.pause.performClick();
        assertFalse(live.videoView.isPlaying());
        live.play.performClick();
        assertTrue(live.videoView.isPlaying());
        // Muting sets the volume to 0 and shows volumeUp. Tapping volumeUp brings it back to the
        // earlier 7.
        live.volumeOff.performClick();
        assertEquals(0f, live.videoView.getVolume(), 0f);
        assertEquals(View.VISIBLE, live.volumeUp.getVisibility());
        live.volumeUp.performClick();
        assertEquals(7f, live.videoView.getVolume(), 0f);

        // Settings opens the resolution panel. HD then plays the region's 720p variant, compared
        // after trimming.
        live.settings.performClick();
        assertEquals(View.VISIBLE, live.resolution_layout.getVisibility());
        live.HD.performClick();
        assertEquals("https://media.example/live/us/720p/index.m3u8", uri(live).trim());
        // Maximize only requests landscape. The orientation is changed through the controller to
        // let the landscape layout, with no schedule and no tab bar, take effect.
        live.maximize.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        Configuration land = new Configuration(activity.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(land);
        assertEquals(View.GONE, live.currentScheduleLayout.getVisibility());
        assertEquals(View.GONE, activity.tabLayout.getVisibility());
        live.minimize.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void thumbnailTapSwitchesRegionAndScheduleButtonOpensItsSchedule() throws Exception {
        startApp();
        activity.tabLayout.getTabAt(1).select();
        LiveFragment live = awaitLive(null);

        // Tapping the UK thumbnail switches the stream to the eu path. That row's label gains " (
        // Now Playing)", spaced differently from the first row's "(Now Playing)".
        live.liveThumbImageRecyclerview.findViewHolderForAdapterPosition(1).itemView.performClick();
        idleUntil(() -> uri(live).startsWith(streamPrefix("eu")));
        assertEquals("UK ( Now Playing)", thumbText(live, 1));
        assertSchedule(live, "eu");

        // The schedule button opens ScheduleActivity for the region now playing.
        live.scheduleLayout.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScheduleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("eu", next.getStringExtra("selectedRegion"));
    }

    @Test
    public void homeThumbnailOpensLiveOnItsRegion() throws Exception {
        startApp();
        // Takes the same "region=..." string the Home tab passes as the LiveFragment url argument.
        activity.selectLiveFromHome("region=au");
        LiveFragment live = awaitLive(null);

        assertEquals("(Now Playing)", thumbText(live, 0));
        assertSchedule(live, "au");
        assertTrue(uri(live), uri(live).startsWith(streamPrefix("au")));
    }

    @Test
    public void offlineShowsNoInternetView() {
        startApp();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connectivity goes away after startup but before the tab is chosen, so only the Live tab
        // meets it.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.tabLayout.getTabAt(1).select();
        idleUntil(() -> live() != null && live().getView() != null);
        assertEquals(View.VISIBLE, live().getView().findViewById(R.id.layout_no_internet).getVisibility());
        assertEquals(View.GONE, live().getView().findViewById(R.id.parent_layout).getVisibility());
    }

    @Test
    public void failedThumbnailCallLeavesNoEndlessLoader() {
        startApp();
        // With the server stopped the thumbnail request fails. awaitLive still returns, showing
        // the main loader is hidden, and the main layout stays visible.
        server.stop();
        activity.tabLayout.getTabAt(1).select();
        LiveFragment live = awaitLive(null);
        assertEquals(View.VISIBLE, live.relativeLayoutMain.getVisibility());
    }

    @Test
    public void aThumbnailWithoutRegionIsListedButNotSwitchedTo() {
        startApp();
        activity.tabLayout.getTabAt(1).select();
        LiveFragment live = awaitLive(null);
        // Feeds a list whose second entry has a name but no region.
        live.onLiveVideoThumb(new Gson().fromJson("{\"status\":\"success\",\"data\":[{\"region\":\"us\",\"name\":\"USA\"},"
                + "{\"name\":\"Radio\"}]}", LiveVideoThumbBaseResponse.class));
        View root = activity.getWindow().getDecorView();
        // Lays the window out again so holders for the new list are bound.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // The regionless entry is listed. Tapping it leaves the first entry labelled "(Now
        // Playing)", so playback does not switch.
        assertEquals("Radio", thumbText(live, 1));
        live.liveThumbImageRecyclerview.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("(Now Playing)", thumbText(live, 0));
    }

    /** onLiveUrls: only the sizes the playlist has get a button, besides Auto, and Auto plays. */
    @Test
    public void playlistWithSomeSizesOffersOnlyThoseAndPlaysAuto() {
        startApp();
        activity.tabLayout.getTabAt(1).select();
        LiveFragment live = awaitLive(null);
        String auto = uri(live);
        // HD is picked before new URLs arrive, to show that onLiveUrls goes back to Auto.
        live.HD.performClick();

        // A playlist with only a 1280x720 and a 427x240 variant.
        live.onLiveUrls("#EXTM3U\n#EXT-X-VERSION:3\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=2800000,RESOLUTION=1280x720\nhttps://cdn.example/720.m3u8\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=500000,RESOLUTION=427x240\nhttps://cdn.example/240.m3u8\n");

        assertEquals(View.VISIBLE, live.auto.getVisibility());
        // The 720 variant backs HD and the 240 one backs fourTwentyP. FHD and sevenTwentyP have no
        // variant, so they are hidden.
        assertEquals(View.VISIBLE, live.HD.getVisibility());
        assertEquals(View.VISIBLE, live.fourTwentyP.getVisibility());
        assertEquals(View.GONE, live.FHD.getVisibility());
        assertEquals(View.GONE, live.sevenTwentyP.getVisibility());
        // The player stays on the Auto URI despite the earlier HD choice.
        assertEquals(auto, uri(live));
        live.fourTwentyP.performClick();
        // fourTwentyP plays the 240 variant's URL from the playlist.
        assertEquals("https://cdn.example/240.m3u8", uri(live).trim());
    }
}
