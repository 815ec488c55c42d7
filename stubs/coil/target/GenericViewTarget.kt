// Stand-in for an image loader's (coil's) GenericViewTarget: a target that shows the image in its
// view.
package coil.target

import android.view.View

abstract class GenericViewTarget<T : View> {
    abstract val view: T
}
