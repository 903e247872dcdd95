package unnamed;

import app.helpers.AppUtilsKt;
import app.model.Product;
import app.catalog.CatalogFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obnerix.android.R;

/**
 * Kinds of ProductActionTask that nothing in this version creates: they name ProductListFragment
 * (kind 10) and CatalogFragment.categoryName/categoryId/currentPage/pageCount (kind 0) of another
 * version of the app. Moved verbatim out of ProductActionTask; left out of the build (README).
 */
final class ProductActionTaskOtherVersionKinds {

    String kind0() {
        switch (0) {
      case 0:
         return CatalogFragment.categoryName;
        }
        switch (0) {
      case 0: {
         CatalogFragment fragment = (CatalogFragment)this.target;
         AppUtilsKt.addFavoriteProduct(fragment.isAdded(), fragment.requireHostActivity(), fragment.requireHostContext(), product.id, product.favorite, new SelectionAction(position, 0, fragment, product));
         return;
      }
        }
        switch (0) {
      case 0: {
         CatalogFragment fragment = (CatalogFragment)this.target;
         AppUtilsKt.showProductDialog(fragment.requireHostContext(), fragment.getNavigationManager(), product.name, product.id, product.price, product.quantity);
         return;
      }
        }
        switch (0) {
      case 0: {
         CatalogFragment fragment = (CatalogFragment)this.target;
         return fragment.currentPage < fragment.pageCount;
      }
        }
        switch (0) {
      case 0: {
         String productId = product.id;
         CatalogFragment fragment = (CatalogFragment)this.target;
         // parseInt throws NumberFormatException when the static categoryId is null or not a
         // decimal integer. It throws before any navigation happens, so no screen opens. The same
         // holds for sectionId in kind 7 and ProductListFragment.categoryId in kind 10.
         AppUtilsKt.prepareProductScreen(productId, fragment, 6, Integer.parseInt(CatalogFragment.categoryId), null);
         FragmentManager manager = fragment.getNavigationManager();
         FragmentTransaction transaction = manager.beginTransaction();
         transaction.setTransition(4097);
         // Every kind uses the same tag "ProductFragment" and the same container
         // R.id.content_wrapper, so the tag alone does not tell which list opened the product.
         TransactionHelper.replace(transaction, R.id.content_wrapper, null, "ProductFragment");
         return;
      }
        }
    }

    void kind10() {
        switch (0) {
      case 10: {
         ProductListFragment fragment = (ProductListFragment)this.target;
         AppUtilsKt.addFavoriteProduct(fragment.isAdded(), fragment.requireHostActivity(), fragment.requireHostContext(), product.id, product.favorite, new SelectionAction(position, 12, fragment, product));
         return;
      }
        }
        switch (0) {
      case 10: {
         ProductListFragment fragment = (ProductListFragment)this.target;
         AppUtilsKt.showProductDialog(fragment.requireHostContext(), fragment.getNavigationManager(), product.name, product.id, product.price, product.quantity);
         return;
      }
        }
        switch (0) {
      case 10: {
         ProductListFragment fragment = (ProductListFragment)this.target;
         return fragment.currentPage < fragment.pageCount;
      }
        }
        switch (0) {
      case 10: {
         AppUtilsKt.prepareProductScreen(product.id, new ProductListFragment(), 4, Integer.parseInt(ProductListFragment.categoryId), null);
         FragmentManager manager = ((ProductListFragment)this.target).getNavigationManager();
         FragmentTransaction transaction = manager.beginTransaction();
         transaction.setTransition(4097);
         TransactionHelper.replace(transaction, R.id.content_wrapper, null, "ProductFragment");
         return;
      }
        }
    }
}
