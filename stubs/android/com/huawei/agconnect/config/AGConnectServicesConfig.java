package com.huawei.agconnect.config;

import android.content.Context;

/** Stand-in for Huawei AppGallery Connect's config reader: the app id is the package name. */
public final class AGConnectServicesConfig {

    private final Context context;

    private AGConnectServicesConfig(Context context) {
        this.context = context;
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig(context);
    }

    public String getString(String key) {
        return "client/app_id".equals(key) ? context.getPackageName() : null;
    }
}
