// Stand-in for a merged view host and holder under its obfuscated name: three fields a, b and c
// (b holds its dispatcher); G shows a view with its display parameters and reports to the callback.
package androidx.emoji2.text

import android.view.View
import kotlin.coroutines.Continuation

class u_2(@JvmField var a: Any?, @JvmField var b: Any?, @JvmField var c: Any?) {
    constructor(b: Any?) : this(null, b, null)

    @JvmField val shown = ArrayList<View>()

    fun G(view: View, options: Any?, fullscreen: Boolean, animate: Boolean, anchor: Any?, callback: Any?, completion: Continuation<*>): Any? {
        shown.add(view)
        (callback as? hosting.HostCallback)?.onShown(view)
        return Unit
    }
}
