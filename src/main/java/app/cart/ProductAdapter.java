/*
 * Binds a list of Product items to product rows held by ProductViewHolder3, filling title, firm,
 * price, sale price, images, labels, gift texts and a count. Each row can also get one extra view
 * added: a banner card on every bannerInterval-th position while banners remain, or a hint text on
 * the last item once the listener reports no more items. The fields hintShown, shownBanners and
 * addedRowViews record which extra views are attached. detachAddedViews runs at the start of every
 * bind and on recycle, so this record matches the views actually in the rows. Banner content comes
 * from listener.attachBanner, and every created holder triggers listener.onRequestMore.
 */
package app.cart;
import kotlin.text.StringsKt;
import android.view.ViewGroup.MarginLayoutParams;
import androidx.core.content.ContextCompat;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import app.helpers.AppUtils;
import app.holder.VariantHolder;
import app.model.Product;
import app.ui.binding.ProfileBinding2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import android.view.View;
import com.obnerix.android.R;
import android.text.Spanned;

public final class ProductAdapter extends RecyclerView.Adapter {
   /**
    * Shared by every adapter instance, since it is static. Zero turns banners off. Otherwise only
    * banner indices below it are attached.
    */
   public static int bannerCount;
   /**
    * Every bannerInterval-th item (1-based) is a banner slot, shared by all instances. With 4, the
    * slots are positions 3, 7, 11 and so on.
    */
   public static int bannerInterval = 4;
   /**
    * Index of the banner for the current slot. It is computed from the slot's position.
    */
   public int bannerPosition;
   /**
    * True while the hint view is attached to some row. It is cleared when detachAddedViews removes
    * that view.
    */
   public boolean hintShown;
   /**
    * Holds the binding inflated last, and is replaced on each onCreateViewHolder call.
    */
   public ProfileBinding2 binding;
   /**
    * Product objects indexed by adapter position. Bind reads them with a cast, so every element
    * must be a Product.
    */
   public final ArrayList items;
   /**
    * Provides banners, the hint and the more-items state, and is asked for more on each holder
    * creation.
    */
   public final ProductListener listener;
   public final Context context;
   /**
    * Banner indices currently attached by this adapter, so each banner is in at most one row even
    * when rows are rebound.
    */
   public final ArrayList shownBanners;
   /** Banner cards and the hint added to rows, mapped to the banner index, or -1 for the hint. */
   private final HashMap addedRowViews = new HashMap();
   /** Text colour of the price view as inflated, restored for priced products. */
   private ColorStateList defaultPriceColor;

   public ProductAdapter(ArrayList items, ProductListener listener, Context context) {
      super();
      Intrinsics.checkNotNullParameter(items, "items");
      this.items = items;
      this.listener = listener;
      this.context = context;
      this.shownBanners = new ArrayList();
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final long getItemId(int position) {
      // The id is the position itself, so it identifies a slot rather than a product.
      return position;
   }

   @Override
   public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
      // Integer.MIN_VALUE matches no stored index, since banners are 0 or more and the hint is -1.
      // Every added view therefore leaves the recycled row, freeing its banner or clearing
      // hintShown.
      detachAddedViews(((ProductViewHolder3)viewHolder).subcategoryRow, Integer.MIN_VALUE);
   }

