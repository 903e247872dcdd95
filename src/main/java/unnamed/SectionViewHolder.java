package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;



/** Section header of the account menu (MultiTypeAdapter type 2). */
public final class SectionViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;

    public SectionViewHolder(Binding2 b) {
        super(b.root);
        this.titleView = (TextView) b.part(1);
    }
}
