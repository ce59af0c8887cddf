package com.adcolony.sdk;

import org.json.JSONObject;

/** Stand-in for the AdColony SDK's AdColonyAppOptions (d holds the options). */
public class AdColonyAppOptions {

    public final JSONObject d = new JSONObject();

    public AdColonyAppOptions setOption(String key, String value) {
        q.a.a.a.a.a(d, key, value);
        return this;
    }
}
