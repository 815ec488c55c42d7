// Stand-in for Compose UI's Android composition locals: the density and the layout direction.
package androidx.compose.ui.platform

import runtime.CompositionLocal
import unit.Density
import unit.LayoutDirection

/**
 * Defaults to density 1, where Compose throws when no density is provided.
 */
@JvmField val LocalDensity = CompositionLocal { Density(1f) }
@JvmField val LocalLayoutDirection = CompositionLocal { LayoutDirection.Ltr }
