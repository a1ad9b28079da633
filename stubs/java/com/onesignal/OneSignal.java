// Stand-in for the OneSignal push SDK's com.onesignal.OneSignal. No push service can be reached
// here, so nothing is registered; the stand-in keeps the app's opened-notification handler, and
// deliverOpenedNotification hands it a notification as the service would when the user taps one.
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

public class OneSignal {

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    private static OSNotificationOpenedHandler notificationOpenedHandler;

    public static void initWithContext(Context context) {
    }

    /**
     * Does nothing in this stub; the SDK would unsubscribe the device when notifications are
     * disabled.
     */
    public static void unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        notificationOpenedHandler = handler;
    }

    /** Delivers a tapped notification carrying this additional data to the registered handler. */
    public static void deliverOpenedNotification(JSONObject additionalData) {
        if (notificationOpenedHandler != null) {
            notificationOpenedHandler.notificationOpened(
                    new OSNotificationOpenedResult(new OSNotification(additionalData)));
        }
    }
}
