/*
 * Shows a no-network screen after checking that its title, image and text views exist. The running
 * screen is published in the static instance field from a successful onCreate until its onDestroy.
 */
package com.obnerix.android;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AppCompatActivity;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

public final class WiFiActivity extends AppCompatActivity {
    /** The showing no-network screen, so that the checks open at most one and close it. */
    public static WiFiActivity instance;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492897, null, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        // The value reported if the title check fails; each following check overwrites it first,
        // so the message names the value stored for the check that failed.
        int missingId = 2131297455;
        if ((TextView) ViewBindings.findChildViewById(view, R.id.wifi_title) != null) {
            missingId = 2131298016;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.wifi_image) != null) {
                missingId = 2131298017;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.wifi_text) != null) {
                    Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
                    setContentView(layout);
                    // Published only after the content view is set, so a screen that fails its
                    // view checks never becomes instance.
                    instance = this;
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // Cleared only while instance still points here, so destroying an older screen does not
        // wipe out a newer one registered after it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
