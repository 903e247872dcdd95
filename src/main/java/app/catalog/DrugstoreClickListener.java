/*
 * Handles clicks on the home screen's drugstore controls, choosing the action by the mode given at
 * construction. Mode 0 opens the drugstore picker dialog. Mode 1 forgets the chosen drugstore,
 * empties the cart and reloads the home screen. Any other value opens the delivery method screen
 * on the back stack.
 */
package app.catalog;

import androidx.fragment.app.FragmentTransaction;

import app.helpers.AppUtilsKt;
import androidx.fragment.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.obnerix.android.R;

import app.account.AccountRegionFragment;
import unnamed.AppConstants;
import app.cart.dialog.DrugstoreDialogFragment;
import app.database.CartDatabase;
import app.ui.binding.ProfileBinding2;

public final class DrugstoreClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeFragment fragment2;

    public DrugstoreClickListener(HomeFragment fragment_view, int mode) {
        this.mode = mode;
        this.fragment2 = fragment_view;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        HomeFragment baseFragment = this.fragment2;
        switch (i) {
            case 0:
                // The dialog is shown through the activity's fragment manager under the tag
                // "Change Drugstore".
                new DrugstoreDialogFragment().show(baseFragment.getBaseActivity().getSupportFragmentManager(), "Change Drugstore");
                return;
            case 1:
                // All four drugstore preference keys are overwritten with empty strings rather
                // than removed.
                AppUtilsKt.putPrefString(baseFragment.getContext(), "selected_drugstore_address", "");
                AppUtilsKt.putPrefString(baseFragment.getContext(), "selected_drugstore_id", "");
                AppUtilsKt.putPrefString(baseFragment.getContext(), "drugstore_id", "");
                AppUtilsKt.putPrefString(baseFragment.getContext(), "drugstore_address", "");
                // The cart table is emptied and the database closed at once. The promo code, promo
                // panel flag and global cart count are reset alongside, so no cart state from the
                // old drugstore remains.
                final CartDatabase db = new CartDatabase(baseFragment.getContext());
                db.clearCart();
                db.close();
                CartFragment4.promoCode = "";
                CartFragment4.promoOpen = false;
                AppConstants.cartCount = 0;
                ((TextView) baseFragment.mainNavigator.countView).setText("0");
                ((CardView) baseFragment.mainNavigator.cardView).setVisibility(4);
                // The cart badge above now reads 0 and its card is INVISIBLE (4), keeping its
                // space; the clicked view itself becomes GONE (8) and frees its space.
                view.setVisibility(8);
                ProfileBinding2 profileBinding2 = baseFragment.homeBinding;
                profileBinding2.countText.setText(R.string.drugstore_search);
                FragmentManager fragmentManager = baseFragment.getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // 4097 is FragmentTransaction.TRANSIT_FRAGMENT_OPEN.
                fragmentTransaction.setTransition(4097);
                // A new HomeFragment replaces the current one without a back stack entry, so Back
                // does not return to the screen that showed the old drugstore.
                fragmentTransaction.replace(R.id.content_wrapper, new HomeFragment(), null);
                fragmentTransaction.commit();
                return;
            default:
                // Both static fields are pointed at this home fragment before
                // DeliveryMethodFragment is created and shown.
                AccountRegionFragment.appFragment = baseFragment;
                DeliveryMethodFragment.placeholderFragment = baseFragment;
                FragmentManager fragmentManager2 = baseFragment.getFragmentManager();
                FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
                fragmentTransaction2.setTransition(4097);
                fragmentTransaction2.replace(R.id.content_wrapper, new DeliveryMethodFragment(), null);
                // Unlike mode 1, this entry goes on the back stack as "personal", so Back returns
                // to the home screen.
                fragmentTransaction2.addToBackStack("personal");
                fragmentTransaction2.commit();
        }
    }
}
