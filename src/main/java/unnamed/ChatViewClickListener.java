/*
 * Handles clicks on a chat screen, with the constructor's action code choosing the behaviour: 0
 * validates and sends a message, 1 starts file picking, 2 clears the pending upload, and any other
 * value runs back navigation. Every branch works through the shared ChatViewFragment, reading its
 * binding, uploadTask, uploadFileName and requestQueue. A send builds a Volley request, multipart
 * when uploadTask is set and plain JSON otherwise, and hands the response and error to
 * ChatCallbacks objects built with different codes.
 */
package unnamed;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.json.JSONObject;
import app.helpers.AppUtilsKt;

/**
 * One instance is made per clickable view, so a single class serves several buttons of the same
 * fragment.
 */
public final class ChatViewClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; values other than 0, 1 and 2 all fall to the
     * back-navigation branch.
     */
    public final int action;
    public final ChatViewFragment fragment;

    public ChatViewClickListener(ChatViewFragment chatViewFragment, int i) {
        this.action = i;
        this.fragment = chatViewFragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (this.action) {
                case 0:
                    ChatViewFragment fragment = this.fragment;
                    LogEventBuilder binding = fragment.binding;
                    String text = StringsKt.trim((CharSequence) ((EditText) binding.eventCode).getText()).toString();
                    // Resets the input border first, so a warning left by an earlier failed
                    // attempt is cleared before validation.
                    DrawableUtils.setBackground((LinearLayoutCompat) binding.productId, fragment.requireContext(), R.drawable.input_medium_border);
                    String string = "";
                    // The warning appears only when there is no trimmed text, no attached file and
                    // no file name; a file alone or text alone passes this check.
                    if (Intrinsics.areEqual(text, "") && fragment.uploadTask == null && Intrinsics.areEqual(fragment.uploadFileName, "")) {
                        DrawableUtils.setBackground((LinearLayoutCompat) binding.productId, fragment.requireContext(), R.drawable.input_medium_border_warning);
                        string = fragment.getString(R.string.warning_message);
                    }
                    String str = fragment.uploadFileName;
                    // A non-empty uploadFileName replaces any warning text, so sending is blocked
                    // and that name is shown as the toast instead.
                    if (!Intrinsics.areEqual(str, "")) {
                        string = str;
                    }
                    // An empty string means validation passed; any other value skips sending and
                    // falls through to the toast.
                    if (Intrinsics.areEqual(string, "")) {
                        AppUtilsKt.hideKeyboardAndClearFocus(fragment.requireActivity(), fragment.requireView(), (ConstraintLayout) binding.transportName);
                        ListenerHolder filePart = fragment.uploadTask;
                        RequestQueue requestQueue = fragment.requestQueue;
                        // With an attached file, the multipart request to the send-file endpoint
                        // is used and the method returns, so the plain JSON path below runs only
                        // without a file.
                        if (filePart != null) {
                            if (requestQueue == null) {
                                // Throws when the fragment's queue was never set up, so no loading
                                // indicator is shown and no request is built.
                                Intrinsics.throwUninitializedPropertyAccessException("queue");
                                throw null;
                            }
                            // The type is 3 on a tablet and 4 otherwise; the same value goes both
                            // in the query string and in the JSON body.
                            int type = AppUtilsKt.isTablet(fragment.requireContext()) ? 3 : 4;
                            String str2 = "https://api.cropfinance.example/v2/employee-push/send-file?token=" + AppUtilsKt.getToken(fragment.requireActivity()) + "&type=" + type;
                            FragmentActivity host = fragment.getActivity();
                            // The loading indicator is shown only when the host is a MainActivity;
                            // in any other host the request still goes out.
                            MainActivity mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
                            if (mainActivity != null) {
                                mainActivity.showLoading();
                            }
                            JSONObject jSONObject = new JSONObject();
                            // The text is read and trimmed again at send time rather than reusing
                            // the earlier value.
                            String text2 = StringsKt.trim((CharSequence) ((EditText) binding.eventCode).getText()).toString();
                            jSONObject.put("token", AppUtilsKt.getToken(fragment.requireActivity()));
                            jSONObject.put("user_id", ChatViewFragment.userId);
                            jSONObject.put("message", text2);
                            jSONObject.put("type", type);
                            Context context = fragment.requireContext();
                            ListenerHolder filePart2 = fragment.uploadTask;
                            ChatCallbacks chatCallbacks = new ChatCallbacks(fragment, 5);
                            ChatCallbacks chatCallbacks2 = new ChatCallbacks(fragment, 6);
                            Request request = new MultipartJsonRequest(context, str2, jSONObject, filePart2, chatCallbacks, chatCallbacks2);
                            boolean debug = com.android.volley.VolleyLog.DEBUG;
                            // A 30-second timeout with zero retries, so a slow or failed send is
                            // reported once and not posted twice.
                            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                            // The tag lets the fragment's queued requests be cancelled as a group.
                            request.setTag("ChatViewFragment");
                            requestQueue.add(request);
                            return;
                        }
                        if (requestQueue == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("queue");
                            throw null;
                        }
                        int type2 = AppUtilsKt.isTablet(fragment.requireContext()) ? 3 : 4;
                        String str3 = "https://api.cropfinance.example/v2/employee-push/send?token=" + AppUtilsKt.getToken(fragment.requireActivity()) + "&type=" + type2;
                        FragmentActivity host2 = fragment.getActivity();
                        MainActivity mainActivity2 = host2 instanceof MainActivity ? (MainActivity) host2 : null;
                        if (mainActivity2 != null) {
                            mainActivity2.showLoading();
                        }
                        JSONObject jSONObject2 = new JSONObject();
                        String text3 = StringsKt.trim((CharSequence) ((EditText) binding.eventCode).getText()).toString();
                        jSONObject2.put("token", AppUtilsKt.getToken(fragment.requireActivity()));
                        jSONObject2.put("user_id", ChatViewFragment.userId);
                        jSONObject2.put("message", text3);
                        jSONObject2.put("type", type2);
                        // This plain send uses callback codes 0 and 1, while the file send above
                        // uses 5 and 6.
                        ChatCallbacks chatCallbacks3 = new ChatCallbacks(fragment, 0);
                        ChatCallbacks chatCallbacks4 = new ChatCallbacks(fragment, 1);
                        Request request2 = new JsonObjectRequest(Request.Method.POST, str3, jSONObject2, chatCallbacks3, chatCallbacks4);
                        boolean debug2 = com.android.volley.VolleyLog.DEBUG;
                        request2.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        request2.setTag("ChatViewFragment");
                        requestQueue.add(request2);
                        return;
                    }
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(fragment.requireContext(), string, 1).show();
                    return;
                case 1:
                    ChatViewFragment fragment2 = this.fragment;
                    AppUtilsKt.hideKeyboardAndClearFocus(fragment2.requireActivity(), fragment2.requireView(), (ConstraintLayout) fragment2.binding.transportName);
                    // On API 33 and later no storage permission check is made before picking.
                    if (Build.VERSION.SDK_INT >= 33) {
                        fragment2.pickFile();
                        return;
                    } else if (ContextCompat.checkSelfPermission(fragment2.requireContext(), "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                        fragment2.pickFile();
                        return;
                    } else {
                        fragment2.imagePickLauncher.launch("android.permission.READ_EXTERNAL_STORAGE");
                        return;
                    }
                case 2:
                    ChatViewFragment fragment3 = this.fragment;
                    AppUtilsKt.hideKeyboardAndClearFocus(fragment3.requireActivity(), fragment3.requireView(), (ConstraintLayout) fragment3.binding.transportName);
                    // Clears the upload display with an empty name and both flags false, after
                    // hiding the keyboard.
                    fragment3.showUploadState("", false, false);
                    return;
                default:
                    ChatViewFragment fragment4 = this.fragment;
                    try {
                        // Exceptions from back dispatch are logged and swallowed, so this click
                        // can never crash the screen.
                        fragment4.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                        return;
                    } catch (Exception e) {
                        app.logging.ErrorLogger.logError(e, "Back pressed exception ", "AppError");
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // Every throwable from the branches above, including the checked JSONException that
            // JSONObject.put may raise, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from JSONObject.put) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked because of erasure, so it never fails and the original throwable
        // propagates as it is.
        throw (T) thrown;
    }
}
