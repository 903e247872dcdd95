/*
 * Bundles a row container, its icon and its label as final fields. The constructor stores the
 * three references as given, with no lookup or null check.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class ImageRowBinding {
    public final LinearLayoutCompat container;
    public final AppCompatImageView iconView;
    public final TextView labelText;

    public ImageRowBinding(LinearLayoutCompat container, AppCompatImageView iconView, TextView labelText) {
        this.container = container;
        this.iconView = iconView;
        this.labelText = labelText;
    }
}
