package com.google.firebase.messaging;

import android.os.Bundle;

/** Stand-in for Firebase Messaging's RemoteMessage: a message's data, with its notification title ("gcm.n.title") and body ("gcm.n.body"). */
public class RemoteMessage {

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** getNotification(): null when the message has no notification. */
    public Notification d() {
        String title = bundle.getString("gcm.n.title"), body = bundle.getString("gcm.n.body");
        if (title == null && body == null) {
            return null;
        }
        return new Notification(title, body);
    }

    public static class Notification {
        /** title */
        public final String a;
        /** body */
        public final String b;

        Notification(String title, String body) {
            this.a = title;
            this.b = body;
        }
    }
}
