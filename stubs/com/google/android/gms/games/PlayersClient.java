// Stand-in for Play Games Services v2: the signed-in player's profile.
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class PlayersClient {
    private final LocalPlayGames games;

    PlayersClient(LocalPlayGames games) {
        this.games = games;
    }

    public Task<Player> getCurrentPlayer() {
        return Tasks.forResult(games.player.retrievedNow());
    }
}
