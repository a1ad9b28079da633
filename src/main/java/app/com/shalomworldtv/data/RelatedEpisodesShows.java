/*
 * Holds only the section's title, read by Gson from the title key; it stays null when absent.
 */
package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Heading of a show's related-episodes section.
 */
public class RelatedEpisodesShows {

    @SerializedName("title")
    @Expose
    private String title;

    public String getTitle() {
        return title;
    }
}
