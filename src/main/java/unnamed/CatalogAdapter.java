package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obnerix.android.R;

import java.util.ArrayList;

/**
 * The category tiles of the visual catalog screens: each tile shows the category's picture
 * (through Glide) and its name, and a click hands the category to the listener. With preview set,
 * only the first six tiles are shown (the screen's "show all" link opens the rest); nested marks
 * the tiles of a sub-level.
 */
public final class CatalogAdapter extends RecyclerView.Adapter<CatalogAdapter.TileHolder> {
    public final ArrayList items;
    public final ItemListener listener;
    public final Context context;
    public final boolean preview;
    public final boolean nested;

    public CatalogAdapter(ArrayList items, ItemListener listener, Context context, boolean preview, boolean nested) {
        this.items = items;
        this.listener = listener;
        this.context = context;
        this.preview = preview;
        this.nested = nested;
    }

    @Override
    public int getItemCount() {
        return preview ? Math.min(items.size(), 6) : items.size();
    }

    @Override
    public TileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TileHolder(LayoutInflater.from(context).inflate(R.layout.template_catalog_visual_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TileHolder holder, int position) {
        Category category = (Category) items.get(position);
        holder.title.setText(category.title);
        if (category.imagePath != null && !category.imagePath.isEmpty()) {
            Glide.with(context).load(category.imagePath).placeholder(R.drawable.product_placeholder).into(holder.image);
        } else {
            holder.image.setImageResource(R.drawable.product_placeholder);
        }
        holder.itemView.setOnClickListener(v -> listener.onItemChanged(category));
    }

    /** One tile's views. */
    public static final class TileHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;

        public TileHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.catalog_visual_image);
            this.title = view.findViewById(R.id.catalog_visual_title);
        }
    }
}
