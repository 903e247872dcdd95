/*
 * Reads the loading indicator and context through its PharmacyAdapter each time an error arrives,
 * so it acts on whatever indicator is set at that moment rather than one captured at construction.
 */
package app.cart;
import kotlin.jvm.internal.Intrinsics;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import unnamed.LoadingIndicator;
import android.widget.Toast;

import com.obnerix.android.R;

/**
 * Both kinds behave the same. They ignore the error details, dismiss the shared LoadingIndicator if
 * one is set, and show the generic error toast.
 */
public final class ErrorCallback implements Response.ErrorListener {

    public final int kind;

    public final PharmacyAdapter owner;

    public ErrorCallback(PharmacyAdapter pharmacyAdapter, int i) {
        this.kind = i;
        this.owner = pharmacyAdapter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                // sharedState is cast to LoadingIndicator, so it must hold one or be null; null
                // skips the hide and only the toast appears.
                LoadingIndicator requestHolder = (LoadingIndicator) this.owner.sharedState;
                if (requestHolder != null) {
                    requestHolder.hide();
                }
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(this.owner.context, R.string.error_message, 1).show();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                LoadingIndicator holder = (LoadingIndicator) this.owner.sharedState;
                if (holder != null) {
                    holder.hide();
                }
                Toast.makeText(this.owner.context, R.string.error_message, 1).show();
                return;
        }
    }
}
