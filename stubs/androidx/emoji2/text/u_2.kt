// Stand-in for a merged class under its obfuscated name: a view host and holder (three fields a, b
// and c; b holds its dispatcher; G shows a view with its display parameters and reports to the
// callback), and the MRAID fullscreen adapter's ad listener, which relays the fullscreen ad's load
// to the load callback.
package androidx.emoji2.text

import android.content.Context
import android.view.View
import callbacks.FullscreenCallback
import errors.AdErrors
import kotlin.coroutines.Continuation
import measurement.AdMeasurer
import mraid.MraidFullscreenAd
import mraid.MraidFullscreenListener

class u_2(@JvmField var a: Any?, @JvmField var b: Any?, @JvmField var c: Any?) : MraidFullscreenListener {
    constructor(b: Any?) : this(null, b, null)

    @JvmField val shown = ArrayList<View>()
    private var context: Context? = null
    private var callback: FullscreenCallback? = null
    private var measurer: AdMeasurer? = null

    constructor(context: Context, callback: FullscreenCallback, measurer: AdMeasurer) : this(null) {
        this.context = context
        this.callback = callback
        this.measurer = measurer
    }

    fun G(view: View, options: Any?, fullscreen: Boolean, animate: Boolean, anchor: Any?, callback: Any?, completion: Continuation<*>): Any? {
        shown.add(view)
        (callback as? hosting.HostCallback)?.onShown(view)
        return Unit
    }

    override fun onLoaded(ad: MraidFullscreenAd) {
        callback?.onAdLoaded()
    }

    override fun onError(ad: MraidFullscreenAd, error: String) {
        callback?.onAdLoadFailed(AdErrors(error, null))
    }
}
