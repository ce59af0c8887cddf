package s1.b.b.a;

import java.util.Map;

/**
 * Small string helpers of the app, called from the request classes and their string tables.
 */
public final class a {

    public static char[] a(int start, int length, String source, int begin) {
        return source.substring(begin, start + length).toCharArray();
    }

    public static String a(char[] chars) {
        return new String(chars);
    }

    public static void a(StringBuilder prefix, String value, Map<String, String> map, String key) {
        map.put(key, prefix.append(value).toString());
    }
}
