/*
 * Groups the views of the new-phone-number form: the root, the confirm button, the number input,
 * its prefix label and the container around the input. It only stores the references it is given
 * and does no lookup.
 */
package unnamed;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

/** View binding of fragment_change_phone (ChangePhoneFragment): the new phone number form. */
public final class ChangePhoneBinding {
    public final LinearLayoutCompat root;
    public final Button confirmButton;
    public final EditText input;
    public final TextView prefix;
    public final LinearLayoutCompat inputContainer;

    public ChangePhoneBinding(LinearLayoutCompat root, Button confirmButton, EditText input, TextView prefix,
            LinearLayoutCompat inputContainer) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.input = input;
        this.prefix = prefix;
        this.inputContainer = inputContainer;
    }
}
