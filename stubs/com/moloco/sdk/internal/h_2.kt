// Stand-in for a Moloco composable block under its obfuscated name: shows the controls content
// for the ad view model, playing (third kind) or not.
package com.moloco.sdk.internal

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.t_2
import lambdas.ControlsContent
import runtime.Composer

class h_2(
    private val adViewModel: t_2,
    private val content: ControlsContent,
    private val isThirdKind: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        content.invoke(isThirdKind, !isThirdKind, {}, { _: Any? -> }, false, 0u, 0u, composer, changed)
    }
}
