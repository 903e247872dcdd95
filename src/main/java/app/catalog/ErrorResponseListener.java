/*
 * Routes the outcome of a request made for a ChooseMapFragment. The response is cast to String and
 * passed unchanged to ChooseMapFragment.loadDrugstores. A request error is logged, the loader is
 * hidden and an error message toast is shown.
 */
package app.catalog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;
import android.widget.Toast;

import app.helpers.SessionManager;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResponseListener implements Response.Listener, Response.ErrorListener {
    public final ChooseMapFragment fragment;

    public ErrorResponseListener(ChooseMapFragment chooseMapFragment) {
        this.fragment = chooseMapFragment;
    }

    @Override
    public void onResponse(Object obj) {
        ChooseMapFragment.loadDrugstores(this.fragment, (String) obj);
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        String str = ChooseMapFragment.productCode;
        ChooseMapFragment chooseMapFragment = this.fragment;
        Intrinsics.checkNotNullParameter(chooseMapFragment, "this$0");
        Log.i("ObnerixError 2", requestError.toString());
        String str2 = MainActivity.currentSection;
        SessionManager.getLoader().hide();
        // The long toast with R.string.error_message appears only when m() returns non-null, but
        // the loader is hidden in either case.
        if (chooseMapFragment.m() != null) {
            Toast.makeText(chooseMapFragment.requireContext(), R.string.error_message, 1).show();
        }
    }
}
