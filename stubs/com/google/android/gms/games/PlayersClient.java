// Stand-in for Play Games Services v2: the signed-in player's profile.
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;

public final class PlayersClient {
    private final LocalPlayGames games;

    PlayersClient(LocalPlayGames games) {
        this.games = games;
    }

    public Task<Player> getCurrentPlayer() {
        return LocalPlayGames.done(games.player.retrievedNow());
    }
}
