// Stand-in for Ktor's Headers under an obfuscated name: lower-cased names to values.
package ck;

import java.util.List;
import java.util.Map;

public final class p_2 {
    public final Map<String, List<String>> values;
    public final int kind;

    public p_2(Map<String, ? extends List<String>> values, int kind) {
        this.values = new java.util.LinkedHashMap<>(values);
        this.kind = kind;
    }
}
