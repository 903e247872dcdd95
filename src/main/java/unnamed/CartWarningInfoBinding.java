package unnamed;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import app.cart.dialog.FragmentActions;

/** ViewBindings of fragment_static_rare_processed, looked up by OrderSuccessFragment.onCreateView. */
public final class CartWarningInfoBinding implements StockCallback, FragmentActions {
    public final View root;
    public final View button;
    public final View desc;
    public final View header;

    public CartWarningInfoBinding(View root, View button, View desc, View header) {
        this.root = root;
        this.button = button;
        this.desc = desc;
        this.header = header;
    }

    // MultiTypeAdapter's hand-built forms: a sphere chip (root, title, root, kind, flag) and a
    // promocode category (root, image, title).
    public View titleView;
    public View imageView;
    /** The cart warning row (WarningListAdapter): (root, title, wrapper card, kind, flag). */
    public View title;
    public View wrapper;

    public CartWarningInfoBinding(View root, View first, Object second, Object... rest) {
        this.root = root;
        this.button = first;
        this.desc = second instanceof View ? (View) second : null;
        this.header = null;
        if (rest.length > 0) {
            this.titleView = first;
            this.title = first;
            this.wrapper = this.desc;
        } else {
            this.imageView = first;
            this.titleView = desc;
        }
    }

    /** The delivery list's stock callback (DeliveryResponseHandler kind 4): the drugstore and its product screen; DeliveryStockAdapter keeps it. */
    public ClickItem drugstore;
    public ProductFragment owner;

    public CartWarningInfoBinding(ClickItem drugstore, ProductFragment owner, ProductFragment host, int kind, boolean flag) {
        this((View) null, null, null, (View) null);
        this.drugstore = drugstore;
        this.owner = owner;
    }

    /** The product screen's gift choice for a stock row of its drugstore. */
    @Override
    public void onSelect(CartItem stock) {
        drugstore.chooseGift(stock, this, owner.requireActivity().getSupportFragmentManager());
    }

    /** After the gift dialog: the product screen's stock rows show the new cart state. */
    @Override
    public void refresh() {
        DeliveryStockAdapter adapter = owner.deliveryAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void removeFragments() {
    }
}
