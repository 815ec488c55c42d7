/*
 * Robolectric tests that drive the SDK's service locators, native-ad loading and showing, event
 * batching and delivery, SDK initialization, HTTP retry, media caching, download events,
 * compose-style display pieces and the Unity bridge's interstitial listeners. All network traffic
 * goes to one LoopbackServer, created in the static initializer, which records every request;
 * sent() filters that record by method, and queued replies script failures. Suspend functions are
 * called through run(), which blocks until the coroutine finishes and rethrows its failure. setUp
 * clears the server's record and drains the shared transport queue before each test, so request
 * indexes and queued batches start fresh.
 */
package com.moloco.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.moloco.sdk.acm.http.HttpClient;
import com.moloco.sdk.acm.http.HttpClientHolder;
import com.moloco.sdk.acm.recorder.Recorder;
import com.moloco.sdk.internal.SdkState;
import com.moloco.sdk.internal.ilrd.provider.ProviderSource;
import com.moloco.sdk.internal.publisher.nativead.NativeAdService;
import com.moloco.sdk.internal.publisher.nativead.model.NativeVastModel;
import com.moloco.sdk.internal.publisher.nativead.ui.AdRenderState;
import com.moloco.sdk.internal.publisher.nativead.ui.FractionalLayoutParams;
import com.moloco.sdk.internal.publisher.nativead.ui.FractionalSizeLayout;
import com.moloco.sdk.internal.publisher.nativead.ui.VastRendererComposable;
import com.moloco.sdk.internal.services.SettingsStore;
import com.moloco.sdk.internal.services.StorageService;
import com.moloco.sdk.internal.services.TransportQueue;
import com.moloco.sdk.internal.services.events.EventsTracker;
import com.moloco.sdk.internal.services.init.SdkInitializer;
import com.moloco.sdk.internal.services.init.ServicesInitializer;
import com.moloco.sdk.internal.services.usertracker.UserTracker;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback;
import com.moloco.sdk.internal.unity_bridge.internal.BridgeState;
import com.moloco.sdk.internal.unity_bridge.internal.InterstitialLoadListener;
import com.moloco.sdk.internal.unity_bridge.internal.InterstitialShowListener;
import com.moloco.sdk.publisher.InterstitialAd;
import com.moloco.sdk.publisher.MediationInfo;
import com.moloco.sdk.service_locator.AdRenderServiceLocator;
import com.moloco.sdk.service_locator.CoreServiceLocator;
import com.moloco.sdk.service_locator.EventsServiceLocator;
import com.moloco.sdk.service_locator.Factory;
import com.moloco.sdk.service_locator.MediaServiceLocator;
import com.moloco.sdk.service_locator.SdkServiceLocator;
import com.moloco.sdk.service_locator.ServiceLocator;
import com.moloco.sdk.service_locator.StorageServiceLocator;
import com.moloco.sdk.service_locator.TransportServiceLocator;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdContext;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.RendererCore;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaCache;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaDownloadCallback;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.DownloadFileEvent;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.DownloadProgress;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.ProducerSender;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.TemplateEventHandler;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdController;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.WebViewAdViewState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionRenderer;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.AdStateContentLambda;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.WebViewHostLambda;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import ck.w_2;
import androidx.compose.runtime.Composer;
import geometry.PackedSize;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import servers.LoopbackServer;

@RunWith(RobolectricTestRunner.class)
public class MolocoPiecesTest {
    /** The Moloco endpoints' stand-in: posts are recorded, any request gets the media bytes. */
    static final LoopbackServer SERVER;
    static final String MEDIA = "media-bytes";

    static {
        try {
            SERVER = new LoopbackServer(200, MEDIA);
        } catch (java.io.IOException e) {
            // Static initializers can't throw checked exceptions, so the IOException from starting
            // the server is rethrown wrapped.
            throw new ExceptionInInitializerError(e);
        }
        // This is set once the server exists and before any test runs. j29 expects the events
        // tracker's sender URL to equal it.
        System.setProperty("moloco.events.url", SERVER.url("/events"));
    }

    /** The requests the server got with this method, in order. */
    static List<LoopbackServer.Request> sent(String method) {
        return SERVER.requests().stream().filter(r -> r.method.equals(method)).collect(Collectors.toList());
    }

