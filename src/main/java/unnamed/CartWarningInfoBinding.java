package unnamed;

import android.view.View;

/** Views of fragment_static_rare_processed, looked up by OrderSuccessFragment.onCreateView. */
public final class CartWarningInfoBinding {
    public final View root;
    public final View button;
    public final View desc;
    public final View header;

    public CartWarningInfoBinding(View root, View button, View desc, View header) {
        this.root = root;
        this.button = button;
        this.desc = desc;
        this.header = header;
    }
}
