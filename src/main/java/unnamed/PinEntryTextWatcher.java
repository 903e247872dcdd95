/*
 * Submits a PIN confirmation once the field holds at least four characters. Only afterTextChanged
 * acts, and it clears the owner's allowInput flag first, so further edits do not enqueue
 * duplicates until the flag is set again.
 */
package unnamed;

import com.android.volley.RequestQueue;
import android.text.Editable;
import android.text.TextWatcher;

import com.obnerix.android.global.PinEntryEditText;

public final class PinEntryTextWatcher implements TextWatcher {
    public final ConfirmationFragment owner;
    public final PinEntryEditText pinEntryEditText;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public PinEntryTextWatcher(ConfirmationFragment owner, PinEntryEditText pinEntryEditText) {
        this.owner = owner;
        this.pinEntryEditText = pinEntryEditText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        PinEntryEditText pinEntryEditText = this.pinEntryEditText;
        Editable text = pinEntryEditText.getText();
        text.getClass();
        // Length 4 is the first to trigger; a fifth character also passes this test, but by then
        // allowInput is already false.
        if (text.length() > 3) {
            ConfirmationFragment confirmationFragment = this.owner;
            if (confirmationFragment.allowInput) {
                confirmationFragment.allowInput = false;
                RequestQueue requestQueue = confirmationFragment.requestQueue;
                Editable text2 = pinEntryEditText.getText();
                text2.getClass();
                // The text is read again here and sent with an empty string and false as the other
                // two arguments.
                requestQueue.add(confirmationFragment.buildConfirmRequest(text2.toString(), "", false));
            }
        }
    }
}
