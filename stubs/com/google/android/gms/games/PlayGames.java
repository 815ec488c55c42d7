// Stand-in for Play Games Services v2: the entry point handing out the clients of the signed-in
// local player.
package com.google.android.gms.games;

import android.app.Activity;

public final class PlayGames {
    private PlayGames() {
    }

    public static GamesSignInClient getGamesSignInClient(Activity activity) {
        return new GamesSignInClient(LocalPlayGames.started(activity));
    }

    public static PlayersClient getPlayersClient(Activity activity) {
        return new PlayersClient(LocalPlayGames.started(activity));
    }

    public static AchievementsClient getAchievementsClient(Activity activity) {
        return new AchievementsClient(LocalPlayGames.started(activity));
    }

    public static LeaderboardsClient getLeaderboardsClient(Activity activity) {
        return new LeaderboardsClient(LocalPlayGames.started(activity));
    }

    public static SnapshotsClient getSnapshotsClient(Activity activity) {
        return new SnapshotsClient(LocalPlayGames.started(activity));
    }
}
