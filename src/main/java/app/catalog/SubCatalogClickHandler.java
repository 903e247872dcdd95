/*
 * Reacts to taps on the subcategory product screen, where a mode fixed at construction chooses
 * between opening the sort sheet, opening the filter sheet, or leaving the screen. Both sheets
 * read their inputs from static fields assigned just before show(), so those assignments must come
 * first.
 */
package app.catalog;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.cart.dialog.ProductFilterFragment;
import app.cart.dialog.ProductSortFragment;
import app.helpers.AppUtilsKt;

public final class SubCatalogClickHandler implements View.OnClickListener {
    public final int mode;
    public final SubcatalogFragment3 fragment;

    /**
     * The mode picks the branch in onClick: 0 shows sort, 1 shows filter, and any other value
     * resets filters and pops back.
     */
    public SubCatalogClickHandler(SubcatalogFragment3 subcatalogFragment3, int i4) {
        this.mode = i4;
        this.fragment = subcatalogFragment3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SubcatalogFragment3 subcatalogFragment3 = this.fragment;
        switch (this.mode) {
            case 0: {
                String str = SubcatalogFragment3.categoryId;
                Intrinsics.checkNotNullParameter(subcatalogFragment3, "this$0");
                ProductSortFragment.appState = subcatalogFragment3;
                new ProductSortFragment().show(subcatalogFragment3.getBaseActivity().getSupportFragmentManager(), "Change Sort");
                return;
            }
            case 1: {
                String str = SubcatalogFragment3.categoryId;
                Intrinsics.checkNotNullParameter(subcatalogFragment3, "this$0");
                ProductFilterFragment.appState = subcatalogFragment3;
                // Nulling keyword and setting categoryId and categoryLevel scopes the sheet to
                // this category instead of a search term; these values stay in the static fields
                // after the sheet closes.
                ProductFilterFragment.keyword = null;
                ProductFilterFragment.categoryId = SubcatalogFragment3.categoryId;
                ProductFilterFragment.categoryLevel = subcatalogFragment3.categoryLevel;
                ProductFilterFragment.pendingScreen = "catalogVisualLevel2";
                new ProductFilterFragment().show(subcatalogFragment3.getBaseActivity().getSupportFragmentManager(), "Change Filter");
                return;
            }
            default: {
                String str = SubcatalogFragment3.categoryId;
                Intrinsics.checkNotNullParameter(subcatalogFragment3, "this$0");
                // Filters are reset before leaving; 1 pops the screen's own entry too (inclusive).
                unnamed.AppUtils.resetCatalogFilters();
                // The name is the same one SubCatalogResponseHandler uses when it shows the error
                // screen, so both refer to the same back stack entry.
                subcatalogFragment3.getParentFragmentManager().popBackStack("Sub Catalog Visual Level 2", 1);
                return;
            }
        }
    }
}
