package app.com.shalomworldtv.utilities;

/**
 * Called by the region list with the tapped RegionModel.
 */
public interface RegionSelectedListener {

    /**
     * Declared as Object, so receivers must cast regionModel themselves.
     */
    void regionSelected(Object regionModel);
}
