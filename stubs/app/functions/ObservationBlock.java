// Stand-in for Compose's observed-reads block for an owner's entry.
package app.functions;

public class ObservationBlock implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final Object entry;
    public final Object owner;
    public int runs;

    public ObservationBlock(Object entry, Object owner) {
        this.entry = entry;
        this.owner = owner;
    }

    @Override
    public kotlin.Unit invoke() {
        runs++;
        return kotlin.Unit.INSTANCE;
    }
}
