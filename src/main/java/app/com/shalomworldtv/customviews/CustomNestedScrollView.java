package app.com.shalomworldtv.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The home screen's scroll container. Its scroll position reaches the home screen through the
 * platform View.OnScrollChangeListener, which NestedScrollView reports from onScrollChanged.
 */
public class CustomNestedScrollView extends NestedScrollView {

    /**
     * Inflating this view from XML needs this two-argument constructor.
     */
    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
