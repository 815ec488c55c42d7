// Stand-in for AndroidX activity's view-tree lookup of the back dispatcher owner under its
// obfuscated name: f steps from a view to its parent view, g reads the owner a view was tagged with.
package androidx.activity

import android.view.View
import bubble.shooter.exxtreme.R

object b0_2 {
    @JvmField
    val f: (View) -> View? = { view -> view.parent as? View }

    @JvmField
    val g: (View) -> OnBackPressedDispatcherOwner? =
        { view -> view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner) as? OnBackPressedDispatcherOwner }
}
