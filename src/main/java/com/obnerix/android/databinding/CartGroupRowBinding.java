package com.obnerix.android.databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of layout cart_group_row (one pharmacy group of the cart, bound by CartAdapter2). */
public final class CartGroupRowBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final TextView header;
    public final Button button;

    public CartGroupRowBinding(ConstraintLayout rootView, RecyclerView recyclerView, TextView header, Button button) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.header = header;
        this.button = button;
    }
}
