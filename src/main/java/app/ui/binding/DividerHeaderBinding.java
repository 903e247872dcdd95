/*
 * Holds a ConstraintLayout header with a divider view and a title TextView; both constructors
 * store the same three views in the same fields, and root repeats rootLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DividerHeaderBinding {
    /** The layout's root view, under the name that the holders read. */
    public final View root;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    public DividerHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
                                 @NonNull TextView titleText) {
        this.rootLayout = rootView;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.root = rootView;
    }

    /**
     * Title comes before divider here, but the fields end up the same as with the constructor
     * above.
     */
    public DividerHeaderBinding(@NonNull ConstraintLayout rootView, TextView infoMenu,
                                 @NonNull View imageDivider) {
        this.rootLayout = rootView;
        this.titleText = infoMenu;
        this.dividerView = imageDivider;
        this.root = rootView;
    }
}
