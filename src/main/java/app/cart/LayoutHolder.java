/*
 * RecyclerView row holder for MultiTypeAdapter2 that keeps a CatalogBinding, using its root cast
 * to ConstraintLayout as the item view; binding must be non-null.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.layout.CatalogBinding;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter2 adapter;
    public final CatalogBinding binding;

   public LayoutHolder(MultiTypeAdapter2 adapter, CatalogBinding binding) {
      super((ConstraintLayout)binding.root);
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.adapter = adapter;
      this.binding = binding;
   }
}
