package unnamed;

import android.view.View;

/**
 * A plain holder that hands the view to ViewHolderBase2 and adds nothing.
 */
public final class ViewHolderBase extends ViewHolderBase2 {
    public static final int $stable;

    static {
        $stable = 0;
    }

    public ViewHolderBase(View view) {
        super(view);
    }
}
