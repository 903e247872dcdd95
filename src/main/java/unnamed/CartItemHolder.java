/*
 * Binds one RecyclerView row showing a price, an optional tag badge, stock and reserve labels and
 * an add-to-cart button. bind() first resets every view, then takes one of two paths: when the
 * adapter's product list is non-empty the row describes the first product and ignores the
 * CartItem; otherwise it renders the given CartItem. Both paths ask a CartDatabase whether the
 * goods are already in the cart, and the second also reads the adapter's shared cartItems list and
 * its static configured and maxQuantity values. Click handling is passed to listener objects that
 * receive this holder or the adapter.
 */
package unnamed;
import app.product.ProductFragment;
import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;


import app.database.CartDatabase;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

/**
 * Keeps typed references to the row views taken from CartHolder, and passes itself to some of the
 * click listeners it creates.
 */
public final class CartItemHolder extends RecyclerView.ViewHolder {
    public final DeliveryStockAdapter adapter;
    public final CartHolder views;
    public final android.widget.Button addButton;
    public final TextView priceLabel;
    public final TextView reservedLabel;
    public final android.widget.TextView stockLabel;
    public final android.widget.TextView tagLabel;
    /**
     * When the host is a MainActivity its cart limit is used. For any other host, or none, the
     * limit falls back to 30 and the message to a fixed Russian notice that the cart holds no more
     * than 30 items.
     */
    public final int maxItems;
    public final String limitMessage;
    public final AppCompatImageView infoIcon;
    public final LinearLayoutCompat container;
    public final CartDatabase dbHelper;
    /** The view that the expiry notice (ClickDispatcher kind 21) anchors its snackbar to. */
    public final android.view.View anchorView;

    /**
     * Each CartHolder view is cast to a concrete widget type, so a layout whose views have other
     * types fails here with ClassCastException. The root must be a LinearLayoutCompat.
     */
    public CartItemHolder(DeliveryStockAdapter adapter, CartHolder views) {
        super((LinearLayoutCompat) views.root);
        this.adapter = adapter;
        this.views = views;
        this.priceLabel = (TextView) views.priceLabel;
        this.addButton = (Button) views.addButton;
        this.reservedLabel = (TextView) views.reservedLabel;
        this.infoIcon = (AppCompatImageView) views.infoIcon;
        this.container = (LinearLayoutCompat) views.container;
        this.stockLabel = (TextView) views.stockLabel;
        this.tagLabel = (TextView) views.tagLabel;
        // The anchor is the same object as infoIcon, not a separate view.
        this.anchorView = this.infoIcon;
        // Each holder opens its own CartDatabase on "orderDB.db" at schema version 15.
        this.dbHelper = new CartDatabase(adapter.context, "orderDB.db", null, 15);
        FragmentActivity host = adapter.host;
        MainActivity mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
        // instanceof is false for a null host, so a missing host also takes the fallback of 30.
        this.maxItems = mainActivity != null ? mainActivity.getMaxAptCountProduct().count : 30;
        MainActivity mainActivity2 = host instanceof MainActivity ? (MainActivity) host : null;
        this.limitMessage = mainActivity2 != null ? (String) mainActivity2.getMaxAptCountProduct().message : "Не более 30 товаров в корзине";
    }

