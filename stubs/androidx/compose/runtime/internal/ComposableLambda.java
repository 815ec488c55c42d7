// Stand-in for Compose's ComposableLambda: calls the wrapped block with the composer and flags,
// with or without a leading argument.
package androidx.compose.runtime.internal;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableLambda implements Function2, Function3 {
    public final int key;
    public final Object block;

    public ComposableLambda(int key, Object block) {
        this.key = key;
        this.block = block;
    }

    public ComposableLambda(Function2<Object, Object, Object> block) {
        this(0, block);
    }

    /**
     * Calls the block directly, without the restart group Compose opens for a composable lambda.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        return ((Function2) block).invoke(composer, changed);
    }

    @Override
    public Object invoke(Object arg, Object composer, Object changed) {
        return ((Function3) block).invoke(arg, composer, changed);
    }
}
