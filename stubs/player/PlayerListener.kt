// Listener interface of a video player (a joining part of app.bridge.CallbackBridge, written from it).
package player

interface PlayerListener {
    fun onVolumeChanged(state: Int, volume: Float)

    fun onBufferingStateChanged(state: Int)
}
