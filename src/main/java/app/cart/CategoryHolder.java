/*
 * RecyclerView row holder that keeps a DividerHeaderBinding and its owning MultiViewAdapter, using
 * the binding's rootLayout as the item view; binding must be non-null.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.DividerHeaderBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter adapter;
    public final DividerHeaderBinding binding;

   public CategoryHolder(MultiViewAdapter adapter, DividerHeaderBinding binding) {
      super(binding.rootLayout);
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.adapter = adapter;
      this.binding = binding;
   }
}
