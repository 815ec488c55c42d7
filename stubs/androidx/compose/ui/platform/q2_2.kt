// Stand-in for a merged suspend lambda of Compose UI under its obfuscated name: kind 16 hands a
// command to a Moloco MRAID controller.
package androidx.compose.ui.platform

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.p_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.q_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class q2_2(@JvmField val a: Any?, @JvmField val b: Any?, completion: Continuation<*>?, @JvmField val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (a as p_2).a(b as q_2)
    }
}
