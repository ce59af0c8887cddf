package q.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the AdColony SDK, under its obfuscated name: the AdColony statics of this merged class (y = configured). */
public class a {

    public static boolean y;

    private static final Controller controller = new Controller();

    public static void a(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
        }
    }

    public static Controller b() {
        return controller;
    }

    public static class Controller {
        public final Map<String, com.adcolony.sdk.AdColonyZone> t = new HashMap<>();
    }
}
