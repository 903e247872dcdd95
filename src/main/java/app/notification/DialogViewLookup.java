/*
 * Answers view lookups by asking the host first and falling back to the dialog of the wrapped
 * BaseDialogFragment. A content view counts as present if the host has one or the fragment's
 * dialogCreated flag is set.
 */
package app.notification;
import unnamed.BaseDialogFragment;

import android.app.Dialog;
import android.view.View;

public final class DialogViewLookup extends CategoryFragment {
    public final GroupSaleCallback host;
    public final BaseDialogFragment fragment;

    public DialogViewLookup(BaseDialogFragment fragment, GroupSaleCallback host) {
        this.fragment = fragment;
        this.host = host;
    }

    @Override
    public final boolean hasContentView() {
        boolean b = false;
        if (this.host.hasContentView()) {
            b = true;
        } else if (this.fragment.dialogCreated) {
            b = true;
        }

        return b;
    }

    @Override
    public final View findView(int viewId) {
        // Returns null when the host has no content view and the fragment has no dialog yet.
        GroupSaleCallback kotlinAnon = this.host;
        if(kotlinAnon.hasContentView()) {
            return kotlinAnon.findView(viewId);
        }
        BaseDialogFragment baseDialogFragment = this.fragment;
        Dialog dialog = baseDialogFragment.dialog;
        if(dialog == null) {
            return null;
        }
        return dialog.findViewById(viewId);
    }
}
