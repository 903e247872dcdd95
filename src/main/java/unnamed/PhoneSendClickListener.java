/*
 * Handles three kinds of click on a chat-creation fragment, chosen by kind. Kind 0 checks the
 * contacts permission and either loads contacts or asks for the permission. Kind 1 validates the
 * phone and message fields and posts them as JSON through the fragment's Volley queue. Any other
 * kind triggers back navigation. Kind 1 reads the inputs twice, once to validate and once to build
 * the body, and shows the first failing rule as a Toast instead of sending.
 */
package unnamed;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.DefaultRetryPolicy;
import androidx.core.content.ContextCompat;
import app.logging.ErrorLogger;
import androidx.fragment.app.FragmentActivity;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class PhoneSendClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch and is fixed per instance, so one class serves several buttons.
     */
    public final int kind;
    public final ChatAddFragment fragment;

    public PhoneSendClickListener(ChatAddFragment chatAddFragment, int i) {
        this.kind = i;
        this.fragment = chatAddFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String message;
        MainActivity mainActivity;
        switch (this.kind) {
            case 0:
                ChatAddFragment chatAddFragment = this.fragment;
                // 0 is PackageManager.PERMISSION_GRANTED, so any other result means the permission
                // is requested through the fragment's launcher before contacts are read.
                if (ContextCompat.checkSelfPermission(chatAddFragment.requireContext(), "android.permission.READ_CONTACTS") != 0) {
                    if (chatAddFragment.shouldShowRequestPermissionRationale("android.permission.READ_CONTACTS")) {
                        chatAddFragment.permissionLauncher.launch("android.permission.READ_CONTACTS");
                        return;
                    } else {
                        chatAddFragment.permissionLauncher.launch("android.permission.READ_CONTACTS");
                        return;
                    }
                } else {
                    chatAddFragment.loadContacts();
                    return;
                }
            case 1:
                ChatAddFragment chatAddFragment2 = this.fragment;
                // getClass() only forces a NullPointerException if binding is null, before any of
                // its views are used.
                chatAddFragment2.binding.getClass();
                String obj = ((EditText) chatAddFragment2.binding.phoneInput).getText().toString();
                // Strips every non-digit, so "(912) 345-67-89" becomes "9123456789" before
                // normalization.
                Pattern compile = Pattern.compile("[^0-9]");
                String replaceAll = compile.matcher(obj).replaceAll("");
                String normalizePhone = StringUtils.normalizePhone(replaceAll, "7");
                chatAddFragment2.binding.getClass();
                Editable text = ((EditText) chatAddFragment2.binding.messageInput).getText();
                String obj2 = StringsKt.trim((CharSequence) text).toString();
                String userName = AppUtils.getUserName(chatAddFragment2.requireContext());
                chatAddFragment2.binding.getClass();
                // Both borders are reset to normal first, which clears a warning left by an
                // earlier click. Only the field that fails below is repainted.
                BottomSheetUtils.setBackgroundRes((LinearLayoutCompat) chatAddFragment2.binding.phoneLayout, chatAddFragment2.requireContext(), R.drawable.input_medium_border);
                chatAddFragment2.binding.getClass();
                BottomSheetUtils.setBackgroundRes((EditText) chatAddFragment2.binding.messageInput, chatAddFragment2.requireContext(), R.drawable.input_medium_border);
                // Checks run in order and stop at the first failure: an empty phone, then a phone
                // not starting with 9 or not exactly 10 characters, then a phone equal to
                // AppUtils.getUserName, then an empty message.
                if (normalizePhone.equals("")) {
                    chatAddFragment2.binding.getClass();
                    BottomSheetUtils.setBackgroundRes((LinearLayoutCompat) chatAddFragment2.binding.phoneLayout, chatAddFragment2.requireContext(), R.drawable.input_medium_border_warning);
                    String string = chatAddFragment2.getString(R.string.warning_phone);
                    message = string;
                } else if (normalizePhone.charAt(0) != '9' || normalizePhone.length() != 10) {
                    chatAddFragment2.binding.getClass();
                    BottomSheetUtils.setBackgroundRes((LinearLayoutCompat) chatAddFragment2.binding.phoneLayout, chatAddFragment2.requireContext(), R.drawable.input_medium_border_warning);
                    String string2 = chatAddFragment2.getString(R.string.warning_valid_phone);
                    message = string2;
                } else if (normalizePhone.equals(userName)) {
                    chatAddFragment2.binding.getClass();
                    BottomSheetUtils.setBackgroundRes((LinearLayoutCompat) chatAddFragment2.binding.phoneLayout, chatAddFragment2.requireContext(), R.drawable.input_medium_border_warning);
                    String string3 = chatAddFragment2.getString(R.string.warning_authorized_phone);
                    message = string3;
                } else if (Intrinsics.areEqual(obj2, "")) {
                    chatAddFragment2.binding.getClass();
                    BottomSheetUtils.setBackgroundRes((EditText) chatAddFragment2.binding.messageInput, chatAddFragment2.requireContext(), R.drawable.input_medium_border_warning);
                    String string4 = chatAddFragment2.getString(R.string.warning_message);
                    message = string4;
                } else {
                    message = "";
                }
                // An empty message means every check passed. Otherwise the warning is shown as a
                // long Toast (duration 1 is LENGTH_LONG) and nothing is sent.
                if (!message.equals("")) {
                    Toast.makeText(chatAddFragment2.requireContext(), message, 1).show();
                    return;
                }
                FragmentActivity hostActivity = chatAddFragment2.requireActivity();
                View view2 = chatAddFragment2.requireView();
                chatAddFragment2.binding.getClass();
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) chatAddFragment2.binding.content;
                AppUtils.hideKeyboard(hostActivity, view2, linearLayoutCompat);
                RequestQueue requestQueue = chatAddFragment2.analytics;
                // A missing queue throws the uninitialized-property exception before the loading
                // indicator appears or any request is built.
                if (requestQueue == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("queue");
                    throw null;
                }
                int i;
                // The type is 3 when Google Play Services is available and 4 otherwise. The same
                // value goes into both the query string and the body.
                if (AppUtils.isGooglePlayServicesAvailable(chatAddFragment2.requireContext())) {
                    i = 3;
                } else {
                    i = 4;
                }
                String str2 = "https://api.app.example/v2/employee-push/send?token=" + AppUtils.getTokenId(chatAddFragment2.requireActivity()) + "&type=" + i;
                FragmentActivity hostActivity2 = chatAddFragment2.getActivity();
                // The loading indicator is shown only when the host is a MainActivity. Other hosts
                // send without it.
                if (hostActivity2 instanceof MainActivity) {
                    mainActivity = (MainActivity) hostActivity2;
                } else {
                    mainActivity = null;
                }
                if (mainActivity != null) {
                    mainActivity.showLoading();
                }
                JSONObject jSONObject = new JSONObject();
                ComponentRuntime binding = chatAddFragment2.binding;
                binding.getClass();
                // The body re-reads the phone field and applies the same digit stripping and
                // normalization that validation used.
                String obj3 = ((EditText) binding.phoneInput).getText().toString();
                Pattern compile2 = Pattern.compile("[^0-9]");
                String replaceAll2 = compile2.matcher(obj3).replaceAll("");
                String normalizePhone2 = StringUtils.normalizePhone(replaceAll2, "7");
                ComponentRuntime binding2 = chatAddFragment2.binding;
                binding2.getClass();
                Editable text2 = ((EditText) binding2.messageInput).getText();
                try {
                    // The body holds the token, normalized phone, trimmed message and type.
                    // JSONObject.put declares the checked JSONException, which is rethrown
                    // unchecked below.
                    jSONObject.put("token", AppUtils.getTokenId(chatAddFragment2.requireActivity())).put("phone", normalizePhone2).put("message", StringsKt.trim((CharSequence) text2).toString()).put("type", i);
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
                // Kinds 2 and 3 become the success and error listeners, in the order
                // JsonObjectRequest takes them.
                ContactPickerCallback contactPickerCallback = new ContactPickerCallback(chatAddFragment2, 2);
                ContactPickerCallback contactPickerCallback2 = new ContactPickerCallback(chatAddFragment2, 3);
                Request request = new JsonObjectRequest(Request.Method.POST, str2, jSONObject, contactPickerCallback, contactPickerCallback2);
                // 30-second timeout with zero retries, so a slow send fails once instead of being
                // posted again.
                request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // The tag lets the queue cancel these requests together through cancelAll.
                request.setTag("ChatAddFragment");
                requestQueue.add(request);
                return;
            default:
                ChatAddFragment chatAddFragment3 = this.fragment;
                try {
                    // Any exception from dispatching back is logged instead of escaping the click
                    // handler.
                    chatAddFragment3.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    return;
                } catch (Exception e) {
                    ErrorLogger.log(e, "Back pressed exception ", "AppError");
                    return;
                }
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so callers need not declare
        // JSONException. The return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
