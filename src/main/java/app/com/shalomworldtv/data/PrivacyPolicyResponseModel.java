package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A text page (privacy policy or terms); content is HTML.
 */
public class PrivacyPolicyResponseModel {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * This is HTML, so it must be rendered or converted, not shown as raw text.
     */
    @SerializedName("content")
    @Expose
    private String content;

    public String getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }
}
