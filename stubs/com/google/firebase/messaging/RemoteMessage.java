package com.google.firebase.messaging;

import android.os.Bundle;

/** Stand-in for Firebase Messaging's RemoteMessage: a message's data, with its notification title ("gcm.n.title") and body ("gcm.n.body"). */
public class RemoteMessage {

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** null when the message has no notification. */
    public Notification getNotification() {
        String title = bundle.getString("gcm.n.title"), body = bundle.getString("gcm.n.body");
        if (title == null && body == null) {
            return null;
        }
        return new Notification(title, body);
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
