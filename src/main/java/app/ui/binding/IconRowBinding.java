package app.ui.binding;

import android.view.View;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Single constructor that keeps all three arguments, including the root, in the order given.
 */
public final class IconRowBinding {
    /** The layout's root view, under the name that the holders read. */
    public final View root;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView textView;

    /** The same as textView and imageView, under the names that MultiTypeAdapter's button row reads. */
    public final TextView titleText;
    public final AppCompatImageView iconImage;

    public IconRowBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
                           @NonNull TextView textView) {
        this.rootLayout = rootView;
        this.imageView = icon;
        this.textView = textView;
        this.root = rootView;
        this.titleText = textView;
        this.iconImage = icon;
    }
}
