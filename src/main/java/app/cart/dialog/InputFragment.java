/*
 * Inflates an input layout and checks that its text field and two cards are present, returning the
 * root without keeping any reference to the child views. The views are looked up only to validate
 * the layout. A missing view ends view creation with an exception.
 */
package app.cart.dialog;

import androidx.viewbinding.ViewBindings;
import unnamed.BaseFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;



import kotlin.jvm.internal.Intrinsics;
import com.obnerix.android.R;

public final class InputFragment extends BaseFragment {
    @Override // BaseFragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View viewInflate = layoutInflater.inflate(2131493040, viewGroup, false);
        // Holds the resource id of the view being checked, so the exception below names the first
        // missing one.
        int i = 2131296842;
        if (((EditText) ViewBindings.findChildViewById(viewInflate, R.id.input)) != null) {
            i = 2131297200;
            if (((CardView) ViewBindings.findChildViewById(viewInflate, R.id.input_card)) != null) {
                i = 2131297201;
                if (((CardView) ViewBindings.findChildViewById(viewInflate, R.id.input_card_2)) != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                    return constraintLayout;
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override // BaseFragment
    public final void onDestroyView() {
        // The base onDestroyView only marks the call as made.
        super.onDestroyView();
    }
}
