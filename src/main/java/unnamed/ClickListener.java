package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Click listener shared by several screens; kind selects the action. Kinds 3 (PageFragment),
 * 4 (PersonalDiscountFragment), 5 (PersonalNotificationsFragment) and 11 (PromocodePromoFragment):
 * the toolbar's back button, which the screens show only above the root of the back stack; it goes
 * back the way the system back key does, so the screens' own back callbacks run.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3:
            case 4:
            case 5:
            case 11:
                ((Fragment) owner).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                throw new IllegalStateException("ClickListener kind " + kind);
        }
    }
}
