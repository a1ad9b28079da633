/*
 * Carries one feedback message for Gson to write out: the constructor takes all nine values in a
 * fixed order and sets each field once, and no setter changes them later.
 */
package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A feedback message; episode and program name what it is about (empty for general
 * feedback), type is "feedback".
 */
public class FeedbackSubmitRequestModel {

    /**
     * Empty rather than null for general feedback, so the key is still written; Gson by default
     * drops null fields from its output, which would leave the key out entirely.
     */
    @SerializedName("episode")
    @Expose
    private String episode;
    @SerializedName("program")
    @Expose
    private String program;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Kept apart from message, so both go out as their own keys.
     */
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Order matters because all nine parameters are strings: swapping, say, email and phone still
     * compiles but writes each value under the wrong key.
     */
    public FeedbackSubmitRequestModel(String episode, String program, String firstName, String email, String countryCode, String phone, String message, String subject, String type) {
        this.episode = episode;
        this.program = program;
        this.firstName = firstName;
        this.email = email;
        this.countryCode = countryCode;
        this.phone = phone;
        this.message = message;
        this.subject = subject;
        this.type = type;
    }

    public String getEpisode() {
        return episode;
    }

    public String getProgram() {
        return program;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getEmail() {
        return email;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getMessage() {
        return message;
    }

    public String getSubject() {
        return subject;
    }

    public String getType() {
        return type;
    }
}
