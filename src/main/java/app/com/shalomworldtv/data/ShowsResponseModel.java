/*
 * Gson model for a page of shows in a category: the program list, a page count, background image
 * and thumbnail strings, and a status string. Only the program list getter replaces null with a
 * new empty list. The other getters may return null.
 */
package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ShowsResponseModel {
    /**
     * Bound to the JSON key "programs".
     */
    @SerializedName("programs")
    @Expose
    private List<CategoryShowsDataModel> categoryShowsDataModels = null;

    @SerializedName("pages")
    @Expose
    private Integer pages;

    @SerializedName("bgThumb")
    @Expose
    private String bgThumb;

    @SerializedName("bgImage")
    @Expose
    private String bgImage;

    @SerializedName("status")
    @Expose
    private String status;

    public List<CategoryShowsDataModel> getCategoryShowsDataModels() {
        // Returns a new empty list when "programs" is absent, so callers can check size or iterate
        // without a null check.
        return categoryShowsDataModels == null ? new ArrayList<>() : categoryShowsDataModels;
    }

    public void setCategoryShowsDataModels(List<CategoryShowsDataModel> categoryShowsDataModels) {
        this.categoryShowsDataModels = categoryShowsDataModels;
    }

    public Integer getPages() {
        return pages;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

    public String getBgThumb() {
        return bgThumb;
    }

    public void setBgThumb(String bgThumb) {
        this.bgThumb = bgThumb;
    }

    public String getBgImage() {
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
