/*
 * Listens for the SMS Retriever broadcast. It hands the consent intent to the fragment's launcher
 * only when the status is success and the intent is present. Other actions, missing extras and
 * non-success statuses are dropped without any log.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Receiver of the SMS Retriever's SMS_RETRIEVED broadcast for ConfirmationFragment: on success it
 * launches the user-consent screen, whose result (the SMS text) goes to AuthCallback2.
 */
public final class MultiplexReceiver extends BroadcastReceiver {
    public final int kind;
    public final ConfirmationFragment fragment;

    public MultiplexReceiver(int kind, ConfirmationFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered to this receiver is ignored.
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        // Missing extras give a null status, which the next check treats like a failure, so extras
        // is non-null from there on.
        Status status = extras == null ? null : (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null || status.getStatusCode() != CommonStatusCodes.SUCCESS) {
            return;
        }
        // The consent intent can be absent even on success, and then nothing is launched.
        Intent consent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
        // A launch failure is logged at info level under the tag AppError and swallowed, so
        // onReceive still returns normally.
        try {
            if (consent != null) {
                fragment.permissionLauncher.launch(consent);
            }
        } catch (Exception e) {
            Log.i("AppError", e.toString());
        }
    }
}
