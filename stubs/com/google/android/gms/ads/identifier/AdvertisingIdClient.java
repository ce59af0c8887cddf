package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

/** Stand-in for Play services' AdvertisingIdClient, as on a device without Play services: the lookup throws. */
public class AdvertisingIdClient {

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("Google Play services is not available on this device");
    }

    public static final class Info {
        public String getId() {
            return null;
        }
    }
}
