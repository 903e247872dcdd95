/*
 * Holds the container, divider and title views of a product menu section.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class ProductMenuViews {
   public final LinearLayoutCompat container;
   public final View divider;
   public final TextView title;

   /**
    * Accepts a RecyclerView but does not keep it, so both constructors set the same three fields.
    */
   public ProductMenuViews(LinearLayoutCompat container, View divider, RecyclerView list, TextView title) {
      this.container = container;
      this.divider = divider;
      this.title = title;
   }

   public ProductMenuViews(LinearLayoutCompat container, View divider, TextView title) {
      this.container = container;
      this.divider = divider;
      this.title = title;
   }
}
