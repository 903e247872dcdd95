package com.yandex.appmetrica.push.hms;

import android.content.Context;
import android.util.Log;

import com.huawei.hms.push.RemoteMessage;

/**
 * Stand-in for AppMetrica Push's HMS handler (AppMetrica isn't served; an analytics service is not
 * rebuilt): it takes the "yamp" push and the token and only logs them.
 */
public class MetricaHmsMessagingService {

    public void processPush(Context context, RemoteMessage message) {
        Log.i("AppMetricaPush", "push " + message.getDataOfMap().get("yamp"));
    }

    public void processToken(Context context, String token) {
        Log.i("AppMetricaPush", "token " + token);
    }
}
