// Stand-in for a Facebook share dialog under an obfuscated name: b is its step, a(n) moves to step n.
package com.facebook.share.internal;

public class d1_2 {
    public int b;

    public void a(int step) {
        b = step;
    }
}
