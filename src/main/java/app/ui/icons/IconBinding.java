package app.ui.icons;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of a row that shows one icon: root is the row, secondary its image view.
 */
public final class IconBinding {
    public final ConstraintLayout root;
    public final Object secondary;

    public IconBinding(ConstraintLayout root, int kind, Object secondary) {
        this.root = root;
        this.secondary = secondary;
    }
}
