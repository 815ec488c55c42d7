// Stand-in for Moloco's VAST show options: the overlay shown over the ad.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

class VastShowOptions(@JvmField val overlay: Any?)
