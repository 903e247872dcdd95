/*
 * Sets the selected flag of one product in a screen's product list and has that screen's adapter
 * redraw that single row, as a no-argument callback that returns Kotlin Unit. The constructor
 * stores every input in final fields, and invoke only reads them, so instances share no state.
 * Each branch casts owner to one screen type and reads that screen's list and adapter fields
 * directly. It writes the flag, then calls notifyItemChanged with the same index. Kinds that have
 * no case of their own, such as 0, 5, 12 and 16, run the default branch.
 */
package unnamed;
import app.catalog.DiscountKitFragment;
import app.adapter.MultiViewAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.model.PharmacyItem;
import kotlin.jvm.internal.Intrinsics;
import app.model.Product;
import app.account.OrderFragment;


/**
 * One callback class serves many screens. kind picks the branch, owner is the screen (a camera
 * handle for kind 5), position is a list index, and product is the captured item. Any kind other
 * than 0 to 21 falls to the default branch, which casts owner to SubcatalogFragment. A
 * mismatched owner type fails with ClassCastException.
 */
public final class SelectionAction implements Function0 {
    /**
     * Fixed at construction, so calling the same instance again always acts on the same screen,
     * row and captured product.
     */
    public final int kind;
    public final Object owner;
    public final int position;
    public final Object product;

