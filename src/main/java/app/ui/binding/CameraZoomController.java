package app.ui.binding;


import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;




/**
 * Holds several unrelated roles; the constructor used decides what the four
 * state fields contain.
 */
public final class CameraZoomController {

    public Object primary;
    public Object secondary;
    public Object current;
    public Object pending;

    /**
     * With this constructor, the four state fields hold views, in parameter order.
     */
    public CameraZoomController(ViewGroup group, View firstView, View secondView, TextView textView) {
        primary = group;
        secondary = firstView;
        current = secondView;
        pending = textView;
    }

    public CameraZoomController() {
    }
}
