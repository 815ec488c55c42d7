// Stand-in for androidx.savedstate's SavedStateRegistryOwner.
package savedstate

/**
 * Declares no members, while androidx.savedstate's SavedStateRegistryOwner extends LifecycleOwner
 * and exposes savedStateRegistry.
 */
interface SavedStateRegistryOwner
