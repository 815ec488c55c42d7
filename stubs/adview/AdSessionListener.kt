// Listener interface of an ad view's session (a joining part of app.bridge.CallbackBridge, written
// from it).
package adview

import events.BrokenCreativeEvent
import events.PrivacySheetParams
import events.SessionError

interface AdSessionListener<T> {
    fun onCreativeBroken(adView: T, brokenCreativeEvent: BrokenCreativeEvent)
    fun onAdImpression(adView: T)
    fun onAdExpired(adView: T)
    fun onSessionError(adView: T, error: SessionError)
    fun onAdLoadError(adView: T, error: SessionError)
    fun onAdHidden(adView: T)
    fun onAdClicked(adView: T)
    fun onAdVisible(adView: T)
    fun onAdLoaded(adView: T)
    fun onAdDestroyed(adView: T)
    fun onPrivacySheet(adView: T, privacySheetParams: PrivacySheetParams)
}
