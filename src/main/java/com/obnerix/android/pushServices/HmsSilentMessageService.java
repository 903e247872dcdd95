/*
 * Logs the ".extra.payload" string extra of each received broadcast under the tag PushReciever; a
 * null intent or a missing extra is logged as the text null.
 */
package com.obnerix.android.pushServices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class HmsSilentMessageService extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String prefix = "Silent push received HMS ";
        String payload;
        if (intent != null) {
            payload = intent.getStringExtra(".extra.payload");
        } else {
            payload = null;
        }
        Log.d("PushReciever", prefix.concat(String.valueOf(payload)));
    }
}
