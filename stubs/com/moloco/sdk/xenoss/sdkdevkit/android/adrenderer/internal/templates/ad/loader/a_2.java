// Stand-in for a Moloco ad renderer internal under its obfuscated name: an ad template loader for
// the given ad data and template parameters.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.loader;

public final class a_2 {
    public final String adData;
    public final Object a;
    public final Object c;

    public a_2(String adData, Object a, Object c) {
        this.adData = adData;
        this.a = a;
        this.c = c;
    }
}
