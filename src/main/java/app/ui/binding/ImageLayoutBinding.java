package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageLayoutBinding {
    /** The layout's root view, under the name that the holders read. */
    public final View root;

    @NonNull
    public final AppCompatImageView imageView;

    /** imageView under the name that the image row (MultiViewAdapter type 2) reads. */
    public final AppCompatImageView image;

    @NonNull
    public final ConstraintLayout rootLayout;

    public ImageLayoutBinding(@NonNull ConstraintLayout rootView, AppCompatImageView imageView) {
        this.rootLayout = rootView;
        this.imageView = imageView;
        this.root = rootView;
        this.image = imageView;
    }

    /**
     * rootLayout is taken from the third argument here, while the other constructor takes it from
     * the first.
     */
    public ImageLayoutBinding(ConstraintLayout root, AppCompatImageView img, ConstraintLayout layout) {
        this.imageView = img;
        this.rootLayout = layout;
        this.root = root;
        this.image = img;
    }
}
