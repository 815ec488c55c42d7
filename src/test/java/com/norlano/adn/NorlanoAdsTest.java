/*
 * Robolectric tests for the ad SDK: banner loading, refresh and teardown, listener dispatch,
 * interstitial and rewarded load and show with their failure checks, the hybrid RSA and AES
 * payload layout, server URL configuration, and the ad option and format types. A fresh
 * LocalAdServer, set up through configureSdk, serves each test and records its ad requests and
 * reported events. The SDK's listener callbacks land in events as short strings. Because callbacks
 * are posted to the main looper, tests reach them through await, which idles the looper until a
 * condition holds, and through idleFor, which advances the looper's clock to fire timed refreshes.
 */
package com.norlano.adn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;

import com.norlano.adn.ads.AdConfig;
import com.norlano.adn.ads.ODCAd;
import com.norlano.adn.ads.ODCAdError;
import com.norlano.adn.ads.ODCAdFormat;
import com.norlano.adn.ads.ODCAdSize;
import com.norlano.adn.ads.ODCPrivacyConfiguration;
import com.norlano.adn.ads.banner.BannerAdListener;
import com.norlano.adn.ads.interstitial.InterstitialAd;
import com.norlano.adn.ads.interstitial.InterstitialAdListener;
import com.norlano.adn.ads.rewarded.RewardedAd;
import com.norlano.adn.ads.rewarded.RewardedAdListener;
import com.norlano.adn.bannerview.BannerAdView;
import com.norlano.adn.bannerview.BannerListenerDispatcher;
import com.norlano.adn.config.ServerUrls;
import com.norlano.adn.crypto.HybridEncryptor;
import com.norlano.adn.crypto.PublicKeys;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.InvalidKeySpecException;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import servers.LocalAdServer;

@RunWith(RobolectricTestRunner.class)
public class NorlanoAdsTest {
    private LocalAdServer server;
    /**
     * A CopyOnWriteArrayList lets await and the assertions read the list while callbacks on other
     * threads append, without ConcurrentModificationException.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    /** Records every event of every ad kind as "event[:detail]". */
    private class Recorder implements BannerAdListener, InterstitialAdListener, RewardedAdListener {
        /**
         * getFormat().label gives the BANNER, INTERSTITIAL and REWARDED tags the assertions
         * compare.
         */
        @Override public void onAdLoaded(ODCAd ad) { events.add("loaded:" + ad.getFormat().label); }
        @Override public void onAdFailed(ODCAdError error) { events.add("failed:" + error.getErrorMsg()); }
        @Override public void onAdImpression(ODCAd ad) { events.add("impression"); }
        @Override public void onAdClicked(ODCAd ad) { events.add("clicked"); }
        @Override public void onUserRewarded(ODCAd ad) { events.add("rewarded"); }
        @Override public void onAdDismissed(ODCAd ad) { events.add("dismissed"); }
    }

    @Before
    public void startServer() throws Exception {
        server = new LocalAdServer().configureSdk();
    }

