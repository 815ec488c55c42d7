// Stand-in for AndroidX lifecycle's ViewModel.
package androidx.lifecycle;

public abstract class ViewModel {
    private boolean cleared;

    protected void onCleared() {
    }

    /**
     * Public here and closes nothing, while ViewModel's clear also closes the closeables added to
     * it.
     */
    public final void clear() {
        cleared = true;
        onCleared();
    }

    public final boolean isCleared() {
        return cleared;
    }
}
