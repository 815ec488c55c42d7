/*
 * Sends the result of a Google Play Games task to a static handler on ralnevo_GameServices, and
 * one instance serves as both its failure and success listener. The kind fixed at construction is
 * the only state and picks the handler on both paths. The same value must therefore suit both the
 * failure and the success path of the task it is attached to.
 */
package org.galdetia.lib;

import android.content.Intent;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * On failure, kinds 1, 3, 4, 5 and 7 have their own handlers, and 0 or any other value (2, 6, …)
 * goes to logDiscardSnapshotError. On success, kind 2 expects Void and every other kind expects an
 * Intent.
 */
public final class GameServicesCallbackListener implements OnFailureListener, OnSuccessListener {
    /**
     * Final, so each listener keeps one routing for its whole life, and a different kind needs a
     * new instance.
     */
    public final int kind;

    public GameServicesCallbackListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception exception) {
        switch (kind) {
            case 0:
                ralnevo_GameServices.logDiscardSnapshotError(exception);
                break;
            case 1:
                ralnevo_GameServices.sendUnlockError(exception);
                break;
            case 3:
                ralnevo_GameServices.sendIncrementError(exception);
                break;
            case 4:
                ralnevo_GameServices.sendSetStepsError(exception);
                break;
            case 5:
                ralnevo_GameServices.sendRevealError(exception);
                break;
            case 7:
                ralnevo_GameServices.sendMyScoreError(exception);
                break;
            default:
                ralnevo_GameServices.logDiscardSnapshotError(exception);
                break;
        }
    }

    @Override
    public void onSuccess(Object object) {
        switch (kind) {
            case 2:
                ralnevo_GameServices.sendUnlockedEvent((Void) object);
                break;
            default:
                // A null result passes this cast, so startAchievementsIntent may receive null,
                // while a non-null result of another type throws ClassCastException here.
                ralnevo_GameServices.startAchievementsIntent((Intent) object);
                break;
        }
    }
}
