package unnamed;

import android.view.View;
import android.widget.Toast;

/**
 * Click on the product screen's advertising label: shows the hint text that the product response
 * carries under "adLabelHint". kind names the caller (4 is the product screen).
 */
public final class HintClickListener implements View.OnClickListener {
    public final String hint;
    public final int kind;
    public final ProductFragment fragment;

    public HintClickListener(String hint, int kind, ProductFragment fragment) {
        this.hint = hint;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.isAdded()) {
            Toast.makeText(fragment.requireContext(), hint, Toast.LENGTH_LONG).show();
        }
    }
}
