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
        // The personal switch row (personal_switch_layout, PersonalSwitchHolder) reads them so.
        root = group;
        personalSwitch = firstView;
        personalSwitchDivider = secondView;
        personalSwitchTitle = textView;
        // MultiTypeCartAdapter's image rows read the image container and the image so.
        callback = secondView;
        cache = firstView;
    }

    /** The views of the personal switch row, when the four-view constructor built this. */
    public ViewGroup root;
    public View personalSwitch;
    public View personalSwitchDivider;
    public TextView personalSwitchTitle;
    /** The image row's container and image, when the four-view constructor built this. */
    public View callback;
    public View cache;

    public CameraZoomController() {
    }
}
