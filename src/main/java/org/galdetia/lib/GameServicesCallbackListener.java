package org.galdetia.lib;

import android.content.Intent;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * On failure, kinds 0, 1, 3, 4, 5 and 7 have their own handlers, and any other value (2, 6, …)
 * goes to handleServiceError. On success, kind 2 expects Void and every other kind expects an
 * Intent.
 */
public final class GameServicesCallbackListener implements OnFailureListener, OnSuccessListener {
    public final int kind;

    public GameServicesCallbackListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception exception) {
        switch (kind) {
            case 0:
                ralnevo_GameServices$6.logFailure(exception);
                break;
            case 1:
                ralnevo_GameServices.handleTaskError(exception);
                break;
            case 3:
                ralnevo_GameServices.handleRequestError(exception);
                break;
            case 4:
                ralnevo_GameServices.handleCallError(exception);
                break;
            case 5:
                ralnevo_GameServices.handleActionError(exception);
                break;
            case 7:
                ralnevo_GameServices.handleQueryError(exception);
                break;
            default:
                ralnevo_GameServices.handleServiceError(exception);
                break;
        }
    }

    @Override
    public void onSuccess(Object object) {
        switch (kind) {
            case 2:
                ralnevo_GameServices.handleCompletion((Void) object);
                break;
            default:
                ralnevo_GameServices.handleIntentResult((Intent) object);
                break;
        }
    }
}
