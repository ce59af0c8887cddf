package s1.a.a;

import org.json.JSONObject;

/** Stand-in for the AdColony SDK, under its obfuscated name: AdColonyAppOptions (d holds the options). */
public class g {

    public final JSONObject d = new JSONObject();

    /** setOption */
    public g a(String key, String value) {
        q.a.a.a.a.a(d, key, value);
        return this;
    }
}
