/*
 * Binds the main toolbar and the filter bar under it from an inflated activity_main root. bind
 * first creates the object with the six toolbar views, then fills the filter bar's thirty-three
 * public fields one by one. Every lookup uses ActivityMainBinding.find, so the first missing id
 * stops binding and is reported by its resource name. The filter bar fields are not final and are
 * set only after construction, so they stay null until bind returns.
 */
package com.obnerix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.R;

/** View binding of MainActivity's toolbar (in layout activity_main). */
public final class ToolbarBinding {
    public final Toolbar toolbar;
    public final SearchView searchView;
    /** The search field as MainClickListener opens it (the same SearchView). */
    public final SearchView searchInput;
    /**
     * ActivityMainBinding exposes this same label as mainBinding.
     */
    public final TextView searchLabel;
    public final View searchContainer;
    public final TextView cityButton;
    public final AppCompatImageView actionButton;

    // The filter bar under the toolbar (layout toolbar_account_filter), driven by unnamed.ToolbarController.
    public View root;
    public TextView title;
    public LinearLayoutCompat titleContainer;
    public TextView subtitleView;
    public AppCompatImageView backIcon;
    public AppCompatImageView searchIcon;
    public LinearLayoutCompat filterRow;
    public AppCompatImageView closeIcon;
    public TextView badge;
    public AppCompatImageView filterIcon;
    public LinearLayoutCompat sortRow;
    public LinearLayoutCompat chipContainer;
    public LinearLayoutCompat footer;
    public AppCompatImageView sortIcon;
    public TextView sortText;
    public TextView resultCount;
    public LinearLayoutCompat filtersContainer;
    public RecyclerView filtersList;
    public LinearLayoutCompat emptyContainer;
    public LinearLayoutCompat statusBarSpacer;
    /**
     * This field is looked up under tb_filter_bar, a different id from root's toolbar_filter_bar,
     * so the two fields need not hold the same view.
     */
    public LinearLayoutCompat filterBar;
    public AppCompatImageView chipIcon;
    public AppCompatImageView cityIcon;
    public AppCompatImageView priceIcon;
    public ConstraintLayout searchLayout;
    public AppCompatImageView clearIcon;
    public TextView clearText;
    public LinearLayoutCompat applyButtonContainer;
    public ConstraintLayout resultsLayout;
    /**
     * citySearchView and brandSearchView are looked up under their own tb_ ids, separately from
     * searchView above.
     */
    public SearchView citySearchView;
    public SearchView brandSearchView;
    public LinearLayoutCompat priceRangeRow;
    public LinearLayoutCompat footerRow;

    /**
     * The constructor is private, so instances come only from bind, which also fills the filter
     * bar fields; a direct construction would leave all of them null.
     */
    private ToolbarBinding(Toolbar toolbar, SearchView searchView, TextView searchLabel, View searchContainer,
            TextView cityButton, AppCompatImageView actionButton) {
        this.toolbar = toolbar;
        this.searchView = searchView;
        // searchInput holds the same SearchView object as searchView, so a listener or query set
        // through either name affects that one view.
        this.searchInput = searchView;
        this.searchLabel = searchLabel;
        this.searchContainer = searchContainer;
        this.cityButton = cityButton;
        this.actionButton = actionButton;
    }

    public static ToolbarBinding bind(View root) {
        // The six toolbar views are found first, so if any is missing the exception is thrown
        // before any filter bar field is set.
        ToolbarBinding b = new ToolbarBinding(ActivityMainBinding.find(root, R.id.main_toolbar),
                ActivityMainBinding.find(root, R.id.main_search_view), ActivityMainBinding.find(root, R.id.main_search_label),
                ActivityMainBinding.find(root, R.id.main_search_container), ActivityMainBinding.find(root, R.id.main_city_button),
                ActivityMainBinding.find(root, R.id.main_action_button));
        // Each assignment relies on find's generic return type being inferred from the field. An
        // id that resolves to a view of another class fails here with ClassCastException rather
        // than the missing-view message.
        b.root = ActivityMainBinding.find(root, R.id.toolbar_filter_bar);
        b.title = ActivityMainBinding.find(root, R.id.tb_title);
        b.titleContainer = ActivityMainBinding.find(root, R.id.tb_title_container);
        b.subtitleView = ActivityMainBinding.find(root, R.id.tb_subtitle);
        b.backIcon = ActivityMainBinding.find(root, R.id.tb_back_icon);
        b.searchIcon = ActivityMainBinding.find(root, R.id.tb_search_icon);
        b.filterRow = ActivityMainBinding.find(root, R.id.tb_filter_row);
        b.closeIcon = ActivityMainBinding.find(root, R.id.tb_close_icon);
        b.badge = ActivityMainBinding.find(root, R.id.tb_badge);
        b.filterIcon = ActivityMainBinding.find(root, R.id.tb_filter_icon);
        b.sortRow = ActivityMainBinding.find(root, R.id.tb_sort_row);
        b.chipContainer = ActivityMainBinding.find(root, R.id.tb_chip_container);
        b.footer = ActivityMainBinding.find(root, R.id.tb_footer);
        b.sortIcon = ActivityMainBinding.find(root, R.id.tb_sort_icon);
        b.sortText = ActivityMainBinding.find(root, R.id.tb_sort_text);
        b.resultCount = ActivityMainBinding.find(root, R.id.tb_result_count);
        b.filtersContainer = ActivityMainBinding.find(root, R.id.tb_filters_container);
        // bind sets no adapter or layout manager on this list.
        b.filtersList = ActivityMainBinding.find(root, R.id.tb_filters_list);
        b.emptyContainer = ActivityMainBinding.find(root, R.id.tb_empty_container);
        b.statusBarSpacer = ActivityMainBinding.find(root, R.id.tb_status_bar_spacer);
        b.filterBar = ActivityMainBinding.find(root, R.id.tb_filter_bar);
        b.chipIcon = ActivityMainBinding.find(root, R.id.tb_chip_icon);
        b.cityIcon = ActivityMainBinding.find(root, R.id.tb_city_icon);
        b.priceIcon = ActivityMainBinding.find(root, R.id.tb_price_icon);
        b.searchLayout = ActivityMainBinding.find(root, R.id.tb_search_layout);
        b.clearIcon = ActivityMainBinding.find(root, R.id.tb_clear_icon);
        b.clearText = ActivityMainBinding.find(root, R.id.tb_clear_text);
        b.applyButtonContainer = ActivityMainBinding.find(root, R.id.tb_apply_button_container);
        b.resultsLayout = ActivityMainBinding.find(root, R.id.tb_results_layout);
        b.citySearchView = ActivityMainBinding.find(root, R.id.tb_city_search_view);
        b.brandSearchView = ActivityMainBinding.find(root, R.id.tb_brand_search_view);
        b.priceRangeRow = ActivityMainBinding.find(root, R.id.tb_price_range_row);
        b.footerRow = ActivityMainBinding.find(root, R.id.tb_footer_row);
        // Every field is non-null here, because find throws instead of returning null.
        return b;
    }
}
