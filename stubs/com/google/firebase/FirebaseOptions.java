package com.google.firebase;

import android.content.Context;

/** Stand-in for Firebase's FirebaseOptions: the api key, read from the string resource google_api_key. */
public class FirebaseOptions {

    private final String apiKey;

    private FirebaseOptions(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getApiKey() {
        return apiKey;
    }

    public static FirebaseOptions fromResource(Context context) {
        int id = context.getResources().getIdentifier("google_api_key", "string", context.getPackageName());
        return new FirebaseOptions(id == 0 ? null : context.getString(id));
    }
}
