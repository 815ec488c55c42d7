// Stand-in for Jetpack Compose's Composer: a plain slot list for remembered and compared values, a
// stack of open groups, the views emitted by AndroidView-style composables, and the back handlers
// composed. Companion.getEmpty() is the marker of a slot not yet remembered.
package androidx.compose.runtime;

import android.content.Context;
import android.view.View;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import g0.w0_2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public class Composer {
    public static final Companion Companion = new Companion();

    public final Context context;
    public final List<View> views = new ArrayList<>();
    public final List<BackHandler> backHandlers = new ArrayList<>();
    public final ArrayDeque<Integer> openGroups = new ArrayDeque<>();
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
    private final List<Object> slots = new ArrayList<>();
    private int cursor;
    private boolean skipping;

    public Composer(Context context) {
        this.context = context;
    }

    /** Starts the next pass over the same slots; a pass with nothing changed may skip. */
    public void recompose(boolean skipping) {
        this.cursor = 0;
        this.skipping = skipping;
    }

    /**
     * Compose works this out itself from whether any input changed; here it is only the flag last
     * passed to recompose.
     */
    public boolean getSkipping() {
        return skipping;
    }

    /**
     * Compose's Composer skips the slots left in the current group here; this one does nothing and
     * leaves the cursor where it is, so the next slot read starts where the skipped group began.
     */
    public void skipToGroupEnd() {
    }

    public void startReplaceGroup(int key) {
        openGroups.push(key);
    }

    public void endReplaceGroup() {
        openGroups.pop();
    }

    // Compares with the value stored at this slot in the last pass and stores it.
    public boolean changed(Object value) {
        if (cursor < slots.size()) {
            Object old = slots.get(cursor);
            slots.set(cursor++, value);
            return !java.util.Objects.equals(old, value);
        }
        slots.add(value);
        cursor++;
        return true;
    }

    public boolean changed(int value) {
        if (cursor < slots.size()) {
            Object old = slots.get(cursor);
            slots.set(cursor++, value);
            return !Integer.valueOf(value).equals(old);
        }
        slots.add(value);
        cursor++;
        return true;
    }

    public Object rememberedValue() {
        if (cursor < slots.size()) {
            return slots.get(cursor++);
        }
        slots.add(Companion.getEmpty());
        cursor++;
        return Companion.getEmpty();
    }

    // Replaces the value read by the last rememberedValue().
    public void updateRememberedValue(Object value) {
        slots.set(cursor - 1, value);
    }

    public static final class Companion {
        private final w0_2 empty = new w0_2();

        public w0_2 getEmpty() {
            return empty;
        }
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
