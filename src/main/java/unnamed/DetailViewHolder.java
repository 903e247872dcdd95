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
       * Each view comes from an itemBinding field. The root must be a LinearLayoutCompat and the
       * other fields must match their casts, or construction throws ClassCastException.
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
}
