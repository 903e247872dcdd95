package unnamed;

import android.view.View;

/**
 * Toolbar clicks by kind: 1 the back button of the gift chooser (leaves it, as the back key does).
 */
public final class ClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ClickListener2(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            ((AddGiftToCartFragment) first).getParentFragmentManager().popBackStack();
        }
    }
}
