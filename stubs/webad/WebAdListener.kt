// Stand-in for an ad SDK's web ad listener.
package webad

import errors.AdError
import events.PrivacySheetParams

interface WebAdListener {
    fun onLoadFailed(error: AdError)
    fun onFailed(error: AdError)
    fun onShowFailed(error: AdError)
    fun onShown()
    fun onMessage(message: String)
    fun onPrivacyDispatch(view: WebAdView, params: PrivacySheetParams)
    fun onVideoCompleted(view: WebAdView, url: String, host: WebAdView)
    fun onVideoStarted(view: WebAdView, url: String, host: WebAdView)
    fun onVideoPaused(view: WebAdView, url: String, host: WebAdView)
}
