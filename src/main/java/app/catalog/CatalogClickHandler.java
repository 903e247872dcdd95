/*
 * Handles clicks on a subcatalog screen, and the int given at construction picks the action: 0
 * opens the sort dialog, 1 opens the filter dialog, 2 pushes the visual category screen, and any
 * other value resets the catalog filters and pops back out of the visual level. The dialogs and
 * the pushed screen read their inputs from static fields, so each branch writes those fields
 * before it calls show() or commits the transaction.
 */
package app.catalog;

import androidx.fragment.app.FragmentTransaction;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.cart.dialog.ProductFilterFragment;
import app.cart.dialog.ProductSortFragment;
import app.helpers.AppUtilsKt;

import com.obnerix.android.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogClickHandler implements View.OnClickListener {
    /**
     * Picks the branch in onClick. It is fixed per instance, so this one class serves several
     * buttons.
     */
    public final int $bannerCount;
    public final SubcatalogFragment this$0;

    public CatalogClickHandler(SubcatalogFragment subcatalogFragment, int i) {
        this.$bannerCount = i;
        this.this$0 = subcatalogFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.$bannerCount;
        SubcatalogFragment subcatalogFragment = this.this$0;
        switch (i) {
            case 0: {
                String categorySlug = SubcatalogFragment.categorySlug;
                Intrinsics.checkNotNullParameter(subcatalogFragment, "this$0");
                // The sort dialog reads its caller from this static field, so the field must be
                // set before show() is called.
                ProductSortFragment.appState = subcatalogFragment;
                new ProductSortFragment().show(subcatalogFragment.requireActivity().getSupportFragmentManager(), "Change Sort");
                return;
            }
            case 1: {
                String categorySlug = SubcatalogFragment.categorySlug;
                Intrinsics.checkNotNullParameter(subcatalogFragment, "this$0");
                ProductFilterFragment.appState = subcatalogFragment;
                // The keyword is cleared so that a value left by an earlier opening is not reused.
                // The category slug and level come from this fragment.
                ProductFilterFragment.keyword = null;
                ProductFilterFragment.categoryId = SubcatalogFragment.categorySlug;
                ProductFilterFragment.categoryLevel = subcatalogFragment.categoryLevel;
                ProductFilterFragment.pendingScreen = "catalogVisualLevel0";
                new ProductFilterFragment().show(subcatalogFragment.requireActivity().getSupportFragmentManager(), "Change Filter");
                return;
            }
            case 2: {
                String categorySlug = SubcatalogFragment.categorySlug;
                Intrinsics.checkNotNullParameter(subcatalogFragment, "this$0");
                unnamed.CatalogVisualCategoryFragment subCatalogCategoryFragment = new unnamed.CatalogVisualCategoryFragment();
                String categoryId = SubcatalogFragment.searchQuery;
                // Throws if searchQuery is null, before any static field is written or the
                // transaction begins.
                Intrinsics.checkNotNullParameter(categoryId, "<set-?>");
                unnamed.CatalogVisualCategoryFragment.categoryTitle = categoryId;
                ArrayList arrayList = subcatalogFragment.catalogList;
                Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
                // The static field gets the fragment's own list object, not a copy, so later
                // changes to catalogList are seen by the pushed screen.
                unnamed.CatalogVisualCategoryFragment.categoryItems = arrayList;
                FragmentManager fragmentManager = subcatalogFragment.getParentFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // 4097 is the fragment open transition constant. The named back stack entry lets
                // the back button return to this screen.
                fragmentTransaction.setTransition(4097);
                fragmentTransaction.replace(R.id.container, subCatalogCategoryFragment, null);
                fragmentTransaction.addToBackStack("Sub Catalog Visual Category");
                fragmentTransaction.commit();
                return;
            }
            default: {
                String categorySlug = SubcatalogFragment.categorySlug;
                Intrinsics.checkNotNullParameter(subcatalogFragment, "this$0");
                unnamed.AppUtils.resetCatalogFilters();
                // An inclusive pop removes the named entry as well as everything above it, so the
                // screen shown before the visual level was pushed comes back.
                subcatalogFragment.getParentFragmentManager().popBackStack("Sub Catalog Visual Level 0", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                return;
            }
        }
    }
}
