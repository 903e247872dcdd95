/*
 * Turns a message into a Google Play services availability check and, when the check reports one
 * of four status codes, posts an error notice carrying a resolution intent. The constructor binds
 * the handler to the calling thread's looper, or to the main looper when that thread has none.
 * Only messages whose what is 1 run the check; every other value is logged and dropped.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public final class ApiAvailabilityHandler extends MainThreadHandler {
    public final Context appContext;
    public final GoogleApiAvailabilityBase googleApiAvailabilityAliasInstance;

    public ApiAvailabilityHandler(GoogleApiAvailabilityBase googleApiAvailabilityAlias, Context context) {
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), 2);
        this.googleApiAvailabilityAliasInstance = googleApiAvailabilityAlias;
        // Keeps the application context instead of the one passed in, so the handler does not hold
        // on to a shorter-lived context.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        PendingIntent pendingIntent;
        int i = message.what;
        if (i == 1) {
            int status = this.googleApiAvailabilityAliasInstance.checkAvailability(17895000, this.appContext);
            int utilStatus = GoogleApiConstants.status;
            // Only statuses 1, 2, 3 and 9 lead to a notice; any other result returns without one.
            if (status == 1 || status == 2 || status == 3 || status == 9) {
                GoogleApiAvailabilityBase googleApiAvailabilityBase = this.googleApiAvailabilityAliasInstance;
                Context context = this.appContext;
                // A null resolution intent still produces a notice, just with a null
                // PendingIntent.
                Intent resolution = googleApiAvailabilityBase.resolutionIntent(context, status, "n");
                if (resolution == null) {
                    pendingIntent = null;
                } else {
                    pendingIntent = PendingIntent.getActivity(context, 0, resolution, 201326592);
                }
                googleApiAvailabilityBase.showErrorNotice(context, new vf0(status, pendingIntent, null));
                return;
            }
            return;
        }
        // Capacity is the digit count of what plus 39, the length of the prefix below; for what 5
        // that gives 40.
        StringBuilder sb = new StringBuilder(String.valueOf(i).length() + 39);
        sb.append("Don't know how to handle this message: ");
        sb.append(i);
        Log.w("GoogleApiAvailability", sb.toString());
    }
}
