/*
 * One channel as Gson reads it; images holds its thumbnails, each carrying its own width and
 * height, so a caller can choose among them by size.
 */
package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One live channel: its region code, name and thumbnail images.
 */
public class LiveVideoThumbData {

    @SerializedName("region")
    @Expose
    private String region;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Null when the images key is missing; the getter returns this list itself, so any change to
     * it is seen by every holder.
     */
    @SerializedName("images")
    @Expose
    private List<LiveVideoThumbImage> images;

    public String getRegion() {
        return region;
    }

    public String getName() {
        return name;
    }

    public List<LiveVideoThumbImage> getImages() {
        return images;
    }
}
