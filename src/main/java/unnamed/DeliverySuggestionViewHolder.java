/*
 * Holds the views of one delivery address suggestion row, looked up by id once when the holder is
 * built.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.R;


/** Delivery address suggestion (MultiTypeAdapter type 9). */
public final class DeliverySuggestionViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final TextView addressView;
    public final View divider;

    public DeliverySuggestionViewHolder(MultiTypeAdapter adapter, CartPaymentStatusBinding b) {
        super(b.rootView);
        this.adapter = adapter;
        // The cast throws ClassCastException if the suggestion_address view is not a TextView.
        this.addressView = (TextView) b.rootView.findViewById(R.id.suggestion_address);
        this.divider = b.rootView.findViewById(R.id.suggestion_divider);
    }
}
