/*
 * Dispatches product-list events to one of many product screens, chosen by the integer kind fixed
 * at construction. The selection, removal, paging and click handlers switch on kind, cast target
 * to the fragment class for that kind, and pass that fragment's activity, context, fragment
 * manager or paging fields to shared helpers in AppUtilsKt, AppUtils and TransactionHelper. Kind
 * 0, kind 10 and any value not listed fall into the default branches, which treat target as a
 * SubCatalogRareFragment. Both fields are final, so an instance stays bound to one screen for its
 * whole life. Callers must pair each kind with a target of the matching class, or the first
 * casting handler throws ClassCastException.
 */
package unnamed;
import app.catalog.DiscountKitFragment;
import app.helpers.AppUtilsKt;
import app.model.Product;
import app.catalog.CatalogFragment;
import app.catalog.PromocodeFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.os.Bundle;

import com.obnerix.android.R;

/**
 * Implements ItemEventListener for the product screens. One instance serves one screen through
 * kind and target, and it holds no mutable fields of its own. The only shared state it writes is
 * static, in ClickListener and ProductListAdapter.
 */
public final class ProductActionTask implements ItemEventListener {
   /**
    * Picks the branch taken in every switch below, and so the class that target is cast to. Values
    * 1 to 9 and 11 to 14 have their own branches in the casting methods. Values 0 and 10, and
    * anything else, reach the default branch there.
    */
   public final int kind;
   /**
    * The screen that raised the events. Its runtime class must match kind because the handlers
    * cast it without a check. In several onItemClicked branches only its parent fragment manager
    * is used.
    */
   public final BaseFragment target;

   /**
    * Stores both values as given. Nothing here ties kind to target's class, so a mismatch only
    * shows when a handler casts.
    */
   public ProductActionTask(int kind, BaseFragment target) {
      this.kind = kind;
      this.target = target;
   }

   private final void onItemMovedInCatalog(Product product, int position) {
   }

   private final void onItemMovedInBrandPage2(Product product, int position) {
   }

   private final void onItemMovedInBrandPage(Product product, int position) {
   }

   private final void onItemMovedInDeferProducts(Product product, int position) {
   }

   private final void onItemMovedInDiscountKit(Product product, int position) {
   }

   private final void onItemMovedInFavoriteProducts(Product product, int position) {
   }

   private final void onItemMovedInGroupSale(Product product, int position) {
   }

   private final void onItemMovedInMainPage(Product product, int position) {
   }

   private final void onItemMovedInNewsPage(Product product, int position) {
   }

   private final void onItemMovedInPersonalDiscount(Product product, int position) {
   }

   private final void onItemMovedInProductList(Product product, int position) {
   }

   private final void onItemMovedInSubCatalog2(Product product, int position) {
   }

   private final void onItemMovedInPromocodePromo(Product product, int position) {
   }

   private final void onItemMovedInPromoSubcategory(Product product, int position) {
   }

   private final void onItemChangedInCatalog(int index, ComponentRuntime runtime, int changed) {
   }

   private final void onItemChangedInBrandPage2(int index, ComponentRuntime runtime, int changed) {
   }

   private final void onItemChangedInBrandPage(int index, ComponentRuntime runtime, int changed) {
   }

   private final void onItemChangedInDeferProducts(int index, ComponentRuntime runtime, int changed) {
   }

   private final void onItemChangedInDiscountKit(int index, ComponentRuntime runtime, int changed) {
   }

   private final void onItemChangedInFavoriteProducts(int index, ComponentRuntime runtime, int changed) {
   }

   private final void onItemChangedInGroupSale(int index, ComponentRuntime runtime, int changed) {
   }

   private final void onItemChangedInMainPage(int index, ComponentRuntime runtime, int changed) {
   }

   private final void onItemChangedInNewsPage(int index, ComponentRuntime runtime, int changed) {
   }

   private final void onItemChangedInPersonalDiscount(int index, ComponentRuntime runtime, int changed) {
   }

   private final void onItemChangedInProductList(int index, ComponentRuntime runtime, int changed) {
   }

   private final void onItemChangedInSubCatalog2(int index, ComponentRuntime runtime, int changed) {
   }

   private final void onItemChangedInPromocodePromo(int index, ComponentRuntime runtime, int changed) {
   }

   private final void onItemChangedInPromoSubcategory(int index, ComponentRuntime runtime, int changed) {
   }

   private final void onItemChangedInPromocode(int index, ComponentRuntime runtime, int changed) {
   }

