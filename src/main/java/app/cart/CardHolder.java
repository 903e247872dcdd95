/*
 * Caches the views of a card row built from a cart binding: a wrapper layout, a title, a subtitle
 * and an image, together with the adapter that owns the row, so binding code can reach them
 * without looking them up again.
 */
package app.cart;
import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.callbacks.CartBinding;

public final class CardHolder extends RecyclerView.ViewHolder {
    public final AppCompatImageView imageView;
    public final MultiTypeAdapter owner;
    public final TextView subtitleView;
    public final TextView titleView;
    public final LinearLayoutCompat wrapper;

    public CardHolder(MultiTypeAdapter multiTypeAdapter, CartBinding cartBinding) {
        super((LinearLayoutCompat) cartBinding.rootLayout);
        Intrinsics.checkNotNullParameter(cartBinding, "binding");
        this.owner = multiTypeAdapter;
        // Only the wrapper is null-checked; the title, subtitle and image are cast and stored as
        // they come, and a view of another type throws ClassCastException.
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) cartBinding.cardWrapper;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "bcardWrapper");
        this.wrapper = linearLayoutCompat;
        this.titleView = (TextView) cartBinding.titleText;
        this.subtitleView = (TextView) cartBinding.subtitleText;
        this.imageView = (AppCompatImageView) cartBinding.imageView;
    }

}
