/*
 * Pairs a LinearLayoutCompat container with a TextView label, kept as two final references set in
 * the constructor.
 */
package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class LinearLayoutTextHolder {
    public final LinearLayoutCompat container;
    public final TextView label;

    public LinearLayoutTextHolder(LinearLayoutCompat container, TextView label) {
        this.container = container;
        this.label = label;
    }
}
