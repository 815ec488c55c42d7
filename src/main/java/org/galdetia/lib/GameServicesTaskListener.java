package org.galdetia.lib;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import org.json.JSONObject;

/**
 * The kind value decides the completion handler and the type target must have. With 0, target goes
 * to handleTaskComplete; with any other value, to handleOtherTaskComplete.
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
                ralnevo_GameServices.handleTaskComplete((ralnevo_GameServices) target, task);
                break;
            default:
                ralnevo_GameServices.handleOtherTaskComplete((ralnevo_GameServices) target, task);
                break;
        }
    }

    @Override
    public void onFailure(Exception exception) {
        // Ignores kind. Here target must be a JSONObject, unlike on the completion paths.
        ralnevo_GameServices$6.reportFailure((JSONObject)target, exception);
    }
}
