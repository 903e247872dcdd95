package notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The channel of the app's own information notifications (the first-run "thanks" notice). init
 * prepares the channel once; create hands it to NotificationManager.createNotificationChannel.
 * Needs API 26, as its callers check.
 */
public final class NotificationChannelHelper {
    public static final String CHANNEL_ID = "obnerix_default_info_channel";
    private static NotificationChannel channel;

    private NotificationChannelHelper() {
    }

    public static void init() {
        if (channel == null) {
            channel = new NotificationChannel(CHANNEL_ID, "Информация", NotificationManager.IMPORTANCE_DEFAULT);
        }
    }

    public static NotificationChannel create() {
        init();
        return channel;
    }
}
