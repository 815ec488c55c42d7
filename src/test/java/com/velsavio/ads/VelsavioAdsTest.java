/*
 * Drives the game's ad integration end to end under Robolectric: a real activity, the facilitator,
 * the mediation wrapper and the click trackers, with bids set per ad unit through MaxDemand. Calls
 * to native code are observed as log lines under the "engine" tag, so assertions match the exact
 * printed text of each call. Each test starts from cleared plugin and bid state and a freshly
 * set-up activity, and afterwards every format waits for its load to end and is then released.
 * Loads finish on background threads and report back through the main looper, so await idles that
 * looper in a loop. Loops that only sleep keep the network's answer pending, which is what lets a
 * test observe a load still in progress.
 */
package com.velsavio.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxDemand;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdActivity;
import com.ironsource.sdk.controller.OpenUrlActivity;
import com.mopub.common.MoPubBrowser;
import com.velsavio.ads.clickreporting.GestureSignalTracker;
import com.velsavio.ads.clickreporting.UrlOpenSignalTracker;
import com.velsavio.ads.mads.MAdsAdsManagementWrapper;
import com.velsavio.ads.mads.MAdsSDKWrapper;
import com.velsavio.framework.AbstractActivityListener;
import com.velsavio.framework.ThreadingContext;
import com.velsavio.framework.Velsavio;
import com.velsavio.madsandroidsdk.base.AMediationAd;
import com.velsavio.madsandroidsdk.base.adunit.InterstitialsAdHandler;
import com.velsavio.madsandroidsdk.base.adunit.RewardedVideosAdHandler;
import com.velsavio.madsandroidsdk.parameters.AdShowParameters;
import com.velsavio.madsandroidsdk.utils.MediationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.cocos2dx.javascript.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralnevo.lib.core.ralnevo;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VelsavioAdsTest {
    /**
     * Format codes passed to the wrapper; the same number is the first argument of each native
     * callback, e.g. 4 in onAdLoaded(4, r1, ...).
     */
    private static final int BANNER = 1, INTERSTITIAL = 2, REWARDED = 4;

    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void start() {
        // Static state survives between tests in one process, so plugins and bids are cleared
        // first.
        ralnevo.plugins.clear();
        MaxDemand.clear();
        // The provider Android creates at process start (Robolectric creates it on first use).
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // Closing the client at once is enough; acquiring it only forces the provider to be
        // created before the activity starts.
        app.getContentResolver().acquireContentProviderClient("bubble.shooter.exxtreme.madscontentprovider").close();
        // setup runs create, start and resume, so the activity is resumed before any test runs and
        // is the one the facilitator returns.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void releaseAds() {
        // Each format waits until it is no longer loading and is only then released, so every test
        // ends with no load in flight.
        for (int format : new int[] {BANNER, INTERSTITIAL, REWARDED}) {
            await(() -> !MAdsAdsManagementWrapper.isLoading(format));
            MAdsAdsManagementWrapper.release(format);
        }
    }

    /** Runs the main looper until the condition holds (the SDK also works on background threads). */
    private static void await(BooleanSupplier condition) {
        // Ten-second deadline; the timeout message lists the native calls made so far, which shows
        // where the flow stopped.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs every task already posted to the main looper, so callbacks posted from
            // background threads are delivered between checks.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; engine calls: " + engineCalls());
            try {
                // Gives background threads time to post their results before the next pass.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static List<String> engineCalls() {
        List<String> calls = new ArrayList<>();
        // Each log message under this tag is one native call in its printed form.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("engine")) calls.add(item.msg);
        return calls;
    }

    private static boolean called(String call) {
        // Exact match, so argument order, spacing and empty values must agree.
        return engineCalls().contains(call);
    }

    private static void startMediation(String[] interstitials, String interstitialPostBid, String[] rewarded) {
        // Mediation value 1 is accepted, while 7 is reported as unsupported later in this class;
        // the banner unit is always "b1".
        MAdsSDKWrapper.startMediation(1, 0, "sdk-key", 0, interstitials, interstitialPostBid, rewarded, null,
                new String[] {"b1"}, false, null, null);
        // startMediation returns before initialization completes, so the test waits for it.
        await(MAdsSDKWrapper::isInitialized);
    }

    private static AMediationAd unit(String adUnitId) {
        // Interstitial units are searched first, then rewarded; the result is null for an unknown
        // id or before mediation has created the unit.
        AMediationAd ad = InterstitialsAdHandler.INSTANCE.getStandardAdUnits().get(adUnitId);
        return ad != null ? ad : RewardedVideosAdHandler.INSTANCE.getStandardAdUnits().get(adUnitId);
    }

    /** Waits off the main looper, so the network's answer to the load stays pending. */
    private static void awaitLoading(String adUnitId) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // The unit is looked up again on each pass because it may not exist yet when the loop
        // starts.
        while (!(unit(adUnitId) != null && unit(adUnitId).isLoading())) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    @Test
    public void j15_facilitatorRelaysLifecycleAndQueuesOnUiThread() throws Exception {
        assertSame(activity, Velsavio.getActivity());
        List<String> events = new ArrayList<>();
        AbstractActivityListener listener = new AbstractActivityListener() {
            @Override public void onPause() { events.add("pause"); }
            @Override public void onResume() { events.add("resume"); }
            @Override public void onStop() { events.add("stop"); }
        };
        assertTrue(Velsavio.addListener(listener));
        // Adding the same listener twice returns false, so it gets each event only once.
        assertFalse(Velsavio.addListener(listener));
        controller.pause().stop();
        // No resume is recorded because the listener was added after the activity had already
        // resumed.
        assertEquals(List.of("pause", "stop"), events);
        assertTrue(Velsavio.removeListener(listener));
        controller.start().resume();
        // After removal, start and resume add nothing, so the list stays at its two events.
        assertEquals(2, events.size());

        Thread[] ranOn = new Thread[1];
        // Queued from a worker thread, the task is posted to the main looper rather than run on
        // the worker.
        Thread worker = new Thread(() -> Velsavio.queueEvent(ThreadingContext.Main, () -> ranOn[0] = Thread.currentThread()));
        worker.start();
        worker.join();
        // Still empty after join: the main looper has not run yet.
        assertNull(ranOn[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), ranOn[0]);
    }

    @Test
    public void j16_startMediationAppliesPrivacyAndReportsToNative() {
        MAdsSDKWrapper.setGDPRDataProtection(true);
        MAdsSDKWrapper.setDoNotSellDataProtection(false);
        MAdsSDKWrapper.setUserId("player-1");
        startMediation(new String[] {"i1", "i2"}, "ipb", new String[] {"r1"});

        assertTrue(called("onMediationInitialized()"));
        // The last policy set wins: do-not-sell reaches MAX, consent is left as it was.
        assertEquals(Boolean.FALSE, AppLovinPrivacySettings.isDoNotSell());
        AppLovinSdk sdk = AppLovinSdk.getInstance(activity);
        // The post-bid unit id goes into the extra parameter under this key.
        assertEquals("ipb", sdk.getSettings().getExtraParameters().get("disable_b2b_ad_unit_ids"));
        assertEquals("player-1", sdk.getSettings().getUserIdentifier());
        // Standard, post-bid, rewarded and banner ids all join the initialization list.
        assertTrue(sdk.getInitializationConfiguration().getAdUnitIds().containsAll(List.of("i1", "i2", "ipb", "r1", "b1")));

        // An unsupported mediation value reports the failure to native code with a fixed message.
        MAdsSDKWrapper.startMediation(7, 0, "sdk-key", 0, new String[0], null, new String[0], null, new String[0],
                false, null, null);
        assertTrue(called("onMediationFailedToInitialize(Mediation not supported by MAds SDK.)"));
    }

    @Test
    public void j17_rewardedLoadShowAndNativeCallbacks() {
        assertSame(activity, MediationUtils.INSTANCE.getContext());
        startMediation(new String[] {"i1"}, null, new String[] {"r1"});
        // This bid is what getBestAdValue returns and what the impression reports as revenue.
        MaxDemand.setBid("r1", 0.5);

        assertFalse(MAdsAdsManagementWrapper.isReady(REWARDED));
        assertFalse(MAdsAdsManagementWrapper.showAd(3, "menu", null));
        // loadAd returns true and marks the format as loading before returning.
        assertTrue(MAdsAdsManagementWrapper.loadAd(REWARDED));
        assertTrue(MAdsAdsManagementWrapper.isLoading(REWARDED));
        await(() -> MAdsAdsManagementWrapper.isReady(REWARDED));
        // The load is reported under its request id; a new one is drawn for the loaded ad's show.
        String requestId = unit("r1").getCurrentLoadedAdInfo().getRequestId();
        String showId = unit("r1").getRequestId();
        assertTrue(called("onAdLoaded(4, r1, " + requestId + ", AppLovin, r1)"));
        assertEquals(0.5, MAdsAdsManagementWrapper.getBestAdValue(REWARDED), 0.0);

        assertTrue(MAdsAdsManagementWrapper.showAd(REWARDED, "shop", null));
        await(() -> called("onAdDismissed(4, r1, " + showId + ", AppLovin, r1, shop)"));
        List<String> calls = engineCalls();
        // The test waits for dismissal first, so shown, impression and reward are all logged;
        // impression and reward must follow shown.
        int shown = calls.indexOf("onAdShown(4, r1, " + showId + ", AppLovin, r1, shop)");
        assertTrue(shown >= 0);
        assertTrue(calls.indexOf("onAdImpressionRegistered(4, r1, " + showId + ", AppLovin, r1, USD, 0.5, shop)") > shown);
        assertTrue(calls.indexOf("onAdRewarded(4, r1, " + showId + ", AppLovin, r1, shop)") > shown);
        // The shown ad is used up: after dismissal the format is neither showing nor ready.
        assertFalse(MAdsAdsManagementWrapper.isShowing(REWARDED));
        assertFalse(MAdsAdsManagementWrapper.isReady(REWARDED));

        // Nothing left to show: the failure reaches native code.
        MAdsAdsManagementWrapper.showAd(REWARDED, "shop", null);
        // With no ad available the failure carries empty ids and an "unknown" network.
        await(() -> called("onAdShowFailed(4, , , unknown, , Ad Handler - No Ad Available to show, shop)"));
    }

    @Test
    public void j17_showRequestsLeaveTheLoadOrShowInProgress() throws Exception {
        startMediation(new String[] {"i1"}, null, new String[] {"r1"});
        AdShowParameters menu = new AdShowParameters.Builder().setEntryPointId("menu").build();
        MAdsAdsManagementWrapper.loadAd(REWARDED);
        awaitLoading("r1");
        // A show on the unit while its load is in progress fails, yet the load still completes, as
        // the next wait requires.
        unit("r1").showAd(menu);
        await(() -> MAdsAdsManagementWrapper.isReady(REWARDED));

        MAdsAdsManagementWrapper.showAd(REWARDED, "shop", null);
        // A second show while the first is in progress fails with the menu entry point, and the
        // shop show still completes.
        unit("r1").showAd(menu);
        await(() -> engineCalls().stream().anyMatch(c -> c.startsWith("onAdDismissed(4, r1,")));
        assertTrue(engineCalls().stream().anyMatch(c -> c.startsWith("onAdShown(4, r1,") && c.endsWith(", shop)")));
        assertTrue(engineCalls().stream().anyMatch(c -> c.startsWith("onAdShowFailed(4, ") && c.endsWith(", menu)")));
    }

    @Test
    public void j17_releaseDuringLoadFreesTheLoadSlot() throws Exception {
        startMediation(new String[] {"i1"}, null, new String[] {"r1"});
        MAdsAdsManagementWrapper.loadAd(INTERSTITIAL);
        awaitLoading("i1");
        // Releasing while loading frees the slot, so the next load can start and reach ready.
        MAdsAdsManagementWrapper.release(INTERSTITIAL);
        MAdsAdsManagementWrapper.loadAd(INTERSTITIAL);
        await(() -> MAdsAdsManagementWrapper.isReady(INTERSTITIAL));
    }

    @Test
    public void j17_bannerShowHideRemove() {
        startMediation(new String[] {"i1"}, null, new String[] {"r1"});
        MaxDemand.setBid("b1", 0.2);
        MAdsAdsManagementWrapper.loadAd(BANNER);
        await(() -> MAdsAdsManagementWrapper.isReady(BANNER));

        // Position 5 with a 320 by 50 size; the gravity check below expects it anchored bottom
        // centre.
        assertTrue(MAdsAdsManagementWrapper.showBanner("hud", 5, 320f, 50f));
        await(() -> MAdsAdsManagementWrapper.isShowing(BANNER) && engineCalls().stream().anyMatch(c -> c.startsWith("onAdImpressionRegistered(1, b1,")));
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner view is added as the last child of the content view.
        View banner = content.getChildAt(content.getChildCount() - 1);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertTrue(engineCalls().stream().anyMatch(c -> c.startsWith("onAdShown(1, b1,") && c.endsWith(", hud)")));

        assertTrue(MAdsAdsManagementWrapper.hideBanner());
        await(MAdsAdsManagementWrapper::isHidden);
        // Hiding only sets the view to GONE; it stays attached, and showing again makes the same
        // view visible.
        assertEquals(View.GONE, banner.getVisibility());
        MAdsAdsManagementWrapper.showBanner("hud", 5, 320f, 50f);
        await(() -> banner.getVisibility() == View.VISIBLE && MAdsAdsManagementWrapper.isShowing(BANNER));

        assertTrue(MAdsAdsManagementWrapper.removeBanner());
        // Removal detaches the view from its parent.
        await(() -> banner.getParent() == null);
    }

    @Test
    public void j18_clickAndUrlOpenSignalsReachNative() {
        // Constructing the trackers is enough for them to act; no reference to either is kept.
        new GestureSignalTracker();
        new UrlOpenSignalTracker();

        ActivityController<AdActivity> ad = Robolectric.buildActivity(AdActivity.class).setup();
        ViewGroup content = ad.get().findViewById(android.R.id.content);
        // The tracker adds an overlay as the last child of the ad activity's content view.
        View overlay = content.getChildAt(content.getChildCount() - 1);
        // The touch-down coordinates reach native code as whole numbers.
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 20f, 0));
        assertTrue(called("onClick(10, 20)"));
        ad.pause();
        // The overlay is removed when the ad activity pauses.
        assertNull(overlay.getParent());

        // Other activities get no overlay.
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(0, ((ViewGroup) other.findViewById(android.R.id.content)).getChildCount());

        Robolectric.buildActivity(OpenUrlActivity.class).setup();
        assertTrue(called("onUrlOpen()"));
        // Opening the URL activity reports onUrlOpen only; the browser activity is what reports
        // onInternalWebViewAppear.
        assertFalse(called("onInternalWebViewAppear()"));
        Robolectric.buildActivity(MoPubBrowser.class).setup();
        assertTrue(called("onInternalWebViewAppear()"));
    }

    @Test
    public void rule_oneLoadPerFormatAtATime() throws Exception {
        // Two interstitial units, so i2 has to wait while i1 is loading, whereas r1 is a different
        // format and may load alongside.
        startMediation(new String[] {"i1", "i2"}, null, new String[] {"r1"});
        MAdsAdsManagementWrapper.loadAd(INTERSTITIAL);
        MAdsAdsManagementWrapper.loadAd(REWARDED);
        // Without running the main looper the network's answer waits, so the first load stays open.
        long end = System.currentTimeMillis() + 10_000;
        while (!(unit("i1") != null && unit("i1").isLoading() && unit("r1") != null && unit("r1").isLoading())) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
        // Extra time in which a wrongly started second interstitial load would become visible.
        Thread.sleep(100);
        assertFalse(unit("i2").isLoading());
        assertFalse(unit("i2").isReadyInternal());

        // Idling lets i1's answer through, after which i2 is loaded.
        await(() -> unit("i2").isReadyInternal() && unit("r1").isReadyInternal());
        assertTrue(unit("i1").isReadyInternal());
    }

    @Test
    public void rule_bestRevenuePick() {
        startMediation(new String[] {"i1", "i2", "i3"}, null, new String[] {"r1"});
        MaxDemand.setBid("i1", 0.3);
        MaxDemand.setBid("i2", 0.9);
        MaxDemand.setBid("i3", 0.5);
        MAdsAdsManagementWrapper.loadAd(INTERSTITIAL);
        await(() -> !MAdsAdsManagementWrapper.isLoading(INTERSTITIAL));
        // 0.9 is the highest of the three bids, so the best value comes from i2.
        assertEquals(0.9, MAdsAdsManagementWrapper.getBestAdValue(INTERSTITIAL), 0.0);

        MAdsAdsManagementWrapper.showAd(INTERSTITIAL, "level", null);
        await(() -> engineCalls().stream().anyMatch(c -> c.startsWith("onAdDismissed(2, ")));
        assertTrue(engineCalls().stream().anyMatch(c -> c.startsWith("onAdShown(2, i2,")));
        // i2 is used up by the show, so the best remaining value is i3's 0.5.
        assertEquals(0.5, MAdsAdsManagementWrapper.getBestAdValue(INTERSTITIAL), 0.0);
    }

    @Test
    public void rule_postBidFloorRaisedOnRetries() {
        // Debug logging writes the floor lines read below under the MAdsSDK tag.
        MAdsSDKWrapper.setLoggingDebug(true);
        startMediation(new String[] {"i1"}, "ipb", new String[] {"r1"});
        MaxDemand.setBid("i1", 1.0);
        MaxDemand.setBid("ipb", 1.15);
        MAdsAdsManagementWrapper.loadAd(INTERSTITIAL);

        // The post-bid floor starts at the best standard revenue plus 20 %, then 10 %: 1.2 gets no
        // fill, 1.1 fills the 1.15 bid, which then beats the standard ad.
        await(() -> MAdsAdsManagementWrapper.getBestAdValue(INTERSTITIAL) == 1.15);
        List<String> floors = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MAdsSDK")) {
            int at = item.msg.indexOf("New Post-Bid Floor: ");
            // 20 is the length of the "New Post-Bid Floor: " prefix, so the substring is just the
            // value.
            if (at >= 0) floors.add(item.msg.substring(at + 20));
        }
        assertEquals(List.of("1.2", "1.1"), floors);
        // The first floor gets no fill, but that is not reported as a load failure.
        assertFalse(called("onAdLoadFailed(2, , No Fill)"));
        // Logging is static state, so it is turned off again for later tests.
        MAdsSDKWrapper.setLoggingDebug(false);
    }
}
