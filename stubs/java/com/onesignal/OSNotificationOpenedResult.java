// Stand-in for com.onesignal.OSNotificationOpenedResult: what the opened-notification handler
// receives, the notification the user tapped.
package com.onesignal;

public class OSNotificationOpenedResult {

    private final OSNotification notification;

    OSNotificationOpenedResult(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }
}
