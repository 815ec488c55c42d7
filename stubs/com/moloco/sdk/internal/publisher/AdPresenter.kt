// Stand-in for the Moloco ad presenter: its click processor, tracking URLs and render options.
package com.moloco.sdk.internal.publisher

class AdPresenter(@JvmField val clickProcessor: ClickProcessor, @JvmField val trackingInfo: TrackingInfo, @JvmField val renderOptions: Any?) {
    class TrackingInfo(@JvmField val touchUrl: Any?, @JvmField val clickUrl: Any?)
}
