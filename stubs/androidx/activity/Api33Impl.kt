// Stand-in for AndroidX activity's Api33Impl: builds a platform back callback from a function and
// registers or unregisters it with an OnBackInvokedDispatcher.
package androidx.activity

import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

object Api33Impl {
    fun createOnBackInvokedCallback(onBackInvoked: Function0<*>): OnBackInvokedCallback =
        BackInvokedCallbackWrapper(onBackInvoked, 0)

    fun registerOnBackInvokedCallback(dispatcher: Any, priority: Int, callback: Any) =
        (dispatcher as OnBackInvokedDispatcher).registerOnBackInvokedCallback(priority, callback as OnBackInvokedCallback)

    fun unregisterOnBackInvokedCallback(dispatcher: Any, callback: Any) =
        (dispatcher as OnBackInvokedDispatcher).unregisterOnBackInvokedCallback(callback as OnBackInvokedCallback)
}
