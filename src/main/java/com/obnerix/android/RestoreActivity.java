package com.obnerix.android;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentTransaction;

import unnamed.LoadingIndicator;
import V0.T_2;
import V0.a_2;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.auth.RestoreAccessFragment;
import app.listeners.ClickListenerDispatcher;
import app.ui.binding.ToolbarScreenBinding;

import com.google.android.material.appbar.AppBarLayout;

import g.j_2;

import app.helpers.P6_2;
import app.helpers.V5_2;


public final class RestoreActivity extends j_2 {
    public static final int DEFAULT_FLAGS = 0;

    public ToolbarScreenBinding binding;

    public final ToolbarScreenBinding getBinding() {
        ToolbarScreenBinding toolbarScreenBinding = this.binding;
        if (toolbarScreenBinding != null) {
            return toolbarScreenBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View root = getLayoutInflater().inflate(R.layout.fragment_restore_access, null, false);
        int i = R.id.activity_restore_access_container;
        // The container is only checked for presence. constraintLayout is then reassigned to the
        // root, and it is the root that goes into the binding.
        ConstraintLayout constraintLayout = (ConstraintLayout) P6_2.a(root, R.id.activity_restore_access_container);
        if (constraintLayout != null) {
            constraintLayout = (ConstraintLayout) root;
            // These lookups use literal numeric IDs rather than R.id names, so each must keep
            // matching the ID assigned to the corresponding view in this layout.
            ProgressBar progressBar = (ProgressBar) P6_2.a(root, 2131297707);
            if (progressBar != null) {
                Toolbar toolbar = (Toolbar) P6_2.a(root, 2131297708);
                if (toolbar != null) {
                    if ((AppCompatImageView) P6_2.a(root, 2131297709) != null) {
                        ConstraintLayout progressContainer_arrowContainer = (ConstraintLayout) P6_2.a(root, 2131297710);
                        if (progressContainer_arrowContainer != null) {
                            TextView textView = (TextView) P6_2.a(root, R.id.restore_access_barText);
                            if (textView != null) {
                                TextView viewFinder = (TextView) P6_2.a(root, R.id.restore_access_errorText);
                                if (viewFinder != null) {
                                    if ((AppBarLayout) P6_2.a(root, 2131297713) != null) {
                                        this.binding = new ToolbarScreenBinding(constraintLayout, progressBar, toolbar, progressContainer_arrowContainer, textView, viewFinder);
                                        ConstraintLayout constraintLayout2 = getBinding().rootView;
                                        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "getRoot(...)");
                                        setContentView(constraintLayout2);
                                        q(getBinding().toolbar);
                                        V5_2 actionBar = o();
                                        if (actionBar != null) {
                                            actionBar.m();
                                        }
                                        // A new LoadingIndicator is built on every create, but it
                                        // reaches RestoreAccessFragment only on a fresh start.
                                        // After recreation, requestHandle keeps its earlier value.
                                        LoadingIndicator requestHolder = new LoadingIndicator(this, getBinding().progressBar);
                                        if (bundle == null) {
                                            // Assigned before the transaction is committed, so the
                                            // static is already set when the fragment is added.
                                            RestoreAccessFragment.requestHandle = requestHolder;
                                            T_2 fragmentManager = l();
                                            fragmentManager.getClass();
                                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                            RestoreAccessFragment restoreAccessFragment = new RestoreAccessFragment();
                                            fragmentTransaction.i(R.id.activity_restore_access_container, 1, restoreAccessFragment, null);
                                            fragmentTransaction.commit();
                                        }
                                        ToolbarScreenBinding binding = getBinding();
                                        // Code 5 ties the arrow container's click to this screen
                                        // in the shared dispatcher.
                                        ClickListenerDispatcher clickListenerDispatcher = new ClickListenerDispatcher(5, this);
                                        binding.arrowContainer.setOnClickListener(clickListenerDispatcher);
                                        return;
                                    }
                                    i = 2131297713;
                                } else {
                                    i = R.id.restore_access_errorText;
                                }
                            } else {
                                i = R.id.restore_access_barText;
                            }
                        } else {
                            i = 2131297710;
                        }
                    } else {
                        i = 2131297709;
                    }
                } else {
                    i = 2131297708;
                }
            } else {
                i = 2131297707;
            }
        }
        // Reached only when a required view is missing; i holds the first ID that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
