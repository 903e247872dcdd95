package unnamed;

import android.view.View;

import com.obnerix.android.fragments.product.classes.ProductJson;

import app.model.Product;

import kotlin.jvm.internal.Intrinsics;

/**
 * The gift's product card on the product screen (ResponseDispatcher kind 21): a tap opens that
 * product, with the gift as its source, as the gift banner's product rows do (ActionClickListener2
 * kind 18). The product sliders' cards (SectionAdapter rows) use the second form: kind 0, the cart
 * button, hands the card to its list's onOfferShare (the pharmacy chooser of that product), and
 * kind 1, the card, to openProductFragment.
 */
public final class ProductClickListener implements View.OnClickListener {
    public final ProductFragment fragment;
    public final int productId;
    public final SectionAdapter adapter;
    public final Product card;
    public final int kind;

    public ProductClickListener(ProductFragment fragment, int productId) {
        this.fragment = fragment;
        this.productId = productId;
        this.adapter = null;
        this.card = null;
        this.kind = 0;
    }

    public ProductClickListener(SectionAdapter adapter, Product card, int kind) {
        this.fragment = null;
        this.productId = 0;
        this.adapter = adapter;
        this.card = card;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (adapter != null) {
            OfferItemListener listener = (OfferItemListener) adapter.query;
            if (kind == 0) {
                listener.onOfferShare(card);
            } else {
                listener.openProductFragment(card);
            }
            return;
        }
        ProductJson product = fragment.product;
        if (product == null) {
            Intrinsics.throwUninitializedPropertyAccessException("product");
            throw null;
        }
        fragment.openProductFragment(productId, 11, Integer.parseInt(product.getGiftId()));
    }
}
