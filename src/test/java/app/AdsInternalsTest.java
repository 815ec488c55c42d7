/*
 * Robolectric tests that drive ad loading, showing, settings parsing, stack trimming, media
 * loading, HTTP fetching, display phases and waterfalls, each through its public entry points. A
 * loopback HTTP server is started before every test and stopped after it, so url() only yields a
 * live address inside a test. Work that finishes on other threads posts back to the main looper,
 * so tests either block on a latch or call await, which pumps that looper until a condition holds.
 * Every assertion reads state the code under test left in listeners, files, views or its own
 * fields.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.emoji2.text.s_2;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.ads.AdSize;
import com.google.firebase.messaging.n_2;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import ads.display.AdFormCallbacks;
import ads.display.AdPhase;
import ads.display.AdPhaseController;
import ads.display.AdRequestTask;
import ads.model.AdError;
import app.ads.MediaServices;
import app.ads.NativeAdObject;
import app.ads.NativeRequest;
import app.ads.NativeRequestParams;
import app.ads.VideoSource;
import app.ads.VideoSourceType;
import app.ads.gam.BannerAdapter;
import app.ads.gam.GamInterstitialAdapter;
import app.ads.gam.GamRewardedAdapter;
import app.bridge.CallbackBridge;
import app.datastore.DataStoreDelegate;
import app.dispatch.AppDispatchers;
import app.holder.VideoHolder;
import app.links.RedirectingFetcher;
import app.loader.VideoLoader;
import app.logging.BidLogger;
import app.media.BitmapFileLoader;
import app.media.VideoLoadCoroutine;
import callbacks.ResultCallback;
import element.AdFormViewProvider;
import errors.NetworkError;
import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdsFormat;
import io.bidmachine.ContextProvider;
import io.bidmachine.ImageDataImpl;
import io.bidmachine.MediaAssetType;
import io.bidmachine.RendererConfiguration;
import io.bidmachine.p1_2;
import io.bidmachine.protobuf.Waterfall;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import mediation.AdEventCallback;
import mediation.InternalAd;
import mediation.LoadListener;
import mediation.NetworkConfig;
import nativead.NativeAssets;
import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Helper;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralnevo.lib.core.ralnevo;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import session.AdSession;
import session.AdSessionHolder;
import session.AdSessionListener;
import settings.AppInfo;
import settings.AppSettings;
import trace.TrimStrategy;
import waterfall.AdCache;
import waterfall.WaterfallLoader;

@RunWith(RobolectricTestRunner.class)
public class AdsInternalsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;
    /**
     * The server's handler thread appends while the test thread reads, so the list is
     * synchronized; one entry per request in arrival order, and a request without a query records
     * "null" because String.valueOf turns the null query into that text.
     */
    private final List<String> queries = Collections.synchronizedList(new ArrayList<>());

    /** A loopback server: /ok answers 200 "hello", /empty 204, /image a PNG, /video bytes, anything else 500. */
    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS choose a free port and url() reads it back; a backlog of 0 means the
        // system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            queries.add(String.valueOf(exchange.getRequestURI().getQuery()));
            // Paths other than /ok and /image get the "video" bytes, but the next line gives them
            // 204 or 500, so for /empty nothing is written and /missing gets a 500 with that body.
            byte[] body = path.equals("/ok") ? "hello".getBytes() : path.equals("/image") ? png() : "video".getBytes();
            int code = path.equals("/ok") || path.equals("/image") || path.equals("/video") ? 200 : path.equals("/empty") ? 204 : 500;
            // A length of -1 tells HttpServer there is no body, which a 204 must not have; the
            // write below is skipped for the same reason.
            exchange.sendResponseHeaders(code, code == 204 ? -1 : body.length);
            if (code != 204) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * A 2x2 ARGB bitmap compressed to PNG gives a small valid image; PNG is lossless, so the
     * quality of 100 has no effect.
     */
    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Runs the main looper until done holds (work posted from other threads lands there). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 3000 rounds of about 10 ms, roughly a 30 second ceiling; each round runs
        // everything queued on the main looper, then sleeps so background threads can progress.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checked once more after the loop so a timeout fails the test instead of passing
        // silently.
        assertTrue(done.getAsBoolean());
    }

    /** Records what a mediation ad reports. */
    static class Listener implements LoadListener {
        /**
         * Adapters are appended in the order their load callbacks arrive; error keeps only the
         * most recent failure.
         */
        final List<InternalAd> loaded = new ArrayList<>();
        NetworkError error;
        public void onAdLoaded(InternalAd ad) { loaded.add(ad); }
        public void onAdLoadFailed(InternalAd ad, NetworkError error) { this.error = error; }
    }

    /**
     * Every unit in these tests belongs to the "gam" network; only id and price vary.
     */
    private static Waterfall.Configuration.AdUnit unit(String id, double price) {
        return new Waterfall.Configuration.AdUnit("gam", id, price);
    }

    private static GamInterstitialAdapter interstitial(Waterfall.Configuration.AdUnit unit) {
        // Builds a GAM interstitial around a unit with a null session holder, used for direct
        // loads and as the waterfall's adapter factory.
        return new GamInterstitialAdapter(new s_2("ad"), new NetworkConfig("gam"), AdsFormat.Interstitial, unit, new AdSessionHolder(null));
    }

    @Test
    public void j40_gamAdapters() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Listener listener = new Listener();
        GamInterstitialAdapter inter = interstitial(unit("gam/inter", 1));
        GamRewardedAdapter rewarded = new GamRewardedAdapter(new s_2("ad"), new NetworkConfig("gam"), AdsFormat.Rewarded,
                unit("gam/rewarded", 1), new AdSessionHolder(null));
        BannerAdapter banner = new BannerAdapter(new s_2("ad"), new NetworkConfig("gam"), AdsFormat.Banner, unit("gam/banner", 1),
                new AdSessionHolder(null), AdSize.BANNER);
        inter.load(activity, listener);
        rewarded.load(activity, listener);
        banner.load(activity, listener);
        // Waits for the banner's revenue as well as the three loads, because the revenue may be
        // recorded after the load callback.
        await(() -> listener.loaded.size() == 3 && banner.revenue > 0);
        // Order of loaded adapters must match the call order: interstitial, rewarded, banner.
        assertEquals(Arrays.asList(inter, rewarded, banner), listener.loaded);
        assertEquals(0.001, banner.revenue, 1e-9);

        p1_2 events = new p1_2();
        AdEventCallback shown = new AdEventCallback(events);
        inter.show(activity, shown);
        rewarded.show(activity, shown);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shown.impressions);
        // Each show reports "finished" then "closed", first for the interstitial and then for the
        // rewarded ad, and each counts one impression.
        assertEquals(Arrays.asList("finished", "closed", "finished", "closed"), events.events);
        assertEquals(0.001, inter.revenue, 1e-9);
        assertEquals(0.001, rewarded.revenue, 1e-9);

        // Failed loads come back as load failures with the SDK's code; after destroy show fails.
        GamInterstitialAdapter empty = interstitial(unit("", 1));
        // An empty ad unit id makes the load fail; the listener receives LOAD_FAILURE carrying the
        // SDK's code, 1 here.
        empty.load(activity, listener);
        await(() -> listener.error != null);
        assertEquals(NetworkError.LOAD_FAILURE, listener.error.type);
        assertEquals(1, listener.error.code);
        inter.destroy();
        // After destroy the interstitial object is gone, so show goes to the callback's showError
        // instead of throwing.
        inter.show(activity, shown);
        assertEquals("Internal GAM interstitial object is null or not loaded", shown.showError.message);
    }

    @Test
    public void j41_nativeAdObject() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CountDownLatch loaded = new CountDownLatch(1);
        List<String> process = Collections.synchronizedList(new ArrayList<>());
        // Records each lifecycle step by name; the latch opens only on load success, since load
        // finishes off the test thread.
        AdProcessCallback callback = new AdProcessCallback() {
            public void processLoadSuccess() { process.add("loaded"); loaded.countDown(); }
            public void processLoadFail(Object error) { process.add("failed"); }
            public void processShown() { process.add("shown"); }
            public void processClicked() { process.add("clicked"); }
            public void processDestroy() { process.add("destroyed"); }
        };
        ContextProvider provider = new ContextProvider() {
            public Context getContext() { return activity; }
            public Activity getActivity() { return activity; }
        };
        NativeAssets assets = new NativeAssets();
        assets.clickUrl = "https://example.com/click";
        // Icon and main image point at /image and the video at /video on the loopback server, so
        // load must download all three before it reports success.
        assets.icon = new ImageDataImpl(url("/image"));
        assets.mainImage = new ImageDataImpl(url("/image"));
        assets.videoUrl = url("/video");
        NativeRequest request = new NativeRequest(new NativeRequestParams(EnumSet.allOf(MediaAssetType.class)));
        NativeAdObject ad = new NativeAdObject(provider, callback, request, null,
                (ctx, unified, adRequest) -> unified.onAdLoaded(assets));
        ad.load();
        assertTrue(loaded.await(30, TimeUnit.SECONDS));
        // Load success arrives only after the media is local: both images have local URIs and the
        // video file exists on disk.
        assertNotNull(ad.iconImage.getLocalUri());
        assertNotNull(ad.mainImage.getLocalUri());
        assertTrue(new File(ad.videoUri.getPath()).exists());

        FrameLayout iconHolder = new FrameLayout(activity);
        ad.loadIcon(iconHolder);
        // The icon is added as the holder's first child with id 100 and an image already set.
        assertEquals(100, iconHolder.getChildAt(0).getId());
        assertNotNull(((ImageView) iconHolder.getChildAt(0)).getDrawable());

        FrameLayout container = new FrameLayout(activity);
        ad.attachWatermark(container, new RendererConfiguration(new ColorDrawable(0x80000000)));
        // A second watermark attach on the same container does not add another view, so the child
        // count stays at 1.
        ad.attachWatermark(container, new RendererConfiguration(new ColorDrawable(0x80000000)));
        assertEquals(1, container.getChildCount());

        player.VideoContainer video = new player.VideoContainer(activity);
        ad.attachVideo(video);
        player.NativeVideoView playerView = (player.NativeVideoView) video.getChildAt(0);
        // The player view placed inside the video container keeps a reference to this exact ad
        // object.
        assertSame(ad, playerView.nativeAdObject);

        ad.onClicked();
        // Clicking launches an activity whose data is the click URL; Robolectric records the
        // started intent instead of opening it.
        assertEquals("https://example.com/click", shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
        // Destroy clears the icon and video URI and reports "destroyed" right away, while the
        // player's release lands later on the main looper, hence the await.
        ad.onDestroy();
        assertNull(ad.iconImage);
        assertNull(ad.videoUri);
        assertTrue(process.contains("destroyed"));
        await(() -> playerView.released);
    }

    @Test
    public void j42_reviewCompletesOnTheStartedApp() {
        // ralnevo.plugins is static, so it is cleared before AppActivity starts to keep other
        // tests' plugins out of this one.
        ralnevo.plugins.clear();
        ShadowLog.clear();
        Robolectric.buildActivity(AppActivity.class).setup();
        // The review flow needs the started AppActivity; its log line only appears after the main
        // looper runs the posted work, and exactly one line is expected under the "PlayCore" tag.
        assertTrue(Helper.openStoreReviewController());
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PlayCore");
        assertEquals(1, logs.size());
        assertEquals("launchReviewFlow on " + AppActivity.class.getName(), logs.get(0).msg);
    }

    @Test
    public void j43_settingsAndLogs() throws Exception {
        AppInfo app = new AppInfo("1:123:android:abc", new AppInfo.VersionInfo("42", "1.2 beta"));
        // The app id's colons come out percent-encoded as %3A and the space in the display version
        // as %20, with both versions sent as query parameters.
        assertEquals("https://firebase-settings.crashlytics.com/spi/v2/platforms/android/gmp/1%3A123%3Aandroid%3Aabc/settings"
                        + "?build_version=42&display_version=1.2%20beta",
                MediaServices.buildSettingsUrl(new MediaServices(app, Dispatchers.getIO())).toString());

        File file = new File(context.getFilesDir(), "settings.json");
        CallbackBridge cache = new CallbackBridge(file);
        // Nothing has been written yet, so readCachedSettings returns null instead of throwing.
        assertNull(cache.readCachedSettings());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("{\"settings_version\":3,\"cache_duration\":60,\"features\":{\"collect_anrs\":true}}".getBytes());
        }
        JSONObject cached = cache.readCachedSettings();
        // A fixed clock of 1000 ms makes the computed expiry time predictable.
        CallbackBridge bridge = new CallbackBridge((clock.Clock) () -> 1000L);
        AppSettings settings = bridge.showAd(cached);
        assertTrue(settings.getFeatureFlags().getCollectAnrs());
        // The cached JSON has no session limits, so the maximum of 8 custom exception events comes
        // from defaults.
        assertEquals(8, settings.getSessionLimits().getMaxCustomExceptionEvents());
        // Version 2 JSON carrying only its version gets an expiry of 1000 + 3600000 ms, i.e. one
        // hour after the clock time.
        assertEquals(1000L + 3600000L, bridge.showAd(new JSONObject("{\"settings_version\":2}")).getExpiresAt());
        try {
            // A version 3 object missing its required fields must throw JSONException; reaching
            // fail() means it parsed anyway.
            bridge.showAd(new JSONObject("{\"settings_version\":3}"));
            fail();
        } catch (JSONException expected) {
        }
    }

    @Test
    public void j43_preferenceSummariesShowTheStoredValue() {
        androidx.preference.EditTextPreference text = new androidx.preference.EditTextPreference(context);
        // An EditTextPreference with no text yet is summarized as "Not set", and after setText its
        // summary is the text itself.
        assertEquals("Not set", new BidLogger(5).summaryOf(text));
        text.setText("Bob");
        assertEquals("Bob", new BidLogger(5).summaryOf(text));
        androidx.preference.ListPreference list = new androidx.preference.ListPreference(context);
        list.setEntries(new CharSequence[] {"Low", "High"});
        list.setEntryValues(new CharSequence[] {"0", "1"});
        list.setValue("1");
        // For a ListPreference the summary is the entry matching the stored value: value "1" sits
        // at index 1 of the values, so "High".
        assertEquals("High", new BidLogger(0).summaryOf(list));
    }

    @Test
    public void j43_trimmingKeepsHeadAndTailOfADeepStack() {
        StackTraceElement[] deep = new StackTraceElement[2000];
        for (int i = 0; i < deep.length; i++) deep[i] = new StackTraceElement("C", "m" + i, "C.java", i);
        BidLogger repeats = new BidLogger(0);
        // The method reference adapts BidLogger.trim to the TrimStrategy interface that
        // MediaServices expects.
        TrimStrategy removeRepeats = repeats::trim;
        StackTraceElement[] trimmed = new MediaServices(removeRepeats).trimStackTrace(deep);
        // A 2000-frame stack is cut to 1024: indices 0..511 stay, then the last 512, which start
        // at 2000 - 512 = 1488.
        assertEquals(1024, trimmed.length);
        assertSame(deep[511], trimmed[511]);
        assertSame(deep[1488], trimmed[512]);
        assertSame(deep[1999], trimmed[1023]);
        StackTraceElement[] shallow = Arrays.copyOf(deep, 10);
        // A stack already under the limit comes back as the very same array, not a copy.
        assertSame(shallow, new MediaServices(removeRepeats).trimStackTrace(shallow));
    }

    @Test
    public void j44_dispatchersDataStoreAndMediaLoaders() throws Exception {
        // AppDispatchers hands out the kotlinx Dispatchers singletons themselves, not wrappers.
        assertSame(Dispatchers.getIO(), AppDispatchers.instance.getIoDispatcher());
        assertSame(Dispatchers.getDefault(), AppDispatchers.instance.getDefaultDispatcher());
        assertSame(Dispatchers.getMain(), AppDispatchers.instance.getMainDispatcher());

        DataStoreDelegate delegate = new DataStoreDelegate("settings", null, CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
        // getValue receives a Context receiver and a property reference, just as a Kotlin property
        // delegate does; the name "settings" matches the delegate's.
        PropertyReference1Impl property = new PropertyReference1Impl(Context.class, "settings", "getSettings()Ljava/lang/Object;", 0);
        androidx.datastore.preferences.core.PreferenceDataStore store = delegate.getValue(context, property);
        // A second read returns the same store, so the delegate creates it once and caches it.
        assertSame(store, delegate.getValue(context, property));
        // The backing file lives under the app's files directory at
        // datastore/settings.preferences_pb.
        assertEquals(new File(context.getFilesDir(), "datastore/settings.preferences_pb"), store.getFile());

        File image = new File(context.getCacheDir(), "image.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(png());
        }
        // Decoding an existing PNG gives a Bitmap, and a path that does not exist gives null
        // instead of an exception.
        assertTrue(new BitmapFileLoader(context, image, new android.graphics.BitmapFactory.Options()).load(image) instanceof Bitmap);
        assertNull(new BitmapFileLoader(context, image, new android.graphics.BitmapFactory.Options()).load(new File("missing")));

        List<Object> results = new ArrayList<>();
        VideoHolder holder = new VideoHolder() {
            public void onVideoLoaded(Uri uri) { results.add(uri); }
            public void onVideoError(Object error) { results.add(error); }
        };
        VideoLoader loader = new VideoLoader(context, AppDispatchers.instance);
        String cached = "https://cdn.example/cached.mp4";
        // createFile maps a URL to its cache file; writing that file first lets the FILE source
        // below find a cached video without any download.
        try (FileOutputStream out = new FileOutputStream(loader.createFile(cached))) {
            out.write("video".getBytes());
        }
        // Each runBlocking finishes its coroutine before the next starts, so results line up by
        // index with the three loads.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new VideoLoadCoroutine(0, new VideoSource(cached, VideoSourceType.FILE), loader, holder).start(cont));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new VideoLoadCoroutine(1, new VideoSource(url("/video"), VideoSourceType.STREAM), loader, holder).start(cont));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new VideoLoadCoroutine(1, new VideoSource("https://cdn.example/none.mp4", VideoSourceType.FILE), loader, holder).start(cont));
        assertEquals(Uri.fromFile(loader.createFile(cached)), results.get(0));
        // A STREAM source on the loopback /video path is downloaded into the cache file that
        // createFile gives for that URL.
        assertEquals(Uri.fromFile(loader.createFile(url("/video"))), results.get(1));
        // A FILE source with no cached file and an unreachable host reports an error whose text is
        // "Uri is null".
        assertEquals("Uri is null", results.get(2).toString());
    }

    @Test
    public void j45_adRequestTaskFetch() throws Exception {
        List<Object> results = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch failed = new CountDownLatch(1);
        ResultCallback callback = new ResultCallback() {
            public void onSuccess(Object result) { results.add(result); }
            public void onFailure(errors.ErrorInfo error) { results.add(error); failed.countDown(); }
        };
        n_2 pending = new n_2(callback, CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), AppDispatchers.instance);
        // Reads the whole response body as a String; the IOException is wrapped because the lambda
        // cannot throw checked exceptions.
        app.links.ResponseParser body = conn -> {
            try {
                return new String(conn.getInputStream().readAllBytes());
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        };
        // The single-entry map becomes the query string "id=7", which the server records.
        new AdRequestTask(new RedirectingFetcher(url("/ok"), Collections.singletonMap("id", "7"), body, pending)).run();
        new AdRequestTask(new RedirectingFetcher(url("/empty"), null, body, pending)).run();
        new AdRequestTask(new RedirectingFetcher(url("/missing"), null, body, pending)).run();
        // Only the third, failing fetch opens the latch; the index checks below assume all three
        // results arrive in the order the tasks ran.
        assertTrue(failed.await(30, TimeUnit.SECONDS));
        assertEquals("id=7", queries.get(0));
        assertEquals("hello", results.get(0));
        // A 204 reply counts as success with a null result.
        assertNull(results.get(1));
        // The 500 from /missing is reported as a failure whose text includes the code and reason
        // phrase.
        assertEquals("Server response code - 500 Internal Server Error", results.get(2).toString());
    }

    @Test
    public void j45_displayPhases() throws Exception {
        List<String> told = new ArrayList<>();
        AdSession session = new AdSession(context, "phase");
        session.listener = new AdSessionListener() {
            public void onShown(AdSession s) { told.add("shown"); }
            public void onFinished(AdSession s) { told.add("finished"); }
            public void onFailed(AdSession s, AdError error) { told.add("failed " + error); }
            public void onBrokenCreative(AdSession s, creative.BrokenCreativeEvent event) { }
            public void onPrivacySheetRequested(AdSession s, creative.PrivacySheetParams params) { }
        };
        // The controller takes the session and a supplier that always answers true.
        AdPhaseController controller = new AdPhaseController(session, () -> true);
        AdPhase phase = new AdPhase(context, null, controller, 0);
        // A frame is given to the view holder so finish has something to clear, which the
        // assertions after finish check.
        phase.getViewHolder().frame = new FrameLayout(context);
        AdFormViewProvider form = new AdFormViewProvider(context, null);
        form.prepare();
        controller.add(phase);
        phase.addForm(form);
        // The form's setup callback lets the phase show; "shown" reaches the session listener only
        // once the main looper runs.
        new AdFormCallbacks(phase, 0).onAdFormSetup(form);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("shown"), told);
        // Once shown, the phase is no longer pending and its form's view is visible.
        assertTrue(controller.getPendingPhases().isEmpty());
        assertEquals(android.view.View.VISIBLE, form.getView().getVisibility());

        // Finish hides the phase and drops its frame.
        controller.finish(phase);
        assertTrue(phase.getHidden());
        assertNull(phase.getViewHolder().frame);

        // The next phase shows in its turn and disappears on its own finish.
        AdPhase second = new AdPhase(context, null, controller, 0);
        second.getViewHolder().frame = new FrameLayout(context);
        AdFormViewProvider next = new AdFormViewProvider(context, null);
        next.prepare();
        second.addForm(next);
        new AdFormCallbacks(second, 0).onAdFormSetup(next);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.view.View.VISIBLE, next.getView().getVisibility());
        assertNotNull(second.getViewHolder().frame);
        controller.finish(second);
        assertTrue(second.getHidden());
        assertNull(second.getViewHolder().frame);

        // This phase gets no frame and its form is never prepared; the form error makes the
        // session fail with "No phase loaded".
        AdPhase broken = new AdPhase(context, null, controller, 0);
        AdFormViewProvider other = new AdFormViewProvider(context, null);
        broken.addForm(other);
        new AdFormCallbacks(broken, 0).onAdFormError(other, new AdError("bad form"));
        assertEquals("failed No phase loaded", told.get(told.size() - 1));
    }

    @Test
    public void j45_brokenCreativeReachesTheHandlerThroughTheRunner() {
        List<Object> handled = new ArrayList<>();
        placeholder.PlaceholderPresenter presenter = new placeholder.PlaceholderPresenter();
        presenter.brokenCreativeListener = new adapters.ListenerAdapter((handlers.BrokenCreativeHandler) handled::add);
        events.BrokenCreativeEvent event = new events.BrokenCreativeEvent("no media");
        // The bridge hands the event to the presenter through main-looper work, so nothing reaches
        // the handler until idle runs.
        new CallbackBridge(presenter).onBrokenCreativeEvent(event);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(event), handled);
    }

    @Test
    public void j45_waterfallStep() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Units are listed by price, 2 then 1; the empty id fails and "gam/ok" loads, and the
        // factory builds one interstitial per unit.
        WaterfallLoader loader = new WaterfallLoader(activity, "wf-1", new AdCache(), AdsFormat.Interstitial, 1,
                (params, auction, format, unit, holder) -> interstitial(unit), Arrays.asList(unit("", 2), unit("gam/ok", 1)));
        loader.loadNext();
        // The finished latch reaches zero once the waterfall stops; each result row keeps its
        // status at index 1.
        await(() -> loader.finished.getCount() == 0);
        assertEquals(Waterfall.Result.AdUnit.Status.STATUS_FAILED, loader.results.get(0)[1]);
        assertEquals(Waterfall.Result.AdUnit.Status.STATUS_LOADED, loader.results.get(1)[1]);
        // The loaded ad is tagged with the waterfall id and the unit that won in its custom
        // params.
        assertEquals("wf-1", loader.loadedAd.customParams.get("gam_waterfall_id"));
        assertEquals("gam/ok", loader.loadedAd.customParams.get("gam_ad_unit_id"));

        // With the cache full of a better ad, a cheaper unit and the rest are skipped.
        WaterfallLoader full = new WaterfallLoader(activity, "wf-2", new AdCache(), AdsFormat.Interstitial, 1,
                (params, auction, format, unit, holder) -> interstitial(unit), Arrays.asList(unit("gam/a", 0.5), unit("gam/b", 0.4)));
        // The cache already holds the price 1 ad from the first waterfall, above both of these
        // units.
        full.adCache.add(loader.loadedAd);
        full.loadNext();
        await(() -> full.finished.getCount() == 0);
        // Two rows are still recorded and the second is marked skipped; nothing is loaded.
        assertEquals(2, full.results.size());
        assertEquals(Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, full.results.get(1)[1]);
        assertNull(full.loadedAd);
    }
}
