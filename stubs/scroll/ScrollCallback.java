// Stand-in for Compose's scroll-by semantics action: kind 0 scrolls the state by the amount given.
package scroll;

import kotlin.jvm.functions.Function2;

public final class ScrollCallback implements Function2<Float, Float, Boolean> {
    private final ScrollState state;
    private final int kind;

    public ScrollCallback(ScrollState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Float x, Float y) {
        if (kind != 0) throw new IllegalStateException("unknown kind " + kind);
        float target = Math.max(0f, Math.min(state.maxValue, state.value + y));
        boolean moved = target != state.value;
        state.value = target;
        return moved;
    }
}
