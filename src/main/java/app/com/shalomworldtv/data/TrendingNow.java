package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Home section of type "program" titled "trending".
 */
public class TrendingNow {

    /**
     * Null, not an empty list, when the section has no "shows" key.
     */
    @SerializedName("shows")
    @Expose
    private List<Shows> shows;

    public List<Shows> getShows() {
        return shows;
    }
}
