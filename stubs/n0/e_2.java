// Stand-in for Compose's ComposableLambda (obfuscated n0.e_2): calls the wrapped block with the
// composer and flags, with or without a leading argument.
package n0;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class e_2 implements Function2, Function3 {
    public final int key;
    public final Object block;

    public e_2(int key, Object block) {
        this.key = key;
        this.block = block;
    }

    public e_2(Function2<Object, Object, Object> block) {
        this(0, block);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ((Function2) block).invoke(composer, changed);
    }

    @Override
    public Object invoke(Object arg, Object composer, Object changed) {
        return ((Function3) block).invoke(arg, composer, changed);
    }
}
