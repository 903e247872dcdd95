/*
 * Shows the purchasable offers for one product as equal-height rows with a price, a discount and
 * an add button, and marks offers the local cart database already holds. Selection is kept by
 * offer count in selectedId and mirrored into AddToCartDialog.selectedProductId. When isGift is
 * "0", the first unselected row that is bound becomes the selection and triggers callback. Each
 * bind also grows maxItemHeight as taller rows are measured and forces the row to that height.
 */
package app.cart;
import androidx.core.content.ContextCompat;

import app.helpers.AppUtilsKt;
import app.database.CartDatabase;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.DispatchingClickListener;
import app.catalog.MultiTask;
import app.model.ProductListing;
import app.model.ProductOffer;
import app.cart.dialog.AddToCartDialog;
import app.ui.binding.ContentBinding;
import com.obnerix.android.R;
import android.text.Spanned;

public final class ProductListAdapter extends RecyclerView.Adapter {
    /**
     * Overwritten by each onCreateViewHolder call; each holder keeps its own binding.
     */
    public ContentBinding binding;
    public final MultiTask callback;
    public final Context context;
    /**
     * Compared with "0" during binding to decide on auto-selection.
     */
    public final String isGift;
    /**
     * Offer count of the chosen row; null until a row is picked or auto-selected.
     */
    public Integer selectedId;
    /**
     * Tallest measured row height in pixels; it starts at 0 and only grows.
     */
    public int maxItemHeight;
    public final List<ProductOffer> items;

    public ProductListAdapter(List<ProductOffer> list, MultiTask multiTask, Context context, String str) {
        Intrinsics.checkNotNullParameter(list, "items");
        Intrinsics.checkNotNullParameter(str, "isGift");
        this.items = list;
        this.callback = multiTask;
        this.context = context;
        this.isGift = str;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Every position gets its own view type, so holders are not shared across positions.
        return i;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Registers a global layout listener built with the RecyclerView and this adapter each
        // time the adapter is attached.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new OneShotLayoutListener(recyclerView, this, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        this.binding = ContentBinding.inflate(LayoutInflater.from(this.context), viewGroup);
        ContentBinding contentBinding = this.binding;
        Intrinsics.checkNotNull(contentBinding);
        return new CartItemViewHolder(this, contentBinding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        CartItemViewHolder cartItemViewHolder = (CartItemViewHolder) baseViewHolder;
        ProductOffer productOffer = this.items.get(i);
        Intrinsics.checkNotNullParameter(productOffer, "item");
        String str = productOffer.productName;
        if (!Intrinsics.areEqual(str, "null") && !Intrinsics.areEqual(str, "")) {
            String capitalizeFirst = AppUtilsKt.capitalizeFirst(str);
            cartItemViewHolder.titleView.setText(capitalizeFirst);
        }
        ProductListAdapter productListAdapter = cartItemViewHolder.adapter;
        // unit is loaded as an image URL, and the literal "null" or empty skips the load.
        String str2 = productOffer.unit;
        if (!(str2 == null || str2.equals("null") || str2.equals(""))) {
            com.bumptech.glide.Glide.with(productListAdapter.context).load(str2).centerCrop().dontAnimate().into(cartItemViewHolder.imageView);
        }
        TextView textView = cartItemViewHolder.totalView;
        // imageUrl fills totalView as text or hides it when missing; description then tints that
        // same view if it parses as a color.
        String str3 = productOffer.imageUrl;
        if (str3 == null || str3.equals("null") || str3.equals("")) {
            textView.setVisibility(8);
        } else {
            textView.setText(str3);
            textView.setVisibility(0);
        }
        String str4 = productOffer.description;
        if (!(str4 == null || str4.equals("null") || str4.equals(""))) {
            try {
                textView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(str4)));
            } catch (Exception unused) {
                Log.i("AppError", str4 + " is not a color");
            }
        }
        double d = productOffer.price;
        // A zero price leaves countView and priceView untouched.
        if (d != 0.0d) {
            String formatPrice = AppUtilsKt.formatPrice(String.valueOf(d), true);
            TextView textView2 = cartItemViewHolder.countView;
            textView2.setText(formatPrice);
            Double d10 = productOffer.discount;
            // Example: price 500 with discount 450 shows formatted 450 in priceView in accent
            // color, and countView shows the formatted 500 struck through at 0.75 size.
            if (d10 != null && !Intrinsics.areEqual(d10, 0.0d)) {
                String formatPrice2 = AppUtilsKt.formatPrice(d10.toString(), true);
                TextView textView3 = cartItemViewHolder.priceView;
                textView3.setText(formatPrice2);
                Context context = productListAdapter.context;
                textView3.setTextColor(ContextCompat.getColor(context, R.color.accent_text));
                textView3.setVisibility(0);
                SpannableString spannableString = new SpannableString(formatPrice);
                spannableString.setSpan(new StrikethroughSpan(), 0, formatPrice.length(), 33);
                spannableString.setSpan(new RelativeSizeSpan(0.75f), 0, formatPrice.length(), 33);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.highlight_text)), 0, formatPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView2.setText(spannableString);
            }
        }
        Button button = cartItemViewHolder.removeButton;
        button.setVisibility(0);
        Context context2 = productListAdapter.context;
        // A new CartDatabase is opened on every bind to look up the offer by count, id and price.
        CartDatabase cartDatabase = new CartDatabase(context2);
        // A non-null result means the offer is already in the cart
        ProductListing cartItem = CartDatabase.findCartItem(cartDatabase, productOffer.count, productOffer.id, productOffer.price, null, 24);
        View view = cartItemViewHolder.itemView;
        if (cartItem != null) {
            // Rows already in the cart get the added label and accent colors, and are disabled.
            button.setText("Добавлено");
            button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context2, R.color.accent_text)));
            button.setTextColor(ContextCompat.getColor(context2, R.color.accent_text));
            view.setEnabled(false);
            view.setClickable(false);
        } else {
            Integer num = productListAdapter.selectedId;
            View rootLayout = cartItemViewHolder.rootLayout;
            int count = productOffer.count;
            // Example with isGift "0" and counts 5 and 7, neither in the cart: binding the first
            // row sets selectedId to 5 and shows its rootLayout; the second row's 7 then differs
            // from 5, so it keeps the button.
            if (num != null) {
                if (count == num.intValue()) {
                    rootLayout.setVisibility(0);
                    button.setVisibility(8);
                } else {
                    rootLayout.setVisibility(8);
                    button.setVisibility(0);
                }
            } else if (Intrinsics.areEqual(productListAdapter.isGift, "0")) {
                productListAdapter.selectedId = Integer.valueOf(count);
                AddToCartDialog.selectedProductId = Integer.valueOf(count);
                // onAction runs on the first qualifying bind only, because selectedId is non-null
                // afterward.
                productListAdapter.callback.onAction();
                rootLayout.setVisibility(0);
                button.setVisibility(8);
            }
        }
        view.setOnClickListener(new DispatchingClickListener(productListAdapter, 19, productOffer));
        // Keep every row at the tallest height measured so far
        view.measure(0, 0);
        int measuredHeight = view.getMeasuredHeight();
        if (measuredHeight > productListAdapter.maxItemHeight) {
            productListAdapter.maxItemHeight = measuredHeight;
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = productListAdapter.maxItemHeight;
            view.setLayoutParams(layoutParams);
        }
        // Applied to every bound row, even a shorter one. Example: heights 120, 150 and 130 give
        // the third row 150, while the first row keeps 120 until it is bound again.
        view.getLayoutParams().height = this.maxItemHeight;
    }
}
