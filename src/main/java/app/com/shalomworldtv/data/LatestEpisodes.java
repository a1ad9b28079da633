/*
 * Gson fills the episode list from the episodes key; the list is null when that key is missing.
 */
package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Home section of type "episode".
 */
public class LatestEpisodes {

    @SerializedName("episodes")
    @Expose
    private List<Episode> episode;

    public List<Episode> getEpisode() {
        return episode;
    }
}
