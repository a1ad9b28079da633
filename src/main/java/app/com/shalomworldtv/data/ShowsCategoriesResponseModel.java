/*
 * Gson model holding a list of ShowsCategories and a status string. Both getters return the raw
 * values, so a missing list is null.
 */
package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShowsCategoriesResponseModel {
    /**
     * Bound to the JSON key "categories".
     */
    @SerializedName("categories")
    @Expose
    private List<ShowsCategories> showsCategories = null;
    @SerializedName("status")
    @Expose
    private String status;

    public List<ShowsCategories> getShowsCategories() {
        return showsCategories;
    }

    public void setShowsCategories(List<ShowsCategories> showsCategories) {
        this.showsCategories = showsCategories;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
