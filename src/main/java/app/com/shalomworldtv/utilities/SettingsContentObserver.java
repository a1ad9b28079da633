package app.com.shalomworldtv.utilities;

import android.app.Activity;
import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

/**
 * Watches the system settings and tells the listener when the music stream volume differs from
 * the last one seen, e.g. after a volume key press. Other setting changes are ignored.
 */
public class SettingsContentObserver extends ContentObserver {

    private AudioManager audioManager;
    private VolumeChaneListener volumeChaneListener;
    /**
     * The starting volume is taken at construction, and later changes are compared with it. With
     * no AudioManager, onChange never reports.
     */
    private int previousVolume;

    public SettingsContentObserver(Activity activity, Handler handler, VolumeChaneListener volumeChaneListener) {
        super(handler);
        this.volumeChaneListener = volumeChaneListener;
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            previousVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        // Any registered setting change triggers this method. The listener is told only when the
        // volume differs, so repeated notices at one volume report once.
        super.onChange(selfChange);
        if (audioManager != null) {
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (currentVolume != previousVolume) {
                previousVolume = currentVolume;
                // The listener must be non-null.
                volumeChaneListener.onChange();
            }
        }
    }
}
