/*
 * Saves the choice picked in a single-choice dialog: index i selects an entry of the fragment's
 * gender options, which is saved as a profile field, copied into the PostSummary's summary and
 * shown by refreshing the fragment's list before the dialog closes.
 */
package app.adapter;

import app.callbacks2.JsonPostRequest;
import androidx.fragment.app.FragmentManager;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Response;


import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;



import com.obnerix.android.AuthActivity;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import app.cart.MultiTypeAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.model.PostSummary;


import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FavoriteDrugstoresFragment;
import app.account.PersonalFragment;

import app.callbacks2.BaseActivity;
import app.helpers.AppUtils;

public final class ChoiceDialogListener implements DialogInterface.OnClickListener {
    public final Object first;
    public final Object second;
    public final int kind;

    /**
     * Arguments come in the order first, kind, second, unlike the field order.
     */
    public ChoiceDialogListener(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            Object second = this.second;
            Object first = this.first;
            // The switch has only a default branch, so every kind value takes this path.
            switch (this.kind) {
                default: {
                    // first must be a PostSummary and second a PersonalFragment, or these casts
                    // throw ClassCastException.
                    PostSummary field = (PostSummary) first;
                    PersonalFragment personalFragment = (PersonalFragment) second;
                    Intrinsics.checkNotNullParameter(personalFragment, "this$0");
                    String[] options = personalFragment.genderOptions;
                    // i is the clicked item's position; with i = 1 the value options[1] is both
                    // saved and shown, and an index outside options throws.
                    AppUtils.saveProfileField(field.postKey, options[i], (BaseActivity) personalFragment.requireActivity(), personalFragment.requireContext());
                    field.summary = options[i];
                    MultiTypeAdapter adapter = personalFragment.adapter;
                    if (adapter == null) {
                        // This call throws, so the throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("personalGroupAdapter");
                        throw null;
                    }
                    adapter.notifyDataSetChanged();
                    dialogInterface.cancel();
                    return;
                }
            }
        } catch (Exception e) {
            // Any exception, checked ones included, is rethrown as it is; sneakyThrow never
            // returns.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, this cast does no check at run time.
        throw (T) thrown;
    }
}
