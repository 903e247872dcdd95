/*
 * Inflates one layout without attaching it and binds its single TextView. inflate throws
 * NullPointerException naming the missing id when that view is absent, while the constructor takes
 * any pair unchecked.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obnerix.android.R;

/** View binding of pharmacy_item (a page of text: the about, policy and terms screens). */
public final class PharmacyItemBinding {
    public final ConstraintLayout root;
    public final TextView text;

    public PharmacyItemBinding(ConstraintLayout root, TextView text) {
        this.root = root;
        this.text = text;
    }

    /**
     * attachToRoot is false, so the caller must add root to its container; the parent only
     * supplies layout parameters.
     */
    public static PharmacyItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.pharmacy_item, viewGroup, false);
        TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.view_binding_text);
        if (textView != null) {
            return new PharmacyItemBinding((ConstraintLayout) root, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.view_binding_text)));
    }
}
