// Stand-in for Play Games Services v2: what a score submission did in each time span.
package com.google.android.gms.games.leaderboard;

import java.util.HashMap;
import java.util.Map;

public final class ScoreSubmissionData {
    private final Map<Integer, Result> results = new HashMap<>();

    public void putResult(int timeSpan, Result result) {
        results.put(timeSpan, result);
    }

    public Result getScoreResult(int timeSpan) {
        return results.get(timeSpan);
    }

    /**
     * Has no formattedScore or scoreTag, which the real Result carries.
     */
    public static final class Result {
        public final long rawScore;
        /** Whether the score beat the player's best of that span. */
        public final boolean newBest;

        public Result(long rawScore, boolean newBest) {
            this.rawScore = rawScore;
            this.newBest = newBest;
        }
    }
}
