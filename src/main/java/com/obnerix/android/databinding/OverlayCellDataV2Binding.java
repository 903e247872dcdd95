/*
 * Inflates the overlay_cell_data_v2 layout and binds its banner button, headline, subheadline and
 * swipe-to-refresh container. Every child is required: the lookups go through
 * ActivityMainBinding.find, which throws with the resource name when one is missing.
 */
package com.obnerix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obnerix.android.R;

/** View binding of layout overlay_cell_data_v2 (RefreshCapActivity and ErrorFragment). */
public final class OverlayCellDataV2Binding {
    public final ConstraintLayout root;
    public final Button banner;
    /**
     * headline is typed as a plain View, so callers get no type-specific methods from it.
     */
    public final View headline;
    public final TextView subheadline;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public OverlayCellDataV2Binding(ConstraintLayout root, Button banner, View headline, TextView subheadline,
            SwipeRefreshLayout swipeRefreshLayout) {
        this.root = root;
        this.banner = banner;
        this.headline = headline;
        this.subheadline = subheadline;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public static OverlayCellDataV2Binding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.overlay_cell_data_v2, parent, false);
        // The cast assumes the layout's top element is a ConstraintLayout. find's result type is
        // inferred from each constructor parameter, so a child of the wrong type fails with
        // ClassCastException.
        return new OverlayCellDataV2Binding((ConstraintLayout) view,
                ActivityMainBinding.find(view, R.id.overlay_cell_data_v2_banner),
                ActivityMainBinding.find(view, R.id.overlay_cell_data_v2_headline),
                ActivityMainBinding.find(view, R.id.overlay_cell_data_v2_subheadline),
                ActivityMainBinding.find(view, R.id.overlay_cell_data_v2_swipeRefreshLayout));
    }
}
