package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Hand-built binding (root, image, title, background) of a chip: a prize-draw competition or an applied filter. */
public final class ImageTitleBinding extends HandBinding {
    public final ImageView imageView;
    public final TextView titleView;
    public final View background;

    public ImageTitleBinding(Object... parts) {
        super(parts);
        this.imageView = (ImageView) partOrNull(parts, 1);
        this.titleView = (TextView) partOrNull(parts, 2);
        this.background = (View) partOrNull(parts, 3);
    }
}
