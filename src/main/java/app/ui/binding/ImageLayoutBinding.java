/*
 * Holds an image inside a ConstraintLayout, with root and rootLayout the same view unless the
 * three-argument constructor gives them apart.
 */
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

    @NonNull
    public final ConstraintLayout rootLayout;

    public ImageLayoutBinding(@NonNull ConstraintLayout rootView, AppCompatImageView imageView) {
        this.rootLayout = rootView;
        this.imageView = imageView;
        this.root = rootView;
    }

    /**
     * root and rootLayout come from separate arguments here, so they can be different views; the
     * image is stored as above.
     */
    public ImageLayoutBinding(ConstraintLayout root, AppCompatImageView img, ConstraintLayout layout) {
        this.imageView = img;
        this.rootLayout = layout;
        this.root = root;
    }
}
