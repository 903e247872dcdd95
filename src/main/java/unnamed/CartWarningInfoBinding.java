package unnamed;

import androidx.viewbinding.ViewBindings;
import android.view.View;

/** ViewBindings of fragment_static_rare_processed, looked up by OrderSuccessFragment.onCreateView. */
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

    // MultiTypeAdapter's hand-built forms: a sphere chip (root, title, root, kind, flag) and a
    // promocode category (root, image, title).
    public View titleView;
    public View imageView;
    /** The cart warning row (WarningListAdapter): (root, title, wrapper card, kind, flag). */
    public View title;
    public View wrapper;

    public CartWarningInfoBinding(View root, View first, Object second, Object... rest) {
        this.root = root;
        this.button = first;
        this.desc = second instanceof View ? (View) second : null;
        this.header = null;
        if (rest.length > 0) {
            this.titleView = first;
            this.title = first;
            this.wrapper = this.desc;
        } else {
            this.imageView = first;
            this.titleView = desc;
        }
    }
}
