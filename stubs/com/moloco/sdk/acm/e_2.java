// Stand-in for a Moloco metrics tag under its obfuscated name: a the key, b the value.
package com.moloco.sdk.acm;

public class e_2 {
    public final String a;
    public final String b;

    public e_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
