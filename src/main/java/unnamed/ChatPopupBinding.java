package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

/** View binding of modal_chat_controls: the copy / delete popup over a chat message. */
public final class ChatPopupBinding {
    public final LinearLayoutCompat root;
    public final TextView copyButton;
    public final TextView deleteButton;

    public ChatPopupBinding(LinearLayoutCompat root, TextView copyButton, TextView deleteButton) {
        this.root = root;
        this.copyButton = copyButton;
        this.deleteButton = deleteButton;
    }
}
