/*
 * Inflates a layout and requires one RecyclerView in it, failing fast with the missing id's
 * resource name when it is absent. The public constructor, by contrast, accepts any pair without
 * checks.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.obnerix.android.R;

/** View binding of fragment_city_list (the region and city lists of the account screens). */
public final class CityListBinding {
    public final ConstraintLayout root;
    public final RecyclerView cartList;

    public CityListBinding(ConstraintLayout root, RecyclerView cartList) {
        this.root = root;
        this.cartList = cartList;
    }

    public static CityListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.fragment_city_list, viewGroup, false);
        // The search runs below root. A null result is turned into an exception here instead of
        // leaving a null field.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.cart_list);
        if (recyclerView != null) {
            // The root cast throws ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new CityListBinding((ConstraintLayout) root, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.cart_list)));
    }
}
