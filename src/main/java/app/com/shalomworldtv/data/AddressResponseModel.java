/*
 * Wraps a region's address answer as Gson reads it; the list field is filled from the JSON key
 * "addresses", though the field is named address.
 */
package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The channel's office addresses for a region.
 */
public class AddressResponseModel {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Null, not empty, when the answer has no addresses key, so check before iterating.
     */
    @SerializedName("addresses")
    @Expose
    private List<AddressModel> address;

    public String getStatus() {
        return status;
    }

    public List<AddressModel> getAddress() {
        return address;
    }
}
