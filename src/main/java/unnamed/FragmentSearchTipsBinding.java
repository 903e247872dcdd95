/*
 * Wraps the fragment_search_tips tree. The constructor finds each block's header, list and divider
 * by id, and inflate builds the tree without attaching it and passes its root in. Four alias
 * fields reuse views found earlier instead of running new lookups, so each alias and its source
 * are the same object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnerix.android.R;

/** View binding of fragment_search_tips (SearchTipsFragment); the callers cast the views. */
public final class FragmentSearchTipsBinding {
    public final View root, scrollView, tipsHeader, tipsRecycler, categoriesRecycler;
    public final View productsHeader, productsRecycler, brandsHeader, brandsRecycler;
    /** The names under which the suggestions answer (ResponseDispatcher) shows and hides the blocks. */
    public final View productsBlock, categoriesBlock, brandsBlock, tipsList;
    public final View productsDivider, categoriesDivider, brandsDivider, showAllProductsButton;

    public FragmentSearchTipsBinding(View root) {
        this.root = root;
        this.scrollView = root.findViewById(R.id.search_tips_scroll);
        this.tipsHeader = root.findViewById(R.id.search_tips_header);
        this.tipsRecycler = root.findViewById(R.id.search_tips_list);
        this.categoriesRecycler = root.findViewById(R.id.search_tips_categories);
        this.productsHeader = root.findViewById(R.id.search_tips_products_header);
        this.productsRecycler = root.findViewById(R.id.search_tips_products);
        this.brandsHeader = root.findViewById(R.id.search_tips_brands_header);
        this.brandsRecycler = root.findViewById(R.id.search_tips_brands);
        // productsBlock and brandsBlock are the header views themselves, and tipsList is
        // tipsRecycler; of the four aliases, only categoriesBlock comes from its own id. This
        // assignment must follow productsHeader's lookup, or it would copy an unassigned field.
        this.productsBlock = productsHeader;
        this.categoriesBlock = root.findViewById(R.id.search_tips_categories_block);
        this.brandsBlock = brandsHeader;
        this.tipsList = tipsRecycler;
        this.productsDivider = root.findViewById(R.id.search_tips_products_divider);
        this.categoriesDivider = root.findViewById(R.id.search_tips_categories_divider);
        this.brandsDivider = root.findViewById(R.id.search_tips_brands_divider);
        // findViewById gives null when the id is absent, and none of these lookups is checked.
        this.showAllProductsButton = root.findViewById(R.id.search_tips_show_all_products);
    }

    public static FragmentSearchTipsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new FragmentSearchTipsBinding(inflater.inflate(R.layout.fragment_search_tips, parent, false));
    }
}
