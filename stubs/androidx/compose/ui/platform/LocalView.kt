// Stand-in for compose's LocalView composition local (a key a composer consumes).
package androidx.compose.ui.platform

/**
 * Holds no value, unlike Compose's LocalView composition local.
 */
object LocalView
