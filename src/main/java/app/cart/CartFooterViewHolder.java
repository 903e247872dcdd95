/*
 * Cart list row holder that keeps its owning MultiTypeCartAdapter and a CameraZoomController
 * binding, whose primary view, cast to LinearLayoutCompat, becomes the row's item view.
 */
package app.cart;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CameraZoomController;

public final class CartFooterViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeCartAdapter adapter;
    public final CameraZoomController binding;

    public CartFooterViewHolder(MultiTypeCartAdapter adapter, CameraZoomController binding) {
        super((LinearLayoutCompat) binding.primary);
        this.adapter = adapter;
        this.binding = binding;
    }
}
