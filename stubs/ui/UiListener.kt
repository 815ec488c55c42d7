// Listener interface of a placeholder view (a joining part of app.bridge.CallbackBridge, written
// from it).
package ui

import events.BrokenCreativeEvent
import events.PrivacySheetParams

interface UiListener {
    fun onStateChanged(reason: Int)

    fun onCallback(session: PrivacySheetParams)

    fun onBrokenCreative()

    fun onBrokenCreativeDispatch()

    fun onBrokenCreativeEvent(event: BrokenCreativeEvent)

    fun onPlaceholderDismissed()

    fun onPlaceholderOpened()

    fun onPlaceholderCloseRequest()
}
