/*
 * Caches the views of one pharmacy row, taking them from a ContentBinding once at construction so
 * later binds reach them without any view lookups.
 */
package app.cart;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ContentBinding;

public final class DrugstoreViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView priceView;
    public final TextView oldPriceView;
    public final TextView ratingView;
    public final TextView stockView;
    public final AppCompatImageView iconView;
    public final AppCompatImageView favoriteIcon;
    public final ConstraintLayout cardLayout;
    /**
     * The adapter that created this holder; FeedbackClickListener receives it alongside the holder
     * to reach the shared loading state and context.
     */
    public final PharmacyAdapter owner;

    public DrugstoreViewHolder(PharmacyAdapter pharmacyAdapter, ContentBinding contentBinding) {
        // The binding's root becomes itemView; each cast assumes the binding field holds that
        // concrete view type, and a mismatch throws ClassCastException at construction.
        super((ConstraintLayout) contentBinding.rootLayout);
        Intrinsics.checkNotNullParameter(contentBinding, "binding");
        this.owner = pharmacyAdapter;
        this.titleView = contentBinding.titleText;
        this.priceView = (TextView) contentBinding.priceText;
        this.oldPriceView = (TextView) contentBinding.tabLayout;
        this.ratingView = contentBinding.subtitleText;
        this.stockView = (TextView) contentBinding.pager;
        this.iconView = (AppCompatImageView) contentBinding.actionButton;
        // FeedbackClickListener swaps this icon's image after a favorite is added or removed.
        this.favoriteIcon = (AppCompatImageView) contentBinding.extraView;
        this.cardLayout = (ConstraintLayout) contentBinding.contentLayout;
    }
}