    /** Runs one suspend call the way a coroutine does. */
    static Object run(Function1<Continuation, Object> call) throws InterruptedException {
        // The block hands runBlocking's continuation to call. A function that suspends is
        // therefore resumed inside runBlocking, and a failure it resumes with is thrown from here.
        // Raw Function1 and Function2 types are used because Java can't name Kotlin suspend lambda
        // types.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) (scope, c) -> call.invoke((Continuation) c));
    }

    @Before
    public void setUp() {
        // Clearing the record makes sent() indexes count from this test's first request. Draining
        // drops any batch an earlier test left undelivered, so it can't be resent here.
        SERVER.clear();
        ((TransportQueue) TransportServiceLocator.transportQueue$delegate.getValue()).drain();
    }

    @Test
    public void j29_serviceLocators() throws Exception {
        // Every public kotlin.Lazy field on each locator is forced, and the message names the one
        // that yields null. field.get(null) reads them as static fields.
        for (Class<?> locator : new Class<?>[] {AdRenderServiceLocator.class, CoreServiceLocator.class, EventsServiceLocator.class, com.moloco.sdk.service_locator.HolderLocator.class, MediaServiceLocator.class, com.moloco.sdk.service_locator.ProviderLocator.class, com.moloco.sdk.service_locator.SdkLazyHolder.class, SdkServiceLocator.class, ServiceLocator.class, StorageServiceLocator.class, TransportServiceLocator.class}) {
            for (java.lang.reflect.Field field : locator.getFields()) {
                if (field.getType() == kotlin.Lazy.class) {
                    assertTrue(locator.getSimpleName() + "." + field.getName(), ((kotlin.Lazy) field.get(null)).getValue() != null);
                }
            }
        }
        assertTrue(CoreServiceLocator.getServices().storage.getInfo().totalBytes > 0);
        // getServices caches its result and hands back the same instance on every call.
        assertSame(CoreServiceLocator.getServices(), CoreServiceLocator.getServices());
        // createMediaRenderer reads the media cache through its delegate (the lazyMediaCacheRepository mend).
        assertSame(MediaServiceLocator.getMediaCache(), ServiceLocator.createMediaRenderer().mediaCacheRepository);
        EventsTracker tracker = EventsServiceLocator.createEventsTracker();
        // Every tracker shares the locator's single transport queue.
        assertSame(tracker.transportQueue, TransportServiceLocator.transportQueue$delegate.getValue());
        assertEquals(SERVER.url("/events"), tracker.eventSender.url);
        Factory renderers = (Factory) AdRenderServiceLocator.renderFactory$delegate.getValue();
        // The render factory builds a new renderer on each invoke.
        assertNotSame(renderers.invoke(), renderers.invoke());
        // The persistent transport wraps the very client the locator hands out.
        assertTrue(TransportServiceLocator.getPersistentTransport().client == TransportServiceLocator.getTransportClient());
        ProviderSource provider = new ProviderSource();
        provider.stateFlow.setValue("subscribed");
        // A value set on the mutable flow shows up through the lazily created StateFlow.
        assertEquals("subscribed", ((StateFlow) provider.state$delegate.getValue()).getValue());
    }

    @Test
    public void j30_nativeAdPipeline() throws Exception {
        String image = SERVER.url("/ad.png");
        // There are two bids, at 1.5 and 2.5. Each adm is a JSON object serialized into a string,
        // hence the double escaping. Only the 2.5 bid carries VAST markup, and both point their
        // image at the local server.
        String bids = "{\"seatbid\":[{\"bid\":[{\"price\":1.5,\"adm\":\"{\\\"title\\\":\\\"low\\\",\\\"image\\\":\\\"" + image + "\\\"}\"},"
                + "{\"price\":2.5,\"adm\":\"{\\\"title\\\":\\\"high\\\",\\\"image\\\":\\\"" + image + "\\\",\\\"vast\\\":\\\"<VAST/>\\\"}\"}]}]}";
        NativeAdService service = new NativeAdService("unit-1", (MediaCache) MediaServiceLocator.mediaDownloader$delegate.getValue());
        // fetch keeps the highest bid, parse reads its markup (and VAST), prepare downloads its image, resolve checks it.
        Pair loaded = (Pair) run(c -> NativeAdService.load(service, bids, 5000L, c));
        NativeVastModel model = (NativeVastModel) loaded.getFirst();
        assertEquals("high", model.ad.title);
        assertEquals("<VAST/>", model.vast.vastXml);
        // The file holds exactly the server's reply body.
        assertArrayEquals(MEDIA.getBytes(), Files.readAllBytes(((File) loaded.getSecond()).toPath()));
        assertSame(Unit.INSTANCE, run(c -> NativeAdService.show(service, service.loadedAd, service.response, null, c)));
        // show records one report carrying the unit id and the winning price, 2.5, as revenue.
        assertEquals(1, service.response.reports.size());
        assertEquals("unit-1", service.response.reports.get(0).adUnitId);
        assertEquals(2.5f, service.response.reports.get(0).revenue, 0f);
        // No bid: load fails with fetch's failure; a show without an ad answers a failed Result, which
        // reaches the coroutine as its exception.
        NativeAdService empty = new NativeAdService("unit-2", service.downloader);
        assertThrows(IllegalStateException.class, () -> run(c -> NativeAdService.load(empty, "{\"seatbid\":[]}", 5000L, c)));
        assertThrows(IllegalStateException.class, () -> run(c -> NativeAdService.show(empty, null, null, null, c)));
    }

