package app.main;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityUtil {

    /**
     * Returns true when no VPN is connected. Otherwise starts the locked screen with reason "lok"
     * and returns false.
     */
    public static boolean checkVpnAndLaunch(Context context, String siteUrl, Class lockedClass) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo vpn = manager.getNetworkInfo(ConnectivityManager.TYPE_VPN);
        if (vpn != null && vpn.isConnected()) {
            context.startActivity(new Intent(context, lockedClass).putExtra("reason", "lok"));
            return false;
        }
        return true;
    }
}
