/*
 * Click handler for DeliveryMethodFragment with three behaviours, picked by the constructor's int.
 * Value 0 presses back. Value 1 empties the cart, resets the state tied to it and then shows the
 * static placeholderFragment. Any other value opens DeliveryAddressFragment with its search flag
 * set.
 */
package app.catalog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

import app.database.CartDatabase;
import android.view.View;
import android.widget.SearchView;


import com.obnerix.android.R;

import com.obnerix.android.databinding.ActivityMainBinding;

import unnamed.AppConstants;

import app.helpers.AppUtils;
import app.helpers.AppUtilsKt;


public final class MainClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final DeliveryMethodFragment f$0;

    public MainClickListener(DeliveryMethodFragment personalFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = personalFragment;
    }

    @Override
    public final void onClick(View view) {
        DeliveryMethodFragment personalFragment = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                {
                    Fragment instance = DeliveryMethodFragment.placeholderFragment;
                    try {
                        // requireActivity() throws when the fragment is detached; the catch logs
                        // it, so the click is ignored.
                        personalFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    } catch (Exception e) {
                        android.util.Log.i("AppError", "Back pressed exception " + e);
                    }
                    return;
                }
            case 1:
                {
                    Fragment instance = DeliveryMethodFragment.placeholderFragment;
                    // Case 1 resets cart state in one place: the stored cart, the static promo
                    // code and its open flag, the global cart count, and the badge, which reads
                    // "0" and is made INVISIBLE while still taking layout space.
                    new CartDatabase(personalFragment.requireContext()).clearCart();
                    CartFragment4.promoCode = "";
                    CartFragment4.promoOpen = false;
                    AppConstants.cartCount = 0;
                    personalFragment.eventTracker.label.setText("0");
                    personalFragment.eventTracker.card.setVisibility(View.INVISIBLE);
                    ActivityMainBinding mainScreenBinding = personalFragment.bindingActivity;
                    // The search hint is refreshed only after the count has been zeroed, and
                    // delivery type 0 is saved before the screen changes.
                    AppUtilsKt.updateSearchHint(mainScreenBinding.searchBar);
                    AppUtilsKt.saveDeliveryType(0, personalFragment.requireContext());
                    FragmentManager fragmentManager = personalFragment.getParentFragmentManager();
                    FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                    beginTransaction.setTransition(4097);
                    // The same static placeholderFragment instance is placed each time, with no
                    // tag, under the back-stack name "AccountAuthFragment".
                    beginTransaction.replace(R.id.content_wrapper, DeliveryMethodFragment.placeholderFragment, null);
                    beginTransaction.addToBackStack("AccountAuthFragment");
                    beginTransaction.commit();
                    return;
                }
            default:
                {
                    Fragment instance = DeliveryMethodFragment.placeholderFragment;
                    FragmentManager fragmentManager = personalFragment.getParentFragmentManager();
                    FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                    beginTransaction.setTransition(4097);
                    beginTransaction.replace(R.id.content_wrapper, new DeliveryAddressFragment(), null);
                    beginTransaction.addToBackStack("Get Region");
                    beginTransaction.commit();
                    // The flag is set right after commit(). Because commit() only schedules the
                    // transaction on the main thread, the flag is already true when the new
                    // fragment's views are created.
                    DeliveryAddressFragment.searchActive = true;
                    return;
                }
        }
    }
}
