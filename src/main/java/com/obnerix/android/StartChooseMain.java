package com.obnerix.android;

import R2.b_2;

import V0.M_2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import callbacks.ErrorHandler;

import app.catalog.DrugstoreListFragment2;
import app.catalog.PharmacyChooseFragment;

import com.google.android.gms.tasks.zzw;
import com.google.firebase.messaging.s_2;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.location.LocationServices;

import app.callbacks2.AppConstants;
import app.callbacks2.BaseActivity;
import app.callbacks2.RequestHolder;

import kotlin.jvm.internal.Intrinsics;

import app.adapter.LocationFragment;

import app.listeners.LocationResultListener;
import app.listeners.LocationTaskListener;
import listeners.PermissionDialogListener;

import logging.ErrorLogger;

import permissions.PermissionHelper;

import util.AppUtils;
import util.ViewFinder;

/**
 * First-launch chooser. It shows progress and reads the last known location when permission is
 * already granted. It opens MainActivity when the start has finished, places LocationFragment or
 * PharmacyChooseFragment, and on API 33+ asks for notification permission.
 */
public final class StartChooseMain extends BaseActivity {
    /**
     * This is static, so it outlives this activity. Each onCreate replaces it with a holder that
     * references the new instance.
     */
    public static RequestHolder progressHelper;

    /**
     * Set to true on every successful onCreate and never reset in this class.
     */
    public static boolean initialized;

    public static double latitude;

    public static double longitude;

    public s_2 binding;

    public boolean authSkipped;

    /**
     * Activity Result launchers must be registered before the activity reaches STARTED, so this is
     * done in the constructor.
     */
    public final ActivityResultLauncher permissionLauncher;

