/*
 * Row holder that keeps a cart payment status binding and the adapter that created it. The
 * binding's root becomes the item view and must be a LinearLayoutCompat, or the cast fails.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class ProductWarningHolder extends RecyclerView.ViewHolder {
    public final ListAdapter owner;
    public final CartPaymentStatusBinding binding;

    public ProductWarningHolder(ListAdapter mappingListAdapter, CartPaymentStatusBinding productMappingCartPaymentRowBinding) {
        super((LinearLayoutCompat) productMappingCartPaymentRowBinding.root);
        this.owner = mappingListAdapter;
        this.binding = productMappingCartPaymentRowBinding;
    }
}
