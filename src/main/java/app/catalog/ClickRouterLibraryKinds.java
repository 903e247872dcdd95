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

/**
 * Library kinds of ClickRouter (lead decision 22:35): the switch cases that serve only the
 * material TextInputLayout end-icon delegates (clear text, password toggle), library internals
 * that no served library exposes, moved here verbatim. A library copy: stays out of the build.
 */
final class ClickRouterLibraryKinds {
    public final void onClick(View view) {
        switch (kind) {
            case 12:
                // The text is cleared in place, so the EditText keeps its Editable, and then q()
                // runs. Nothing happens when no EditText is attached.
                l4.c_2 clearTextDelegate = (l4.c_2) obj;
                EditText editText = clearTextDelegate.i;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.getParentFragmentManager();
                    return;
                }
                return;
            case 13:
                ((l4.h) obj).u();
                return;
            case 14:
                // Toggles between masked and plain text. The cursor offset is read first and
                // restored afterwards. An offset of -1 (no selection) is not restored.
                l4.s_2 passwordDelegate = (l4.s_2) obj;
                TextView textView = passwordDelegate.f;
                if (textView != null) {
                    int selectionEnd = textView.getSelectionEnd();
                    TextView passwordView = passwordDelegate.f;
                    if (passwordView != null && (passwordView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordDelegate.f.setTransformationMethod(null);
                    } else {
                        passwordDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordDelegate.f.setSelection(selectionEnd);
                    }
                    passwordDelegate.getParentFragmentManager();
                    return;
                }
                return;
        }
    }
}
