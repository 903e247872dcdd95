/*
 * Routes a one-argument callback to one of two fragments, picking the branch by the tag fixed at
 * construction. Tag 4 takes a list of scanned barcodes and passes the first usable QR value to a
 * registration-check fragment, or asks it to show an error. Tag 1 launches a PendingIntent through
 * a phone-auth fragment's result launcher. Handled tags return Unit.INSTANCE; any other tag
 * returns null.
 */
package unnamed;
import com.google.mlkit.vision.barcode.common.Barcode;
import kotlin.Unit;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.util.Log;


import java.util.Iterator;
import java.util.List;

public final class ActivityCallback
implements ValueFunction {
    /**
     * Cast to CheckRegistrationFragment or PhoneAuthFragment according to tag, so the constructor
     * arguments must match.
     */
    public final Object target;
    public final int tag;

    public ActivityCallback(int n, Object object) {
        this.tag = n;
        this.target = object;
    }

    @Override
    public final Object invoke(Object object) {
        boolean matched = false;
        Object result = null;
        Object noResult = null;
        switch (this.tag) {
            case 4: {
                CheckRegistrationFragment checkRegistrationFragment = (CheckRegistrationFragment) this.target;
                List list = (List) object;
                // A null list throws NullPointerException here, before any fragment method runs.
                list.getClass();
                Iterator iterator = list.iterator();
                Object found = null;
                // Only the first match is kept: for [non-QR, QR "a", QR "b"] the result is "a". An
                // empty list leaves found null.
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    Barcode barcode = (Barcode) next;
                    // 256 is the QR code format
                    if (barcode.getFormat() == 256 && barcode.getRawValue() != null) {
                        found = next;
                        break;
                    }
                }
                String rawValue = null;
                if (found != null) {
                    rawValue = ((Barcode) found).getRawValue();
                }
                // Exactly one of the two fragment methods runs per call; no match leads to
                // showError.
                if (rawValue != null) {
                    checkRegistrationFragment.handleScanResult(rawValue);
                } else {
                    checkRegistrationFragment.showError();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                PhoneAuthFragment phoneAuthFragment = (PhoneAuthFragment) this.target;
                PendingIntent pendingIntent = (PendingIntent) object;
                pendingIntent.getClass();
                try {
                    ActivityResultLauncher launcher = phoneAuthFragment.resultLauncher;
                    IntentSender intentSender = pendingIntent.getIntentSender();
                    intentSender.getClass();
                    IntentSenderRequest request = new IntentSenderRequest.Builder(intentSender).build();
                    launcher.launch(request);
                } catch (Exception e) {
                    Log.e((String)"AcmeAppError", (String)("Launching the PendingIntent failed " + e.getMessage()));
                }
                return Unit.INSTANCE;
            }
        }
        return result;
    }
}
