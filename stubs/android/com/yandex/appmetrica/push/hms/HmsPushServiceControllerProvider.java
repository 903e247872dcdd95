package com.yandex.appmetrica.push.hms;

import android.content.Context;

/** Stand-in for AppMetrica Push's HMS controller provider (handed to YandexMetricaPush.init). */
public class HmsPushServiceControllerProvider {
    public HmsPushServiceControllerProvider(Context context) {
    }
}
