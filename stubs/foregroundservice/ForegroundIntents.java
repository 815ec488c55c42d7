// Stand-in for WorkManager's system foreground service intents.
package foregroundservice;

import android.content.Context;
import android.content.Intent;

import androidx.work.ForegroundInfo;

public final class ForegroundIntents {
    public static final String ACTION_START_FOREGROUND = "ACTION_START_FOREGROUND";

    public static Intent createStartIntent(Context context, String generationalId, ForegroundInfo info) {
        // WorkManager targets SystemForegroundService and adds service type; not here.
        Intent intent = new Intent(ACTION_START_FOREGROUND);
        intent.setPackage(context.getPackageName());
        intent.putExtra("KEY_WORKSPEC_ID", generationalId);
        intent.putExtra("KEY_NOTIFICATION_ID", info.getNotificationId());
        intent.putExtra("KEY_NOTIFICATION", info.getNotification());
        return intent;
    }
}
