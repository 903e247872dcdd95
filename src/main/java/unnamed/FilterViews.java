package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnerix.android.R;

/**
 * Hand-built binding of an order-history row (template_history_order), and of the sub-catalog
 * screen (fragment_sub_catalog, {@link #inflate}); the callers cast the list views themselves.
 */
public final class FilterViews extends HandBinding {
    public View scrollView, catalogBlock, catalogContainer, catalogList, catalogShowAll;
    public View brandsContainer, brandsTitle, brandsList, showAllButton;
    public View productsHeader, productsTitle, productsList, footerView;
    public TextView emptyText, emptyMessage;
    /** SubcatalogFragment's names for the same views. */
    public View productsRecycler, brandsRecycler, brandsHeader;
    /** The promo page's brands, under the names that its response (ProductPageListener) reads. */
    public View categoriesTitle, categoriesList;
    /**
     * The sub-catalog's responses (ProductListHandler, ProductListCallbacks2) under their names:
     * the categories block and its "show all" link, the brands filter's title and list.
     */
    public View container, moreButton, valuesView, listView;
    public TextView titleView;

    public FilterViews(Object... parts) {
        super(parts);
    }

    public static FilterViews inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.fragment_sub_catalog, parent, false);
        FilterViews b = new FilterViews(root);
        b.scrollView = root.findViewById(R.id.sub_catalog_scroll);
        b.catalogBlock = root.findViewById(R.id.sub_catalog_block);
        b.catalogContainer = root.findViewById(R.id.sub_catalog_container);
        b.catalogList = root.findViewById(R.id.sub_catalog_list);
        b.catalogShowAll = root.findViewById(R.id.sub_catalog_show_all);
        b.brandsContainer = root.findViewById(R.id.sub_catalog_brands_container);
        b.brandsTitle = root.findViewById(R.id.sub_catalog_brands_title);
        b.brandsList = root.findViewById(R.id.sub_catalog_brands_list);
        b.showAllButton = root.findViewById(R.id.sub_catalog_brands_show_all);
        b.productsHeader = root.findViewById(R.id.sub_catalog_products_header);
        b.productsTitle = root.findViewById(R.id.sub_catalog_products_title);
        b.productsList = root.findViewById(R.id.sub_catalog_products_list);
        b.footerView = root.findViewById(R.id.sub_catalog_footer);
        b.emptyText = root.findViewById(R.id.sub_catalog_empty_text);
        b.emptyMessage = root.findViewById(R.id.sub_catalog_empty_message);
        b.productsRecycler = b.productsList;
        b.brandsRecycler = b.brandsList;
        b.categoriesTitle = b.brandsTitle;
        b.categoriesList = b.brandsList;
        b.container = b.catalogBlock;
        b.moreButton = b.catalogShowAll;
        b.titleView = (TextView) b.brandsTitle;
        b.valuesView = b.brandsList;
        b.listView = b.brandsList;
        b.brandsHeader = b.brandsContainer;
        return b;
    }
}
