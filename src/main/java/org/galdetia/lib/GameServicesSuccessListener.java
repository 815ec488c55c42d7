/*
 * Forwards a successful achievement or leaderboard task result to a static ralnevo_GameServices
 * handler, together with the key given at construction. Kind chooses the handler: 0 is reveal, 1
 * is increment, 2 is set-steps, and any other value is score submission.
 */
package org.galdetia.lib;

import com.google.android.gms.games.leaderboard.ScoreSubmissionData;
import com.google.android.gms.tasks.OnSuccessListener;

public final class GameServicesSuccessListener implements OnSuccessListener {
    public final String key;
    public final int kind;

    public GameServicesSuccessListener(String key, int kind) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final void onSuccess(Object object) {
        switch (kind) {
            case 0:
                ralnevo_GameServices.sendRevealEvent(key, (Void) object);
                return;
            case 1:
                // The result is cast without a check, so a non-null result that is not a Boolean
                // throws ClassCastException.
                ralnevo_GameServices.sendIncrementStep(key, (Boolean) object);
                return;
            case 2:
                ralnevo_GameServices.sendSetStepsEvent(key, (Boolean) object);
                return;
            default:
                ralnevo_GameServices.sendScoreSubmitted(key, (ScoreSubmissionData) object);
        }
    }
}
