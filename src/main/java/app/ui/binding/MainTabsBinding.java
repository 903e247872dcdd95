package app.ui.binding;

import android.widget.Button;

/**
 * The two tab buttons (list / map) above a drugstore list.
 */
public final class MainTabsBinding {
    public final Button firstButton;
    public final Button secondButton;

    public MainTabsBinding(Button firstButton, Button secondButton) {
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}
