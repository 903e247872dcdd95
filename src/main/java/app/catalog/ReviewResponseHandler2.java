/*
 * Handles the JSON reply to FeedbackFragment's request, acting as both the success and the error
 * listener. A status of true hides the loader, shows a confirmation toast and replaces the screen
 * with OrderFragment. Any other status, and any exception, hides the loader and shows the shared
 * request-failed toast.
 */
package app.catalog;

import com.android.volley.VolleyError;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.android.volley.Response;
import androidx.fragment.app.FragmentTransaction;

import app.helpers.AppUtilsKt;
import android.util.Log;
import android.widget.Toast;

import app.account.OrderFragment;
import app.helpers.SessionManager;

import org.json.JSONObject;

import java.util.Objects;
import com.obnerix.android.R;

public final class ReviewResponseHandler2 implements Response.Listener, Response.ErrorListener {
   public final FeedbackFragment fragment;

   public ReviewResponseHandler2(FeedbackFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onErrorResponse(VolleyError error) {
      Fragment fragment = this.fragment;
      Log.i("ObnerixError", error.toString());
      SessionManager.getLoader().hide();
      // The toast is shown only when getContext() is non-null.
      if (fragment.getContext() != null) {
         Toast.makeText(fragment.requireContext(), R.string.request_failed_toast, Toast.LENGTH_LONG).show();
      }
   }

   @Override
   public void onResponse(Object response) {
      JSONObject object = (JSONObject) response;
      Fragment fragment = this.fragment;

      try {
         androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
         // When handleApiError returns true, nothing else happens here and the loader is left as
         // it is.
         if (!AppUtilsKt.handleApiError(activity, object, 0)) {
            // Only a JSON boolean true equals Boolean.TRUE, so "true" as text or the number 1
            // leads to the failure toast. A missing status key makes get throw into the catch.
            if (Objects.equals(object.get("status"), Boolean.TRUE)) {
               SessionManager.getLoader().hide();
               Toast.makeText(fragment.requireContext(), "Ваш отзыв успешно отправлен", Toast.LENGTH_LONG).show();
               FragmentManager manager = fragment.getParentFragmentManager();
               FragmentTransaction transaction = manager.beginTransaction();
               // Back reverses this replace and brings back the previous fragment, through the
               // entry named "Catalog".
               transaction.setTransition(4097);
               transaction.replace(R.id.content_wrapper, new OrderFragment(), null);
               transaction.addToBackStack("Catalog");
               transaction.commit();
            } else {
               SessionManager.getLoader().hide();
               Toast.makeText(fragment.requireContext(), R.string.request_failed_toast, Toast.LENGTH_LONG).show();
            }
         }
      } catch (Exception e) {
         // requireActivity also lands here when the fragment is detached; getContext is then null,
         // so only the loader is hidden.
         Log.i("ObnerixError", e.toString());
         SessionManager.getLoader().hide();
         if (fragment.getContext() != null) {
            Toast.makeText(fragment.requireContext(), R.string.request_failed_toast, Toast.LENGTH_LONG).show();
         }
      }
   }
}
