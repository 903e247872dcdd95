/*
 * Binds one product row of a ProductListAdapter2 to its views, in one of two modes. If the
 * adapter's products list is non-empty, it shows the first product's prices and marks the add
 * button as added when every product is found in the CartDatabase. Otherwise it reads the
 * string-valued map item. That mode shows the price, the expiry icon and the sale price, and then
 * either a reserve-only button colored by stock or an add button whose look comes from a cart
 * lookup and the "disabled" flags of all adapter items. Button and stock-text defaults captured in
 * the constructor let a reused holder undo an earlier binding in map mode.
 */
package app.cart;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

import app.database.CartDatabase;
import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Iterator;
import java.util.Map;

import com.obnerix.android.R;
import app.helpers.AppUtilsKt;
import app.listeners.ClickListenerDispatcher;
import app.model.DrugstoreItem;
import app.product.ProductFragment;
import app.ui.binding.ProfileBinding;

public final class ProductViewHolder2 extends RecyclerView.ViewHolder {
    public final ProductListAdapter2 adapter;
    public final ProfileBinding binding;
    public final TextView priceView;
    public final Button addButton;
    public final Button reserveButton;
    public final AppCompatImageView expiryIcon;
    public final LinearLayoutCompat reserveLayout;
    public final ConstraintLayout stockWrapper;
    public final TextView stockText;
    public final CartDatabase cartService;
    /**
     * The four default fields are read once in the constructor, before any bind call changes the
     * views. The map branch writes them back so a recycled row does not keep the tint, text or
     * stock visibility of the row it showed before.
     */
    private final ColorStateList defaultAddTint;
    private final ColorStateList defaultAddTextColors;
    private final CharSequence defaultAddText;
    private final int defaultStockVisibility;

