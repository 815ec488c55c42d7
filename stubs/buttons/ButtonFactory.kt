// Stand-in for the ad controls' button factory: a composable block for a button with its
// alignment, padding, colors, skip button, type and options.
package buttons

import com.moloco.sdk.internal.ortb.model.o_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.v_2
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c_2
import composable.ComposableLambda
import foundation.Padding
import runtime.Composer
import ui.Alignment

object ButtonFactory {
    class Spec(
        val alignment: Alignment?,
        val padding: Padding?,
        val color: Long,
        val border: Long,
        val container: Long,
        val skipButton: v_2?,
        val type: c_2,
        val options: o_2?,
    ) : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {}
    }

    @JvmStatic
    fun create(
        alignment: Alignment?,
        padding: Padding?,
        color: Long,
        border: Long,
        container: Long,
        skipButton: v_2?,
        type: c_2,
        options: o_2?,
        composer: Composer,
    ): ComposableLambda = ComposableLambda(type.ordinal, Spec(alignment, padding, color, border, container, skipButton, type, options))
}
