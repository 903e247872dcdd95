/*
 * Holds two TextViews as firstText and secondText; both constructors store them in argument order,
 * and the three-argument one does not keep its ViewGroup.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class PairTextBinding {

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    public PairTextBinding(ViewGroup root, @NonNull TextView title,
                           @NonNull TextView price) {
        this.firstText = title;
        this.secondText = price;
    }

    public PairTextBinding(@NonNull TextView header, @NonNull TextView list) {
        this.firstText = header;
        this.secondText = list;
    }
}
