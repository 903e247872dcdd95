package app.list;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The base of the app's multi-type list adapters (MultiTypeCartAdapter, ...): a RecyclerView
 * adapter over plain view holders.
 */
public abstract class SubcategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