    @After
    public void stopServer() {
        server.close();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // The limit is 5 seconds of real time. Each pass runs posted callbacks with idle, then
        // sleeps 5 ms so server and network threads can progress.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                // fail throws AssertionError, which ends the loop.
                fail("timed out");
            }
            Thread.sleep(5);
        }
    }

    private static void idleFor(int seconds) {
        // This advances the paused looper's clock and runs tasks that come due, such as refresh
        // timers, without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** A banner in an activity's window, as an app places its BannerAdView subclass, loaded once. */
    private BannerAdView loadedBanner() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BannerAdView banner = new BannerAdView(activity, "banner-unit") { };
        // The banner is attached to the activity's window before loadAd is called.
        activity.setContentView(banner);
        banner.setListener(new Recorder());
        banner.loadAd(new AdConfig.Builder().build());
        await(() -> events.contains("impression"));
        return banner;
    }

    @Test
    public void j24_bannerLoadRefreshDestroy() throws Exception {
        BannerAdView banner = loadedBanner();
        assertEquals(Arrays.asList("loaded:BANNER", "impression"), events);
        // The first ad request names the format and a width of 320.
        assertEquals("BANNER", server.requests.get(0).getString("format"));
        assertEquals(320, server.requests.get(0).getInt("width"));
        // The ad renders as a WebView child of the banner.
        assertTrue(banner.getChildAt(0) instanceof WebView);
        // The click adds a third event after loaded and impression.
        banner.performClick();
        await(() -> events.contains("clicked"));

        // Thirty seconds on, the refresh fires and delivers a second loaded and impression at
        // indices 3 and 4.
        idleFor(30);
        await(() -> events.size() == 5);
        assertEquals(Arrays.asList("loaded:BANNER", "impression"), events.subList(3, 5));
        assertEquals(2, server.requests.size());

        banner.destroy();
        assertEquals(0, banner.getChildCount());
        // Even a minute later, with 100 ms of real time for any stray request to arrive, no third
        // request appears: destroy stopped the refresh timer.
        idleFor(60);
        Thread.sleep(100);
        assertEquals(2, server.requests.size());
    }

    @Test
    public void bannerFailedRefreshRetriesAfterTheInterval() throws Exception {
        loadedBanner();
        // From now on, refresh requests get no fill.
        server.fill = false;
        idleFor(30);
        await(() -> events.contains("failed:1000 no fill"));
        assertEquals(2, server.requests.size());
        // Twenty-nine seconds after the failure there is no retry yet; the sleep gives any request
        // time to arrive.
        idleFor(29);
        Thread.sleep(100);
        assertEquals(2, server.requests.size());
        // At the thirtieth second the retry goes out.
        idleFor(1);
        await(() -> server.requests.size() == 3);
    }

    @Test
    public void bannerDispatchOrderOneShotAndClear() {
        BannerListenerDispatcher dispatcher = new BannerListenerDispatcher();
        dispatcher.setPrimaryListener(ad -> events.add("primary"));
        dispatcher.setOneShotListener(ad -> events.add("oneShot"));
        dispatcher.setSecondaryListener(ad -> events.add("secondary"));
        ODCAd ad = new ODCAd.NoAd(ODCAdFormat.BANNER, "unit");
        // Delivery is posted to the main looper, so nothing runs until the looper idles.
        dispatcher.onAdLoaded(ad);
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        dispatcher.onAdLoaded(ad);
        shadowOf(Looper.getMainLooper()).idle();
        // The order is primary, one-shot, secondary, and the one-shot listener is dropped after
        // its first call.
        assertEquals(Arrays.asList("primary", "oneShot", "secondary", "primary", "secondary"), events);

        dispatcher.onAdLoaded(ad);
        // Calling clear before the looper runs drops the pending delivery, so the third dispatch
        // reaches no listener.
        dispatcher.clear();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, events.size());
    }

    @Test
    public void j25_interstitialAndRewardedLoadShow() throws Exception {
        // The mediation layer's privacy step, as AppLovinUtils makes it.
        ODCPrivacyConfiguration.class.getMethod("setUserConsent", boolean.class).invoke(ODCPrivacyConfiguration.class, true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialAd interstitial = new InterstitialAd(activity, "inter-unit");
        interstitial.loadAd(new AdConfig.Builder().build(), new Recorder());
        await(() -> events.contains("loaded:INTERSTITIAL"));
        // The consent given above travels in the ad request.
        assertTrue(server.requests.get(0).getBoolean("consent"));
        assertTrue(interstitial.isValid());
        interstitial.showAd(activity);
        await(() -> events.contains("dismissed"));
        // Showing and dismissing ends the ad's validity.
        assertFalse(interstitial.isValid());

        events.clear();
        RewardedAd rewarded = new RewardedAd(activity, "reward-unit");
        rewarded.loadAd(new AdConfig.Builder().build(), new Recorder());
        await(() -> events.contains("loaded:REWARDED"));
        assertTrue(rewarded.isValid());
        rewarded.showAd();
        await(() -> events.contains("dismissed"));
        // The rewarded flow reports load, impression, reward and dismissal in that order.
        assertEquals(Arrays.asList("loaded:REWARDED", "impression", "rewarded", "dismissed"), events);
        assertFalse(rewarded.isValid());
    }

    @Test
    public void rewardedShowChecksNoAdExpiredShownAndNoFill() throws Exception {
        RewardedAd rewarded = new RewardedAd(RuntimeEnvironment.getApplication(), "reward-checks");
        // A null AdConfig is accepted.
        rewarded.loadAd(null, new Recorder());
        // Server events from before this point are dropped, so the show reports counted below
        // start at index 0.
        server.events.clear();
        server.fill = false;
        await(() -> events.contains("failed:1000 no fill"));
        rewarded.showAd();
        // Index 0 is the no-fill failure. Showing with no ad fails at once, before any idling,
        // with its own error.
        assertEquals("failed:5000 no ad loaded", events.get(1));

        server.fill = true;
        // Ads expire immediately from now on, so the next loaded ad is already invalid.
        server.expireSecs = 0;
        rewarded.loadAd(null, new Recorder());
        await(() -> events.contains("loaded:REWARDED"));
        assertFalse(rewarded.isValid());
        rewarded.showAd();
        // The expired show still counts as shown, so the second show reports already shown rather
        // than expired.
        rewarded.showAd();
        assertEquals(Arrays.asList("failed:5002 ad expired", "failed:5001 ad already shown"), events.subList(3, 5));
        // Three shows produce two reports each.
        await(() -> server.events.size() == 6);
        // Each show reports 6000100, then the failure 6000101 with its reason: 0 none, 2 expired, 1 shown.
        int[] reasons = {0, 2, 1};
        // The failure reports sit at odd indices 1, 3 and 5.
        for (int i = 0; i < 3; i++) {
            assertEquals(6000101, server.events.get(2 * i + 1).getInt("event"));
            assertEquals(reasons[i], server.events.get(2 * i + 1).getInt("value"));
        }
        // A 50 ms wait catches any late callback, and the count must stay at 5.
        Thread.sleep(50);
        assertEquals(5, events.size());
    }

    @Test
    public void j26_hybridEncryptionLayout() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        String text = "{\"placement_id\":\"unit\"}";
        // The public key is passed as NO_WRAP Base64 of its encoded form. The result is three
        // parts separated by |.
        String[] parts = HybridEncryptor.encryptString(text,
                PublicKeys.parsePublicKey(Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP))).split("\\|");
        assertEquals(3, parts.length);

        Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
        rsa.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        // Parts 0 and 1 are RSA-OAEP-wrapped keys, the AES key and then the HMAC key, each decoded
        // as URL-safe Base64.
        byte[] encKey = rsa.doFinal(Base64.decode(parts[0], Base64.URL_SAFE));
        byte[] macKey = rsa.doFinal(Base64.decode(parts[1], Base64.URL_SAFE));
        byte[] combined = Base64.decode(parts[2], Base64.URL_SAFE);
        // Part 2 packs the tag, the IV and the ciphertext. Bytes 0 to 31 are the HMAC-SHA256 tag,
        // 32 to 47 the 16-byte AES IV, and from 48 on the CBC ciphertext.
        byte[] iv = Arrays.copyOfRange(combined, 32, 48);
        byte[] cipherText = Arrays.copyOfRange(combined, 48, combined.length);

        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(macKey, "HmacSHA256"));
        // The tag covers the IV followed by the ciphertext.
        mac.update(iv);
        assertTrue(Arrays.equals(Arrays.copyOfRange(combined, 0, 32), mac.doFinal(cipherText)));
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(encKey, "AES"), new IvParameterSpec(iv));
        assertEquals(text, new String(aes.doFinal(cipherText), StandardCharsets.UTF_8));

        // The embedded key strings are empty: no key can be read from them.
        try {
            PublicKeys.getPrimaryKey();
            fail();
        } catch (InvalidKeySpecException expected) {
        }
    }

    @Test
    public void j27_serverUrlsConfigure() throws Exception {
        // skmde sets the host for the base and config URLs, and skrde the host for every report
        // URL.
        ServerUrls.configure(new JSONObject().put("skmde", "http://mi.test").put("skrde", "http://rep.test"));
        assertEquals("http://mi.test", ServerUrls.getBaseUrl());
        assertEquals("http://mi.test/v1/config", ServerUrls.getConfigUrl());
        assertEquals("http://rep.test/v1/report", ServerUrls.getReportUrl());
        assertEquals("http://rep.test/v1/app_installed_report", ServerUrls.getInstalledReportUrl());
        assertEquals("http://rep.test/v1/ad_feedback_report", ServerUrls.getFeedbackReportUrl());
        assertEquals("http://rep.test/v1/sdk_event_report", ServerUrls.getSdkEventReportUrl());
        assertEquals("http://rep.test/v1/sdk_launch_init_report", ServerUrls.getLaunchInitReportUrl());
        assertEquals("http://rep.test/v1/profile/crash/upload", ServerUrls.getCrashUploadUrl());

        // Missing or empty hosts fall back to the defaults, each host on its own.
        ServerUrls.configure(new JSONObject().put("skrde", ""));
        // configure rebuilds both hosts from its argument, so the mi.test host set above does not
        // carry over.
        assertEquals(ServerUrls.getDefaultConfigUrl(), ServerUrls.getConfigUrl());
        assertTrue(ServerUrls.getReportUrl().endsWith("/v1/report"));
        assertFalse(ServerUrls.getReportUrl().startsWith("http://rep.test"));
    }

    @Test
    public void j28_adOptionsAndResults() {
        AdConfig config = new AdConfig.Builder().payload("bid-token").count(2).build();
        // payload is stored as token.
        assertEquals("bid-token", config.token);
        assertEquals(2, config.count);
        assertSame(AdConfig.SoundState.DEFAULT, config.mute);

        assertSame(ODCAdFormat.MREC, ODCAdFormat.formatFromString("MREC"));
        // Lookup is case-sensitive, so lowercase banner maps to UNKNOWN.
        assertSame(ODCAdFormat.UNKNOWN, ODCAdFormat.formatFromString("banner"));
        assertSame(ODCAdFormat.REWARDED, ODCAdFormat.fromInt(1));
        // Unmatched ints map to UNKNOWN as well.
        assertSame(ODCAdFormat.UNKNOWN, ODCAdFormat.fromInt(5));
        assertEquals(new ODCAdSize(300, 250), ODCAdFormat.MREC.getSize());
        assertSame(ODCAdSize.UNSPECIFIED, ODCAdFormat.REWARDED.getSize());
        assertSame(ODCAdSize.BANNER, ODCAdFormat.BANNER.getSize());
        // getSize reads the current configuration at call time, so the sw600dp qualifier switches
        // BANNER to the tablet size.
        RuntimeEnvironment.setQualifiers("sw600dp");
        assertSame(ODCAdSize.BANNER_TABLET, ODCAdFormat.BANNER.getSize());

        ODCAdError error = new ODCAdError(ODCAdError.ERROR_CODE_NO_FILL, "no fill");
        // toString shows ERROR_CODE_NO_FILL as its numeric value, 1.
        assertEquals("ODCAdError{errorCode=1, errorMsg='no fill'}", error.toString());
    }
}
