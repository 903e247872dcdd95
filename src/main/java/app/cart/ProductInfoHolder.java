/*
 * RecyclerView row holder for ItemAdapter that keeps only the icon and label views taken from an
 * ImageRowBinding, not the binding itself, with the binding's container as the item view.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.binding.ImageRowBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ProductInfoHolder extends RecyclerView.ViewHolder {
    public final ItemAdapter adapter;
    public final AppCompatImageView iconView;
    public final TextView labelText;

   public ProductInfoHolder(ItemAdapter adapter, ImageRowBinding binding) {
      super(binding.container);
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.adapter = adapter;
      this.iconView = binding.iconView;
      this.labelText = binding.labelText;
   }
}
