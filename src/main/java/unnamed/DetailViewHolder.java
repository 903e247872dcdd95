/*
 * Row holder for TemplateAdapter that exposes an image, title, subtitle, value, detail text and
 * divider, filled from either of two binding types. The ComponentRuntime constructor fills every
 * final view field. The ProductBinding constructor also sets adapter, countView and dividerView
 * but leaves detailView null, so code binding a row must know which constructor built it.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class DetailViewHolder extends RecyclerView.ViewHolder {
   public final AppCompatImageView imageView;
   public final TextView titleView;

   public final TextView subtitleView;

   public final TextView valueView;

   public final TextView detailView;

   public final View divider;
   public final TemplateAdapter binding;

      /**
       * Takes the row root and each view from fields of the item binding by cast; a field holding
       * another view type throws ClassCastException here. adapter, countView and dividerView stay
       * null on this path.
       */
      public DetailViewHolder(TemplateAdapter binding, ComponentRuntime itemBinding) {
         super((LinearLayoutCompat)itemBinding.components);
         this.binding = binding;
         this.imageView = (AppCompatImageView)itemBinding.executorHolder;
         this.titleView = (TextView)itemBinding.initResult;
         this.subtitleView = (TextView)itemBinding.seenDispatchers;
         this.valueView = (TextView)itemBinding.componentFactory;
         this.detailView = (TextView)itemBinding.instances;
         this.divider = (View)itemBinding.providers;
      }

      // Recipe warning product row of TemplateAdapter (viewType 12, template_product_recipe_warning_item).
      public TemplateAdapter adapter;
      public TextView countView;
      public View dividerView;

      /** parts: root, count, divider, firm, image, name, price (ProductBinding form 22). */
      public DetailViewHolder(TemplateAdapter adapter, ProductBinding itemBinding) {
         super(itemBinding.root);
         this.binding = adapter;
         this.adapter = adapter;
         // Indices follow the parts order in the comment above; parts[0] is not read, because the
         // root comes from itemBinding.root.
         this.countView = (TextView)itemBinding.parts[1];
         this.dividerView = (View)itemBinding.parts[2];
         // divider and dividerView hold the same view, so code reading divider works for both
         // constructors.
         this.divider = this.dividerView;
         this.subtitleView = (TextView)itemBinding.parts[3];
         this.imageView = (AppCompatImageView)itemBinding.parts[4];
         this.titleView = (TextView)itemBinding.parts[5];
         this.valueView = (TextView)itemBinding.parts[6];
         this.detailView = null;
      }
}
