/*
 * Holds static app settings: site, API and share addresses, a debug flag, and the activity the app
 * starts with.
 */
package app.melvolio.ui;

import com.norbedex.melvolio.Home;
import com.norbedex.melvolio.Login;

public class AppConfig {
    public static String siteUrl = "https://site.example";
    /**
     * Computed once at class load, so a later change to siteUrl does not change apiUrl.
     */
    public static String apiUrl = AppConfig.siteUrl + "/api/";
    public static String shareLinkUrl = "https://share.example";

    public static boolean debugMode = false;
    // Activity the app starts with
    public static Class startClass = AppConfig.debugMode ? Login.class : Home.class;
}
