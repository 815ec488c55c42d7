// Stand-in for compose's LocalLifecycleOwner composition local (a key a composer consumes).
package androidx.compose.ui.platform

/**
 * Holds no value, unlike Compose's LocalLifecycleOwner composition local.
 */
object LocalLifecycleOwner
