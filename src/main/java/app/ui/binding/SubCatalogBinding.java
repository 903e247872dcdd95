package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.R;

/**
 * Binding of the sub-catalog product list (layout catalog_subcatalog_list). The catalog screens
 * name the same views differently (brandsRecycler/brandsList/brandsView, sortIcon/sortDirectionIcon,
 * ...): each name is a field that holds the one view.
 */
public final class SubCatalogBinding {
    public final ViewGroup root;
    public final ConstraintLayout filterContainer;
    public final ConstraintLayout sortButton, sortContainer;
    public final AppCompatImageView sortIcon, sortDirectionIcon;
    public final TextView sortLabel, sortTitle, titleText;
    public final ConstraintLayout filterButton;
    public final NestedScrollView scrollView;
    public final ConstraintLayout catalogVisualLevel0, catalogVisualLevel1, contentPanel;
    public final LinearLayoutCompat catalogContainer, catalogLayout, categoriesLayout;
    public final RecyclerView catalogList, catalogView;
    public final TextView catalogShowAll, catalogTitle, strikeText, showAllText;
    public final TextView brandsTitle;
    public final RecyclerView brandsList, brandsRecycler, brandsView, valuesRecycler;
    public final LinearLayoutCompat productsHeader, promoHeader;
    public final TextView productsTitle, hintText, resultsTitle, headerText;
    public final RecyclerView productsList, productsRecycler, productsView, recyclerView;
    public final TextView emptyText, infoText;
    public final ConstraintLayout loadingOverlay, loadingView, progressLayout, placeholderLayout;

    private SubCatalogBinding(View v) {
        root = (ViewGroup) v;
        filterContainer = v.findViewById(R.id.catalog_sub_filter_container);
        sortButton = sortContainer = v.findViewById(R.id.catalog_sub_sort_button);
        sortIcon = sortDirectionIcon = v.findViewById(R.id.catalog_sub_sort_icon);
        sortLabel = sortTitle = titleText = v.findViewById(R.id.catalog_sub_sort_label);
        filterButton = v.findViewById(R.id.catalog_sub_filter_button);
        scrollView = v.findViewById(R.id.catalog_sub_scroll);
        catalogVisualLevel0 = contentPanel = v.findViewById(R.id.catalog_sub_visual_level_0);
        catalogVisualLevel1 = v.findViewById(R.id.catalog_sub_visual_level_1);
        catalogContainer = catalogLayout = categoriesLayout = v.findViewById(R.id.catalog_sub_catalog_container);
        catalogList = catalogView = v.findViewById(R.id.catalog_sub_catalog_list);
        catalogShowAll = catalogTitle = strikeText = showAllText = v.findViewById(R.id.catalog_sub_catalog_show_all);
        brandsTitle = v.findViewById(R.id.catalog_sub_brands_title);
        brandsList = brandsRecycler = brandsView = valuesRecycler = v.findViewById(R.id.catalog_sub_brands_list);
        productsHeader = promoHeader = v.findViewById(R.id.catalog_sub_products_header);
        productsTitle = hintText = resultsTitle = headerText = v.findViewById(R.id.catalog_sub_products_title);
        productsList = productsRecycler = productsView = recyclerView = v.findViewById(R.id.catalog_sub_products_list);
        emptyText = v.findViewById(R.id.catalog_sub_empty_text);
        infoText = v.findViewById(R.id.catalog_sub_info_text);
        loadingOverlay = loadingView = progressLayout = placeholderLayout = v.findViewById(R.id.catalog_sub_loading);
    }

    /**
     * The review row (MultiViewAdapter's default type, layout template_sub_catalog), as the adapter
     * builds it from the row's views in id order: the reviewer, the date, the rating, the plus,
     * minus and comment lines (label and value each), and the answer block.
     */
    public ConstraintLayout contentLayout, extraLayout;
    public TextView nameText, commentText, firstLabel, firstValue, secondLabel, secondValue,
            thirdLabel, thirdValue, extraValue;
    public AppCompatRatingBar ratingBar;

    public SubCatalogBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, TextView thirdValue,
            TextView thirdLabel, TextView commentText, TextView secondValue, TextView secondLabel,
            TextView firstValue, TextView firstLabel, TextView extraValue, ConstraintLayout extraLayout,
            AppCompatRatingBar ratingBar, View divider, View secondDivider, TextView nameText) {
        this(rootView);
        this.contentLayout = contentLayout;
        this.thirdValue = thirdValue;
        this.thirdLabel = thirdLabel;
        this.commentText = commentText;
        this.secondValue = secondValue;
        this.secondLabel = secondLabel;
        this.firstValue = firstValue;
        this.firstLabel = firstLabel;
        this.extraValue = extraValue;
        this.extraLayout = extraLayout;
        this.ratingBar = ratingBar;
        this.nameText = nameText;
    }

    public static SubCatalogBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new SubCatalogBinding(inflater.inflate(R.layout.catalog_subcatalog_list, parent, false));
    }
}
