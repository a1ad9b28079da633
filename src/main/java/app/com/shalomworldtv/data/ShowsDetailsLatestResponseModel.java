/*
 * Gson fills these fields from the status, pages and episodes keys of one response, through their
 * SerializedName keys; the episode list comes back through getShowsDetailsLatestShows.
 */
package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the latest episodes of a show.
 */
public class ShowsDetailsLatestResponseModel {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Total page count of the listing, left null when the key is absent from the response.
     */
    @SerializedName("pages")
    @Expose
    private Integer pages;
    @SerializedName("episodes")
    @Expose
    private List<Episode> showsDetailsLatestShows;

    public String getStatus() {
        return status;
    }

    public Integer getPages() {
        return pages;
    }

    public List<Episode> getShowsDetailsLatestShows() {
        return showsDetailsLatestShows;
    }
}
