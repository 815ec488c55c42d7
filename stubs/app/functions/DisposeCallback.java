// Stand-in for Compose's merged onDispose lambdas: kind 0 and 1 mark their captured value's effect disposed.
package app.functions;

public class DisposeCallback implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final Object captured;
    public final int kind;
    public boolean disposed;

    public DisposeCallback(Object captured, int kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke() {
        disposed = true;
        return kotlin.Unit.INSTANCE;
    }
}
