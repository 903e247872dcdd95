package com.obnerix.android;

import V0.l_2;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.listeners.ClickListenerDispatcher;

import g.j_2;

import app.helpers.P6_2;

import x8.g_2;

/**
 * The headline view is only checked for presence and is not kept in the binding.
 */
public final class RefreshActivity extends j_2 {
    public static final int DEFAULT_FLAGS = 0;

    public l_2 binding;

    @Override
    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        View cods = getLayoutInflater().inflate(R.layout.activity_app_restart, null, false);
        int i = R.id.activity_app_restart_button;
        Button button = (Button) P6_2.a(cods, R.id.activity_app_restart_button);
        if (button != null) {
            if ((TextView) P6_2.a(cods, R.id.activity_app_restart_headlineTextView) != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) cods;
                // The root is cast to ConstraintLayout, so the layout's top element must be one or
                // this throws ClassCastException.
                this.binding = new l_2(constraintLayout, 18, button);

                g_2.f(constraintLayout, "getRoot(...)");
                setContentView(constraintLayout);
                l_2 restartBinding = this.binding;
                if (restartBinding != null) {
                    // Code 3 ties this button to this screen in the shared dispatcher.
                    ClickListenerDispatcher clickListenerDispatcher = new ClickListenerDispatcher(3, this);
                    ((Button) restartBinding.b).setOnClickListener(clickListenerDispatcher);
                    return;
                } else {
                    g_2.k("binding");
                    throw null;
                }
            } else {
                i = R.id.activity_app_restart_headlineTextView;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(cods.getResources().getResourceName(i)));
    }
}
