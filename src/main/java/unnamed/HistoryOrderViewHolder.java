/*
 * Caches the views of one order row, taken by position from a FilterViews binding. Each row also
 * gets its own nested adapter for the order's pictures.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;

/** Order row of the order history (MultiTypeAdapter type 14); productsAdapter shows the order's pictures (type 1). */
public final class HistoryOrderViewHolder extends RecyclerView.ViewHolder {
    /**
     * The parent list's adapter; productsAdapter reuses its extra and context.
     */
    public final MultiTypeAdapter adapter;
    public final TextView dateView;
    public final View divider;
    public final TextView priceView;
    public final RecyclerView productsList;
    public final TextView titleView;
    public final TextView typeView;
    public final AppCompatImageView typeIcon;
    public final View paymentButton;
    public final TextView timerView;
    public final View timerWrapper;
    public final View paymentStatusWrapper;
    public final View statusWrapper;
    public final AppCompatImageView statusIcon;
    public final TextView statusTitle;
    public final View productsDivider;
    public final MultiTypeAdapter productsAdapter;
    /** The order this row shows now, whose countdown is stopped when the row is rebound or recycled. */
    public OrderItem2 boundOrder;

    public HistoryOrderViewHolder(MultiTypeAdapter adapter, FilterViews b) {
        super(b.root);
        this.adapter = adapter;
        // part does an unchecked cast and indexes the array directly. A binding with fewer parts
        // throws ArrayIndexOutOfBoundsException, and a view of the wrong type fails here with
        // ClassCastException. Index 0 is not read; the item view comes from b.root.
        this.dateView = (TextView) b.part(1);
        this.divider = (View) b.part(2);
        this.priceView = (TextView) b.part(3);
        this.productsList = (RecyclerView) b.part(4);
        this.titleView = (TextView) b.part(5);
        this.typeView = (TextView) b.part(6);
        this.typeIcon = (AppCompatImageView) b.part(7);
        this.paymentButton = (View) b.part(8);
        this.timerView = (TextView) b.part(9);
        this.timerWrapper = (View) b.part(10);
        this.paymentStatusWrapper = (View) b.part(10);
        this.statusWrapper = (View) b.part(11);
        this.statusIcon = (AppCompatImageView) b.part(12);
        this.statusTitle = (TextView) b.part(13);
        this.productsDivider = (View) b.part(2);
        // Each holder gets its own adapter over a fresh empty list, so rows never share picture
        // data. Type 1 selects the picture item kind.
        this.productsAdapter = new MultiTypeAdapter(new ArrayList(), adapter.extra, adapter.context, 1);
    }
}
