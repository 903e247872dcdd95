package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function0;

/**
 * Asks the user to confirm a removal and shows itself as soon as it is built. title and message
 * are static: each caller sets both just before building the dialog. "Да" runs the action, "Нет"
 * only closes the dialog.
 */
public final class ConfirmDialog {
    public static String title = "";
    public static String message = "";

    public final AlertDialog dialog;

    public ConfirmDialog(Context context, Function0 action) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("Да", (d, which) -> action.invoke());
        builder.setNegativeButton("Нет", null);
        dialog = builder.create();
        dialog.show();
    }
}
