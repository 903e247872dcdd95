/*
 * Routes clicks on the cart screen by an action code fixed at construction. Code 0 navigates back
 * through the activity's back dispatcher. Codes 2 and 3 make one of three icons visible and record
 * the choice in the shared static CartSelection.state. Code 1 and every other code open a new
 * TermsFragment in the full-screen container, differing only in the back-stack name.
 */
package app.catalog;

import androidx.fragment.app.FragmentTransaction;

import androidx.fragment.app.FragmentManager;
import android.view.View;

import com.obnerix.android.R;

import app.logging.ErrorLogger;
import app.ui.binding.MapBinding;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * 0 means back, 1 means terms from the cart, 2 and 3 select an icon, and anything else means
     * terms under the "Terms" entry.
     */
    public final int action;
    public final CartFragment fragment;

    public NavigationClickListener(CartFragment cartFragment, int i) {
        this.action = i;
        this.fragment = cartFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CartFragment cartFragment = this.fragment;
                try {
                    // Exceptions from back handling are logged and swallowed.
                    cartFragment.getBaseActivity().getBackDispatcher().handleBack();
                } catch (Exception e) {
                    ErrorLogger.log(e, "Back pressed exception ", "ShopAppError");
                }
                return;
            case 1:
                CartFragment cartFragment2 = this.fragment;
                FragmentManager fragmentManager = cartFragment2.getFragmentManager();
                FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                // 4097 is the value of FragmentTransaction.TRANSIT_FRAGMENT_OPEN.
                beginTransaction.setTransition(4097);
                beginTransaction.replace(R.id.full_screen_place, new TermsFragment(), null);
                // Using replace plus addToBackStack means back pops the terms screen and restores
                // the cart.
                beginTransaction.addToBackStack("Cart fragment");
                beginTransaction.commit();
                return;
            case 2:
                CartFragment cartFragment3 = this.fragment;
                MapBinding mapBinding = cartFragment3.binding;
                // Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE, so hidden icons keep their
                // layout space.
                mapBinding.iconOne.setVisibility(0);
                mapBinding = cartFragment3.binding;
                mapBinding.iconTwo.setVisibility(4);
                mapBinding = cartFragment3.binding;
                mapBinding.iconThree.setVisibility(4);
                // The state is static and outlives this fragment; 1 pairs with icon one, and case
                // 3 sets 2 for icon two.
                CartSelection.state = 1;
                return;
            case 3:
                CartFragment cartFragment4 = this.fragment;
                MapBinding mapBinding2 = cartFragment4.binding;
                mapBinding2.iconOne.setVisibility(4);
                mapBinding2 = cartFragment4.binding;
                mapBinding2.iconTwo.setVisibility(0);
                mapBinding2 = cartFragment4.binding;
                // iconThree is made invisible in both selection cases.
                mapBinding2.iconThree.setVisibility(4);
                CartSelection.state = 2;
                return;
            default:
                CartFragment cartFragment5 = this.fragment;
                FragmentManager fragmentManager2 = cartFragment5.getFragmentManager();
                FragmentTransaction beginTransaction2 = fragmentManager2.beginTransaction();
                beginTransaction2.setTransition(4097);
                beginTransaction2.replace(R.id.full_screen_place, new TermsFragment(), null);
                // Same transaction as case 1 except for the back-stack name.
                beginTransaction2.addToBackStack("Terms");
                beginTransaction2.commit();
                return;
        }
    }
}
