/*
 * Groups the promo page's ten views passed in by the caller: two lists, two images with their
 * cards, a scroll view and two texts. The constructor only stores them and performs no lookup or
 * null check.
 */
package com.obnerix.android.databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of layout fragment_promo_page (PromoPageFragment). */
public final class FragmentPromoPageBinding {
    public final LinearLayoutCompat root;
    public final RecyclerView categoriesRecycler;
    public final AppCompatImageView firstImage;
    public final AppCompatImageView secondImage;
    public final CardView firstCard;
    public final CardView secondCard;
    public final NestedScrollView scrollView;
    public final TextView firstText;
    public final RecyclerView productsRecycler;
    public final TextView secondText;

    /**
     * Both lists are RecyclerView, and the images, cards and texts each come in pairs of one type.
     * Passing a pair in the wrong order therefore still compiles but binds the wrong view.
     */
    public FragmentPromoPageBinding(LinearLayoutCompat root, RecyclerView categoriesRecycler, AppCompatImageView firstImage,
            AppCompatImageView secondImage, CardView firstCard, CardView secondCard, NestedScrollView scrollView,
            TextView firstText, RecyclerView productsRecycler, TextView secondText) {
        this.root = root;
        this.categoriesRecycler = categoriesRecycler;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.scrollView = scrollView;
        this.firstText = firstText;
        this.productsRecycler = productsRecycler;
        this.secondText = secondText;
    }
}
