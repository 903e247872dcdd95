/*
 * Caches, once per row, the views of a ProfileBinding2 product card that ProductAdapter fills on
 * each bind, naming each binding field by its role on the card. headerLayout is the item view. The
 * footerLayout row receives banner cards and hints, and contentLayout receives the click listener.
 * Screen density is read once here, so the adapter can turn dp into pixels without a resource
 * lookup per bind.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ProfileBinding2;
import app.ui.binding2.ViewBindingHolder;
import kotlin.jvm.internal.Intrinsics;

public final class ProductViewHolder3 extends RecyclerView.ViewHolder {
   public final ProductAdapter adapter;
   public final ProfileBinding2 binding;
   /**
    * Pixels per dp; ProductAdapter rounds with (int)(dp * density + 0.5F), so 16 dp at density 2.0
    * gives 32.
    */
   public final float density;
   public final TextView giftLabel;
   public final TextView giftMessage;
   public final TextView kitLabel;
   public final TextView labelView;
   public final AppCompatImageView loyaltyIcon;
    public final AppCompatImageView image;
    public final TextView firm;
    /**
     * The same view as binding.valueText, which ProductAdapter strikes through when a sale price
     * is shown.
     */
    public final TextView price;
   public final TextView countView;
   public final TextView saleTitle;
   public final LinearLayoutCompat subcategoryRow;
   public final ConstraintLayout subcategoryWrapper;
    public final TextView title;

   public ProductViewHolder3(ProductAdapter adapter, ProfileBinding2 binding) {
      super((LinearLayoutCompat)binding.headerLayout);
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.adapter = adapter;
      this.binding = binding;
      // Each binding field is null-checked under its role's name, so a layout lacking that view
      // fails here with that name rather than later while binding.
      AppCompatImageView productImage = (AppCompatImageView)binding.imageFive;
      Intrinsics.checkNotNullExpressionValue(productImage, "productImage");
      this.image = productImage;
      TextView productTitle = (TextView)binding.extraHolder;
      Intrinsics.checkNotNullExpressionValue(productTitle, "productTitle");
      this.title = productTitle;
      TextView productFirm = binding.labelText;
      Intrinsics.checkNotNullExpressionValue(productFirm, "productFirm");
      this.firm = productFirm;
      TextView productPrice = binding.valueText;
      Intrinsics.checkNotNullExpressionValue(productPrice, "productPrice");
      this.price = productPrice;
      // Only checked, not stored: the adapter reaches the sale price view through
      // binding.dividerTwo.
      Intrinsics.checkNotNullExpressionValue((TextView)binding.dividerTwo, "productSalePrice");
      LinearLayoutCompat subcategoryItem = (LinearLayoutCompat)binding.footerLayout;
      Intrinsics.checkNotNullExpressionValue(subcategoryItem, "subcategoryItem");
      this.subcategoryRow = subcategoryItem;
      ConstraintLayout subcategoryItemWrapper = binding.contentLayout;
      Intrinsics.checkNotNullExpressionValue(subcategoryItemWrapper, "subcategoryItemWrapper");
      this.subcategoryWrapper = subcategoryItemWrapper;
      TextView productSaleTitle = (TextView)binding.extraItem;
      Intrinsics.checkNotNullExpressionValue(productSaleTitle, "productSaleTitle");
      this.saleTitle = productSaleTitle;
      AppCompatImageView productCardLoyalty = (AppCompatImageView)binding.imageTwo;
      Intrinsics.checkNotNullExpressionValue(productCardLoyalty, "productCardLoyalty");
      this.loyaltyIcon = productCardLoyalty;
      // Both label views live in this nested wrapper: secondary becomes the plain label and
      // primary the kit label.
      ViewBindingHolder labelBlockWrapper = (ViewBindingHolder)binding.avatarHolder;
      Intrinsics.checkNotNullExpressionValue(labelBlockWrapper, "labelBlockWrapper");
      TextView productLabel = (TextView)labelBlockWrapper.secondary;
      Intrinsics.checkNotNullExpressionValue(productLabel, "productLabel");
      this.labelView = productLabel;
      TextView productKitLabel = (TextView)labelBlockWrapper.primary;
      Intrinsics.checkNotNullExpressionValue(productKitLabel, "productKitLabel");
      this.kitLabel = productKitLabel;
      TextView giftLabelView = binding.titleText;
      Intrinsics.checkNotNullExpressionValue(giftLabelView, "giftLabel");
      this.giftLabel = giftLabelView;
      TextView giftMessageView = binding.subtitleText;
      Intrinsics.checkNotNullExpressionValue(giftMessageView, "giftMessage");
      this.giftMessage = giftMessageView;
      TextView productCount = binding.countText;
      Intrinsics.checkNotNullExpressionValue(productCount, "productCount");
      this.countView = productCount;
      this.density = adapter.context.getResources().getDisplayMetrics().density;
   }
}
