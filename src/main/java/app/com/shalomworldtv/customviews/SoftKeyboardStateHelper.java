package app.com.shalomworldtv.customviews;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners when the soft keyboard opens or closes. It watches the layouts of the given
 * root view: when the visible part of the window is shorter than the root view by more than
 * 150 dp, the keyboard counts as open.
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyboardStateListener> listeners = new ArrayList<>();
    private final View activityRootView;
    private final int keyboardThreshold;
    private boolean isSoftKeyboardOpened = false;

    public SoftKeyboardStateHelper(Activity activity, View activityRootView) {
        this.activityRootView = activityRootView;
        // This is 150 dp in pixels. For example, on a density-3 screen it is 150 * 3 = 450 px.
        keyboardThreshold = Math.round(150 * activity.getResources().getDisplayMetrics().density);
        // From here on, every layout pass of the tree calls onGlobalLayout.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visibleFrame = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(visibleFrame);
        // This is the root view height minus the visible frame height. For example, a 1920 px root
        // with a visible frame from 0 to 1200 gives 720 px.
        int heightDiff = activityRootView.getRootView().getHeight() - (visibleFrame.bottom - visibleFrame.top);
        // The flag makes listeners hear each opening once, however many layouts follow. A
        // difference exactly equal to the threshold changes neither state.
        if (!isSoftKeyboardOpened && heightDiff > keyboardThreshold) {
            isSoftKeyboardOpened = true;
            for (SoftKeyboardStateListener listener : listeners) {
                // The height passed is the whole difference, not just the part the keyboard
                // covers.
                listener.onSoftKeyboardOpened(heightDiff);
            }
        } else if (isSoftKeyboardOpened && heightDiff < keyboardThreshold) {
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    /**
     * Listeners are called in the order added, and one added twice is called twice. A listener
     * added while the keyboard is already open hears nothing until it closes.
     */
    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }
}
