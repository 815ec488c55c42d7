/*
 * Runs one action on an ad element by kind: 0 releases it, 1 shows it, and any other value hides
 * it.
 */
package ads.display

import app.dispatch.Task
import element.ViewProvider

class AdItemTask(val item: ViewProvider, val kind: Int) : Task {
    override fun run() {
        when (kind) {
            0 -> item.release()
            1 -> item.show()
            else -> item.hide()
        }
    }
}
