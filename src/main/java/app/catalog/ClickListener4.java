/*
 * Handles a click on a CategoryFragment2 control using the action code fixed at construction. Code
 * 0 passes the fragment to a new ProductSortFragment, and 1 does the same for
 * ProductFilterFragment after setting its static fields. Any other code resets catalog filters and
 * calls the parent manager with the "Sub Catalog" tag.
 */
package app.catalog;

import androidx.fragment.app.Fragment;
import app.helpers.AppUtilsKt;
import android.view.View;

import app.cart.dialog.ProductFilterFragment;
import app.cart.dialog.ProductSortFragment;

public final class ClickListener4 implements View.OnClickListener {
   public final int action;
   public final CategoryFragment2 fragment;

   public ClickListener4(CategoryFragment2 fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      Fragment fragment = this.fragment;
      switch (this.action) {
         case 0:
            ProductSortFragment.appState = fragment;
            (new ProductSortFragment()).c0(fragment.requireActivity().l(), "Change Sort");
            return;
         case 1:
            // These static fields are set before the dialog is created, because the dialog's
            // inputs travel through class-level state. keyword is nulled each time, so no earlier
            // value stays.
            ProductFilterFragment.appState = fragment;
            ProductFilterFragment.keyword = null;
            ProductFilterFragment.categoryId = CategoryFragment2.categorySlug;
            ProductFilterFragment.categoryLevel = CategoryFragment2.level;
            ProductFilterFragment.pendingScreen = "catalog";
            (new ProductFilterFragment()).c0(fragment.requireActivity().l(), "Change Filter");
            return;
         default:
            AppUtilsKt.resetCatalogFilters();
            fragment.getParentFragmentManager().O("Sub Catalog");
            return;
      }
   }
}
