// Stand-in for a Moloco SDK release counter under its obfuscated name: c() counts one release done.
package com.moloco.sdk.internal;

public class c_2 {
    public int released;

    public void c() {
        released++;
    }
}
