package unnamed;

import androidx.activity.result.ActivityResultCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * CheckRegistrationFragment's callbacks under the name that it registers and sends with: the
 * activity results (by request code: 0 scanner, 4 storage and 5 camera permission, 6 gallery
 * image) and the registration answer and its error all go to BarcodeResultListener, which handles
 * them.
 */
public final class RegistrationCallback implements ActivityResultCallback, Response.Listener, Response.ErrorListener {
    public final BarcodeResultListener listener;

    public RegistrationCallback(CheckRegistrationFragment fragment, int requestCode) {
        this.listener = new BarcodeResultListener(fragment, requestCode);
    }

    @Override
    public void onActivityResult(Object result) {
        listener.onResult(result);
    }

    @Override
    public void onResponse(Object response) {
        listener.onResponse(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.onErrorResponse(error);
    }
}
