// Stand-in for Jetpack Compose's Composer (obfuscated g0.x_2): a plain slot list for remembered and
// compared values, a stack of open groups, the views emitted by AndroidView-style composables, and
// the back handlers composed.
package g0;

import android.content.Context;
import android.view.View;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public class x_2 {
    public final Context context;
    public final List<View> views = new ArrayList<>();
    public final List<BackHandler> backHandlers = new ArrayList<>();
    public final ArrayDeque<Integer> openGroups = new ArrayDeque<>();
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
    private final List<Object> slots = new ArrayList<>();
    private int cursor;
    private boolean skipping;

    public x_2(Context context) {
        this.context = context;
    }

    /** Starts the next pass over the same slots; a pass with nothing changed may skip. */
    public void recompose(boolean skipping) {
        this.cursor = 0;
        this.skipping = skipping;
    }

    // getSkipping
    public boolean w() {
        return skipping;
    }

    // skipToGroupEnd
    public void M() {
    }

    // startReplaceGroup
    public void S(int key) {
        openGroups.push(key);
    }

    // endReplaceGroup
    public void p(boolean unused) {
        openGroups.pop();
    }

    // changed(Object): compares with the value stored at this slot in the last pass and stores it
    public boolean e(Object value) {
        if (cursor < slots.size()) {
            Object old = slots.get(cursor);
            slots.set(cursor++, value);
            return !java.util.Objects.equals(old, value);
        }
        slots.add(value);
        cursor++;
        return true;
    }

    public boolean c(int value) {
        if (cursor < slots.size()) {
            Object old = slots.get(cursor);
            slots.set(cursor++, value);
            return !Integer.valueOf(value).equals(old);
        }
        slots.add(value);
        cursor++;
        return true;
    }

    // rememberedValue
    public Object y() {
        if (cursor < slots.size()) {
            return slots.get(cursor++);
        }
        slots.add(i.a);
        cursor++;
        return i.a;
    }

    // updateRememberedValue: replaces the value read by the last y()
    public void d0(Object value) {
        slots.set(cursor - 1, value);
    }

    public static final class BackHandler {
        public final boolean enabled;
        public final Object onBack;

        public BackHandler(boolean enabled, Object onBack) {
            this.enabled = enabled;
            this.onBack = onBack;
        }
    }
}
