/*
 * Holds the views of one cart row for a RecyclerView. It takes them from a ContentBinding once in
 * the constructor, so the adapter can read fields instead of looking views up on every bind.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.notification.NotificationParams;
import app.ui.binding.ContentBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CartItemViewHolder extends RecyclerView.ViewHolder {

    public final ProductListAdapter adapter;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final AppCompatImageView imageView;
    public final TextView countView;
    public final TextView priceView;
    public final TextView totalView;
    public final Button removeButton;

    /**
     * Several binding fields are reused under other roles: priceText becomes the title, pager the
     * image, tabLayout the price, and the payload of extraView the total. Each cast throws
     * ClassCastException if the binding holds a different type.
     */
    public CartItemViewHolder(ProductListAdapter ProductListAdapter2, ContentBinding itemCart2Binding) {
        // The item view is the binding's rootLayout, whereas the rootLayout field below is set
        // from contentLayout.
        super((ConstraintLayout) itemCart2Binding.rootLayout);
        Intrinsics.checkNotNullParameter(itemCart2Binding, "binding");
        this.adapter = ProductListAdapter2;
        TextView textView = (TextView) itemCart2Binding.priceText;
        this.titleView = textView;
        AppCompatImageView appCompatImageView = (AppCompatImageView) itemCart2Binding.pager;
        this.imageView = appCompatImageView;
        TextView textView2 = itemCart2Binding.subtitleText;
        this.countView = textView2;
        TextView textView3 = (TextView) itemCart2Binding.tabLayout;
        this.priceView = textView3;
        TextView textView4 = (TextView) ((NotificationParams) itemCart2Binding.extraView).payload;
        this.totalView = textView4;
        Button button = (Button) itemCart2Binding.actionButton;
        this.removeButton = button;
        ConstraintLayout constraintLayout2 = (ConstraintLayout) itemCart2Binding.contentLayout;
        this.rootLayout = constraintLayout2;
    }
}
