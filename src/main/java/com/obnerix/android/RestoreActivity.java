/*
 * Hosts the restore-access screen. onCreate inflates the layout, checks that each required child
 * view exists, builds a ToolbarScreenBinding, and installs its toolbar as the action bar with the
 * title hidden. It then hands RestoreAccessFragment a LoadingIndicator over this activity's
 * progress bar through a static field. The fragment is added to the container only on first
 * creation, and the top bar gets a click listener. getBinding is the checked way to read binding
 * once onCreate has set it.
 */
package com.obnerix.android;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentTransaction;

import unnamed.LoadingIndicator;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.ActionBar;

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

import androidx.appcompat.app.AppCompatActivity;

import androidx.viewbinding.ViewBindings;


public final class RestoreActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAGS = 0;

    public ToolbarScreenBinding binding;

    /**
     * Throws UninitializedPropertyAccessException instead of returning null when it is called
     * before onCreate assigns binding.
     */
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
        View root = getLayoutInflater().inflate(R.layout.activity_restore_access, null, false);
        // i starts as the container's ID and keeps it if the container lookup fails. Each later
        // failing branch overwrites it with the ID of the view it checked.
        int i = R.id.activity_restore_access_container;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.activity_restore_access_container);
        if (constraintLayout != null) {
            // Once the container child is confirmed, the variable is reused for the inflated root,
            // which is passed first to the binding.
            constraintLayout = (ConstraintLayout) root;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.restore_progress);
            if (progressBar != null) {
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, R.id.restore_toolbar);
                if (toolbar != null) {
                    // The image here, and the app bar further down, are only checked for presence;
                    // neither is stored in the binding.
                    if ((AppCompatImageView) ViewBindings.findChildViewById(root, R.id.restore_image) != null) {
                        ConstraintLayout progressContainer_arrowContainer = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.restore_progress_container_arrow_container);
                        if (progressContainer_arrowContainer != null) {
                            TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.restore_access_barText);
                            if (textView != null) {
                                TextView viewFinder = (TextView) ViewBindings.findChildViewById(root, R.id.restore_access_errorText);
                                if (viewFinder != null) {
                                    if ((AppBarLayout) ViewBindings.findChildViewById(root, R.id.restore_app_bar) != null) {
                                        this.binding = new ToolbarScreenBinding(constraintLayout, progressBar, toolbar, progressContainer_arrowContainer, textView, viewFinder);
                                        ConstraintLayout constraintLayout2 = getBinding().content;
                                        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "getRoot(...)");
                                        setContentView(constraintLayout2);
                                        // The toolbar must become the support action bar before
                                        // getSupportActionBar can return it so the title can be
                                        // hidden. The null check covers the case where no action
                                        // bar is returned.
                                        setSupportActionBar(getBinding().toolbar);
                                        ActionBar actionBar = getSupportActionBar();
                                        if (actionBar != null) {
                                            actionBar.setDisplayShowTitleEnabled(false);
                                        }
                                        // A new LoadingIndicator is built on every create, and
                                        // requestHandle takes it also after recreation, when the
                                        // restored fragment shows this activity's progress bar.
                                        LoadingIndicator requestHolder = new LoadingIndicator(this, getBinding().progressBar);
                                        RestoreAccessFragment.requestHandle = requestHolder;
                                        // A null bundle means first creation. On recreation the
                                        // FragmentManager restores the earlier fragment, so adding
                                        // another here would put a duplicate in the container.
                                        if (bundle == null) {
                                            FragmentManager fragmentManager = getSupportFragmentManager();
                                            // Dereferences the manager, so a null one fails here
                                            // with a NullPointerException.
                                            fragmentManager.getClass();
                                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                            RestoreAccessFragment restoreAccessFragment = new RestoreAccessFragment();
                                            fragmentTransaction.add(R.id.activity_restore_access_container, restoreAccessFragment, null);
                                            // commit schedules the transaction, so the fragment is
                                            // attached after onCreate returns, not during this
                                            // call.
                                            fragmentTransaction.commit();
                                        }
                                        ToolbarScreenBinding binding = getBinding();
                                        ClickListenerDispatcher clickListenerDispatcher = new ClickListenerDispatcher(5, this);
                                        binding.topBar.setOnClickListener(clickListenerDispatcher);
                                        return;
                                    }
                                    // The app bar is missing; the exception below resolves this
                                    // numeric ID to its resource name.
                                    i = 2131297713;
                                } else {
                                    i = R.id.restore_access_errorText;
                                }
                            } else {
                                i = R.id.restore_access_barText;
                            }
                        } else {
                            // The arrow container is missing.
                            i = 2131297710;
                        }
                    } else {
                        // The image is missing.
                        i = 2131297709;
                    }
                } else {
                    // The toolbar is missing.
                    i = 2131297708;
                }
            } else {
                // The progress bar is missing.
                i = 2131297707;
            }
        }
        // Reached for any failed lookup; getResourceName turns i into the missing view's resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
