/*
 * Tests the ralnevo bridge core and the Helper utilities as the running AppActivity uses them.
 * Each test first clears the static plugin list, native view map and log, because they outlive the
 * previous test's activity. It then builds an AppActivity from a launch intent whose extraParams
 * the startup-params check reads back. Calls toward the engine are read as "engine" log messages
 * through engineCalls. RecordingPlugin and RecordingListener turn every call the bridge makes on
 * them into a string, so the tests compare plain lists to prove both which calls happened and
 * their order.
 */
package org.ralnevo.lib.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppBackupAgent;
import org.cocos2dx.javascript.Helper;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralnevo.lib.ads.BannersUtils;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class GameBridgeTest {
    /**
     * Kept so tests can step the activity through its lifecycle after setup.
     */
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    /** Records what the bridge forwards to a plugin. */
    static class RecordingPlugin implements ralnevo_plugin {
        /**
         * Commands and lifecycle calls in the order they arrive, such as "result 7" for an
         * activity result with request code 7.
         */
        final List<String> calls = new ArrayList<>();
        public String getName() { return "recorder"; }
        public boolean callCommand(String command, JSONObject params, JSONObject output) { calls.add(command); return true; }
        public void init(Activity activity) { calls.add("init"); }
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) { calls.add("result " + requestCode); return false; }
        /**
         * Returns false, and the test then sees the activity finish on back.
         */
        public boolean onBackPressed() { calls.add("back"); return false; }
        /**
         * The method name is spelled as the plugin interface declares it.
         */
        public void onConncectionStatusChanged(boolean isConnected) { calls.add("connected " + isConnected); }
        public void onStart() { calls.add("start"); }
        public void onResume() { calls.add("resume"); }
        public void onPause() { calls.add("pause"); }
        public void onStop() { calls.add("stop"); }
        public void onDestroy() { calls.add("destroy"); }
    }

    /** A bound view's listener that records its updates. */
    static class RecordingListener implements IRalnevoNativeViewListener {
        /**
         * Set when the bridge releases the bound view.
         */
        boolean released;
        /**
         * The content size of 320 by 50 is what the bridge reports back through
         * getNativeViewContentWidth.
         */
        public float getContentHeight() { return 50f; }
        public float getContentWidth() { return 320f; }
        final List<String> updates = new ArrayList<>();
        public void updateRect(float x, float y, float w, float h) { updates.add("rect " + x + " " + y + " " + w + " " + h); }
        public void updateOpacity(float opacity) { updates.add("opacity " + opacity); }
        public void updateVisibility(boolean visible) { updates.add("visible " + visible); }
        public void release() { released = true; }
    }

    @Before
    public void startApp() {
        ralnevo.plugins.clear();
        ralnevo.nativeViewMap.clear();
        ShadowLog.clear();
        // getAppStartupParams in j7 reads these extras back from the launch intent.
        Intent launch = new Intent(Intent.ACTION_MAIN).putExtra("extraParams", "{\"from\":\"push\"}");
        controller = Robolectric.buildActivity(AppActivity.class, launch).setup();
        activity = controller.get();
    }

    private List<String> engineCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("engine")) {
            calls.add(item.msg);
        }
        return calls;
    }

    @Test
    public void j1_startRegistersPluginsAndForwardsLifecycle() {
        assertEquals(activity, ralnevo.getActivity());
        assertNotNull(ralnevo.getPlugin("network_connection"));
        assertNotNull(ralnevo.getPlugin("ralnevo_helper"));
        RecordingPlugin recorder = new RecordingPlugin();
        // Added after setup, so the recorder never sees the first create, start or resume, and its
        // list begins with "pause".
        ralnevo.addInvokation(recorder);
        controller.pause().stop().start().resume();
        Intent pick = new Intent("pick");
        activity.startActivityForResult(pick, 7);
        // Delivering the result for request code 7 passes it to every plugin as "result 7".
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(List.of("pause", "stop", "start", "resume", "result 7", "back"), recorder.calls);
        // Destroy is forwarded last, and the engine is told game_will_terminate.
        controller.pause().stop().destroy();
        assertEquals("destroy", recorder.calls.get(recorder.calls.size() - 1));
        assertTrue(engineCalls().contains("dispatchAppEvent(game_will_terminate)"));
    }

    @Test
    public void j2_commandBus() {
        assertEquals("{\"connected\":1}", ralnevo.callCommand("network_connection", "isConnected", "{}"));
        // An unknown plugin name and malformed JSON each get an error object in place of a reply.
        assertEquals("{\"error\":\"SDK not found\"}", ralnevo.callCommand("no_such_sdk", "isConnected", "{}"));
        assertEquals("{\"error\":\"Parsing Error\"}", ralnevo.callCommand("network_connection", "isConnected", "{not json"));
        ralnevo.callCommand("ralnevo_helper", "sendNativeLog", "{\"from_class\":\"Game\",\"from_function\":\"boot\",\"log\":\"hi\"}");
        // Native logs from the game are written under the ralnevo_helper tag in this format.
        assertEquals("### [Log from TS]: Game | boot: hi", ShadowLog.getLogsForTag("ralnevo_helper").get(0).msg);
    }

    @Test
    public void j3_eventsReachEngine() throws Exception {
        assertTrue(ralnevo.raiseRalneVoEvent("iap", "onPurchase", new JSONObject("{\"id\":1}")));
        assertTrue(ralnevo.perform_native_action("game", "pause", new JSONObject()));
        // A null category is refused and logs nothing, which is why the engine list holds only
        // three entries.
        assertFalse(ralnevo.raiseRalneVoEvent(null, "x", new JSONObject()));
        // beforeOnDestroy on its own is enough to tell the engine game_will_terminate.
        ralnevo.beforeOnDestroy();
        assertEquals(List.of("nativeRaiseRalneVoEvent(iap, onPurchase, {\"id\":1})",
                "performRalnevoActionOnCocosThread(game, pause, {})",
                "dispatchAppEvent(game_will_terminate)"), engineCalls());
    }

    @Test
    public void j4_nativeViews() {
        assertEquals(320, BannersUtils.bannerWidthDp);
        assertEquals(50, BannersUtils.bannerHeightDp);
        RecordingListener listener = new RecordingListener();
        int id = ralnevo.bindNativeView(new View(activity), "banner", listener);
        // Binding another view of the same type returns the same id, while a new type gets a new
        // id.
        assertEquals(id, ralnevo.bindNativeView(new View(activity), "banner", new RecordingListener()));
        assertNotEquals(id, ralnevo.bindNativeView(new View(activity), "native", new RecordingListener()));
        assertEquals(320f, ralnevoNativeViewUtilities.getNativeViewContentWidth(id), 0f);
        // An unknown id such as 99 reads as zero and not as an error.
        assertEquals(0f, ralnevoNativeViewUtilities.getNativeViewContentHeight(99), 0f);
        assertArrayEquals(new float[] {0f, 0f}, ralnevoNativeViewUtilities.getNativeViewSizeInPixels(id), 0f);
        ralnevoNativeViewUtilities.setNativeViewRect(id, 10, 20, 320, 50);
        ralnevoNativeViewUtilities.setNativeViewOpacity(id, 0.5f);
        ralnevoNativeViewUtilities.setNativeViewVisibility(id, false);
        // Updates for an unknown id are ignored, so the listener only gets the three updates for
        // the bound view.
        ralnevoNativeViewUtilities.setNativeViewVisibility(99, true);
        // Rect, opacity and visibility updates are posted to the main thread and reach the
        // listener only once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("rect 10.0 20.0 320.0 50.0", "opacity 0.5", "visible false"), listener.updates);
        assertTrue(ralnevo.releaseNativeView(id));
        assertTrue(listener.released);
        // Releasing an unknown id returns false.
        assertFalse(ralnevo.releaseNativeView(99));
    }

    @Test
    public void j5_connectivityChangeRaisesStatus() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network now reads as disconnected when the callbacks ask for it.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        RecordingPlugin recorder = new RecordingPlugin();
        ralnevo.addInvokation(recorder);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            // Each callback hears the loss twice, yet only one status event and one plugin call
            // follow, so the same status is not raised twice.
            callback.onLost(null);
            callback.onLost(null);
        }
        assertEquals("{\"connected\":0}", ralnevo.callCommand("network_connection", "isConnected", "{}"));
        assertEquals(List.of("nativeRaiseRalneVoEvent(network_connection, onStatusChanged, {\"connected\":0})"), engineCalls());
        assertEquals(List.of("connected false"), recorder.calls);
    }

    @Test
    public void j6_localNotifications() {
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        AlarmManager am = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        Helper.scheduleLocalNotification("Now", "Play!", 0, false, 3, "daily", "Daily bonus", "{}");
        // A delay of 0 posts the notification at once, on a channel named after id 3.
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Now", shadowOf(shown).getContentTitle().toString());
        assertEquals("channel-3", shown.getChannelId());

        Helper.scheduleLocalNotification("Later", "Come back", 60, true, 3, "daily", "Daily bonus", "{}");
        // A delay of 60 with the flag set schedules an RTC_WAKEUP alarm in place of an immediate
        // notification.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        // Delivering the alarm's saved intent to NotificationsPublisher posts the second
        // notification, bringing the count to 2.
        new Helper.NotificationsPublisher().onReceive(activity, fired);
        assertEquals(2, shadowOf(nm).size());

        // Clearing removes both the shown notifications and any pending alarm.
        Helper.clearAllNotifications();
        assertEquals(0, shadowOf(nm).size());
        assertNull(shadowOf(am).getNextScheduledAlarm());
    }

    @Test
    public void j6_alarmIdsGoOnAfterRestart() throws Exception {
        AlarmManager am = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // Reflection sets the static counter mCurrentNotificationID back to 0, as a process
        // restart would.
        java.lang.reflect.Field counter = Helper.class.getDeclaredField("mCurrentNotificationID");
        counter.setAccessible(true);
        counter.setInt(null, 0);
        Helper.scheduleLocalNotification("First", "a", 60, true, 3, "daily", "Daily bonus", "{}");
        counter.setInt(null, 0); // the process restarts; the stored ids remain
        Helper.scheduleLocalNotification("Second", "b", 60, true, 3, "daily", "Daily bonus", "{}");
        // Both schedules started from a counter of 0, yet two alarms exist, so the second did not
        // replace the first.
        assertEquals(2, shadowOf(am).getScheduledAlarms().size());
        Helper.clearAllNotifications();
        counter.setInt(null, 0);
        // After a clear and another reset, a new alarm is still removed by the next clear.
        Helper.scheduleLocalNotification("Third", "c", 60, true, 3, "daily", "Daily bonus", "{}");
        Helper.clearAllNotifications();
        assertNull(shadowOf(am).getNextScheduledAlarm());
    }

    @Test
    public void j7_deviceAndAppInfo() throws Exception {
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimCountryIso("de");
        // The SIM country is returned in upper case.
        assertEquals("DE", Helper.getUserCountry());
        shadowOf(tm).setSimCountryIso("");
        shadowOf(tm).setPhoneType(TelephonyManager.PHONE_TYPE_CDMA);
        // With no SIM country on a CDMA phone, the result falls back to getCountryCode in upper
        // case.
        assertEquals(Helper.getCountryCode().toUpperCase(), Helper.getUserCountry());
        assertEquals(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).firstInstallTime, Helper.getInstallationDate());
        // DPToPX scales by the system display density, for example 10 dp at density 2 gives 20 px.
        assertEquals(10 * Resources.getSystem().getDisplayMetrics().density, Helper.DPToPX(10), 0.001f);
        assertEquals("{\"from\":\"push\"}", Helper.getAppStartupParams());
        assertEquals("google", ralnevo.getStoreMetadata());
        Helper.setAdvertiserId("");
        // The id is fetched in the background, so the test polls every 10 ms for up to 5 seconds
        // until it is no longer empty.
        Helper.fetchAdvertisingId();
        long until = System.currentTimeMillis() + 5000;
        while (Helper.getAdvertiserId().isEmpty() && System.currentTimeMillis() < until) {
            Thread.sleep(10);
        }
        // 36 characters is the length of a UUID written with hyphens.
        assertEquals(36, Helper.getAdvertiserId().length());
    }

    @Test
    public void j8_storageAndPreferences() throws Exception {
        File saves = new File(activity.getFilesDir(), "saves/slot1");
        saves.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(saves, "a.bin"))) { out.write(new byte[100]); }
        File cached = new File(activity.getCacheDir(), "saves");
        cached.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cached, "b.bin"))) { out.write(new byte[20]); }
        // The files copy holds 100 bytes and the cache copy 20: mode 1 counts only the files copy
        // (100), mode 3 adds the cache copy (120), and mode 0 counts nothing for the relative
        // name.
        assertEquals(100.0, Helper.getDirectorySize("saves", 1), 0);
        assertEquals(120.0, Helper.getDirectorySize("saves", 3), 0);
        assertEquals(0.0, Helper.getDirectorySize("saves", 0), 0);
        // An absolute path with mode 0 is measured as given, which is 100 bytes.
        assertEquals(100.0, Helper.getDirectorySize(saves.getParent(), 0), 0);
        assertEquals(activity.getExternalFilesDir(null).getAbsolutePath(), Helper.getExternalFilesDirPath());
        activity.getSharedPreferences("settings", 0).edit().putBoolean("music", true).putInt("level", 7)
                .putFloat("volume", 0.5f).putString("name", "ann").commit();
        assertTrue(Helper.getBooleanPropertyFromPreferences("settings", "music", false));
        assertEquals(7, Helper.getIntPropertyFromPreferences("settings", "level", 0));
        assertEquals(0.5f, Helper.getFloatPropertyFromPreferences("settings", "volume", 0f), 0f);
        assertEquals("ann", Helper.getStringPropertyFromPreferences("settings", "name", ""));
        // A missing key yields the default that was passed in.
        assertEquals("none", Helper.getStringPropertyFromPreferences("settings", "missing", "none"));
    }

    @Test
    public void j9_systemActions() {
        Helper.copyToClipboard("code-123");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("code-123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Helper.shareDialog("Beat my score", "Bubbles");
        // Sharing starts a chooser that wraps the send intent carrying the text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Beat my score", send.getStringExtra(Intent.EXTRA_TEXT));

        // The orientation is set to sensor first so the test can check that unlocking restores it
        // after the portrait lock.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        Helper.lockOrientation();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        Helper.unlockOrientation();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.getRequestedOrientation());

        Helper.setWakeTimer(5000);
        long now = SystemClock.uptimeMillis();
        // After setWakeTimer, a touch on the GL view leaves a wake lock held.
        activity.getGLSurfaceView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

        assertTrue(Helper.openStoreReviewController());
    }

    @Test
    public void j10_backupRestore() {
        AppBackupAgent agent = Robolectric.buildBackupAgent(AppBackupAgent.class).create().get();
        // No restore has happened yet, so the flag is false.
        assertFalse(Helper.isAndroidDataRestored(false));
        agent.onRestoreFinished();
        // After onRestoreFinished the call with true reports true, and the call with false right
        // after it returns false.
        assertTrue(Helper.isAndroidDataRestored(true));
        assertFalse(Helper.isAndroidDataRestored(false));
    }

    @Test
    public void j11_jsCrashAndJniStrings() {
        try {
            // The JS crash is rethrown as a RuntimeException whose message is msg; its top frame
            // is built from js_class, msg, filename and lineno, and each trace entry follows as
            // another frame.
            Helper.sendCrashlyticsJSCrash("{\"msg\":\"boom\",\"filename\":\"main.js\",\"lineno\":42,"
                    + "\"trace\":[{\"method\":\"shoot\",\"filename\":\"game.js\"}]}");
            fail();
        } catch (RuntimeException e) {
            assertEquals("boom", e.getMessage());
            assertEquals(new StackTraceElement("js_class", "boom", "main.js", 42), e.getStackTrace()[0]);
            assertEquals("shoot", e.getStackTrace()[1].getMethodName());
        }
        try {
            // Without the file and line fields the parse fails, and the JSONException becomes the
            // cause of the thrown exception.
            Helper.sendCrashlyticsJSCrash("{\"msg\":\"no file\"}");
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof org.json.JSONException);
        }
        // UTF-8 bytes with a non-ASCII letter come back as the same string.
        assertEquals("héllo", Helper.convertCStringToJniSafeString("héllo".getBytes(StandardCharsets.UTF_8)));
    }
}
