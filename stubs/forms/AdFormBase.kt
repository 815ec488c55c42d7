// Stand-in for an ad SDK's form callbacks base: records the last form event of its owner.
package forms

import ads.model.AdError
import element.ViewProvider

open class AdFormBase(val owner: Any?, val flags: Int) {
    var lastForm: ViewProvider? = null
    var lastError: AdError? = null

    open fun onAdFormSetup(adForm: ViewProvider) {
        lastForm = adForm
    }

    open fun onAdFormFail(adForm: ViewProvider, error: AdError) {
        lastForm = adForm
        lastError = error
    }

    open fun onAdFormError(adForm: ViewProvider, error: AdError) {
        lastForm = adForm
        lastError = error
    }
}
