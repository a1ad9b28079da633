/*
 * Gson fills the single url field from the url key; getUrl returns it as read.
 */
package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A show's promotional video.
 */
public class ShowsPromoVideoData {

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }
}
