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
        for (w_2 code : new w_2[] {new w_2(200, "OK"), new w_2(204, "No Content"), new w_2(400, "Bad Request"), new w_2(404, "Not Found"), new w_2(500, "Internal Server Error"), new w_2(503, "Service Unavailable")}) {
            o.put(code.value, code);
        }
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
