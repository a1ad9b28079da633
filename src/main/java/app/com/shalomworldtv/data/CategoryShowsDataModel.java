package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A show of a category page; url is the show's slug. Two are equal when all fields are,
 * which the list uses to skip redraws.
 */
public class CategoryShowsDataModel {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("url")
    @Expose
    private String url;

    /**
     * This boxes the int id, so it never returns null; a missing id reads as 0.
     */
    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CategoryShowsDataModel other = (CategoryShowsDataModel) o;
        // Every field takes part, so a change to the title or image alone makes it a different
        // item and it is redrawn.
        return id == other.id && Objects.equals(title, other.title) && Objects.equals(image, other.image) && Objects.equals(url, other.url);
    }

    @Override
    public int hashCode() {
        // This uses the same fields as equals, as the equals/hashCode contract requires.
        return Objects.hash(id, title, image, url);
    }
}
