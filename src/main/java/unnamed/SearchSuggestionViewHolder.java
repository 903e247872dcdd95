/*
 * Holds a search tip row: its binding, whose root becomes the row's view, and the ListAdapter it
 * was given.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A search tip row of ListAdapter (mode 5, template_search_suggestion). */
public final class SearchSuggestionViewHolder extends RecyclerView.ViewHolder {
    public final ListAdapter adapter;
    public final ContextHolder binding;

    public SearchSuggestionViewHolder(ListAdapter adapter, ContextHolder binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
