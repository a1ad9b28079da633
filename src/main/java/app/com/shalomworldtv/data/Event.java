/*
 * One event as Gson reads it; every field is text, so startTime must be parsed with its stated
 * pattern before it can be compared or shown as a time.
 */
package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A special event; startTime is "yyyy-MM-dd HH:mm:ss".
 */
public class Event {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * The stated format has no time zone, so the zone used when parsing decides which instant this
     * is.
     */
    @SerializedName("startTime")
    @Expose
    private String startTime;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public String getStartTime() {
        return startTime;
    }
}
