// Stand-in for a Material container composable (obfuscated fm.l_2.b, Surface-like): draws its
// content.
package fm;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambda;

public final class l_2 {
    public static void b(Object modifier, Object shape, Object color, ComposableLambda content, Composer composer, int changed, int defaults) {
        content.invoke(composer, Integer.valueOf(0));
    }
}
