// Stand-in for an ad SDK's session notification: kind 2 tells the listener the ad was shown, 3 that
// it finished.
package session

class AdSessionCallback(val session: AdSession, val kind: Int) : Runnable {
    override fun run() {
        val listener = session.listener ?: return
        when (kind) {
            2 -> listener.onShown(session)
            3 -> listener.onFinished(session)
            else -> throw IllegalStateException("unknown kind $kind")
        }
    }
}
