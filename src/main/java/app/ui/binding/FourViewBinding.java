package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnerix.android.R;

/**
 * View binding that the shrinker merged from several layouts into one class (it stood under a
 * Firebase package's scrambled name); kind tells which one it holds. The readers know the views only by
 * position: with four views b is the root and c, d, e_2 follow; with five views the root comes
 * first and b, c, d, e_2 follow.
 */
public final class FourViewBinding {
    public final int kind;
    public View root;
    public View b, c, d, e_2;

    /** Root and three views (rows of the lists, account screens). */
    public FourViewBinding(View root, View c, View d, View e, int kind) {
        this.kind = kind;
        this.root = this.b = root;
        this.c = c;
        this.d = d;
        this.e_2 = e;
    }

    /** Root and four views (gallery, dialogs, product detail). */
    public FourViewBinding(View root, View b, View c, View d, View e, int kind) {
        this.kind = kind;
        this.root = root;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e_2 = e;
    }

    /** The notice row: its root and its message text. */
    public static FourViewBinding inflateNoticeRow(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.productwidgets_notice_row, parent, false);
        return new FourViewBinding(root, null, null, root.findViewById(R.id.productwidgets_notice_text), 0);
    }
}
