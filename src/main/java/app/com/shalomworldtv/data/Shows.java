package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A show tile: its image and the show's URL slug.
 */
public class Shows {

    @SerializedName("image")
    @Expose
    private String image;
    /**
     * This is the show's slug, not a full URL.
     */
    @SerializedName("url")
    @Expose
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
