// Stand-in for a Play services string helper under its obfuscated name: joins two strings (h).
package com.google.android.gms.internal.gtm;

public class a_2 {
    public static String h(String first, String second) {
        return first + second;
    }
}
