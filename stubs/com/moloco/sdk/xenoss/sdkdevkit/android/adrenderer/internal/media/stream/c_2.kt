// Stand-in for the Moloco "downloaded" media status under its obfuscated name: a is the file.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

import java.io.File

data class c_2(@JvmField val a: File) : g_2()
