// Stand-in for the Moloco ad renderer's AdViewController.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

public class AdViewController {
}
