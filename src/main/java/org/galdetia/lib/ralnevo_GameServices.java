/*
 * Connects a host plugin interface to Google Play Games Services. callCommand turns named commands
 * with JSON arguments into sign-in, achievement, leaderboard and saved-game calls, and most
 * outcomes come back later as events raised through ralnevo.raiseRalneVoEvent under SDK_KEY. The
 * "init" command must run first: it fills the maps from host names to Play Games ids and starts
 * the authentication check, and only a successful outcome in handleSignInResult sets
 * mIsAuthenticated and creates the clients the other operations check for. Saves and loads go
 * through SnapshotCoordinator, which opens a file only after waiting for it to close, and a
 * conflict keeps the copy with the higher "greatest_lvl". The static send* helpers build the small
 * JSON payloads for success and error events.
 */
package org.galdetia.lib;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.PlayGamesSdk;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.ScoreSubmissionData;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataBuffer;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidParameterException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;
import org.ralnevo.lib.core.ralnevo;
import org.ralnevo.lib.core.ralnevo_plugin;

/**
 * One instance holds the sign-in flags, the cached player, the three Play Games clients and the
 * two config maps, and task callbacks on this instance read and write them.
 */
public class ralnevo_GameServices implements ralnevo_plugin {
    /**
     * Serves three roles: the plugin name returned by getName, the Log tag, and the source name on
     * every raised event.
     */
    private static final String SDK_KEY = "game_services";

    /**
     * Request code passed to startActivityForResult when the all-leaderboards screen is launched
     * from showAllLeaderboards.
     */
    private static final int REQUEST_ALL_LEADERBOARD = 578235;
    /**
     * Request code for the single-leaderboard screen launched from showLeaderboard.
     */
    private static final int REQUEST_LEADERBOARD = 578234;
    /**
     * Request code used by startAchievementsIntent.
     */
    private static final int REQUEST_ACHIEVEMENTS = 34423423;

    /**
     * Stays null until handleSignInResult succeeds, so every achievement command checks it before
     * use.
     */
    private AchievementsClient mAchievementsClient = null;
    /**
     * Null until sign-in succeeds; the leaderboard commands check it before use.
     */
    private LeaderboardsClient mLeaderboardsClient = null;
    /**
     * Null until sign-in succeeds; save and load check it together with mIsAuthenticated.
     */
    SnapshotsClient mSnapshotsClient = null;

    /**
     * Set to true only in handleSignInResult on success, and no code here sets it back to false.
     */
    private boolean mIsAuthenticated = false;
    /**
     * Starts true, becomes false when a sign-in check fails or reports not authenticated, and
     * returns to true after a successful one.
     */
    private boolean mIsAvailable = true;
    /**
     * The only request code onActivityResult acts on; a matching result starts an interactive
     * sign-in.
     */
    private static final int REQUEST_RESOLVE_ERROR = 12321;
    /**
     * Filled by setPlayerFromTask after sign-in; getIdentifier and getPlayerAccountField return
     * false while it is null.
     */
    private Player mPlayer = null;
    /**
     * The string values, not the constant names, are the event names the host receives, so a
     * change in any value changes what the host must listen for.
     */
    private static final String ON_SIGN_IN_COMPLETED_KEY = "onSignInCompleted";
    private static final String ON_REVEAL_KEY = "onReveal";
    private static final String ON_REVEAL_ERR_KEY = "onRevealError";
    private static final String ON_SET_ACHIEVEMENT_STEPS_KEY = "onSetAchievementSteps";
    private static final String ON_SET_ACHIEVEMENT_STEPS_ERR_KEY = "onSetAchievementStepsError";
    private static final String ON_SCORE_SUBMITTED_KEY = "onScoreSubmitted";
    private static final String ON_SCORE_SUBMITTED_ERR_KEY = "onScoreSubmittedError";
    private static final String ON_ACHIEVEMENTS_UNLOCKED_KEY = "onAchievementsUnlocked";
    private static final String ON_ACHIEVEMENTS_UNLOCKED_ERR_KEY = "onAchievementUnlockError";
    private static final String ON_LOAD_ACHIEVEMENTS_ERR_KEY = "onLoadAchievementsError";
    private static final String ON_INCREMENTED_ACHIEVEMENT_STEP_KEY = "onIncrementedAchievementStep";
    private static final String ON_INCREMENTED_ACHIEVEMENT_ERR_KEY = "onIncrementedAchievementError";
    private static final String ON_MY_SCORE_KEY = "onMyScore";
    private static final String ON_MY_SCORE_ERR_KEY = "onMyScoreError";
    private static final String ON_SAVE_DATA_SUCCESS_KEY = "onSaveDataSucces";
    private static final String ON_SAVE_DATA_FAILURE_WITH_AUTH_ISSUE_KEY = "onSaveDataFailureWithAuthIssue";
    private static final String ON_SAVE_DATA_FAILURE_WITH_WRITE_ISSUE_KEY = "onSaveDataFailureWithWriteIssue";
    private static final String ON_LOAD_DATA_COMPLETED_KEY = "onLoadDataCompleted";
    /**
     * Request code for the saved-games selection screen opened by loadSnapshot when debug_ui is
     * set.
     */
    private static final int RC_SAVED_GAMES = 9009;

    /**
     * Host-side key to Play Games id, filled from the "leaderboards" config; a lookup of an
     * unknown key yields null, and that null is passed to the client unchanged.
     */
    private final HashMap<String,String> mLeaderboards = new HashMap<>();
    /**
     * Host-side key to Play Games id, filled from the "achievements" config; unknown keys also
     * yield null.
     */
    private final HashMap<String,String> mAchievements = new HashMap<>();

    /**
     * Does nothing; setup needs the config, so it happens in the "init" command.
     */
    @Override
    public void init(Activity activity) {
    }

