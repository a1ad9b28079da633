/*
 * Gson model for a page of episodes: a page count, the episode list and a status string.
 * getEpisodes returns a new empty ArrayList when the JSON had no episodes, so callers can loop
 * over it directly.
 */
package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EpisodeResponseBean {


    @SerializedName("pages")
    @Expose
    private Integer pages;
    @SerializedName("episodes")
    @Expose
    private List<EpisodeListModel> episodes = null;
    @SerializedName("status")
    @Expose
    private String status;

    public List<EpisodeListModel> getEpisodes() {
        // The empty fallback is not stored, so anything added to it is lost, and the next call
        // returns another new list.
        return episodes == null ? new ArrayList<>() : episodes;
    }

    public void setEpisodes(List<EpisodeListModel> episodes) {
        this.episodes = episodes;
    }

    public Integer getPages() {
        return pages;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
