/*
 * Turns a view click into one action picked by an integer mode, with the target object cast to the
 * fragment type that mode expects. Most modes press back through the host activity's back
 * dispatcher, and a failure there is logged, not thrown. Mode 3 pops the fragment back stack up to
 * and including a named catalog entry. Mode 11 encrypts the typed email and posts it to the
 * access-restore endpoint. Mode 6, and any value not listed, dismisses the sort dialog. Throwables
 * from casts and null checks are rethrown unchanged through sneakyThrow.
 */
package app.catalog;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import unnamed.LoadingIndicator;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obnerix.android.global.PinEntryEditText;

import org.json.JSONArray;
import org.json.JSONObject;

import app.account.DeferredProductsFragment;
import unnamed.FavoriteDrugstoresFragment;
import unnamed.FavoriteProductsFragment;
import app.account.NotificationsFragment;
import app.account.NotificationsFragment2;
import app.account.PurchasesHistoryFragment;
import app.auth.RestoreAccessFragment;
import app.auth.RestoreCallbacks;
import unnamed.AppConstants;
import app.callbacks2.JsonPostRequest;
import app.cart.dialog.ProductSortFragment;
import app.helpers.AppUtilsKt;
import app.helpers.RsaEncryptor;
import app.logging.ErrorLogger;
import com.android.volley.Request;
import com.obnerix.android.R;

public final class ClickRouter implements View.OnClickListener {
    /**
     * Picks the branch onClick runs. It is fixed when the router is built, so each clickable view
     * needs its own router.
     */
    public final int mode;
    /**
     * The fragment the chosen branch acts on. Its runtime class must match the cast in that
     * branch, or the click ends in a ClassCastException.
     */
    public final Object target;