    /**
     * Returns false when a required argument is missing or has the wrong type, since getString,
     * getInt and getBoolean throw JSONException. For example, "incrementAchievement" without
     * "increment" returns false and no request is sent. Unknown commands, "logStatus" and
     * "getVersion" fall through to true. An InvalidParameterException from getMyScore is not
     * caught here and leaves this method.
     */
    @Override
    public boolean callCommand(String command, JSONObject args, JSONObject result) {
        try {
            if(command.equals("init")) {
                // False means the config was malformed and the Play Games SDK was not initialized.
                return initWithConfig(args.getJSONObject("config"));
            } else if(command.equals("isConnected")) {
                // Only reports the cached flag; no new authentication check is made.
                result.put("status", isConnected());
                return true;
            } else if(command.equals("isAvailable")) {
                result.put("status", isAvailable());
                return true;
            } else if(command.equals("logStatus")) {
                // nothing to do, only reports success
            } else if(command.equals("save")){                
                // Returns true as soon as the save starts. Null metadata makes the save target the
                // default file name, and the outcome arrives later as one of the save events.
                checkAndSaveSnapshot(args.getString("data"), null, args.getBoolean("overwrite"));
                return true;
            } else if(command.equals("load")) {
                // Returns true at once; the loaded data or a failure comes back as
                // onLoadDataCompleted.
                loadSnapshot(args.getBoolean("debug_ui"));
                return true;
            } else if(command.equals("getIdentifier")) {
                // Fills result synchronously from the cached player, or returns false before
                // sign-in and the player lookup complete.
                return getIdentifier(result);
            } else if(command.equals("getPlayerAccountField")) {
                // Same precondition as getIdentifier: signed in and player already loaded.
                return getPlayerAccountField(result);
            } else if(command.equals("loadAchievements")) {
                return loadAchievements();
            } else if(command.equals("showAchievements")) {
                return showAchievements();
            } else if(command.equals("unlockAchievement")) {
                // The argument is the host key; it is mapped to the Play Games id inside
                // unlockAchievement.
                return unlockAchievement(args.getString("ach_name"));
            } else if(command.equals("incrementAchievement")) {
                return incrementAchievement(args.getString("ach_name"), args.getInt("increment"));
            } else if(command.equals("setAchievementSteps")) {
                return setAchievementSteps(args.getString("ach_name"), args.getInt("steps"));
            } else if(command.equals("revealAchievement")) {
                return revealAchievement(args.getString("ach_name"));
            } else if(command.equals("submitScore")) {
                return submitScore(args.getString("board_name"), args.getInt("score"));
            } else if(command.equals("getMyScore")) {
                // span and collection_type must be LeaderboardVariant constants, or getMyScore
                // throws.
                return getMyScore(args.getString("board_name"), args.getInt("span"), args.getInt("collection_type"));
            } else if(command.equals("showLeaderboard")) {
                return showLeaderboard(args.getString("board_name"));
            } else if(command.equals("showAllLeaderboards")) {
                return showAllLeaderboards();
            } else if(command.equals("getVersion")) {
                // No return here, so this command reaches the final true below.
                result.put("version", getVersion());
            }
        } catch (JSONException e) {
            // Any missing or mistyped argument in any branch ends here, before a request is made.
            e.printStackTrace();
            return false;
        }

        return true;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back-button handling to the host.
        return false;
    }

    @Override
    public String getName() {
        return SDK_KEY;
    }

    @Override
    public void onConncectionStatusChanged(boolean connected) {
    }

    /**
     * Acts only when the player is already authenticated and the code is REQUEST_RESOLVE_ERROR, in
     * which case it starts an interactive sign-in. Both paths return false.
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!mIsAuthenticated) {
            return false;
        }

        switch (requestCode) {
            case REQUEST_RESOLVE_ERROR:
                // Interactive sign-in; its outcome is not handled in this method.
                PlayGames.getGamesSignInClient(ralnevo.getActivity()).signIn();
                break;
        }
        return false;
    }

    private String getVersion() {
        // Fixed string returned to the host for "getVersion".
        return "17.0.0";
    }

    /**
     * Expects {"leaderboards": {key: {"id": ...}}, "achievements": {key: {"id": ...}}}. For
     * example, {"main": {"id": "LB1"}} under "leaderboards" maps "main" to "LB1". Both sections
     * are required. A JSONException returns false, but entries read before the failure stay in the
     * maps. A second call adds new keys and overwrites existing ones.
     */
    private boolean initWithConfig(JSONObject config) {
        try {
            JSONObject leaderboardsConfig = config.getJSONObject("leaderboards");
            Iterator<String> lbKeysIt = leaderboardsConfig.keys();

            while(lbKeysIt.hasNext()) {
                String curLbKey = lbKeysIt.next();

                JSONObject curLb = leaderboardsConfig.getJSONObject(curLbKey);
                String curLbID = curLb.getString("id");

                // A duplicate key replaces the earlier id, so the last value read wins.
                mLeaderboards.put(curLbKey, curLbID);
            }

            JSONObject achievmentsConfig = config.getJSONObject("achievements");
            Iterator<String> achKeysIt = achievmentsConfig.keys();

            while(achKeysIt.hasNext()) {
                String curAchKey = achKeysIt.next();

                JSONObject curAch = achievmentsConfig.getJSONObject(curAchKey);
                String curAchID = curAch.getString("id");

                mAchievements.put(curAchKey, curAchID);
            }
        } catch (JSONException e) {
            // Config errors are logged at debug level and initialization stops before the SDK
            // starts.
            Log.d(SDK_KEY, "Configuration error. Error: " + e.toString());
            return false;
        }

        // Runs only after both maps are filled, so a key is already mappable by the time a sign-in
        // event can reach the host.
        PlayGamesSdk.initialize(ralnevo.getActivity());
        // The authentication check is asynchronous; its outcome goes to a GameServicesTaskListener
        // built with this plugin, and the commands stay refused until mIsAuthenticated is set.
        PlayGames.getGamesSignInClient(ralnevo.getActivity()).isAuthenticated().addOnCompleteListener(new GameServicesTaskListener(this, 0));

        return true;
    }

    private boolean isAvailable() {
        return mIsAvailable;
    }

    private boolean isConnected() {
       return mIsAuthenticated;
    }

