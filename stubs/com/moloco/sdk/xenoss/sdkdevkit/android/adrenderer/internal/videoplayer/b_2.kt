// Stand-in for Moloco's progressive media data source under its obfuscated name: a the URL, b
// the media storage; b(url) the URL's stream status; c the open file, d bytes left, e whether the
// stream may stall, f set on a failure.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer

import java.io.RandomAccessFile

class b_2(@JvmField val a: String, @JvmField val b: MediaStorage) {
    @JvmField var c: RandomAccessFile? = null
    @JvmField var d = 0L
    @JvmField var e = false
    @JvmField var f = false

    fun b(url: String): com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.g_2 =
        b.status(url)
}
