// Stand-in for an ad view's callback interface.
package adutils

import admodel.PrivacySheetParams

interface Callback {
    fun onAdStarted()
    fun onAdClicked()
    fun onOpenPrivacySheet(privacySheetParams: PrivacySheetParams)
    fun execute(value: Any?)
}
