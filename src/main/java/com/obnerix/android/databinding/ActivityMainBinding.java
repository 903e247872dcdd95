package com.obnerix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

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
    public final AppCompatImageView firstIcon;
    /** The top bar's second icon (ItemViews.secondIcon). */
    public final AppCompatImageView secondIcon;
    /** The top bar's title (ItemViews.primaryLabel) and subtitle (ItemViews.secondaryLabel, the region that AccountRegionFragment gives a click as labelTwo). */
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView labelTwo;
    /** The app logo that a screen with its own title hides (ItemViews.defaultContainer). */
    public final ConstraintLayout logoImage;
    /** The top bar's text that the root screens hide (ItemViews.hiddenText). */
    public final TextView valueText;
    /** The top bar's first text (ItemViews.firstText): a page's caption, the user's phone on the referral screen. */
    public final TextView footerText;
    public final TextView phoneText;
    /** The top bar's second text (ItemViews.secondText) that the cart gives a click. */
    public final TextView extraText;
    /** The top bar's share icon (ItemViews.fourthIcon): product and referral link. */
    public final AppCompatImageView actionIcon;
    public final AppCompatImageView toolbarIcon;
    /** The top bar's badge icon (ItemViews.badgeIcon) that the pharmacy list toggles. */
    public final AppCompatImageView closeIcon;
    /** The toolbar's label that the search suggestions show when no tip matches. */
    public final TextView searchLabel;
    /** The same label as the suggestions' empty view (MultiCallbackHandler kind 25). */
    public final TextView emptyView;
    /** The same label as the search suggestions set it to the search hint (SearchTipsFragment). */
    public final TextView searchHint;
    /** The same label as the delivery-street screen hides it while suggestions load (SearchQueryListener kind 2). */
    public final TextView defaultContent;
    /** The same label as the street screen's hint under the search field (DeliveryStreetFragment). */
    public final TextView warningText;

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
        this.firstIcon = find(root, R.id.shell_top_first_icon);
        this.secondIcon = find(root, R.id.shell_top_second_icon);
        this.titleText = find(root, R.id.shell_top_primary);
        this.subtitleText = find(root, R.id.shell_top_secondary);
        this.labelTwo = subtitleText;
        this.logoImage = find(root, R.id.shell_top_default);
        this.valueText = find(root, R.id.shell_top_hidden_text);
        this.footerText = find(root, R.id.shell_top_first_text);
        this.phoneText = footerText;
        this.extraText = find(root, R.id.shell_top_second_text);
        this.actionIcon = find(root, R.id.shell_top_fourth_icon);
        this.toolbarIcon = actionIcon;
        this.closeIcon = find(root, R.id.shell_top_badge_icon);
        this.searchLabel = toolbarBinding.searchLabel;
        this.emptyView = searchLabel;
        this.searchHint = searchLabel;
        this.defaultContent = searchLabel;
        this.warningText = searchLabel;
    }

    /** Hands the top bar's views to the state that the screens set (SessionManager.itemViews). */
    public void attachTopBar(ItemViews state) {
        state.hiddenText = valueText;
        state.firstText = footerText;
        state.secondText = extraText;
        state.firstIcon = firstIcon;
        state.primaryLabel = titleText;
        state.firstContainer = actionButton;
        state.secondaryLabel = subtitleText;
        state.card = find(root, R.id.shell_top_card);
        state.secondIcon = secondIcon;
        state.badgeIcon = closeIcon;
        state.secondContainer = find(root, R.id.shell_top_second_container);
        state.alternateIcon = find(root, R.id.shell_top_alternate_icon);
        state.defaultContainer = logoImage;
        state.thirdIcon = find(root, R.id.shell_top_third_icon);
        state.fourthIcon = actionIcon;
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
