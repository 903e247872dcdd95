package unnamed;

import app.core.UrlBuilder;
import app.cart.ProductCardViewHolder;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.obnerix.android.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * View type 1 of MixedItemAdapter, which nothing in this version creates (every new
 * MixedItemAdapter passes a DrugstoreListener or a CategoryListener, none a ProductListener): it names
 * ProductCardViewHolder's divider, salePriceView, stockBadge and extraInfo, OrderItem and, through
 * ActionClickListener2 kind 21, OrderAdapter of another version of the app (ordered products with a
 * link to their product page). Moved verbatim out of MixedItemAdapter (its cases of onCreateViewHolder
 * and onBindViewHolder); left out of the build (README).
 */
final class MixedItemAdapterOtherVersionKinds {

    void kind1() {
        switch (1) {
			case 1 : {
				ProductCardBinding binding = ProductCardBinding.inflate(LayoutInflater.from(context), group);
				return new ProductCardViewHolder(this, binding);
			}
        }
    }

    void kind1Bind() {
        switch (1) {
			case 1 : {
				ProductCardViewHolder productHolder = (ProductCardViewHolder) holder;
				View itemView = productHolder.itemView;
				View divider = productHolder.divider;
				OrderItem orderItem = (OrderItem) this.items.get(position);
				TextView opticalPowerView = productHolder.opticalPowerView;
				TextView radiusView = productHolder.radiusView;
				TextView subtitleView = productHolder.subtitleView;
				TextView titleView = productHolder.titleView;
				AppCompatImageView imageView = productHolder.imageView;
				View addButton = productHolder.addButton;
				TextView priceView = productHolder.priceView;
				MixedItemAdapter adapter = productHolder.owner;
				boolean editable = adapter.editable;
				Context context = adapter.context;
				TextView salePriceView = productHolder.salePriceView;
				String imageUrl = orderItem.imageUrl;
				Integer id = orderItem.id;
				String slug = orderItem.slug;
				String subtitle = orderItem.subtitle;
				Double price = orderItem.price;
				Double salePrice = orderItem.salePrice;
				int quantity = orderItem.quantity;
				boolean checked = orderItem.checked;
				Integer groupId = orderItem.groupId;
				Double personalSalePrice = orderItem.personalSalePrice;
				Double personalPrice = orderItem.personalPrice;
				boolean disabled = orderItem.disabled;
				boolean isVisible = orderItem.isVisible;
				String opticalPower = orderItem.opticalPower;
				String radius = orderItem.radius;

				productHolder.stockBadge.setVisibility(8);
				// slug must not be null here.
				if (!slug.equals("")) {
					titleView.setText(AppUtils.capitalizeFirst(slug));
					titleView.setVisibility(0);
				}
				else
				{
					titleView.setVisibility(8);
				}
				if (subtitle != null && !subtitle.equals("")) {
					subtitleView.setText(subtitle);
					subtitleView.setVisibility(0);

				}
				else {
					subtitleView.setVisibility(8);
				}
				if (imageUrl != null) {
					Glide.with(context).load(imageUrl).into(imageView);

				}
				else {
					RequestManager requests = Glide.with(imageView);
					requests.getClass();
					requests.clear(imageView);
					imageView.setImageResource(2131165380);
				}
				String priceUnitText = "";
				if (!NumberUtils.isNullOrNaN(price)) {
					double priceValue = price;
					double quantityValue = quantity;
					// The line total is rounded to hundredths. For example 33.333 × 3 = 99.999,
					// ×100 = 9999.9, which rounds to 10000 and gives 100.0.
					String linePrice = AppUtils.formatPrice(String.valueOf(Math.round((priceValue * quantityValue) * 100.0) / 100.0), true);
					if (!NumberUtils.isNullOrNaN(salePrice)) {
						String join = UrlBuilder.concat(linePrice, " ", AppUtils.formatPrice(String.valueOf(Math.round((salePrice.doubleValue() * quantityValue) * 100.0) / 100.0), true));
						SpannableString spannable2 = new SpannableString(join);
						// The text is linePrice, one space, then the sale amount. The +1 skips
						// that one-character separator, so only the part after it is struck
						// through at 75% size, while the leading price gets the warning color. The
						// offsets assume join puts exactly that single space between the two. Flag
						// 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
						spannable2.setSpan(new StrikethroughSpan(), linePrice.length() + 1, join.length(), 33);
						spannable2.setSpan(new RelativeSizeSpan(0.75f), linePrice.length() + 1, join.length(), 33);
						spannable2.setSpan(new ForegroundColorSpan(context.getColor(R.color.colorWarning)), 0, linePrice.length(), 33);
						salePriceView.setText(spannable2);
					}
					else {
						salePriceView.setText(linePrice);
					}
					salePriceView.setVisibility(0);
					priceUnitText = AppUtils.formatPrice(String.valueOf(price.doubleValue()), true).concat("/шт.");

				}
				else {
					salePriceView.setVisibility(8);
				}
				String quantityUnitText = "";
				if (quantity != 0) {
					quantityUnitText = quantity + " шт.";

				}
				String combinedText;
				// When both parts are present they are joined with three spaces. If one is empty,
				// concat yields the other alone. If both are empty, priceView is hidden.
				if (priceUnitText.equals("") || quantityUnitText.equals("")) {
					if (priceUnitText.equals("") && quantityUnitText.equals("")) {
						combinedText = "";

					}
					else {
						combinedText = priceUnitText.concat(quantityUnitText);
					}
				}
				else {
					combinedText = UrlBuilder.concat(priceUnitText, "   ", quantityUnitText);
				}
				if (!combinedText.equals("")) {
					priceView.setText(combinedText);
					priceView.setVisibility(0);
				}
				else {
					priceView.setVisibility(8);
				}
				// The add button shows only for editable, ungrouped, enabled items, and only while
				// no delivery address is set or the item is unchecked. Hiding also drops the
				// listener and clickability because the holder is recycled.
				if (editable && groupId == null && !disabled && (!AppUtils.hasDeliveryAddress(context) || !checked)) {
					addButton.setVisibility(0);
					addButton.setOnClickListener(new CategoryClickListener(adapter, slug, id, checked, isVisible, price));

				}
				else {
					addButton.setVisibility(8);
					addButton.setOnClickListener(null);
					addButton.setClickable(false);
				}
				// A grouped item counts as a child when it is at position 0, or when it is not
				// last and the next item has the same groupId. Position -1 is excluded. Child rows
				// hide their prices and extra info.
				boolean isChild = false;
				if (groupId != null) {
					if (productHolder.getBindingAdapterPosition() != 0) {
						if (productHolder.getBindingAdapterPosition() != adapter.items.size() - 1 && productHolder.getBindingAdapterPosition() != -1) {
							Integer nextGroupId = ((OrderItem) adapter.items.get(productHolder.getBindingAdapterPosition() + 1)).groupId;
							if (nextGroupId != null && nextGroupId.equals(groupId)) {
								isChild = true;
							}
						}
					}

					else {
						isChild = true;
					}
				}
				if (isChild) {
					salePriceView.setVisibility(8);
					priceView.setVisibility(8);
					productHolder.extraInfo.extraInfoView.setVisibility(8);
				}
				String unitPriceText = "";
				// The non-child row of a group shows personal prices instead. Unlike the totals
				// above, these are not rounded to hundredths.
				if (groupId != null && !isChild) {
					if (!NumberUtils.isNullOrNaN(personalPrice)) {
						double priceValue2 = personalPrice;
						double quantityValue = quantity;
						String linePrice2 = AppUtils.formatPrice(String.valueOf(priceValue2 * quantityValue), true);
						if (!NumberUtils.isNullOrNaN(personalSalePrice)) {
							String join2 = UrlBuilder.concat(linePrice2, " ", AppUtils.formatPrice(String.valueOf(personalSalePrice.doubleValue() * quantityValue), true));
							SpannableString spannable3 = new SpannableString(join2);
							spannable3.setSpan(new StrikethroughSpan(), linePrice2.length() + 1, join2.length(), 33);
							spannable3.setSpan(new RelativeSizeSpan(0.75f), linePrice2.length() + 1, join2.length(), 33);
							spannable3.setSpan(new ForegroundColorSpan(context.getColor(R.color.colorWarning)), 0, linePrice2.length(), 33);
							salePriceView.setText(spannable3);
						}
						else {
							salePriceView.setText(linePrice2);
						}
						salePriceView.setVisibility(0);
						unitPriceText = AppUtils.formatPrice(String.valueOf(personalPrice.doubleValue()), true).concat("/шт.");
					}
					else
					{
						salePriceView.setVisibility(8);
					}
					String priceQuantityText2 = "";
					if (quantity != 0) {
						priceQuantityText2 = quantity + " шт.";
					}
					String finalText;
					if (unitPriceText.equals("") || priceQuantityText2.equals("")) {
						if (unitPriceText.equals("") && priceQuantityText2.equals("")) {
							finalText = "";
						}
						else {
							finalText = unitPriceText.concat(priceQuantityText2);
						}
					}
					else {
						finalText = UrlBuilder.concat(unitPriceText, "   ", priceQuantityText2);
					}
					if (!finalText.equals("")) {
						priceView.setText(finalText);
						priceView.setVisibility(0);

					}
					else {
						priceView.setVisibility(8);
					}
				}
				// The literal string "null" is treated like a missing value.
				if (opticalPower != null && (!opticalPower.equals("null") && !opticalPower.equals(""))) {
					opticalPowerView.setText("Оптическая сила ".concat(opticalPower));
					opticalPowerView.setVisibility(0);
				}
				else {
					opticalPowerView.setVisibility(8);

				}
				if (radius != null && (!radius.equals("null") && !radius.equals(""))) {
					radiusView.setText("Радиус ".concat(radius));
					radiusView.setVisibility(0);

				}
				else {
					radiusView.setVisibility(8);
				}
				// The last row's divider is INVISIBLE (4) and keeps its space. Child rows leave
				// the divider as it was.
				if (productHolder.getBindingAdapterPosition() + 1 == adapter.items.size()) {
					divider.setVisibility(4);

				}
				else if (!isChild) {
					divider.setVisibility(0);
				}

				// Editable rows get a click listener carrying id; otherwise the row click is
				// removed.
				if (editable) {
					itemView.setOnClickListener(new ActionClickListener2(adapter, 21, id));

				}
				else {
					itemView.setOnClickListener(null);
					itemView.setClickable(false);
				}
				return;
			}
        }
    }
}
