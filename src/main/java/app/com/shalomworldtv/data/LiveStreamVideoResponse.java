package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The live stream's playlist URL, without the token parameters.
 */
public class LiveStreamVideoResponse {

    /**
     * This URL plays only once the token parameters from LiveTokenResponse are added.
     */
    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }
}
