// Stand-in for an ad SDK's session listener.
package session

import ads.model.AdError
import creative.BrokenCreativeEvent
import creative.PrivacySheetParams

interface AdSessionListener {
    fun onShown(session: AdSession)

    fun onFinished(session: AdSession)

    fun onFailed(session: AdSession, error: AdError)

    fun onBrokenCreative(session: AdSession, event: BrokenCreativeEvent)

    fun onPrivacySheetRequested(session: AdSession, params: PrivacySheetParams)
}
