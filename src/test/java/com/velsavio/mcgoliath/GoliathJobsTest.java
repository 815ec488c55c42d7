/*
 * Runs the MCGoliathWrapper bridge end to end under Robolectric against two local LoopbackServer
 * instances: one plays the event collector and the other the client-metrics endpoint. The servers
 * start once for the class, and their URLs go into system properties before any test starts the
 * SDK. Each test builds a fresh AppActivity, calls startGoliath to register the callbacks, keys,
 * user and session, then sends events. It polls with await until the collector's recorded requests
 * or the "engine" log tag show the expected outcome. The collector's request list is shared by all
 * tests, so each test uses its own user id and filters posts by it.
 */
package com.velsavio.mcgoliath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.velsavio.goliathandroidsdk.Goliath;
import com.velsavio.goliathandroidsdk.datadog.DatadogEventReporter;
import com.velsavio.goliathandroidsdk.event.response.ServerContent;
import com.velsavio.oneringandroid.logger.LogLevel;
import com.velsavio.oneringandroid.privacy.GoogleConsentMode;
import com.velsavio.oneringandroid.privacy.LoggerKt;
import com.velsavio.oneringandroid.privacy.PrivacyHelper;

import org.cocos2dx.javascript.AppActivity;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralnevo.lib.core.ralnevo;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import http.HeaderBuilder;
import servers.LoopbackServer;

@RunWith(RobolectricTestRunner.class)
public class GoliathJobsTest {
    /**
     * Answers 200 with an empty payload list unless a test queues other replies with reply(). Its
     * requests() keep growing across tests, which is why posts() filters by user id.
     */
    private static LoopbackServer collector;
    /**
     * Answers 202 with an empty body; only j20 reads what reaches it.
     */
    private static LoopbackServer metrics;
    /**
     * Kept so tests can move the app between foreground and background.
     */
    private ActivityController<AppActivity> controller;

    @BeforeClass
    public static void servers() throws Exception {
        collector = new LoopbackServer(200, "{\"payload\":[]}");
        metrics = new LoopbackServer(202, "");
        // The SDK's endpoints are read from these properties, so every test in the class posts to
        // the loopback servers and never to a real host.
        System.setProperty("goliath.collector.url", collector.url("/events"));
        System.setProperty("goliath.metrics.url", metrics.url("/client_metrics"));
    }

    @AfterClass
    public static void stopServers() {
        // Both servers live for the whole class and are stopped only after the last test.
        collector.stop();
        metrics.stop();
    }

    @Before
    public void start() {
        // The plugin list is static and outlives each test, so it is emptied before the next
        // activity registers its plugins.
        ralnevo.plugins.clear();
        // Android creates the manifest's providers with the application; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // setup() runs create, start and resume, so every test begins with the app in the
        // foreground.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
    }