    @Test
    public void j31_eventsAndInit() throws Exception {
        EventsTracker tracker = EventsServiceLocator.createEventsTracker();
        // logEvent answers TRUE once the POST to the events URL succeeds.
        assertEquals(Boolean.TRUE, run(c -> tracker.logEvent(1234L, "app_open", null, c)));
        // The first POST body decodes as an EventMessage batch through the default instance's
        // parser.
        EventMessage batch = (EventMessage) EventMessage.getDefaultInstance().getParserForType().parseFrom(sent("POST").get(0).bytes);
        EventBuilder expected = Event.newBuilder();
        expected.setTimestamp(1234L);
        expected.setMetadata(Metadata.getDefaultInstance());
        expected.setPayload(Empty.getDefaultInstance());
        // Protobuf equals compares field by field, so the batch must hold exactly this one event
        // with these values.
        assertEquals(List.of(expected.build()), batch.getEventsList());

        Recorder recorder = new Recorder();
        StorageService storage = StorageServiceLocator.getStorage();
        SettingsStore settings = (SettingsStore) StorageServiceLocator.settingsStore$delegate.getValue();
        // SdkInitializer drives a ServicesInitializer built from the locator's storage, network
        // and settings.
        SdkInitializer sdk = new SdkInitializer(new ServicesInitializer(storage, StorageServiceLocator.getNetwork(), settings));
        ServicesInitializer services = (ServicesInitializer) run(c -> sdk.initialize(new MediationInfo("max"), "app-key", recorder, c));
        assertTrue(services.storage.totalBytes > 0);
        assertSame(MediaServiceLocator.getMediaCache(), services.config);
        // This relies on recorded keeping insertion order: the services step is recorded before
        // the SDK step.
        assertEquals(List.of("services_init", "sdk_init"), new ArrayList<>(recorder.recorded.keySet()));
        // initialize leaves the app key and the mediator name on the shared SdkState.
        SdkState state = SdkServiceLocator.sdk;
        assertEquals("app-key", state.appKey);
        assertEquals("max", state.mediator);

        UserTracker users = new UserTracker(RuntimeEnvironment.getApplication(), settings);
        // loadUserData resolves to the advertising ID read straight from AdvertisingIdClient.
        assertEquals(com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(RuntimeEnvironment.getApplication()).getId(), run(users::loadUserData));
    }

    @Test
    public void j31_undeliveredBatchIsKeptAndSentWithTheNext() throws Exception {
        EventsTracker tracker = EventsServiceLocator.createEventsTracker();
        // There are two queued failures: the first logEvent's POST gets 500 and its retry gets
        // 503. After that the default 200 answers.
        SERVER.reply(500, "");
        SERVER.reply(503, "");
        assertEquals(Boolean.FALSE, run(c -> tracker.logEvent(1L, "first", null, c)));
        // The undelivered batch stays queued instead of being dropped.
        assertEquals(1, tracker.transportQueue.size());
        assertEquals(Boolean.TRUE, run(c -> tracker.logEvent(2L, "second", null, c)));
        // Index 2 is the third POST, the second logEvent's delivery. It carries the kept event
        // together with the new one.
        EventMessage batch = (EventMessage) EventMessage.getDefaultInstance().getParserForType().parseFrom(sent("POST").get(2).bytes);
        assertEquals(2, batch.getEventsList().size());
    }