    /**
     * Parameters come in a different order from the fields: position first, then kind, owner and
     * product. Both position and kind are int, so passing them swapped compiles and silently picks
     * the wrong branch and row.
     */
    public SelectionAction(int position, int kind, Object owner, Object product) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.product = product;
    }

    /**
     * Each call does one write and one redraw. The new flag is the negation of the captured
     * product's flag, not of the list item's. Example: product.selected is false, so the item at
     * position is set to true. If product is the very object at that index, each call flips it. If
     * it is another object, repeated calls keep writing the same value.
     */
    @Override
    public final Object invoke() {
        // Branches differ only in screen type, list field and adapter field. The kind alone
        // decides which cast is tried.
        switch (this.kind) {
            case 1: {
                // The cast runs before anything else, so a wrong owner type fails before any list
                // is touched.
                BrandPageFragment2 owner = (BrandPageFragment2) this.owner;
                int position = this.position;
                Product product = (Product) this.product;
                ((Product) owner.products.get(position)).selected = !product.selected;
                // The flag is written before this adapter check, so if productsAdapter is still
                // unset, the list item has already changed when the exception is thrown.
                ProductListAdapter productsAdapter = owner.productsAdapter;
                if (productsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                    // Not reached, because the call above always throws. It only lets the branch
                    // end without a return value.
                    throw null;
                }
                // Only the row at position is redrawn, so the adapter must show the list in the
                // same order for the index to point at the changed item.
                productsAdapter.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            case 2: {
                BrandPageFragment owner = (BrandPageFragment) this.owner;
                // position must be a valid index into productsList; checking it is left to that
                // list's get.
                int position = this.position;
                Product product = (Product) this.product;
                ((Product) owner.productsList.get(position)).selected = !product.selected;
                ProductListAdapter productsAdapter = owner.productsAdapter;
                if (productsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                    throw null;
                }
                productsAdapter.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            case 3: {
                BrandzoneFragment owner = (BrandzoneFragment) this.owner;
                int position = this.position;
                Product product = (Product) this.product;
                ((Product) owner.productItems.get(position)).selected = !product.selected;
                ProductListAdapter productsAdapter = owner.productsAdapter;
                if (productsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                    throw null;
                }
                productsAdapter.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            case 4: {
                DiscountKitFragment owner = (DiscountKitFragment) this.owner;
                int position = this.position;
                Product product = (Product) this.product;
                ((Product) owner.items.get(position)).selected = !product.selected;
                // This branch reads the field adapter, typed as app.cart.ProductAdapter rather
                // than ProductListAdapter.
                app.cart.ProductAdapter productAdapter = owner.adapter;
                if (productAdapter == null) {
                    // The error names discountKitProductsAdapter, not the field adapter that was
                    // read.
                    Intrinsics.throwUninitializedPropertyAccessException("discountKitProductsAdapter");
                    throw null;
                }
                productAdapter.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            case 6: {
                GroupSaleFragment owner = (GroupSaleFragment) this.owner;
                int position = this.position;
                Product product = (Product) this.product;
                ((Product) owner.products.get(position)).selected = !product.selected;
                ProductListAdapter productsAdapter = owner.productsAdapter;
                if (productsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                    throw null;
                }
                productsAdapter.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            case 7: {
                MainFragment owner = (MainFragment) this.owner;
                int position = this.position;
                Product product = (Product) this.product;
                ((Product) owner.bestOfferCache.get(position)).selected = !product.selected;
                // The local statusHolder is reported as bestOfferAdapter in the error.
                ProductListAdapter statusHolder = owner.bestOfferAdapter;
                if (statusHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bestOfferAdapter");
                    throw null;
                }
                statusHolder.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            case 8: {
                // Kinds 8 and 9 both take MainPageFragment. Choosing one for the other edits the
                // other list of the same screen and redraws through the other adapter.
                MainPageFragment owner = (MainPageFragment) this.owner;
                int position = this.position;
                // Kind 8 toggles a product of the page's slider (pendingProducts) and redraws it in
                // the slider's adapter, mainSliderAdapter.
                Product product = (Product) this.product;
                ((Product) owner.pendingProducts.get(position)).selected = !product.selected;
                SectionAdapter scrollListener = owner.mainSliderAdapter;
                if (scrollListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainSliderAdapter");
                    throw null;
                }
                scrollListener.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            case 9: {
                MainPageFragment owner = (MainPageFragment) this.owner;
                int position = this.position;
                Product product = (Product) this.product;
                ((Product) owner.productList.get(position)).selected = !product.selected;
                // Unlike kind 8, this branch edits productList and redraws through
                // productsAdapter.
                ProductListAdapter productsAdapter = owner.productsAdapter;
                if (productsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                    throw null;
                }
                productsAdapter.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            case 10: {
                NewsPageFragment owner = (NewsPageFragment) this.owner;
                int position = this.position;
                Product product = (Product) this.product;
                ((Product) owner.products.get(position)).selected = !product.selected;
                ProductListAdapter productsAdapter = owner.productsAdapter;
                if (productsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                    throw null;
                }
                productsAdapter.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            case 11: {
                PersonalDiscountFragment owner = (PersonalDiscountFragment) this.owner;
                int position = this.position;
                Product product = (Product) this.product;
                ((Product) owner.productsList.get(position)).selected = !product.selected;
                // The field read is mAdapter, while the error reports productsAdapter.
                ProductListAdapter productsAdapter = owner.mAdapter;
                if (productsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                    throw null;
                }
                productsAdapter.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            case 13: {
                SubCatalogFragment2 owner = (SubCatalogFragment2) this.owner;
                int position = this.position;
                Product product = (Product) this.product;
                ((Product) owner.productItems.get(position)).selected = !product.selected;
                ProductListAdapter productsAdapter = owner.productsAdapter;
                if (productsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                    throw null;
                }
                productsAdapter.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            case 14: {
                PromocodePromoFragment owner = (PromocodePromoFragment) this.owner;
                int position = this.position;
                Product product = (Product) this.product;
                ((Product) owner.categoryList.get(position)).selected = !product.selected;
                // Products for this screen come from categoryList, indexed by the same position
                // that is passed to productsAdapter.
                ProductListAdapter productsAdapter = owner.productsAdapter;
                if (productsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                    throw null;
                }
                productsAdapter.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            case 15: {
                PromoSubcategoryFragment owner = (PromoSubcategoryFragment) this.owner;
                int position = this.position;
                Product product = (Product) this.product;
                ((Product) owner.products.get(position)).selected = !product.selected;
                ProductListAdapter productsAdapter = owner.productsAdapter;
                if (productsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                    throw null;
                }
                productsAdapter.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            case 17: {
                SearchSubCatalogFragment owner = (SearchSubCatalogFragment) this.owner;
                int position = this.position;
                Product product = (Product) this.product;
                ((Product) owner.products.get(position)).selected = !product.selected;
                // No null check here: the adapter comes from getProductsAdapter(), so what happens
                // when it is unset depends on that getter.
                owner.getProductsAdapter().notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            case 18: {
                // SubCatalogFragment, with a capital C, is a different type from
                // SubcatalogFragment in the default branch. Each has its own list field name.
                SubCatalogFragment owner = (SubCatalogFragment) this.owner;
                int position = this.position;
                Product product = (Product) this.product;
                ((Product) owner.productList.get(position)).selected = !product.selected;
                ProductListAdapter productsAdapter = owner.productsAdapter;
                if (productsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                    throw null;
                }
                productsAdapter.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            case 19: {
                SubCatalogRareFragment owner = (SubCatalogRareFragment) this.owner;
                int position = this.position;
                Product product = (Product) this.product;
                ((Product) owner.products.get(position)).selected = !product.selected;
                ProductListAdapter productsAdapter = owner.productsAdapter;
                if (productsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                    throw null;
                }
                productsAdapter.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            case 20: {
                // Kinds 13, 20 and 21 use numbered sub-catalog screens. Their list fields are
                // named productItems, productItems and productsSource.
                SubCatalogFragment3 owner = (SubCatalogFragment3) this.owner;
                int position = this.position;
                Product product = (Product) this.product;
                ((Product) owner.productItems.get(position)).selected = !product.selected;
                ProductListAdapter productsAdapter = owner.productsAdapter;
                if (productsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                    throw null;
                }
                productsAdapter.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            case 21: {
                SubCatalogFragment4 owner = (SubCatalogFragment4) this.owner;
                int position = this.position;
                Product product = (Product) this.product;
                ((Product) owner.productsSource.get(position)).selected = !product.selected;
                // The list written above is productsSource, while the adapter field keeps the
                // shared name productsAdapter.
                ProductListAdapter productsAdapter = owner.productsAdapter;
                if (productsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                    throw null;
                }
                productsAdapter.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            // Reached by every kind without its own case, including 0, 5, 12, 16, negative values
            // and anything above 21. owner must then be a SubcatalogFragment, or the cast throws
            // ClassCastException.
            default: {
                SubcatalogFragment owner = (SubcatalogFragment) this.owner;
                int position = this.position;
                Product product = (Product) this.product;
                ((Product) owner.productsList.get(position)).selected = !product.selected;
                ProductListAdapter productsAdapter = owner.productsAdapter;
                if (productsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                    throw null;
                }
                productsAdapter.notifyItemChanged(position);
                // Every branch returns Unit.INSTANCE, so callers get no sign of whether the flag
                // ended up true or false.
                return Unit.INSTANCE;
            }
        }
    }
}
