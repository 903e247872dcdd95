/*
 * Runnable that, when run, sets the stored ImageView to VISIBLE; the variant chooses the branch,
 * and both branches set the same visibility.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

public final class VisibilityRunnable implements Runnable {
    public final ImageView view;

    public final int variant;

    public VisibilityRunnable(ImageView view, int i) {
        this.variant = i;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                view.setVisibility(View.VISIBLE);
                break;
            default:
                view.setVisibility(View.VISIBLE);
                break;
        }
    }
}
