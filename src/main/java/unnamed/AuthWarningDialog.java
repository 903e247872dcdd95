package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Warning dialog (sign-in wait, delivery or phone-change warnings): callers set the static title,
 * message and extraMessage, then show it; the button closes it.
 */
public final class AuthWarningDialog extends DialogFragment {
    public static String title = "Внимание";
    public static String message = "";
    public static String extraMessage = "";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String text = extraMessage == null || extraMessage.isEmpty() ? message : message + "\n" + extraMessage;
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton("Понятно", (dialog, which) -> dismiss())
                .create();
    }
}
