package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Layout parameters of a view that sizes itself to its content (ClusterView, drawn into a map
 * placemark).
 */
public final class ConstraintParams extends ConstraintLayout.LayoutParams {

    public ConstraintParams() {
        super(WRAP_CONTENT, WRAP_CONTENT);
    }
}
