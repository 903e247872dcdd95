/*
 * Reacts to layout changes of a view in one of two ways chosen by kind. Kind 3 treats target as a
 * RecyclerView and passes it to AppUtilsKt.guardRecyclerViewUpdates; any other kind treats target
 * as an ErrorListener3 and invokes it. The old and new bounds are not used.
 */
package unnamed;

import app.helpers.AppUtilsKt;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;


public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final int kind;

    public final Object target;

    public LayoutChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int newLeft, int newTop, int newRight, int newBottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 3: {
                AppUtilsKt.guardRecyclerViewUpdates((RecyclerView) target);

                break;
            }
            // A target whose type does not match its kind fails here with a ClassCastException.
            default: {
                ((ErrorListener3) target).invoke();

                break;
            }
        }
    }
}
