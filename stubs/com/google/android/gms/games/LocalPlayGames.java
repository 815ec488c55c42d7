// Stand-in for Play Games Services v2: the games service of this device, kept in memory per
// application. One local player is signed in; achievements, scores and snapshots live here.
package com.google.android.gms.games;

import android.content.Context;

import com.google.android.gms.games.snapshot.SnapshotMetadata;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

final class LocalPlayGames {
    private static final Map<Context, LocalPlayGames> SERVICES = new WeakHashMap<>();

    boolean initialized;
    final Player player = new Player("local_player", "Local player", "Player");
    /** Achievement id to {revealed, unlocked, steps}. */
    final Map<String, int[]> achievements = new HashMap<>();
    /** Leaderboard id to its submissions, each {time in ms, score}. */
    final Map<String, List<long[]>> scores = new HashMap<>();
    /** Snapshot name to its committed metadata and bytes. */
    final Map<String, SnapshotMetadata> snapshotMetadata = new LinkedHashMap<>();
    final Map<String, byte[]> snapshotData = new HashMap<>();
    final Set<String> openSnapshots = new HashSet<>();

    static synchronized LocalPlayGames of(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        LocalPlayGames games = SERVICES.get(app);
        if (games == null) {
            games = new LocalPlayGames();
            SERVICES.put(app, games);
        }
        return games;
    }

    static LocalPlayGames started(Context context) {
        LocalPlayGames games = of(context);
        if (!games.initialized) {
            throw new IllegalStateException("PlayGamesSdk.initialize was not called");
        }
        return games;
    }
}
