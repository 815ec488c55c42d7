// Stand-in for Moloco's watermark under its obfuscated name: a(layout) marks the layout.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import android.widget.FrameLayout

class b_2 {
    @JvmField val marked = ArrayList<FrameLayout>()

    fun a(layout: FrameLayout) { marked.add(layout) }
}
