/*
 * Holder for a single image cell of MultiTypeAdapter. binding.b becomes the root view and
 * binding.c the image. The paired fields owner/adapter and icon/imageView each point at the same
 * object, so either name can be read.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.AppCompatImageView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
   public final AppCompatImageView icon;
   public final MultiTypeAdapter owner;
   // The names the order pictures strip (MultiTypeAdapter type 1) reads.
   public final MultiTypeAdapter adapter;
   public final AppCompatImageView imageView;

   public ImageViewHolder(MultiTypeAdapter owner, SettingsBuilder binding) {
      super((AppCompatImageView)binding.b);
      this.owner = owner;
      this.icon = (AppCompatImageView)binding.c;
      this.adapter = owner;
      this.imageView = icon;
   }
}
