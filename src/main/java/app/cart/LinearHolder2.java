/*
 * RecyclerView row holder that keeps a CartItemBinding and its MultiViewAdapter, with rootRow as
 * the item view. ItemClickListener3 reads this holder's adapter position to find the clicked item.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.binding.CartItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class LinearHolder2 extends RecyclerView.ViewHolder {
   public final MultiViewAdapter adapter;
   public final CartItemBinding binding;

   public LinearHolder2(MultiViewAdapter adapter, CartItemBinding binding) {
      super((LinearLayoutCompat)binding.rootRow);
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.adapter = adapter;
      this.binding = binding;
   }
}
