/*
 * Gson reads the slide list from the images key into imgUrl; each entry holds an image and a link,
 * not just a URL.
 */
package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The home screen's slider images.
 */
public class HomeSliderResponseModel {

    @SerializedName("images")
    @Expose
    private List<HomeSliderImagesModel> imgUrl;

    public List<HomeSliderImagesModel> getImgUrl() {
        return imgUrl;
    }
}
