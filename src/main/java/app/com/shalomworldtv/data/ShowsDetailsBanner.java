package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A banner image of a show.
 */
public class ShowsDetailsBanner {

    /**
     * Gson fills this from the "image" key. It stays null when the response has no such key.
     */
    @SerializedName("image")
    @Expose
    private String image;

    public String getImage() {
        return image;
    }
}
