/*
 * Binds one RecyclerView list in one of three modes fixed by viewType at construction: 0 shows
 * product cards from ProductItem, 1 shows offer tiles from OfferItem, and any other value shows
 * kit rows from KitItem. onCreateViewHolder inflates the layout for the mode and wraps it in
 * ProductCardHolder, OfferHolder or OrderItemHolder, each holding a reference back to this
 * adapter. onBindViewHolder then casts both the holder and the list element to that mode's types
 * and fills the views, so the items list must hold only the element type of its mode. The field
 * selectedPosition is shared state whose meaning changes by mode.
 */
package app.cart;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

import app.adapter.ActionClickListener;
import app.helpers.AppUtilsKt;
import app.model.KitItem;
import app.model.OfferItem;
import app.model.ProductItem;
import app.ui.binding.ContentBinding;
import app.ui.binding.ProfileBinding2;
import app.layout.CatalogBinding;
import unnamed.TextFormatter;
import unnamed.DrawableUtils;
import com.obnerix.android.R;
import android.text.Spanned;

/**
 * Raw RecyclerView.Adapter, so holders reach onBindViewHolder as the base ViewHolder type and are
 * cast by mode.
 */
public final class ItemAdapter2 extends RecyclerView.Adapter {
    /**
     * Read by index; elements are cast to ProductItem, OfferItem or KitItem by mode, so an element
     * of another type throws ClassCastException on bind.
     */
    public final ArrayList items;
    public final Object listener;
    /**
     * Used for inflating layouts, Glide image requests and colour lookups in every mode.
     */
    public final Context context;
    /**
     * In mode 0 a value of 1 shows the favorite control and anything else the defer control. In
     * mode 1 it holds the largest measured row height in pixels and only grows. In other modes it
     * is the adapter position drawn as selected.
     */
    public int selectedPosition;
    /**
     * Overwritten by every onCreateViewHolder call, so it only ever refers to the views of the
     * most recently created holder.
     */
    public Object binding;

    /**
     * Product-card constructor: fixes viewType at 0 and takes selectedPosition as the
     * favorite/defer switch. A call whose listener argument is statically a ProductActionListener
     * resolves here, since Java picks the more specific of the two overloads.
     */
    public ItemAdapter2(ArrayList items, ProductActionListener actionListener, Context context, int selectedPosition) {
        this.viewType = 0;
        this.items = items;
        this.listener = actionListener;
        this.context = context;
        this.selectedPosition = selectedPosition;
    }

    /**
     * Mode switch read by every override; it is final, so an adapter never changes mode.
     */
    public final int viewType;