    @Test
    public void protobufMessagesRoundTripThroughTheirParsers() throws Exception {
        PointBuilder point = Point2.newBuilder();
        point.setX(1.5f);
        point.setY(-2f);
        Object built = point.build();
        // Building, serializing and parsing again yields an equal message.
        assertEquals(built, Point2.getDefaultInstance().getParserForType().parseFrom(((Point2) built).toByteArray()));
        // The builder copies before writing: the shared default instance stays empty.
        assertEquals(0, Point2.getDefaultInstance().toByteArray().length);
        SessionBuilder session = Session.newBuilder();
        session.setToken("token");
        session.setHeader(Header.getDefaultInstance());
        Object s = session.build();
        assertEquals(s, Session.getDefaultInstance().getParserForType().parseFrom(((Session) s).toByteArray()));
        ByteString.Output bytes = ByteString.newOutput();
        // These bytes are written by hand: fields 1 and 2 as length-delimited strings.
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeString(1, "name");
        out.writeString(2, "value");
        // CodedOutputStream buffers its writes, so without flush the ByteString could come out
        // short or empty.
        out.flush();
        KeyValue kv = (KeyValue) KeyValue.getDefaultInstance().getParserForType().parseFrom(bytes.toByteString());
        // Field 1 reads back through getName and field 2 through getValue.
        assertEquals("name", kv.getName());
        assertEquals("value", kv.getValue());
    }

    @Test
    public void j32_httpRetryAndMedia() throws Exception {
        HttpClient client = (HttpClient) HttpClientHolder.defaultLazy.getValue();
        // One queued 503 answers the first attempt, and the retry gets the default 200.
        SERVER.reply(503, "");
        Object status = run(c -> client.executeWithRetry(10L, SERVER.url("/post"), new byte[] {1}, c));
        assertEquals(200, ((w_2) status).value);
        // Exactly two POSTs were sent: the failed attempt and the retry.
        assertEquals(2, sent("POST").size());
        // Both attempts failing to connect: the failed Result reaches the coroutine as its exception.
        assertThrows(java.net.ConnectException.class, () -> run(c -> client.executeWithRetry(10L, SERVER.url("/none").replaceFirst(":\\d+/", ":1/"), null, c)));

        MediaCache cache = (MediaCache) MediaServiceLocator.mediaDownloader$delegate.getValue();
        String url = SERVER.url("/video.mp4");
        // The count is taken before the downloads, so the check below is independent of earlier
        // GETs.
        int gets = sent("GET").size();
        File file = (File) run(c -> MediaCache.cachedFile(cache, url, null, c));
        assertArrayEquals(MEDIA.getBytes(), Files.readAllBytes(file.toPath()));
        // The second lookup returns the same File from the cache. The GET count rises by one
        // across both calls.
        assertEquals(file, run(c -> MediaCache.cachedFile(cache, url, null, c)));
        assertEquals(gets + 1, sent("GET").size());

        DownloadProgress progress = new DownloadProgress(5, 10);
        // Everything sent into a channel with buffer 4 is collected. The producer block sends
        // through plain invoke calls, not suspend calls, and the buffer leaves room for both
        // events.
        List sent = (List) run(c -> ChannelsKt.toList(ProduceKt.produce(kotlinx.coroutines.GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, 4, (Function2) (scope, k) -> {
            new ProducerSender((ProducerScope) scope, 0).invoke(new DownloadFileEvent(file, progress));
            // The callback built with 2 sends a second DownloadFileEvent into the same scope.
            new MediaDownloadCallback(scope, 2).invoke(file, progress);
            return Unit.INSTANCE;
        }), c));
        assertEquals(2, sent.size());
        // The event keeps the same DownloadProgress object, not a copy.
        assertSame(progress, ((DownloadFileEvent) sent.get(1)).progress);
        CompanionRenderer companion = new CompanionRenderer();
        // Built with 3 around a CompanionRenderer, the callback takes a PackedSize given in
        // pixels.
        new MediaDownloadCallback(companion, 3).invoke(new PackedSize(300f, 100f), null);
        float density = android.content.res.Resources.getSystem().getDisplayMetrics().density;
        // The 300-pixel width lands in position.left divided by density, for example 150 at
        // density 2.
        assertEquals(300f / density, companion.position.left, 0.01f);
    }

