/*
 * Holds one promocode category row that contains its own nested list of subcategories. The nested
 * adapter shares the parent adapter's extra and context, so subcategory rows are built with the
 * same inputs. Both layout managers are created once per holder, so the nested list can switch
 * between grid and list form without new objects.
 */
package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;

/** Promocode category with its subcategories (MultiTypeAdapter type 27). */
public final class PromocodeCategoryWithSubViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final AppCompatImageView imageView;
    public final RecyclerView subcategoriesList;
    public final TextView titleView;
    public final MultiTypeAdapter subcategoriesAdapter;
    public final GridLayoutManager gridLayoutManager;
    public final LinearLayoutManager listLayoutManager;
    /** The layoutType the nested list was last set up for (null before the first bind). */
    public Integer layoutType;

    public PromocodeCategoryWithSubViewHolder(MultiTypeAdapter adapter, ContextHolder b) {
        super(b.root);
        this.adapter = adapter;
        // The binding's parts 1 to 3 are the image, the nested list and the title, in that order;
        // a different order throws ClassCastException here.
        this.imageView = (AppCompatImageView) b.part(1);
        this.subcategoriesList = (RecyclerView) b.part(2);
        this.titleView = (TextView) b.part(3);
        // Starts empty and uses list type 28, so every nested row is built as a subcategory.
        this.subcategoriesAdapter = new MultiTypeAdapter(new ArrayList(), adapter.extra, adapter.context, 28);
        // Two columns, for the grid form of the subcategories.
        this.gridLayoutManager = new GridLayoutManager(adapter.context, 2);
        this.listLayoutManager = new LinearLayoutManager(adapter.context);
    }
}