    /**
     * General constructor for any mode. selectedPosition keeps its default of 0: in mode 1 that is
     * the starting height maximum, in mode 0 it selects the defer control, and in kit mode it
     * makes position 0 the highlighted row.
     */
    public ItemAdapter2(ArrayList items, Object listener, Context context, int viewType) {
        super();
        this.viewType = viewType;
        this.items = items;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Only offer mode registers a global layout listener on the attached RecyclerView; the
        // other modes do nothing here.
        switch (this.viewType) {
            case 1 -> {
                recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new OneShotLayoutListener(recyclerView, this, 0));
            }
            default -> {
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Every mode shows one row per list element; an empty list gives zero rows.
        return switch (this.viewType) {
            case 0 -> this.items.size();
            case 1 -> this.items.size();
            default -> this.items.size();
        };
    }

    @Override
    public final int getItemViewType(int position) {
        // Both branches return the position itself, so each row has its own view type and
        // RecyclerView only reuses a holder for the same position. onCreateViewHolder ignores this
        // value and picks the layout from the mode.
        switch (this.viewType) {
            case 1 -> {
                return position;
            }
            default -> {
                return position;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0 -> {
                ProductCardHolder productCardHolder = (ProductCardHolder) holder;
                ProductItem product = (ProductItem) this.items.get(position);
                // 4 is View.INVISIBLE, which hides the arrow but keeps its space.
                productCardHolder.arrowView.setVisibility(4);
                ItemAdapter2 adapter = productCardHolder.adapter;
                Context context = adapter.context;
                // With selectedPosition equal to 1 only the favorite control becomes visible (0 is
                // View.VISIBLE); otherwise the defer control does. The same test picks the click
                // target at the end of this branch.
                if (adapter.selectedPosition == 1) {
                    productCardHolder.favoriteView.setVisibility(0);
                }
                else {
                    productCardHolder.deferView.setVisibility(0);
                }
                productCardHolder.titleView.setText(product.name);
                productCardHolder.firmView.setText(product.firm);
                // These checks compare against the literal text "null", not a null reference. If
                // price is "0" or "null", or priceFrom is "null", the row shows an out-of-stock
                // text in red; otherwise it shows "от " followed by the formatted priceFrom in
                // black.
                if (product.price.equals("0") || product.price.equals("null") || product.priceFrom.equals("null")) {
                    productCardHolder.priceView.setTextColor(Color.parseColor("#ff0000"));
                    productCardHolder.priceView.setText("Нет в наличии");
                }
                else {
                    productCardHolder.priceView.setTextColor(Color.parseColor("#000000"));
                    productCardHolder.priceView.setText("от " + AppUtilsKt.formatPrice(product.priceFrom, true));
                }
                // Runs after the price branch, so a rare product always ends with the to-order
                // text in black, whatever the stock checks chose.
                if (product.rare) {
                    productCardHolder.priceView.setTextColor(Color.parseColor("#000000"));
                    productCardHolder.salePriceView.setVisibility(4);
                    productCardHolder.priceView.setText("Под заказ");
                }
                // An imagePath of "null" switches the request to fallbackImageUrl; both requests
                // center-crop and skip Glide's animations.
                if (!product.imagePath.equals("null")) {
                    ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(product.imagePath).centerCrop()).dontAnimate()).into(productCardHolder.imageView);
                }
                else {
                    ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(product.fallbackImageUrl).centerCrop()).dontAnimate()).into(productCardHolder.imageView);
                }
                // The sale title shows only when saleBadge is set and saleTitle is not empty.
                // Otherwise its visibility is left as the layout or an earlier bind set it.
                if (product.saleBadge != null && !product.saleTitle.equals("")) {
                    productCardHolder.saleTitleView.setVisibility(0);
                    productCardHolder.saleTitleView.setText(product.saleTitle);
                }
                holder.itemView.setOnClickListener(new ActionClickListener(productCardHolder, 16, adapter));
                if (product.thumbnailCard != null) {
                    productCardHolder.loyaltyView.setVisibility(0);
                    ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(product.thumbnailCard).centerCrop()).dontAnimate()).into(productCardHolder.loyaltyView);
                }
                // A label must be non-null, not "null" and non-empty to show; otherwise it is
                // removed from layout (8 is View.GONE). When both gift fields are null the sale
                // title drops to INVISIBLE and keeps its space.
                if (product.label != null && !product.label.equals("null") && product.label.length() != 0) {
                    productCardHolder.labelView.setVisibility(0);
                    productCardHolder.labelView.setText(product.label);
                    if (product.labelGift == null && product.messageGift == null) {
                        productCardHolder.saleTitleView.setVisibility(4);
                    }
                }
                else {
                    productCardHolder.labelView.setVisibility(8);
                }
                // An unparsable colour string makes Color.parseColor throw
                // IllegalArgumentException. It is caught and logged, and the label keeps its
                // previous tint.
                if (product.labelColor != null && !product.labelColor.equals("null") && product.labelColor.length() != 0) {
                    ColorStateList colorStateList;
                    try {
                        colorStateList = ColorStateList.valueOf(Color.parseColor(product.labelColor));
                        productCardHolder.labelView.setBackgroundTintList(colorStateList);
                    }
                    catch (Exception e) {
                        Log.i("AppError", product.labelColor + " is not a color");
                    }
                }
                if (product.labelKit != null && !product.labelKit.equals("null") && product.labelKit.length() != 0) {
                    productCardHolder.kitLabelView.setVisibility(0);
                    productCardHolder.kitLabelView.setText(product.labelKit);
                    // A GONE sale title is raised to INVISIBLE so it still takes its space next to
                    // the kit label; a VISIBLE one is left as is.
                    if (productCardHolder.saleTitleView.getVisibility() == 8) {
                        productCardHolder.saleTitleView.setVisibility(4);
                    }
                }
                else {
                    productCardHolder.kitLabelView.setVisibility(8);
                }
                if (product.labelKitColor != null && !product.labelKitColor.equals("null") && product.labelKitColor.length() != 0) {
                    try {
                        productCardHolder.kitLabelView.setTextColor(Color.parseColor(product.labelKitColor));
                        productCardHolder.kitLabelView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(product.labelKitColor)));
                    }
                    catch (Exception exception) {
                        Log.i("AppError", product.labelKitColor + " is not a color");
                    }
                }
                // These string tests pass for null, so the inner null check is what hides the view
                // in that case. %price% in the message is replaced with the product's price text;
                // for example "save %price%" with price "120" becomes "save 120".
                if (!"".equals(product.messageGift) && !"null".equals(product.messageGift)) {
                    if (product.messageGift != null) {
                        productCardHolder.giftMessageView.setText(StringsKt.replace(product.messageGift, "%price%", String.valueOf(product.price), false));
                        productCardHolder.giftMessageView.setVisibility(0);
                    }
                    else {
                        productCardHolder.giftMessageView.setVisibility(8);
                    }
                }
                else {
                    productCardHolder.giftMessageView.setVisibility(8);
                }
                // Same rules as the gift message, applied to labelGift.
                if (!"".equals(product.labelGift) && !"null".equals(product.labelGift)) {
                    if (product.labelGift != null) {
                        productCardHolder.giftLabelView.setText(StringsKt.replace(product.labelGift, "%price%", String.valueOf(product.price), false));
                        productCardHolder.giftLabelView.setVisibility(0);
                    }
                    else {
                        productCardHolder.giftLabelView.setVisibility(8);
                    }
                }
                else {
                    productCardHolder.giftLabelView.setVisibility(8);
                }
                // A discount shows only when salePrice is not "null", priceFrom is not "null" and
                // salePrice parses to a non-zero float; "0" or "0.00" leave it hidden. A salePrice
                // that is not a number makes parseFloat throw NumberFormatException, which is not
                // caught here.
                if (!String.valueOf(product.salePrice).equals("null") && !product.priceFrom.equals("null") && Float.parseFloat(String.valueOf(product.salePrice)) != 0.0f) {
                    ((TextView) productCardHolder.binding.discountText).setVisibility(0);
                    String string = "от " + AppUtilsKt.formatPrice(String.valueOf(product.salePrice), true);
                    TextView discountView = (TextView) productCardHolder.binding.discountText;
                    discountView.setText(string);
                    discountView.setTextColor(Color.parseColor("#ff0000"));
                    // The regular price is shown struck through, smaller and greyed out
                    TextView textView = productCardHolder.binding.priceText;
                    // Reads back whatever text the price view holds at this point and spans its
                    // full length; 33 is the value of Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, the flag
                    // also named on the third span.
                    String string2 = textView.getText().toString();
                    SpannableString spannableString = new SpannableString(string2);
                    spannableString.setSpan(new StrikethroughSpan(), 0, string2.length(), 33);
                    spannableString.setSpan(new RelativeSizeSpan(0.75f), 0, string2.length(), 33);
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.highlight_text)), 0, string2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(spannableString);
                }
                else {
                    ((TextView) productCardHolder.binding.discountText).setVisibility(View.INVISIBLE);
                }
                // ProductClickListener gets the product, its position, and 0 for the favorite
                // control or 1 for the defer control.
                if (adapter.selectedPosition == 1) {
                    productCardHolder.favoriteView.setOnClickListener(new ProductClickListener(adapter, product, position, 0));
                }
                else {
                    productCardHolder.deferView.setOnClickListener(new ProductClickListener(adapter, product, position, 1));
                }
            }

            case 1 -> {
                OfferHolder offerHolder = (OfferHolder) holder;
                OfferItem offerViewModel = (OfferItem) this.items.get(position);
                String title = offerViewModel.title;
                // Each offer field is used only when it is non-null, not the text "null" and not
                // empty. A title or image that fails this keeps its layout content or whatever an
                // earlier bind put there.
                if (title != null && !title.equals("null") && !title.equals("")) {
                    offerHolder.title.setText(title);
                }
                String imageUrl = offerViewModel.imageUrl;
                ItemAdapter2 adapter = offerHolder.adapter;
                if (imageUrl != null && !imageUrl.equals("null") && !imageUrl.equals("")) {
                    ((RequestBuilder) ((RequestBuilder) Glide.with(adapter.context).load(imageUrl).centerCrop()).dontAnimate()).into(offerHolder.image);
                }
                String badge = offerViewModel.badge;
                TextView badgeView = offerHolder.badge;
                // An invalid badge is removed with GONE (8) rather than just hidden.
                if (badge != null && !badge.equals("null") && !badge.equals("")) {
                    badgeView.setText(badge);
                    badgeView.setVisibility(0);
                } else {
                    badgeView.setVisibility(8);
                }
                String badgeColor = offerViewModel.badgeColor;
                if (badgeColor != null && !badgeColor.equals("null") && !badgeColor.equals("")) {
                    try {
                        badgeView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(badgeColor)));
                    } catch (Exception ignored) {
                        Log.i("AppError", badgeColor + " is not a color");
                    }
                }
                String price = offerViewModel.price;
                if (price != null && !price.equals("null") && !price.equals("")) {
                    // The old-price view first gets the plain "от " price. A styled copy replaces
                    // it only when a usable sale price exists.
                    String fromPrice = TextFormatter.join("от ", AppUtilsKt.formatPrice(price, true));
                    TextView oldPriceView = offerHolder.oldPrice;
                    oldPriceView.setText(fromPrice);
                    // With a sale price, that price appears in the accent colour, and the old
                    // price is struck through and shrunk over its whole length. The grey span
                    // starts at index 3, so the first three characters, the length of the "от "
                    // prefix, keep the default colour.
                    if (offerViewModel.salePrice != null && !offerViewModel.salePrice.equals("null")) {
                        if (!offerViewModel.salePrice.equals("")) {
                            String salePriceText = AppUtilsKt.formatPrice(offerViewModel.salePrice, true);
                            TextView priceView = offerHolder.price;
                            priceView.setText(salePriceText);
                            priceView.setTextColor(ContextCompat.getColor(adapter.context, R.color.accent_text));
                            priceView.setVisibility(0);
                            SpannableString spannableString = new SpannableString(fromPrice);
                            spannableString.setSpan(new StrikethroughSpan(), 0, fromPrice.length(), 33);
                            spannableString.setSpan(new RelativeSizeSpan(0.75f), 0, fromPrice.length(), 33);
                            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(adapter.context, R.color.highlight_text)), 3, fromPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            oldPriceView.setText(spannableString);
                        }
                    }
                }
                String code = offerViewModel.code;
                if (code != null && !code.equals("null") && !code.equals("")) {
                    // The code label shows the code with a leading '#', so "A12" becomes "#A12";
                    // without a code the label's visibility is left unchanged.
                    String codeText = "#" + code;
                    TextView stockLabelView = offerHolder.stockLabel;
                    stockLabelView.setText(codeText);
                    stockLabelView.setVisibility(0);
                }
                // All offer rows take the height of the tallest one measured so far
                View view = offerHolder.itemView;
                // measure(0, 0) passes MeasureSpec.UNSPECIFIED for both axes, so the row reports
                // the height its content wants.
                view.measure(0, 0);
                int measuredHeight = view.getMeasuredHeight();
                // selectedPosition only grows. For example, rows measuring 300, 250 and 320 pixels
                // raise the maximum to 300, keep it at 300, then raise it to 320. Rows bound
                // before the last rise keep the smaller height until they are bound again.
                if (measuredHeight > adapter.selectedPosition) {
                    adapter.selectedPosition = measuredHeight;
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.height = adapter.selectedPosition;
                    view.setLayoutParams(layoutParams);
                }
                view.setOnClickListener(new ActionClickListener(adapter, 18, offerViewModel));
                // holder.adapter is this adapter, set in onCreateViewHolder, so this writes the
                // current maximum into every bound row, including shorter ones such as the
                // 250-pixel row above.
                view.getLayoutParams().height = this.selectedPosition;
                return;
            }
            default -> {
                OrderItemHolder orderHolder = (OrderItemHolder) holder;
                KitItem kitItem = (KitItem) this.items.get(position);
                // getPosition returns the holder's layout position. The row matching
                // selectedPosition gets the drawable background tinted with link_color in SCREEN
                // mode; any other row gets a flat active_text colour.
                int adapterItemPosition = orderHolder.getPosition();
                ItemAdapter2 itemAdapter = orderHolder.owner;
                if (adapterItemPosition == itemAdapter.selectedPosition) {
                    orderHolder.detailsLayout.setBackground(DrawableUtils.getDrawable(orderHolder.itemView.getContext(), 2131165329));
                    Context context = orderHolder.itemView.getContext();
                    orderHolder.detailsLayout.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.link_color)));
                    orderHolder.detailsLayout.setBackgroundTintMode(PorterDuff.Mode.SCREEN);
                } else {
                    orderHolder.detailsLayout.setBackgroundColor(ContextCompat.getColor(orderHolder.itemView.getContext(), R.color.active_text));
                }
                // Count and price are written only when present, so a null value leaves the
                // previous text in place.
                if (kitItem.count != null) {
                    String numberText = String.valueOf(kitItem.count);
                    TextView titleView = orderHolder.titleView;
                    titleView.setText(numberText);
                }
                if (kitItem.price != null) {
                    // A null or "null" prefix becomes empty, so the text still starts with the
                    // separating space. A prefix "от" gives "от ", then the formatted price, then
                    // "/шт.".
                    String unit = kitItem.pricePrefix;
                    if (unit == null || unit.equals("null")) {
                        unit = "";
                    }
                    String priceText = unit + " " + AppUtilsKt.formatPrice(String.valueOf(kitItem.price), true) + "/шт.";
                    orderHolder.priceView.setText(priceText);
                }
                // With no usable drugstoresCount, the quantity view is GONE when the context has a
                // drugstore id or a delivery type. Otherwise it is INVISIBLE and still takes
                // space.
                if (kitItem.drugstoresCount != null && !kitItem.drugstoresCount.equals("null") && !kitItem.drugstoresCount.equals("")) {
                    TextView qtyView = orderHolder.qtyView;
                    qtyView.setVisibility(0);
                    qtyView.setText(kitItem.drugstoresCount);
                } else {
                    Context adapterContext = itemAdapter.context;
                    if (AppUtilsKt.hasDrugstoreId(adapterContext) || AppUtilsKt.hasDeliveryType(adapterContext)) {
                        orderHolder.qtyView.setVisibility(8);
                    } else {
                        orderHolder.qtyView.setVisibility(4);
                    }
                }
                String totalText = kitItem.label;
                TextView totalView = orderHolder.totalView;
                if (totalText != null && !totalText.equals("null") && !totalText.equals("")) {
                    totalView.setVisibility(0);
                    totalView.setText(kitItem.label);
                } else {
                    totalView.setVisibility(8);
                }
                String cc = kitItem.labelColor;
                if (cc != null && !cc.equals("null")  && !cc.equals("")) {
                    try {
                        totalView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(kitItem.labelColor)));
                    } catch (Exception ignored) {
                        Log.i("AppError", kitItem.labelColor + " is not a color");
                    }
                }
                // Row clicks go to DispatchingClickListener with the adapter, the item, the holder
                // and the constant 6.
                orderHolder.itemView.setOnClickListener(new DispatchingClickListener(itemAdapter, kitItem, orderHolder, 6));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Chooses the layout from the adapter mode, not from the viewType argument, which here is
        // just the position.
        switch (this.viewType) {
            case 0 -> {
                this.binding = ProfileBinding2.inflate(LayoutInflater.from(this.context), parent);
                return new ProductCardHolder(this, (ProfileBinding2) this.binding);
            }

            case 1 -> {
                this.binding = ContentBinding.inflate(LayoutInflater.from(this.context), parent);
                return new OfferHolder(this, (ContentBinding) this.binding);
            }

            default -> {
                // Each required child is looked up in turn. missingId is set just before each
                // lookup, so when one comes back null it holds the id whose resource name goes
                // into the error.
                View inflate = LayoutInflater.from(this.context).inflate(2131493200, parent, false);
                int missingId = 2131297067;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.order_item_info_text);
                if (textView != null) {
                    missingId = 2131297069;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.order_item_info_text_2);
                    if (textView2 != null) {
                        missingId = 2131297073;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.product_row_text_2);
                        if (textView3 != null) {
                            missingId = 2131297076;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.kit_row_text_2);
                            if (textView4 != null) {
                                missingId = 2131297080;
                                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.kit_row_layout);
                                if (linearLayoutCompat != null) {
                                    // The binding is built only when all five children exist, with
                                    // the inflated root cast to ConstraintLayout.
                                    this.binding = new CatalogBinding((ConstraintLayout) inflate, textView, textView2, textView3, textView4, linearLayoutCompat);
                                    return new OrderItemHolder(this, (CatalogBinding) this.binding);
                                }
                            }
                        }
                    }
                }
                String name = inflate.getResources().getResourceName(missingId);
                // Any missing child ends holder creation with a NullPointerException naming that
                // resource.
                throw new NullPointerException("Missing required view with ID: ".concat(String.valueOf(name)));
            }
        }
    }
}
