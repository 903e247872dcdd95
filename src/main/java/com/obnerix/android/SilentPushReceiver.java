/*
 * Handles a broadcast by writing its payload string extra to the debug log, with no other action.
 */
package com.obnerix.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class SilentPushReceiver extends BroadcastReceiver
{
    @Override
    public final void onReceive(Context context, Intent intent) {
        // An absent extra yields null, which string concatenation then logs as the word null.
        final String stringExtra = intent.getStringExtra(".extra.payload");
        Log.d("PushReciever", "Silent push received Firebase " + stringExtra);
    }
}
