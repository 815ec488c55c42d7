// Stand-in for an SDK's screen controller: renders a state.
package screens

import models.ScreenState

open class ScreenController {
    var rendered: ScreenState? = null

    open fun render(state: ScreenState) {
        rendered = state
    }
}
