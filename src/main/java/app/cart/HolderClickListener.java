package app.cart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import app.adapter.MultiViewAdapter;
import app.cart.dialog.ProductFilterFragment;
import app.model.StringPair;
import kotlin.jvm.internal.Intrinsics;
import unnamed.FilterEntry;

/**
 * Row taps of MultiViewAdapter's filter lists. Kind 4: an applied-filter chip (list type 20) is
 * tapped and that filter is dropped. Kind 5: a value row of a filter group (list type 22, whose
 * callback is the group's key) is tapped and the value is applied, or dropped when it already is.
 * Kind 2: a cart-style row (type 14); the screens that build that list hand no row action.
 */
public final class HolderClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final MultiViewAdapter adapter;
    public final Object data;
    public final int kind;

    public HolderClickListener(RecyclerView.ViewHolder holder, MultiViewAdapter adapter, Object data, int kind) {
        this.holder = holder;
        this.adapter = adapter;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4: {
                FilterEntry entry = (FilterEntry) data;
                ProductFilterFragment.appliedFilters.remove(entry);
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && adapter.items instanceof ArrayList) {
                    ((ArrayList) adapter.items).remove(position);
                    adapter.notifyItemRemoved(position);
                }
                return;
            }
            case 5: {
                StringPair pair = (StringPair) data;
                String key = (String) adapter.callback;
                Iterator iterator = ProductFilterFragment.appliedFilters.iterator();
                while (iterator.hasNext()) {
                    FilterEntry entry = (FilterEntry) iterator.next();
                    if (Intrinsics.areEqual(entry.key, key) && Intrinsics.areEqual(entry.value, pair.value)) {
                        iterator.remove();
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
                ProductFilterFragment.appliedFilters.add(new FilterEntry(key, pair.value, pair.title));
                adapter.notifyDataSetChanged();
                return;
            }
            default:
                return;
        }
    }
}
