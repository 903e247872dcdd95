/*
 * ViewHolder for a year chip whose item view is itself the text view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;



/** Year chip of the order history (MultiTypeAdapter type 13). */
public final class HistoryDateViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final TextView dateView;

    /**
     * b.target serves both as the item view and as dateView, so it must be a TextView or the cast
     * throws ClassCastException.
     */
    public HistoryDateViewHolder(MultiTypeAdapter adapter, WebViewProviderAdapter b) {
        super((View) b.target);
        this.adapter = adapter;
        this.dateView = (TextView) b.target;
    }
}
