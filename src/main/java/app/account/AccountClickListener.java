/*
 * Routes clicks on the personal account screen to one of four behaviours, picked by an integer
 * fixed at construction: going back, asking in a dialog whether to log out, sending a request that
 * logs the account out everywhere, or starting a MultiCallback task. Every branch works on the
 * PersonalFragment passed in. The network branch needs that fragment's queue to be set before the
 * click. Its reply and its failure both go to ProfileResponseHandler instances bound to the same
 * fragment, which hide the loader this class shows.
 */
package app.account;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.obnerix.android.MainActivity;

import app.catalog.MultiCallback;
import app.catalog.MultiTask;
import unnamed.AppConstants;
import app.callbacks2.JsonPostRequest;
import app.cart.DialogClickListener;
import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;
import app.listeners.DialogClickHandler;
import app.logging.ErrorLogger;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;
import androidx.fragment.app.FragmentActivity;

public final class AccountClickListener implements View.OnClickListener {
    public final int action;
    public final PersonalFragment fragment;

    /**
     * i10 selects the branch in onClick: 0, 1 and 2 have their own cases, and any other value
     * falls through to the default case.
     */
    public AccountClickListener(PersonalFragment personalFragment, int i10) {
        this.action = i10;
        this.fragment = personalFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PersonalFragment personalFragment = this.fragment;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(personalFragment, "this$0");
                try {
                    // Going through the activity's back dispatcher lets registered callbacks run.
                    // Any exception, such as requireActivity throwing once the fragment is
                    // detached, is logged instead of crashing the click.
                    personalFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    return;
                } catch (Exception e10) {
                    ErrorLogger.logError(e10, "Back pressed exception ", "AppError");
                    return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(personalFragment, "this$0");
                // Without an attached activity there is nothing to build the dialog on, so the
                // click is ignored.
                if (personalFragment.getActivity() == null) {
                    return;
                }
                FragmentActivity activityOrNull = personalFragment.getActivity();
                AlertDialog.Builder builder = new AlertDialog.Builder(activityOrNull);
                builder.setTitle("Предупреждение");
                builder.setMessage("Вы действительно хотите выйти из аккаунта?");
                // Only the positive button is given the fragment.
                builder.setPositiveButton("Да", new DialogClickHandler(7, personalFragment));
                builder.setNegativeButton("Нет", new DialogClickListener(0));
                Dialog create = builder.create();
                Intrinsics.checkNotNullExpressionValue(create, "create(...)");
                create.show();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(personalFragment, "this$0");
                RequestQueue requestQueue = personalFragment.queue;
                if (requestQueue != null) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("https://api.shop.example/v2/auth/full-logout?token=");
                    // The session token is appended to the logout address as a query parameter.
                    sb2.append(AppUtilsKt.getTokenId(personalFragment.requireActivity()));
                    String sb3 = sb2.toString();
                    String str2 = MainActivity.currentSection;
                    // The loader is shown before the request is queued. ProfileResponseHandler
                    // hides it on success (action 1) and on failure (action 2).
                    SessionManager.getLoader().show();
                    JSONObject jSONObject = new JSONObject();
                    ProfileResponseHandler profileResponseHandler = new ProfileResponseHandler(personalFragment, 1);
                    ProfileResponseHandler profileResponseHandler2 = new ProfileResponseHandler(personalFragment, 2);
                    boolean z10 = AppConstants.isLoggedIn;
                    Request jsonPostRequest = new app.callbacks2.JsonObjectPostRequest(Request.Method.GET, sb3, jSONObject, profileResponseHandler, profileResponseHandler2);
                    // 30000 ms timeout, 0 retries and backoff multiplier 1: a slow server fails
                    // after one attempt, so the logout call is not sent again.
                    jsonPostRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
                    // The tag lets requests queued under "personal" be cancelled together with the
                    // queue's cancelAll.
                    jsonPostRequest.setTag("personal");
                    requestQueue.add(jsonPostRequest);
                    return;
                }
                // Reached only when queue was never assigned. The helper throws, so the throw
                // below is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("queue");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(personalFragment, "this$0");
                new MultiCallback(personalFragment.requireActivity(), new MultiTask(9, personalFragment));
                return;
        }
    }
}
