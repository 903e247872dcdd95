/*
 * Passes analytics events on to AppMeasurementSdk under the origin "fcm", unless the FcmKeys block
 * lists reject them. forwardEvent drops an event when "fcm" is a blocked origin, when its name is
 * a blocked event, or when params holds any blocked parameter key. Events named "_cmp" also get a
 * "_cis" parameter before they are logged.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.concurrent.ConcurrentHashMap;

public final class FcmAnalyticsForwarder implements EventBridge {
    public static volatile FcmAnalyticsForwarder instance;
    public final AppMeasurementSdk measurement;
    public final void forwardEvent(Bundle params, String eventName) {
        if (!FcmKeys.blockedOrigins.contains("fcm") && !FcmKeys.blockedEvents.contains(eventName)) {
            EmptyContainer fcmEventKeyArray = FcmKeys.blockedParams;
            int keyCount = fcmEventKeyArray.size;
            boolean found = false;
            int i = 0;
            // Stops at the first blocked key present in params; params must be non-null whenever
            // blockedParams has any keys.
            for (; i < keyCount; i++) {
                if (params.containsKey((String) fcmEventKeyArray.get(i))) {
                    found = true;
                    break;
                }
            }
            if (found) {
                return;
            }
            if ("_cmp".equals(eventName)) {
                if (FcmKeys.blockedOrigins.contains("fcm")) {
                    return;
                }
                EmptyContainer keyArray = FcmKeys.blockedParams;
                int count = keyArray.size;
                int index;
                for (index = 0; index < count; index++) {
                    if (params.containsKey((String) keyArray.get(index))) {
                        found = true;
                        break;
                    }
                }
                if (found) {
                    return;
                }
                // The tag is written into the caller's own Bundle, so the caller sees "_cis"
                // afterwards.
                params.putString("_cis", "fcm_integration");
                measurement.logEvent("fcm", eventName, params);
            } else {
                measurement.logEvent("fcm", eventName, params);
            }
        }
    }
    public FcmAnalyticsForwarder(AppMeasurementSdk appMeasurementSdk) {
        // A null measurement throws here, so forwardEvent calls it without a check.
        Intrinsics.checkNotNull(appMeasurementSdk);
        this.measurement = appMeasurementSdk;
        new ConcurrentHashMap();
    }
}