    /**
     * Every view this method may change is reset first, because RecyclerView reuses holders.
     * Without the reset, a previous row's dimmed alpha, disabled button, visible labels or old
     * listener would carry over.
     */
    public final void bind(CartItem item) {
        this.priceLabel.setVisibility(0);
        this.priceLabel.setTextSize(15.0f);
        Context context = this.adapter.context;
        this.priceLabel.setTextColor(context.getColor(R.color.colorTextDark));
        // Masking with -17 clears bit 16, Paint.STRIKE_THRU_TEXT_FLAG, so the price is never
        // struck through.
        this.priceLabel.setPaintFlags(this.priceLabel.getPaintFlags() & (-17));
        ((TextView) this.views.limitLabel).setVisibility(8);
        this.infoIcon.setVisibility(8);
        this.infoIcon.setOnClickListener(null);
        this.reservedLabel.setVisibility(8);
        this.stockLabel.setVisibility(8);
        this.tagLabel.setVisibility(8);
        this.container.setAlpha(1.0f);
        Button button = this.addButton;
        button.setVisibility(0);
        button.setEnabled(true);
        button.setClickable(true);
        button.setOnClickListener(null);
        this.adapter.setButtonColors(this.addButton, R.color.colorMainTheme, R.color.colorWhite, "В корзину");

        // On this path item is never read and the method returns early, so item may be null here.
        if (!this.adapter.products.isEmpty()) {
            // Only the first product drives the price, range, stock label and tag. The other
            // products only count toward addedCount.
            DeliveryProduct product = this.adapter.products.get(0);
            String tagName = product.tagText;
            this.priceLabel.setText(AppUtilsKt.formatPrice(product.price + "", true));

            this.adapter.updatePriceRange(product.productId, product.minPrice, product.maxPrice, this.views);

            int addedCount = 0;
            for (DeliveryProduct p : this.adapter.products) {
                int i = 0;
                // The ids are turned into strings and parsed back, so a null or non-numeric id
                // throws NumberFormatException.
                if ((CartDatabase.findCartItem(this.dbHelper, Integer.parseInt(p.itemId + ""), Integer.parseInt(p.stockId + ""), p.minPrice, 24) != null)) {
                    i = 1;
                }
                if (i != 0) {
                    addedCount++;
                }
            }
            // The button switches to the warning colour with the added label only when every
            // product is found. For example, 3 of 3 found switches it, while 2 of 3 keeps the
            // default "В корзину" (to cart).
            if (addedCount == this.adapter.products.size()) {
                this.adapter.setButtonColors(this.addButton, R.color.colorWarning, R.color.colorWhite, context.getString(R.string.added_label));
            }
            this.adapter.updateStockLabel(this.views, product.productId);
            if (tagName == null || tagName.equals("")) {
                this.tagLabel.setVisibility(8);
            } else {
                this.tagLabel.setText(tagName);
                this.tagLabel.setVisibility(0);
                // The "obnerix" style uses a bordered drawable with no tint. Every other style
                // gets an orange filled background with white text.
                if (Intrinsics.areEqual(product.tagStyle, "obnerix")) {
                    this.tagLabel.setBackground(context.getDrawable(R.drawable.button_round_small_border_alt));
                    this.tagLabel.setBackgroundTintMode(PorterDuff.Mode.SCREEN);
                    this.tagLabel.setBackgroundTintList(null);
                    this.tagLabel.setTextColor(context.getColor(R.color.colorMainTheme));
                } else {
                    this.tagLabel.setBackground(context.getDrawable(R.drawable.button_round_small_fill));
                    this.tagLabel.setBackgroundTintMode(PorterDuff.Mode.MULTIPLY);
                    this.tagLabel.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.colorOrangeLight)));
                    this.tagLabel.setTextColor(context.getColor(R.color.colorWhite));
                }
            }
            // The kind-20 ActionClickListener is attached whether or not everything was already
            // added.
            this.addButton.setOnClickListener(new ActionClickListener(this, 20, this.adapter));
            return;
        }

        // With no products and no item, the row stays in its reset state.
        if (item == null) {
            return;
        }

        int quantity = item.quantity;
        int itemId = item.itemId;
        int stockId = item.stockId;
        double price = item.price;
        double maxPrice = item.maxPrice;
        // available and quantity both read item.quantity, so the stock text and the maxQuantity
        // comparison use the same number.
        int available = item.quantity;
        boolean showInfo = item.hasInfo;
        String description = item.description;
        boolean isReserved = item.reserved;
        boolean isLimited = item.limited;
        String reserveMsg = item.reserveLabel;
        String tagName = item.tagText;
        String tagStyle = item.tagStyle;

        this.priceLabel.setText(AppUtilsKt.formatPrice(price + "", true));

        if (showInfo) {
            this.infoIcon.setVisibility(0);
            this.infoIcon.setOnClickListener(new ClickDispatcher(21, this));
        } else {
            this.infoIcon.setVisibility(8);
        }

        // The price range is refreshed only for items without a description.
        if (description == null || description.equals("")) {
            this.adapter.updatePriceRange(available, price, maxPrice, this.views);
        }

        if (tagName == null || tagName.equals("")) {
            this.tagLabel.setVisibility(8);
        } else {
            this.tagLabel.setText(tagName);
            this.tagLabel.setVisibility(0);
            if (Intrinsics.areEqual(tagStyle, "obnerix")) {
                this.tagLabel.setBackground(context.getDrawable(R.drawable.button_round_small_border_alt));
                this.tagLabel.setBackgroundTintMode(PorterDuff.Mode.SCREEN);
                this.tagLabel.setBackgroundTintList(null);
                this.tagLabel.setTextColor(context.getColor(R.color.colorMainTheme));
            } else {
                this.tagLabel.setBackground(context.getDrawable(R.drawable.button_round_small_fill));
                this.tagLabel.setBackgroundTintMode(PorterDuff.Mode.MULTIPLY);
                this.tagLabel.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.colorOrangeLight)));
                this.tagLabel.setTextColor(context.getColor(R.color.colorWhite));
            }
        }

        CartDatabase repository = this.dbHelper;

        // A reserved row hides the add button and attaches no listener, so the button keeps the
        // null listener set during the reset.
        if (isReserved) {
            this.addButton.setVisibility(8);
            // The literal text "null" counts as missing, like null or empty, and is replaced by
            // the label_reserve_hidden string.
            if (reserveMsg == null || reserveMsg.equals("null") || reserveMsg.equals("")) {
                reserveMsg = context.getString(R.string.label_reserve_hidden);
            }
            this.reservedLabel.setText(reserveMsg);
            this.reservedLabel.setVisibility(0);
            this.adapter.updateStockLabel(this.views, available);
        } else {
            this.addButton.setVisibility(0);
            this.reservedLabel.setVisibility(8);
            this.adapter.updateStockLabel(this.views, available);

            // The inverted added colours (white background, theme-coloured text) apply only when
            // the order item exists and the static configured flag is false. In every other case
            // the default colours are used.
            if (repository.findOrderItem(itemId, stockId, price, "false", ProductFragment.sphere) != null && !DeliveryStockAdapter.configured) {
                this.adapter.setButtonColors(this.addButton, R.color.colorWhite, R.color.colorMainTheme, context.getString(R.string.added_label));
            } else {
                this.adapter.setButtonColors(this.addButton, R.color.colorMainTheme, R.color.colorWhite, "В корзину");
            }

            this.addButton.setVisibility(0);

            // Counts limited entries across the adapter's whole cartItems list, not only this
            // row's item.
            int limitedCount = 0;
            for (CartItem ci : this.adapter.cartItems) {
                if (ci.limited) limitedCount++;
            }

            // The button is disabled when this item is limited, or when maxQuantity is set and
            // quantity is below it. For example, with maxQuantity 5 and quantity 3 the button is
            // greyed out and the label reads "В наличии 3 шт." (3 in stock).
            if (isLimited || (DeliveryStockAdapter.maxQuantity != null && quantity < DeliveryStockAdapter.maxQuantity)) {
                this.addButton.setEnabled(false);
                this.addButton.setClickable(false);
                this.adapter.setButtonColors(this.addButton, R.color.colorGrey, R.color.colorWhite, null);
                this.stockLabel.setText("В наличии " + available + " шт.");
                this.stockLabel.setVisibility(0);
                // Dim the row when only some items are limited or the stock is below the required quantity
                if ((limitedCount > 0 && limitedCount < this.adapter.cartItems.size()) || (DeliveryStockAdapter.maxQuantity != null && quantity < DeliveryStockAdapter.maxQuantity)) {
                    this.container.setAlpha(0.6f);
                }
            } else {
                this.addButton.setEnabled(true);
                this.addButton.setClickable(true);
                this.container.setAlpha(1.0f);
                this.stockLabel.setVisibility(8);
                // In configured mode the button stays enabled and clickable but gets the disable
                // colour and a kind-22 ClickDispatcher tied to the adapter.
                if (DeliveryStockAdapter.configured) {
                    this.addButton.setOnClickListener(new ClickDispatcher(22, this.adapter));
                    this.adapter.setButtonColors(this.addButton, R.color.colorMainDisable, R.color.colorWhite, null);
                } else {
                    // Otherwise the listener receives the item together with its stock id, item id
                    // and price as read above.
                    this.addButton.setOnClickListener(new CartItemClickListener2(this, this.adapter, item, stockId, itemId, price));
                }
            }
        }
    }
}
