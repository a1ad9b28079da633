/*
 * Holds one office entry as Gson fills it from JSON: each field is set from the key named in its
 * annotation, and the getters only read, since the class has no constructor or setters.
 */
package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One office: location and address are HTML.
 */
public class AddressModel {

    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * Plain text as received; no format is checked here, and it stays null when the key is absent.
     */
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("email")
    @Expose
    private String email;

    public String getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }
}
