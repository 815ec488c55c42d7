// Stand-in for an ad SDK's session listener.
package session

import app.ads.AdError2
import creative.BrokenCreativeEvent
import creative.PrivacySheetParams

interface AdSessionListener {
    fun onShown(session: AdSession)

    fun onFinished(session: AdSession)

    fun onFailed(session: AdSession, error: AdError2)

    fun onBrokenCreative(session: AdSession, event: BrokenCreativeEvent)

    fun onPrivacySheetRequested(session: AdSession, params: PrivacySheetParams)
}