    public StartChooseMain() {
        M_2 contract = new M_2(2);
        ErrorHandler callback = new ErrorHandler(24);
        // The key gets a counter suffix so that each registration in this activity is unique.
        permissionLauncher = mActivityResultRegistry.register(
                "activity_rq#" + mNextLocalRequestCode.getAndIncrement(), this, contract, callback);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492904, null, false);
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        int missingId = 2131296430;
        if ((AppCompatImageView) ViewFinder.findChildViewById(view, 2131296430) != null) {
            missingId = 2131296431;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, 2131296431);
            if (contentLayout != null) {
                missingId = 2131296433;
                if ((TextView) ViewFinder.findChildViewById(view, 2131296433) != null) {
                    missingId = 2131296854;
                    if ((ConstraintLayout) ViewFinder.findChildViewById(view, 2131296854) != null) {
                        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(view, 2131297534);
                        if (progressBar != null) {
                            TextView titleView = (TextView) ViewFinder.findChildViewById(view, 2131297891);
                            if (titleView != null) {
                                if ((ConstraintLayout) ViewFinder.findChildViewById(view, 2131297892) != null) {
                                    binding = new s_2(rootLayout, contentLayout, progressBar, titleView, 18);
                                    ConstraintLayout root = (ConstraintLayout) getBinding().b;
                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                    setContentView(root);
                                    ProgressBar bindingProgressBar = (ProgressBar) getBinding().d;
                                    // The progress holder is static, so other code can reach the
                                    // current activity's progress bar.
                                    progressHelper = new RequestHolder(this, bindingProgressBar);
                                    initialized = true;
                                    // 0 is PERMISSION_GRANTED. No location permission is requested
                                    // here; location is only read when the permission is already
                                    // granted.
                                    if (ContextCompat.checkSelfPermission(this,
                                            "android.permission.ACCESS_FINE_LOCATION") == 0) {
                                        // Any exception from either provider is logged, and
                                        // onCreate carries on without a location.
                                        try {
                                            Context applicationContext = getApplicationContext();
                                            Intrinsics.checkNotNullExpressionValue(applicationContext,
                                                    "getApplicationContext(...)");
                                            // Google Play location services when available, Huawei ones otherwise
                                            if (AppUtils.isGoogleServicesAvailable(applicationContext)) {
                                                R2.e locationApi = w3.e.a;
                                                R2.a_2 apiOptions = b_2.P0;
                                                R2.h settings = R2.h.c;
                                                R2.e clientApi = q3.a_2.l;
                                                zzw lastLocationTask = new q3.a_2(this, this, clientApi, apiOptions,
                                                        settings).getLastLocation();
                                                Intrinsics.checkNotNullExpressionValue(lastLocationTask,
                                                        "getLastLocation(...)");
                                                // The result arrives asynchronously in the listener,
                                                // and onCreate does not wait for it.
                                                lastLocationTask.i(new LocationTaskListener(lastLocationTask, 1));
                                            } else {
                                                Task lastLocation = LocationServices
                                                        .getFusedLocationProviderClient(this).getLastLocation();
                                                Intrinsics.checkNotNull(lastLocation);
                                                lastLocation.a(new LocationResultListener(lastLocation, 1));
                                            }
                                        } catch (Exception exception) {
                                            ErrorLogger.logError(exception,
                                                    "Не удалось определить метосоположение ",
                                                    "AppError");
                                        }
                                    }
                                    Context baseContext = getBaseContext();
                                    Intrinsics.checkNotNullExpressionValue(baseContext, "getBaseContext(...)");
                                    // Preferences hold the flag as the string "true". A null or
                                    // any other value counts as not finished.
                                    if (Intrinsics.areEqual(AppUtils.getPrefString(baseContext, "finishStart"),
                                            "true")) {
                                        Context launchContext = getBaseContext();
                                        // finish() does not end this method. The fragment
                                        // transaction and permission request below still run.
                                        startActivity(new Intent(launchContext, MainActivity.class));
                                        finish();
                                    }
                                    Fragment fragment = new LocationFragment();
                                    Context prefsContext = getBaseContext();
                                    Intrinsics.checkNotNullExpressionValue(prefsContext, "getBaseContext(...)");
                                    String backStackName;
                                    // authSkipped set here stops onResume from repeating the same
                                    // switch for this instance.
                                    if (Intrinsics.areEqual(AppUtils.getPrefString(prefsContext, "skipAuth"),
                                            "true")) {
                                        authSkipped = true;
                                        AppConstants.skipAuth = true;
                                        AppConstants.tokenId = String.valueOf(AppUtils.getTokenId(this));
                                        // Both URLs are cleared before PharmacyChooseFragment is
                                        // created.
                                        DrugstoreListFragment2.requestUrl = "";
                                        DrugstoreListFragment2.lastRequestUrl = "";
                                        fragment = new PharmacyChooseFragment();
                                        backStackName = "DrugStoreMain";
                                    } else {
                                        backStackName = "firstLaunch";
                                    }
                                    // On an empty back stack the fragment is added as the base
                                    // entry with no back-stack record. Otherwise it replaces the
                                    // container and is pushed under backStackName, so Back returns
                                    // to the previous fragment.
                                    if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                                        FragmentManager fragmentManager = getSupportFragmentManager();
                                        BackStackRecord transaction = new BackStackRecord(fragmentManager);
                                        transaction.mTransition = 4097;
                                        transaction.i(2131296854, 1, fragment, null);
                                        // Like commit(), this runs asynchronously and must not run
                                        // after state has been saved.
                                        transaction.commitInternal(false);
                                    } else {
                                        FragmentManager fragmentManager = getSupportFragmentManager();
                                        BackStackRecord transaction = new BackStackRecord(fragmentManager);
                                        transaction.mTransition = 4097;
                                        transaction.replace(2131296854, fragment, null);
                                        transaction.addToBackStack(backStackName);
                                        transaction.commitInternal(false);
                                    }
                                    // Notification permission is a runtime permission only from
                                    // API 33. Below that, nothing is asked.
                                    if (Build.VERSION.SDK_INT >= 33
                                            && ContextCompat.checkSelfPermission(this,
                                                    "android.permission.POST_NOTIFICATIONS") != 0) {
                                        // When a rationale is due, the dialog is shown first and
                                        // the request is made from its button listener. Otherwise
                                        // the request is launched directly.
                                        if (PermissionHelper.shouldShowRationale(this)) {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                            builder.setTitle("Предупреждение!");
                                            builder.setMessage("Для получения уведомлений требуется ваше разрешение");
                                            builder.setPositiveButton("Ок", new PermissionDialogListener(0, this));
                                            Dialog dialog = builder.create();
                                            Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
                                            dialog.show();
                                        } else {
                                            // The result goes to the callback registered in the
                                            // constructor.
                                            permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                                        }
                                    }
                                    return;
                                }
                                missingId = 2131297892;
                            } else {
                                missingId = 2131297891;
                            }
                        } else {
                            missingId = 2131297534;
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Context baseContext = getBaseContext();
        Intrinsics.checkNotNullExpressionValue(baseContext, "getBaseContext(...)");
        if (Intrinsics.areEqual(AppUtils.getPrefString(baseContext, "skipAuth"), "true") && !authSkipped) {
            authSkipped = true;
            AppConstants.skipAuth = true;
            AppConstants.tokenId = String.valueOf(AppUtils.getTokenId(this));
            DrugstoreListFragment2.requestUrl = "";
            DrugstoreListFragment2.lastRequestUrl = "";
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                transaction.mTransition = 4097;
                transaction.i(2131296854, 1, new PharmacyChooseFragment(), null);
                transaction.commitInternal(false);
            } else {
                FragmentManager fragmentManager = getSupportFragmentManager();
                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                transaction.mTransition = 4097;
                transaction.replace(2131296854, new PharmacyChooseFragment(), null);
                transaction.addToBackStack("DrugStoreMain");
                transaction.commitInternal(false);
            }
        }
    }

    /**
     * This throws if called before onCreate has assigned the binding, or after a failed view
     * lookup.
     */
    public final s_2 getBinding() {
        s_2 currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return currentBinding;
    }
}
