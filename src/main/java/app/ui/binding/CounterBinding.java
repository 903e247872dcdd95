/*
 * Binds a row made of a LinearLayoutCompat root and two labels, exposing the root and the second
 * label under extra names. bind finds both labels inside a view that is already inflated and
 * throws naming the first one that is missing.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.obnerix.android.R;


public final class CounterBinding {
    /** The layout's root view, under the name that the holders read. */
    public final View root;

    @NonNull
    public final LinearLayoutCompat groupLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /** secondText (the label) under the name that the product screen's single gift card reads. */
    public final TextView labelView;

    public CounterBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView first,
                           @NonNull TextView second) {
        this.groupLayout = rootView;
        this.firstText = first;
        this.secondText = second;
        // root and groupLayout are the same view, and labelView is the same view as secondText.
        this.root = rootView;
        this.labelView = second;
    }

    /**
     * Looks up the kit label first, then the label, updating i before each lookup so the exception
     * names the one that returned null. root must be a LinearLayoutCompat or the cast fails.
     */
    @NonNull
    public static CounterBinding bind(@NonNull View root) {
        int i = 2131297475;
        TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.counter_label_kit_text);
        if (textView != null) {
            i = 2131297476;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(root, R.id.counter_label_text);
            if (textView2 != null) {
                return new CounterBinding((LinearLayoutCompat) root, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
