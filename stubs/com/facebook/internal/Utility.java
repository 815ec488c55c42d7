// Stand-in for the Facebook SDK's helpers: a map as a JSON string.
package com.facebook.internal;

import java.util.Map;

import org.json.JSONObject;

public final class Utility {
    public static String mapToJsonStr(Map<String, String> map) {
        return map == null || map.isEmpty() ? "" : new JSONObject(map).toString();
    }
}
