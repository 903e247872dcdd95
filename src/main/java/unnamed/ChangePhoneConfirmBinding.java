package unnamed;

import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.LinearLayoutCompat;

/** View binding of fragment_change_phone_confirm (ChangePhoneConfirmFragment): the code for the new phone number. */
public final class ChangePhoneConfirmBinding {
    public final LinearLayoutCompat root;
    public final Button confirmButton;
    public final EditText codeInput;

    public ChangePhoneConfirmBinding(LinearLayoutCompat root, Button confirmButton, EditText codeInput) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.codeInput = codeInput;
    }
}
