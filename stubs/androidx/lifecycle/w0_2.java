// Stand-in for AndroidX lifecycle's ViewModel under its obfuscated name.
package androidx.lifecycle;

public abstract class w0_2 {
    private boolean cleared;

    protected void onCleared() {
    }

    public final void clear() {
        cleared = true;
        onCleared();
    }

    public final boolean isCleared() {
        return cleared;
    }
}