    @Test
    public void j33_adDisplayPieces() throws Exception {
        // Composer's views and openGroups are read back after each invocation to see what was
        // emitted and whether groups balanced.
        Composer composer = new Composer(RuntimeEnvironment.getApplication());
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        kotlinx.coroutines.flow.MutableStateFlow flow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        new WebViewHostLambda(flow, webView, 0, null, null, 1000L, (Function2) (comp, changed) -> new dl.a_2(), new AdContext(), new c2.d_2(0.5f), false, 1).invoke(composer, 0);
        assertEquals(List.of(webView), composer.views);
        assertEquals(0.5f, webView.getAlpha(), 0f);
        assertEquals(View.INVISIBLE, webView.getVisibility());
        // Every group opened while hosting the WebView was closed again.
        assertTrue(composer.openGroups.isEmpty());

        Composer states = new Composer(RuntimeEnvironment.getApplication());
        AdStateContentLambda content = new AdStateContentLambda(new dl.j_2(), webView, 0, flow, null, null, new AdContext());
        // A WebViewAdViewState places that same WebView into the composition.
        content.invoke(new WebViewAdViewState(), states, 0);
        assertEquals(List.of(webView), states.views);
        assertTrue(states.openGroups.isEmpty());
        // An unknown state closes its group, then fails.
        assertThrows(kotlin.NoWhenBranchMatchedException.class, () -> content.invoke(new AdViewState() {}, states, 0));
        assertTrue(states.openGroups.isEmpty());

        Composer vast = new Composer(RuntimeEnvironment.getApplication());
        new VastRendererComposable(new AdRenderState(new AdController()), () -> Unit.INSTANCE, r0.i.a, new com.explorestack.protobuf.adcom.c_2()).invoke(vast, 0);
        assertTrue(vast.openGroups.isEmpty());

        FractionalSizeLayout layout = new FractionalSizeLayout(RuntimeEnvironment.getApplication(), 1);
        layout.setPadding(10, 0, 10, 0);
        View child = new View(RuntimeEnvironment.getApplication());
        // -1 is MATCH_PARENT; the 0.5 fraction applies to the width.
        layout.addView(child, new FractionalLayoutParams(-1, 40, 0.5f, 0f));
        layout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        // Width 300 minus padding 10 + 10 leaves 280, and half of that is 140. Measuring writes
        // 140 into the layout params as well as the measured width.
        assertEquals(140, child.getLayoutParams().width);
        assertEquals(140, child.getMeasuredWidth());

        TemplateEventHandler handler = (TemplateEventHandler) run(c -> new RendererCore().render("template", c));
        // render returns a handler that holds the template it was given.
        assertEquals("template", handler.template);
    }

    @Test
    public void j33_unityBridgeInterstitialListeners() {
        List<String> calls = new ArrayList<>();
        MolocoUnityLoadCallback load = new MolocoUnityLoadCallback() {
            public void onLoadSuccess(String adUnitId) { calls.add("loaded " + adUnitId); }
            public void onLoadFailure(String adUnitId, String error) { calls.add("failed " + adUnitId); }
        };
        MolocoUnityShowCallback show = new MolocoUnityShowCallback() {
            public void onShowSuccess(String adUnitId) { calls.add("shown"); }
            public void onShowFailure(String error) { calls.add("show failed: " + error); }
            public void onClicked(String adUnitId) { calls.add("clicked"); }
            public void onHidden(String adUnitId) { calls.add("hidden"); }
        };
        BridgeState bridge = new BridgeState();
        Handler main = new Handler(Looper.getMainLooper());
        InterstitialAd ad = new InterstitialAd("unit-3");
        ad.load(null, new InterstitialLoadListener(bridge, "unit-3", ad, main, load));
        // Cached at once; the Unity callback runs on the handler.
        assertSame(ad, bridge.interstitialAdCache.get("unit-3"));
        assertTrue(calls.isEmpty());
        // This runs the posted load callback.
        ShadowLooper.idleMainLooper();
        InterstitialShowListener listener = new InterstitialShowListener(main, show);
        // The first show succeeds and then hides. The second finds the ad spent by the first and
        // fails with Ad is not loaded.
        ad.show(listener);
        ad.show(listener);
        // Show callbacks are also posted to the main handler and arrive in the order they were
        // posted.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("loaded unit-3", "shown", "hidden", "show failed: Ad is not loaded"), calls);
    }
}
