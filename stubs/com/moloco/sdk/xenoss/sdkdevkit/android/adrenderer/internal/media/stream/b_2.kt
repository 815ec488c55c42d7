// Stand-in for a Moloco media download in progress under its obfuscated name: a is its status.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

class b_2(@JvmField val a: g_2)
