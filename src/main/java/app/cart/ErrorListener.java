/*
 * Handles a failed network request for the pharmacy list by hiding the shared loader from
 * SessionManager and showing a long toast with a fixed string resource in the adapter's context.
 * The kind value is stored, but every value, 0 or any other, takes the same path.
 */
package app.cart;
import kotlin.jvm.internal.Intrinsics;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.widget.Toast;

import com.obnerix.android.MainActivity;

import app.helpers.SessionManager;

public final class ErrorListener implements Response.ErrorListener {
    public final int kind;
    public final PharmacyAdapter adapter;

    public ErrorListener(PharmacyAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        PharmacyAdapter adapter = this.adapter;
        switch(this.kind) {
            case 0: {
                // The adapter is checked first, so a null adapter throws before the loader is
                // hidden.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                String screen = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                Toast.makeText(adapter.context, 2131886324, 1).show();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                String screen = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                Toast.makeText(adapter.context, 2131886324, 1).show();
            }
        }
    }
}
