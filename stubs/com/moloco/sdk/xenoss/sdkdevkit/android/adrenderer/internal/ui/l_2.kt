// Stand-in for the Moloco ad controls' restart block under its obfuscated name: composes the
// controls again with the same arguments.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import app.holder.OneDimensionalWriter
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.s_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.t_2
import lambdas.ControlsContent
import runtime.Composer

class l_2(
    private val adViewModel: t_2,
    private val state: s_2?,
    private val inactiveContent: ControlsContent?,
    private val activeContent: ControlsContent?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        OneDimensionalWriter.renderAdControls(adViewModel, state, inactiveContent, activeContent, composer, changed or 1)
    }
}
