/*
 * RecyclerView row holder that keeps a SearchItemBinding and its owning MultiViewAdapter, using
 * the binding's rootLayout as the item view; binding must be non-null.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.SearchItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class BannerHolder2 extends RecyclerView.ViewHolder {
    public final MultiViewAdapter adapter;
    public final SearchItemBinding binding;

   public BannerHolder2(MultiViewAdapter adapter, SearchItemBinding binding) {
      super(binding.rootLayout);
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.adapter = adapter;
      this.binding = binding;
   }
}