    /** The game's start of the bridge: callbacks, keys, then user and session. */
    private static void startGoliath(String userId) {
        MCGoliathWrapper.addOnStartCallback();
        MCGoliathWrapper.addOnStopCallback();
        MCGoliathWrapper.addTransmissionFailureCallback();
        MCGoliathWrapper.addTransmissionSuccessCallback();
        MCGoliathWrapper.setApiKey("api-key");
        MCGoliathWrapper.setHmacKey("hmac-key");
        MCGoliathWrapper.setUserId(userId);
        MCGoliathWrapper.setSessionId("session-" + userId);
        // Idling the main looper runs whatever these calls posted there, such as the start
        // callback, before the caller checks state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls every 50 ms until done holds or the time runs out, and idles the main looper each
     * round so callbacks posted there can run; with 5000 ms that is at most about 100 rounds. The
     * final assert makes a timeout fail with "timed out" rather than letting the test go on.
     */
    private static void await(long millis, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static List<LoopbackServer.Request> posts(String userId) {
        // Matches the raw JSON text including the closing quote, so "u19" does not pick up the
        // posts of "u19r".
        return collector.requests().stream().filter(r -> r.body.contains("\"user_id\":\"" + userId + "\"")).collect(Collectors.toList());
    }

    private static List<String> engine() {
        // Calls toward the game engine show up as log messages under the "engine" tag, and this
        // collects their text in order.
        return ShadowLog.getLogsForTag("engine").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    /**
     * HMAC-SHA256 of the UTF-8 body under the UTF-8 key, written as lowercase hex with two digits
     * per byte, so the 32-byte digest gives 64 characters to compare with the checksum header.
     */
    private static String hmac(String body, String key) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(body.getBytes("UTF-8"))) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    @Test
    public void j21_mcgoliathBridge() throws Exception {
        startGoliath("u21");
        assertEquals("u21", MCGoliathWrapper.getUserId());
        assertEquals("session-u21", MCGoliathWrapper.getSessionId());
        assertEquals("api-key", MCGoliathWrapper.getApiKey());
        assertTrue(MCGoliathWrapper.isOnline());
        // Starting the bridge must have told the engine through the start callback registered in
        // startGoliath.
        assertTrue(engine().contains("startMCGoliathWrapperAndroid()"));

        // client_init is a VIP event: sent at once, the success reaches the natives.
        MCGoliathWrapper.sendEvent("client_init", "{\"level\":1}");
        await(5000, () -> engine().stream().anyMatch(m -> m.startsWith("transmissionSuccessMCGoliathWrapperAndroid") && m.contains("u21")));
        LoopbackServer.Request post = posts("u21").get(0);
        // The event's own parameters come first, followed by more fields the SDK adds, so only
        // that prefix is checked.
        assertTrue(post.body.contains("\"client_init\":[{\"level\":1,"));

        // The device id and tracking flag reach the engine later, through its autofill setters, so
        // both are awaited in the log.
        MCGoliathWrapper.deviceId();
        await(5000, () -> engine().stream().anyMatch(m -> m.startsWith("setNativeAutofillDeviceId(") && !m.contains("00000000-")));
        await(5000, () -> engine().contains("setNativeAutofillAdvertisingTrackingEnabled(true)"));

        HeaderBuilder headers = new HeaderBuilder();
        new UnaryDispatcher(10).invoke(headers);
        // Header values are held as lists, so the OS release is wrapped in a one-element list for
        // the comparison.
        assertTrue(headers.headers.containsValue(List.of(Build.VERSION.RELEASE)));
    }

    @Test
    public void j19_eventsBatchedAtBulkSizeWithChecksumHeader() throws Exception {
        startGoliath("u19");
        // Sends 21 events, one more than the bulk size, so the first post holds a full bulk and
        // the next post holds the remainder.
        for (int i = 0; i < 21; i++) {
            MCGoliathWrapper.sendEvent("level_end", "{\"n\":" + i + "}");
        }
        await(15000, () -> !posts("u19").isEmpty());
        LoopbackServer.Request post = posts("u19").get(0);
        // The default bulk size of the game's AdvancedConfiguration is 20: the 21st waits for the next bulk.
        assertEquals(20, post.body.split("\"n\":").length - 1);
        // The API key set in startGoliath travels in the apikey header.
        assertEquals("api-key", post.headers.get("apikey"));
        // The checksum must be the HMAC of the exact posted body under the key set by setHmacKey.
        assertEquals(hmac(post.body, "hmac-key"), post.headers.get("checksum"));
        // The 21st event goes out in a second post of its own once the queue is flushed without
        // reaching a new bulk.
        await(15000, () -> posts("u19").size() == 2);
        assertEquals(1, posts("u19").get(1).body.split("\"n\":").length - 1);
    }

    @Test
    public void j19_retryOnTimeoutAndServerErrorNotOnRejection() throws Exception {
        startGoliath("u19r");
        // OkHttp itself retries once on a reused connection, so two unanswered requests make one timeout at least.
        collector.reply(0, "");
        collector.reply(0, "");
        collector.reply(503, "");
        collector.reply(400, "");
        MCGoliathWrapper.sendEvent("init", "{}");
        // The 400 answers the last queued reply, so once it is seen every earlier attempt has
        // already happened.
        await(25000, () -> engine().stream().anyMatch(m -> m.startsWith("transmissionFailureMCGoliathWrapperAndroid(400, ")));
        // The timeout reaches the natives as -3 and the 503 reaches them as 500, which shows that
        // both were retried rather than dropped.
        assertTrue(engine().stream().anyMatch(m -> m.startsWith("transmissionFailureMCGoliathWrapperAndroid(-3, ")));
        assertTrue(engine().stream().anyMatch(m -> m.startsWith("transmissionFailureMCGoliathWrapperAndroid(500, ")));
        // After the rejection the post count must stay the same for six seconds, while a timeout
        // or a server error led to another attempt.
        int sent = posts("u19r").size();
        Thread.sleep(6000);
        assertEquals("a rejected bulk is not sent again", sent, posts("u19r").size());
    }

    @Test
    public void j19_queueSavedInBackgroundAndReloadedInForeground() throws Exception {
        startGoliath("u19b");
        MCGoliathWrapper.sendEvent("shop_open", "{}");
        // Waits a second so the single event is queued, below the bulk size, before the app goes
        // to the background.
        Thread.sleep(1000);
        // Pausing and stopping the activity moves the app to the background, and the bridge
        // reports stop to the engine and goes offline.
        controller.pause().stop();
        assertTrue(engine().contains("stopMCGoliathWrapperAndroid()"));
        assertFalse(MCGoliathWrapper.isOnline());
        // The pending queue is written to the "goliath_storage" preferences under "queueData", and
        // the test waits until the event appears there.
        await(2000, () -> controller.get().getSharedPreferences("goliath_storage", Context.MODE_PRIVATE).getString("queueData", "").contains("shop_open"));
        Thread.sleep(5000);
        // Five quiet seconds show that the queue was moved out of memory and not merely copied,
        // since a copy would have been posted.
        assertTrue("nothing is left in memory to send", posts("u19b").isEmpty());

        // Returning to the foreground brings the bridge back online, reloads the saved queue and
        // sends the event it held.
        controller.start().resume();
        assertTrue(MCGoliathWrapper.isOnline());
        await(15000, () -> !posts("u19b").isEmpty());
        assertTrue(posts("u19b").get(0).body.contains("shop_open"));
    }

    @Test
    public void j19_serverContentRoutedToSubscribers() throws Exception {
        startGoliath("u19c");
        // Synchronized lists, because the subscriber callbacks fill them while the test thread
        // polls their size.
        List<ServerContent> offers = Collections.synchronizedList(new ArrayList<>());
        List<ServerContent> news = Collections.synchronizedList(new ArrayList<>());
        // Subscriptions are by content type, so only items whose "type" is "offer" reach this
        // list.
        Goliath.INSTANCE.subscribeToServerContent("offer", offers::addAll);
        Goliath.INSTANCE.subscribeToServerContent("news", news::addAll);
        String reply = "{\"payload\":[{\"type\":\"offer\",\"name\":\"o1\",\"value\":5}]}";
        // The queued reply answers the next post, and client_init is posted at once.
        collector.reply(200, reply);
        MCGoliathWrapper.sendEvent("client_init", "{}");
        await(5000, () -> offers.size() == 1);
        assertEquals("o1", offers.get(0).getName());
        // Each content item records the events whose post brought it back.
        assertTrue(offers.get(0).getSourceEvents().contains("client_init"));
        assertTrue(news.isEmpty());
        // The raw response reaches the game too.
        assertTrue(engine().contains("sendMessagesMCGoliathWrapperAndroid(" + reply + ")"));
        // A late subscriber gets the latest content at once.
        List<ServerContent> late = new ArrayList<>();
        // A plain list is enough here, because the latest "offer" content is delivered during the
        // subscribe call itself.
        Goliath.INSTANCE.subscribeToServerContent("offer", late::addAll);
        assertEquals(1, late.size());
    }

    @Test
    public void j20_autofillAndSampledClientMetrics() throws Exception {
        startGoliath("u20");
        // The autofill getters report the application's bundle id, the platform, the client
        // version, a GMT offset zone and a positive display width.
        assertEquals("bubble.shooter.exxtreme", MCGoliathWrapper.bundleId());
        assertEquals("android", MCGoliathWrapper.platform());
        assertEquals("1.0", MCGoliathWrapper.clientGameVersion());
        assertTrue(MCGoliathWrapper.timezone().matches("GMT[+-]\\d\\d:\\d\\d"));
        assertTrue(MCGoliathWrapper.displayWidth() > 0);

        // A hundred level_start metrics; at a 10% sampling rate about 10 of them would be expected
        // to reach the server.
        for (int i = 0; i < 100; i++) {
            DatadogEventReporter.sendEvent("level_start", Collections.emptyList());
        }
        await(10000, () -> metrics.requests().stream().anyMatch(r -> r.body.contains("goliathandroidsdk.level_start")));
        // One more second lets late sampled posts arrive before they are counted.
        Thread.sleep(1000);
        List<LoopbackServer.Request> sent = metrics.requests().stream().filter(r -> r.body.contains("goliathandroidsdk.level_start")).collect(Collectors.toList());
        // The bounds of 1 to 49 only check that some of the metrics were sent and not most of
        // them, which keeps the random sampling from making the test flaky.
        assertTrue("sampled at 10%: " + sent.size(), sent.size() > 0 && sent.size() < 50);
        // Every metric carries the bundle id as a tag.
        assertTrue(sent.get(0).body.contains("{\"tagName\":\"bundleId\",\"tagVal\":\"bubble.shooter.exxtreme\"}"));
    }

    @Test
    public void j22_consentModeFromTcfPurposes() {
        Context context = controller.get();
        StringBuilder vendors = new StringBuilder();
        // An 800-character vendor consent string with only position 754 set to '1'.
        for (int i = 0; i < 800; i++) vendors.append(i == 754 ? '1' : '0');
        // These keys go in the default preferences file, named after the package with
        // "_preferences" appended.
        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("IABTCF_TCString", "CP-tc")
                .putString("IABTCF_PurposeConsents", "1111011")
                .putString("IABTCF_VendorConsents", vendors.toString())
                .putString("IABTCF_AddtlConsent", "2~1.35~dv.9")
                .commit();
        assertEquals("CP-tc", PrivacyHelper.INSTANCE.getTCFConsentString(context));
        // Id 35 appears in the additional-consent list after the "2~" prefix.
        assertTrue(PrivacyHelper.INSTANCE.getAdditionalConsentStatus(35, context));
        // Purpose 5 is off (not used), purposes 8 to 11 are padded off: purpose 9 turns adUserData off.
        assertEquals(new GoogleConsentMode(true, true, false, true), PrivacyHelper.INSTANCE.getGoogleConsentMode(context));

        // The purposes now all say '1', but the vendor string is one character long, so position
        // 754 is absent.
        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("IABTCF_PurposeConsents", "11111111111")
                .putString("IABTCF_VendorConsents", "1")
                .commit();
        assertEquals("without Google's vendor consent nothing is granted", new GoogleConsentMode(), PrivacyHelper.INSTANCE.getGoogleConsentMode(context));
    }

    @Test
    public void j23_loggerLevelOnLogAndTemplates() {
        List<String> seen = new ArrayList<>();
        // With the level at WARN, only WARN and above reach logcat.
        LoggerKt.getLogger().setLogLevel(LogLevel.WARN);
        // onLog sees every message regardless of level; Kotlin's function type needs Unit as the
        // return value.
        LoggerKt.getLogger().setOnLog((level, message) -> { seen.add(level + " " + message); return kotlin.Unit.INSTANCE; });
        // Message templates such as consent_missing are read from this resource on the classpath.
        LoggerKt.getLogger().readPropertiesFromFile(getClass().getClassLoader(), "onering_logger.properties");
        // ERROR is above WARN, so this message reaches the ONE_RING tag with its template filled
        // in.
        LoggerKt.getLogger().logFromProperty(LogLevel.ERROR, "consent_missing", new String[] {"IABTCF_TCString"});
        // INFO is below WARN, so it stays out of logcat, yet onLog still receives it and seen ends
        // with two entries.
        LoggerKt.getLogger().logFromProperty(LogLevel.INFO, "consent_missing", new String[] {"IABTCF_AddtlConsent"});
        List<String> logcat = ShadowLog.getLogsForTag("ONE_RING").stream().map(l -> l.msg).collect(Collectors.toList());
        assertEquals(Collections.singletonList("Missing consent value IABTCF_TCString"), logcat);
        assertEquals(2, seen.size());
        assertEquals("INFO Missing consent value IABTCF_AddtlConsent", seen.get(1));
        // The logger is shared by the whole process, so its level, callback and templates are
        // reset for later tests.
        LoggerKt.getLogger().reset();
    }
}
