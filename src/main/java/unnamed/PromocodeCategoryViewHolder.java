/*
 * Caches one promocode category row: the adapter that built it and the full binding, so bind code
 * reads views straight from the binding.
 */
package unnamed;


import androidx.recyclerview.widget.RecyclerView;



/** Promocode category without subcategories (MultiTypeAdapter type 27). */
public final class PromocodeCategoryViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final CartWarningInfoBinding binding;

    public PromocodeCategoryViewHolder(MultiTypeAdapter adapter, CartWarningInfoBinding b) {
        super(b.root);
        this.adapter = adapter;
        this.binding = b;
    }
}
