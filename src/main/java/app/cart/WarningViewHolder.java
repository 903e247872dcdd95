/*
 * Row holder for WarningAdapter that keeps the CardLayoutBinding whose title and card views get
 * filled on bind, with rootLayout as the item view.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.CardLayoutBinding;
import kotlin.jvm.internal.Intrinsics;

public final class WarningViewHolder extends RecyclerView.ViewHolder {
    public final CardLayoutBinding binding;

   public WarningViewHolder(CardLayoutBinding binding) {
      super(binding.rootLayout);
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
   }
}
