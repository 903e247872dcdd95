/*
 * Holds the views of one cart group row, so CartAdapter2 can bind its header, button and nested
 * list without repeated lookups.
 */
package app.cart;
import kotlin.jvm.internal.Intrinsics;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.databinding.CartGroupRowBinding;

public final class FooterHolder extends RecyclerView.ViewHolder {
    public final Button button;
    public final ConstraintLayout footerLayout;
    public final CartAdapter2 owner;
    public final RecyclerView recyclerView;
    public final TextView subtitleView;
    public final TextView titleView;

    public FooterHolder(CartAdapter2 cartAdapter2, CartGroupRowBinding binding) {
        super(binding.rootView);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.owner = cartAdapter2;
        this.titleView = binding.header;
        this.button = binding.button;
        // subtitleView and footerLayout come from the owner's cartBinding, not this row's binding,
        // so every FooterHolder of one adapter shares the same two views.
        this.subtitleView = cartAdapter2.cartBinding.minPriceText;
        TextView areaText = cartAdapter2.cartBinding.areaText;
        this.footerLayout = cartAdapter2.cartBinding.amenitiesLayout;
        this.recyclerView = binding.recyclerView;
    }

}
