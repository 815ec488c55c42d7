// Stand-in for WorkManager's ForegroundInfo under an obfuscated name: notification id and notification.
package androidx.work;

import android.app.Notification;

public final class j_2 {
    public final int a;
    public final Notification b;

    public j_2(int notificationId, Notification notification) {
        this.a = notificationId;
        this.b = notification;
    }
}
