// Stand-in for Play Games Services v2: the local player's achievements, kept in memory. The game's
// achievement list (totals of incremental ones) lives in the Play Console, not here, so steps never
// unlock an achievement by themselves.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AchievementsClient {
    /** The stand-in's screen listing the achievements. */
    public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";

    private final LocalPlayGames games;

    AchievementsClient(LocalPlayGames games) {
        this.games = games;
    }

    public Task<Intent> getAchievementsIntent() {
        return Tasks.forResult(new Intent(ACTION_SHOW_ACHIEVEMENTS));
    }

    public Task<Void> unlockImmediate(String id) {
        int[] state = achievement(id);
        if (state == null) {
            return Tasks.forException(new IllegalArgumentException("Unknown achievement id: " + id));
        }
        state[0] = 1;
        state[1] = 1;
        return Tasks.forResult(null);
    }

    public Task<Void> revealImmediate(String id) {
        int[] state = achievement(id);
        if (state == null) {
            return Tasks.forException(new IllegalArgumentException("Unknown achievement id: " + id));
        }
        state[0] = 1;
        return Tasks.forResult(null);
    }

    /** Adds numSteps (must be positive); the result says whether the achievement is unlocked. */
    public Task<Boolean> incrementImmediate(String id, int numSteps) {
        int[] state = achievement(id);
        if (state == null || numSteps <= 0) {
            return Tasks.forException(new IllegalArgumentException("Bad increment of " + id + ": " + numSteps));
        }
        state[2] += numSteps;
        return Tasks.forResult(state[1] == 1);
    }

    /** Raises the steps to numSteps (never lowers them); the result says whether it is unlocked. */
    public Task<Boolean> setStepsImmediate(String id, int numSteps) {
        int[] state = achievement(id);
        if (state == null || numSteps <= 0) {
            return Tasks.forException(new IllegalArgumentException("Bad steps of " + id + ": " + numSteps));
        }
        state[2] = Math.max(state[2], numSteps);
        return Tasks.forResult(state[1] == 1);
    }

    /**
     * Any non-empty id gets a fresh entry on first use, so only a null or empty id is rejected,
     * unlike the real service, which fails for ids not set up for the game.
     */
    private int[] achievement(String id) {
        if (id == null || id.isEmpty()) {
            return null;
        }
        synchronized (games) {
            int[] state = games.achievements.get(id);
            if (state == null) {
                state = new int[3];
                games.achievements.put(id, state);
            }
            return state;
        }
    }
}
