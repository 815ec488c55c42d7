// Stand-in for the Moloco VAST controller: the VAST markup it plays.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

public class VastController {
    public final String vastXml;

    public VastController(String vastXml) {
        this.vastXml = vastXml;
    }
}
