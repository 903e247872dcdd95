package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * MainActivity's start creates the default channel that AppMetrica Push posts into (the same one
 * that the push services create on a Yandex push), before AppMetrica Push is initialised.
 * Channels exist from API 26; creating one that exists changes nothing.
 */
public final class PushChannels {
    private PushChannels() {
    }

    public static void setup(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel("obnerix_default_yandex_channel", "Новости и рекламные акции", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
