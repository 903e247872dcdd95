package app.catalog;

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
                    V0.w_2 instance = PersonalFragment.instance;
                    try {
                        personalFragment.S().j().b();
                    } catch (Exception e) {
                        T.q_2.q(e, "Back pressed exception ", "AppError");
                    }
                    return;
                }
            case 1:
                {
                    V0.w_2 instance = PersonalFragment.instance;
                    // The cart is cleared through a fresh database handle opened here.
                    CartDatabase cartDatabase = new CartDatabase(personalFragment.U());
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
                    AppUtils.setDeliveryType(0, personalFragment.U());
                    V0.S_2 fragmentManager = personalFragment.q();
                    V0.a_2 beginTransaction = new V0.a_2(fragmentManager);
                    beginTransaction.f = 4097;
                    // This reuses the static PersonalFragment.instance rather than creating a new
                    // fragment.
                    beginTransaction.l(R.id.bottomNavigationView, PersonalFragment.instance, null);
                    beginTransaction.c("AccountAuthFragment");
                    beginTransaction.g(false);
                    return;
                }
            default:
                {
                    V0.w_2 instance = PersonalFragment.instance;
                    V0.S_2 fragmentManager = personalFragment.q();
                    V0.a_2 beginTransaction = new V0.a_2(fragmentManager);
                    beginTransaction.f = 4097;
                    beginTransaction.l(R.id.bottomNavigationView, new DeliveryAddressFragment(), null);
                    beginTransaction.c("Get Region");
                    beginTransaction.g(false);
                    // The flag is set after the transaction call, so it reaches the new fragment
                    // only if that fragment reads it later than now.
                    DeliveryAddressFragment.searchActive = true;
                    return;
                }
        }
    }
}
