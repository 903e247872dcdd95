/*
 * Wraps a category suggestion row and keeps its adapter and text binding.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A category suggestion row of ListAdapter (mode 7, template_search_suggestion_category). */
public final class CategorySuggestionViewHolder extends RecyclerView.ViewHolder {
    public final ListAdapter adapter;
    public final ContentTextBinding binding;

    public CategorySuggestionViewHolder(ListAdapter adapter, ContentTextBinding binding) {
        // The binding's rootView becomes the row's item view.
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
