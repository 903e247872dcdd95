/*
 * Receives the reply to the password-reset request from the forgot-password screen, acting as both
 * Volley success and error listener. Errors and unparseable replies hide the shared SessionManager
 * loader and show the generic request-error toast. A reply first goes to
 * AppUtilsKt.handleApiError. If that does not claim it, a true status shows a confirmation toast
 * and swaps the nav_main container to the stored account fragment, while any other status shows
 * the server's message or a fixed wrong-number text.
 */
package app.auth;

import androidx.fragment.app.FragmentTransaction;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.util.Log;
import android.widget.Toast;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.json.JSONObject;

import java.util.Objects;

import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;

public final class RecoveryCallbacks implements Response.Listener, Response.ErrorListener {
    public final ForgotPasswordFragment fragment;

    public RecoveryCallbacks(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ForgotPasswordFragment accountFragment = this.fragment;

        String searchText = MainActivity.currentSection;
        SessionManager.getLoader().hide();

        Log.e("AppError", "Request error: " + error);
        // getContext is null once the fragment is detached; requireContext would throw there, so
        // the toast is skipped.
        if (accountFragment.getContext() != null) {
            Toast.makeText(accountFragment.requireContext(), R.string.request_error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        ForgotPasswordFragment accountFragment = this.fragment;

        try {
            if (AppUtilsKt.handleApiError(accountFragment.requireActivity(), json, 0)) {
                return;
            }
            // This is read before the status check so a failed reply can show the server's text;
            // an absent key gives null.
            String message = json.has("message") ? json.getString("message") : null;

            // Only a JSON boolean true matches; a missing status key makes get throw, which lands
            // in the catch below.
            if (Objects.equals(json.get("status"), Boolean.TRUE)) {
                String searchText = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                Toast.makeText(accountFragment.requireContext(), "Новый пароль был выслан по смс", Toast.LENGTH_LONG).show();
                FragmentManager fragmentManager = accountFragment.getFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.replace(R.id.nav_main, ForgotPasswordFragment.accountFragment, null);
                // The swap goes on the back stack, so Back returns to the forgot-password screen.
                transaction.addToBackStack("forgotPswDirection");

                transaction.commit();
                return;
            }
            if (message != null) {
                String searchText = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                Toast.makeText(accountFragment.requireContext(), message, Toast.LENGTH_LONG).show();
                return;
            } else {
                String searchText = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                Toast.makeText(accountFragment.requireContext(), "Неверный номер телефна", Toast.LENGTH_LONG).show();
                return;
            }
        } catch (Exception e) {
            Log.i("AppError", e.toString());
            String searchText = MainActivity.currentSection;
            SessionManager.getLoader().hide();
            if (accountFragment.getContext() != null) {
                Toast.makeText(accountFragment.requireContext(), R.string.request_error, Toast.LENGTH_LONG).show();
            }
        }
    }
}
