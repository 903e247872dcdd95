/*
 * Opens a product page when clicked, passing the stored slug, the item id as text and both flags.
 */
package unnamed;

import app.helpers.AppUtilsKt;
import android.view.View;

public final class CategoryClickListener implements View.OnClickListener {
   public final MixedItemAdapter holder;
   public final String slug;
   public final Integer itemId;
   public final boolean isChecked;
   public final boolean isVisible;

   public CategoryClickListener(MixedItemAdapter holder, String slug, Integer itemId, boolean isChecked, boolean isVisible, Double value) {
      this.holder = holder;
      this.slug = slug;
      this.itemId = itemId;
      this.isChecked = isChecked;
      this.isVisible = isVisible;
   }

   @Override
   public final void onClick(View view) {
      // The fragment is reached through the holder's listener, its target adapter and that
      // adapter's reference, and the casts require exactly these types. A null itemId becomes the
      // text "null".
      SharedHandler handler = (SharedHandler) this.holder.listener;
      String productId = String.valueOf(this.itemId);
      BaseFragment fragment = (OrderHistoryFragment) ((OrderAdapter) handler.target).ref.fragment;
      AppUtils.openProductPage(fragment.requireContext(), fragment.getParentFragmentManager(), this.slug, productId, this.isChecked, this.isVisible);
   }
}
