package app.com.shalomworldtv.presentation.details;

import android.content.Intent;

import app.com.shalomworldtv.presentation.root.RootActivity;

/**
 * The page a tapped notification points at. When the notification started the app
 * ("isNotification"), leaving the page opens the app's main screen instead of closing the app.
 */
public class NotificationDetailsActivity extends ProgramDetailsActivity {

    @Override
    public void onBackPressed() {
        // Only on the last Back, when the web view has no history left. Otherwise the parent just
        // steps back one page and this screen stays.
        if (!mWebView.canGoBack() && getIntent().getBooleanExtra("isNotification", false)) {
            startActivity(new Intent(this, RootActivity.class));
        }
        super.onBackPressed();
    }
}
