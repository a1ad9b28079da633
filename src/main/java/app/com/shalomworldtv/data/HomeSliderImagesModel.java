package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One slide: its image and the page it links to (a show or episode URL).
 */
public class HomeSliderImagesModel {

    /**
     * The JSON key "image" maps to img.
     */
    @SerializedName("image")
    @Expose
    private String img;
    /**
     * This is the show or episode URL the slide links to.
     */
    @SerializedName("link")
    @Expose
    private String link;

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }
}
