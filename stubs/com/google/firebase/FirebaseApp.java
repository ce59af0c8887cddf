package com.google.firebase;

import android.app.ActivityThread;

/** Stand-in for Firebase's FirebaseApp: the default app, set up from the app's resources on first use. */
public class FirebaseApp {

    private static FirebaseApp instance;

    private final FirebaseOptions options;

    private FirebaseApp(FirebaseOptions options) {
        this.options = options;
    }

    public FirebaseOptions getOptions() {
        return options;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            instance = new FirebaseApp(FirebaseOptions.fromResource(ActivityThread.currentApplication()));
        }
        return instance;
    }

    /** checkNotDeleted(): the app is never deleted here. */
    public void a() {
    }
}
