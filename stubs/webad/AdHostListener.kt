// Listener interface of a web ad host (a joining part of app.bridge.CallbackBridge, written from it).
package webad

import android.webkit.WebView
import errors.AdError
import events.PrivacySheetParams

interface AdHostListener {
    fun onAdLoadFailed(adHost: AdHost, error: AdError)
    fun onAdFailed(adHost: AdHost, error: AdError)
    fun onAdShowFailed(adHost: AdHost, error: AdError)
    fun onAdShown(adHost: AdHost)
    fun onAdReady(adHost: AdHost)
    fun onAdError(adHost: AdHost, event: PageEvent)
    fun onAdLoadingChanged(adHost: AdHost, loading: Boolean)
    fun onAdMessage(adHost: AdHost, message: String)
    fun onAdPrivacyDispatch(adHost: AdHost, params: PrivacySheetParams)
    fun onAdClosed(adHost: AdHost)
    fun onVideoCompleted(adHost: AdHost, url: String)
    fun onVideoStarted(adHost: AdHost, url: String)
    fun onVideoPaused(adHost: AdHost, url: String)
    fun onPageFinished(adHost: AdHost, url: String, webView: WebView, completed: Boolean)
}
