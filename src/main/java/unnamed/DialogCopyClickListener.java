/*
 * Click handler for the buttons of ModalAdDialog, with type picking the action. Type 0 puts the
 * static ModalAdDialog.message on the clipboard as plain text and shows a toast on older Android
 * versions. Every other type dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

public final class DialogCopyClickListener implements View.OnClickListener {

    public final int type;
    public final ModalAdDialog fragment;

    public DialogCopyClickListener(ModalAdDialog fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0: {
                Object systemService = this.fragment.requireContext().getSystemService("clipboard");
                ClipboardManager clipBoard = (ClipboardManager) systemService;
                String info = ModalAdDialog.message;
                // The first argument is only the clip's user-visible label; the copied text is the
                // message.
                ClipData clipData = ClipData.newPlainText("Ad information copy", (CharSequence) info);
                clipBoard.setPrimaryClip(clipData);
                // From API 33 the system shows its own copy confirmation, so the toast is limited
                // to 32 and below to avoid a double notice.
                if (Build.VERSION.SDK_INT <= 32) {
                    Toast.makeText(this.fragment.requireContext(), (CharSequence) "Текст скопирован", Toast.LENGTH_LONG).show();
                }
            } break;
            case 1: {
                Dialog dialog = this.fragment.getDialog();
                dialog.dismiss();
            } break;
            default: {
                Dialog dialog = this.fragment.getDialog();
                dialog.dismiss();
            } break;
        }
    }
}
