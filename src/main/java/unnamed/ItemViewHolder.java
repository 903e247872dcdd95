/*
 * Holds one check footer row for MultiTypeAdapter, taking the title and text views from the row's
 * binding.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
	public final MultiTypeAdapter owner;
	public final TextView primaryText;
	public final TextView secondaryText;
	// The names the order pictures strip (MultiTypeAdapter type 1) reads.
	public final MultiTypeAdapter adapter;
	public final android.view.View containerView;
	public final TextView countView;

	public ItemViewHolder(MultiTypeAdapter owner, CheckFooterBinding itemViewBinding) {
		// The footer text view is the root itemView, so containerView, secondaryText and countView
		// all refer to that one view.
		super(itemViewBinding.checkFooterText);
		this.owner = owner;
		this.primaryText = itemViewBinding.checkFooterTitle;
		this.secondaryText = itemViewBinding.checkFooterText;
		this.adapter = owner;
		this.containerView = itemView;
		this.countView = secondaryText;
	}
}
