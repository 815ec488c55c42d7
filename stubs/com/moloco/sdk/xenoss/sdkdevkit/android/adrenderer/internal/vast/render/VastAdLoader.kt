// Stand-in for the Moloco VAST ad loader: the loaded VAST model, its services and the renderer
// state; destroy() drops them.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

class VastAdLoader(@JvmField var vast: Any?, @JvmField val eventsService: Any?, @JvmField val linkHandler: Any?) {
    @JvmField val rendererState = RendererState()
    @JvmField var destroyed = false

    fun destroy() { destroyed = true; vast = null }

    class RendererState {
        @JvmField var value: VastRenderer? = null

        fun setValue(renderer: VastRenderer?) { value = renderer }
    }
}
