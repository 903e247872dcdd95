/*
 * Handles three taps on the search screen, chosen by type: 0 pops the back stack through the entry
 * named "Search" and resets the catalog filters, 1 opens the sort dialog, and any other value
 * opens the filter dialog. Both dialogs receive the search fragment through a static appState
 * field just before show() is called. Those statics therefore describe whichever screen opened a
 * dialog last.
 */
package app.catalog;

import androidx.fragment.app.Fragment;
import android.view.View;

import app.cart.dialog.ProductFilterFragment;
import app.cart.dialog.ProductSortFragment;
import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FilterButtonListener implements View.OnClickListener {

    public final int type;

    public final SearchFragment fragment;

    public FilterButtonListener(SearchFragment searchFragment, int i) {
        this.type = i;
        this.fragment = searchFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment searchFragment = this.fragment;
        switch (this.type) {
            case 0:
                String str = SearchFragment.searchQuery;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                // POP_BACK_STACK_INCLUSIVE removes the "Search" entry itself as well as every
                // entry above it; when no entry has that name, nothing is popped.
                searchFragment.getParentFragmentManager().popBackStack("Search", androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
                unnamed.AppUtils.resetCatalogFilters();
                return;
            case 1:
                String str2 = SearchFragment.searchQuery;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                ProductSortFragment.appState = searchFragment;
                new ProductSortFragment().show(searchFragment.requireActivity().getSupportFragmentManager(), "Change Sort");
                return;
            default:
                String str3 = SearchFragment.searchQuery;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                ProductFilterFragment.appState = searchFragment;
                // The filter dialog gets the current search text, with categoryId and
                // categoryLevel cleared so values set earlier by another screen do not carry over
                // into a search-scoped filter.
                ProductFilterFragment.keyword = SearchFragment.searchQuery;
                ProductFilterFragment.categoryId = null;
                ProductFilterFragment.categoryLevel = null;
                ProductFilterFragment.pendingScreen = "search";
                new ProductFilterFragment().show(searchFragment.requireActivity().getSupportFragmentManager(), "Change Filter");
                return;
        }
    }
}
