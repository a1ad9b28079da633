package app.com.shalomworldtv.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.denzcoskun.imageslider.ImageSlider;

/**
 * The home screen's slider: the library ImageSlider as it is, under the app's own view class that
 * the home layout and its binding name.
 */
public class CustomImageSlider extends ImageSlider {

    /**
     * The two-argument constructor is the one layout inflation calls, so the view can be declared
     * in XML.
     */
    public CustomImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
