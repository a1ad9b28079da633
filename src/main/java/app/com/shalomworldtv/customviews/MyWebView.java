package app.com.shalomworldtv.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that reports every scroll of its page to one callback, so a screen can react to how
 * far the page has been scrolled.
 */
public class MyWebView extends WebView {

    /**
     * Holds at most one callback; setting another replaces it, and setting null stops the reports.
     */
    private OnScrollChangedCallback mOnScrollChangedCallback;

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The super call runs first, so WebView's own scroll handling is done before the callback
        // sees the new position.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedCallback != null) {
            mOnScrollChangedCallback.onScroll(l, t, oldl, oldt);
        }
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback onScrollChangedCallback) {
        mOnScrollChangedCallback = onScrollChangedCallback;
    }

    public interface OnScrollChangedCallback {
        /**
         * x and y are the new scroll offsets in pixels; oldX and oldY are the previous ones.
         */
        void onScroll(int x, int y, int oldX, int oldY);
    }
}