   /**
    * Removes the banner cards and the hint this adapter added to the row, freeing their slots. The
    * banner of index keep stays, so a row rebound at its own slot keeps its banner without asking
    * for it again.
    */
   private void detachAddedViews(ViewGroup row, int keep) {
      // Walks children from the end so removeViewAt does not shift the children still to be
      // visited.
      for (int i = row.getChildCount() - 1; i >= 0; i--) {
         Object index = this.addedRowViews.get(row.getChildAt(i));
         if (index != null && ((Integer)index).intValue() != keep) {
            this.addedRowViews.remove(row.getChildAt(i));
            row.removeViewAt(i);
            if (((Integer)index).intValue() < 0) {
               this.hintShown = false;
            } else {
               // index is typed Object, so this calls remove(Object) and drops the banner by
               // value, not by list position.
               this.shownBanners.remove(index);
            }
         }
      }
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      ProductViewHolder3 holder = (ProductViewHolder3)viewHolder;
      Object item = this.items.get(position);
      Intrinsics.checkNotNullExpressionValue(item, "get(...)");
      Product product = (Product)item;
      int number = position + 1;
      int interval = ProductAdapter.bannerInterval;
      int remainder = number % interval;
      ViewGroup row = holder.subcategoryRow;
      float density = holder.density;
      ProductAdapter adapter = holder.adapter;
      // keep is this slot's banner index only when this position is an active banner slot.
      // Example: position 7 gives number 8, remainder 0 and keep 1. Any other position passes
      // Integer.MIN_VALUE, which strips everything, including a hint, which is re-added below if
      // still due.
      adapter.detachAddedViews(row, remainder == 0 && ProductAdapter.bannerCount != 0 ? number / interval - 1 : Integer.MIN_VALUE);
      // every interval-th product gets a banner card, as long as banners remain
      if (remainder == 0 && ProductAdapter.bannerCount != 0) {
         // With interval 4, positions 3, 7 and 11 are slots, mapping to banners 0, 1 and 2. The
         // index is computed from the position, so it does not depend on the order rows are bound
         // in.
         adapter.bannerPosition = number / interval - 1;

         // Skipped when the banner is already attached, either kept in this row by the detach
         // above or still held by another row that has not been recycled.
         if (!adapter.shownBanners.contains(adapter.bannerPosition)) {
            int banner = adapter.bannerPosition;
            // With bannerCount 2, banners 0 and 1 (positions 3 and 7) appear, and the slot at
            // position 11 (banner 2) gets none.
            if (banner + 1 <= ProductAdapter.bannerCount) {
               adapter.shownBanners.add(Integer.valueOf(banner));
               Context bannerContext;
               CardView card = new CardView(bannerContext = adapter.context, null);
               ViewGroup.MarginLayoutParams params = new MarginLayoutParams(-1, -2);
               // Converts 8 dp to pixels with rounding. Example: density 2.75 gives 22.0 + 0.5 =
               // 22.5, truncated to 22.
               int margin = (int)(8 * density + 0.5F);
               params.setMargins(margin, margin, margin, 0);
               card.setLayoutParams(params);
               card.setBackgroundColor(ContextCompat.getColor(bannerContext, R.color.active_text));
               card.setCardElevation(0.0F);
               row.addView(card);
               adapter.addedRowViews.put(card, Integer.valueOf(banner));
               // The banner layout is inflated without a parent and then placed inside the card.
               // The listener fills the holder for this banner index.
               VariantHolder bannerHolder = VariantHolder.bindLayout(LayoutInflater.from(bannerContext).inflate(2131493119, null, false));
               card.addView((LinearLayoutCompat)bannerHolder.first);
               int bannerIndex = adapter.bannerPosition;
               adapter.listener.attachBanner(bannerIndex, bannerHolder);
            }
         }
      }

      boolean hasMore = adapter.listener.hasMore();
      Context context = adapter.context;
      // The hint is shown only on the last item, when the listener reports no more items.
      // hintShown limits it to one row at a time.
      if (!hasMore && position == adapter.items.size() - 1) {
         String hint = adapter.listener.getHint();
         if (hint != null && !adapter.hintShown) {
            adapter.hintShown = true;
            TextView hintView = new TextView(context);
            hintView.setLayoutParams(new MarginLayoutParams(-1, -2));
            hintView.setText(hint);
            hintView.setTextSize(12.0F);
            hintView.setEllipsize(TextUtils.TruncateAt.END);
            // 16 dp horizontal and 8 dp vertical padding, converted and rounded the same way as
            // the banner margin.
            int horizontal = (int)(16 * density + 0.5F);
            int vertical = (int)(8 * density + 0.5F);
            hintView.setPadding(horizontal, vertical, horizontal, vertical);
            row.addView(hintView);
            adapter.addedRowViews.put(hintView, Integer.valueOf(-1));
         }
      }

      holder.title.setText(product.name);
      holder.firm.setText(product.firm);
      boolean pickupOnly = product.recepture;
      TextView priceView = holder.price;
      // Captured once, from the first bound price view, before any setTextColor below changes it.
      // Rows recycled from pickup or on-order states get this colour back.
      if (adapter.defaultPriceColor == null) {
         adapter.defaultPriceColor = priceView.getTextColors();
      }
      // Pickup-only products show a fixed pickup message instead of a price when
      // AppUtils.hasDeliveryType reports true for the context.
      if (pickupOnly && AppUtils.hasDeliveryType(context)) {
         priceView.setText("Доступно при самовывозе");
         priceView.setTextColor(ContextCompat.getColor(context, R.color.price_text));
      } else {
         String price = product.priceAsText();
         // The price texts "null", "" and "0" all count as no price and fall through to the
         // on-order text. Any other value is formatted and prefixed with "от ".
         if (!Intrinsics.areEqual(price, "null") && !Intrinsics.areEqual(price, "") && !Intrinsics.areEqual(price, "0")) {
            priceView.setText("от " + AppUtils.formatPrice(String.valueOf(price), true));
            priceView.setTextColor(adapter.defaultPriceColor);
         } else {
            priceView.setText("под заказ");
            priceView.setTextColor(ContextCompat.getColor(context, R.color.price_text));
         }
      }

      String imageUrl = product.imagePath;
      AppCompatImageView imageView = holder.image;
      // Clearing when there is no image stops a recycled row from keeping the previous product's
      // picture.
      if (imageUrl != null) {
         com.bumptech.glide.Glide.with(context).load(imageUrl).centerCrop().dontAnimate().into(imageView);
      } else {
         com.bumptech.glide.Glide.with(context).clear(imageView);
      }

      String alternateImageUrl = product.rlsImagePath;
      // A second load into the same view replaces the first Glide request, so rlsImagePath wins
      // when both paths are set.
      if (alternateImageUrl != null) {
         com.bumptech.glide.Glide.with(context).load(alternateImageUrl).centerCrop().dontAnimate().into(imageView);
      }

      Integer saleId = product.saleNumber;
      TextView saleTitleView = holder.saleTitle;
      // Reset on every bind so a recycled row does not keep a sale title. It becomes visible only
      // when saleNumber is set and saleTitle is not "".
      saleTitleView.setVisibility(View.GONE);
      if (saleId != null) {
         String saleTitle = product.saleTitle;
         if (!Intrinsics.areEqual(saleTitle, "")) {
            saleTitleView.setVisibility(0);
            saleTitleView.setText(saleTitle);
         }
      }

      if (product.thumbnailCard != null) {
         AppCompatImageView loyaltyView = holder.loyaltyIcon;
         loyaltyView.setVisibility(0);
         com.bumptech.glide.Glide.with(context).load(product.thumbnailCard).centerCrop().dontAnimate().into(loyaltyView);
      } else {
         holder.loyaltyIcon.setVisibility(View.GONE);
      }

      String label = product.label;
      TextView labelView = holder.labelView;
      if (label != null && !label.equals("null") && !Intrinsics.areEqual(product.label, "")) {
         labelView.setVisibility(0);
         labelView.setText(product.label);
         if (product.labelGift == null && product.messageGift == null) {
            // A label hides the sale title as INVISIBLE, keeping its space, unless the product has
            // a gift label or gift message.
            saleTitleView.setVisibility(4);
         }
      } else {
         labelView.setVisibility(8);
      }

      String labelColor = product.labelColor;
      if (labelColor != null && !labelColor.equals("null") && !Intrinsics.areEqual(product.labelColor, "")) {
         // Color.parseColor throws on an unknown colour string. The error is logged, and the label
         // keeps whatever tint it already had.
         try {
            labelView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(product.labelColor)));
         } catch (Exception error) {
            Log.i("AppError", product.labelColor + " is not a color");
         }
      }

      String kitLabel = product.labelKit;
      TextView kitLabelView = holder.kitLabel;
      if (kitLabel != null && !kitLabel.equals("null") && !Intrinsics.areEqual(product.labelKit, "")) {
         kitLabelView.setVisibility(0);
         kitLabelView.setText(product.labelKit);
         if (product.labelGift == null && product.messageGift == null) {
            saleTitleView.setVisibility(4);
         }
      } else {
         kitLabelView.setVisibility(8);
      }

      String kitLabelColor = product.labelKitColor;
      if (kitLabelColor != null && !kitLabelColor.equals("null") && !Intrinsics.areEqual(product.labelKitColor, "")) {
         try {
            // The kit label gets the same colour for its text and its background tint, so the tint
            // applies to the whole view.
            kitLabelView.setTextColor(Color.parseColor(product.labelKitColor));
            kitLabelView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(product.labelKitColor)));
         } catch (Exception error) {
            Log.i("AppError", product.labelKitColor + " is not a color");
         }
      }

      boolean emptyGiftMessage = Intrinsics.areEqual(product.messageGift, "");
      TextView giftMessageView = holder.giftMessage;
      String giftMessage;
      if (!emptyGiftMessage && !Intrinsics.areEqual(product.messageGift, "null") && (giftMessage = product.messageGift) != null) {
         // Replaces every "%price%" in the message with giftPriceString. Example: "Gift from
         // %price%" with "150" becomes "Gift from 150".
         giftMessageView.setText(StringsKt.replace(giftMessage, "%price%", String.valueOf(product.giftPriceString), false));
         giftMessageView.setVisibility(0);
      } else {
         giftMessageView.setVisibility(8);
      }

      boolean emptyGiftLabel = Intrinsics.areEqual(product.labelGift, "");
      TextView giftLabelView = holder.giftLabel;
      String giftLabel;
      // The gift label uses the same rules as the gift message: "", "null" and null all hide it.
      if (!emptyGiftLabel && !Intrinsics.areEqual(product.labelGift, "null") && (giftLabel = product.labelGift) != null) {
         giftLabelView.setText(StringsKt.replace(giftLabel, "%price%", String.valueOf(product.giftPriceString), false));
         giftLabelView.setVisibility(0);
      } else {
         giftLabelView.setVisibility(8);
      }

      boolean emptyCount = Intrinsics.areEqual(product.limitCount, "");
      TextView countView = holder.countView;
      String count;
      if (!emptyCount && !Intrinsics.areEqual(product.limitCount, "null") && (count = product.limitCount) != null) {
         countView.setText(count);
         countView.setVisibility(0);
      } else {
         countView.setVisibility(8);
      }

      Float salePrice = (float) product.salePrice;
      if (salePrice != null && salePrice.floatValue() != 0.0F && (!product.recepture || !AppUtils.hasDeliveryType(context))) {
         String salePriceText = "от " + AppUtils.formatPrice(String.valueOf(product.salePrice), true);
         ProfileBinding2 binding = holder.binding;
         ((TextView)binding.dividerTwo).setVisibility(0);
         TextView salePriceView = (TextView)binding.dividerTwo;
         salePriceView.setText(salePriceText);
         salePriceView.setTextColor(Color.parseColor("#ff0000"));
         // the regular price is shown struck through, smaller and greyed
         TextView oldPriceView = binding.valueText;
         // Reads back the text set on the price view above, so the strike-through styles either
         // the formatted price or the on-order text.
         String oldPrice = oldPriceView.getText().toString();
         SpannableString spannable = new SpannableString(oldPrice);
         // 33 is the value of Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, the same flag named on the third
         // span.
         spannable.setSpan(new StrikethroughSpan(), 0, oldPrice.length(), 33);
         spannable.setSpan(new RelativeSizeSpan(0.75F), 0, oldPrice.length(), 33);
         spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.highlight_text)), 0, oldPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
         oldPriceView.setText(spannable);
      } else {
         holder.binding.dividerTwo.setVisibility(View.GONE);
      }

      // A new dispatcher is made on each bind so the click handler refers to this holder and
      // adapter.
      ClickDispatcher clickListener = new ClickDispatcher(holder, 23, adapter);
      holder.subcategoryWrapper.setOnClickListener(clickListener);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Runs for every new holder, so the listener is asked for more items each time the
      // RecyclerView grows its pool.
      this.listener.onRequestMore();
      this.binding = ProfileBinding2.inflate(LayoutInflater.from(this.context), parent);
      ProfileBinding2 binding = this.binding;
      Intrinsics.checkNotNull(binding);
      return new ProductViewHolder3(this, binding);
   }
}
