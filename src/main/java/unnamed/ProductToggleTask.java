/*
 * Action that flips one product's selected flag in a CartFragment list and refreshes that row. The
 * constructor's argument order picks the list: fragment first targets groupSaleProducts, position
 * first targets popularProducts.
 */
package unnamed;
import app.model.Product;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.catalog.CartFragment;

public final class ProductToggleTask implements Action {
    /**
     * 0 or 1, fixed by which constructor ran.
     */
    public final int variant;
    public final CartFragment fragment;
    public final int position;
    public final Product product;

    public ProductToggleTask(CartFragment fragment, int position, Product product) {
        this.variant = 0;
        this.fragment = fragment;
        this.position = position;
        this.product = product;
    }

    public ProductToggleTask(int position, Product product, CartFragment fragment) {
        this.variant = 1;
        this.position = position;
        this.product = product;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        boolean z = false;
        Unit unit = Unit.INSTANCE;
        CartFragment cartFragment;
        int i;
        RecyclerAdapter adapter;
        Product product;
        switch (this.variant) {
            case 0:
                cartFragment = this.fragment;
                i = this.position;
                product = this.product;
                Product product2 = (Product) cartFragment.groupSaleProducts.get(i);
                if (!product.selected) {
                    z = true;
                }
                // New value is the inverse of the captured product's flag, not the list item's:
                // captured true sets the item false.
                product2.selected = z;
                adapter = cartFragment.groupSaleProductsAdapter;
                // The adapter is a late-initialised Kotlin property; before it is set this throws
                // UninitializedPropertyAccessException, and the list item is already changed.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("groupSaleProductsAdapter");
                    throw null;
                }
                // Rebinds only row i, leaving other rows untouched.
                adapter.notifyItemChanged(i);
                return unit;
            default:
                cartFragment = this.fragment;
                i = this.position;
                product = this.product;
                ((Product) CartFragment.popularProducts.get(i)).selected = !product.selected;
                // popularProducts is read statically from CartFragment, but the adapter comes from
                // this instance.
                adapter = cartFragment.popularProductsAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("popularProductsAdapter");
                    throw null;
                }
                adapter.notifyItemChanged(i);
                return unit;
        }
    }
}
