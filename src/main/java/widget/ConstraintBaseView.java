/*
 * Abstract ConstraintLayout base that also implements ViewCallbacks; its only constructor passes a
 * null context to the layout.
 */
package widget;

import ui.ViewCallbacks;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintBaseView extends ConstraintLayout implements ViewCallbacks {
    public static final int defaultFlags = 0;

    protected ConstraintBaseView() {
        super(null);
    }
}
