/*
 * Shows the overlay_cell_data_v2 layout as the whole screen. onCreate looks up four required child
 * views by ID, fails with the name of the first one that is absent, and stores them in an
 * OverlayCellDataV2Binding. It then makes links in the subheadline clickable and gives the banner
 * field a click listener built with 4 and this activity.
 */
package com.obnerix.android;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.listeners.ClickListenerDispatcher;

import com.obnerix.android.databinding.OverlayCellDataV2Binding;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshCapActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAGS = 0;

    public OverlayCellDataV2Binding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View root = getLayoutInflater().inflate(R.layout.overlay_cell_data_v2, null, false);
        // i tracks the ID of the view under test, so that the exception at the end can name it.
        int i = R.id.overlay_cell_data_v2_banner;
        Button button = (Button) ViewBindings.findChildViewById(root, R.id.overlay_cell_data_v2_banner);
        if (button != null) {
            // The banner is read as a plain View from the _headline ID. The swipe refresh layout
            // below is kept in the binding.
            View banner = ViewBindings.findChildViewById(root, R.id.overlay_cell_data_v2_headline);
            i = R.id.overlay_cell_data_v2_headline;
            if (banner != null) {
                TextView viewFinder = (TextView) ViewBindings.findChildViewById(root, R.id.overlay_cell_data_v2_subheadline);
                i = R.id.overlay_cell_data_v2_subheadline;
                if (viewFinder != null) {
                    // Set before the lookup rather than after it, as the steps above do, but with
                    // the same effect: i names this view if the null test fails.
                    i = R.id.overlay_cell_data_v2_swipeRefreshLayout;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, R.id.overlay_cell_data_v2_swipeRefreshLayout);
                    if (swipeRefreshLayout != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) root;
                        this.binding = new OverlayCellDataV2Binding(constraintLayout, button, banner, viewFinder, swipeRefreshLayout);

                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                        setContentView(constraintLayout);
                        OverlayCellDataV2Binding capBinding = this.binding;
                        if (capBinding != null) {
                            // LinkMovementMethod lets link spans in the subheadline respond to
                            // taps; without it, links in the text would show but not open.
                            capBinding.subheadline.setMovementMethod(LinkMovementMethod.getInstance());
                            capBinding = this.binding;
                            if (capBinding != null) {
                                ClickListenerDispatcher clickListenerDispatcher = new ClickListenerDispatcher(4, this);
                                capBinding.banner.setOnClickListener(clickListenerDispatcher);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
            }
        }
        // Thrown when any of the four lookups returned null, naming the view whose ID is in i.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
