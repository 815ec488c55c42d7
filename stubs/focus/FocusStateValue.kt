// Stand-in for compose's focus states.
package focus

enum class FocusStateValue {
    Active, ActiveParent, Captured, Deactivated, DeactivatedParent, Inactive;

    fun isDeactivated(): Boolean = this == Deactivated || this == DeactivatedParent
}
