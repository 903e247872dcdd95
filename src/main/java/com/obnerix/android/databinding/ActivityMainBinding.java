package com.obnerix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obnerix.android.R;

import app.callbacks2.ItemViews;

/** View binding of layout activity_main (MainActivity). */
public final class ActivityMainBinding {
    public final ConstraintLayout root;
    public final ToolbarBinding toolbarBinding;
    /** The toolbar's search field, as the voice search result handler sees it. */
    public final ToolbarBinding filterBinding;
    public final SearchView searchView;
    /** The toolbar's search field under the name that the screens use. */
    public final SearchView searchBar;
    public final ToolbarBinding searchLayout;
    public final ConstraintLayout container;
    /** The content area as BarcodeActivity hides it for the camera preview. */
    public final ConstraintLayout contentLayout;
    /** The camera preview that BarcodeActivity shows in place of the content. */
    public final PreviewView previewView;
    public final ProgressBar progressBar;
    public final LinearLayoutCompat bottomNavWrapper;
    public final BottomNavigationView bottomNavigation;
    /** The top bar's action container (ItemViews.firstContainer, shown by showAction). */
    public final ConstraintLayout actionButton;
    /** The top bar's icon that the screens give a click (ItemViews.firstIcon, shown by showIcon). */
    public final AppCompatImageView rowFour;
    /** The top bar's second icon (ItemViews.secondIcon). */
    public final AppCompatImageView secondIcon;

    private ActivityMainBinding(ConstraintLayout root, ToolbarBinding toolbarBinding, ConstraintLayout container,
            ProgressBar progressBar, LinearLayoutCompat bottomNavWrapper, BottomNavigationView bottomNavigation) {
        this.root = root;
        this.toolbarBinding = toolbarBinding;
        this.filterBinding = toolbarBinding;
        this.searchView = toolbarBinding.searchView;
        this.searchBar = toolbarBinding.searchView;
        this.searchLayout = toolbarBinding;
        this.container = container;
        this.contentLayout = container;
        this.previewView = find(root, R.id.preview_view);
        this.progressBar = progressBar;
        this.bottomNavWrapper = bottomNavWrapper;
        this.bottomNavigation = bottomNavigation;
        this.actionButton = find(root, R.id.shell_top_action);
        this.rowFour = find(root, R.id.shell_top_first_icon);
        this.secondIcon = find(root, R.id.shell_top_second_icon);
    }

    /** Hands the top bar's views to the state that the screens set (SessionManager.itemViews). */
    public void attachTopBar(ItemViews state) {
        state.hiddenText = find(root, R.id.shell_top_hidden_text);
        state.firstText = find(root, R.id.shell_top_first_text);
        state.secondText = find(root, R.id.shell_top_second_text);
        state.firstIcon = rowFour;
        state.primaryLabel = find(root, R.id.shell_top_primary);
        state.firstContainer = actionButton;
        state.secondaryLabel = find(root, R.id.shell_top_secondary);
        state.card = find(root, R.id.shell_top_card);
        state.secondIcon = secondIcon;
        state.badgeIcon = find(root, R.id.shell_top_badge_icon);
        state.secondContainer = find(root, R.id.shell_top_second_container);
        state.alternateIcon = find(root, R.id.shell_top_alternate_icon);
        state.defaultContainer = find(root, R.id.shell_top_default);
        state.thirdIcon = find(root, R.id.shell_top_third_icon);
        state.fourthIcon = find(root, R.id.shell_top_fourth_icon);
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
