/*
 * Hosts the phone sign-in screen. onCreate builds the main layout, hides the bottom navigation,
 * sets up the toolbar controller and loading indicator, and places a PhoneAuthFragment in the
 * content container. The activity keeps itself in AppCallbacks.instance.observers from onCreate
 * until onDestroy. showLoading and hideLoading drive the progress bar, and the getters throw if
 * they are read before onCreate assigns their fields.
 */
package com.obnerix.android;

import androidx.fragment.app.FragmentTransaction;

import unnamed.ToolbarController;
import app.callbacks2.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Objects;

import unnamed.AppCallbacks;
import app.listeners.ClickListenerDispatcher;
import app.ui.binding.FilterBinding;
import unnamed.LoadingIndicator;
import com.obnerix.android.databinding.ActivityMainBinding;
import androidx.lifecycle.LifecycleObserver;
import unnamed.PhoneAuthFragment;

public final class AuthActivity extends BaseActivity implements LifecycleObserver {
    /**
     * Shared by all instances and set only by onStart and onStop, so it holds the value from
     * whichever instance ran one of them last.
     */
    public static boolean started = false;
    public ActivityMainBinding binding;
    public LoadingIndicator loadingIndicator;
    public ToolbarController farmBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        ConstraintLayout root = (ConstraintLayout) binding.root;
        // Paired with the removal in onDestroy, so the observer list holds this activity only
        // while it exists.
        AppCallbacks.instance.observers.add(this);
        setContentView(root);
        loadingIndicator = new LoadingIndicator(this, 22, (ProgressBar) binding.progressBar);
        farmBar = new ToolbarController(binding, Objects.requireNonNull(getBaseContext()));
        setSupportActionBar(binding.toolbarBinding.toolbar);
        ((BottomNavigationView) binding.bottomNavigation).setVisibility(View.GONE);

        // The fragment is added only when the container is empty, so a recreated activity whose
        // fragment manager already holds one does not get a second.
        if (getSupportFragmentManager().findFragmentById(R.id.content_wrapper) == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.content_wrapper, new PhoneAuthFragment(), null);
            transaction.commit();
        }

        binding.toolbarBinding.backIcon.setOnClickListener(new ClickListenerDispatcher(0, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppCallbacks.instance.observers.remove(this);
    }

    public final void showLoading() {
        // Does nothing when called before onCreate has created the indicator.
        if (loadingIndicator != null) {
            loadingIndicator.show();
        }
    }

    public final void hideLoading() {
        if (loadingIndicator != null) {
            loadingIndicator.hide();
        }
    }

    // Drops the saved state so the screen is always rebuilt from scratch
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.clear();
    }

    @Override
    public final void onStart() {
        super.onStart();
        started = true;
    }

    @Override
    public final void onStop() {
        super.onStop();
        started = false;
    }

    public final ActivityMainBinding getBinding() {
        // Reading this before onCreate throws UninitializedPropertyAccessException with the field
        // name.
        ActivityMainBinding currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return currentBinding;
    }

    public final ToolbarController getFarmBar() {
        ToolbarController currentFarmBar = farmBar;
        if (currentFarmBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("farmBar");
            throw null;
        }
        return currentFarmBar;
    }
}
