/*
 * Drives the game_services, iap and firebase_messaging plugins through ralnevo.callCommand and
 * reads their results two ways: from the string the call returns, and from the events the bridge
 * raises to the engine. Those events appear as "nativeRaiseRalneVoEvent(category, name, params)"
 * lines under the "engine" log tag. event() returns the params of the latest matching line, so a
 * later event of the same name replaces an earlier one for the checks. Each test clears the static
 * plugin list and the log and builds a fresh AppActivity, whose startup registers the plugins
 * again. Play Games snapshots and StandInStore hold the saved data and products the plugins use.
 */
package org.galdetia.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.billingclient.api.StandInStore;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralnevo.lib.core.ralnevo;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The galdetia plugins (J12 game_services, J13 iap, J14 firebase_messaging) through ralnevo.callCommand. */
@RunWith(RobolectricTestRunner.class)
public class GaldetiaPluginsTest {
    /**
     * Commands refer to leaderboards and achievements by the names "main" and "first", which the
     * config maps to the ids lb_main and ach_first.
     */
    private static final String GAMES_CONFIG = "{\"config\":{\"leaderboards\":{\"main\":{\"id\":\"lb_main\"}},"
            + "\"achievements\":{\"first\":{\"id\":\"ach_first\"}}}}";
    /**
     * The item name "gems" maps to the product id sku.gems, sold as a consumable.
     */
    private static final String IAP_CONFIG = "{\"config\":{\"items\":{\"gems\":{\"id\":\"sku.gems\",\"type\":\"consumable\"}}}}";

    private Activity activity;

    @Before
    public void start() {
        ralnevo.plugins.clear();
        // Clearing the log means event() sees only what this test caused.
        ShadowLog.clear();
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** The params of the last event category/name that reached the engine, or null. */
    private static String event(String category, String name) {
        // For example, "nativeRaiseRalneVoEvent(iap, onDelay, {"name":"gems"})" gives
        // {"name":"gems"} once the prefix and the trailing ")" are cut off.
        String prefix = "nativeRaiseRalneVoEvent(" + category + ", " + name + ", ";
        String found = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("engine")) {
            if (item.msg.startsWith(prefix)) {
                found = item.msg.substring(prefix.length(), item.msg.length() - 1);
            }
        }
        return found;
    }

    private static String games(String command, String args) {
        return ralnevo.callCommand("game_services", command, args);
    }

    private static String iap(String command, String args) {
        String out = ralnevo.callCommand("iap", command, args);
        // Idling the main looper lets anything the iap plugin posted there run before the caller
        // reads the events.
        shadowOf(Looper.getMainLooper()).idle();
        return out;
    }

    @Test
    public void j12_gameServices() throws Exception {
        games("init", GAMES_CONFIG);
        // init signs in on its own and reports it through onSignInCompleted.
        assertEquals("{\"sign_in\":true}", event("game_services", "onSignInCompleted"));
        assertEquals("{\"status\":true}", games("isConnected", "{}"));
        assertEquals("Local player", new JSONObject(games("getPlayerAccountField", "{}")).getString("display_name"));

        games("unlockAchievement", "{\"ach_name\":\"first\"}");
        games("incrementAchievement", "{\"ach_name\":\"first\",\"increment\":2}");
        games("setAchievementSteps", "{\"ach_name\":\"first\",\"steps\":5}");
        games("revealAchievement", "{\"ach_name\":\"first\"}");
        // The first unlock of an achievement is reported with first_time true.
        assertEquals("{\"first_time\":true}", event("game_services", "onAchievementsUnlocked"));
        assertEquals("{\"name\":\"first\"}", event("game_services", "onIncrementedAchievementStep"));
        assertEquals("{\"name\":\"first\"}", event("game_services", "onSetAchievementSteps"));
        assertEquals("{\"name\":\"first\"}", event("game_services", "onReveal"));
        games("showAchievements", "{}");
        // Showing achievements starts an activity for a result.
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());

