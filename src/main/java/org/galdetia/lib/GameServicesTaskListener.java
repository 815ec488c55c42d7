package org.galdetia.lib;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import org.json.JSONObject;

/**
 * The kind value decides the completion handler and the type target must have. With 0, target goes
 * to handleSignInResult; with any other value, to setPlayerFromTask.
 */
public final class GameServicesTaskListener implements OnCompleteListener, OnFailureListener {
    public final Object target;
    public final int kind;

    public GameServicesTaskListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 0:
                ((ralnevo_GameServices) target).handleSignInResult(task);
                break;
            default:
                ((ralnevo_GameServices) target).setPlayerFromTask(task);
                break;
        }
    }

    @Override
    public void onFailure(Exception exception) {
        // Ignores kind. Here target must be a JSONObject, unlike on the completion paths.
        ralnevo_GameServices.sendLoadError((JSONObject)target, exception);
    }
}
