// Stand-in for a Material container composable (obfuscated fm.l_2.b, Surface-like): draws its
// content.
package fm;

import g0.x_2;

import n0.e_2;

public final class l_2 {
    public static void b(Object modifier, Object shape, Object color, e_2 content, x_2 composer, int changed, int defaults) {
        content.invoke(composer, Integer.valueOf(0));
    }
}
