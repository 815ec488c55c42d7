// Stand-in for Compose UI's Android composition locals under their obfuscated name: e is the
// density, k the layout direction.
package androidx.compose.ui.platform

import runtime.CompositionLocal
import unit.Density
import unit.LayoutDirection

object a1_2 {
    @JvmField val e = CompositionLocal { Density(1f) }
    @JvmField val k = CompositionLocal { LayoutDirection.Ltr }
}
