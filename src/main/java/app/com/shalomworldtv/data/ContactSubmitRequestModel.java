/*
 * Carries a contact form's values for Gson to write out: the constructor sets every field once, no
 * setter changes them later, and each is written under its annotated key.
 */
package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A contact message as sent by the contact form.
 */
public class ContactSubmitRequestModel {

    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Kept apart from phone, so the two are written as separate keys rather than one joined
     * number.
     */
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
     * Any argument may be null; Gson by default leaves null fields out of the JSON it writes, so
     * that key is then missing rather than null.
     */
    public ContactSubmitRequestModel(String firstName, String email, String countryCode, String phone, String message) {
        this.firstName = firstName;
        this.email = email;
        this.countryCode = countryCode;
        this.phone = phone;
        this.message = message;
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
}
