package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageLayoutBinding {

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ConstraintLayout rootLayout;

    public ImageLayoutBinding(@NonNull ConstraintLayout rootView, AppCompatImageView imageView) {
        this.rootLayout = rootView;
        this.imageView = imageView;
    }

    /**
     * rootLayout is taken from the third argument here, while the other constructor takes it from
     * the first.
     */
    public ImageLayoutBinding(ConstraintLayout root, AppCompatImageView img, ConstraintLayout layout) {
        this.imageView = img;
        this.rootLayout = layout;
    }
}
