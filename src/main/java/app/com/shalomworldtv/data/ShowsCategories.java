package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A category of shows or episodes; slug selects it in requests.
 */
public class ShowsCategories {

    /**
     * The slug goes into requests; the title is only shown.
     */
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("title")
    @Expose
    private String title;

    public String getSlug() {
        return slug;
    }

    public String getTitle() {
        return title;
    }
}
