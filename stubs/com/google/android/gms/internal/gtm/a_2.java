// Stand-in for a Play services string helper under its obfuscated name: joins strings (h) and
// starts a builder with a text, a number and a text (k).
package com.google.android.gms.internal.gtm;

public class a_2 {
    public static String h(String first, String second) {
        return first + second;
    }

    public static StringBuilder k(long value, String before, String after) {
        return new StringBuilder(before).append(value).append(after);
    }
}
