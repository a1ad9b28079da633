package app.com.shalomworldtv.utilities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's settings. Everything lives in one preferences file, so a key written
 * through one accessor is read back through any other accessor of the same type.
 */
public class SharedPrefsUtils {

    private static final String PREFS_NAME = "shalomworldtv_prefs";

    private static SharedPreferences getPreferences(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getStringPreference(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static void setStringPreference(Context context, String key, String value) {
        // apply writes to disk in the background. The next read already sees the new value.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBooleanPreference(Context context, String key, boolean defaultValue) {
        // Each key must always hold one type. Reading a string-valued key as a boolean throws
        // ClassCastException.
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    public static void setBooleanPreference(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    /**
     * The region accessors are string preferences under the caller's key, so they agree with
     * getStringPreference and setStringPreference for the same key.
     */
    public static String getRegionSelectedPreference(Context context, String key, String defaultValue) {
        return getStringPreference(context, key, defaultValue);
    }

    public static void setRegionSelectedPreference(Context context, String key, String value) {
        setStringPreference(context, key, value);
    }
}
