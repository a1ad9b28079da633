package app.com.shalomworldtv.customviews;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A spinner over the screen while the first page of a request loads. It cannot be cancelled by
 * the user; the caller dismisses it when the result arrives.
 */
public class ViewProgressDialog {

    private Dialog dialog;

    public ViewProgressDialog(Activity activity) {
        dialog = new Dialog(activity);
        // This must come before setContentView, because requesting a window feature after the
        // content is set throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        // Back presses and outside touches do not close it; only dismissDialog does.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            // The window is transparent so that only the spinner shows over the screen.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void showDialog() {
        // Repeated calls show it only once.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        // Calling this while the dialog is hidden does nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
