// Stand-in for AndroidX work's ForegroundInfo: the notification of a foreground worker.
package androidx.work;

public class ForegroundInfo {
    public final int notificationId;

    public ForegroundInfo(int notificationId) {
        this.notificationId = notificationId;
    }
}
