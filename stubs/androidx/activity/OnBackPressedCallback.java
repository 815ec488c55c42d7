// Stand-in for androidx.activity's OnBackPressedCallback: enabled flag, back handling, and remove, which cancels every registration.
package androidx.activity;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class OnBackPressedCallback {
    private boolean enabled;
    public final CopyOnWriteArrayList<Cancellable> cancellables = new CopyOnWriteArrayList<>();
    public Function0<Unit> enabledChangedCallback;

    public OnBackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabledChangedCallback != null) enabledChangedCallback.invoke();
    }

    public abstract void handleOnBackPressed();

    public final void remove() {
        for (Cancellable cancellable : cancellables) cancellable.cancel();
    }
}
