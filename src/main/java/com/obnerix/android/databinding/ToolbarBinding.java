package com.obnerix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.obnerix.android.R;

/** View binding of MainActivity's toolbar (in layout activity_main). */
public final class ToolbarBinding {
    public final Toolbar toolbar;
    public final SearchView searchView;
    /** The search field as MainClickListener opens it (the same SearchView). */
    public final SearchView searchInput;
    public final TextView searchLabel;
    public final View searchContainer;
    public final TextView cityButton;
    public final AppCompatImageView actionButton;

    private ToolbarBinding(Toolbar toolbar, SearchView searchView, TextView searchLabel, View searchContainer,
            TextView cityButton, AppCompatImageView actionButton) {
        this.toolbar = toolbar;
        this.searchView = searchView;
        this.searchInput = searchView;
        this.searchLabel = searchLabel;
        this.searchContainer = searchContainer;
        this.cityButton = cityButton;
        this.actionButton = actionButton;
    }

    public static ToolbarBinding bind(View root) {
        return new ToolbarBinding(ActivityMainBinding.find(root, R.id.main_toolbar),
                ActivityMainBinding.find(root, R.id.main_search_view), ActivityMainBinding.find(root, R.id.main_search_label),
                ActivityMainBinding.find(root, R.id.main_search_container), ActivityMainBinding.find(root, R.id.main_city_button),
                ActivityMainBinding.find(root, R.id.main_action_button));
    }
}
