/*
 * Gson fills only status from the answer; other keys in it are skipped, and status stays null if
 * absent.
 */
package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to a contact message.
 */
public class ContactSubmitResponseModel {

    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }
}
