package com.yandex.metrica.push.firebase;

import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

/**
 * Stand-in for AppMetrica Push's FCM handler (AppMetrica isn't served; an analytics service is not
 * rebuilt): it takes the "yamp" push and the token and only logs them.
 */
public class MetricaMessagingService {

    public void processPush(Context context, RemoteMessage message) {
        Log.i("AppMetricaPush", "push " + message.getData().get("yamp"));
    }

    public void processToken(Context context, String token) {
        Log.i("AppMetricaPush", "token " + token);
    }
}
