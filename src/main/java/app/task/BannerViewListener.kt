/*
 * Turns MRAID view outcomes into banner callback calls. A loaded view is passed on as it is, and
 * an error string becomes an AdErrors whose second argument is null.
 */
package app.task

import callbacks.BannerCallback
import errors.AdErrors
import mraid.MraidAdView
import mraid.MraidViewListener

/** Relays the MRAID banner view's load result to the banner callback. */
class BannerViewListener(@JvmField val callback: BannerCallback, @JvmField val kind: Int) : MraidViewListener {
    override fun onLoaded(view: MraidAdView) {
        callback.onAdLoaded(view)
    }

    override fun onError(view: MraidAdView, error: String) {
        callback.onAdLoadFailed(AdErrors(error, null))
    }
}