        games("getMyScore", "{\"board_name\":\"main\",\"span\":2,\"collection_type\":0}");
        // Before any submission the score event has no "score" field.
        assertFalse(new JSONObject(event("game_services", "onMyScore")).has("score"));
        games("submitScore", "{\"board_name\":\"main\",\"score\":120}");
        // The first submitted score is also the best score of all time.
        assertTrue(new JSONObject(event("game_services", "onScoreSubmitted")).getBoolean("is_max_score_all_time"));
        games("getMyScore", "{\"board_name\":\"main\",\"span\":2,\"collection_type\":0}");
        assertEquals(120, new JSONObject(event("game_services", "onMyScore")).getLong("score"));
        games("showLeaderboard", "{\"board_name\":\"main\"}");
        // The leaderboard screen receives the id that the config maps to the name "main".
        assertEquals("lb_main", shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra("leaderboard_id"));

        // The saved data is a JSON string carried inside the JSON arguments, so its quotes are
        // escaped twice.
        games("save", "{\"data\":\"{\\\"greatest_lvl\\\":4}\",\"overwrite\":false}");
        // The event name is spelled as the plugin raises it.
        assertEquals("{}", event("game_services", "onSaveDataSucces"));
        games("load", "{\"debug_ui\":false}");
        assertEquals("{\"greatest_lvl\":4}", new JSONObject(event("game_services", "onLoadDataCompleted")).getString("data"));
    }

    @Test
    public void j12_failuresReachTheirErrorEvents() throws Exception {
        games("save", "{\"data\":\"{}\",\"overwrite\":false}");
        // A save before init fails with the authentication event and not the write event.
        assertEquals("{}", event("game_services", "onSaveDataFailureWithAuthIssue"));
        games("init", GAMES_CONFIG);
        // "missing" is in no config, so the client gets a null id and fails.
        games("unlockAchievement", "{\"ach_name\":\"missing\"}");
        games("incrementAchievement", "{\"ach_name\":\"missing\",\"increment\":1}");
        games("setAchievementSteps", "{\"ach_name\":\"missing\",\"steps\":1}");
        games("revealAchievement", "{\"ach_name\":\"missing\"}");
        games("getMyScore", "{\"board_name\":\"missing\",\"span\":0,\"collection_type\":0}");
        games("submitScore", "{\"board_name\":\"missing\",\"score\":7}");
        // Every one of these failures raises its own error event carrying an error_description.
        for (String key : new String[] {"onAchievementUnlockError", "onIncrementedAchievementError",
                "onSetAchievementStepsError", "onRevealError", "onMyScoreError"}) {
            assertNotNull(key, event("game_services", key));
            assertTrue(key, new JSONObject(event("game_services", key)).has("error_description"));
        }
        JSONObject scoreError = new JSONObject(event("game_services", "onScoreSubmittedError"));
        // The score error echoes back the board name and score that were submitted.
        assertEquals("missing", scoreError.optString("name"));
        assertEquals(7, scoreError.optInt("score"));
    }

    @Test
    public void j12_saveKeepsHigherGreatestLevel() throws Exception {
        games("init", GAMES_CONFIG);
        // Data that is no object with greatest_lvl is refused, and the file it opened is closed again.
        games("save", "{\"data\":\"[1,2]\",\"overwrite\":false}");
        assertEquals("{}", event("game_services", "onSaveDataFailureWithWriteIssue"));
        games("save", "{\"data\":\"{\\\"greatest_lvl\\\":7}\",\"overwrite\":false}");
        // Without overwrite, saving greatest_lvl 5 over 7 keeps 7, as the load that follows shows.
        games("save", "{\"data\":\"{\\\"greatest_lvl\\\":5}\",\"overwrite\":false}");
        games("load", "{\"debug_ui\":false}");
        assertEquals("{\"greatest_lvl\":7}", new JSONObject(event("game_services", "onLoadDataCompleted")).getString("data"));
        // With overwrite set, the lower level 5 replaces 7.
        games("save", "{\"data\":\"{\\\"greatest_lvl\\\":5}\",\"overwrite\":true}");
        games("load", "{\"debug_ui\":false}");
        assertEquals("{\"greatest_lvl\":5}", new JSONObject(event("game_services", "onLoadDataCompleted")).getString("data"));
    }

    @Test
    public void j12_loadPicksHighestProgress() throws Exception {
        games("init", GAMES_CONFIG);
        games("load", "{\"debug_ui\":false}");
        // With no saved data, load reports status false instead of data.
        assertEquals("{\"status\":false}", event("game_services", "onLoadDataCompleted"));
        // Saves from other devices: progress 3, 9 and 9 again; the first 9 wins.
        SnapshotsClient client = PlayGames.getSnapshotsClient(activity);
        String[][] saves = {{"a", "3"}, {"b", "9"}, {"c", "9"}};
        for (String[] save : saves) {
            // Opens each snapshot by name, creating it if missing, and writes the name as its
            // content, so the data from load shows which snapshot was picked.
            Snapshot snapshot = client.open(save[0], true, 4).getResult().getData();
            snapshot.getSnapshotContents().writeBytes(save[0].getBytes());
            client.commitAndClose(snapshot, new SnapshotMetadataChange.Builder().setProgressValue(Long.parseLong(save[1])).build());
        }
        games("load", "{\"debug_ui\":false}");
        // Progress values 3, 9 and 9: the highest wins, and of the two ties the first opened, "b",
        // is chosen.
        assertEquals("b", new JSONObject(event("game_services", "onLoadDataCompleted")).getString("data"));
    }

    @Test
    public void j13_iap() throws Exception {
        // The store serves the product sku.gems that the config's "gems" item refers to.
        StandInStore store = StandInStore.of(activity);
        store.addProduct("{\"productId\":\"sku.gems\",\"type\":\"inapp\",\"title\":\"Gems\",\"price\":\"$0.99\","
                + "\"price_amount_micros\":990000,\"price_currency_code\":\"USD\",\"description\":\"100 gems\"}");
        // init restores purchases, which finds none, then requests the configured products.
        iap("init", IAP_CONFIG);
        assertEquals("{\"data\":[]}", event("iap", "onRestored"));
        // Products are keyed by the config name "gems" and not by the product id.
        assertEquals("Gems", new JSONObject(event("iap", "onProductRequestSuccess")).getJSONObject("gems").getString("title"));
        assertEquals("USD", new JSONObject(iap("getProduct", "{\"key\":\"gems\"}")).getString("currency"));

        // Marked as paid, the next purchase completes and raises onSuccess.
        store.setPaid(true);
        iap("purchase", "{\"name\":\"gems\"}");
        assertEquals("gems", new JSONObject(event("iap", "onSuccess")).getString("name"));
        // Clearing the log before refresh and restore shows that both events come again from these
        // calls and not from init.
        ShadowLog.clear();
        iap("refreshProducts", IAP_CONFIG);
        iap("restoreProducts", "{}");
        assertNotNull(event("iap", "onProductRequestSuccess"));
        assertEquals("{\"data\":[]}", event("iap", "onRestored"));
    }

    @Test
    public void j13_purchaseComesBackUnpaid() throws Exception {
        // No setPaid call, so the purchase comes back unpaid.
        StandInStore.of(activity).addProduct("{\"productId\":\"sku.gems\",\"type\":\"inapp\",\"title\":\"Gems\"}");
        iap("init", IAP_CONFIG);
        iap("purchase", "{\"name\":\"gems\"}");
        // An unpaid purchase raises onDelay in place of onSuccess.
        assertNull(event("iap", "onSuccess"));
        assertEquals("gems", new JSONObject(event("iap", "onDelay")).getString("name"));
        // Still owned and unpaid: restore reports it with its pending state.
        iap("restoreProducts", "{}");
        JSONObject restored = new JSONObject(event("iap", "onRestored")).getJSONArray("data").getJSONObject(0);
        assertEquals(4, restored.getJSONObject("transaction").getInt("purchase_state"));
    }

    @Test
    public void j14_firebaseMessaging() {
        ralnevo.callCommand("firebase_messaging", "subscribeToTopic", "{\"topic\":\"news\"}");
        // The command name is spelled as the plugin registers it.
        ralnevo.callCommand("firebase_messaging", "usubscribeFromTopic", "{\"topic\":\"news\"}");
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseMessaging")) {
            log.append(item.msg).append('\n');
        }
        // Each log line shows the topic set after the change, so an unsubscribe leaves it empty.
        assertEquals("subscribed to news, topics [news]\nunsubscribed from news, topics []\n", log.toString());
    }
}
