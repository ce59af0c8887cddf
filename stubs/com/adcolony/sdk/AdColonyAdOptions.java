package com.adcolony.sdk;

import org.json.JSONObject;

/** Stand-in for the AdColony SDK's AdColonyAdOptions (a, b and c are its internal fields). */
public class AdColonyAdOptions {

    public boolean a;
    public boolean b;
    public final JSONObject c = new JSONObject();
}
