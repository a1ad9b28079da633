/*
 * Gson fills the status and the channel list from the status and data keys; each list entry is one
 * region's channel with its thumbnails.
 */
package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The live channels, one per region.
 */
public class LiveVideoThumbBaseResponse {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Null, not empty, when the data key is missing.
     */
    @SerializedName("data")
    @Expose
    private List<LiveVideoThumbData> data;

    public String getStatus() {
        return status;
    }

    public List<LiveVideoThumbData> getData() {
        return data;
    }
}
