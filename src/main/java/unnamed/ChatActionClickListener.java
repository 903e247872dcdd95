package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * A button of the message popup: with no position it copies the message text, with the adapter
 * position of the message it removes that message from the list. Either closes the popup.
 */
public final class ChatActionClickListener implements View.OnClickListener {
    public final ChatViewFragment fragment;
    public final ChatMessageItem message;
    public final int position;
    public final boolean delete;

    public ChatActionClickListener(ChatViewFragment fragment, ChatMessageItem message) {
        this.fragment = fragment;
        this.message = message;
        this.position = -1;
        this.delete = false;
    }

    public ChatActionClickListener(ChatViewFragment fragment, ChatMessageItem message, int position) {
        this.fragment = fragment;
        this.message = message;
        this.position = position;
        this.delete = true;
    }

    @Override
    public final void onClick(View view) {
        ChatViewFragment fragment = this.fragment;
        if (this.delete) {
            fragment.dismissPopup();
            if (this.position >= 0 && this.position < fragment.messages.size()
                    && fragment.messages.get(this.position) == this.message) {
                fragment.messages.remove(this.position);
                if (fragment.messagesAdapter != null) {
                    fragment.messagesAdapter.notifyItemRemoved(this.position);
                }
            }
            return;
        }
        Context context = fragment.requireContext();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService("clipboard");
        clipboard.setPrimaryClip(ClipData.newPlainText("Message Text", this.message.text));
        Toast.makeText(context, "Текст сообщения скопирован", Toast.LENGTH_LONG).show();
        fragment.dismissPopup();
    }
}
