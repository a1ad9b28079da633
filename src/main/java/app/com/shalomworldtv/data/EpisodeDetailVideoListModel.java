package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One rendition of an episode video; height is a number as text, or "" when unknown.
 */
public class EpisodeDetailVideoListModel {

    @SerializedName("url")
    @Expose
    private String url;
    /**
     * This is text and "" when unknown, so check for empty before parsing it as a number.
     */
    @SerializedName("height")
    @Expose
    private String height;

    public String getUrl() {
        return url;
    }

    public String getHeight() {
        return height;
    }
}
