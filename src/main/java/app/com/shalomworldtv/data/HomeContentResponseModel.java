/*
 * Maps the home-screen JSON. Its four content sections arrive under the numeric keys "0" to "3",
 * and each is bound to its own type: special event, featured shows, trending now and latest
 * episodes. A status string is mapped as well. Each getter returns its field unchanged, so a
 * missing section reads as null.
 */
package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeContentResponseModel {

    /**
     * Each section's position key decides which type Gson parses it into. If the server changes
     * the order of the sections, they are parsed into the wrong types.
     */
    @SerializedName("0")
    @Expose
    private SpecialEvent specialEvent;
    @SerializedName("1")
    @Expose
    private FeaturedShows featuredShows;
    @SerializedName("2")
    @Expose
    private TrendingNow trendingNow;
    @SerializedName("3")
    @Expose
    private LatestEpisodes latestEpisodes;
    @SerializedName("status")
    @Expose
    private String status;

    public SpecialEvent getSpecialEvent() {
        return specialEvent;
    }

    public void setSpecialEvent(SpecialEvent specialEvent) {
        this.specialEvent = specialEvent;
    }

    public FeaturedShows getFeaturedShows() {
        return featuredShows;
    }

    public void setFeaturedShows(FeaturedShows featuredShows) {
        this.featuredShows = featuredShows;
    }

    public TrendingNow getTrendingNow() {
        return trendingNow;
    }

    public void setTrendingNow(TrendingNow trendingNow) {
        this.trendingNow = trendingNow;
    }

    public LatestEpisodes getLatestEpisodes() {
        return latestEpisodes;
    }

    public void setLatestEpisodes(LatestEpisodes latestEpisodes) {
        this.latestEpisodes = latestEpisodes;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
