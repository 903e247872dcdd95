/*
 * Row holder that keeps a search-bar binding and the adapter that built it, and exposes that
 * adapter under two field names that hold the same instance.
 */
package app.cart;
import kotlin.jvm.internal.Intrinsics;

import app.adapter.MultiViewAdapter;
import app.ui.binding.SearchBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class BannerHolder extends RecyclerView.ViewHolder {
    public final SearchBinding binding;
    public final MultiViewAdapter owner;

    /** The same as owner, under the name that the adapter reads. */
    public final MultiViewAdapter adapter;

    public BannerHolder(MultiViewAdapter multiViewAdapter, SearchBinding searchBinding) {
        // The binding's root becomes the row's item view and is read before the binding's null
        // check runs.
        super((android.view.View) searchBinding.root);
        Intrinsics.checkNotNullParameter(searchBinding, "binding");
        this.owner = multiViewAdapter;
        this.binding = searchBinding;
        this.adapter = this.owner;
    }

}
