// Stand-in for compose's FocusModifier: its state, its layout wrapper, parent, children and
// focused child.
package focus

import collection.MutableVector

class FocusModifier(@JvmField var focusState: FocusStateValue) {
    @JvmField var layoutNodeWrapper: LayoutWrapper? = null
    @JvmField var parent: FocusModifier? = null
    @JvmField var focusedChild: FocusModifier? = null
    @JvmField val children = MutableVector<FocusModifier>(arrayOfNulls<FocusModifier>(16))
}
