// Stand-in for compose's LocalContext composition local (a key a composer consumes).
package androidx.compose.ui.platform

/**
 * Holds no value, unlike Compose's LocalContext composition local.
 */
object LocalContext
