package app.com.shalomworldtv.utilities;

/**
 * Told by SettingsContentObserver that the system music volume has changed.
 */
public interface VolumeChaneListener {

    /**
     * Carries no value, so a listener that needs the new volume has to read it itself.
     */
    void onChange();
}
