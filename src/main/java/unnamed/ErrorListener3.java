package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.R;
import com.obnerix.android.fragments.product.classes.ProductJson;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Actions without arguments, by kind: 15 the home screen's promo slider request has answered
 * (the screen loads its slider, as ActivityStartupCallback does for MainActivity's request), 16 and
 * 22 the address list could not be loaded (delivery address list, saved addresses: the loader goes
 * and the error is shown), 19 the product's favourite state was changed on the server (the screen
 * flips it and its icon), 20 a list's rows, which AppUtils.setupRecyclerViews does not visit, get
 * state saving off as the list itself has (run at once, after a post and on each layout).
 */
public final class ErrorListener3 implements Function0 {
    public final int kind;
    public final Object target;

    public ErrorListener3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 15: {
                MainFragment fragment = (MainFragment) target;
                if (fragment.isAdded()) {
                    fragment.requestSliderData();
                }
                break;
            }
            case 16: {
                DeliveryAddressListFragment fragment = (DeliveryAddressListFragment) target;
                fragment.hideProgress();
                Toast.makeText(fragment.requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
                break;
            }
            case 19: {
                ProductFragment fragment = (ProductFragment) target;
                ProductJson product = fragment.product;
                boolean favorite = !"1".equals(product.getFavorite());
                product.setFavorite(favorite ? "1" : "0");
                if (fragment.binding != null) {
                    fragment.binding.productFavorite.setImageResource(favorite ? R.drawable.favorite : R.drawable.favorite_inactive);
                    fragment.binding.productFavorite.setImageTintList(ColorStateList.valueOf(
                            fragment.requireContext().getColor(favorite ? R.color.colorWarning : R.color.colorGrey)));
                }
                break;
            }
            case 20: {
                RecyclerView recyclerView = (RecyclerView) target;
                int count = recyclerView.getChildCount();
                for (int i = 0; i < count; i++) {
                    View row = recyclerView.getChildAt(i);
                    row.setSaveEnabled(false);
                    row.setSaveFromParentEnabled(false);
                }
                break;
            }
            default: {
                SavedAddressesFragment fragment = (SavedAddressesFragment) target;
                fragment.showToast(fragment.getString(R.string.error_request_message));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
