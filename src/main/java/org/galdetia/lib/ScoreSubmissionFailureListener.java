/*
 * Failure listener for a leaderboard score submission: onFailure hands the stored leaderboard
 * name, score and exception to ralnevo_GameServices.sendScoreSubmittedError. It also implements
 * ValueSupplier, whose get formats a message from the same two fields.
 */
package org.galdetia.lib;

import com.google.android.gms.tasks.OnFailureListener;

import supplier.ValueSupplier;

public final class ScoreSubmissionFailureListener implements OnFailureListener, ValueSupplier {
    /**
     * Public and final; either constructor sets it once, and onFailure and get read it.
     */
    public final String leaderboardName;
    public final int score;

    /**
     * Both constructors fill the same fields and differ only in argument order.
     */
    public ScoreSubmissionFailureListener(int score, String leaderboardName) {
        this.score = score;
        this.leaderboardName = leaderboardName;
    }

    public ScoreSubmissionFailureListener(String leaderboardName, int score) {
        this.leaderboardName = leaderboardName;
        this.score = score;
    }

    /**
     * Built only when requested. For example, count 3 and view "banner" end the message with
     * "count - 3, ad view - banner)".
     */
    @Override
    public final Object get() {
        return "Show wasn't tracked: ad view is covered by too many views (overlapping views count - " + score + ", ad view - " + leaderboardName + ")";
    }

    @Override
    public void onFailure(Exception exception) {
        // A static call, so the listener needs no reference to a ralnevo_GameServices instance.
        ralnevo_GameServices.sendScoreSubmittedError(leaderboardName, score, exception);
    }
}
