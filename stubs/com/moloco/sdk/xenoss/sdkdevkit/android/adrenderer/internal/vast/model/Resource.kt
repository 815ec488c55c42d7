// Stand-in for a Moloco VAST resource (its real name is obfuscated): a is its content, b its type.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

class Resource(@JvmField val a: String, @JvmField val b: n_2? = null)
