/*
 * RecyclerView row holder that keeps a CartItemBinding and the app.adapter MultiViewAdapter it
 * belongs to, with the binding's rootRow cast to LinearLayoutCompat as the item view.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.adapter.MultiViewAdapter;
import app.ui.binding.CartItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ProductHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter adapter;
    public final CartItemBinding binding;

   public ProductHolder(MultiViewAdapter adapter, CartItemBinding binding) {
      super((LinearLayoutCompat)binding.rootRow);
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.adapter = adapter;
      this.binding = binding;
   }
}
