// Stand-in for AndroidX activity's ViewTreeOnBackPressedDispatcherOwner lookup: parentOf steps from
// a view to its parent view, ownerOf reads the owner a view was tagged with.
package androidx.activity

import android.view.View
import bubble.shooter.exxtreme.R

object ViewTreeOnBackPressedDispatcherOwner {
    @JvmField
    val parentOf: (View) -> View? = { view -> view.parent as? View }

    @JvmField
    val ownerOf: (View) -> OnBackPressedDispatcherOwner? =
        { view -> view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner) as? OnBackPressedDispatcherOwner }
}
