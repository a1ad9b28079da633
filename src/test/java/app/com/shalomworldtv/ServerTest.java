package app.com.shalomworldtv;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.com.shalomworldtv.standin.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: starts the stand-in API server, points APIClient's setting at it, and idles the
 * main looper while the app's calls are answered.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        // Must be set before the activity under test makes its first call. APIClient then sees a
        // new URL and builds a client on it.
        System.setProperty("app.api.url", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper, its clock moving with real time, until {@code done} holds; fails
     * after thirty seconds.
     */
    public static void idleUntil(BooleanSupplier done) {
        // The deadline uses the wall clock, because the looper's clock is pushed forward by this
        // loop and does not measure real waiting.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // Runs the main-looper work due in the next 20 ms, including callbacks posted from
            // network threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                // The real sleep lets network threads progress, and keeps looper time roughly in
                // step with wall time.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure, not as a silent return.
                throw new AssertionError(e);
            }
        }
    }
}