    /**
     * First step of a save: it opens the stored copy so its progress can be compared before
     * anything is written. Without sign-in it raises the auth-issue event at once. Only a success
     * listener is attached, so a failed open is reported only by the logging in
     * waitForClosedAndOpen.
     */
    private void checkAndSaveSnapshot(String data, SnapshotMetadata snapshotMetadata, boolean isOverwrite) {
        Log.d( SDK_KEY, "checkAndSaveSnapshot: data = " + data + ", snapshotMetadata = " + snapshotMetadata + ", isOverwrite = " + isOverwrite);
        Log.d( SDK_KEY, "checkAndSaveSnapshot: mIsAuthenticated = " + mIsAuthenticated + ", mSnapshotsClient = " + mSnapshotsClient);
        // Both checks are needed because the flag and the client are set in one place but read
        // separately.
        if (mIsAuthenticated && mSnapshotsClient != null) {
            waitForClosedAndOpen(snapshotMetadata).addOnSuccessListener(result -> handleSnapshotResult(data, isOverwrite, result));
        } else {
            ralnevo.raiseRalneVoEvent(SDK_KEY, ON_SAVE_DATA_FAILURE_WITH_AUTH_ISSUE_KEY, new JSONObject());
        }
    }

    /**
     * Chains two steps: wait for any earlier open of the same file to close, then open it.
     * continueWithTask runs its continuation when the wait finishes, whether it succeeded or
     * failed, so a failed wait is only logged and the open is still tried. With metadata the file
     * is opened by that metadata; without it, by name with createIfNotFound set.
     */
    final Task<SnapshotsClient.DataOrConflict<Snapshot>> waitForClosedAndOpen(
            @Nullable final SnapshotMetadata metadata) {
        // Saves in this class pass null and use the one file "snapshot"; loads pass the chosen
        // metadata, so the wait and the open use its unique name.
        final String filename = (metadata != null) ? metadata.getUniqueName() : "snapshot";
        final boolean useMetadata = (metadata != null);

        return SnapshotCoordinator.getInstance()
                .waitForClosed(filename)
                .addOnFailureListener(
                        new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Log.e(SDK_KEY, "There was a problem waiting for the file to close: " + e.toString());
                            }
                        })
                .continueWithTask(
                        new Continuation<Result, Task<SnapshotsClient.DataOrConflict<Snapshot>>>() {
                            @Override
                            public Task<SnapshotsClient.DataOrConflict<Snapshot>> then(@NonNull Task<Result> task) {
                                // The same literal 4 is passed to both open variants, so opening
                                // by metadata and by name behave alike.
                                Task<SnapshotsClient.DataOrConflict<Snapshot>> openTask
                                        = (useMetadata) ? SnapshotCoordinator.getInstance()
                                        .open(mSnapshotsClient, metadata, 4)
                                        : SnapshotCoordinator.getInstance()
                                        .open(mSnapshotsClient, filename, /* createIfNotFound */ true,
                                                4);

                                // The failure listener only logs; callers still see the failed
                                // task and handle it themselves.
                                return openTask.addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e) {
                                        Log.e(SDK_KEY, "There was a problem to open snapshot: " + e.toString());
                                    }
                                });
                            }
                        });
    }

    /**
     * Decides whether the incoming data replaces the stored copy. It writes when incoming
     * "greatest_lvl" is at least the stored one, when isOverwrite is set, when incoming is -1,
     * when the stored copy is empty, or when no copy came back. For example, incoming 5, stored 7
     * and no overwrite skips the write and raises no event, while incoming -1 against stored 3
     * fails the first test and matches the second, so it writes.
     */
    private void handleSnapshotResult(String data, boolean isOverwrite, final SnapshotsClient.DataOrConflict<Snapshot> result) {
        Log.d( SDK_KEY, "checkAndSaveSnapshot: addOnSuccessListener");
        // Obtain the result, resolve any conflict that may have occurred,
        // and discard the resulting snapshot.
        Snapshot currentSnapshot = processConflict(result);
        Log.d( SDK_KEY, "checkAndSaveSnapshot: snapshot: " + currentSnapshot);

        int current_greatest_lvl;
        try {
            // The incoming data must be a JSON object with an integer "greatest_lvl"; anything
            // else raises the write-issue event and nothing is written.
            current_greatest_lvl = new JSONObject(data).getInt("greatest_lvl");
            Log.d( SDK_KEY, "checkAndSaveSnapshot: current_greatest_lvl = " + current_greatest_lvl);
        } catch (JSONException e) {
            Log.e(SDK_KEY, "Can't parse data: " + e.getMessage());
            Log.d( SDK_KEY, "checkAndSaveSnapshot: 1 Can't parse data: " + e.getMessage());
            ralnevo.raiseRalneVoEvent(SDK_KEY, ON_SAVE_DATA_FAILURE_WITH_WRITE_ISSUE_KEY, new JSONObject());
            // A bad save closes the opened copy too, so later saves can reopen the file.
            if (currentSnapshot != null) {
                // The failure listener on discardAndClose is given the code 6.
                SnapshotCoordinator.getInstance().discardAndClose(mSnapshotsClient, currentSnapshot)
                        .addOnFailureListener(new GameServicesCallbackListener(6));
            }
            // Returns before the comparison, so no write is attempted for unparsable data.
            return;
        }

        if (currentSnapshot != null) {
            try
            {
                // readFully can throw IOException, which skips the comparison and any write; the
                // copy is still closed afterwards.
                byte[] snapshotBytes = currentSnapshot.getSnapshotContents().readFully();
                Log.d( SDK_KEY, "checkAndSaveSnapshot: bytes: " + snapshotBytes);
                if (snapshotBytes.length != 0)
                {
                    // Decoded as US-ASCII to match the encoding saveSnapshot uses when writing.
                    String snapshot_data = new String(snapshotBytes, StandardCharsets.US_ASCII);
                    Log.d( SDK_KEY, "checkAndSaveSnapshot: snapshot_data: " + snapshot_data);
                    try
                    {
                        // A stored copy that is not JSON or has no integer "greatest_lvl" leads to
                        // the catch below, so nothing is written.
                        int snapshot_greatest_lvl = (new JSONObject(snapshot_data)).getInt("greatest_lvl");
                        Log.d( SDK_KEY, "checkAndSaveSnapshot: snapshot_greatest_lvl: " + snapshot_greatest_lvl);
                        // Ties write, so resaving the same level replaces the stored data.
                        if (current_greatest_lvl >= snapshot_greatest_lvl || isOverwrite)
                        {
                            Log.d( SDK_KEY, "checkAndSaveSnapshot: if1");
                            saveSnapshot(data, null, current_greatest_lvl);
                        }
                        else if (current_greatest_lvl == -1)
                        {
                            Log.d( SDK_KEY, "checkAndSaveSnapshot: if2");
                            saveSnapshot(data, null, current_greatest_lvl);
                        }
                    }
                    catch (JSONException ex)
                    {
                        Log.d( SDK_KEY, "checkAndSaveSnapshot: 2 Can't parse data: " + ex.getMessage());
                        Log.e(SDK_KEY, "Can't parse data: " + ex.getMessage());
                    }
                }
                else
                {
                    Log.d( SDK_KEY, "checkAndSaveSnapshot: saveSnapshot " + current_greatest_lvl);
                    // An empty stored copy counts as a fresh file, so the incoming data is always
                    // written.
                    saveSnapshot(data, null, current_greatest_lvl);
                }
            }
            catch (IOException e)
            {
                Log.d( SDK_KEY, "checkAndSaveSnapshot: 3 Can't parse data: " + e.getMessage());
                Log.e(SDK_KEY, "Can't parse snapshot: " + e.getMessage());
            }
            // The opened copy is closed once its contents are read; saveSnapshot above waits for
            // this through waitForClosedAndOpen before it reopens the same file.
            SnapshotCoordinator.getInstance()
                    .discardAndClose(mSnapshotsClient, currentSnapshot)
                    .addOnFailureListener(new GameServicesCallbackListener(6));
        }
        else
        {
            Log.d( SDK_KEY, "checkAndSaveSnapshot: saveSnapshot " + current_greatest_lvl);
            // No copy came back from the conflict step, so the data is written without a
            // comparison.
            saveSnapshot(data, null, current_greatest_lvl);
        }
    }

    /**
     * Second step of a save: it reopens the file once the copy from handleSnapshotResult is
     * closed, settles any conflict, writes the data and commits it with current_progress as the
     * snapshot's progress value. Every failure raises the write-issue event and a commit raises
     * the success event, so each call that passes the auth check raises exactly one save event.
     */
    private void saveSnapshot(String data, SnapshotMetadata snapshotMetadata, long current_progress) {
        Log.d( SDK_KEY, "saveSnapshot: mIsAuthenticated = " + mIsAuthenticated + ", mSnapshotsClient = " + mSnapshotsClient);
        // Checked again because sign-in state is read when the write starts, not when the save
        // began.
        if (mIsAuthenticated && mSnapshotsClient != null) {
            waitForClosedAndOpen(snapshotMetadata).addOnCompleteListener(new OnCompleteListener<SnapshotsClient.DataOrConflict<Snapshot>>() {
                @Override
                public void onComplete(@NonNull Task<SnapshotsClient.DataOrConflict<Snapshot>> task) {
                    // Covers both a failed wait and a failed open from waitForClosedAndOpen.
                    if (!task.isSuccessful()) {
                        Log.d( SDK_KEY, "saveSnapshot: onComplete = onSaveDataFailureWithWriteIssue");
                        ralnevo.raiseRalneVoEvent(SDK_KEY, ON_SAVE_DATA_FAILURE_WITH_WRITE_ISSUE_KEY, new JSONObject());
                        return;
                    }

                    SnapshotsClient.DataOrConflict<Snapshot> result = task.getResult();
                    // The copy chosen here is the one written over; see processConflict for how a
                    // conflict picks it.
                    Snapshot snapshot = processConflict(result);
                    if (snapshot == null) {
                        Log.d( SDK_KEY, "saveSnapshot: onComplete2 = onSaveDataFailureWithWriteIssue");
                        ralnevo.raiseRalneVoEvent(SDK_KEY, ON_SAVE_DATA_FAILURE_WITH_WRITE_ISSUE_KEY, new JSONObject());
                        return;
                    }

                    // Characters outside US-ASCII are replaced during encoding, so the stored text
                    // matches the input only when it is ASCII.
                    byte[] bytes = data.getBytes(StandardCharsets.US_ASCII);
                    if (bytes == null) {
                        Log.d( SDK_KEY, "saveSnapshot: onComplete = Bytes array is empty - nothing to save!");
                        ralnevo.raiseRalneVoEvent(SDK_KEY, ON_SAVE_DATA_FAILURE_WITH_WRITE_ISSUE_KEY, new JSONObject());
                        return;
                    }

                    // The commit's outcome decides between the success event and the write-issue
                    // event.
                    writeSnapshot(bytes, snapshot, current_progress).addOnCompleteListener(new OnCompleteListener<SnapshotMetadata>() {
                        @Override
                        public void onComplete(@NonNull Task<SnapshotMetadata> writeTask) {
                            if (writeTask.isSuccessful()) {
                                Log.d( SDK_KEY, "saveSnapshot: onComplete = Snapshot saved!");
                                ralnevo.raiseRalneVoEvent(SDK_KEY, ON_SAVE_DATA_SUCCESS_KEY, new JSONObject());
                                return;
                            }
                            Log.d( SDK_KEY, "saveSnapshot: onComplete = Snapshot can not be saved!");
                            ralnevo.raiseRalneVoEvent(SDK_KEY, ON_SAVE_DATA_FAILURE_WITH_WRITE_ISSUE_KEY, new JSONObject());
                        }
                    });
                }
            });
        } else {
            ralnevo.raiseRalneVoEvent(SDK_KEY, ON_SAVE_DATA_FAILURE_WITH_AUTH_ISSUE_KEY, new JSONObject());
        }
    }

    // Generate the Snapshot metadata change and commit the changes

    private Task<SnapshotMetadata> writeSnapshot(byte[] bytes, Snapshot snapshot, long greatest_lvl) {
        // Set the data payload for the snapshot
        snapshot.getSnapshotContents().writeBytes(bytes);

        // Create the change operation
        SnapshotMetadataChange metadataChange = new SnapshotMetadataChange.Builder()
                .setDescription("Saved: " + Calendar.getInstance().getTime())
                .setProgressValue(greatest_lvl)
                .build();

        // Commit the operation
        return SnapshotCoordinator.getInstance().commitAndClose(mSnapshotsClient, snapshot, metadataChange);
    }


    // Conflict resolution

    public Snapshot processConflict(SnapshotsClient.DataOrConflict<Snapshot> result) {
        // With no conflict the opened data is returned as is. On a conflict both copies are read
        // and the conflicting one is returned only when its "greatest_lvl" is strictly higher. For
        // example, base 4 against conflicting 6 returns the conflicting copy, and 5 against 5
        // keeps the base. If either copy fails to read or parse, the base copy is returned.
        if (!result.isConflict()) {
            return result.getData();
        }

        SnapshotsClient.SnapshotConflict conflict = result.getConflict();
        Snapshot snapshot = conflict.getSnapshot();
        Snapshot conflictSnapshot = conflict.getConflictingSnapshot();

        int snapshotGreatestLevel = 0;
        try
        {
            try
            {
                byte[] snapshotBytes = snapshot.getSnapshotContents().readFully();
                String base_data = new String(snapshotBytes, StandardCharsets.US_ASCII);
                snapshotGreatestLevel = (new JSONObject(base_data)).getInt("greatest_lvl");
                byte[] conflictSnapshotBytes = conflictSnapshot.getSnapshotContents().readFully();
                String conflictBase_data = new String(conflictSnapshotBytes, StandardCharsets.US_ASCII);
                int conflictGreatestLevel = (new JSONObject(conflictBase_data)).getInt("greatest_lvl");

                // Strictly greater, so a tie keeps the base copy.
                if (conflictGreatestLevel > snapshotGreatestLevel)
                    snapshot = conflictSnapshot;
            }
            catch (JSONException e)
            {
                Log.e(SDK_KEY, "Error while parsing snapshot contents: " + e.getMessage());
            }

            // Logged even after a parse error, because it sits outside the inner catch.
            Log.i(SDK_KEY, "Snapshot loaded.");
        }
        catch (IOException e)
        {
            Log.e(SDK_KEY, "Error while reading snapshot contents: " + e.getMessage());
        }
        return snapshot;
    }

    /**
     * Shared log line for failed discards.
     */
    static void logDiscardSnapshotError(Exception e)
    {
        Log.e(SDK_KEY, "There was a problem discarding the snapshot: " + e.getMessage());
    }

    /**
     * Lists the saved games, reloading them from the server since load is called with true, and
     * picks the one with the highest progress value. It opens that one, puts its text under "data"
     * with "status" true and raises onLoadDataCompleted. Not being signed in, a failed listing and
     * an empty listing each raise the same event with "status" false. The same jsonResult object
     * is filled on every path.
     */
    private void loadSnapshot(boolean debugUi) {
        final JSONObject jsonResult = new JSONObject();

        if (mIsAuthenticated && mSnapshotsClient != null) {
            SnapshotCoordinator.getInstance().load(mSnapshotsClient, true).addOnCompleteListener(new OnCompleteListener<AnnotatedData<SnapshotMetadataBuffer>>() {
                @Override
                public void onComplete(@NonNull Task<AnnotatedData<SnapshotMetadataBuffer>> task) {
                    // A failed listing ends the load here, before any snapshot is opened.
                    if (!task.isSuccessful()) {
                        Log.e(SDK_KEY, "Error while requesting snapshots");

                        try {
                            jsonResult.put("status", false);
                        }
                        catch (JSONException e) {
                            Log.e(SDK_KEY, "Can not write output result");
                        }
                        ralnevo.raiseRalneVoEvent(SDK_KEY, ON_LOAD_DATA_COMPLETED_KEY, jsonResult);
                        return;
                    }

                    final SnapshotMetadata metadata;
                    AnnotatedData<SnapshotMetadataBuffer> metadataBufferAnnotatedData = task.getResult();
                    SnapshotMetadataBuffer snapshotMetadataBuffer = metadataBufferAnnotatedData.get();
                    SnapshotMetadata tmpMetadata = null;

                    // Keeps the first entry with the highest progress value. For example, values
                    // 3, 7, 7 select the first 7. freeze() copies the entry so it stays usable
                    // after the buffer is released.
                    if (snapshotMetadataBuffer != null)
                        for (SnapshotMetadata curMetadata : snapshotMetadataBuffer) {
                            if (tmpMetadata == null)
                                tmpMetadata = curMetadata.freeze();
                            else if (tmpMetadata.getProgressValue() < curMetadata.getProgressValue() )
                                tmpMetadata = curMetadata.freeze();
                        }
                    metadata = tmpMetadata;
                    // Released only after the loop, since entries taken from a buffer are not
                    // valid once it is released.
                    if (snapshotMetadataBuffer != null) snapshotMetadataBuffer.release();

                    // The selection screen opens in addition to the normal load and does not
                    // change which snapshot is read. The arguments are the title "Saves", the add
                    // and delete buttons allowed, and at most 1 + 4 snapshots shown.
                    if (debugUi)
                        mSnapshotsClient.getSelectSnapshotIntent(
                                "Saves",
                                    true,
                                    true,
                                    1 + 4  // MaxSnapShots
                ).addOnSuccessListener(new OnSuccessListener<Intent>() {
                            @Override
                            public void onSuccess(Intent intent) {
                                ralnevo.getActivity().startActivityForResult( intent,
                                        RC_SAVED_GAMES);
                            }
                        });

                    if (metadata != null) {
                        // Opening by metadata waits on the same unique name that any save in
                        // progress would hold.
                        Task<SnapshotsClient.DataOrConflict<Snapshot>> currentTask = waitForClosedAndOpen(metadata);
                        // Read the byte content of the saved game.
                        final Task<SnapshotsClient.DataOrConflict<Snapshot>> taskOpenSnashot =
                                currentTask.addOnSuccessListener(conflictResult -> {
                                            // The same level-based choice as the save path, so a
                                            // load and a save pick the same copy.
                                            Snapshot snapshot = processConflict(conflictResult);

                                            if (snapshot == null) {
                                                try {
                                                    jsonResult.put("status", false);
                                                }
                                                catch (JSONException e) {
                                                    Log.e(SDK_KEY, "Can not write output result");
                                                }
                                                Log.e(SDK_KEY, "Conflict was not resolved automatically, waiting for user to resolve.");
                                            }
                                            else {
                                                try {
                                                    try {
                                                        // Set before the read so that an IOException
                                                        // overwrites it with false.
                                                        jsonResult.put("status", true);

                                                        byte[] snapshotBytes = snapshot.getSnapshotContents().readFully();
                                                        // Decoded as US-ASCII, matching the encoding used
                                                        // when writing.
                                                        jsonResult.put("data", new String(snapshotBytes, StandardCharsets.US_ASCII));
                                                    }
                                                    catch (JSONException e) {
                                                        Log.e(SDK_KEY, "Error while parsing snapshot contents: " + e.getMessage());
                                                    }
                                                    Log.i(SDK_KEY, "Snapshot loaded.");
                                                }
                                                catch (IOException e) {
                                                    try {
                                                        jsonResult.put("status", false);
                                                    }
                                                    catch (JSONException e1) {
                                                        Log.e(SDK_KEY, "Can not write output result");
                                                    }
                                                    Log.e(SDK_KEY, "Error while reading snapshot contents: " + e.getMessage());
                                                }
                                            }
                                            // The event is raised before the close, so the host
                                            // gets the data without waiting for the discard.
                                            ralnevo.raiseRalneVoEvent(SDK_KEY, ON_LOAD_DATA_COMPLETED_KEY, jsonResult);

                                            // Discarded, not committed, because a load only reads.
                                            SnapshotCoordinator.getInstance().discardAndClose(mSnapshotsClient, snapshot)
                                                    .addOnFailureListener(new GameServicesCallbackListener(0));
                                        }
                                );
                        // A failed wait or open is passed to a listener built with this
                        // jsonResult.
                        taskOpenSnashot.addOnFailureListener(new GameServicesTaskListener(jsonResult, 0));
                    }
                    else {
                        try {
                            // The listing held no entries, so there is nothing to open.
                            jsonResult.put("status", false);
                        }
                        catch (JSONException e) {
                            Log.e(SDK_KEY, "Can not write output result");
                        }
                        ralnevo.raiseRalneVoEvent(SDK_KEY, ON_LOAD_DATA_COMPLETED_KEY, jsonResult);
                    }
                }
            });
        }
        else {
            try {
                // Not signed in or no snapshots client, so the load fails at once without a
                // request.
                jsonResult.put("status", false);
            }
            catch (JSONException e) {
                Log.e(SDK_KEY, "Can not write output result");
            }
            ralnevo.raiseRalneVoEvent(SDK_KEY, ON_LOAD_DATA_COMPLETED_KEY, jsonResult);
        }
    }

    /**
     * Marks the caller's result object with "status" false and raises it as onLoadDataCompleted,
     * so load failures reach the host under the same event as successful loads.
     */
    static void sendLoadError(JSONObject result, Exception e) {
        try {
            result.put("status", false);
        }
        catch (JSONException e1) {
            Log.e(SDK_KEY, "Can not write output result");
        }
        ralnevo.raiseRalneVoEvent(SDK_KEY, ON_LOAD_DATA_COMPLETED_KEY, result);
    }

    /**
     * Copies the cached player's display fields into result at once; the timestamps are the values
     * the Player object holds. A JSONException while filling it returns false.
     */
    private boolean getPlayerAccountField(JSONObject result) {
        if (!mIsAuthenticated || mPlayer == null) {
            return false;
        }

        try {
            result.put("display_name", mPlayer.getDisplayName());
            result.put("player_id", mPlayer.getPlayerId());
            result.put("title", mPlayer.getTitle());
            result.put("icon_image_uri", mPlayer.getIconImageUri());
            result.put("hires_image_uri", mPlayer.getHiResImageUri());
            result.put("last_play_timestamp", mPlayer.getLastPlayedWithTimestamp());
            result.put("retrieved_timestamp", mPlayer.getRetrievedTimestamp());
        } catch (JSONException e) {
            return false;
        }

        return true;
    }

    /**
     * Only "id" is written, and it is the Play Games player id.
     */
    private boolean getIdentifier(JSONObject result) {
        if (!mIsAuthenticated || mPlayer == null) {
            return false;
        }

        try {
            result.put("id", mPlayer.getPlayerId());
        } catch (JSONException e) {
            return false;
        }

        return true;
    }

    private boolean loadAchievements() {
        if (!mIsAuthenticated) {
            return false;
        }

        JSONObject jsonResult = new JSONObject();
        try {
            jsonResult.put("error", "this function didn't implemented");
        } catch (JSONException e) {
            Log.e(SDK_KEY, "Can not write output result");
        }

        ralnevo.raiseRalneVoEvent(SDK_KEY, ON_LOAD_ACHIEVEMENTS_ERR_KEY, jsonResult);

        return true;
    }

    /**
     * Returns true as soon as the intent request is issued, before it resolves.
     */
    private boolean showAchievements() {
        if (!mIsAuthenticated || mAchievementsClient == null) {
            return false;
        }
        mAchievementsClient.getAchievementsIntent()
                .addOnSuccessListener(new GameServicesCallbackListener(6));

        return true;
    }

    private boolean unlockAchievement(String achID) {
        if (!mIsAuthenticated || mAchievementsClient == null) {
            return false;
        }

        // Maps the host key to the Play Games id.
        String achPlayServicesID = mAchievements.get(achID);

        // The immediate variant completes only after the server has answered, so the success and
        // failure listeners report the server outcome.
        mAchievementsClient.unlockImmediate(achPlayServicesID)
                .addOnSuccessListener(new GameServicesCallbackListener(2)).addOnFailureListener(new GameServicesCallbackListener(1));

        return true;
    }

    private boolean incrementAchievement(String achID, int increment) {
        if (!mIsAuthenticated || mAchievementsClient == null) {
            return false;
        }

        String achPlayServicesID = mAchievements.get(achID);

        // The success listener gets the host key, not the Play Games id, so events name the
        // achievement as the host knows it.
        mAchievementsClient.incrementImmediate(achPlayServicesID, increment)
                .addOnSuccessListener(new GameServicesSuccessListener(achID, 1)).addOnFailureListener(new GameServicesCallbackListener(3));

        return true;
    }

    private boolean setAchievementSteps(String achID, int steps) {
        if (!mIsAuthenticated || mAchievementsClient == null) {
            return false;
        }

        String achPlayServicesID = mAchievements.get(achID);

        // Steps are set to the given absolute count, unlike incrementAchievement, which adds to
        // the current count.
        mAchievementsClient.setStepsImmediate(achPlayServicesID, steps)
                .addOnSuccessListener(new GameServicesSuccessListener(achID, 2)).addOnFailureListener(new GameServicesCallbackListener(4));

        return true;
    }

    private boolean revealAchievement(String achID) {
        if (!mIsAuthenticated || mAchievementsClient == null) {
            return false;
        }

        String achPlayServicesID = mAchievements.get(achID);

        // Reveal has its own success code and failure code, so its events stay separate from those
        // of unlock.
        mAchievementsClient.revealImmediate(achPlayServicesID)
                .addOnSuccessListener(new GameServicesSuccessListener(achID, 0)).addOnFailureListener(new GameServicesCallbackListener(5));

        return true;
    }

    private boolean submitScore(String leaderboardName, int score) {
        if (!mIsAuthenticated || mLeaderboardsClient == null) {
            return false;
        }

        String gmsLeaderboardName = mLeaderboards.get(leaderboardName);

        // The int score is widened to the long the client takes. The failure listener keeps the
        // name and score so the error event can echo them.
        mLeaderboardsClient.submitScoreImmediate(gmsLeaderboardName, score)
                .addOnSuccessListener(new GameServicesSuccessListener(leaderboardName, 3)).addOnFailureListener(new ScoreSubmissionFailureListener(leaderboardName, score));

        return true;
    }

    /**
     * Checks span and collection type against the LeaderboardVariant constants before any request.
     * For example, a span other than daily, weekly or all-time throws InvalidParameterException.
     * On success it raises onMyScore with the request echoed back and, when the player has a
     * score, the raw score.
     */
    private boolean getMyScore(final String leaderboardName, final int time_span, final int collection_type) {
        if (!mIsAuthenticated || mLeaderboardsClient == null) {
            return false;
        }

        if (time_span != LeaderboardVariant.TIME_SPAN_DAILY && time_span != LeaderboardVariant.TIME_SPAN_WEEKLY && time_span != LeaderboardVariant.TIME_SPAN_ALL_TIME) {
            // Unchecked, so callCommand does not catch it and the caller sees the exception.
            throw new InvalidParameterException("span arg is invalid, value : " + String.valueOf(time_span));
        }

        if (collection_type != LeaderboardVariant.COLLECTION_PUBLIC && collection_type != LeaderboardVariant.COLLECTION_FRIENDS) {
            throw new InvalidParameterException("collection_type arg is invalid, value : " + String.valueOf(collection_type));
        }

        String gmsLeaderboardName = mLeaderboards.get(leaderboardName);

        mLeaderboardsClient.loadCurrentPlayerLeaderboardScore(gmsLeaderboardName, time_span, collection_type)
                .addOnSuccessListener(data -> {
                    LeaderboardScore scoreResult = data.get();
                    JSONObject result = new JSONObject();

                    try {
                        result.put("name", leaderboardName);
                        result.put("time_span", time_span);
                        result.put("collection_type", collection_type);

                        // The raw score is a long and is stored as such. A player who never
                        // submitted a score has none, and the event then carries no score.
                        if (scoreResult != null) result.put("score", scoreResult.getRawScore());
                    } catch (JSONException e) {
                        Log.e(SDK_KEY, "Can not write output result");
                    }

                    ralnevo.raiseRalneVoEvent(SDK_KEY, ON_MY_SCORE_KEY, result);
                }).addOnFailureListener(new GameServicesCallbackListener(7));

        return true;
    }

    private boolean showAllLeaderboards() {
        if (!mIsAuthenticated || mLeaderboardsClient == null) {
            return false;
        }

        // The screen opens only if the intent request succeeds; nothing handles a failure here.
        mLeaderboardsClient.getAllLeaderboardsIntent().addOnSuccessListener(new OnSuccessListener<Intent>() {
            @Override
            public void onSuccess(Intent intent) {
                // Started with REQUEST_ALL_LEADERBOARD, which onActivityResult does not act on.
                ralnevo.getActivity().startActivityForResult( intent, REQUEST_ALL_LEADERBOARD);
            }
        });

        return true;
    }

    private boolean showLeaderboard(String leaderboardName) {
        if (!mIsAuthenticated || mLeaderboardsClient == null) {
            return false;
        }

        // An unknown host key yields null here, and the intent request is made with that null.
        String gmsLeaderboardName = mLeaderboards.get(leaderboardName);

        mLeaderboardsClient.getLeaderboardIntent(gmsLeaderboardName).addOnSuccessListener(new OnSuccessListener<Intent>() {
            @Override
            public void onSuccess(Intent intent) {
                ralnevo.getActivity().startActivityForResult( intent, REQUEST_LEADERBOARD);
            }
        });

        return true;
    }

    /**
     * The error text comes from e.toString(), so it holds the exception class name and its
     * message.
     */
    static void sendSetStepsError(Exception e) {
        JSONObject result = new JSONObject();

        try {
            result.put("error_description", e.toString());
        } catch (JSONException e1) {
            Log.e(SDK_KEY, "Can not write output result");
        }

        ralnevo.raiseRalneVoEvent(SDK_KEY, ON_SET_ACHIEVEMENT_STEPS_ERR_KEY, result);
    }
    /**
     * The Void result carries nothing, so only the host key is sent.
     */
    static void sendRevealEvent(String id, Void result) {
        JSONObject jsonResult = new JSONObject();

        try {
            jsonResult.put("name", id);
        } catch (JSONException e) {
            Log.e(SDK_KEY, "Can not write output result");
        }

        ralnevo.raiseRalneVoEvent(SDK_KEY, ON_REVEAL_KEY, jsonResult);
    }
    static void sendRevealError(Exception e) {
        JSONObject result = new JSONObject();

        try {
            result.put("error_description", e.toString());
        } catch (JSONException e1) {
            Log.e(SDK_KEY, "Can not write output result");
        }

        ralnevo.raiseRalneVoEvent(SDK_KEY, ON_REVEAL_ERR_KEY, result);
    }

    /**
     * Only the name is sent; the Boolean from the task is not put in the payload.
     */
    static void sendSetStepsEvent(String id, Boolean result) {
        JSONObject jsonResult = new JSONObject();

        try {
            jsonResult.put("name", id);
        } catch (JSONException e) {
            Log.e(SDK_KEY, "Can not write output result");
        }

        ralnevo.raiseRalneVoEvent(SDK_KEY, ON_SET_ACHIEVEMENT_STEPS_KEY, jsonResult);
    }

    /**
     * Reports whether the score is a new best for the all-time, weekly and daily spans. A
     * JSONException in that part still raises the event with the name already set.
     */
    static void sendScoreSubmitted(String id, ScoreSubmissionData result) {
        JSONObject jsonResult = new JSONObject();

        try {
            jsonResult.put("name", id);
        } catch (JSONException e) {
            Log.e(SDK_KEY, "Can not write output result");
        }

        try {
            jsonResult.put("is_max_score_all_time", result.getScoreResult(LeaderboardVariant.TIME_SPAN_ALL_TIME).newBest);
            jsonResult.put("is_max_score_week", result.getScoreResult(LeaderboardVariant.TIME_SPAN_WEEKLY).newBest);
            jsonResult.put("is_max_score_today", result.getScoreResult(LeaderboardVariant.TIME_SPAN_DAILY).newBest);
        } catch (JSONException e) {
            Log.e(SDK_KEY, "Can not write output result");
        }

        ralnevo.raiseRalneVoEvent(SDK_KEY, ON_SCORE_SUBMITTED_KEY, jsonResult);
    }
    /**
     * Echoes name and score so the host can tell which submission failed.
     */
    static void sendScoreSubmittedError(String id, int score, Exception e) {
        JSONObject result = new JSONObject();

        try {
            result.put("name", id);
            result.put("score", score);
            result.put("error_description", e.toString());
        } catch (JSONException e1) {
            Log.e(SDK_KEY, "Can not write output result");
        }

        ralnevo.raiseRalneVoEvent(SDK_KEY, ON_SCORE_SUBMITTED_ERR_KEY, result);
    }
    /**
     * "first_time" is always true, since the Void result gives nothing to decide it.
     */
    static void sendUnlockedEvent(Void unused) {

        JSONObject result = new JSONObject();

        try {
            result.put("first_time", true);
        } catch (JSONException e) {
            Log.e(SDK_KEY, "Can not write output result");
        }

        ralnevo.raiseRalneVoEvent(SDK_KEY, ON_ACHIEVEMENTS_UNLOCKED_KEY, result);
    }

    static void sendUnlockError(Exception e) {
        JSONObject result = new JSONObject();

        try {
            result.put("error_description", e.toString());
        } catch (JSONException e1) {
            Log.e(SDK_KEY, "Can not write output result");
        }

        ralnevo.raiseRalneVoEvent(SDK_KEY, ON_ACHIEVEMENTS_UNLOCKED_ERR_KEY, result);
    }

    static void sendMyScoreError(Exception e) {
        JSONObject result = new JSONObject();

        try {
            result.put("error_description", e.toString());
        } catch (JSONException e1) {
            Log.e(SDK_KEY, "Can not write output result");
        }

        ralnevo.raiseRalneVoEvent(SDK_KEY, ON_MY_SCORE_ERR_KEY, result);
    }
    /**
     * Raised as the increment error event, separate from the set-steps error.
     */
    static void sendIncrementError(Exception e) {
        JSONObject result = new JSONObject();

        try {
            result.put("error_description", e.toString());
        } catch (JSONException e1) {
            Log.e(SDK_KEY, "Can not write output result");
        }

        ralnevo.raiseRalneVoEvent(SDK_KEY, ON_INCREMENTED_ACHIEVEMENT_ERR_KEY, result);
    }
    /**
     * Only the host key is sent; the Boolean from the task is left out.
     */
    static void sendIncrementStep(String id, Boolean result) {
        JSONObject jsonResult = new JSONObject();

        try {
            jsonResult.put("name", id);
        } catch (JSONException e) {
            Log.e(SDK_KEY, "Can not write output result");
        }

        ralnevo.raiseRalneVoEvent(SDK_KEY, ON_INCREMENTED_ACHIEVEMENT_STEP_KEY, jsonResult);
    }
    /**
     * Launches from the host activity with REQUEST_ACHIEVEMENTS.
     */
    static void startAchievementsIntent(Intent intent) {
        ralnevo.getActivity().startActivityForResult( intent, REQUEST_ACHIEVEMENTS);
    }


    /**
     * A failed lookup leaves any earlier player in place.
     */
    void setPlayerFromTask(Task<Player> task) {
        if (task.isSuccessful()) {
            mPlayer = task.getResult();
        }
    }

    /**
     * Receives the outcome of an authentication check. A failed task and a task that reports not
     * authenticated are handled the same way: mIsAvailable is cleared and sign_in false is raised.
     * Success sets both flags and creates the clients before the event is raised, so a host
     * reacting to the event can issue commands at once. The player is looked up only afterwards,
     * so getIdentifier can return false for a short time after sign_in true.
     */
    void handleSignInResult(Task<AuthenticationResult> task) {
        JSONObject jsonResult = new JSONObject();

        if (!task.isSuccessful()) {
            // mIsAuthenticated is not cleared, so an earlier successful sign-in still counts.
            mIsAvailable = false;

            try {
                jsonResult.put("sign_in", false);
            } catch (JSONException e) {
                Log.e(SDK_KEY, "Can not write output result");
            }
            ralnevo.raiseRalneVoEvent(SDK_KEY, ON_SIGN_IN_COMPLETED_KEY, jsonResult);
            return;
        }

        AuthenticationResult result = task.getResult();


        if (!result.isAuthenticated()) {
            mIsAvailable = false;

            try {
                jsonResult.put("sign_in", false);
            } catch (JSONException e) {
                Log.e(SDK_KEY, "Can not write output result");
            }
            ralnevo.raiseRalneVoEvent(SDK_KEY, ON_SIGN_IN_COMPLETED_KEY, jsonResult);
            return;
        }

        // Both flags are set before the clients exist, but nothing else runs between these lines.
        mIsAuthenticated = true;
        mIsAvailable = true;

        // Each client is tied to the activity current at sign-in.
        mLeaderboardsClient = PlayGames.getLeaderboardsClient(ralnevo.getActivity());
        mAchievementsClient = PlayGames.getAchievementsClient(ralnevo.getActivity());
        mSnapshotsClient = PlayGames.getSnapshotsClient(ralnevo.getActivity());

        try {
            jsonResult.put("sign_in", true);
        } catch (JSONException e) {
            Log.e(SDK_KEY, "Can not write output result");
        }

        ralnevo.raiseRalneVoEvent(SDK_KEY, ON_SIGN_IN_COMPLETED_KEY, jsonResult);

        // Runs after the event, so player data arrives later; the outcome goes to a
        // GameServicesTaskListener built with this plugin.
        PlayGames.getPlayersClient(ralnevo.getActivity()).getCurrentPlayer().addOnCompleteListener(new GameServicesTaskListener(this, 1));
    }
}