   private final void onItemChangedInSubCatalogRare(int index, ComponentRuntime runtime, int changed) {
   }

   private final void onItemRemovedInDiscountKit(Product product) {
   }

   private final void onItemMovedInPromocode(Product product, int position) {
   }

   private final void onItemMovedInSubCatalogRare(Product product, int position) {
   }

   /**
    * Only kind 7 yields a value, read from the static MainPageFragment.mainPageWarning at call
    * time. A later change to that field is therefore seen on the next call. Every other kind,
    * including 0 and 8, returns null.
    */
   @Override
   public final String getName() {
      switch(this.kind) {
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
         return null;
      case 7:
         return MainPageFragment.mainPageWarning;
      default:
         return null;
      }
   }

   /**
    * Handles a favorite action for the selected product. Most kinds pass the product's id and
    * current favorite flag to AppUtilsKt.addFavoriteProduct, together with a SelectionAction
    * callback. Kinds 3 and 5 instead open a confirmation dialog about removing the product from
    * the tracked or favorite list.
    */
   @Override
   public final void onItemSelected(Product product, int position) {
      switch(this.kind) {
      case 1: {
         BrandPageFragment2 fragment = (BrandPageFragment2)this.target;
         // The fragment must be attached when this runs, since requireActivity and requireContext
         // throw IllegalStateException otherwise. Both are evaluated before addFavoriteProduct
         // receives the isAdded flag. SelectionAction gets the list position, a numeric code, the
         // fragment and the product. For kinds 1, 2, 4 and 6 the code equals the kind.
         AppUtilsKt.addFavoriteProduct(fragment.isAdded(), fragment.requireActivity(), fragment.requireContext(), product.id, product.favorite, new SelectionAction(position, 1, fragment, product));
         return;
      }
      case 2: {
         BrandPageFragment fragment = (BrandPageFragment)this.target;
         AppUtilsKt.addFavoriteProduct(fragment.isAdded(), fragment.requireActivity(), fragment.requireContext(), product.id, product.favorite, new SelectionAction(position, 2, fragment, product));
         return;
      }
      case 3: {
         DeferProductsFragment fragment = (DeferProductsFragment)this.target;
         String productId = product.id;
         Bundle state = DeferProductsFragment.stateBundle;
         // Confirmation dialog before removing the product from the tracked list
         ClickListener.title = "Предупреждение";
         ClickListener.message = "Вы действительно хотите удалить товар из отслеживаемых?";
         // The product id and code 1 go to ConfirmAction, while the favorites branch below passes
         // code 2. This method removes nothing itself; it only builds the dialog with the action
         // attached.
         new ClickListener(fragment.requireActivity(), new ConfirmAction(fragment, productId, 1));
         return;
      }
      case 4: {
         DiscountKitFragment fragment = (DiscountKitFragment)this.target;
         AppUtilsKt.addFavoriteProduct(fragment.isAdded(), fragment.requireActivity(), fragment.requireContext(), product.id, product.favorite, new SelectionAction(position, 4, fragment, product));
         return;
      }
      case 5: {
         FavoriteProductsFragment fragment = (FavoriteProductsFragment)this.target;
         String productId = product.id;
         Bundle state = FavoriteProductsFragment.savedState;
         // Confirmation dialog before removing the product from favorites
         ClickListener.title = "Предупреждение";
         ClickListener.message = "Вы действительно хотите удалить товар из избранных?";
         // Same flow as kind 3, with the favorites text and ConfirmAction code 2.
         new ClickListener(fragment.requireActivity(), new ConfirmAction(fragment, productId, 2));
         return;
      }
      case 6: {
         GroupSaleFragment fragment = (GroupSaleFragment)this.target;
         AppUtilsKt.addFavoriteProduct(fragment.isAdded(), fragment.requireActivity(), fragment.requireContext(), product.id, product.favorite, new SelectionAction(position, 6, fragment, product));
         return;
      }
      case 7: {
         MainPageFragment fragment = (MainPageFragment)this.target;
         // From here on, the code passed to SelectionAction no longer equals the kind. Kind 7
         // sends 9, 8 sends 10, 9 sends 11, 11 sends 13, 12 sends 14, 13 sends 15, 14 sends 16,
         // and the default branch sends 19. Keep these pairs in step with whatever reads the code
         // when adding a kind.
         AppUtilsKt.addFavoriteProduct(fragment.isAdded(), fragment.requireActivity(), fragment.requireContext(), product.id, product.favorite, new SelectionAction(position, 9, fragment, product));
         return;
      }
      case 8: {
         NewsPageFragment fragment = (NewsPageFragment)this.target;
         AppUtilsKt.addFavoriteProduct(fragment.isAdded(), fragment.requireActivity(), fragment.requireContext(), product.id, product.favorite, new SelectionAction(position, 10, fragment, product));
         return;
      }
      case 9: {
         PersonalDiscountFragment fragment = (PersonalDiscountFragment)this.target;
         AppUtilsKt.addFavoriteProduct(fragment.isAdded(), fragment.requireActivity(), fragment.requireContext(), product.id, product.favorite, new SelectionAction(position, 11, fragment, product));
         return;
      }
      case 11: {
         SubCatalogFragment2 fragment = (SubCatalogFragment2)this.target;
         AppUtilsKt.addFavoriteProduct(fragment.isAdded(), fragment.requireActivity(), fragment.requireContext(), product.id, product.favorite, new SelectionAction(position, 13, fragment, product));
         return;
      }
      case 12: {
         PromocodePromoFragment fragment = (PromocodePromoFragment)this.target;
         AppUtilsKt.addFavoriteProduct(fragment.isAdded(), fragment.requireActivity(), fragment.requireContext(), product.id, product.favorite, new SelectionAction(position, 14, fragment, product));
         return;
      }
      case 13: {
         PromoSubcategoryFragment fragment = (PromoSubcategoryFragment)this.target;
         AppUtilsKt.addFavoriteProduct(fragment.isAdded(), fragment.requireActivity(), fragment.requireContext(), product.id, product.favorite, new SelectionAction(position, 15, fragment, product));
         return;
      }
      case 14: {
         PromocodeFragment fragment = (PromocodeFragment)this.target;
         AppUtilsKt.addFavoriteProduct(fragment.isAdded(), fragment.requireActivity(), fragment.requireContext(), product.id, product.favorite, new SelectionAction(position, 16, fragment, product));
         return;
      }
      default: {
         SubCatalogRareFragment fragment = (SubCatalogRareFragment)this.target;
         // Kind 0, kind 10 and unlisted values land here, all cast to SubCatalogRareFragment and
         // sent with code 19.
         AppUtilsKt.addFavoriteProduct(fragment.isAdded(), fragment.requireActivity(), fragment.requireContext(), product.id, product.favorite, new SelectionAction(position, 19, fragment, product));
         return;
      }
      }
   }

