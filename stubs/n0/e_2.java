// Stand-in for Compose's ComposableLambda under an obfuscated name: runs its block with the composer.
package n0;

import kotlin.jvm.functions.Function2;

public class e_2 {
    public final Function2<Object, Object, Object> block;

    public e_2(Function2<Object, Object, Object> block) {
        this.block = block;
    }
}
