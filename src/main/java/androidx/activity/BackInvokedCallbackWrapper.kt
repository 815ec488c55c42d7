/*
 * Adapts the platform back-invoked callback to one of several target types. onBackInvoked uses
 * kind to pick the cast and the call, and any kind other than 0 to 3 takes the last branch. A
 * target that does not match its kind's type throws ClassCastException.
 */
package androidx.activity

import android.window.OnBackInvokedCallback
import com.inmobi.ads.rendering.InMobiAdActivity

class BackInvokedCallbackWrapper(
    val target: Any?,
    val kind: Int
) : OnBackInvokedCallback {
    override fun onBackInvoked() {
        when (this.kind) {
            0 -> (target as Function0<*>).invoke()
            1 -> (target as h.y_2).E()
            2 -> (target as Runnable).run()
            3 -> InMobiAdActivity.a(target as InMobiAdActivity)
            else -> {with(target as io.bidmachine.rendering.internal.a_2) {
                a()
            }}
        }
    }
}
