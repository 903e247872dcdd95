package unnamed;

import android.view.View;

/**
 * Clicks of the rare product info sheet, by kind: 1 the continue button (closes the sheet and
 * opens the drugstores of the product, where the rare request starts); 0 the cancel button,
 * 2 the close icon and 3 the backdrop close the sheet.
 */
public final class RareInfoClickListener implements View.OnClickListener {
    public final RareInfoDialog dialog;
    public final int kind;

    public RareInfoClickListener(RareInfoDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (kind == 1 && dialog.host != null) {
            dialog.host.openDrugstoresForProduct();
        }
    }
}
