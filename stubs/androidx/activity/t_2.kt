// Stand-in for AndroidX activity's Api33Impl under its obfuscated name: builds a platform back
// callback from a function and registers or unregisters it with an OnBackInvokedDispatcher.
package androidx.activity

import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

class t_2 {
    fun a(onBackInvoked: Function0<*>): OnBackInvokedCallback = BackInvokedCallbackWrapper(onBackInvoked, 0)

    fun b(dispatcher: Any, priority: Int, callback: Any) =
        (dispatcher as OnBackInvokedDispatcher).registerOnBackInvokedCallback(priority, callback as OnBackInvokedCallback)

    fun c(dispatcher: Any, callback: Any) =
        (dispatcher as OnBackInvokedDispatcher).unregisterOnBackInvokedCallback(callback as OnBackInvokedCallback)

    companion object {
        @JvmField
        val a = t_2()
    }
}
