package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

/** Hand-built binding of a saved delivery address row (template_delivery_address_select). */
public final class LabeledFlagBinding extends HandBinding {
    public final LinearLayoutCompat card;
    public final TextView commentView;
    public final LinearLayoutCompat commentWrapper;
    public final TextView detailsView;
    public final AppCompatImageView radioIcon;
    public final TextView titleView;

    public LabeledFlagBinding(Object... parts) {
        super(parts);
        this.card = (LinearLayoutCompat) partOrNull(parts, 1);
        this.commentView = (TextView) partOrNull(parts, 2);
        this.commentWrapper = (LinearLayoutCompat) partOrNull(parts, 3);
        this.detailsView = (TextView) partOrNull(parts, 4);
        this.radioIcon = (AppCompatImageView) partOrNull(parts, 5);
        this.titleView = (TextView) partOrNull(parts, 6);
    }
}
