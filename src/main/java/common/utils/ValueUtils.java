package common.utils;

import java.util.Map;

public final class ValueUtils {

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNotNullOrEmpty(String value) {
        return !isNullOrEmpty(value);
    }

    public static boolean hasEntries(Map map) {
        return map != null && !map.isEmpty();
    }
}
