package unnamed;

import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

/** View binding of layouts fragment_auth_telegram and fragment_auth_max: a back link and the phone. */
public final class AuthBinding {
    public final LinearLayoutCompat root;
    public final Button backButton;
    public final TextView phoneView;

    public AuthBinding(LinearLayoutCompat root, Button backButton, TextView phoneView) {
        this.root = root;
        this.backButton = backButton;
        this.phoneView = phoneView;
    }
}
