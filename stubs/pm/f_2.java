// Stand-in for Compose foundation's Image composable (obfuscated pm.f_2.c): nothing is drawn here.
package pm;

import g0.x_2;

public final class f_2 {
    public static void c(Object content, Object contentDescription, Object alignment, Object modifier, x_2 composer, int changed) {
    }
}
