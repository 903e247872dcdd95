/*
 * Shows the restart screen. onCreate inflates activity_app_restart, requires both its button and
 * its headline text, keeps only the root and the button in an ActivityAppRestartBinding, and
 * attaches a ClickListenerDispatcher built with 3 to the button.
 */
package com.obnerix.android;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.listeners.ClickListenerDispatcher;

import com.obnerix.android.databinding.ActivityAppRestartBinding;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAGS = 0;

    public ActivityAppRestartBinding binding;

    @Override
    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        View cods = getLayoutInflater().inflate(R.layout.activity_app_restart, null, false);
        // i starts at the button's ID and changes to the headline's ID only in the branch where
        // the headline is missing, so the exception names the first view that wasn't found.
        int i = R.id.activity_app_restart_button;
        Button button = (Button) ViewBindings.findChildViewById(cods, R.id.activity_app_restart_button);
        if (button != null) {
            // The headline is only checked for presence. It is not passed to the binding.
            if ((TextView) ViewBindings.findChildViewById(cods, R.id.activity_app_restart_headlineTextView) != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) cods;
                this.binding = new ActivityAppRestartBinding(constraintLayout, button);

                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                setContentView(constraintLayout);
                ActivityAppRestartBinding restartBinding = this.binding;
                if (restartBinding != null) {
                    ClickListenerDispatcher clickListenerDispatcher = new ClickListenerDispatcher(3, this);
                    restartBinding.button.setOnClickListener(clickListenerDispatcher);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                i = R.id.activity_app_restart_headlineTextView;
            }
        }
        // Reached when either lookup returns null. The message appends the full resource name of
        // i.
        throw new NullPointerException("Missing required view with ID: ".concat(cods.getResources().getResourceName(i)));
    }
}
