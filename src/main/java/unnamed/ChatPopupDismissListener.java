package unnamed;

import android.widget.PopupWindow;

/** Clears the message selection when the message popup closes. */
public final class ChatPopupDismissListener implements PopupWindow.OnDismissListener {
    public final ChatViewFragment fragment;

    public ChatPopupDismissListener(ChatViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        this.fragment.updateSelection(-1, false);
    }
}
