// Stand-in for an ad SDK's form element: a plain view made from the context on prepare.
package element

import android.content.Context
import android.widget.FrameLayout

class AdFormViewProvider(val context: Context, val config: Any?) : ViewProvider() {
    override fun prepare() {
        view = FrameLayout(context)
        super.prepare()
    }
}
