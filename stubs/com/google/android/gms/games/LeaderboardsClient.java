// Stand-in for Play Games Services v2: the local player's leaderboard scores, kept in memory
// (higher is better). Daily and weekly spans start at the local day's and week's start.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.ScoreSubmissionData;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class LeaderboardsClient {
    /** The stand-in's leaderboard screens; a single board carries its id in EXTRA_LEADERBOARD_ID. */
    public static final String ACTION_SHOW_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";
    public static final String EXTRA_LEADERBOARD_ID = "leaderboard_id";

    private static final int[] SPANS = {
            LeaderboardVariant.TIME_SPAN_DAILY, LeaderboardVariant.TIME_SPAN_WEEKLY, LeaderboardVariant.TIME_SPAN_ALL_TIME};

    private final LocalPlayGames games;

    LeaderboardsClient(LocalPlayGames games) {
        this.games = games;
    }

    public Task<Intent> getAllLeaderboardsIntent() {
        return Tasks.forResult(new Intent(ACTION_SHOW_LEADERBOARDS));
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        if (leaderboardId == null || leaderboardId.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("Unknown leaderboard id: " + leaderboardId));
        }
        return Tasks.forResult(new Intent(ACTION_SHOW_LEADERBOARDS).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId));
    }

    /**
     * Any non-empty id is accepted and gets its list on first submission, unlike the real service,
     * which fails for leaderboard ids not set up for the game.
     */
    public Task<ScoreSubmissionData> submitScoreImmediate(String leaderboardId, long score) {
        if (leaderboardId == null || leaderboardId.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("Unknown leaderboard id: " + leaderboardId));
        }
        long now = System.currentTimeMillis();
        ScoreSubmissionData data = new ScoreSubmissionData();
        synchronized (games) {
            List<long[]> submitted = games.scores.get(leaderboardId);
            if (submitted == null) {
                submitted = new ArrayList<>();
                games.scores.put(leaderboardId, submitted);
            }
            for (int span : SPANS) {
                Long best = best(submitted, span, now);
                data.putResult(span, new ScoreSubmissionData.Result(score, best == null || score > best));
            }
            submitted.add(new long[] {now, score});
        }
        return Tasks.forResult(data);
    }

    /** The player's best score in the span; the data is null when the player has none there. */
    public Task<AnnotatedData<LeaderboardScore>> loadCurrentPlayerLeaderboardScore(String leaderboardId, int span, int leaderboardCollection) {
        if (leaderboardId == null || leaderboardId.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("Unknown leaderboard id: " + leaderboardId));
        }
        synchronized (games) {
            List<long[]> submitted = games.scores.get(leaderboardId);
            // leaderboardCollection is ignored, so the public and friends collections give the
            // same best here, unlike the real service.
            Long best = submitted == null ? null : best(submitted, span, System.currentTimeMillis());
            return Tasks.forResult(new AnnotatedData<>(best == null ? null : new LeaderboardScore(best)));
        }
    }

    private static Long best(List<long[]> submitted, int span, long now) {
        long start = spanStart(span, now);
        Long best = null;
        for (long[] entry : submitted) {
            if (entry[0] >= start && (best == null || entry[1] > best)) {
                best = entry[1];
            }
        }
        return best;
    }

    private static long spanStart(int span, long now) {
        if (span == LeaderboardVariant.TIME_SPAN_ALL_TIME) {
            return Long.MIN_VALUE;
        }
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(now);
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        if (span == LeaderboardVariant.TIME_SPAN_WEEKLY) {
            start.set(Calendar.DAY_OF_WEEK, start.getFirstDayOfWeek());
            if (start.getTimeInMillis() > now) {
                start.add(Calendar.WEEK_OF_YEAR, -1);
            }
        }
        return start.getTimeInMillis();
    }
}
