// Stand-in for a Moloco server bid token expiry under its obfuscated name (a the expiry, in
// seconds).
package com.moloco.sdk.internal.bidtoken;

public class a_2 {
    public final long a;

    public a_2(long a) {
        this.a = a;
    }
}
