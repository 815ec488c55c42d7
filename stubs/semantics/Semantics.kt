// Stand-in for Jetpack Compose's semantics properties (an AAR) under obfuscated names: the
// accessibility properties a composable sets (on SemanticsPropertyReceiver.java).
package semantics

object SemanticsPropertiesKt {
    @JvmStatic
    fun setContentDescription(receiver: SemanticsPropertyReceiver, description: String) {
        // Stores the bare string, while Compose stores contentDescription as a one-item list.
        receiver.properties["ContentDescription"] = description
    }

    @JvmStatic
    fun invisibleToUser(receiver: SemanticsPropertyReceiver, label: String) {
        receiver.properties["InvisibleToUser"] = label
    }
}
