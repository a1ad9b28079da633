package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The region code found for the caller's IP address, such as "us".
 */
public class CurrentRegionResponseModel {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * This is null when the JSON has no region key.
     */
    @SerializedName("region")
    @Expose
    private String region;

    public String getStatus() {
        return status;
    }

    public String getRegion() {
        return region;
    }
}
