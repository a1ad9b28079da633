package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An episode's details; the episode is the first element of the list.
 */
public class EpisodeDetailResponseBean {

    /**
     * The episode is element 0. The list may be null or empty, so check it before calling get(0).
     */
    @SerializedName("episodes")
    @Expose
    private List<EpisodeDetailListModel> episodes;

    public List<EpisodeDetailListModel> getEpisodes() {
        return episodes;
    }
}
