/*
 * Holds a list and its title TextView; the two constructors take them in opposite order but fill
 * the same two fields, and neither keeps the ConstraintLayout root.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerTextBinding {

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView titleText;

    public RecyclerTextBinding(
            @NonNull ConstraintLayout rootView, @NonNull RecyclerView itemList,
            @NonNull TextView titleText
    ) {
        this.listView = itemList;
        this.titleText = titleText;
    }

    public RecyclerTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bottomSheet,
                               @NonNull RecyclerView itemList) {
        this.titleText = bottomSheet;
        this.listView = itemList;
    }
}
