/*
 * Holds the first-launch layout's root, its two location buttons and the padding view, exactly as
 * the constructor receives them. The caller does every lookup, and nothing here checks for null.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.LinearLayoutCompat;

/** View binding of fragment_first_launch_main (FirstLaunchFragment): the two location buttons and the top padding. */
public final class FirstLaunchBinding {
    public final LinearLayoutCompat root;
    public final Button autoLocationButton;
    public final View firstLaunchPadding;
    public final Button manualLocationButton;

    public FirstLaunchBinding(LinearLayoutCompat root, Button autoLocationButton, View firstLaunchPadding, Button manualLocationButton) {
        this.root = root;
        this.autoLocationButton = autoLocationButton;
        this.firstLaunchPadding = firstLaunchPadding;
        this.manualLocationButton = manualLocationButton;
    }
}
