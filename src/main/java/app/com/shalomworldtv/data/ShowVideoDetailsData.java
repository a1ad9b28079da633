/*
 * One entry of a show's video list as Gson reads it, with just a title and a url; both are plain
 * text and stay null when their keys are absent.
 */
package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An episode of a show's video list.
 */
public class ShowVideoDetailsData {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("url")
    @Expose
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
