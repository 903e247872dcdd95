/*
 * Holds the views of one cart product row and the state its adapter needs to fill them. The
 * constructor copies each view out of CartProductBinding, sets up a nested vertical list backed by
 * a WarningListAdapter over an empty list, and snapshots the starting colours of three views. It
 * also opens a CartDatabase and reads the goods limit and its message from the host when that host
 * is a MainActivity, falling back to 30 and a fixed message otherwise. findMatchingItems reads the
 * adapter's item list to find the orders that go together with a given order.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;


import app.database.CartDatabase;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;

import java.util.ArrayList;
import java.util.List;

public final class CartViewHolder extends RecyclerView.ViewHolder {
    public final CartListAdapter adapter;
    public final LinearLayoutCompat bannerLayout;
    public final TextView giftText;
    public final TextView bannerTitleView;
    public final TextView bannerDescriptionView;
    public final AppCompatEditText countInput;
    public final TextView cartTitleView;
    public final TextView emptyStateView;
    public final AppCompatImageView shoppingCartIcon;
    public final AppCompatImageView discountAllIcon;
    public final AppCompatImageView addressIcon;
    public final AppCompatImageView alternativeIcon;
    public final LinearLayoutCompat bottomLayout;
    public final LinearLayoutCompat itemsPadding;
    public final TextView discountAmountView;
    public final TextView bottomTitleView;
    public final LinearLayoutCompat maxLimitMessageToolTip;
    public final View itemCountView;
    public final RecyclerView itemsList;
    public final WarningListAdapter itemsListAdapter;
    public final TextView totalPriceView;
    public final LinearLayoutCompat giftsLayout;
    public final TextView assemblyTotal;
    public final Button checkoutButton;
    public final TextView cartTotalView;
    public final ColorStateList discountAmountTint;
    public final ColorStateList bottomTitleTextColors;
    public final ColorStateList bottomTitleTint;
    public final ColorStateList cartTotalTextColors;
    public final ColorStateList cartTotalTint;
    public final TextView internalPromoText;
    public final TextView discountTotal;
    public final TextView oldCartTotalView;
    public final AppCompatImageView internalPromoIcon;
    public final CartDatabase cartStore;
    /**
     * Maximum goods count from MainActivity's getMaxAptCountProduct, or 30 when the adapter's
     * activity is not a MainActivity.
     */
    public final int maxGoodsLimit;
    /**
     * Message paired with maxGoodsLimit; the built-in fallback text is used only when the host is
     * not a MainActivity.
     */
    public final String maxCartLimitMessage;

    public CartViewHolder(CartListAdapter adapter, CartProductBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.bannerLayout = binding.bannerLayout;
        this.giftText = binding.giftText;
        this.bannerTitleView = binding.bannerTitleView;
        this.bannerDescriptionView = binding.bannerDescriptionView;
        this.countInput = binding.countInput;
        this.cartTitleView = binding.cartTitleView;
        this.emptyStateView = binding.emptyStateView;
        this.shoppingCartIcon = binding.shoppingCartIcon;
        this.discountAllIcon = binding.discountAllIcon;
        this.addressIcon = binding.addressIcon;
        this.alternativeIcon = binding.alternativeIcon;
        this.bottomLayout = binding.bottomLayout;
        this.itemsPadding = binding.itemsPadding;
        this.discountAmountView = binding.discountAmountView;
        this.bottomTitleView = binding.bottomTitleView;
        this.maxLimitMessageToolTip = binding.maxLimitMessageToolTip;
        this.itemCountView = binding.itemCountView;
        this.itemsList = binding.itemsList;
        // The nested adapter gets an empty ArrayList assigned straight to its items, and refresh
        // runs on it before the list is attached.
        ArrayList items = new ArrayList<>();
        WarningListAdapter listAdapter = new WarningListAdapter(0);
        listAdapter.items = items;
        this.itemsListAdapter = listAdapter;
        this.itemsListAdapter.refresh();
        // Orientation 1 is vertical and the layout is not reversed; nested scrolling is disabled
        // so the inner list does not scroll on its own inside its scrolling parent.
        this.itemsList.setLayoutManager(new LinearLayoutManager(this.itemsList.getContext(), 1, false));
        this.itemsList.setAdapter(this.itemsListAdapter);
        this.itemsList.setNestedScrollingEnabled(false);
        this.totalPriceView = binding.totalPriceView;
        this.giftsLayout = binding.giftsLayout;
        this.assemblyTotal = binding.assemblyTotal;
        this.checkoutButton = binding.checkoutButton;
        this.cartTotalView = binding.cartTotalView;
        // These reads come after the views are assigned and before anything else in this holder
        // changes them, so they hold the layout's starting tint and text colours.
        this.discountAmountTint = this.discountAmountView.getBackgroundTintList();
        this.bottomTitleTextColors = this.bottomTitleView.getTextColors();
        this.bottomTitleTint = this.bottomTitleView.getBackgroundTintList();
        this.cartTotalTextColors = this.cartTotalView.getTextColors();
        this.cartTotalTint = this.cartTotalView.getBackgroundTintList();
        this.internalPromoText = binding.internalPromoText;
        this.discountTotal = binding.discountTotal;
        this.oldCartTotalView = binding.oldCartTotalView;
        this.internalPromoIcon = binding.internalPromoIcon;
        Context context = adapter.context;
        MainActivity mainActivity = null;
        // A new CartDatabase is created for every holder, so each row holder built opens its own
        // instance.
        this.cartStore = new CartDatabase(context, "", null, 15);
        FragmentActivity host = adapter.activity;
        MainActivity hostActivity;
        // The instanceof check appears twice with the same result, so the limit and the message
        // always come from the same source: both from getMaxAptCountProduct, or both from the
        // fallbacks.
        if (host instanceof MainActivity) {
            hostActivity = (MainActivity) host;
        } else {
            hostActivity = null;
        }
        this.maxGoodsLimit = hostActivity != null ? hostActivity.getMaxAptCountProduct().count : 30;
        if (host instanceof MainActivity) {
            mainActivity = (MainActivity) host;
        }
        // The cast expects message to hold a String; any other type throws ClassCastException
        // while the holder is built.
        this.maxCartLimitMessage = mainActivity != null ? (String) mainActivity.getMaxAptCountProduct().message
                : "\u041d\u0435 \u0431\u043e\u043b\u0435\u0435 30 \u0442\u043e\u0432\u0430\u0440\u043e\u0432 \u0432 \u043a\u043e\u0440\u0437\u0438\u043d\u0435";
    }

    /**
     * A non-urgent order (urgent null or FALSE) is returned alone through BarcodeUtils.listOf. For
     * an urgent order, the method collects, in list order, every adapter item that is urgent, has
     * the same groupId and has a quantity above zero. groupId is compared with
     * Intrinsics.areEqual, so two null ids count as equal.
     */
    public final List findMatchingItems(Order order) {
        if (!Intrinsics.areEqual(order.urgent, Boolean.TRUE)) {
            return BarcodeUtils.listOf(order);
        }
        ArrayList items = this.adapter.items;
        ArrayList matches = new ArrayList<>();
        int size = items.size();
        int i = 0;
        // Example: for an urgent order in group 7 and items [A urgent g7 qty 2, B urgent g7 qty 0,
        // C not urgent g7 qty 1], only A is returned. If no item qualifies, the result is empty
        // even though the given order is urgent.
        while (i < size) {
            Object item = items.get(i);
            i++;
            // Every element is cast to Order, so a non-Order entry in the adapter list throws
            // ClassCastException.
            Order other = (Order) item;
            if (Intrinsics.areEqual(other.urgent, Boolean.TRUE) && Intrinsics.areEqual(other.groupId, order.groupId) && other.quantity > 0) {
                matches.add(item);
            }
        }
        return matches;
    }
}
