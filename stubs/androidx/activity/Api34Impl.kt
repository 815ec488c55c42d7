// Stand-in for AndroidX activity's Api34Impl: a platform back-animation callback that hands the
// gesture's start, progress, end and cancel to four functions.
package androidx.activity

import android.window.BackEvent
import android.window.OnBackAnimationCallback
import android.window.OnBackInvokedCallback

object Api34Impl {
    fun createOnBackAnimationCallback(
        onBackStarted: (BackEventCompat) -> Unit,
        onBackProgressed: (BackEventCompat) -> Unit,
        onBackInvoked: () -> Unit,
        onBackCancelled: () -> Unit
    ): OnBackInvokedCallback = object : OnBackAnimationCallback {
        override fun onBackStarted(backEvent: BackEvent) = onBackStarted(BackEventCompat(backEvent))
        override fun onBackProgressed(backEvent: BackEvent) = onBackProgressed(BackEventCompat(backEvent))
        override fun onBackInvoked() = onBackInvoked()
        override fun onBackCancelled() = onBackCancelled()
    }
}
