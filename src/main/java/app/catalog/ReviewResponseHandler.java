/*
 * Handles the JSON reply to a submitted review from PostReviewFragment. A true "status" shows a
 * success toast and swaps the catalog frame to the shared reviews fragment, and a false one shows
 * an alert dialog. Network and parse failures hide the loader and show a search-error toast when a
 * context is available.
 */
package app.catalog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import androidx.fragment.app.FragmentTransaction;

import android.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.json.JSONObject;

import app.cart.DialogClickListener;
import app.helpers.AppUtils;
import app.helpers.SessionManager;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewResponseHandler implements Response.Listener, Response.ErrorListener {

    public final PostReviewFragment fragment;

    public ReviewResponseHandler(PostReviewFragment postReviewFragment) {
        this.fragment = postReviewFragment;
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        Fragment postReviewFragment = this.fragment;
        Intrinsics.checkNotNullParameter(postReviewFragment, "this$0");
        String str = MainActivity.currentSection;
        SessionManager.getLoader().hide();
        Log.e("ShopError", "Request error: " + requestError);
        // The toast is shown only while getContext() is non-null; otherwise the error is only logged.
        if (postReviewFragment.getContext() != null) {
            Toast.makeText(postReviewFragment.requireContext(), R.string.search_error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Object obj) {
        // The cast sits outside the try block, so a body that is not a JSONObject throws
        // ClassCastException to the caller.
        JSONObject jSONObject = (JSONObject) obj;
        Fragment postReviewFragment = this.fragment;
        Intrinsics.checkNotNullParameter(postReviewFragment, "this$0");
        try {
            if (!AppUtils.handleApiError(postReviewFragment.requireActivity(), jSONObject, 0)) {
                // A missing or non-boolean "status" throws JSONException, which the catch below
                // turns into the error toast.
                if (jSONObject.getBoolean("status")) {
                    String str = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    Toast.makeText(postReviewFragment.requireContext(), "Ваш отзыв успешно отправлен", Toast.LENGTH_LONG).show();
                    FragmentManager supportFragmentManager = postReviewFragment.requireActivity().getSupportFragmentManager();
                    supportFragmentManager.getClass();
                    FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                    // 4097 is the fragment open transition
                    fragmentTransaction.setTransition(4097);
                    // The static ReviewsFragment.reviewFragmentInstance replaces the form.
                    // Recording the back stack entry lets a back press reverse the swap and return
                    // to the form.
                    fragmentTransaction.replace(R.id.catalogFrame, ReviewsFragment.reviewFragmentInstance, null);
                    fragmentTransaction.addToBackStack("Processed");
                    // commitAllowingStateLoss lets the swap run even after the activity state is
                    // saved, though the change can be lost when that state is restored.
                    fragmentTransaction.commitAllowingStateLoss();
                    return;
                }
                String str2 = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                AlertDialog.Builder builder = new AlertDialog.Builder(postReviewFragment.getContext());
                builder.setMessage("Ошибка при отправке отзыва");
                // The dialog's only button is handled by DialogClickListener(0). The loader is
                // already hidden, so it does not sit over the message.
                builder.setPositiveButton("Ок", new DialogClickListener(0));
                AlertDialog create = builder.create();
                Intrinsics.checkNotNullExpressionValue(create, "create(...)");
                create.show();
            }
        } catch (Exception e) {
            String exc = e.toString();
            Log.i("ShopError", exc);
            String str3 = MainActivity.currentSection;
            SessionManager.getLoader().hide();
            if (postReviewFragment.getContext() != null) {
                Toast.makeText(postReviewFragment.requireContext(), R.string.search_error, Toast.LENGTH_LONG).show();
            }
        }
    }
}
