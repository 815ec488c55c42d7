/*
 * Forwards mute and unmute events, with their optional value, to the event callback as typed
 * events, and maps play and stop onto resuming and pausing the phase's timer, doing nothing when
 * the phase has no timer.
 */
package ads.display

import app.dispatch.EventCallbackHolder
import callbacks.EventCallback
import model.AdEventType

class AdEventForwarder(
    val controller: AdPhase,
    eventCallback: EventCallback,
) :
    EventCallbackHolder(eventCallback) {
    public override fun onUnMute(`val`: Int?) {
        eventCallback.send(AdEventType.OnUnMute, `val`)
    }

    public override fun onMute(`val`: Int?) {
        eventCallback.send(AdEventType.OnMute, `val`)
    }

    public override fun onPlay() {
        val timer = controller.timer
        timer?.resume()
    }

    public override fun onStop() {
        val timer = controller.timer
        timer?.pause()
    }

    public override fun getPlacement(): String {
        return eventCallback.placement as String
    }
}
