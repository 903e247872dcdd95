/*
 * Click handler for RarePostFragment controls, where actionId picks the behaviour: 0 opens a page
 * fragment, 1 validates the request form and posts it, and any other value triggers a Back press.
 * The form path reads four inputs from owner.binding and resets their borders. It then checks
 * sign-in, name, phone and email in that order and stops at the first failure with a warning
 * border and a long toast. Only when every check passes does it show loading, build a JSON body
 * that includes RarePostFragment's static dfmId and aptId, and add a POST to owner.queue.
 */
package unnamed;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentManager;
import kotlin.text.StringsKt;

import androidx.fragment.app.FragmentTransaction;

import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.json.JSONObject;

public final class ActionClickListener5 implements View.OnClickListener {
    /**
     * Fixed per instance; it selects the branch taken on every click.
     */
    public final int actionId;
    public final RarePostFragment owner;

    public ActionClickListener5(RarePostFragment owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        try {
            switch (actionId) {
                case 0:
                    // The page path, title and auth flag reach PageAppFragment through its static
                    // fields rather than arguments, so they are set before the transaction and
                    // stay set afterwards.
                    PageAppFragment.pageAppPath = "2";
                    PageAppFragment.title = "Правила работы сервиса";
                    PageAppFragment.fromAuth = false;
                    FragmentManager fragmentManager = owner.getParentFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.setTransition(4097);
                    // Replaces whatever fills content_wrapper and records the change on the back
                    // stack, so Back returns to this form.
                    fragmentTransaction.replace(R.id.content_wrapper, new PageAppFragment(), null);
                    fragmentTransaction.addToBackStack("PageAppFragment");
                    fragmentTransaction.commit();
                    break;
                case 1:
                    CartWarningBinding binding1 = owner.binding;
                    // getClass() on each binding read acts as a null check: if the view binding is
                    // gone, the click fails with a NullPointerException before any input is read.
                    binding1.getClass();
                    // Unlike the email, the name keeps its spaces, so a name of only spaces passes
                    // the empty check below.
                    String nameText = ((EditText) binding1.nameInput).getText().toString();
                    binding1 = owner.binding;
                    binding1.getClass();
                    // The 10-character check below applies to the normalized result, not the raw
                    // field text.
                    String cellText = AppUtils.normalizePhone(((EditText) binding1.phoneInput).getText().toString());
                    binding1 = owner.binding;
                    binding1.getClass();
                    String emailText = ((EditText) binding1.emailInput).getText().toString();
                    emailText = StringsKt.replace(emailText, " ", "", false);
                    binding1 = owner.binding;
                    binding1.getClass();
                    String commentText = ((EditText) binding1.messageInput).getText().toString();
                    binding1 = owner.binding;
                    binding1.getClass();
                    // Borders are reset before validating so a warning left from an earlier click
                    // is cleared; the phone field gets the disabled-style border here.
                    DrawableUtils.setBorder((EditText) binding1.nameInput, owner.requireContext(), R.drawable.input_medium_border);
                    binding1 = owner.binding;
                    binding1.getClass();
                    DrawableUtils.setBorder((EditText) binding1.phoneInput, owner.requireContext(), R.drawable.input_medium_border_disabled);
                    binding1 = owner.binding;
                    binding1.getClass();
                    DrawableUtils.setBorder((EditText) binding1.emailInput, owner.requireContext(), R.drawable.input_medium_border);
                    // Sign-in is tested first, and when it fails no field is marked.
                    if (!AppUtilsKt.isAuthorized(owner.requireContext())) {
                        Toast.makeText(owner.requireContext(), "Для оформления заказа требуется авторизоваться", 1).show();
                    } else if (nameText.length() == 0) {
                        binding1 = owner.binding;
                        binding1.getClass();
                        DrawableUtils.setBorder((EditText) binding1.nameInput, owner.requireContext(), R.drawable.input_medium_border_warning);
                        Toast.makeText(owner.requireContext(), R.string.warning_name, 1).show();
                    } else {
                        // A phone whose normalized length is not 10 is rejected only while the
                        // phone field is enabled. With 9 digits in an enabled field, it shows the
                        // phone warning and returns. With a disabled field, the check falls
                        // through to the email test.
                        if (cellText.length() != 10) {
                            binding1 = owner.binding;
                            binding1.getClass();
                            if (((EditText) binding1.phoneInput).isEnabled()) {
                                binding1 = owner.binding;
                                binding1.getClass();
                                DrawableUtils.setBorder((EditText) binding1.phoneInput, owner.requireContext(), R.drawable.input_medium_border_warning);
                                Toast.makeText(owner.requireContext(), R.string.warning_phone, 1).show();
                                return;
                            }
                        }
                        if (emailText.length() == 0) {
                            binding1 = owner.binding;
                            binding1.getClass();
                            DrawableUtils.setBorder((EditText) binding1.emailInput, owner.requireContext(), R.drawable.input_medium_border_warning);
                            Toast.makeText(owner.requireContext(), R.string.warning_email, 1).show();
                        } else {
                            // The loading indicator is shown only when the host is a MainActivity;
                            // other hosts still send the request.
                            FragmentActivity host = owner.getHostActivity();
                            MainActivity mainActivity;
                            if (host instanceof MainActivity) {
                                mainActivity = (MainActivity) host;
                            } else {
                                mainActivity = null;
                            }

                            if (mainActivity != null) {
                                mainActivity.showLoading();
                            }

                            // The token is sent twice, once in the URL query and once in the body.
                            String url = UrlBuilder2.build("https://api.pharmacy-service.example/v2/rare?token=", AppUtilsKt.getTokenId(owner.requireActivity()));
                            JSONObject body = new JSONObject();
                            body.put("token", AppUtilsKt.getTokenId(owner.requireActivity()));
                            body.put("name", nameText);
                            body.put("dfm_id", RarePostFragment.dfmId);
                            body.put("apt_id", RarePostFragment.aptId);
                            body.put("email", emailText);
                            body.put("phone", cellText);
                            body.put("message", commentText);
                            body.put("type", "3");
                            // refreshPushToken is called before deviceToken is read, and the body
                            // gets whatever AppConstants.deviceToken holds at this point.
                            AppUtils.refreshPushToken(owner.requireActivity(), "rarePost", false);
                            body.put("deviceToken", AppConstants.deviceToken);

                            // The same body object is handed to the success listener.
                            ResponseDispatcher successListener = new ResponseDispatcher(owner, 24, body);
                            ProxyHandler errorListener = new ProxyHandler(1, owner);
                            // Method code 1 makes this a Volley POST carrying the JSON body. The
                            // policy gives a 30-second timeout and zero retries, and the
                            // "rarePost" tag lets the request be cancelled by name.
                            Request request = new JsonObjectRequest(1, url, body, successListener, errorListener, 0);
                            request.mRetryPolicy = new DefaultRetryPolicy(30000, 0, 1f);
                            request.mTag = "rarePost";
                            RequestQueue queue = owner.queue;
                            // The queue behaves like a Kotlin lateinit property: if it was never
                            // set, this throws UninitializedPropertyAccessException naming "queue"
                            // and nothing is sent.
                            if (queue == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("queue");
                                throw null;
                            } else {
                                queue.add(request);
                            }
                        }
                    }

                    break;
                default:

                    // Any other actionId acts as a Back press, and an exception from the
                    // dispatcher goes to CrashReporter.log instead of escaping the click.
                    try {
                        owner.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    } catch (Exception backPressedError) {
                        CrashReporter.log(backPressedError, "Back pressed exception ", "AppError");
                    }

                    break;
            }
        } catch (Throwable thrown) {
            // The same throwable object propagates; the throw keyword only satisfies the compiler,
            // since rethrowUnchecked never returns normally.
            throw rethrowUnchecked(thrown);
        }

    }

    // Lets the checked JSONException from JSONObject.put leave onClick unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
