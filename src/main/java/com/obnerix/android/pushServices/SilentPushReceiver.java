/*
 * Logs the ".extra.payload" string extra of each received broadcast under the tag PushReciever,
 * with a missing extra logged as the text null.
 */
package com.obnerix.android.pushServices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class SilentPushReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null context or intent throws here before anything is logged.
        context.getClass();
        intent.getClass();
        String prefix = "Silent push received Firebase ";
        Log.d("PushReciever", prefix.concat(String.valueOf(intent.getStringExtra(".extra.payload"))));
    }
}
