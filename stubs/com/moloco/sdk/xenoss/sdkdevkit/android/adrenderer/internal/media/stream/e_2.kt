// Stand-in for the Moloco "downloading" media status under its obfuscated name: a is the file, b the progress.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

import java.io.File

data class e_2(@JvmField val a: File, @JvmField val b: h_2) : g_2()
