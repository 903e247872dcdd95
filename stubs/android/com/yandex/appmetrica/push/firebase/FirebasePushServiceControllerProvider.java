package com.yandex.appmetrica.push.firebase;

import android.content.Context;

/** Stand-in for AppMetrica Push's FCM controller provider (handed to YandexMetricaPush.init). */
public class FirebasePushServiceControllerProvider {
    public FirebasePushServiceControllerProvider(Context context) {
    }
}
