// Stand-in for a merged DisposableEffectResult under an obfuscated name: kind 0 unregisters a saveable entry.
package d2;

public final class j_2 {
    private final Object target;
    private final int kind;

    public j_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void dispose() {
        if (kind != 0) throw new IllegalStateException("unknown kind " + kind);
        ((o0.c_2.Entry) target).unregister();
    }
}