   @Override
   public final void onItemRemoved(Product product) {
      switch(this.kind) {
      case 1: {
         BrandPageFragment2 fragment = (BrandPageFragment2)this.target;
         // The dialog is shown through getParentFragmentManager, the manager that hosts target
         // itself, not target's child manager. requireContext throws IllegalStateException if the
         // fragment is detached.
         AppUtilsKt.showProductDialog(fragment.requireContext(), fragment.getParentFragmentManager(), product.name, product.id, product.price, product.quantity);
         return;
      }
      case 2: {
         BrandPageFragment fragment = (BrandPageFragment)this.target;
         AppUtilsKt.showProductDialog(fragment.requireContext(), fragment.getParentFragmentManager(), product.name, product.id, product.price, product.quantity);
         return;
      }
      case 3: {
         DeferProductsFragment fragment = (DeferProductsFragment)this.target;
         AppUtilsKt.showProductDialog(fragment.requireContext(), fragment.getParentFragmentManager(), product.name, product.id, product.price, product.quantity);
         return;
      }
      case 4:
         // Kind 4 leaves the switch with no dialog, no cast and no side effect.
         break;
      case 5: {
         FavoriteProductsFragment fragment = (FavoriteProductsFragment)this.target;
         AppUtilsKt.showProductDialog(fragment.requireContext(), fragment.getParentFragmentManager(), product.name, product.id, product.price, product.quantity);
         // break here ends the call just as return does, since nothing follows the switch.
         break;
      }
      case 6: {
         GroupSaleFragment fragment = (GroupSaleFragment)this.target;
         AppUtilsKt.showProductDialog(fragment.requireContext(), fragment.getParentFragmentManager(), product.name, product.id, product.price, product.quantity);
         return;
      }
      case 7: {
         MainPageFragment fragment = (MainPageFragment)this.target;
         AppUtilsKt.showProductDialog(fragment.requireContext(), fragment.getParentFragmentManager(), product.name, product.id, product.price, product.quantity);
         return;
      }
      case 8: {
         NewsPageFragment fragment = (NewsPageFragment)this.target;
         AppUtilsKt.showProductDialog(fragment.requireContext(), fragment.getParentFragmentManager(), product.name, product.id, product.price, product.quantity);
         return;
      }
      case 9: {
         PersonalDiscountFragment fragment = (PersonalDiscountFragment)this.target;
         AppUtilsKt.showProductDialog(fragment.requireContext(), fragment.getParentFragmentManager(), product.name, product.id, product.price, product.quantity);
         return;
      }
      case 11: {
         SubCatalogFragment2 fragment = (SubCatalogFragment2)this.target;
         AppUtilsKt.showProductDialog(fragment.requireContext(), fragment.getParentFragmentManager(), product.name, product.id, product.price, product.quantity);
         return;
      }
      case 12: {
         PromocodePromoFragment fragment = (PromocodePromoFragment)this.target;
         AppUtilsKt.showProductDialog(fragment.requireContext(), fragment.getParentFragmentManager(), product.name, product.id, product.price, product.quantity);
         return;
      }
      case 13: {
         PromoSubcategoryFragment fragment = (PromoSubcategoryFragment)this.target;
         AppUtilsKt.showProductDialog(fragment.requireContext(), fragment.getParentFragmentManager(), product.name, product.id, product.price, product.quantity);
         return;
      }
      case 14: {
         PromocodeFragment fragment = (PromocodeFragment)this.target;
         AppUtilsKt.showProductDialog(fragment.requireContext(), fragment.getParentFragmentManager(), product.name, product.id, product.price, product.quantity);
         return;
      }
      // Kind 0, kind 10 and any unlisted value reach this branch and need a SubCatalogRareFragment
      // target.
      default: {
         SubCatalogRareFragment fragment = (SubCatalogRareFragment)this.target;
         AppUtilsKt.showProductDialog(fragment.requireContext(), fragment.getParentFragmentManager(), product.name, product.id, product.price, product.quantity);
         return;
      }
      }
   }

