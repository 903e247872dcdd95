package app.catalog;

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

/**
 * Handles the reply to a review post: d runs with the request error, e with the JSON response.
 * Every outcome flushes the tracker before any message is shown.
 */
public final class ReviewResponseHandler implements s1.l_2, s1.k_2 {

    public final PostReviewFragment fragment;

    public ReviewResponseHandler(PostReviewFragment postReviewFragment) {
        this.fragment = postReviewFragment;
    }

    @Override
    public void d(s1.m_2 requestError) {
        V0.w_2 postReviewFragment = this.fragment;
        Intrinsics.checkNotNullParameter(postReviewFragment, "this$0");
        String str = MainActivity.searchText;
        SessionManager.getLoader().hide();
        Log.e("ShopError", "Request error: " + requestError);
        // The toast is shown only while m() is non-null; otherwise the error is only logged.
        if (postReviewFragment.m() != null) {
            Toast.makeText(postReviewFragment.U(), R.string.search_error, 1).show();
        }
    }

    @Override
    public void e(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        V0.w_2 postReviewFragment = this.fragment;
        Intrinsics.checkNotNullParameter(postReviewFragment, "this$0");
        try {
            // When handleApiError returns true, nothing more happens here. A missing or
            // non-boolean "status" throws and ends in the catch toast.
            if (!AppUtils.handleApiError(postReviewFragment.S(), jSONObject, 0)) {
                if (jSONObject.getBoolean("status")) {
                    String str = MainActivity.searchText;
                    SessionManager.getLoader().hide();
                    Toast.makeText(postReviewFragment.U(), "Ваш отзыв успешно отправлен", 1).show();
                    V0.T_2 supportFragmentManager = postReviewFragment.S().l();
                    supportFragmentManager.getClass();
                    V0.a_2 fragmentTransaction = new V0.a_2(supportFragmentManager);
                    // 4097 is the fragment open transition
                    fragmentTransaction.f = 4097;
                    // On success the shared ReviewsFragment instance replaces whatever
                    // catalogFrame holds.
                    fragmentTransaction.l(R.id.catalogFrame, ReviewsFragment.reviewFragmentInstance, null);
                    fragmentTransaction.c("Processed");
                    fragmentTransaction.g(false);
                    return;
                }
                String str2 = MainActivity.searchText;
                SessionManager.getLoader().hide();
                AlertDialog.Builder builder = new AlertDialog.Builder(postReviewFragment.m());
                builder.setMessage("Ошибка при отправке отзыва");
                builder.setPositiveButton("Ок", new DialogClickListener(0));
                AlertDialog create = builder.create();
                Intrinsics.checkNotNullExpressionValue(create, "create(...)");
                create.show();
            }
        } catch (Exception e) {
            String exc = e.toString();
            Log.i("ShopError", exc);
            String str3 = MainActivity.searchText;
            SessionManager.getLoader().hide();
            if (postReviewFragment.m() != null) {
                Toast.makeText(postReviewFragment.U(), R.string.search_error, 1).show();
            }
        }
    }
}
