/*
 * A thumbnail as Gson reads it; width and height are plain ints, so they read as 0 when their keys
 * are absent, which a caller choosing by size must not take for a real size.
 */
package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A thumbnail image with its size in pixels.
 */
public class LiveVideoThumbImage {

    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("width")
    @Expose
    private int width;
    @SerializedName("height")
    @Expose
    private int height;

    public String getImage() {
        return image;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
