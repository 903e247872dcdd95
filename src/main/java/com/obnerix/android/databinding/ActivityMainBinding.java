package com.obnerix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obnerix.android.R;

/** View binding of layout activity_main (MainActivity). */
public final class ActivityMainBinding {
    public final ConstraintLayout root;
    public final ToolbarBinding toolbarBinding;
    /** The toolbar's search field, as the voice search result handler sees it. */
    public final ToolbarBinding filterBinding;
    public final SearchView searchView;
    public final ToolbarBinding searchLayout;
    public final ConstraintLayout container;
    public final ProgressBar progressBar;
    public final LinearLayoutCompat bottomNavWrapper;
    public final BottomNavigationView bottomNavigation;

    private ActivityMainBinding(ConstraintLayout root, ToolbarBinding toolbarBinding, ConstraintLayout container,
            ProgressBar progressBar, LinearLayoutCompat bottomNavWrapper, BottomNavigationView bottomNavigation) {
        this.root = root;
        this.toolbarBinding = toolbarBinding;
        this.filterBinding = toolbarBinding;
        this.searchView = toolbarBinding.searchView;
        this.searchLayout = toolbarBinding;
        this.container = container;
        this.progressBar = progressBar;
        this.bottomNavWrapper = bottomNavWrapper;
        this.bottomNavigation = bottomNavigation;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_main, null, false);
        return new ActivityMainBinding((ConstraintLayout) view, ToolbarBinding.bind(view),
                find(view, R.id.container), find(view, R.id.progress_bar), find(view, R.id.bottom_nav_wrapper),
                find(view, R.id.bottom_navigation));
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
