package unnamed;

import android.view.View;

/**
 * A click that does nothing: kind 3 is the drugstore change dialog's content card
 * (ChangeDrugstoreDialog), which takes the taps on the sheet so that they don't reach the backdrop
 * behind it, whose click closes the dialog.
 */
public final class SimpleClickListener implements View.OnClickListener {
    public final int kind;

    public SimpleClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
    }
}
