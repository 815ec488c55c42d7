// Stand-in for a three-argument composable function type (obfuscated dl.d_2).
package dl;

import kotlin.jvm.functions.Function3;

public interface d_2 extends Function3 {
}
