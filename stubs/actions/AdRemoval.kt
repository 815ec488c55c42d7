// Stand-in for an ad SDK's removal action: after a phase disappears its views are dropped and it
// leaves the controller's pending list.
package actions

import ads.display.AdCallbackTask
import ads.display.AdEventTask
import ads.display.AdPhase
import ads.display.AdPhaseController

class AdRemoval(val kind: Int, val controller: AdPhaseController, val phase: AdPhase) : Runnable {
    override fun run() {
        AdCallbackTask(phase.viewHolder, kind).run()
        AdEventTask(controller, 0).execute(phase)
    }
}
