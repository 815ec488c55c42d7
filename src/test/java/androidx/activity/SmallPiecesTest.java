/*
 * Robolectric tests of small Android and Compose pieces. The back tests drive
 * OnBackPressedDispatcher through Owner, a lifecycle moved by hand, and record what each Callback
 * receives. The other tests check that compose lambdas pass on their captured values and flags,
 * that view tags and WebView HTML are dumped, and that Uuid text, ordering and serialization work.
 */
package androidx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.internal.logging.dumpsys.WebViewDumpHelper;

import compose.animation.AnimationSetupLambda;
import compose.animation.ComposableInvokeLambda;
import compose.animation.EffectHolder;
import compose.animation.FloatAnimationContent;
import compose.animation.ToggleLambda;
import dumpsys.views.ViewTagReader;
import dumpsys.views.WebViewHtmlCallback;
import dumpsys.views.WebViewInfo;
import graphics.LayerScope;
import kotlin.Unit;
import motion.AnimationSpec;
import motion.TransitionState;
import node.ComposeUiNode;
import runtime.Composer;
import transitions.EnterAnimation;
import transitions.ExitAnimation;
import ui.ChangeRecords;
import ui.text.BaselineShift;
import uuid.Uuid;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies the Android framework classes, so activities, views and WebView work on the
 * JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class SmallPiecesTest {
    /** A lifecycle moved by hand, as an activity's would be. */
    public static class Owner extends Lifecycle implements LifecycleOwner {
        /**
         * Starts INITIALIZED like a fresh activity's lifecycle; tests may also set it directly,
         * which sends no event.
         */
        public State state = State.INITIALIZED;
        public final List<LifecycleObserver> observers = new ArrayList<>();
        public void addObserver(LifecycleObserver o) { observers.add(o); }
        public void removeObserver(LifecycleObserver o) { observers.remove(o); }
        public State getCurrentState() { return state; }
        public Lifecycle getLifecycle() { return this; }
        void handle(Event event) {
            // The state changes before observers hear the event, so they read the new state.
            state = event.getTargetState();
            // Iterates over a copy so an observer may remove itself during dispatch, as on
            // ON_DESTROY; every observer must be a LifecycleEventObserver, or the cast fails.
            for (LifecycleObserver o : new ArrayList<>(observers)) ((LifecycleEventObserver) o).onStateChanged(this, event);
        }
    }

    /**
     * Records each call as a string in got and starts out enabled.
     */
    static class Callback extends OnBackPressedCallback {
        final List<String> got = new ArrayList<>();
        Callback() { super(true); }
        public void handleOnBackPressed() { got.add("pressed"); }
        /**
         * A progress of 0.5f is recorded as "started 0.5".
         */
        public void handleOnBackStarted(BackEventCompat e) { got.add("started " + e.getProgress()); }
        public void handleOnBackCancelled() { got.add("cancelled"); }
    }

    @Test
    public void j35_backDispatchGoesToLastEnabledCallback() {
        // A one-element array, so the fallback lambda can count.
        int[] fallback = {0};
        // The fallback runs only when no enabled callback is registered.
        OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher(() -> fallback[0]++);
        Owner owner = new Owner();
        Callback first = new Callback(), second = new Callback();
        dispatcher.addCallback(owner, first);
        dispatcher.addCallback(owner, second);
        dispatcher.onBackPressed();                       // not started yet: nothing added
        assertEquals(1, fallback[0]);
        // On start both callbacks are registered, and the dispatcher picks the last enabled one
        // added, second.
        owner.handle(Lifecycle.Event.ON_START);
        dispatcher.onBackPressed();
        assertEquals(Arrays.asList("pressed"), second.got);
        // With second disabled, the search falls back to first.
        second.setEnabled(false);
        dispatcher.onBackPressed();
        assertEquals(Arrays.asList("pressed"), first.got);
        first.setEnabled(false);
        // No enabled callback is left, so getEnabled is false and the next press raises the
        // fallback count to 2.
        assertFalse(dispatcher.getEnabled());
        dispatcher.onBackPressed();
        assertEquals(2, fallback[0]);
        // First is re-enabled so that the check after stop shows removal rather than mere
        // disabling.
        first.setEnabled(true);
        owner.handle(Lifecycle.Event.ON_STOP);            // stopped: removed again
        assertTrue(dispatcher.onBackPressedCallbacks.isEmpty());
        assertFalse(dispatcher.getEnabled());
        owner.handle(Lifecycle.Event.ON_DESTROY);
        // Destroy removes the observer that addCallback added to the owner, and empties first's
        // cancellables.
        assertTrue(owner.observers.isEmpty() && first.cancellables.isEmpty());
        dispatcher.addCallback(owner, new Callback());    // destroyed: never added
        assertTrue(owner.observers.isEmpty());
    }

    @Test
    public void j35_composeBackHandlerRunsOnBack() {
        // Composed under an activity whose view tree names the dispatcher owner, as ComponentActivity's does.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A no-op fallback; only the handler's count matters.
        OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher(() -> { });
        View view = activity.getWindow().getDecorView();
        // Tags the decor view, under the app's view-tree id, with an owner that returns this
        // dispatcher.
        view.setTag(bubble.shooter.exxtreme.R.id.view_tree_on_back_pressed_dispatcher_owner, (OnBackPressedDispatcherOwner) () -> dispatcher);
        Owner owner = new Owner();
        Composer composer = new Composer();
        // Provides the view and the lifecycle that the composition reads.
        composer.provide(androidx.compose.ui.platform.LocalView.INSTANCE, view);
        composer.provide(androidx.compose.ui.platform.LocalLifecycleOwner.INSTANCE, owner);
        int[] backs = {0};
        // Composed with enabled true and changed flags 0; its callback takes part only once the
        // owner sends ON_START.
        app.holder.OneDimensionalWriter.backHandler(true, () -> backs[0]++, composer, 0);
        owner.handle(Lifecycle.Event.ON_START);
        dispatcher.onBackPressed();
        assertEquals(1, backs[0]);
        owner.handle(Lifecycle.Event.ON_DESTROY);         // the owner's end removes the handler's callback
        dispatcher.onBackPressed();
        assertEquals(1, backs[0]);
    }

    @Test
    public void j35_backInvokedCallbackOnSdk35() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher(() -> { });
        // Links the dispatcher to the activity's platform OnBackInvokedDispatcher, so enabled
        // callbacks get registered with it.
        dispatcher.setOnBackInvokedDispatcher(activity.getOnBackInvokedDispatcher());
        Owner owner = new Owner();
        // Started first, so addCallback sees a live lifecycle.
        owner.handle(Lifecycle.Event.ON_START);
        Callback callback = new Callback();
        dispatcher.addCallback(owner, callback);
        // Owner.addObserver does not replay the current state, so ON_START is sent again for the
        // observer that addCallback just added.
        owner.handle(Lifecycle.Event.ON_START);
        assertTrue(dispatcher.getBackInvokedRegistered());
        // The registered platform callback also handles gesture progress, hence the
        // OnBackAnimationCallback cast.
        OnBackAnimationCallback platform = (OnBackAnimationCallback) dispatcher.getOnBackInvokedCallback();
        // Touch at (1, 2), progress 0.5, swiping from the left edge.
        BackEvent event = new BackEvent(1f, 2f, 0.5f, BackEvent.EDGE_LEFT);
        platform.onBackStarted(event);
        // During a gesture, the started callback is held as the current one.
        assertSame(callback, dispatcher.getCurrentCallback());
        platform.onBackInvoked();
        assertEquals(Arrays.asList("started 0.5", "pressed"), callback.got);
        // Completing the gesture clears the current callback.
        assertNull(dispatcher.getCurrentCallback());
        callback.setEnabled(false);
        // Disabling the only callback unregisters the platform callback.
        assertFalse(dispatcher.getBackInvokedRegistered());
        // A cancelled gesture, and one whose callback is removed mid-gesture, each tell the callback.
        callback.setEnabled(true);
        callback.got.clear();
        platform.onBackStarted(event);
        platform.onBackCancelled();
        platform.onBackStarted(event);
        // Stopping mid-gesture removes the callback, which is told "cancelled" as the fourth
        // entry.
        owner.handle(Lifecycle.Event.ON_STOP);
        assertEquals(Arrays.asList("started 0.5", "cancelled", "started 0.5", "cancelled"), callback.got);
    }

    @Test
    public void j37_composeLambdasRestartTheirContent() {
        List<List<?>> args = new ArrayList<>();
        List<Integer> flags = new ArrayList<>();
        // Records the value list and the changed flags that each wrapper passes on.
        EffectHolder content = new EffectHolder((a, composer, changed) -> {
            args.add(a);
            flags.add(changed);
            return Unit.INSTANCE;
        });
        Composer composer = new Composer();
        // Each wrapper passes all its captured values except the trailing flags argument to
        // content.
        new AnimationSetupLambda(content, "t", "s", "spec", "f", 4).invoke(composer, 0);
        new ComposableInvokeLambda(content, 1, 2, 3, 4, 5, 8).invoke(composer, 0);
        new ToggleLambda(content, true, false, "title", "sub", true, 7L, null, 0x20).invoke(composer, 0);
        assertEquals(Arrays.asList(Arrays.asList("t", "s", "spec", "f"), Arrays.asList(1, 2, 3, 4, 5),
                Arrays.asList(true, false, "title", "sub", true, 7L, null)), args);
        // Each wrapper passes its captured flags with the lowest bit set: 4 gives 5, 8 gives 9 and
        // 0x20 gives 0x21.
        assertEquals(Arrays.asList(5, 9, 0x21), flags);

        TransitionState visible = new TransitionState(true);
        AnimationSpec spec = new AnimationSpec(300);
        // The seven-argument form passes the transition state first, as the fourth recorded list
        // shows.
        new AnimationSetupLambda(visible, ChangeRecords.EMPTY, new EnterAnimation(spec), new ExitAnimation(spec), content, 0, 1)
                .invoke(composer, 0);
        assertSame(visible, args.get(3).get(0));

        // The content of state "b" inside an animated layer: shown (alpha 1) only while "b" is current.
        args.clear();
        TransitionState transition = new TransitionState("a");
        FloatAnimationContent child = new FloatAnimationContent(transition, 0x2000, spec, "b", content);
        child.invoke(composer, 0);
        // The child composes a single UI node whose modifier holds the layer block.
        ComposeUiNode node = (ComposeUiNode) composer.nodes.get(0);
        LayerScope layer = new LayerScope();
        ((kotlin.jvm.functions.Function1<Object, Object>) ((ui.ChangeRecord) node.getModifier()).getElements().get(0)).invoke(layer);
        assertEquals(0f, layer.alpha, 0f);
        // Content is composed even while hidden, receiving "b" with flags 0x10.
        assertEquals(Arrays.asList(Arrays.asList("b")), args);
        assertEquals(0x10, (int) flags.get(flags.size() - 1));
        transition.current = "b";
        transition.targetValueState.setValue("b");
        // Both current and target move to "b", and the composer recomposes before the child is
        // invoked again with changed 3.
        composer.recompose();
        child.invoke(composer, 3);
        // The node is reused, not added a second time.
        assertEquals(1, composer.nodes.size());
        ((kotlin.jvm.functions.Function1<Object, Object>) ((ui.ChangeRecord) node.getModifier()).getElements().get(0)).invoke(layer);
        assertEquals(1f, layer.alpha, 0f);
        // A depth back at 0 means every group that was opened was also closed.
        assertEquals(0, composer.getDepth());

        // BaselineShift compares by value.
        assertEquals(new BaselineShift(0.5f), new BaselineShift(0.5f));
    }

    @Test
    public void j38_viewDumpJson() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        // A view with no keyed tags dumps as null rather than as an empty object.
        assertNull(ViewTagReader.dumpKeyedTags(view));
        view.setTag(bubble.shooter.exxtreme.R.integer.banner_height_dp, "tall");
        JSONObject json = ViewTagReader.dumpKeyedTags(view);
        // The key is the tag id's resource name, package:type/entry, and Android's JSONObject
        // writes the slash as \/.
        assertEquals("{\"bubble.shooter.exxtreme:integer\\/banner_height_dp\":\"tall\"}", json.toString());

        WebView webView = new WebView(activity);
        WebViewInfo info = new WebViewInfo(webView);
        // The description is the class name followed by the hex hashCode in braces.
        assertEquals("android.webkit.WebView{" + Integer.toHexString(webView.hashCode()) + "}", info.getDescription());
        WebViewDumpHelper helper = new WebViewDumpHelper();
        // The callback stores the received HTML in the helper under that description.
        new WebViewHtmlCallback(helper, info).onReceiveValue("<html></html>");
        assertEquals("<html></html>", helper.webViewHTMLs.get(info.getDescription()));
    }

    @Test
    public void j39_uuidTextOrderAndSerialization() throws Exception {
        // Upper and lower 64 bits of the id.
        Uuid id = new Uuid(0x123e4567e89b12d3L, 0xa456426614174000L);
        // Printed as 8-4-4-4-12 groups of lowercase hex digits.
        assertEquals("123e4567-e89b-12d3-a456-426614174000", id.toString());
        assertEquals("00000000-0000-0000-0000-000000000000", Uuid.NIL.toString());
        // Halves compare unsigned, so Long.MIN_VALUE (0x8000000000000000) sorts above
        // Long.MAX_VALUE.
        assertTrue(new Uuid(Long.MIN_VALUE, 0).compareTo(new Uuid(Long.MAX_VALUE, 0)) > 0);
        // In the lower half, -1 is all ones, the largest unsigned value.
        assertTrue(new Uuid(1, -1).compareTo(new Uuid(1, 1)) > 0);
        // The upper half decides first, so 1 sorts before 2 whatever the lower halves are.
        assertTrue(new Uuid(1, -1).compareTo(new Uuid(2, 0)) < 0);

        assertEquals(id, roundTrip(id));
        // A deserialized all-zero id comes back as the Uuid.NIL instance itself, not as an equal
        // copy.
        assertSame(Uuid.NIL, roundTrip(new Uuid(0, 0)));
    }

    private static Object roundTrip(Object value) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the output stream first flushes every byte before the read starts.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return in.readObject();
        }
    }
}
