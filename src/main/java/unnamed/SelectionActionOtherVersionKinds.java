package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.model.Product;

/**
 * Kinds of SelectionAction that nothing in this version creates: they name BannerFragment (kind 0),
 * GenericProductsFragment (kind 12) and PaymentFragment (kind 16) of another version of the app.
 * Moved verbatim out of SelectionAction; left out of the build (README).
 */
final class SelectionActionOtherVersionKinds {
    Object kind0() {
        switch (this.kind) {
            case 0: {
                BannerFragment owner = (BannerFragment) this.owner;
                int position = this.position;
                Product product = (Product) this.product;
                ((Product) owner.productList.get(position)).selected = !product.selected;
                ProductListAdapter productsAdapter = owner.productsAdapter;
                // The adapter is assigned later in the screen's life. Whether or not
                // throwUninitialized returns, the branch ends in an exception here, so
                // notifyItemChanged is never reached with a null adapter.
                if (productsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                    throw null;
                }
                productsAdapter.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
        }
    }

    Object kind12() {
        switch (this.kind) {
            case 12: {
                GenericProductsFragment owner = (GenericProductsFragment) this.owner;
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
        }
    }

    Object kind16() {
        switch (this.kind) {
            case 16: {
                PaymentFragment owner = (PaymentFragment) this.owner;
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
        }
    }
}
