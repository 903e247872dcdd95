package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.obnerix.android.R;

/**
 * The small view binding of several layouts that the shrinker merged into one class (it stood
 * under two scrambled names in a Google package): the notification history screen, the image row
 * of MultiViewAdapter, the text and link rows of MultiTypeAdapter, the Telegram sign-in screen.
 * root is the root, b and c the two views that its readers take; kind says which layout built it.
 * The three-argument form has no separate root, so root is b there.
 */
public final class TwoViewBinding {
    public final Object root;
    public final Object b;
    public final Object c;
    public final int kind;

    public TwoViewBinding(Object root, Object b, Object c, int kind) {
        this.root = root;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    public TwoViewBinding(Object b, int kind, Object c) {
        this.root = b;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    /** A text row (app.cart.MultiTypeAdapter's page content text): the root, and c the text. */
    public static TwoViewBinding inflateNoticeRow(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.productwidgets_notice_row, parent, false);
        TextView text = (TextView) ViewBindings.findChildViewById(root, R.id.productwidgets_notice_text);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.productwidgets_notice_text)));
        }
        return new TwoViewBinding(root, 0, text);
    }
}