   @Override
   public final void onItemMoved(Product product, int position) {
      switch(this.kind) {
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      default:
      }
   }

   @Override
   public final void onItemChanged(int index, ComponentRuntime runtime, int changed) {
      switch(this.kind) {
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      default:
      }
   }

   /**
    * Reports whether the list may load another page. The strict comparison stops at the last page:
    * currentPage 2 with pageCount 3 gives true, and 3 with 3 gives false. A screen whose pageCount
    * is 0 and currentPage is 0 also reports false.
    */
   @Override
   public final boolean isEnabled() {
      // More pages can be loaded while the current page is below the page count
      switch(this.kind) {
      case 1: {
         BrandPageFragment2 fragment = (BrandPageFragment2)this.target;
         return fragment.currentPage < fragment.pageCount;
      }
      case 2: {
         BrandPageFragment fragment = (BrandPageFragment)this.target;
         return fragment.currentPage < fragment.pageCount;
      }
      case 3: {
         DeferProductsFragment fragment = (DeferProductsFragment)this.target;
         return fragment.currentPage < fragment.pageCount;
      }
      case 4:
      case 5:
      case 9:
         // These three kinds answer false without reading target, so no cast happens for them. The
         // list on these screens is never asked to load more.
         return false;
      case 6: {
         GroupSaleFragment fragment = (GroupSaleFragment)this.target;
         return fragment.currentPage < fragment.pageCount;
      }
      case 7: {
         MainPageFragment fragment = (MainPageFragment)this.target;
         return fragment.currentPage < fragment.pageCount;
      }
      case 8: {
         NewsPageFragment fragment = (NewsPageFragment)this.target;
         return fragment.currentPage < fragment.pageCount;
      }
      case 11: {
         SubCatalogFragment2 fragment = (SubCatalogFragment2)this.target;
         return fragment.currentPage < fragment.pageCount;
      }
      case 12: {
         PromocodePromoFragment fragment = (PromocodePromoFragment)this.target;
         return fragment.currentPage < fragment.pageCount;
      }
      case 13: {
         PromoSubcategoryFragment fragment = (PromoSubcategoryFragment)this.target;
         return fragment.currentPage < fragment.pageCount;
      }
      case 14: {
         PromocodeFragment fragment = (PromocodeFragment)this.target;
         return fragment.currentPage < fragment.pageCount;
      }
      default: {
         SubCatalogRareFragment fragment = (SubCatalogRareFragment)this.target;
         return fragment.currentPage < fragment.pageCount;
      }
      }
   }

