// Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase:firebase-messaging),
// which is not served here. A message is the extras bundle of the intent that delivers it, with
// the keys FCM uses ("from", "gcm.notification.title", "gcm.notification.body").
package com.google.firebase.messaging;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RemoteMessage {

    private final Bundle bundle;
    private Notification notification;

    public RemoteMessage(@NonNull Bundle bundle) {
        this.bundle = bundle;
    }

    @Nullable
    public String getFrom() {
        return bundle.getString("from");
    }

    /** The notification part, or null for a data-only message. */
    @Nullable
    public Notification getNotification() {
        if (notification == null && hasNotification(bundle)) {
            notification = new Notification(notificationValue(bundle, "title"), notificationValue(bundle, "body"));
        }
        return notification;
    }

    private static boolean hasNotification(Bundle bundle) {
        if ("1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.notification.e"))) {
            return true;
        }
        return notificationValue(bundle, "title") != null || notificationValue(bundle, "body") != null;
    }

    private static String notificationValue(Bundle bundle, String name) {
        String value = bundle.getString("gcm.notification." + name);
        return value != null ? value : bundle.getString("gcm.n." + name);
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        @Nullable
        public String getTitle() {
            return title;
        }

        @Nullable
        public String getBody() {
            return body;
        }
    }
}
