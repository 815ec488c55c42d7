// Stand-in for Moloco's media cache (its real name is obfuscated): a() its folder as a result, b
// the file checker, g the downloads in progress by URL.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer

import com.moloco.sdk.internal.b0_2
import com.moloco.sdk.internal.c0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.c_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.e_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.g_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.h_2
import java.io.File
import storage.FileNames

class MediaStorage(@JvmField val folder: File) {
    @JvmField val b = FileChecker()
    @JvmField val g = HashMap<String, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.b_2>()

    fun a(): c0_2 = b0_2(folder)

    fun status(url: String): g_2 {
        val file = File(folder, FileNames.fromUrl(url))
        return if (file.exists() && b.y(file)) c_2(file) else g[url]?.a ?: e_2(file, h_2.a)
    }

    class FileChecker {
        /** A cached file is complete when it holds any bytes. */
        fun y(file: File): Boolean = file.length() > 0
    }
}
