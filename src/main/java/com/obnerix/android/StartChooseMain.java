/*
 * Runs the first screen after launch. onCreate inflates and checks its layout, keeps four of the
 * views in an ActivityStartChooseMainBinding, and points the class-wide progressHelper at this
 * screen's progress bar. It then asks for the last known location through Google or Huawei
 * services. When the finishStart preference is "true" it jumps to MainActivity; otherwise it puts
 * a LocationFragment, or a PharmacyChooseFragment when skipAuth is "true", into the start
 * container and asks for notification permission. onResume makes the same skipAuth switch later if
 * needed, and authSkipped keeps the two paths from both replacing the fragment.
 */
package com.obnerix.android;

import unnamed.LoadingIndicator;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;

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
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.catalog.DrugstoreListFragment2;
import app.catalog.PharmacyChooseFragment;

import com.obnerix.android.databinding.ActivityStartChooseMainBinding;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.location.LocationServices;

import unnamed.AppConstants;
import app.callbacks2.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import app.adapter.LocationFragment;

import app.listeners.LocationResultListener;
import app.listeners.LocationTaskListener;
import app.helpers.AppUtilsKt;

import android.location.Location;
import android.util.Log;

import androidx.viewbinding.ViewBindings;

public final class StartChooseMain extends BaseActivity {
    /**
     * Class-wide handle used by showLoading and hideLoading. It is null until the first onCreate
     * reaches its binding step, and each later onCreate replaces it with one for its own progress
     * bar.
     */
    public static LoadingIndicator progressHelper;

    /**
     * Set to true once an onCreate has bound its views; nothing in this class resets it.
     */
    public static boolean initialized;

    public static double latitude;

    public static double longitude;

    /**
     * Null until onCreate builds it; read through getBinding, which throws while it is still null.
     */
    public ActivityStartChooseMainBinding binding;

    /**
     * Records that the skipAuth path has already run in this instance, so onResume does not
     * replace the fragment a second time.
     */
    public boolean authSkipped;

    /**
     * Launches the system request for a single runtime permission; used below for
     * POST_NOTIFICATIONS, both directly and from the rationale dialog's button.
     */
    public final ActivityResultLauncher permissionLauncher;

    public StartChooseMain() {
        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        // Nothing waits for the answer: notifications simply work once it is granted.
        ActivityResultCallback<Boolean> callback = granted -> { };
        // AndroidX only accepts registerForActivityResult calls made before the activity is
        // started, which is why the launcher is registered during construction.
        permissionLauncher = registerForActivityResult(contract, callback);
    }

