// Stand-in for an ad SDK's ad element: prepares, shows, hides and releases its view.
package element

import android.view.View

abstract class ViewProvider {
    var view: View? = null
        protected set
    var prepared = false
        private set

    open fun prepare() {
        prepared = true
    }

    open fun show() {
        view?.visibility = View.VISIBLE
    }

    open fun hide() {
        view?.visibility = View.GONE
    }

    open fun release() {
        view = null
        prepared = false
    }
}
