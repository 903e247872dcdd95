package com.obnerix.android.databinding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout budge (the cart badge on MainActivity's bottom navigation). */
public final class BudgeBinding {
    public final ConstraintLayout root;
    public final TextView label;
    public final CardView card;
    /** The count label and the badge card under the names that the home screen's listeners use. */
    public final TextView countView;
    public final CardView cardView;

    public BudgeBinding(ConstraintLayout root, TextView label, CardView card) {
        this.root = root;
        this.label = label;
        this.card = card;
        this.countView = label;
        this.cardView = card;
    }
}
