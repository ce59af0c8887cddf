package sdk.utils;

import app.melvolio.ui.AppConfig;

/**
 * The SDK's endpoints ("ofw" for the offer wall, "installs" for install reports) on the app's
 * server.
 */
public final class UrlResolver {

    public static String resolve(String key) {
        return AppConfig.siteUrl + "/sdk/" + key;
    }
}
