/*
 * Handles a click on the feedback screen. Kind 0 goes back through the activity's back-press
 * dispatcher. Any other kind checks the three text fields in turn and, once all are filled, posts
 * them as a JSON body to the contact endpoint with the user's token id in the query string. The
 * request goes on the fragment's request queue. Two separate FeedbackResponseHandler instances
 * receive the success and the error callbacks.
 */
package app.account;
import app.catalog.FeedbackFragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.callbacks2.JsonPostRequest;
import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;

import com.obnerix.android.MainActivity;

import org.json.JSONObject;


/**
 * Слушатель нажатий во фрагменте обратной связи: 0 — возврат назад, иначе — отправка сообщения
 */
public final class ButtonClickListener2 implements View.OnClickListener {
    /**
     * Selects the action taken on click: 0 means go back, and every other value means validate and
     * submit.
     */
    public final int kind;
    public final FeedbackFragment fragment;

    public ButtonClickListener2(FeedbackFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Checked exceptions from building the JSON body and from the package lookup are not
        // caught inside the switch; the outer catch hands them to rethrow, because onClick cannot
        // declare them.
        try {
            FeedbackFragment fragment = this.fragment;
            switch (this.kind) {
                case 0:
                    try {
                        // requireActivity throws when the fragment is detached. That exception and
                        // any other from the back press are caught here and handed off with the
                        // AppError tag instead of escaping onClick.
                        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    } catch (Exception e) {
                        T.q_2.q(e, "Back pressed exception ", "AppError");
                    }
                    return;
                default:
                    // The fields are checked in the order d, c, b, and only the first empty one is
                    // reported. With d filled and c empty, only the email toast appears and
                    // nothing is sent. Only exactly empty text counts as missing, so
                    // whitespace-only input passes. Each failed check also hides the shared
                    // loader.
                    if (Intrinsics.areEqual(((EditText) fragment.binding.d).getText().toString(), "")) {
                        String searchText = MainActivity.currentSection;
                        SessionManager.getLoader().hide();
                        Toast.makeText(fragment.requireContext(), "Введите ваше имя", 1).show();
                    } else if (Intrinsics.areEqual(((EditText) fragment.binding.c).getText().toString(), "")) {
                        String searchText = MainActivity.currentSection;
                        SessionManager.getLoader().hide();
                        Toast.makeText(fragment.requireContext(), "Введите Email", 1).show();
                    } else if (Intrinsics.areEqual(((EditText) fragment.binding.b).getText().toString(), "")) {
                        String searchText = MainActivity.currentSection;
                        SessionManager.getLoader().hide();
                        Toast.makeText(fragment.requireContext(), "Введите ваше сообщение", 1).show();
                    } else {
                        String searchText = MainActivity.currentSection;
                        // The token id is appended directly after "token=", so the request URL
                        // carries it as a query parameter.
                        String url = com.huawei.hms.adapter.a_2.j("https://api.pharmacy.example/v2/contact?token=")
                                .append(AppUtilsKt.getTokenId(fragment.requireActivity())).toString();
                        JSONObject body = new JSONObject();
                        body.put("name", ((EditText) fragment.binding.d).getText().toString());
                        body.put("email", ((EditText) fragment.binding.c).getText().toString());
                        body.put("message", ((EditText) fragment.binding.b).getText().toString());
                        // "type" is always the string "3". "version" is the installed package's
                        // versionName; the package lookup can throw the checked
                        // NameNotFoundException, which reaches the outer catch.
                        body.put("type", "3");
                        body.put("version", fragment.requireContext().getPackageManager().getPackageInfo(fragment.requireContext().getPackageName(), 0).versionName);
                        FeedbackResponseHandler responseHandler = new FeedbackResponseHandler(fragment);
                        FeedbackResponseHandler errorHandler = new FeedbackResponseHandler(fragment);
                        Request request = new JsonPostRequest(1, url, body, responseHandler, errorHandler);
                        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0));
                        // The "feedback" tag lets pending feedback requests be cancelled by tag
                        // through Volley's cancelAll.
                        request.setTag("feedback");
                        RequestQueue requestQueue = fragment.requestQueue;
                        requestQueue.a(request);
                    }
                    return;
            }
        } catch (Throwable throwable) {
            // rethrow never returns normally, because it throws the original throwable itself. The
            // throw here only gives the compiler an exit for the method.
            throw rethrow(throwable);
        }
    }

    // Пробрасывает проверяемые исключения без их объявления в onClick
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object and its type travel
        // up unchanged, even when it is checked.
        throw (T) thrown;
    }
}
