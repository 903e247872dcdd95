/*
 * DialogFragment base that supplies the dialog, forwards cancel events to an optional listener and
 * adds a one-argument onViewCreated hook. onCreateDialog builds the dialog once and reuses it. If
 * none is produced, it turns off dialog display and returns a cached empty AlertDialog instead.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import androidx.fragment.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

public class BaseDialogFragment extends DialogFragment {
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog fallbackDialog;

    public BaseDialogFragment() {}

    /**
     * Cancel events go only to cancelListener when one is set; the superclass onCancel is not
     * called.
     */
    @Override // androidx.fragment.app.DialogFragment, android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        // The app's dialogs read the window that DialogFragment builds under the name dialog.
        if (this.dialog == null) {
            this.dialog = super.onCreateDialog(bundle);
        }
        Dialog dialog = this.dialog;
        // Fallback path: setShowsDialog(false) stops the fragment from showing a dialog, the
        // AlertDialog is created once and reused, and a null activity throws NullPointerException.
        if (dialog == null) {
            setShowsDialog(false);
            if (this.fallbackDialog == null) {
                Activity activity = getActivity();
                java.util.Objects.requireNonNull(activity);
                this.fallbackDialog = new AlertDialog.Builder(activity).create();
            }
            return this.fallbackDialog;
        }
        return dialog;
    }

    public BaseDialogFragment(int i) {}

    /** The form in which the dialogs write onViewCreated; DialogFragment's own form hands on to it. */
    public void onViewCreated(View view) {
    }

    /**
     * Superclass handling runs before the hook.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }
}
