/*
 * Routes a click to one of three screens, picked by the constructor that built the listener, and
 * actionModCnt then picks the action on that screen. Each constructor sets one target: the promo
 * codes owner, the saved addresses screen or the level-0 visual catalog screen. The other
 * references stay null. onClick checks the catalog screen first, then the saved addresses screen,
 * and falls back to the promo codes owner, so a listener runs only its own screen's actions.
 * Dialogs and the visual category screen get their inputs through static fields written just
 * before they are shown.
 */
package app.account;

import androidx.fragment.app.Fragment;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.logging.ErrorLogger;
import unnamed.SavedAddressesFragment;
import unnamed.AppUtils;
import unnamed.CatalogVisualCategoryFragment;
import unnamed.ChangeFilterDialog;
import unnamed.SubCatalogFragment3;
import app.cart.dialog.ProductSortFragment;
import androidx.fragment.app.FragmentTransaction;
import com.obnerix.android.R;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Action index whose meaning depends on the target; for promo codes, 0 and 1 pick a tab and
     * any other value goes back.
     */
    public final int actionModCnt;
    public final PromoCodesFragment owner;

    /**
     * Builds the promo codes listener; savedAddresses and catalogLevel0 stay null, so onClick
     * reaches the tab switch.
     */
    public ButtonClickListener(PromoCodesFragment owner, int actionModCnt) {
        this.actionModCnt = actionModCnt;
        this.owner = owner;
    }

    /** The saved addresses screen: 0 is its add-address button, 1 the toolbar's back bar. */
    public SavedAddressesFragment savedAddresses;

    public ButtonClickListener(SavedAddressesFragment savedAddresses, int actionModCnt) {
        this.actionModCnt = actionModCnt;
        this.owner = null;
        this.savedAddresses = savedAddresses;
    }

    /**
     * The visual catalog's level-0 screen: 0 "show all" (the visual category screen with the
     * level's categories), 1 the sort row (sort dialog), 2 the filter row (filter dialog), 3 the
     * toolbar back button (resets the filters and leaves the level).
     */
    public SubCatalogFragment3 catalogLevel0;

    public ButtonClickListener(SubCatalogFragment3 catalogLevel0, int actionModCnt) {
        this.actionModCnt = actionModCnt;
        this.owner = null;
        this.catalogLevel0 = catalogLevel0;
    }

    private void onCatalogLevel0Click() {
        SubCatalogFragment3 fragment = catalogLevel0;
        switch (actionModCnt) {
            case 0: {
                // The visual category screen is created with no arguments, so its title and items
                // are handed over through its static fields, written before the screen is created.
                CatalogVisualCategoryFragment.categoryTitle = SubCatalogFragment3.parentTitle;
                CatalogVisualCategoryFragment.categoryItems = fragment.catalogItems;
                FragmentTransaction transaction = fragment.getParentFragmentManager().beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.replace(R.id.content_wrapper, new CatalogVisualCategoryFragment(), null);
                // Adding the transaction to the back stack under this name lets a back press
                // return to this level.
                transaction.addToBackStack("Sub Catalog Visual Category");
                transaction.commit();
                return;
            }
            case 1:
                // The sort dialog reaches this screen through a static field that is set before
                // show.
                ProductSortFragment.appState = fragment;
                new ProductSortFragment().show(fragment.requireActivity().getSupportFragmentManager(), "Change Sort");
                return;
            case 2:
                ChangeFilterDialog.filterState = fragment;
                // The filter dialog gets its whole context through static fields: no keyword, the
                // category id and level, and the source tag for this screen.
                ChangeFilterDialog.keyword = null;
                ChangeFilterDialog.categoryId = SubCatalogFragment3.categoryId;
                ChangeFilterDialog.categoryLevel = fragment.categoryLevel;
                ChangeFilterDialog.source = "catalogVisualLevel0";
                new ChangeFilterDialog().show(fragment.requireActivity().getSupportFragmentManager(), "Change Filter");
                return;
            default:
                try {
                    // Filters are reset before leaving the level; flag 1 is
                    // POP_BACK_STACK_INCLUSIVE, so the named entry and everything above it are
                    // popped, and a failure is logged instead of escaping the click.
                    AppUtils.resetCatalogFilters();
                    fragment.getParentFragmentManager().popBackStack("SubCatalogVisualLevel0Fragment", 1);
                } catch (Exception e) {
                    ErrorLogger.log(e, "Back pressed exception ", "AppError");
                }
        }
    }

    @Override
    public final void onClick(View view) {
        if (catalogLevel0 != null) {
            onCatalogLevel0Click();
            return;
        }
        if (savedAddresses != null) {
            // A new address: the dialog opens with no address handed over.
            if (actionModCnt == 0) {
                savedAddresses.showAddressDialog(null);
            } else {
                // Any action other than 0 on this screen acts as a system back press.
                savedAddresses.requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
            return;
        }
        switch (actionModCnt) {
            case 0:
                PromoCodesFragment f = owner;
                // Selection is skipped when the shared static tab index already points at the tab;
                // for example, tabIndex 0 with action 0 does nothing.
                if (PromoCodesFragment.tabIndex != 0) {
                    f.selectFirstTab();
                }
                break;
            case 1:
                f = owner;
                if (PromoCodesFragment.tabIndex != 1) {
                    f.selectSecondTab();
                }
                break;
            default:
                Fragment clickee = owner;
                try {
                    // requireActivity throws when the fragment is detached; that exception is
                    // logged instead of escaping the click.
                    clickee.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                } catch (Exception e) {
                    ErrorLogger.log(e, "Back pressed exception ", "AppError");
                }
        }
    }
}
