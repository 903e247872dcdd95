package app.cart;

import app.adapter.MultiViewAdapter;
import app.recycler.BaseViewHolder;
import app.ui.binding.DividerHeaderBinding;
import kotlin.jvm.internal.Intrinsics;

public final class BannerItemHolder extends BaseViewHolder {
    public final MultiViewAdapter adapter;
    public final DividerHeaderBinding binding;

   /**
    * Takes app.adapter.MultiViewAdapter, while CategoryHolder pairs the same binding type with the
    * app.cart one.
    */
   public BannerItemHolder(MultiViewAdapter adapter, DividerHeaderBinding binding) {
      super(binding.rootLayout);
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.adapter = adapter;
      this.binding = binding;
   }
}
