package s1.a.a;

import org.json.JSONObject;

/** Stand-in for the AdColony SDK, under its obfuscated name: AdColonyAdOptions. */
public class c {

    public boolean a;
    public boolean b;
    public final JSONObject c = new JSONObject();
}
