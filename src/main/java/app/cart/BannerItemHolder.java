/*
 * RecyclerView row holder that keeps a DividerHeaderBinding and the app.adapter MultiViewAdapter
 * it belongs to, using the binding's rootLayout as the row's item view; binding must be non-null.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import app.adapter.MultiViewAdapter;
import app.ui.binding.DividerHeaderBinding;
import kotlin.jvm.internal.Intrinsics;

public final class BannerItemHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter adapter;
    public final DividerHeaderBinding binding;

   public BannerItemHolder(MultiViewAdapter adapter, DividerHeaderBinding binding) {
      super(binding.rootLayout);
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.adapter = adapter;
      this.binding = binding;
   }
}
