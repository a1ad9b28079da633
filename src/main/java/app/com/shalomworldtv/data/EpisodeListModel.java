package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * An episode of the paged episode list; airedAt is its air date as text, url its slug.
 * Two are equal when all fields are, which the list uses to skip redraws.
 */
public class EpisodeListModel {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * The air date is kept as the server's text; nothing here parses it.
     */
    @SerializedName("airedAt")
    @Expose
    private String airedAt;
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

    public String getAiredAt() {
        return airedAt;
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
        EpisodeListModel other = (EpisodeListModel) o;
        // Every field takes part, so any change to the text or image makes it a different item and
        // it is redrawn.
        return id == other.id && Objects.equals(title, other.title) && Objects.equals(airedAt, other.airedAt) && Objects.equals(image, other.image) && Objects.equals(url, other.url);
    }

    @Override
    public int hashCode() {
        // This uses the same fields as equals, as the equals/hashCode contract requires.
        return Objects.hash(id, title, airedAt, image, url);
    }
}
