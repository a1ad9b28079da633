package app.com.shalomworldtv.utilities;

import android.app.ActivityManager;
import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;

/**
 * Preference keys shared across the screens, and small helpers for sizes, the year, the running
 * state of the app and the bundled menu.
 */
public class AppUtilities {

    /**
     * These keys are read and written through SharedPrefsUtils. A renamed key reads back as the
     * caller's default value.
     */
    public static final String SELECTED_REGION = "selected_region";
    public static final String IS_REGION_SELECTED = "is_region_selected";
    public static final String SELECTED_EPISODE_REGION = "selected_episode_region";
    public static final String IS_EPISODE_REGION_SELECTED = "is_episode_region_selected";
    public static final String STORED_IP_ADDRESS = "stored_ip_address";

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * True when a task of the given package is open, i.e. one of its activities was started and
     * not finished.
     */
    public static boolean isRunning(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            // Integer.MAX_VALUE requests as many tasks as the system will report.
            List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);
            if (tasks != null) {
                for (ActivityManager.RunningTaskInfo task : tasks) {
                    // Only a task's root activity is compared, ignoring case. Tasks without a root
                    // activity are skipped.
                    if (task.baseActivity != null && packageName.equalsIgnoreCase(task.baseActivity.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The drawer menu bundled as the asset menu.json, used when the menu request fails. Returns
     * null when the asset cannot be read.
     */
    public static String loadMenuJSONFromAsset(Context context) {
        // The stream is closed on success and on failure.
        try (InputStream inputStream = context.getAssets().open("menu.json")) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Reads in 4096-byte chunks until -1, so an asset of any size fits. Decoding once at
            // the end keeps multi-byte UTF-8 characters that span chunks intact.
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            return new String(outputStream.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int convertDpToPixel(int dp, Context context) {
        // Rounds to the nearest pixel. At density 2.625, 16 dp gives 42 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Same result as convertDpToPixel, with the arguments in the other order.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
