package unnamed;

import app.catalog.CartFragment4;
import app.helpers.AppUtilsKt;
import app.model.Product;

/**
 * Kinds of ValueHolder that nothing in this version creates: they name CartActionCallback and
 * AppUtilsKt.handleProductAction of another version of the app (the cart screen's product action;
 * nothing calls FragmentCallbacks.onProductAction). Moved verbatim out of ValueHolder; left out of
 * the build (README).
 */
final class ValueHolderOtherVersionKinds {
    private Object value;

    @Override
    public void onProductAction(final Product product2, int position) {
        final CartFragment4 cartFragment = (CartFragment4) this.value;
        AppUtilsKt.handleProductAction(cartFragment.getHostActivity(), cartFragment.getContext(), cartFragment.getHostContext(), product2.id, product2.quantity, new CartActionCallback(cartFragment, position, product2));
    }
}
