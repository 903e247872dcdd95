package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.AppCompatImageView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
   public final AppCompatImageView icon;
   public final MultiTypeAdapter owner;

   /**
    * The root and icon come from binding fields, which must hold AppCompatImageView or the casts
    * throw.
    */
   public ImageViewHolder(MultiTypeAdapter owner, ExecutorSupplier binding) {
      super((AppCompatImageView)binding.b);
      this.owner = owner;
      this.icon = (AppCompatImageView)binding.c;
   }
}
