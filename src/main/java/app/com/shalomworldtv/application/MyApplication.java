/*
 * Runs once when the app process starts: it sets up OneSignal push and installs the handler that
 * runs when the user opens a notification. The handler reads "type" and "url" from the
 * notification's additional data. It then picks a screen from two facts: whether a url is present,
 * and whether AppUtilities reports the app's package as running. With a url,
 * NotificationDetailsActivity is always launched. Without a url, RootActivity is launched only
 * when the app is not running.
 */
package app.com.shalomworldtv.application;

import android.app.Application;
import android.content.Intent;

import app.com.shalomworldtv.presentation.details.NotificationDetailsActivity;
import app.com.shalomworldtv.presentation.root.RootActivity;
import app.com.shalomworldtv.utilities.AppUtilities;

import com.onesignal.OneSignal;

import org.json.JSONObject;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // OneSignal Initialization
        OneSignal.initWithContext(this);
        // Passing false asks OneSignal to keep the device subscribed even when the user turns
        // notifications off for the app.
        OneSignal.unsubscribeWhenNotificationsAreDisabled(false);

        OneSignal.setNotificationOpenedHandler(result -> {
            // Both start empty, so a payload with no additional data, or with either key missing,
            // is treated the same as an empty value.
            String type = "";
            String url = "";

            JSONObject data = result.getNotification().getAdditionalData();
            if (data != null) {
                type = data.optString("type", "") ;
                url = data.optString("url", "");
            }
            // A non-empty url chooses the details screen. For example, {"url":"x"} goes to
            // NotificationDetailsActivity, while {"type":"news"} with no url falls to the else
            // branch.
            if (!url.equals("")){
                if (AppUtilities.isRunning(getApplicationContext(), getPackageName())) {
                    System.out.println("<<<<<<<<<<<<<<<<<<<<App is running>>>>>>>>>>>>>>>>>>>>>>>>>>");
                    Intent i = new Intent(getApplicationContext(),NotificationDetailsActivity.class);
                    i.putExtra("url",url);
                    // NEW_TASK is needed because startActivity is called from the application
                    // context rather than from an Activity.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                } else {
                    System.out.println("<<<<<<<<<<<<<<<<<<<<App is not running>>>>>>>>>>>>>>>>>>>>>>>>>>");
                    // App is not running... open the app to the app!
                    Intent i = new Intent(getApplicationContext(),NotificationDetailsActivity.class);
                    // Only this cold-start path adds isNotification and type, so the details
                    // screen can tell that it was opened straight from a notification.
                    i.putExtra("isNotification",true);
                    i.putExtra("type",type);
                    i.putExtra("url",url);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                }
            }else {
                // When the app is already running and there is no url, no activity is started.
                if (AppUtilities.isRunning(getApplicationContext(), getPackageName())) {
                    System.out.println("<<<<<<<<<<<<<<<<<<<<App is running>>>>>>>>>>>>>>>>>>>>>>>>>>");
                    // App is running in the background. Nothing has to be done...
                } else {
                    System.out.println("<<<<<<<<<<<<<<<<<<<<App is not running>>>>>>>>>>>>>>>>>>>>>>>>>>");
                    // App is not running... open the app to the app!
                    Intent i = new Intent(getApplicationContext(), RootActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                }
            }


            switch (type) {
                    case "offer":
                        break;
                    case "redeem":
                        break;
                    case "news":
                        break;
                    case "notification":
                        break;
                }
        });
    }
}