    public ProductViewHolder2(ProductListAdapter2 adapter, ProfileBinding binding) {
        super((ConstraintLayout) binding.rootLayout);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.adapter = adapter;
        this.binding = binding;
        this.priceView = (TextView) binding.fifthView;
        this.addButton = binding.actionButton;
        this.reserveButton = (Button) binding.thirdCard;
        this.expiryIcon = (AppCompatImageView) binding.fourthView;
        this.reserveLayout = (LinearLayoutCompat) binding.seventhView;
        ConstraintLayout constraintLayout = (ConstraintLayout) binding.containerLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "StockWrapper");
        this.stockWrapper = constraintLayout;
        this.stockText = binding.titleText;
        // Each holder opens its own CartDatabase on the adapter's context, and bind uses it for
        // the cart lookups in both modes.
        this.cartService = new CartDatabase(adapter.context);
        this.defaultAddTint = this.addButton.getBackgroundTintList();
        this.defaultAddTextColors = this.addButton.getTextColors();
        this.defaultAddText = this.addButton.getText();
        this.defaultStockVisibility = this.stockText.getVisibility();
    }

    /**
     * item is used only when adapter.products is empty, and it may then be null. When the list is
     * empty and item is null, bind changes no view.
     */
    public final void bind(Map item) {
        if (adapter.products.size() != 0) {
            // Only the first product supplies the displayed values: its latitude is formatted as
            // the current price and its longitude is passed as the crossed-out price.
            DrugstoreItem drugstoreItem = (DrugstoreItem) adapter.products.get(0);
            this.priceView.setText(AppUtilsKt.formatPrice(String.valueOf(drugstoreItem.latitude), true));
            ProductListAdapter2 nestedAdapter = this.adapter;
            String oldPrice = String.valueOf(drugstoreItem.longitude);
            ProfileBinding profileBinding = this.binding;
            ProductListAdapter2.showCrossedPrice(nestedAdapter, oldPrice, profileBinding);
            int size = this.adapter.products.size();
            int addedCount = 0;
            for (int index = 0; index < size; index++) {
                // count and id must print as plain integers, because Integer.parseInt throws on
                // text such as "2.0".
                int productCount = Integer.parseInt(String.valueOf(((DrugstoreItem) this.adapter.products.get(index)).count));
                int productId = Integer.parseInt(String.valueOf(((DrugstoreItem) this.adapter.products.get(index)).id));
                double price = ((DrugstoreItem) this.adapter.products.get(index)).price;
                CartDatabase cartService = this.cartService;
                if (cartService.findProduct(productId, productCount, price) != null) {
                    addedCount++;
                }
            }
            // The add button turns red with "Добавлено" only when every product matched. With
            // three products and two matches nothing is set here, so a recycled button keeps
            // whatever it showed before.
            if (addedCount == this.adapter.products.size()) {
                Button button = this.addButton;
                button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.itemView.getContext(), R.color.red)));
                button.setText("Добавлено");
            }
            ProductListAdapter2.setRatingColors(nestedAdapter, profileBinding, drugstoreItem.quantity);
            // The listener is rebuilt on every bind with code 22 and the adapter.
            this.addButton.setOnClickListener(new ClickDispatcher(this, 22, this.adapter));
        } else if (item != null) {
            this.priceView.setText(AppUtilsKt.formatPrice(String.valueOf(item.get("price")), true));
            Object expiry = item.get("expiry");
            AppCompatImageView appCompatImageView = this.expiryIcon;
            // Absent values arrive as the literal string "null". A real Java null does not equal
            // it, so a null expiry also shows the icon.
            if (!Intrinsics.areEqual(expiry, "null")) {
                appCompatImageView.setVisibility(View.VISIBLE);
                appCompatImageView.setImageResource(R.drawable.unknown_18);
                appCompatImageView.setOnClickListener(new ClickListenerDispatcher(16, this));
            } else {
                appCompatImageView.setVisibility(8);
            }
            Object cardTitle = item.get("cardTitle");
            ProductListAdapter2 nestedAdapter = this.adapter;
            ProfileBinding profileBinding = this.binding;
            // The crossed-out sale price is shown only when cardTitle is missing or is the string
            // "null".
            if (cardTitle == null || Intrinsics.areEqual(item.get("cardTitle"), "null")) {
                ProductListAdapter2.showCrossedPrice(nestedAdapter, String.valueOf(item.get("salePrice")), profileBinding);
            }
            // maxQuantity is required: checkNotNull throws when it is absent, and parseInt throws
            // when it is not an integer.
            String maxQuantity = (String) item.get("maxQuantity");
            Intrinsics.checkNotNull(maxQuantity);
            int quantity = Integer.parseInt(maxQuantity);
            // A reserveHidden value of "1" selects reserve-only mode. Visibility 4 (INVISIBLE)
            // hides the add button and reserve layout while keeping their space.
            if (Intrinsics.areEqual(item.get("reserveHidden"), "1")) {
                this.addButton.setVisibility(4);
                this.reserveLayout.setVisibility(4);
                this.reserveButton.setVisibility(View.VISIBLE);
                this.reserveButton.setText("В наличии " + quantity + " шт.");
                // The threshold is inclusive: a quantity of 5 gets a green tint, and a quantity of
                // 4 gets yellow.
                if (quantity >= 5) {
                    this.reserveButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.itemView.getContext(), R.color.green)));
                    this.reserveButton.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.red_normal_background));
                } else {
                    this.reserveButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.itemView.getContext(), R.color.yellow)));
                    this.reserveButton.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.white));
                }
            } else {
                this.reserveButton.setVisibility(4);
                this.reserveLayout.setVisibility(View.VISIBLE);
                ProductListAdapter2.setRatingColors(nestedAdapter, profileBinding, quantity);
                // productId, drugstoreId and price must all be present and parseable, or bind
                // throws before the button is styled.
                String productIdText = (String) item.get("productId");
                Intrinsics.checkNotNull(productIdText);
                int productId = Integer.parseInt(productIdText);
                String drugstoreIdText = (String) item.get("drugstoreId");
                Intrinsics.checkNotNull(drugstoreIdText);
                int drugstoreId = Integer.parseInt(drugstoreIdText);
                String priceText = (String) item.get("price");
                Intrinsics.checkNotNull(priceText);
                double price = Double.parseDouble(priceText);
                // The static ProductFragment.sphere is read at bind time, so rows bound before and
                // after it changes can look up different cart entries.
                String sphere = ProductFragment.sphere;
                CartDatabase cartService = this.cartService;
                // The button is marked added whenever findItem returns non-null for this product,
                // drugstore, price and the current ProductFragment.sphere.
                if (cartService.findItem(productId, drugstoreId, price, "false", sphere) != null) {
                    Button button = this.addButton;
                    button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.itemView.getContext(), R.color.red)));
                    button.setText("Добавлено");
                } else {
                    // The not-found branch restores the captured tint and text so that an "added"
                    // look does not carry over to a reused holder.
                    this.addButton.setBackgroundTintList(this.defaultAddTint);
                    this.addButton.setText(this.defaultAddText);
                }
                this.addButton.setVisibility(View.VISIBLE);
                int disabledCount = 0;
                try {
                    int size = this.adapter.items.size();
                    for (int index = 0; index < size; index++) {
                        if (Intrinsics.areEqual(((Map) this.adapter.items.get(index)).get("disabled"), "1")) {
                            disabledCount++;
                        }
                    }
                } catch (Exception e) {
                    // Exceptions inside the loop, such as an element that is not a Map, are logged
                    // under this tag instead of stopping the bind.
                    Log.i("ExampleAppError", e.toString());
                }
                disabledCount = 0;
                // The count of rows in adapter.items whose "disabled" is "1" is rebuilt here from
                // zero, and this total decides the wrapper alpha below.
                Iterator iterator = this.adapter.items.iterator();
                while (iterator.hasNext()) {
                    if (Intrinsics.areEqual(((Map) iterator.next()).get("disabled"), "1")) {
                        disabledCount++;
                    }
                }
                // A disabled row gets a non-clickable grey button and visible stock text. It
                // returns early, so no new click listener is set.
                if (Intrinsics.areEqual(item.get("disabled"), "1")) {
                    this.addButton.setEnabled(false);
                    this.addButton.setClickable(false);
                    Context context = this.adapter.context;
                    this.addButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray2)));
                    this.addButton.setTextColor(ContextCompat.getColor(context, R.color.white2));
                    String stockMessage = "В наличии " + quantity + " шт.";
                    this.stockText.setText(stockMessage);
                    this.stockText.setVisibility(View.VISIBLE);
                    // The wrapper dims only when some rows are disabled but not all of them. With
                    // 4 items and 1 disabled, alpha becomes 0.6. With 0 or all 4 disabled, the
                    // method returns and alpha stays unchanged.
                    if (disabledCount <= 0 || disabledCount >= this.adapter.items.size()) {
                        return;
                    }
                    this.stockWrapper.setAlpha(0.6f);
                    return;
                }
                // An enabled row undoes every change the disabled path can make: enabled state,
                // text colors, stock visibility and full alpha.
                this.addButton.setEnabled(true);
                this.addButton.setClickable(true);
                this.addButton.setTextColor(this.defaultAddTextColors);
                this.stockText.setVisibility(this.defaultStockVisibility);
                this.stockWrapper.setAlpha(1.0f);
                // The click listener is given this row's item and code 7.
                this.addButton.setOnClickListener(new DispatchingClickListener(this, this.adapter, item, 7));
            }
        }
    }
}
