package com.yandex.metrica.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Stand-in for AppMetrica Push's entry point (AppMetrica isn't served; analytics is not rebuilt):
 * init does nothing; the default channel is the one AppMetrica pushes are shown on.
 */
public final class YandexMetricaPush {

    private YandexMetricaPush() {
    }

    public static void init(Context context, Object... providers) {
    }

    public static NotificationChannel getDefaultNotificationChannel() {
        return new NotificationChannel("yandex_metrica_push_v2", "Push", NotificationManager.IMPORTANCE_DEFAULT);
    }
}
