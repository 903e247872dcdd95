package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import app.catalog.DiscountKitFragment;
import com.obnerix.android.R;

/**
 * One page of the product screen's discount kit slider (ItemsStateAdapter): a product of the kit
 * (DiscountProduct, argument "ITEM") as KitItemsAdapter shows it. With "CLICK" a tap opens the
 * kit's screen ("DISCOUNT_KIT_ID"), as the kit block's button does (ProductActionClickListener 9).
 */
public final class DiscountItemFragment extends BaseFragment {
    public DiscountProduct item;
    public boolean clickable;
    public int discountKitId;
    public boolean withLabel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Bundle arguments = requireArguments();
        this.item = (DiscountProduct) arguments.getSerializable("ITEM");
        this.clickable = arguments.getBoolean("CLICK");
        this.discountKitId = arguments.getInt("DISCOUNT_KIT_ID");
        this.withLabel = arguments.getBoolean("WITH_LABEL");
        return inflater.inflate(R.layout.template_discount_kit_item, container, false);
    }

    @Override
    public void onViewCreated(View view) {
        KitItemsAdapter.bindPage(view, item, withLabel);
        if (clickable) {
            view.setOnClickListener(v -> {
                DiscountKitFragment.discountKitId = discountKitId;
                FragmentTransaction transaction = requireParentFragment().getParentFragmentManager().beginTransaction();
                transaction.setTransition(4097);
                transaction.replace(R.id.content_wrapper, new DiscountKitFragment(), null);
                transaction.addToBackStack("DiscountKitFragment");
                transaction.commit();
            });
        }
    }
}
