/*
 * Robolectric test that runs TwoCaptureSuspendLambda and FourCaptureSuspendLambda, each of which
 * picks its body by a kind number. It checks what each body reaches: lifecycle observers, gzip
 * text decoding, bid parsing, preferences, activity starts, ad clicks, settings storage, failed
 * fetches and pooled stream copies. Done is passed as the caller's continuation, and q runs one
 * two-capture lambda.
 */
package androidx.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.Base64;
import android.view.MotionEvent;

import androidx.activity.SmallPiecesTest.Owner;

import com.moloco.sdk.internal.EventTracker;
import com.moloco.sdk.internal.EventTrackers;
import com.moloco.sdk.internal.ilrd.IlrdEventsRepository;
import com.moloco.sdk.internal.ilrd.m_2;
import com.moloco.sdk.internal.ortb.model.j_2;
import com.moloco.sdk.internal.publisher.AdPresenter;
import com.moloco.sdk.internal.publisher.ClickProcessor;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.model.AdTouch;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.AdView;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.t_2;

import io.ktor.utils.io.ByteChannel;
import io.ktor.utils.io.w_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.serialization.modules.SerializersModuleBuildersKt;
import pool.ObjectPool;
import settings.SettingsStore;
import settings.SettingsUpdater;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric gives the test an Application, shared preferences, Base64 and a main looper that is
 * run by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class LifecycleLambdasTest {
    /** The caller's continuation: keeps what the lambda finished with. */
    static class Done implements Continuation<Object> {
        final List<Object> results = new ArrayList<>();
        /**
         * An empty context, so the lambdas get no dispatcher or job from the caller.
         */
        public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
        /**
         * Keeps every completion, so a test can check that it happened once.
         */
        public void resumeWith(Object result) { results.add(result); }
    }

    /**
     * Runs one two-capture lambda of the given kind with a as receiver and returns what invoke
     * returns directly; the assertions read that as the body's value.
     */
    private static Object q(Object a, Object b, int kind) {
        return new TwoCaptureSuspendLambda(a, b, null, kind).invoke(a, new Done());
    }

    @Test
    public void j36_lifecycleLambdasReachTheirTargets() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // MainScope dispatches on the main looper, which runs here only when idled.
        CoroutineScope scope = CoroutineScopeKt.MainScope();

        // FourCaptureSuspendLambda kind 2 flushes the repository, then hands the Lifecycle to TwoCaptureSuspendLambda kind 2 on the main
        // thread, which adds the repository as its observer.
        Owner owner = new Owner();
        IlrdEventsRepository repository = new IlrdEventsRepository(scope);
        // One pending event, so the flush has something to record.
        repository.events.add(new m_2(0.5, "USD"));
        Done done = new Done();
        new FourCaptureSuspendLambda(repository, owner, null, 2).invoke(scope, done);
        // Runs the main-thread step that the lambda posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, repository.flushed.size());
        assertEquals(List.of(repository), owner.observers);
        // The lambda resumed its caller exactly once.
        assertEquals(1, done.results.size());

        // TwoCaptureSuspendLambda kind 0: a live lifecycle gets the scope as observer, a destroyed one cancels its job.
        LifecycleCoroutineScopeImpl lifecycleScope = new LifecycleCoroutineScopeImpl(owner, EmptyCoroutineContext.INSTANCE);
        new TwoCaptureSuspendLambda(lifecycleScope, null, 0).invoke(scope, new Done());
        assertTrue(owner.observers.contains(lifecycleScope));
        // Set directly, so no event reaches any observer.
        owner.state = Lifecycle.State.DESTROYED;
        // A fresh scope whose job the kind-0 body cancels.
        CoroutineScope doomed = CoroutineScopeKt.MainScope();
        new TwoCaptureSuspendLambda(lifecycleScope, null, 0).invoke(doomed, new Done());
        assertTrue(((Job) doomed.getCoroutineContext().get(Job.Key)).isCancelled());

        // TwoCaptureSuspendLambda kind 5: base64 of gzip gives the text; anything else gives null.
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(zipped)) { gz.write("{\"bid\":1}".getBytes("UTF-8")); }
        // A flags value of 0 is Base64.DEFAULT.
        assertEquals("{\"bid\":1}", q(null, Base64.encodeToString(zipped.toByteArray(), 0), 5));
        // Three-byte characters across the 2048-byte read chunks come through whole.
        String euros = "\u20ac".repeat(1000);
        // 1000 euro signs make 3000 UTF-8 bytes, so the first 2048-byte chunk ends two bytes into
        // the 683rd character.
        zipped.reset();
        try (GZIPOutputStream gz = new GZIPOutputStream(zipped)) { gz.write(euros.getBytes("UTF-8")); }
        assertEquals(euros, q(null, Base64.encodeToString(zipped.toByteArray(), 0), 5));
        // Valid base64 that is not gzip still gives null.
        assertNull(q(null, Base64.encodeToString("plain".getBytes("UTF-8"), 0), 5));
        // Not base64 at all.
        assertNull(q(null, "%%%", 5));

        // TwoCaptureSuspendLambda kind 4 decodes a bid response with the codec's module and maps it to its first bid;
        // a broken body gives the failure result.
        com.moloco.sdk.internal.ortb.a_2 parser = new com.moloco.sdk.internal.ortb.a_2(new com.moloco.sdk.internal.ortb.JsonCodec(
                SerializersModuleBuildersKt.serializersModuleOf(kotlin.jvm.JvmClassMappingKt.getKotlinClass(j_2.class), j_2.Companion.serializer())));
        // The first bid, "bid-1", comes back as a JsonPrimitive wrapped in b0_2.
        assertEquals(new com.moloco.sdk.internal.b0_2(kotlinx.serialization.json.JsonElementKt.JsonPrimitive("bid-1")), q(parser, "{\"bids\":[\"bid-1\"]}", 4));
        // Truncated JSON yields an a0_2 instead of throwing.
        assertTrue(q(parser, "{\"bids\":", 4) instanceof com.moloco.sdk.internal.a0_2);

        // TwoCaptureSuspendLambda kind 6: a stored string, else null (missing key or another type).
        SharedPreferences prefs = app.getSharedPreferences("moloco", 0);
        // commit writes synchronously, so d_2 reads the values at once.
        prefs.edit().putString("id", "abc").putInt("count", 3).commit();
        com.moloco.sdk.internal.services.d_2 service = new com.moloco.sdk.internal.services.d_2(prefs);
        assertEquals("abc", q(service, "id", 6));
        assertNull(q(service, "gone", 6));
        // "count" holds an int, so reading it as a string gives null.
        assertNull(q(service, "count", 6));

        // TwoCaptureSuspendLambda kind 13 starts the VAST activity with the show options; SKIP_ENABLED only when set.
        q(app, new t_2(true, null, 5, 10, 3, false, true), 13);
        // Takes the recorded start intent.
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The 10 from the options arrives as CLOSE_DELAY_SECONDS.
        assertEquals(10, intent.getIntExtra("CLOSE_DELAY_SECONDS", 0));
        assertFalse(intent.hasExtra("SKIP_ENABLED"));
        assertTrue(intent.getBooleanExtra("AUTO_STORE_ON_COMPLETE", false));

        // FourCaptureSuspendLambda kind 3: a press alone is no click; its release tracks the touch URL and hands the
        // click, with the view's place and size and the touch point, to the click processor.
        ClickProcessor clicks = new ClickProcessor();
        AdView view = new AdView(app);
        // A view 40 wide and 20 high at the origin.
        view.layout(0, 0, 40, 20);
        AdPresenter presenter = new AdPresenter(clicks, new AdPresenter.TrackingInfo("https://touch", "https://click"), null);
        // Down, then up; the emptiness check before each pass shows that the press alone added no
        // click.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            assertTrue(clicks.clicks.isEmpty());
            new FourCaptureSuspendLambda(MotionEvent.obtain(0, 0, action, 5f, 7f, 0), view, presenter,
                    SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND), null, 3).invoke(scope, new Done());
        }
        // The touch URL is tracked once, and the click URL is not among the tracked entries.
        assertEquals(List.of("https://touch"), ((EventTracker) EventTrackers.tracker.getValue()).tracked);
        // The view at (0, 0), its height 20 listed before its width 40, then the touch point (5,
        // 7).
        assertEquals(new AdTouch(0, 0, 20, 40, 5, 7), clicks.clicks.get(0).getSecond());

        // FourCaptureSuspendLambda kind 12 stores the fetched session settings, a one-day cache when none came, and the time.
        SettingsStore store = new SettingsStore();
        // The payload has no cache duration.
        JSONObject settings = new JSONObject("{\"app_quality\":{\"sessions_enabled\":false,\"sampling_rate\":0.25,\"session_timeout_seconds\":1800}}");
        new FourCaptureSuspendLambda(new SettingsUpdater(store), null).invoke(settings, new Done());
        assertEquals(false, store.values.get(SettingsStore.SESSIONS_ENABLED));
        assertEquals(0.25, store.values.get(SettingsStore.SAMPLING_RATE));
        assertEquals(1800, store.values.get(SettingsStore.SESSION_TIMEOUT));
        // The default cache is 86400 seconds, which is 24 × 60 × 60, one day.
        assertEquals(86400, store.values.get(SettingsStore.CACHE_DURATION));
        // The update time varies, so only its presence is checked.
        assertTrue(store.values.containsKey(SettingsStore.CACHE_UPDATED_TIME));

        // FourCaptureSuspendLambda kind 13: a fetch that fails reports its message instead of the settings.
        List<String> failures = new ArrayList<>();
        // Port 1 on localhost is expected to refuse the connection, so the fetch fails and the
        // message block is called.
        new FourCaptureSuspendLambda(new fetch.RemoteConfigFetcher(new URL("https://localhost:1/settings")), java.util.Map.of(), new FourCaptureSuspendLambda(new SettingsUpdater(new SettingsStore()), null),
                (com.moloco.sdk.internal.publisher.MessageBlock) (message, c) -> { failures.add(message); return kotlin.Unit.INSTANCE; },
                null, 13).invoke(scope, new Done());
        assertEquals(1, failures.size());

        // FourCaptureSuspendLambda kind 11 copies a stream into the channel through a pooled array and gives it back.
        ObjectPool pool = new ObjectPool(4, false);
        w_2 writer = new w_2(new ByteChannel());
        new FourCaptureSuspendLambda(pool, new ByteArrayInputStream("0123456789".getBytes("UTF-8")), null, 11).invoke(writer, new Done());
        // All ten bytes reach the channel's written buffer in order.
        assertEquals("0123456789", writer.a.written.toString("UTF-8"));
        assertEquals(0, pool.borrowed);
    }
}