    public ClickRouter(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Read once here so that every branch casts the same reference.
        Object obj = this.target;
        // Each listed case returns from inside its own try, so no case falls through into the
        // next. A missing case, such as 6, goes to default.
        switch (this.mode) {
            case 0:
                try {
                    String catalogName = SubcatalogFragment5.catalogName;
                    Fragment fragment = (SubcatalogFragment5) obj;
                    // Throws Kotlin's NullPointerException when the router was built with a null
                    // target. The outer catch then rethrows it.
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    try {
                        // requireActivity throws IllegalStateException once the fragment is
                        // detached. The inner catch logs that and returns, so a late tap does not
                        // crash the app.
                        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                        return;
                    } catch (Exception e) {
                        ErrorLogger.logError(e, "Back pressed exception ", "AppError");
                        return;
                    }
                } catch (Throwable throwable) {
                    // Reached only by failures outside the inner try, such as a failed cast or
                    // null check. sneakyThrow passes them on as they are.
                    throw sneakyThrow(throwable);
                }
            case 1:
                try {
                    String promocodeCode = PromocodeFragment.promocodeCode;
                    Fragment fragment = (PromocodeFragment) obj;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    try {
                        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                        return;
                    } catch (Exception e) {
                        ErrorLogger.logError(e, "Back pressed exception ", "AppError");
                        return;
                    }
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            case 2:
                try {
                    Fragment instance = ReviewsFragment.instance;
                    Fragment fragment = (ReviewsFragment) obj;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    try {
                        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                        return;
                    } catch (Exception e) {
                        ErrorLogger.logError(e, "Back pressed exception ", "AppError");
                        return;
                    }
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            case 3:
                try {
                    String categoryTitle = CatalogFragment.searchQuery;
                    Fragment fragment = (CatalogFragment) obj;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Runs before the pop, so whatever prepareCatalogReturn sets is already in
                    // place when the screens below resume.
                    AppUtilsKt.prepareCatalogReturn();
                    // POP_BACK_STACK_INCLUSIVE also removes the entry with this name. If no entry
                    // has that name, the back stack is left unchanged.
                    fragment.getParentFragmentManager().popBackStack("Sub Catalog Visual Category", androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    return;
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            case 4:
                try {
                    Fragment fragment = (TermsFragment) obj;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    try {
                        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                        return;
                    } catch (Exception e) {
                        ErrorLogger.logError(e, "Back pressed exception ", "AppError");
                        return;
                    }
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            case 5:
                try {
                    Bundle bundle = DeferredProductsFragment.savedState;
                    Fragment fragment = (DeferredProductsFragment) obj;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    try {
                        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                        return;
                    } catch (Exception e) {
                        ErrorLogger.logError(e, "Back pressed exception ", "AppError");
                        return;
                    }
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            // Case 6 is not listed between 5 and 7. A router built with mode 6 reaches the default
            // branch and needs a ProductSortFragment target.
            case 7:
                try {
                    Bundle bundle = FavoriteProductsFragment.savedState;
                    Fragment fragment = (FavoriteProductsFragment) obj;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    try {
                        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                        return;
                    } catch (Exception e) {
                        ErrorLogger.logError(e, "Back pressed exception ", "AppError");
                        return;
                    }
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            case 8:
                try {
                    Fragment fragment = (NotificationsFragment) obj;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    try {
                        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                        return;
                    } catch (Exception e) {
                        ErrorLogger.logError(e, "Back pressed exception ", "AppError");
                        return;
                    }
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            case 9:
                try {
                    Fragment fragment = (NotificationsFragment2) obj;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    try {
                        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                        return;
                    } catch (Exception e) {
                        ErrorLogger.logError(e, "Back pressed exception ", "AppError");
                        return;
                    }
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            case 10:
                try {
                    Bundle bundle = PurchasesHistoryFragment.Companion.getResultBundle();
                    Fragment fragment = (PurchasesHistoryFragment) obj;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    try {
                        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                        return;
                    } catch (Exception e) {
                        ErrorLogger.logError(e, "Back pressed exception ", "AppError");
                        return;
                    }
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            case 11:
                try {
                    RestoreAccessFragment restoreAccessFragment = (RestoreAccessFragment) obj;
                    Intrinsics.checkNotNullParameter(restoreAccessFragment, "this$0");
                    LoadingIndicator requestHolder = RestoreAccessFragment.requestHandle;
                    // A null loading indicator throws UninitializedPropertyAccessException here.
                    // The throw null after it is never reached.
                    if (requestHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loading");
                        throw null;
                    }
                    // The loader is shown before any view work, so it stays up even if reading the
                    // binding fails below.
                    requestHolder.show();
                    com.obnerix.android.databinding.FragmentRestoreAccessBinding buttonBinding = restoreAccessFragment.get_binding();
                    Intrinsics.checkNotNull(buttonBinding);
                    // Tints the submit button with the button_enabled colour while the request is
                    // being prepared.
                    ColorStateList colorStateList = ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(restoreAccessFragment.requireContext(), R.color.button_enabled));
                    ((Button) buttonBinding.submitButton).setBackgroundTintList(colorStateList);
                    com.obnerix.android.databinding.FragmentRestoreAccessBinding clickBinding = restoreAccessFragment.get_binding();
                    Intrinsics.checkNotNull(clickBinding);
                    ((Button) clickBinding.submitButton).setClickable(false);
                    com.obnerix.android.databinding.FragmentRestoreAccessBinding emailBinding = restoreAccessFragment.get_binding();
                    Intrinsics.checkNotNull(emailBinding);
                    String email = ((EditText) emailBinding.loginInput).getText().toString();
                    // The session token travels in the query string, while the email goes in the
                    // encrypted body.
                    String url = "https://api.pharmacy.example/v2/auth/restore-access?token=" + AppUtilsKt.getToken(restoreAccessFragment.requireActivity());
                    JSONObject emailJson = new JSONObject();
                    emailJson.put("email", email);
                    // The email goes in an object inside a one-element array, as
                    // [{"email":"..."}]. That text is encrypted, stripped of backslashes, and sent as
                    // the "data" field.
                    String payload = new JSONArray().put(emailJson).toString();
                    Intrinsics.checkNotNullExpressionValue(payload, "toString(...)");
                    // The backslashes are removed from the RsaEncryptor output before it is placed
                    // in the JSON body.
                    String encrypted = RsaEncryptor.encrypt(payload).replace("\\", "");
                    JSONObject requestBody = new JSONObject().put("data", encrypted);
                    Intrinsics.checkNotNull(requestBody);
                    // One RestoreCallbacks instance handles success and a separate one handles
                    // errors. Both point back to the same fragment.
                    JsonPostRequest jsonPostRequest = new app.callbacks2.JsonObjectPostRequest(Request.Method.POST, url, requestBody, new RestoreCallbacks(restoreAccessFragment), new RestoreCallbacks(restoreAccessFragment));
                    boolean enabled = AppConstants.enabled;
                    // Sets a 30000 ms timeout with 0 retries and a backoff multiplier of 1, so a
                    // slow server ends in a single timeout error and the request is never resent.
                    jsonPostRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
                    // The "restore" tag lets the queue cancel this request by tag through Volley's
                    // cancelAll.
                    jsonPostRequest.setTag("restore");
                    RequestQueue requestQueue = restoreAccessFragment.queue;
                    if (requestQueue != null) {
                        // Volley sends the request off the main thread. The result comes back only
                        // through the RestoreCallbacks passed above.
                        requestQueue.add(jsonPostRequest);
                        return;
                    } else {
                        // Raised when the fragment's queue was never set. The request is then
                        // never sent, and the loader shown above stays visible.
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            default:
                try {
                    // Any mode above 15 dismisses the sort dialog.
                    String sortOrder = ProductSortFragment.sortOrder;
                    // Reached for mode 6 and for any mode value not listed above, for example 12
                    // or -1, not only for larger values.
                    DialogFragment dialogFragment = (ProductSortFragment) obj;
                    Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                    Dialog dialog = dialogFragment.getDialog();
                    // getDialog is null when the fragment is not showing as a dialog. checkNotNull
                    // then throws, and that throwable is rethrown below.
                    Intrinsics.checkNotNull(dialog);
                    dialog.dismiss();
                    return;
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // Generics are erased, so the cast to E is never checked and the original throwable is
        // thrown as it is. The RuntimeException return type only lets callers write throw
        // sneakyThrow(t), which the compiler needs to see as ending the case.
        throw (E) thrown;
    }
}
