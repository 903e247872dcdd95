package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * The buttons of the address input dialog: 0 and 1 hand on the single-line input (numeric and
 * plain text), 2 the multiline input, each under the dialog's key (defaultText); 3 (cancel) and 4
 * (backdrop) close the dialog without a result.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final AddressInputDialog dialog;
    public final int kind;

    public DialogActionListener(AddressInputDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddressInputDialog dialog = this.dialog;
        AddressInputBinding binding = dialog.binding;
        if (kind <= 2 && binding != null) {
            EditText input = (EditText) (kind == 2 ? binding.multilineInput : binding.input);
            String value = String.valueOf(input.getText());
            AddressPickerListener callback = dialog.callback;
            if (callback != null) {
                callback.onEditResult(value, AddressInputDialog.defaultText);
            }
        }
        dialog.dismiss();
    }
}
