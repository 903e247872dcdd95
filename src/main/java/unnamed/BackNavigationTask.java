/*
 * Handles the system back press for a group of screens. `type` picks the branch, and the branch
 * casts `fragment` to the matching screen class and asks its parent fragment manager to pop the
 * back stack. Most branches pop back to a named entry; some first or afterwards reset the shared
 * catalog filters or restore shared static search and drugstore state. The callback is built
 * enabled, so it takes the back press as soon as it is registered.
 */
package unnamed;
import app.catalog.CatalogFragment;
import app.catalog.CatalogSecondFragment;

import app.helpers.AppUtilsKt;
import androidx.activity.OnBackPressedCallback;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class BackNavigationTask extends OnBackPressedCallback {
   /**
    * Chooses the branch in handleOnBackPressed; `fragment` must be an instance of the class that
    * branch casts to, or a ClassCastException is thrown.
    */
   public final int type;
   public final BaseFragment fragment;

   public BackNavigationTask(int type, BaseFragment fragment) {
      // Passing true creates the callback already enabled.
      super(true);
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void handleOnBackPressed() {
      int type = this.type;
      BaseFragment fragment = this.fragment;
      // Any type without its own case, such as 8 or 9, falls to the default branch.
      switch (type) {
         case 0:
            ((AddGiftToCartFragment) fragment).getParentFragmentManager().popBackStack();
            return;
         case 1:
            AppUtilsKt.resetCatalogFilters();
            ((BrandPageFragment2) fragment).getParentFragmentManager().popBackStack("BrandCatalogFragment", 1);
            return;
         case 2:
            AppUtilsKt.resetCatalogFilters();
            ((BrandPageFragment) fragment).getParentFragmentManager().popBackStack("BrandPageFragment", 1);
            return;
         case 3:
            AppUtilsKt.resetCatalogFilters();
            ((BrandzoneFragment) fragment).getParentFragmentManager().popBackStack("BrandzoneFragment", 1);
            return;
         case 4:
            ((AltCatalogFragment) fragment).getParentFragmentManager().popBackStack("CatalogFragment", 1);
            return;
         case 5:
            ((CatalogSecondFragment) fragment).getParentFragmentManager().popBackStack("CatalogSecondFragment", 1);
            return;
         case 6:
            ((CatalogThirdFragment) fragment).getParentFragmentManager().popBackStack("CatalogThirdFragment", 1);
            return;
         case 7: {
            ((CatalogFragment2) fragment).getParentFragmentManager().popBackStack();
            // The history list is static, so the removal below is seen by every CatalogFragment2
            // instance.
            ArrayList history = CatalogFragment2.cachedItems;
            // Needs two or more entries. With [A, B, C], C is removed and B's values are restored.
            // With one entry or none, the static state stays unchanged.
            if (history.size() > 1) {
               // Drop the current entry and restore the state of the previous one
               history.remove(history.size() - 1);
               CatalogItem entry = (CatalogItem) CollectionsKt.last(history);
               String name = entry.name;
               String code = entry.code;
               String kind = entry.kind;
               CatalogFragment2.pharmacyName = name;
               // A kind other than "product" or "kit" leaves both ids as they were and updates
               // only the pharmacy name.
               if (kind.equals("product")) {
                  ChooseDrugstoreFragment.rareProductId = code;
                  ChooseDrugstoreFragment.discountKitId = "";
               }
               if (kind.equals("kit")) {
                  ChooseDrugstoreFragment.rareProductId = "";
                  ChooseDrugstoreFragment.discountKitId = code;
               }
               Integer position = entry.position;
               // A null position keeps the previous kit count.
               if (position != null) {
                  ChooseDrugstoreFragment.singleKitCount = position;
               }
               // An emptied last URL makes the chooser request the restored list again.
               ChooseDrugstoreFragment.lastRequestUrl = "";
            }
            return;
         }
         case 10:
            // The search query goes back to the last committed query before the promo page closes.
            SearchSubCatalogFragment.searchQuery = SearchSubCatalogFragment.committedQuery;
            ((PromocodePromoFragment) fragment).getParentFragmentManager().popBackStack("PromocodePromoPageFragment", 1);
            return;
         case 11:
            ((SearchSubCatalogFragment) fragment).getParentFragmentManager().popBackStack("SearchSubCatalogFragment", 1);
            // Here the filters are reset after the pop, not before it as in the other branches.
            AppUtilsKt.resetCatalogFilters();
            return;
         case 12: {
            // This flag is cleared first, before the keyboard is hidden and the search is cleared.
            SearchTipsFragment.searchActive = false;
            SearchTipsFragment suggestions = (SearchTipsFragment) fragment;
            // The focused view is looked up again for the call, so the keyboard is hidden only
            // when some view holds focus.
            if (suggestions.requireActivity().getCurrentFocus() != null) {
               AppUtilsKt.hideKeyboard(suggestions.requireActivity(), suggestions.requireActivity().getCurrentFocus());
            }
            // The search is cleared before this screen is removed from the back stack.
            suggestions.clearSearch();
            suggestions.getParentFragmentManager().popBackStack("SearchSuggestionsFragment", 1);
            return;
         }
         case 13:
            AppUtilsKt.resetCatalogFilters();
            ((SubCatalogFragment) fragment).getParentFragmentManager().popBackStack("SubCatalogFragment", 1);
            return;
         case 14:
            ((SubCatalogRareFragment) fragment).getParentFragmentManager().popBackStack("SubCatalogRareFragment", 1);
            return;
         case 15:
            AppUtilsKt.resetCatalogFilters();
            ((CatalogVisualCategoryFragment) fragment).getParentFragmentManager().popBackStack("Sub Catalog Visual Category", 1);
            return;
         case 16:
            AppUtilsKt.resetCatalogFilters();
            ((SubCatalogFragment3) fragment).getParentFragmentManager().popBackStack("SubCatalogVisualLevel0Fragment", 1);
            return;
         case 17:
            AppUtilsKt.resetCatalogFilters();
            ((SubCatalogFragment4) fragment).getParentFragmentManager().popBackStack("SubCatalogVisualLevel1Fragment", 1);
            return;
         default:
            AppUtilsKt.resetCatalogFilters();
            ((SubcatalogFragment) fragment).getParentFragmentManager().popBackStack("SubCatalogVisualLevel2Fragment", 1);
            return;
      }
   }
}
