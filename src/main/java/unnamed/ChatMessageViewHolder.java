/*
 * Holds the views of one chat message row for MultiTypeAdapter, taken out of a ChangeFilterBinding
 * by slot number so the adapter can reach them directly. It covers the date breaker, the text
 * bubble and its wrapper, the status icon, the two overlay views and the file attachment block
 * with its name, size and click area.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;



/** Chat message (MultiTypeAdapter type 16). */
public final class ChatMessageViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final ChangeFilterBinding binding;
    public final View breaker;
    public final TextView dateView;
    public final TextView messageView;
    public final View bubble;
    public final LinearLayoutCompat messageWrapper;
    public final View overlay;
    public final AppCompatImageView statusIcon;
    public final View underOverlay;
    public final View fileClickArea;
    public final TextView fileNameView;
    public final View fileWrapper;
    public final TextView fileSizeView;

    public ChatMessageViewHolder(MultiTypeAdapter adapter, ChangeFilterBinding b) {
        super(b.root);
        this.adapter = adapter;
        this.binding = b;
        // The indices here must match the order in which the binding's parts were supplied, or the
        // casts fail when the holder is built. Slot 1 is the same index ChangeFilterBinding reads
        // for its own breaker field.
        this.breaker = (View) b.part(1);
        this.dateView = (TextView) b.part(3);
        this.messageView = (TextView) b.part(5);
        this.bubble = (View) b.part(6);
        this.messageWrapper = (LinearLayoutCompat) b.part(7);
        this.overlay = (View) b.part(8);
        this.statusIcon = (AppCompatImageView) b.part(9);
        this.underOverlay = (View) b.part(12);
        this.fileClickArea = (View) b.part(13);
        this.fileNameView = (TextView) b.part(14);
        this.fileWrapper = (View) b.part(15);
        this.fileSizeView = (TextView) b.part(16);
    }
}
