// Stand-in for ktor's HttpStatusCode (obfuscated ck.w_2): value, description, and o, the known
// codes by value.
package ck;

import java.util.HashMap;
import java.util.Map;

public final class w_2 {
    public static final Map<Integer, w_2> o = new HashMap<>();
    public final int value;
    public final String description;

    static {
        // Only these codes are known, unlike Ktor, whose list covers every standard code, such as
        // 429.
        int[] codes = {200, 201, 204, 301, 302, 304, 400, 401, 403, 404, 500, 502, 503};
        String[] texts = {"OK", "Created", "No Content", "Moved Permanently", "Found", "Not Modified", "Bad Request",
                "Unauthorized", "Forbidden", "Not Found", "Internal Server Error", "Bad Gateway", "Service Unavailable"};
        for (int i = 0; i < codes.length; i++) o.put(codes[i], new w_2(codes[i], texts[i]));
    }

    public w_2(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static w_2 of(int value, String description) {
        w_2 known = o.get(value);
        return known != null ? known : new w_2(value, description != null ? description : "Unknown Status Code");
    }

    @Override
    public String toString() {
        return value + " " + description;
    }
}