    /**
     * Builds the screen in one pass: a missing view ends in a NullPointerException, and every
     * successful path returns before reaching that throw.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout resource with no parent and without attaching, so the tree stands
        // alone until setContentView adopts it.
        View view = getLayoutInflater().inflate(2131492904, null, false);
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        // Reported if the image check fails. The next checks overwrite it before they run, but the
        // progress bar, title and inner layout checks write it in their failing else branch
        // instead, after the check.
        int missingId = 2131296430;
        // findChildViewById searches only the descendants of view, not view itself, and returns
        // null on a miss.
        if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.start_choose_main_image) != null) {
            missingId = 2131296431;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.start_choose_main_content_layout);
            if (contentLayout != null) {
                missingId = 2131296433;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.start_choose_main_text) != null) {
                    missingId = 2131296854;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.start_container) != null) {
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.start_choose_main_progress);
                        if (progressBar != null) {
                            TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.start_choose_main_title_view);
                            if (titleView != null) {
                                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.start_choose_main_layout) != null) {
                                    // Only the root, content layout, progress bar and title view
                                    // are kept; the other views were checked for presence only.
                                    binding = new ActivityStartChooseMainBinding(rootLayout, contentLayout, progressBar, titleView);
                                    ConstraintLayout root = getBinding().root;
                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                    setContentView(root);
                                    ProgressBar bindingProgressBar = getBinding().progressBar;
                                    // Replaces the static helper, so showLoading and hideLoading
                                    // called on any instance now act on this screen's progress
                                    // bar.
                                    progressHelper = new LoadingIndicator(this, 0, bindingProgressBar);
                                    initialized = true;
                                    // The location is requested only when fine-location permission
                                    // is already granted. This class never asks for that
                                    // permission, and setup continues either way.
                                    if (ContextCompat.checkSelfPermission(this,
                                            "android.permission.ACCESS_FINE_LOCATION") == 0) {
                                        try {
                                            Context applicationContext = getApplicationContext();
                                            Intrinsics.checkNotNullExpressionValue(applicationContext,
                                                    "getApplicationContext(...)");
                                            // Google Play location services when available, Huawei ones otherwise
                                            if (AppUtilsKt.isGoogleServicesAvailable(applicationContext)) {
                                                // getLastLocation answers later through the returned
                                                // task; the listener receives that task together
                                                // with the integer 1 and handles the result there.
                                                com.google.android.gms.tasks.Task<Location> lastLocationTask = com.google.android.gms.location.LocationServices
                                                        .getFusedLocationProviderClient(this).getLastLocation();
                                                Intrinsics.checkNotNullExpressionValue(lastLocationTask,
                                                        "getLastLocation(...)");
                                                lastLocationTask.addOnCompleteListener(new LocationTaskListener(lastLocationTask, 1));
                                            } else {
                                                // Huawei counterpart of the Google call;
                                                // Intrinsics.checkNotNull throws a
                                                // NullPointerException if no task comes back.
                                                Task<Location> lastLocation = LocationServices
                                                        .getFusedLocationProviderClient(this).getLastLocation();
                                                Intrinsics.checkNotNull(lastLocation);
                                                lastLocation.addOnCompleteListener(new LocationResultListener(lastLocation, 1));
                                            }
                                        } catch (Exception exception) {
                                            // Only exceptions thrown while starting the request
                                            // are caught here; a failure the task reports later
                                            // goes to its listener instead. The error is logged at
                                            // info level under the tag AppError, and setup carries
                                            // on.
                                            Log.i("AppError", "Не удалось определить метосоположение " + exception);
                                        }
                                    }
                                    Context baseContext = getBaseContext();
                                    Intrinsics.checkNotNullExpressionValue(baseContext, "getBaseContext(...)");
                                    // Intrinsics.areEqual is null-safe, so a null value or
                                    // anything other than "true" falls through to the normal
                                    // start. The location request above has already been issued by
                                    // the time this jump happens.
                                    if (Intrinsics.areEqual(AppUtilsKt.getPrefString(baseContext, "finishStart"),
                                            "true")) {
                                        Context launchContext = getBaseContext();
                                        // finish() does not end this method, so it returns here and
                                        // the fragment transaction and permission request are skipped.
                                        startActivity(new Intent(launchContext, MainActivity.class));
                                        finish();
                                        return;
                                    }
                                    // LocationFragment under the back-stack name firstLaunch is
                                    // the default; the skipAuth branch swaps in the pharmacy
                                    // screen under DrugStoreMain.
                                    Fragment fragment = new LocationFragment();
                                    Context prefsContext = getBaseContext();
                                    Intrinsics.checkNotNullExpressionValue(prefsContext, "getBaseContext(...)");
                                    // The name is used only when the back stack is not empty, in
                                    // the second branch below.
                                    String backStackName;
                                    if (Intrinsics.areEqual(AppUtilsKt.getPrefString(prefsContext, "skipAuth"),
                                            "true")) {
                                        // Marks this instance and the shared AppConstants as
                                        // running without sign-in and resets both stored request
                                        // URLs of DrugstoreListFragment2, taking the same steps
                                        // that onResume takes.
                                        authSkipped = true;
                                        AppConstants.skipAuth = true;
                                        AppConstants.tokenId = String.valueOf(AppUtilsKt.getTokenId(this));
                                        DrugstoreListFragment2.requestUrl = "";
                                        DrugstoreListFragment2.lastRequestUrl = "";
                                        fragment = new PharmacyChooseFragment();
                                        backStackName = "DrugStoreMain";
                                    } else {
                                        backStackName = "firstLaunch";
                                    }
                                    // On an empty back stack the fragment is put in the container as
                                    // the base entry with no back-stack record. Otherwise it replaces the
                                    // container and is pushed under backStackName, so Back returns
                                    // to the previous fragment.
                                    if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                                        FragmentManager fragmentManager = getSupportFragmentManager();
                                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                                        transaction.setTransition(4097);
                                        // commit schedules the transaction on the main thread
                                        // instead of applying it at once, so the fragment appears
                                        // after onCreate returns.
                                        transaction.replace(R.id.start_container, fragment, null);
                                        transaction.commit();
                                    } else {
                                        FragmentManager fragmentManager = getSupportFragmentManager();
                                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                                        transaction.setTransition(4097);
                                        transaction.replace(2131296854, fragment, null);
                                        transaction.addToBackStack(backStackName);
                                        transaction.commit();
                                    }
                                    // POST_NOTIFICATIONS is a runtime permission only from API
                                    // level 33, so older versions skip the request. It is also
                                    // skipped when the permission is already granted.
                                    if (Build.VERSION.SDK_INT >= 33
                                            && ContextCompat.checkSelfPermission(this,
                                                    "android.permission.POST_NOTIFICATIONS") != 0) {
                                        // True once the user has declined the request before
                                        // without blocking further ones. In that case a dialog
                                        // explains the need first and its OK button launches the
                                        // request; otherwise the request is launched directly.
                                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.POST_NOTIFICATIONS")) {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                            builder.setTitle("Предупреждение!");
                                            builder.setMessage("Для получения уведомлений требуется ваше разрешение");
                                            builder.setPositiveButton("Ок", (dialogInterface, which) -> permissionLauncher.launch("android.permission.POST_NOTIFICATIONS"));
                                            Dialog dialog = builder.create();
                                            Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
                                            dialog.show();
                                        } else {
                                            permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                                        }
                                    }
                                    // The normal end of setup, which skips the throw below.
                                    return;
                                }
                                // Reached when the inner layout is missing. Like the two else
                                // branches below, it records the id after the failed check,
                                // because these three checks did not write missingId first.
                                missingId = 2131297892;
                            } else {
                                missingId = 2131297891;
                            }
                        } else {
                            // For example, a missing progress bar lands here, and the throw then
                            // names 2131297534.
                            missingId = 2131297534;
                        }
                    }
                }
            }
        }
        // getResourceName turns the recorded id into its resource name and throws
        // Resources.NotFoundException itself if the id is unknown.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Runs after onCreate and again on every return to the screen. If skipAuth was already "true"
     * in onCreate, authSkipped is set and nothing happens here. If it becomes "true" after
     * onCreate ran, the next resume applies the same settings and shows PharmacyChooseFragment,
     * pushed under DrugStoreMain when the back stack is not empty.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Context baseContext = getBaseContext();
        Intrinsics.checkNotNullExpressionValue(baseContext, "getBaseContext(...)");
        if (Intrinsics.areEqual(AppUtilsKt.getPrefString(baseContext, "skipAuth"), "true") && !authSkipped) {
            authSkipped = true;
            AppConstants.skipAuth = true;
            AppConstants.tokenId = String.valueOf(AppUtilsKt.getTokenId(this));
            DrugstoreListFragment2.requestUrl = "";
            DrugstoreListFragment2.lastRequestUrl = "";
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setTransition(4097);
                transaction.replace(R.id.start_container, new PharmacyChooseFragment(), null);
                transaction.commit();
            } else {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setTransition(4097);
                transaction.replace(2131296854, new PharmacyChooseFragment(), null);
                transaction.addToBackStack("DrugStoreMain");
                transaction.commit();
            }
        }
    }

    // AppUtils.handleApiResponse ends a handled answer by hiding the progress of the screen.
    public final void hideLoading() {
        // Throws a NullPointerException if no onCreate has run yet, since progressHelper is set
        // only there.
        progressHelper.hide();
    }

    // FirstLaunchFragment shows the progress while it looks for the location.
    public final void showLoading() {
        // Acts on the progress bar of the most recently created instance, which is not necessarily
        // this one.
        progressHelper.show();
    }

    /** The same as showLoading, under the name that the page screens call. */
    public final void showLoadingIndicator() {
        showLoading();
    }

    /**
     * The app's toolbar, which the page screens set up when one is shown: this screen's layout
     * (title, content and progress) has none, so there is nothing to set up.
     */
    public final unnamed.ToolbarController getFarmBar() {
        // Callers get null and must check for it before use.
        return null;
    }

    /** The same as getFarmBar, under the name that PageFragment calls. */
    public final unnamed.ToolbarController getToolbarController() {
        return getFarmBar();
    }

    /** The same as getFarmBar, under the name that PharmacyListFragment calls. */
    public final unnamed.ToolbarController getToolbar() {
        return getFarmBar();
    }

    /**
     * Hands out the binding only after onCreate has built it. Before that, or if onCreate threw,
     * Kotlin's helper throws UninitializedPropertyAccessException.
     */
    public final ActivityStartChooseMainBinding getBinding() {
        ActivityStartChooseMainBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return currentBinding;
    }
}
