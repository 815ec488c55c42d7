// Stand-in for Compose's owner under an obfuscated name: d holds the snapshot observer, y the change callback.
package androidx.compose.ui.platform;

public class z_2 {
    public final Holder d = new Holder();
    public Object y;

    public static class Holder {
        public final SnapshotObserver snapshotObserver = new SnapshotObserver();
    }

    public static class SnapshotObserver {
        public final java.util.List<Object> observed = new java.util.ArrayList<>();

        public void a(Object scope, Object onChanged, kotlin.jvm.functions.Function0<?> block) {
            observed.add(scope);
            block.invoke();
        }
    }
}
