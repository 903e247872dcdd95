/*
 * RecyclerView view holder that keeps a CartWarningBinding and passes its root, cast to
 * LinearLayoutCompat, to the base class as the item view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class LayoutViewHolder extends RecyclerView.ViewHolder {
    public final CartWarningBinding binding;

    public LayoutViewHolder(CartWarningBinding binding) {
        super((LinearLayoutCompat) binding.root);
        this.binding = binding;
    }
}
