/*
 * Gson model pairing a list of ShowVideoDetailsData with a status string. The list getter returns
 * null when the JSON has no episodes.
 */
package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShowVideoDetailsResponseModel {
    /**
     * The JSON key is "episodes", even though the Java field has a different name.
     */
    @SerializedName("episodes")
    @Expose
    private List<ShowVideoDetailsData> showVideoDetailsData = null;
    @SerializedName("status")
    @Expose
    private String status;

    public List<ShowVideoDetailsData> getShowVideoDetailsData() {
        return showVideoDetailsData;
    }

    public void setShowVideoDetailsData(List<ShowVideoDetailsData> showVideoDetailsData) {
        this.showVideoDetailsData = showVideoDetailsData;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
