// Stand-in for androidx.core's NotificationCompat.Builder under its obfuscated name: it builds a
// platform Notification on the given channel.
package g2;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class f0_2 {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    private final Context context;
    private final String channelId;
    /** The notification being built: icon and when are set on it directly. */
    public Notification s = new Notification();
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;

    public f0_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        s.when = System.currentTimeMillis();
    }

    /** Limits a title or text to 5120 characters. */
    public static CharSequence b(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    /** Builds the Notification. */
    public Notification a() {
        return new Notification.Builder(context, channelId)
                .setSmallIcon(s.icon)
                .setWhen(s.when)
                .setContentTitle(e)
                .setContentText(f)
                .setContentIntent(g)
                .build();
    }
}
