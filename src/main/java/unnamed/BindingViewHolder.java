/*
 * RecyclerView holder for a CartWarningInfoBinding whose item view is the binding's root, cast to
 * ConstraintLayout.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
  public final CartWarningInfoBinding binding;

  public BindingViewHolder(CartWarningInfoBinding binding) {
    super((ConstraintLayout) binding.root);
    this.binding = binding;
  }
}
