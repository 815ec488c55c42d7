// Stand-in for a merged view host under its obfuscated name: b holds its dispatcher; G shows a view
// with its display parameters and reports to the callback.
package androidx.emoji2.text

import android.view.View
import kotlin.coroutines.Continuation

class u_2(@JvmField val b: Any?) {
    @JvmField val shown = ArrayList<View>()

    fun G(view: View, options: Any?, fullscreen: Boolean, animate: Boolean, anchor: Any?, callback: Any?, completion: Continuation<*>): Any? {
        shown.add(view)
        (callback as? hosting.HostCallback)?.onShown(view)
        return Unit
    }
}