   /**
    * Ignores kind and target, so it performs no cast and cannot throw ClassCastException. The zero
    * goes into a static field and holds for every reader of ProductListAdapter.minVisibleCount
    * until something writes it again.
    */
   @Override
   public final void onRefresh() {
      // Every kind resets the shared paging offset
      ProductListAdapter.minVisibleCount = 0;
   }

   /**
    * AppUtils.openProductFragment readies the Java product card that TransactionHelper opens. Two
    * argument patterns exist. Kinds 0, 1, 2, 7, 8, 11, 12, 13 and 14 pass target itself to it.
    * Kinds 3, 4, 5, 6, 9, 10 and the default pass a newly constructed
    * fragment of the same class, and use target only for its navigation manager.
    */
   @Override
   public final void onItemClicked(Product product) {
      // Each kind prepares the product screen and opens it with the open transition (4097)
      switch(this.kind) {
      // Kinds 1, 2, 7, 8, 11, 12, 13 and 14 pass target itself to openProductFragment. Kinds 3, 4,
      // 5, 6 and 9 build a fresh fragment of target's class instead. Kind 0, kind 10 and unlisted
      // values reach the default branch, which builds a new SubCatalogRareFragment.
      case 1: {
         String productId = product.id;
         BrandPageFragment2 fragment = (BrandPageFragment2)this.target;
         // The third argument is 2 for kinds 1, 2, 8, 11, 12, 13 and the default branch. Kind 4
         // passes 10, kind 7 passes 7, and kinds 3, 5, 6, 9 and 14 pass null. The fourth argument
         // is set only by kinds 4 and 7, and the fifth is null in every branch.
         AppUtils.openProductFragment(productId, fragment, 2, null, null);
         // The transaction is begun on target's parent manager, so the replacement happens in the
         // manager that hosts the list screen.
         FragmentManager manager = fragment.getParentFragmentManager();
         FragmentTransaction transaction = manager.beginTransaction();
         transaction.setTransition(4097);
         // openProductFragment runs before this call in every branch, and this call receives null
         // as its fragment along with the container R.id.content_wrapper and the tag
         // "ProductFragment". Keep that order when editing a branch.
         TransactionHelper.replace(transaction, R.id.content_wrapper, null, "ProductFragment");
         return;
      }
      case 2: {
         String productId = product.id;
         BrandPageFragment fragment = (BrandPageFragment)this.target;
         AppUtils.openProductFragment(productId, fragment, 2, null, null);
         FragmentManager manager = fragment.getParentFragmentManager();
         FragmentTransaction transaction = manager.beginTransaction();
         transaction.setTransition(4097);
         TransactionHelper.replace(transaction, R.id.content_wrapper, null, "ProductFragment");
         return;
      }
      case 3: {
         // A fresh DeferProductsFragment is handed to openProductFragment, and target is read only
         // for getParentFragmentManager. Target's own fields are therefore not passed along. Kinds
         // 4, 5, 6, 9 and the default branch follow the same pattern.
         AppUtils.openProductFragment(product.id, new DeferProductsFragment(), null, null, null);
         FragmentManager manager = ((DeferProductsFragment)this.target).getParentFragmentManager();
         FragmentTransaction transaction = manager.beginTransaction();
         transaction.setTransition(4097);
         TransactionHelper.replace(transaction, R.id.content_wrapper, null, "ProductFragment");
         return;
      }
      case 4: {
         // Kind 4 also forwards DiscountKitFragment.discountKitId, read from the static field at
         // click time, alongside the value 10.
         AppUtils.openProductFragment(product.id, new DiscountKitFragment(), 10, DiscountKitFragment.discountKitId, null);
         FragmentManager manager = ((DiscountKitFragment)this.target).getParentFragmentManager();
         FragmentTransaction transaction = manager.beginTransaction();
         transaction.setTransition(4097);
         TransactionHelper.replace(transaction, R.id.content_wrapper, null, "ProductFragment");
         return;
      }
      case 5: {
         AppUtils.openProductFragment(product.id, new FavoriteProductsFragment(), null, null, null);
         FragmentManager manager = ((FavoriteProductsFragment)this.target).getParentFragmentManager();
         FragmentTransaction transaction = manager.beginTransaction();
         transaction.setTransition(4097);
         TransactionHelper.replace(transaction, R.id.content_wrapper, null, "ProductFragment");
         return;
      }
      case 6: {
         AppUtils.openProductFragment(product.id, new GroupSaleFragment(), null, null, null);
         FragmentManager manager = ((GroupSaleFragment)this.target).getParentFragmentManager();
         FragmentTransaction transaction = manager.beginTransaction();
         transaction.setTransition(4097);
         TransactionHelper.replace(transaction, R.id.content_wrapper, null, "ProductFragment");
         return;
      }
      case 7: {
         String productId = product.id;
         MainPageFragment fragment = (MainPageFragment)this.target;
         // Integer.parseInt throws NumberFormatException when MainPageFragment.categoryIdDefault
         // is null or not a decimal integer. For example, "12" becomes 12, while "12a" throws
         // before any transaction begins.
         AppUtils.openProductFragment(productId, fragment, 7, Integer.parseInt(MainPageFragment.categoryIdDefault), null);
         FragmentManager manager = fragment.getParentFragmentManager();
         FragmentTransaction transaction = manager.beginTransaction();
         transaction.setTransition(4097);
         TransactionHelper.replace(transaction, R.id.content_wrapper, null, "ProductFragment");
         return;
      }
      case 8: {
         String productId = product.id;
         NewsPageFragment fragment = (NewsPageFragment)this.target;
         AppUtils.openProductFragment(productId, fragment, 2, null, null);
         FragmentManager manager = fragment.getParentFragmentManager();
         FragmentTransaction transaction = manager.beginTransaction();
         transaction.setTransition(4097);
         TransactionHelper.replace(transaction, R.id.content_wrapper, null, "ProductFragment");
         return;
      }
      case 9: {
         AppUtils.openProductFragment(product.id, new PersonalDiscountFragment(), null, null, null);
         FragmentManager manager = ((PersonalDiscountFragment)this.target).getParentFragmentManager();
         FragmentTransaction transaction = manager.beginTransaction();
         transaction.setTransition(4097);
         TransactionHelper.replace(transaction, R.id.content_wrapper, null, "ProductFragment");
         return;
      }
      case 11: {
         String productId = product.id;
         SubCatalogFragment2 fragment = (SubCatalogFragment2)this.target;
         AppUtils.openProductFragment(productId, fragment, 2, null, null);
         FragmentManager manager = fragment.getParentFragmentManager();
         FragmentTransaction transaction = manager.beginTransaction();
         transaction.setTransition(4097);
         TransactionHelper.replace(transaction, R.id.content_wrapper, null, "ProductFragment");
         return;
      }
      case 12: {
         String productId = product.id;
         PromocodePromoFragment fragment = (PromocodePromoFragment)this.target;
         AppUtils.openProductFragment(productId, fragment, 2, null, null);
         FragmentManager manager = fragment.getParentFragmentManager();
         FragmentTransaction transaction = manager.beginTransaction();
         transaction.setTransition(4097);
         TransactionHelper.replace(transaction, R.id.content_wrapper, null, "ProductFragment");
         return;
      }
      case 13: {
         String productId = product.id;
         PromoSubcategoryFragment fragment = (PromoSubcategoryFragment)this.target;
         AppUtils.openProductFragment(productId, fragment, 2, null, null);
         FragmentManager manager = fragment.getParentFragmentManager();
         FragmentTransaction transaction = manager.beginTransaction();
         transaction.setTransition(4097);
         TransactionHelper.replace(transaction, R.id.content_wrapper, null, "ProductFragment");
         return;
      }
      case 14: {
         String productId = product.id;
         PromocodeFragment fragment = (PromocodeFragment)this.target;
         // Kind 14 passes target but null as the third argument, unlike kinds 12 and 13, which
         // pass 2.
         AppUtils.openProductFragment(productId, fragment, null, null, null);
         FragmentManager manager = fragment.getParentFragmentManager();
         FragmentTransaction transaction = manager.beginTransaction();
         transaction.setTransition(4097);
         TransactionHelper.replace(transaction, R.id.content_wrapper, null, "ProductFragment");
         return;
      }
      default: {
         // Reached by kind 0, kind 10 and any unlisted value. A new SubCatalogRareFragment is
         // passed with 2, yet target must still be a SubCatalogRareFragment for the manager lookup
         // below.
         AppUtils.openProductFragment(product.id, new SubCatalogRareFragment(), 2, null, null);
         FragmentManager manager = ((SubCatalogRareFragment)this.target).getParentFragmentManager();
         FragmentTransaction transaction = manager.beginTransaction();
         transaction.setTransition(4097);
         TransactionHelper.replace(transaction, R.id.content_wrapper, null, "ProductFragment");
         return;
      }
      }
   }
}
