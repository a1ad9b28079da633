package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * An episode tile: episode is its number as text, program the show's name, url the episode's
 * slug. Two episodes are equal when all these fields are, which the lists use to skip redraws.
 */
public class Episode {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * The episode number arrives as text, so it is kept as a String and not parsed here.
     */
    @SerializedName("episode")
    @Expose
    private String episode;
    @SerializedName("program")
    @Expose
    private String program;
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

    public String getEpisode() {
        return episode;
    }

    public String getProgram() {
        return program;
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
        Episode other = (Episode) o;
        // Every field takes part, so any change to a tile's text or image makes it a different
        // item and it is redrawn.
        return id == other.id && Objects.equals(title, other.title) && Objects.equals(episode, other.episode)
                && Objects.equals(program, other.program) && Objects.equals(image, other.image)
                && Objects.equals(url, other.url);
    }

    @Override
    public int hashCode() {
        // This uses the same fields as equals, as the equals/hashCode contract requires.
        return Objects.hash(id, title, episode, program, image, url);
    }
}
