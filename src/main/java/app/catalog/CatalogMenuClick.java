/*
 * Routes clicks from catalog menu views to one of four actions, chosen by the id fixed at
 * construction: resetting filters and leaving the visual catalog, opening the sort dialog, opening
 * the filter dialog, or opening the category screen. The dialogs and the category fragment take
 * their inputs through static fields. Each branch therefore assigns those fields before calling
 * show or commit, and a later click overwrites whatever an earlier one left.
 */
package app.catalog;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.view.View;

import app.cart.dialog.ProductFilterFragment;
import app.cart.dialog.ProductSortFragment;

import unnamed.AppUtils;

import java.util.ArrayList;
import com.obnerix.android.R;

public final class CatalogMenuClick implements View.OnClickListener {
    public final int id;
    public final SubcatalogFragment2 fragment;

    public CatalogMenuClick(SubcatalogFragment2 fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SubcatalogFragment2 fragment = this.fragment;
        switch (id) {
            case 0:
                AppUtils.resetCatalogFilters();
                // POP_BACK_STACK_INCLUSIVE pops the named entry along with everything above it, so
                // the fragment shown before that entry returns.
                fragment.getParentFragmentManager().popBackStack("Sub Catalog Visual Level 1", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                return;
            case 1:
                ProductSortFragment.appState = fragment;
                new ProductSortFragment().show(fragment.requireActivity().getSupportFragmentManager(), "Change Sort");
                return;
            case 2:
                ProductFilterFragment.appState = fragment;
                // keyword is static, so it is cleared here to stop a value set by an earlier
                // caller from reaching this dialog.
                ProductFilterFragment.keyword = null;
                ProductFilterFragment.categoryId = SubcatalogFragment2.categoryId;
                ProductFilterFragment.categoryLevel = fragment.categoryLevel;
                ProductFilterFragment.pendingScreen = "catalogVisualLevel1";
                new ProductFilterFragment().show(fragment.requireActivity().getSupportFragmentManager(), "Change Filter");
                return;
            default:
                unnamed.CatalogVisualCategoryFragment categoryFragment = new unnamed.CatalogVisualCategoryFragment();
                unnamed.CatalogVisualCategoryFragment.categoryTitle = SubcatalogFragment2.savedLocation;
                ArrayList list = fragment.items;
                // The list reference is shared, not copied, so the category screen sees any later
                // changes to fragment.items.
                unnamed.CatalogVisualCategoryFragment.categoryItems = list;
                FragmentManager fragmentManager = fragment.getParentFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setTransition(4097);
                transaction.replace(R.id.content_wrapper, categoryFragment, null);
                transaction.addToBackStack("Sub Catalog Visual Category");
                transaction.commit();
                return;
        }
    }
}
