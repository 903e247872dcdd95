package com.obnerix.android;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.listeners.ClickListenerDispatcher;

import b0.r_2;

import g.j_2;

import app.helpers.P6_2;

import x8.g_2;

public final class RefreshCapActivity extends j_2 {
    public static final int DEFAULT_FLAGS = 0;

    public r_2 binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View root = getLayoutInflater().inflate(R.layout.overlay_cell_data_v2, null, false);
        // i tracks the ID being checked, so the exception names the first missing view.
        int i = R.id.overlay_cell_data_v2_banner;
        Button button = (Button) P6_2.a(root, R.id.overlay_cell_data_v2_banner);
        if (button != null) {
            // The banner is read as a plain View from the _headline ID. The swipe refresh layout
            // below is only checked for presence and is not stored.
            View banner = (View) P6_2.a(root, R.id.overlay_cell_data_v2_headline);
            i = R.id.overlay_cell_data_v2_headline;
            if (banner != null) {
                TextView viewFinder = (TextView) P6_2.a(root, R.id.overlay_cell_data_v2_subheadline);
                i = R.id.overlay_cell_data_v2_subheadline;
                if (viewFinder != null) {
                    i = R.id.overlay_cell_data_v2_swipeRefreshLayout;
                    if (((SwipeRefreshLayout) P6_2.a(root, R.id.overlay_cell_data_v2_swipeRefreshLayout)) != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) root;
                        this.binding = new r_2(constraintLayout, button, banner, viewFinder);

                        g_2.f(constraintLayout, "getRoot(...)");
                        setContentView(constraintLayout);
                        r_2 capBinding = this.binding;
                        if (capBinding != null) {
                            ((TextView) capBinding.c).setMovementMethod(LinkMovementMethod.getInstance());
                            capBinding = this.binding;
                            if (capBinding != null) {
                                // Code 4 ties this button to this screen in the shared dispatcher.
                                ClickListenerDispatcher clickListenerDispatcher = new ClickListenerDispatcher(4, this);
                                ((Button) capBinding.a).setOnClickListener(clickListenerDispatcher);
                                return;
                            } else {
                                g_2.k("binding");
                                throw null;
                            }
                        } else {
                            g_2.k("binding");
                            throw null;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
