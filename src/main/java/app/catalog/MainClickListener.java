package app.catalog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.account.PersonalFragment;

import androidx.fragment.app.FragmentTransaction;

import app.database.CartDatabase;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.obnerix.android.R;

import app.ui.binding.MainScreenBinding;

import unnamed.AppConstants;

import app.helpers.AppUtils;


/**
 * Click handler for the personal screen. 0 navigates back, 1 clears the cart and reloads the
 * screen, and any other value opens the delivery-address picker.
 */
public final class MainClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final PersonalFragment f$0;

    public MainClickListener(PersonalFragment personalFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = personalFragment;
    }

    @Override
    public final void onClick(View view) {
        PersonalFragment personalFragment = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                {
                    Fragment instance = PersonalFragment.instance;
                    try {
                        personalFragment.requireActivity().j().b();
                    } catch (Exception e) {
                        android.util.Log.i("AppError", "Back pressed exception " + e);
                    }
                    return;
                }
            case 1:
                {
                    Fragment instance = PersonalFragment.instance;
                    // The cart is cleared through a fresh database handle opened here.
                    CartDatabase cartDatabase = new CartDatabase(personalFragment.requireContext());
                    cartDatabase.open();
                    cartDatabase.clear();
                    // Promo state, the cart count, the badge text and the delivery type are all
                    // reset together, so no UI keeps a stale count.
                    CartFragment4.promoCode = "";
                    CartFragment4.promoOpen = false;
                    AppConstants.cartCount = 0;
                    com.google.android.gms.internal.measurement.u_2 badgeBinding = personalFragment.budgeBinding;
                    ((TextView) badgeBinding.b).setText("0");
                    com.google.android.gms.internal.measurement.u_2 badgeBinding2 = personalFragment.budgeBinding;
                    ((CardView) badgeBinding2.c).setVisibility(4);
                    MainScreenBinding mainScreenBinding = personalFragment.bindingActivity;
                    AppUtils.updateSearchHint((SearchView) mainScreenBinding.searchBar);
                    AppUtils.setDeliveryType(0, personalFragment.requireContext());
                    FragmentManager fragmentManager = personalFragment.getParentFragmentManager();
                    FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                    beginTransaction.setTransition(4097);
                    // This reuses the static PersonalFragment.instance rather than creating a new
                    // fragment.
                    beginTransaction.replace(R.id.bottomNavigationView, PersonalFragment.instance, null);
                    beginTransaction.addToBackStack("AccountAuthFragment");
                    beginTransaction.commit();
                    return;
                }
            default:
                {
                    Fragment instance = PersonalFragment.instance;
                    FragmentManager fragmentManager = personalFragment.getParentFragmentManager();
                    FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                    beginTransaction.setTransition(4097);
                    beginTransaction.replace(R.id.bottomNavigationView, new DeliveryAddressFragment(), null);
                    beginTransaction.addToBackStack("Get Region");
                    beginTransaction.commit();
                    // The flag is set after the transaction call, so it reaches the new fragment
                    // only if that fragment reads it later than now.
                    DeliveryAddressFragment.searchActive = true;
                    return;
                }
        }
    }
}
