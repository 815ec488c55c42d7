// Stand-in for the Moloco playback controls' restart block under its obfuscated name: composes
// the controls again with the same arguments.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import app.holder.OneDimensionalWriter
import kotlinx.coroutines.flow.StateFlow
import lambdas.ControlsContent
import runtime.Composer

class m_2(
    private val flow: StateFlow<*>,
    private val function: Function0<*>,
    private val function1: Function1<*, *>,
    private val content: ControlsContent,
    private val muted: Boolean,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        OneDimensionalWriter.renderPlaybackControls(flow, function, function1, content, muted, composer, changed or 1)
    }
}
