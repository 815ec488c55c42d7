// Stand-in for a merged onDispose lambda under an obfuscated name: kind 4 removes a back callback.
package app.functions;

import kotlin.jvm.functions.Function0;

public final class q0_2 implements Function0<kotlin.Unit> {
    private final Object target;
    private final int kind;

    public q0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke() {
        if (kind != 4) throw new IllegalStateException("unknown kind " + kind);
        ((Removable) target).remove();
        return kotlin.Unit.INSTANCE;
    }

    public interface Removable {
        void remove();
    }
}
