package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

import java.util.UUID;

/** Stand-in for HMS's HmsInstanceId: getToken gives this install's push token (a test may set it). */
public final class HmsInstanceId {

    public static String token = "hms-" + UUID.randomUUID();

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        return token;
    }
}
