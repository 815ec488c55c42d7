// Stand-in for a merged value-provider lambda under an obfuscated name: kind 13 gives its layout node's saved value.
package app.functions;

import kotlin.jvm.functions.Function0;

public final class g0_2 implements Function0<Object> {
    private final Object target;
    private final int kind;

    public g0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 13) throw new IllegalStateException("unknown kind " + kind);
        return ((l1.o0_2) target).savedValue;
    }
}
