package com.google.firebase;

import android.content.Context;

/** Stand-in for Firebase's FirebaseOptions: the api key, read from the string resource google_api_key. */
public class FirebaseOptions {

    /** apiKey */
    public final String a;

    private FirebaseOptions(String apiKey) {
        this.a = apiKey;
    }

    public static FirebaseOptions fromResource(Context context) {
        int id = context.getResources().getIdentifier("google_api_key", "string", context.getPackageName());
        return new FirebaseOptions(id == 0 ? null : context.getString(id));
    }
}
