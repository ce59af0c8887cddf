package app.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import org.json.JSONObject;

/** The config reply handler of Locked's retry: puts the retry image back, then handles the reply. */
public final class SplashResponseListener extends ConfigResponseHandler {

    public final ImageView retryButton;
    public final int retryImage;

    public SplashResponseListener(SharedPreferences prefs, Context context, Class lockedClass,
                                  SharedPreferences configPrefs, String countryCode, Class startClass, String token,
                                  ImageView retryButton, int retryImage) {
        super(prefs, context, lockedClass, configPrefs, countryCode, startClass, token);
        this.retryButton = retryButton;
        this.retryImage = retryImage;
    }

    @Override
    public void onResponse(JSONObject response) {
        retryButton.setImageResource(retryImage);
        super.onResponse(response);
    }
}
