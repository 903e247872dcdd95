/*
 * Recycler view holder that keeps the adapter along with the badge, container and text views taken
 * from one warning-row binding.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class ReceptureAllViewHolder extends RecyclerView.ViewHolder {
    public final View badge;
    public final View container;
    public final ReceptureAllAdapter presenter;
    public final TextView subtitleView;
    public final TextView titleView;

    public ReceptureAllViewHolder(ReceptureAllAdapter presenter, CartWarningBinding cartWarningBinding) {
        // The binding's root must be a LinearLayoutCompat, and each stored view is cast from its
        // binding field at construction.
        super((LinearLayoutCompat) cartWarningBinding.root);
        this.presenter = presenter;
        this.container = (View) cartWarningBinding.container;
        this.badge = (View) cartWarningBinding.badge;
        this.titleView = (TextView) cartWarningBinding.titleView;
        this.subtitleView = (TextView) cartWarningBinding.subtitleView;
    }
}
