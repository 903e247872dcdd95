package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnerix.android.R;

/** View binding of fragment_search_tips (SearchTipsFragment); the callers cast the views. */
public final class FragmentSearchTipsBinding {
    public final View root, scrollView, tipsHeader, tipsRecycler, categoriesRecycler;
    public final View productsHeader, productsRecycler, brandsHeader, brandsRecycler;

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
    }

    public static FragmentSearchTipsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new FragmentSearchTipsBinding(inflater.inflate(R.layout.fragment_search_tips, parent, false));
    }
}
