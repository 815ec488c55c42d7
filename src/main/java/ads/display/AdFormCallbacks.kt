/*
 * Each setup result decides whether the phase advances: once no forms are pending and the phase's
 * gate can be acquired, the phase controller advances the phase. Kind 0 treats a failed setup or a
 * form error as fatal and fails the phase. The other kind removes the offending form, passing the
 * phase's fallback, and still checks whether the phase can advance.
 */
package ads.display

import ads.model.AdError
import element.ViewProvider

/**
 * Form callbacks that set up each loaded ad element on its phase; kind 1 drops a
 * failed form instead of failing the whole phase.
 */
class AdFormCallbacks(val controller: AdPhase, val kind: Int) :
    forms.AdFormBase(
        controller,
        8
    ) {
    override fun onAdFormSetup(adForm: ViewProvider) {
        when (kind) {
            0 -> {
                super.onAdFormSetup(adForm)
                val phase = controller
                // In kind 0 the advance check sits in the else branch, so a failed setup never
                // advances the phase here.
                if (!phase.setupElement(adForm, false)) {
                    onAdFormError(adForm, AdError("Failed to setup ad element ($adForm)"))
                } else if (phase.pendingForms.isEmpty() && phase.gate.acquire(true)) {
                    phase.phaseController.advance(phase)
                }
            }

            else -> {
                super.onAdFormSetup(adForm)
                val phase = controller
                if (!phase.setupElement(adForm, true)) {
                    onAdFormError(adForm, AdError("Failed to setup ad element ($adForm)"))
                }
                // Unlike kind 0, this check runs even after a failed setup, right after the error
                // handler has dropped that form.
                if (phase.pendingForms.isEmpty() && phase.gate.acquire(true)) {
                    phase.phaseController.advance(phase)
                }
            }
        }
    }

    override fun onAdFormFail(adForm: ViewProvider, error: AdError) {
        when (kind) {
            0 -> {
                super.onAdFormFail(adForm, error)
                controller.fail(error)
            }

            else -> {
                super.onAdFormFail(adForm, error)
                val phase = controller
                phase.removeForm(adForm, phase.fallback)
            }
        }
    }

    override fun onAdFormError(adForm: ViewProvider, error: AdError) {
        when (kind) {
            0 -> {
                super.onAdFormError(adForm, error)
                controller.fail(error)
            }

            else -> {
                super.onAdFormError(adForm, error)
                val phase = controller
                phase.removeForm(adForm, phase.fallback)
            }
        }
    }
}
