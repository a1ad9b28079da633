package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The token that, with its timestamp and client id, authorises a live stream URL.
 */
public class LiveTokenResponse {

    @SerializedName("clientId")
    @Expose
    private String clientId;
    @SerializedName("secureToken")
    @Expose
    private String secureToken;
    /**
     * The timestamp is text and belongs with this token and client id; the three authorise a URL
     * only together.
     */
    @SerializedName("timestamp")
    @Expose
    private String timestamp;

    public String getClientId() {
        return clientId;
    }

    public String getSecureToken() {
        return secureToken;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
