/*
 * Robolectric tests of runnables and lambdas that pick their behavior from an integer kind given
 * to the constructor (22, 18, 10, 27, 0 and others), checking that each kind reaches the right
 * target: MRAID loaders, image decoding, engine calls, semantics actions, recomposer shutdown,
 * layer copies and back-press registration. Tests call run or invoke directly and then idle the
 * main looper when the work is posted there. Callbacks append to a shared events list, and the
 * assertions read its order.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.bridge.CallbackBridge;
import app.compose.BackCallback;
import app.compose.MultiCaseLambda;
import app.functions.SwitchCallback;
import app.task.LoadTask;
import app.tasks.TaskRunnable;
import app.ui.callbacks.DispatchFunction;
import app.task.MraidBannerLoader;
import app.task.MraidFullscreenLoader;
import app.task.MraidParams;
import callbacks.BannerCallback;
import callbacks.FullscreenCallback;
import errors.AdErrors;
import measurement.AdMeasurer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxDownloader;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.ResizeLayout;
import org.cocos2dx.lib.m0_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralnevo.lib.core.ralnevo;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import semantics.AccessibilityAction;
import semantics.SemanticsActions;
import semantics.SemanticsKeys;
import semantics.SemanticsPropertyReceiver;

@RunWith(RobolectricTestRunner.class)
public class MergedRunnablesTest {
    /**
     * JUnit makes a new instance for every test method, so this list starts empty in each test.
     */
    private final List<Object> events = new ArrayList<>();

    @Test
    public void j47_mraidLoad() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BannerCallback banner = new BannerCallback() {
            public void onAdLoaded(View view) { events.add(view); }
            public void onAdLoadFailed(AdErrors error) { events.add(error); }
        };
        MraidBannerLoader bannerLoader = new MraidBannerLoader(new AdMeasurer());
        // run works synchronously here: the delivered view is the loader's own mraidView, carrying
        // the HTML that was passed in.
        new LoadTask(bannerLoader, new MraidParams("https://ads.invalid/"), banner, context, "<html>ad</html>").run();
        assertSame(bannerLoader.mraidView, events.get(0));
        assertEquals("<html>ad</html>", bannerLoader.mraidView.html);
        // A load that throws (empty creative) reaches onAdLoadFailed.
        new LoadTask(bannerLoader, new MraidParams(), banner, context, "").run();
        // The thrown load is caught and reported with this fixed message, not rethrown.
        assertEquals("Exception loading MRAID banner object", ((AdErrors) events.get(1)).message);

        MraidFullscreenLoader fullscreenLoader = new MraidFullscreenLoader(new AdMeasurer());
        // In the fullscreen form of the constructor the context comes before the callback, the
        // reverse of the banner form.
        new LoadTask(fullscreenLoader, new MraidParams(), context, new FullscreenCallback() {
            public void onAdLoaded() { events.add("fullscreen loaded"); }
            public void onAdLoadFailed(AdErrors error) { events.add(error); }
        }, "<html>ad</html>").run();
        assertEquals("fullscreen loaded", events.get(2));
        // The measurer given to the loader ends up in the interstitial's ad view config as the
        // same object.
        assertSame(fullscreenLoader.mraidInterstitial.adView.config.adMeasurer, fullscreenLoader.adMeasurer);

        // A picked image is decoded and set on the view on the UI thread (DispatchRunnable kind 20).
        File png = new File(context.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(context);
        LoadTask picked = new LoadTask(context, Uri.fromFile(png), view, result -> { });
        picked.run();
        // Decoding happens in run, but setting the drawable is posted to the main looper, so it
        // appears only after idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.getDrawable() instanceof BitmapDrawable);
        // owner keeps the drawable that was set on the view.
        assertSame(picked.owner, view.getDrawable());

        // Image preparation whose cache file can't be written reports failure, not the file.
        LoadTask prepare = new LoadTask();
        prepare.arg = context;
        prepare.extra = Uri.fromFile(png).toString();
        prepare.target = new File(context.getCacheDir(), "missing");
        prepare.run();
        shadowOf(Looper.getMainLooper()).idle();
        // lastWhat 0 is the value the assertion expects when the image cannot be written to
        // target.
        assertEquals(0, ((androidx.localbroadcastmanager.content.a_2) prepare.source).lastWhat);
    }

    @Test
    public void j48_cocosRunnablesReachEngine() {
        // The static plugin list is cleared so plugins added by other tests cannot affect this
        // AppActivity.
        ralnevo.plugins.clear();
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        Cocos2dxHelper.setEditTextDialogResult("Player 1");
        CompletableFuture<Void> download = new CompletableFuture<>();
        Cocos2dxDownloader downloader = new Cocos2dxDownloader();
        // Registers a future under task id 1; cancelAllRequests must cancel it through this entry.
        downloader._taskMap.put(1, new m0_2(download));
        Cocos2dxDownloader.cancelAllRequests(downloader);
        int[] relayouts = {0};
        ResizeLayout layout = new ResizeLayout(activity) {
            @Override
            public void requestLayout() {
                relayouts[0]++;
                super.requestLayout();
            }
        };
        // With forced layout on, a size change schedules another layout request.
        layout.setEnableForceDoLayout(true);
        activity.addContentView(layout, new android.view.ViewGroup.LayoutParams(320, 480));
        layout.layout(0, 0, 320, 480);
        // The counter is reset after the first layout so only requests made later are counted.
        relayouts[0] = 0;
        // idleFor moves the main looper clock 40 ms ahead, which runs the delayed relayout and the
        // posted engine call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        assertTrue(ShadowLog.getLogsForTag("engine").stream()
                .anyMatch(log -> log.msg.equals("nativeSetEditTextDialogResult(Player 1)")));
        assertTrue(download.isCancelled());
        // A size change lays the forced layout out again a frame later.
        assertTrue(relayouts[0] > 0);
    }

    @Test
    public void j48_taskRunnableKind22RunsTheBridgesCallable() {
        // Kind 22 simply calls the Callable held by the bridge.
        new TaskRunnable(new CallbackBridge((Callable<Object>) () -> events.add("called")), 22).run();
        assertEquals(List.of("called"), events);
    }

    @Test
    public void j48_dispatchFunctionToggleActionRunsClickAndReadsState() {
        SemanticsPropertyReceiver semantics = new SemanticsPropertyReceiver();
        runtime.MutableValue on = new runtime.MutableValue(true);
        // Kind 18 writes the toggle state from the mutable value and installs a toggle action
        // wrapping the modifier's click.
        new DispatchFunction(18, on, new ui.Modifier(() -> events.add("clicked"))).invoke(semantics);
        assertEquals(true, semantics.get(SemanticsKeys.ToggleState));
        // The toggle action (DeferredAction kind 6) runs the click, then answers the state.
        Object action = ((AccessibilityAction) semantics.get(SemanticsActions.ToggleAction)).action;
        assertEquals(true, ((kotlin.jvm.functions.Function0<?>) action).invoke());
        assertEquals(List.of("clicked"), events);
    }

    @Test
    public void j48_switchCallbackShutsTheRecomposerDownThroughDispatchFunction() {
        runtime.Recomposer recomposer = new runtime.Recomposer();
        // Job(null) creates a job with no parent, so cancelling it affects nothing else.
        recomposer.effectJob = kotlinx.coroutines.JobKt.Job((kotlinx.coroutines.Job) null);
        IllegalStateException cause = new IllegalStateException("closed");
        // Kind 10 cancels the effect job; its completion (DispatchFunction kind 8) records the cause.
        new SwitchCallback(recomposer, 10).invoke(cause);
        assertEquals(runtime.RecomposerState.ShutDown, recomposer.state.getValue());
        assertSame(cause, recomposer.closeCause);
    }

    @Test
    public void j48_switchCallbackCopiesTheLayerElementToItsScope() {
        graphics.GraphicsLayerElement element = new graphics.GraphicsLayerElement();
        element.translationX = 12f;
        graphics.GraphicsLayerScope scope = new graphics.GraphicsLayerScope();
        // Kind 27 copies the element's fields into the scope; translationX is checked as a sample.
        new SwitchCallback(element, 27).invoke(scope);
        assertEquals(12f, scope.translationX, 0f);
    }

    @Test
    public void j48_multiCaseLambdaAddsTheBackCallbackAndItsDisposeRemovesIt() {
        List<LifecycleObserver> observers = new ArrayList<>();
        // A minimal Lifecycle that records observers and always reports STARTED, so the test can
        // deliver events by hand.
        Lifecycle lifecycle = new Lifecycle() {
            public void addObserver(LifecycleObserver o) { observers.add(o); }
            public void removeObserver(LifecycleObserver o) { observers.remove(o); }
            public State getCurrentState() { return State.STARTED; }
        };
        LifecycleOwner owner = () -> lifecycle;
        OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher(() -> events.add("fallback"));
        BackCallback callback = new BackCallback(true, () -> { events.add("back"); return kotlin.Unit.INSTANCE; });
        // Invoking registers a lifecycle observer and returns the dispose function.
        Object dispose = new MultiCaseLambda(dispatcher, owner, callback, 0).invoke(null);
        ((LifecycleEventObserver) observers.get(0)).onStateChanged(owner, Lifecycle.Event.ON_START);
        dispatcher.onBackPressed();
        // The returned dispose (app.functions.q0_2 kind 4) removes the callback again.
        ((kotlin.jvm.functions.Function0<?>) dispose).invoke();
        // After dispose the callback is gone, so this back press falls through to the dispatcher's
        // fallback.
        dispatcher.onBackPressed();
        assertEquals(List.of("back", "fallback"), events);
    }
}
