// Stand-in for Play Games Services v2: sign-in of the one local player, who is always signed in.
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GamesSignInClient {
    private final LocalPlayGames games;

    GamesSignInClient(LocalPlayGames games) {
        this.games = games;
    }

    public Task<AuthenticationResult> isAuthenticated() {
        return Tasks.forResult(new AuthenticationResult(games.player != null));
    }

    /**
     * Shows no sign-in screen and only repeats the check; the real call can prompt.
     */
    public Task<AuthenticationResult> signIn() {
        return isAuthenticated();
    }
}
