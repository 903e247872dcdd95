package unnamed;

import android.view.View;

/**
 * Click listener of a sheet's own content (kind 5): it takes the click, so that a tap on the
 * content does not reach the backdrop behind it and close the sheet.
 */
public final class SharedClickListener implements View.OnClickListener {
    public final int kind;

    public SharedClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
    }
}
