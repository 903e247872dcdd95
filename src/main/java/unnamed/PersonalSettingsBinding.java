/*
 * Binds fragment_personal_settings for PersonalSettingsFragment. It holds the root layout, the
 * settings list and three text controls, one each for account deletion, full log-out and log-out,
 * which the screen wires to their actions.
 */
package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of fragment_personal_settings (PersonalSettingsFragment): the settings list and the delete / log-out controls. */
public final class PersonalSettingsBinding {
    public final LinearLayoutCompat root;
    public final TextView controlDelete;
    public final TextView controlFullLogout;
    public final TextView controlLogout;
    /**
     * The RecyclerView that shows the settings rows.
     */
    public final RecyclerView list;

    public PersonalSettingsBinding(LinearLayoutCompat root, TextView controlDelete, TextView controlFullLogout,
            TextView controlLogout, RecyclerView list) {
        this.root = root;
        this.controlDelete = controlDelete;
        this.controlFullLogout = controlFullLogout;
        this.controlLogout = controlLogout;
        this.list = list;
    }
}
