/*
 * Wraps one ProfileBinding2 product row, whose root is headerLayout, and exposes its views as
 * typed fields for MultiTypeCartAdapter to bind. The constructor takes each view from the binding,
 * casting where the binding field is generic, and checks it is non-null. A required view that is
 * absent fails construction with a NullPointerException naming it. The title, firm, price, image,
 * sale title, loyalty icon, label and kit label views are then stored a second time under alias
 * names, so both name sets refer to the same views.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.binding.ProfileBinding2;
import app.ui.binding2.ViewBindingHolder;
import kotlin.jvm.internal.Intrinsics;

public final class SaleProductViewHolder extends RecyclerView.ViewHolder {
   public final MultiTypeCartAdapter adapter;
   public final ProfileBinding2 binding;
   public final AppCompatImageView loyaltyIcon;
   public final TextView labelView;
   public final TextView kitLabel;
   public final AppCompatImageView image;
   public final TextView firm;
   public final TextView price;
   public final TextView saleTitle;
   public final TextView title;
   /** The same views under the names that MultiTypeCartAdapter's sale card binds. */
   public final TextView titleView;
   public final TextView subtitleView;
   public final TextView availabilityText;
   public final AppCompatImageView imageView;
   public final TextView badgeText;
   public final AppCompatImageView badgeImage;
   public final TextView noteText;
   public final TextView labelText;

   public SaleProductViewHolder(MultiTypeCartAdapter adapter, ProfileBinding2 binding) {
      // The row root passed to RecyclerView is the binding's headerLayout cast to
      // LinearLayoutCompat.
      super((LinearLayoutCompat)binding.headerLayout);
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.adapter = adapter;
      this.binding = binding;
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
      // The sale price view is only checked here, not stored. Callers reach it through
      // binding.dividerTwo.
      Intrinsics.checkNotNullExpressionValue((TextView)binding.dividerTwo, "productSalePrice");
      TextView productSaleTitle = (TextView)binding.extraItem;
      Intrinsics.checkNotNullExpressionValue(productSaleTitle, "productSaleTitle");
      this.saleTitle = productSaleTitle;
      AppCompatImageView productCardLoyalty = (AppCompatImageView)binding.imageTwo;
      Intrinsics.checkNotNullExpressionValue(productCardLoyalty, "productCardLoyalty");
      this.loyaltyIcon = productCardLoyalty;
      // Label and kit label live in a nested binding: its secondary view is the label and its
      // primary view is the kit label.
      ViewBindingHolder labelBlockWrapper = (ViewBindingHolder)binding.avatarHolder;
      Intrinsics.checkNotNullExpressionValue(labelBlockWrapper, "labelBlockWrapper");
      TextView productLabel = (TextView)labelBlockWrapper.secondary;
      Intrinsics.checkNotNullExpressionValue(productLabel, "productLabel");
      this.labelView = productLabel;
      TextView productKitLabel = (TextView)labelBlockWrapper.primary;
      Intrinsics.checkNotNullExpressionValue(productKitLabel, "productKitLabel");
      this.kitLabel = productKitLabel;
      // The gift label and gift message views are checked for presence but kept only in the
      // binding.
      Intrinsics.checkNotNullExpressionValue(binding.titleText, "giftLabel");
      Intrinsics.checkNotNullExpressionValue(binding.subtitleText, "giftMessage");
      this.titleView = this.title;
      this.subtitleView = this.firm;
      this.availabilityText = this.price;
      this.imageView = this.image;
      this.badgeText = this.saleTitle;
      this.badgeImage = this.loyaltyIcon;
      this.noteText = this.labelView;
      this.labelText = this.kitLabel;
   }
}
