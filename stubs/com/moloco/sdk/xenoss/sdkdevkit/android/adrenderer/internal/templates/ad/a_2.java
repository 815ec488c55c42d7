// Stand-in for a Moloco ad renderer internal under its obfuscated name: the parameters of an ad
// template, of which the loader takes the first and third.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad;

public final class a_2 {
    public final Object a;
    public final Object c;

    public a_2(Object a, Object c) {
        this.a = a;
        this.c = c;
    }
}
