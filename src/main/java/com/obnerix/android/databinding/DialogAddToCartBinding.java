/*
 * Binds the add-to-cart dialog by looking up thirteen child ids in one pass and then building
 * typed fields from them. The product row and the single gift row are both bound as
 * CartAddToCartProductBinding, so each must contain the full set of product row views. The root
 * passed in must itself be a LinearLayoutCompat, because bind casts it.
 */
package com.obnerix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.obnerix.android.R;

/**
 * View binding of dialog_add_to_cart (AddToCartDialog), under the field names that the dialog
 * reads: rootLayout is the product row, containerLayout the single gift's row, listContainer the
 * list of several gifts.
 */
public final class DialogAddToCartBinding {
    public final LinearLayoutCompat root;
    public final Button actionButton;
    public final CartAddToCartProductBinding rootLayout;
    public final CartAddToCartProductBinding containerLayout;
    public final RecyclerView listContainer;
    public final TextView titleText;
    public final TextView firstCard;
    public final Button secondCard;
    public final TextView thirdCard;
    public final AppCompatImageView fourthView;
    public final AppCompatImageView fifthView;
    public final CardView primaryCard;
    public final NestedScrollView sixthView;
    public final TextView seventhView;

    public DialogAddToCartBinding(LinearLayoutCompat root, Button actionButton, CartAddToCartProductBinding rootLayout,
            CartAddToCartProductBinding containerLayout, RecyclerView listContainer, TextView titleText,
            TextView firstCard, Button secondCard, TextView thirdCard, AppCompatImageView fourthView,
            AppCompatImageView fifthView, CardView primaryCard, NestedScrollView sixthView, TextView seventhView) {
        this.root = root;
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.listContainer = listContainer;
        this.titleText = titleText;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.primaryCard = primaryCard;
        this.sixthView = sixthView;
        this.seventhView = seventhView;
    }

    /** Binds the inflated dialog; the first missing view is named in the exception. */
    public static DialogAddToCartBinding bind(View root) {
        // Each index here matches a position in the constructor call below: views[0] is the
        // button, views[1] the product row and views[12] the title. Inserting an id means shifting
        // every later index.
        int[] ids = {R.id.cart_add_to_cart_button, R.id.cart_add_to_cart_product, R.id.cart_add_to_cart_gift,
                R.id.cart_add_to_cart_gifts, R.id.cart_add_to_cart_subtitle, R.id.cart_add_to_cart_note,
                R.id.cart_add_to_cart_without_gift, R.id.cart_add_to_cart_in_cart, R.id.cart_add_to_cart_close,
                R.id.cart_add_to_cart_back, R.id.cart_add_to_cart_card, R.id.cart_add_to_cart_scroll,
                R.id.cart_add_to_cart_title};
        View[] views = new View[ids.length];
        // Every id is checked before any cast or nested bind, so a missing top-level view is
        // reported by its own name, and the first absent id in array order is the one thrown.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // The casts are not checked against the layout, so a view of another type throws
        // ClassCastException here instead of the missing-view message. The two nested bind calls
        // can still throw for ids inside the product or gift rows.
        return new DialogAddToCartBinding((LinearLayoutCompat) root, (Button) views[0],
                CartAddToCartProductBinding.bind(views[1]), CartAddToCartProductBinding.bind(views[2]),
                (RecyclerView) views[3], (TextView) views[4], (TextView) views[5], (Button) views[6],
                (TextView) views[7], (AppCompatImageView) views[8], (AppCompatImageView) views[9],
                (CardView) views[10], (NestedScrollView) views[11], (TextView) views[12]);
    }
}
