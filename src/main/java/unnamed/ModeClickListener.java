/*
 * Click listener for GiftChooseDialog. Whatever the mode value, a click calls
 * completeGiftFlow(false) on the owning dialog.
 */
package unnamed;

import android.view.View;

public final class ModeClickListener implements View.OnClickListener {
    public final int mode;
    public final GiftChooseDialog owner;

    public ModeClickListener(GiftChooseDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        int i = this.mode;
        GiftChooseDialog dialog = this.owner;
        // Mode 0 and every other mode take identical actions.
        switch (i) {
            case 0:
                Integer selectedId = GiftChooseDialog.selectedGiftId;
                dialog.completeGiftFlow(false);
                return;
            default:
                Integer selectedId2 = GiftChooseDialog.selectedGiftId;
                dialog.completeGiftFlow(false);
                return;
        }
    }
}
