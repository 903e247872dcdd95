/*
 * Applies the quantity chosen in a dialog to a cart listing when the dialog button is clicked. The
 * chosen value lives in a Ref.IntRef shared with the dialog, so the value read is the one current
 * at click time. When it differs from the listing's count, the count is changed and the edit is
 * recorded with the adapter. A full copy of the listing with the new count then goes to the
 * holder's stepper, and the promo code is reapplied. When it matches, only the input is reset and
 * the keyboard hidden.
 */
package app.cart;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatEditText;

import app.model.ProductListing;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class QuantityEditListener implements DialogInterface.OnClickListener {
    public final ProductListing item;

    public final Ref.IntRef quantityRef;

    public final CartAdapter adapter;

    public final int position;

    public final CartItemHolder holder;

    public QuantityEditListener(ProductListing productListing, Ref.IntRef quantityRef, CartAdapter cartAdapter, int position, CartItemHolder cartItemHolder) {
        this.item = productListing;
        this.quantityRef = quantityRef;
        this.adapter = cartAdapter;
        this.position = position;
        this.holder = cartItemHolder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        String valueOf;
        ProductListing productListing = this.item;
        Ref.IntRef selected = this.quantityRef;
        final CartAdapter this$0 = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        CartItemHolder holder = this.holder;
        final AppCompatEditText quantityText = holder.quantityInput;
        // Example: with count 2 and selection 5, the update path runs and rememberLastEdit
        // receives quantity, position and "5". A selection of 2 changes nothing but the input
        // field.
        if (productListing.count != selected.element) {

            // count is set first so both the recorded edit and the copy below carry the new value.
            productListing.count = selected.element;
            valueOf = String.valueOf(selected.element);
            CartAdapter.rememberLastEdit(this$0, productListing.quantity, position, valueOf);
            final int sales = productListing.sales;

            final int id = productListing.id;
            final int quantity = productListing.quantity;
            final String title = productListing.title;
            final String firm = productListing.firm;
            final Integer rank = productListing.rank;
            final double price = productListing.price;
            final String address = productListing.address;
            final String imageUrl = productListing.imageUrl;
            final String saleLabel = productListing.saleLabel;
            final String saleTitle = productListing.saleTitle;
            final String gift = productListing.gift;
            final String label = productListing.label;
            final String labelColor = productListing.labelColor;
            final String labelKit = productListing.labelKit;
            final String labelKitColor = productListing.labelKitColor;
            final int stock = productListing.stock;
            final int sequence = productListing.sequence;
            String note = productListing.note;

            // This copy carries every field of the item, with count already updated and five
            // trailing arguments set to null. It is what update stores.
            ProductListing productListing2 = new ProductListing(id, quantity, title, firm, address, price, sales, productListing.count, imageUrl, rank, saleLabel, saleTitle, gift, label, labelColor, labelKit, labelKitColor, stock, sequence, null, null, null, null, null, note);

            holder.priceLabel.setText("0");

            holder.stepper.update(productListing2);
            // The input field goes back to "1" on both paths.
            quantityText.setText("1");
            final CartAdapter2 cartAdapter2 = this$0.sectionAdapter;
            // The promo code is reapplied only after the stepper holds the updated listing.
            cartAdapter2.applyPromocode();

        } else {
            quantityText.setText("1");
            CartAdapter.hideKeyboard(this$0, quantityText);
        }
    }
}
