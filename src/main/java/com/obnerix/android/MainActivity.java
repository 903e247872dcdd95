/*
 * Hosts the app's screens in one content container under a shared top bar, bottom navigation and
 * cart badge, and turns launch intents, deep links and push links into screens. onCreate moves
 * stored preferences, sets the town and region, prepares the local order database, sends startup
 * requests through the shared Volley queue and picks the first screen. Navigation runs navigateTo,
 * an optional token check, finishNavigation and then addOrReplaceFragment. When fragments cannot
 * change yet, a PendingNavigation waits in pendingAction until onResumeFragments runs it.
 * igrotekaState drives the igroteka web page and is the only state that onSaveInstanceState keeps.
 */
package com.obnerix.android;

import unnamed.ToolbarController;
import app.database.CartDatabase;
import unnamed.NetworkMonitorActivity;
import androidx.activity.result.ActivityResultLauncher;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Request;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentManager;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.android.volley.toolbox.JsonRequest;

import handlers.ErrorHandler;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.huawei.hms.location.LocationServices;
import com.yandex.appmetrica.push.firebase.FirebasePushServiceControllerProvider;
import com.yandex.appmetrica.push.hms.HmsPushServiceControllerProvider;
import com.yandex.metrica.push.YandexMetricaPush;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;

import org.json.JSONObject;

import unnamed.FocusChangeHandler;
import app.listeners.LocationResultListener;
import app.listeners.LocationTaskListener;

import unnamed.AccountFragment;
import kotlin.jvm.functions.Function0;
import com.obnerix.android.databinding.ActivityMainBinding;
import com.obnerix.android.databinding.BudgeBinding;
import unnamed.ActivityStartupCallback;
import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.AptCountProvider;
import unnamed.BackClickListener;
import unnamed.BannerCallback;
import unnamed.BaseFragment;
import unnamed.ChatMainFragment;
import unnamed.KeyboardVisibilityListener;
import unnamed.AltCatalogFragment;
import unnamed.ChildViewListener;
import androidx.fragment.app.FragmentTransaction;
import unnamed.FragmentUiState;
import unnamed.OrderHistoryFragment;
import unnamed.LoadingIndicator;
import unnamed.MainActivityCallback;
import unnamed.MainClickListener;
import unnamed.MainFragment;
import unnamed.MainFragmentAction;
import unnamed.NavigationState;
import unnamed.NetworkChecker;
import unnamed.NotificationsFragment2;
import unnamed.NotificationsFragment;
import unnamed.PendingNavigation;
import unnamed.PrefsHelper;
import unnamed.ProductFragment;
import unnamed.ProfileRequestCallback;
import app.catalog.PromoPointsFragment;
import unnamed.PushChannels;
import unnamed.PushErrorListener;
import unnamed.PushResponseListener;
import app.callbacks2.QueueProvider;
import com.android.volley.RequestQueue;
import unnamed.SearchSubCatalogFragment;
import unnamed.StartupCallback;
import com.obnerix.android.databinding.ToolbarBinding;
import kotlin.jvm.functions.Function2;
import androidx.viewbinding.ViewBindings;

public final class MainActivity extends NetworkMonitorActivity {
    /**
     * Name of the selected bottom tab ("Home", "Catalog", …). selectTab writes it, openHome sets
     * "Home", and captureUiState stores it with each screen.
     */
    public static String currentSection = "";
    public static double latitude;
    public static double longitude;
    /**
     * True between onStart and onStop of any MainActivity instance, since it is static.
     */
    public static boolean isStarted;
    /**
     * One-shot request, consumed by onResume, to open WiFiActivity when there is no connection.
     */
    public static boolean needsWifiCheck;
    /**
     * Set when showMainFragment asks navigateTo for a fresh MainFragment. Cleared by both intent
     * handlers and onStop. onCreate uses it to tell a first main screen from one already asked
     * for.
     */
    public static boolean mainFragmentRequested;
    /**
     * One-shot request to open the account screen. onResume or onCreate consumes it and clears it
     * before navigating, so the account screen opens once.
     */
    public static boolean openAccountOnResume;
    // Log tag of the activity's requests (the callers only read it).
    public static final String tag = "MainActivity";
    // Set once onCreate has made the loading indicator (StartChooseMain.initialized is its twin).
    public static boolean initialized;
    /**
     * Static map shared by every screen of the process, because the field is static and final; it
     * is the same map as profileFields.
     */
    public static final LinkedHashMap cachedScreens = new LinkedHashMap<>();
    /** The user's profile fields by postKey, as the profile reply and the profile form leave them: cachedScreens. */
    public static final LinkedHashMap profileFields = cachedScreens;
    /**
     * Shared screen instances read elsewhere. onCreate gives emptyFragment a new
     * AltCatalogFragment each time the activity is created.
     */
    public static BaseFragment defaultFragment = new MainFragment();
    public static BaseFragment emptyFragment = new AltCatalogFragment();
    /**
     * Hand-built binding of the cart badge that onCreate adds to the bottom navigation. It stays
     * null if inflation fails, and the badge methods then do nothing.
     */
    public BudgeBinding cartBadge;
    /**
     * Shared Volley queue from QueueProvider, set in onCreate. Requests are tagged "mainActivity",
     * "mainActivityStartup" or "DeliveryCheck" so groups can be cancelled.
     */
    public RequestQueue requestQueue;
    public ActivityResultLauncher locationLauncher;
    /**
     * Never read or written by the methods below.
     */
    public boolean restored;
    /**
     * View of the MainFragment shown when onResumeFragments began a home navigation.
     * maybeOpenWebView waits for a different MainFragment view before it opens the igroteka page.
     */
    public View lastContentView;
    /**
     * Banner request in flight, or null. loadBanner and onDestroy cancel it, and maybeOpenWebView
     * opens nothing while it is set.
     */
    public JsonRequest bannerRequest;
    public ActivityMainBinding binding;
    /**
     * Progress indicator built in onCreate. The show and hide methods skip it while it is null.
     */
    public LoadingIndicator loading;
    /**
     * Top bar controller set in onCreate; getFarmBar throws before then.
     */
    public ToolbarController farmBar;
    public AptCountProvider maxAptCountProduct;
    /**
     * Navigation saved while fragment transactions are not allowed. onResumeFragments runs it once
     * and clears it. A newer deferral replaces an older one, so only the last is kept.
     */
    public Function0 pendingAction;
    public boolean pendingNavigation;
    /**
     * Town whose delivery check was last sent, or null when none is pending or its result has been
     * handed out. deliveryCheck sends a new request only when the town differs from it.
     */
    public Integer lastTownId;
    public final ActivityResultLauncher intentLauncher;
    /**
     * Progress of an igroteka link through authorization, opening and home navigation. It is saved
     * by name in onSaveInstanceState and read back in onCreate.
     */
    public NavigationState igrotekaState;
    public final ActivityResultLauncher igrotekaAuthLauncher;
    public final FragmentManager fragmentManager;
    /**
     * UI state captured by selectTab, keyed by fragment. Weak keys let entries disappear once a
     * fragment is no longer referenced.
     */
    public final WeakHashMap fragmentStates;
    /**
     * Callbacks waiting for the result of the delivery check. runDeliveryCallbacks empties the
     * list when it calls them.
     */
    public final ArrayList deliveryCallbacks;
    public final MainActivityCallback navItemListener;

    /**
     * Result launchers are registered in the constructor because the Activity Result API requires
     * registration before the activity reaches STARTED. Registering later, in a click handler for
     * example, throws. The number passed to each MainActivityCallback selects which of its
     * handlers runs.
     */
    public MainActivity() {
        ActivityResultContracts.StartActivityForResult intentContract = new ActivityResultContracts.StartActivityForResult();
        intentLauncher = registerForActivityResult(intentContract, new MainActivityCallback(this, 17));
        igrotekaState = NavigationState.IDLE;
        ActivityResultContracts.StartActivityForResult authContract = new ActivityResultContracts.StartActivityForResult();
        // Receives the result of the AuthActivity that handleDeepLink starts while igrotekaState
        // is AUTHORIZING.
        igrotekaAuthLauncher = registerForActivityResult(authContract, new MainActivityCallback(this, 0));
        fragmentManager = getSupportFragmentManager();
        fragmentStates = new WeakHashMap<>();
        deliveryCallbacks = new ArrayList<>();
        navItemListener = new MainActivityCallback(this, 1);
    }

    // Looks for a showing dialog in the given manager and, recursively, in child fragment managers.
    public static boolean hasVisibleDialog(FragmentManager manager) {
        List<Fragment> fragments = manager.getFragments();
        boolean found = false;
        if (fragments.isEmpty()) {
            return false;
        }
        for (Fragment fragment : fragments) {
            Dialog dialog;
            if (!(fragment instanceof DialogFragment) || (dialog = ((DialogFragment) fragment).getDialog()) == null
                    || !dialog.isShowing()) {
                boolean childHasDialog;
                if (fragment.isAdded()) {
                    try {
                        FragmentManager childManager = fragment.getChildFragmentManager();
                        childHasDialog = hasVisibleDialog(childManager);
                    } catch (IllegalStateException e) {
                        childHasDialog = false;
                    }
                } else {
                    childHasDialog = false;
                }
                if (!childHasDialog) {
                    continue;
                }
            }
            found = true;
            break;
        }
        return found;
    }

    /**
     * Requires a non-null path, an http or https scheme, a host ending in the shop's domain, and a
     * path that is exactly "/igroteka" or starts with "/igroteka/". For example "/igroteka/game"
     * matches while "/igrotekas" does not. A null host becomes the text "null" and fails the host
     * test.
     */
    public static boolean isIgrotekaLink(Uri uri) {
        String path = uri.getPath();
        return path != null
                && (Intrinsics.areEqual(uri.getScheme(), "http") || Intrinsics.areEqual(uri.getScheme(), "https"))
                && String.valueOf(uri.getHost()).endsWith("shop.example")
                && (path.equals("/igroteka") || path.startsWith("/igroteka/"));
    }

    /**
     * Walks the view tree depth-first and clears focus on every EditText. An EditText is not a
     * ViewGroup, so the second branch sees only leaf views.
     */
    public static void clearEditFocus(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = group.getChildAt(i);
                clearEditFocus(child);
            }
        } else if (view instanceof EditText) {
            view.clearFocus();
        }
    }

    /**
     * Forgets the igroteka availability, page URL and text, so screens show no igroteka entry
     * until a new banner reply sets them.
     */
    public static void resetIgrotekaState() {
        AppConstants.igrotekaAvailable = false;
        AppConstants.igrotekaUrl = null;
        AppConstants.igrotekaText = null;
    }

    /**
     * Snapshot of the top bar state, the checked bottom tab and currentSection. selectTab stores
     * it for the fragment on screen.
     */
    public final FragmentUiState captureUiState() {
        return new FragmentUiState(getFarmBar().buildState(),
                ((BottomNavigationView) getBinding().bottomNavigation).getSelectedItemId(), currentSection);
    }

    /**
     * Handles only ACTION_VIEW intents. Each branch that opens a screen returns at once. A foreign
     * host, an unforced browser link, a product or order path without an id, an empty search
     * keyword, or an unauthorized checkout link falls through to the end. There the main screen is
     * shown when fallbackToMain is set, which onCreate passes and onNewIntent does not.
     */
    public final void handleDeepLink(Intent intent, boolean fallbackToMain) {
        mainFragmentRequested = false;
        if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.VIEW")) {
            Uri data = intent.getData();
            // A VIEW intent without data opens the notifications screen on its first tab with no
            // saved URL.
            if (data == null) {
                NotificationsFragment2.savedUrl = "";
                NotificationsFragment.selectedTab = 0;
                navigateTo(new NotificationsFragment(), "NotificationsMainFragment");
                return;
            }
            if (!String.valueOf(data.getHost()).endsWith("shop.example")) {
                // Links to other hosts go to whatever app handles them. Execution then still
                // reaches the fallback below, so a first launch also shows the main screen.
                forceBrowserOpen(false, data);
            } else {
                List<String> pathSegments = data.getPathSegments();
                if (isIgrotekaLink(data)) {
                    // A second igroteka link while one is already being handled is ignored, so
                    // authorization is never started twice.
                    if (igrotekaState != NavigationState.IDLE) {
                        return;
                    }
                    // Unauthorized users are sent to AuthActivity first. The AUTHORIZING state is
                    // saved with the registry state so the result survives recreation of the
                    // activity.
                    if (!AppUtils.isAuthorized(this)) {
                        igrotekaState = NavigationState.AUTHORIZING;
                        Intent authIntent = new Intent(this, AuthActivity.class).putExtra("igroteka_auth", true);
                        igrotekaAuthLauncher.launch(authIntent);
                        return;
                    }
                    igrotekaState = NavigationState.OPEN;
                    // With no screen in the container yet, the main screen is shown. Otherwise the
                    // banner is fetched, and onBannerRequestFinished can open the igroteka page
                    // through maybeOpenWebView.
                    if (fragmentManager.findFragmentById(R.id.content_wrapper) == null) {
                        showMainFragment(false);
                        return;
                    }
                    loadBanner();
                    return;
                }
                if (pathSegments.isEmpty()) {
                    showMainFragment(false);
                    return;
                }
                // "chip" and "employee-push" match only as the whole path. Product, search and
                // order-info match anywhere in the path and are tested in that order, so a path
                // holding both "product" and "search" takes the product branch alone.
                if (pathSegments.equals(CollectionsKt.listOf("chip"))) {
                    navigateTo(new PromoPointsFragment(), "Promo Points Page");
                    return;
                }
                if (pathSegments.equals(CollectionsKt.listOf("employee-push"))) {
                    navigateTo(new ChatMainFragment(), "ChatMainFragment");
                    return;
                }
                if (pathSegments.contains("product")) {
                    String productId = AppUtils.getPathSegmentAfter(data, "product");
                    if (productId != null) {
                        // The product id goes to AppUtils together with a new MainFragment before
                        // the product screen is opened.
                        AppUtils.openProductFragment(productId, new MainFragment(), null, null, null);
                        navigateTo(new ProductFragment(), "ProductFragment");
                        return;
                    }
                } else if (pathSegments.contains("search")) {
                    String keyword = data.getQueryParameter("keyword");
                    // A missing or empty keyword opens nothing and falls through to the fallback.
                    if (keyword != null && keyword.length() != 0) {
                        AppUtils.resetSearchState();
                        SearchSubCatalogFragment.searchQuery = keyword;
                        SearchSubCatalogFragment.lastSearchQuery = "";
                        navigateTo(new SearchSubCatalogFragment(), "SearchSubCatalogFragment");
                        return;
                    }
                } else if (pathSegments.contains("order-info")) {
                    String orderId = AppUtils.getPathSegmentAfter(data, "order-info");
                    if (orderId != null) {
                        // The same four static settings as the payment branch below, so the order
                        // screen opens on this order.
                        OrderHistoryFragment.orderId = orderId;
                        OrderHistoryFragment.resetTitle = true;
                        OrderHistoryFragment.isRare = false;
                        OrderHistoryFragment.showNavigation = false;
                        navigateTo(new OrderHistoryFragment(), "HistoryOrderFragment");
                        return;
                    }
                } else {
                    if (pathSegments.contains("profile")) {
                        navigateTo(new AccountFragment(), "AccountFragment");
                        return;
                    }
                    // Compares only the first two segments, so "/checkout/payment-app/x" matches
                    // as well. An authorized user with an orderId query parameter gets that order,
                    // and without one gets the notifications screen.
                    if (CollectionsKt.take(pathSegments, 2)
                            .equals(CollectionsKt.listOf("checkout", "payment-app"))) {
                        if (AppUtils.isAuthorized(this)) {
                            String orderId = data.getQueryParameter("orderId");
                            if (orderId != null) {
                                OrderHistoryFragment.orderId = orderId;
                                OrderHistoryFragment.resetTitle = true;
                                OrderHistoryFragment.isRare = false;
                                OrderHistoryFragment.showNavigation = false;
                                navigateTo(new OrderHistoryFragment(), "HistoryOrderFragment");
                                return;
                            }
                            NotificationsFragment2.savedUrl = "";
                            NotificationsFragment.selectedTab = 0;
                            navigateTo(new NotificationsFragment(), "NotificationsMainFragment");
                            return;
                        }
                    } else {
                        // Any other path on the shop's host is opened in a browser. The forced
                        // selector keeps this app from being picked for its own link.
                        forceBrowserOpen(true, data);
                    }
                }
            }
            if (fallbackToMain) {
                showMainFragment(false);
            }
        }
    }

    /**
     * Push links need exactly two path segments, and the second is the push id. For segments
     * ["p","42"] the request asks for push 42 with the current town and token, plus the street
     * KLADR id when a delivery address is set and the drugstore id when one is selected. The
     * listeners get fallbackToMain. Any other shape shows the main screen only when fallbackToMain
     * is set.
     */
    public final void handlePushIntent(Intent intent, boolean fallbackToMain) {
        MainActivity.mainFragmentRequested = false;
        Uri data = intent.getData();
        List<String> pathSegments;
        if (data != null) {
            pathSegments = data.getPathSegments();
        } else {
            pathSegments = null;
        }
        if (pathSegments != null && pathSegments.size() == 2) {
            String pushId = pathSegments.get(1);
            Integer townId = AppConstants.townId;
            String token = AppConstants.tokenId;
            String url = "https://api.shop.example/v2/push/" + pushId + "?location=" + townId + "&token=" + token;
            if (AppUtils.hasDeliveryAddress(getBaseContext())) {
                url = url + "&kladrId=" + (PrefsHelper.getPreferences(getBaseContext()).getString("street_kladr_id", null));
            }
            if (AppUtils.hasDrugstoreSelected(getBaseContext())) {
                url = url + "&drugstoreId=" + (PrefsHelper.getPreferences(getBaseContext()).getString("drugstore_id", null));
            }
            // The loading indicator is shown here and left for the listeners to hide.
            showLoading();
            Request request = new JsonObjectRequest(0, url, new JSONObject(),
                    new PushResponseListener(2, this, pushId, fallbackToMain),
                    new PushErrorListener(this, fallbackToMain, 1));
            // 30-second timeout, no retries, backoff multiplier 1. Every request of this class
            // uses this policy except the banner request.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
            RequestQueue queue = requestQueue;
            if (queue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("queue");
                throw null;
            }
            queue.add(request);
            return;
        }
        if (fallbackToMain) {
            showMainFragment(false);
        }
    }

    /**
     * When delivery is not available but an address is stored, the order's delivery data is
     * cleared and streetReset tells the callbacks so. lastTownId is cleared, so the next
     * deliveryCheck sends a new request even for the same town.
     */
    public final void runDeliveryCallbacks(boolean deliveryAvailable) {
        boolean streetReset;
        if (!deliveryAvailable && AppUtils.hasDeliveryAddress(this)) {
            streetReset = true;
        } else {
            streetReset = false;
        }
        if (streetReset) {
            AppUtils.clearOrderDelivery(this, this);
        }
        lastTownId = null;
        ArrayList callbacks = this.deliveryCallbacks;
        // Copying the list before clearing it means a callback that calls deliveryCheck adds to
        // the fresh list instead of the one being iterated. Callbacks run in the order they were
        // registered.
        List pending = CollectionsKt.toList(callbacks);
        callbacks.clear();
        for (Function2 callback : (List<Function2>) pending) {
            callback.invoke(deliveryAvailable, streetReset);
        }
    }

    /**
     * Clears bannerRequest first, because maybeOpenWebView acts only when no banner request is
     * pending. If the activity is still alive and a MainFragment is on screen, its igroteka banner
     * is refreshed, and any screen in the container is passed to maybeOpenWebView.
     */
    public final void onBannerRequestFinished() {
        MainFragment mainFragment = null;
        bannerRequest = null;
        if (!isFinishing() && !isDestroyed()) {
            Fragment fragment = fragmentManager.findFragmentById(R.id.content_wrapper);
            if (fragment != null) {
                if (fragment instanceof MainFragment) {
                    mainFragment = (MainFragment) fragment;
                }
                if (mainFragment != null) {
                    mainFragment.updateIgrotekaBanner();
                }
                maybeOpenWebView(fragment);
            }
        }
    }

    /**
     * Throws UninitializedPropertyAccessException until onCreate has set binding. The show and
     * hide methods check the field directly for that reason.
     */
    public final ActivityMainBinding getBinding() {
        ActivityMainBinding current = binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return current;
    }

    public final FragmentManager getFragmentNavigator() {
        return fragmentManager;
    }

    /**
     * Returns the fragment manager itself, the same object as getFragmentNavigator.
     */
    public final FragmentManager getShowingDialog() {
        return fragmentManager;
    }

    public final ToolbarController getFarmBar() {
        ToolbarController current = this.farmBar;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("farmBar");
            throw null;
        }
        return current;
    }

    /**
     * Sends eight GET requests, tagged "mainActivity", for settings and counters, then loads the
     * banner. finishNavigation cancels every "mainActivity" request before calling this, so
     * repeated navigation does not pile up duplicates. Each request builds its token into the URL
     * when it is created.
     */
    public final void loadSettings() {
        RequestQueue warningQueue = requestQueue;
        if (warningQueue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("queue");
            throw null;
        }
        String warningUrl = "https://api.shop.example/v2/settings/change-username-warning?token=" + AppUtils.getTokenId(this);
        JSONObject warningBody = new JSONObject();
        MainActivityCallback warningListener = new MainActivityCallback(this, 6);
        ErrorHandler warningError = new ErrorHandler(7);
        Request warningRequest = new JsonObjectRequest(Request.Method.GET, warningUrl, warningBody, warningListener, warningError);
        boolean authorized = AppConstants.authorized;
        warningRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        warningRequest.setTag("mainActivity");
        warningQueue.add(warningRequest);
        RequestQueue recipeQueue = requestQueue;
        if (recipeQueue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("queue");
            throw null;
        }
        String recipeUrl = "https://api.shop.example/v2/cart/recepture-content?token=" + AppUtils.getTokenId(this);
        JSONObject recipeBody = new JSONObject();
        MainActivityCallback recipeListener = new MainActivityCallback(this, 15);
        ErrorHandler recipeError = new ErrorHandler(11);
        Request recipeRequest = new JsonObjectRequest(Request.Method.GET, recipeUrl, recipeBody, recipeListener, recipeError);
        recipeRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        recipeRequest.setTag("mainActivity");
        recipeQueue.add(recipeRequest);
        RequestQueue phoneQueue = requestQueue;
        if (phoneQueue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("queue");
            throw null;
        }
        String phoneUrl = "https://api.shop.example/v2/settings/support-phone?token=" + AppUtils.getTokenId(this);
        JSONObject phoneBody = new JSONObject();
        MainActivityCallback phoneListener = new MainActivityCallback(this, 4);
        ErrorHandler phoneError = new ErrorHandler(5);
        Request phoneRequest = new JsonObjectRequest(Request.Method.GET, phoneUrl, phoneBody, phoneListener, phoneError);
        phoneRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        phoneRequest.setTag("mainActivity");
        phoneQueue.add(phoneRequest);
        RequestQueue unseenQueue = requestQueue;
        if (unseenQueue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("queue");
            throw null;
        }
        String unseenUrl = "https://api.shop.example/v2/notification/unseen-count?token="
                + AppUtils.getTokenId(this) + "&deviceToken=" + AppConstants.deviceToken;
        JSONObject unseenBody = new JSONObject();
        MainActivityCallback unseenListener = new MainActivityCallback(this, 7);
        ErrorHandler unseenError = new ErrorHandler(8);
        Request unseenRequest = new JsonObjectRequest(Request.Method.GET, unseenUrl, unseenBody, unseenListener, unseenError);
        unseenRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        unseenRequest.setTag("mainActivity");
        unseenQueue.add(unseenRequest);
        RequestQueue paymentQueue = requestQueue;
        if (paymentQueue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("queue");
            throw null;
        }
        String paymentUrl = "https://api.shop.example/v2/order/payment-warning?token=" + AppUtils.getTokenId(this);
        JSONObject paymentBody = new JSONObject();
        MainActivityCallback paymentListener = new MainActivityCallback(this, 11);
        ErrorHandler paymentError = new ErrorHandler(10);
        Request paymentRequest = new JsonObjectRequest(Request.Method.GET, paymentUrl, paymentBody, paymentListener, paymentError);
        paymentRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        paymentRequest.setTag("mainActivity");
        paymentQueue.add(paymentRequest);
        RequestQueue statusQueue = requestQueue;
        if (statusQueue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("queue");
            throw null;
        }
        String statusUrl = "https://api.shop.example/v2/settings/change-username-status?token="
                + AppUtils.getTokenId(this) + "&deviceToken=" + AppConstants.deviceToken + "&type=3";
        JSONObject statusBody = new JSONObject();
        MainActivityCallback statusListener = new MainActivityCallback(this, 3);
        ErrorHandler statusError = new ErrorHandler(4);
        Request statusRequest = new JsonObjectRequest(Request.Method.GET, statusUrl, statusBody, statusListener, statusError);
        statusRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        statusRequest.setTag("mainActivity");
        statusQueue.add(statusRequest);
        RequestQueue promocodeQueue = requestQueue;
        if (promocodeQueue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("queue");
            throw null;
        }
        String promocodeUrl = "https://api.shop.example/v2/promocode/get-setting-promocode-individual-with-activation?token=" + AppUtils.getTokenId(this);
        JSONObject promocodeBody = new JSONObject();
        MainActivityCallback promocodeListener = new MainActivityCallback(this, 8);
        ErrorHandler promocodeError = new ErrorHandler(9);
        Request promocodeRequest = new JsonObjectRequest(0, promocodeUrl, promocodeBody, promocodeListener,
                promocodeError);
        promocodeRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        promocodeRequest.setTag("mainActivity");
        promocodeQueue.add(promocodeRequest);
        RequestQueue mascotQueue = requestQueue;
        if (mascotQueue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("queue");
            throw null;
        }
        String mascotUrl = "https://api.shop.example/v2/tantum-mascot?token="
                + AppUtils.getTokenId(this) + "&type=3";
        JSONObject mascotBody = new JSONObject();
        MainActivityCallback mascotListener = new MainActivityCallback(this, 5);
        ErrorHandler mascotError = new ErrorHandler(6);
        Request mascotRequest = new JsonObjectRequest(Request.Method.GET, mascotUrl, mascotBody, mascotListener, mascotError);
        mascotRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        mascotRequest.setTag("mainActivity");
        mascotQueue.add(mascotRequest);
        loadBanner();
    }

    public final AptCountProvider getMaxAptCountProduct() {
        AptCountProvider provider = this.maxAptCountProduct;
        if (provider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("maxAptCountProduct");
            throw null;
        }
        return provider;
    }

    /**
     * INVISIBLE (4) hides the badge but keeps its space in the layout.
     */
    public final void hideCartBadge() {
        BudgeBinding badge = cartBadge;
        if (badge != null) {
            ((CardView) badge.card).setVisibility(4);
        }
    }

    public final void hideLoading() {
        LoadingIndicator indicator = loading;
        if (indicator != null) {
            indicator.hide();
        }
    }

    // The names under which the screens reach the loading indicator and the top bar's controller.

    public final void hideProgress() {
        hideLoading();
    }

    public final void hideLoader() {
        hideLoading();
    }

    public final void showProgress() {
        showLoading();
    }

    public final void showLoader() {
        showLoading();
    }

    public final ToolbarController getToolbarController() {
        return getFarmBar();
    }

    public final ToolbarController getToolbar() {
        return getFarmBar();
    }

    public final ToolbarController getTopBar() {
        return getFarmBar();
    }

    public final ToolbarController getAppBar() {
        return getFarmBar();
    }

    // The names under which the response handlers open a screen or a link.

    public final void openFragment(BaseFragment fragment, String tag) {
        navigateTo(fragment, tag);
    }

    public final void showFragment(BaseFragment fragment, String tag) {
        navigateTo(fragment, tag);
    }

    public final void openUri(boolean force, Uri uri) {
        forceBrowserOpen(force, uri);
    }

    /**
     * GONE (8) hides the navigation bar and frees its space. Nothing is done before onCreate has
     * set binding.
     */
    public final void hideBottomNav() {
        if (binding != null) {
            ((LinearLayoutCompat) getBinding().bottomNavWrapper).setVisibility(8);
        }
    }

    /**
     * Closes the search field and puts a new MainFragment in the container with the open
     * transition (4097). It adds a back stack entry named "MainFragment" and selects the "Home"
     * section. There is no token check or deferral, unlike navigateTo.
     */
    public final void openHome() {
        AppUtils.closeSearchView(this);
        FragmentManager manager = this.fragmentManager;
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setTransition(4097);
        transaction.replace(R.id.content_wrapper, new MainFragment(), null);
        transaction.addToBackStack("MainFragment");
        transaction.commit();
        currentSection = "Home";
    }

    /**
     * Does nothing once the activity is finishing or destroyed. When AppUtils reports the activity
     * not alive, the navigation is saved as PendingNavigation kind 0 and run by onResumeFragments.
     */
    public final void navigateTo(BaseFragment fragment, String tag) {
        if (!isFinishing() && !isDestroyed()) {
            if (!AppUtils.isActivityAlive(this)) {
                pendingAction = new PendingNavigation(this, fragment, tag, 0);
                return;
            }
            // A stored token is validated before the first screen is shown.
            if (!AppConstants.tokenId.equals("") && !AppConstants.tokenId.equals("bm9uLWF1dGhvcml6ZWQtdXNlcg==")
                    && fragmentManager.getBackStackEntryCount() == 0) {
                String url = "https://api.shop.example/v2/auth/check?token=".concat(AppConstants.tokenId);
                JSONObject body = new JSONObject();
                Request request = new JsonObjectRequest(Request.Method.POST, url, body, new ProfileRequestCallback(this, fragment, tag),
                        new ProfileRequestCallback(this, fragment, tag));
                request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
                request.setTag("mainActivity");
                RequestQueue queue = requestQueue;
                if (queue == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("queue");
                    throw null;
                }
                queue.add(request);
                return;
            }
            finishNavigation(fragment, tag);
        }
    }

    /**
     * The token decides whether AppConstants.authorized is set. Pending "mainActivity" requests
     * are cancelled before loadSettings sends fresh ones, and then the screen is added or
     * replaced.
     */
    public final void finishNavigation(BaseFragment fragment, String tag) {
        if (!isFinishing() && !isDestroyed()) {
            String token = AppUtils.getTokenId(this);
            if (!Intrinsics.areEqual(token, "") && !Intrinsics.areEqual(token, "bm9uLWF1dGhvcml6ZWQtdXNlcg==")) {
                AppConstants.authorized = true;
            }
            requestQueue.cancelAll("mainActivity");
            loadSettings();
            addOrReplaceFragment(fragment, tag);
        }
    }

    /**
     * With force set, the intent's selector limits matching to apps in the browser category.
     * Otherwise any app registered for the link may take it. Having no such app is only logged.
     */
    public final void forceBrowserOpen(boolean force, Uri uri) {
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        if (force) {
            intent.setSelector(Intent.makeMainSelectorActivity("android.intent.action.MAIN",
                    "android.intent.category.APP_BROWSER"));
        }
        try {
            startActivity(intent);
            return;
        } catch (ActivityNotFoundException e) {
            Log.i("AppError", e.toString());
            return;
        }
    }

    /**
     * keepIfMain refreshes a MainFragment already on screen instead of replacing it. While
     * fragment state is saved, that refresh is deferred as PendingNavigation kind 2. In every
     * other case navigateTo gets a new MainFragment, with mainFragmentRequested set.
     */
    public final void showMainFragment(boolean keepIfMain) {
        if (!isFinishing() && !isDestroyed()) {
            FragmentManager manager = this.fragmentManager;
            if (keepIfMain && manager.isStateSaved()) {
                pendingAction = new PendingNavigation(this, null, null, 2);
                return;
            }
            MainFragment mainFragment = null;
            if (keepIfMain) {
                Fragment fragment = manager.findFragmentById(R.id.content_wrapper);
                if (fragment instanceof MainFragment) {
                    mainFragment = (MainFragment) fragment;
                }
            }
            if (mainFragment == null) {
                mainFragmentRequested = true;
                navigateTo(new MainFragment(), "MainFragment");
                return;
            }
            // Two transactions on the same fragment, action kinds 0 and 1. The second runs only
            // when runFragmentTransaction reports success for the first.
            if (AppUtils.runFragmentTransaction(manager,
                    "\u041e\u0431\u043d\u043e\u0432\u043b\u0435\u043d\u0438\u0435 \u0433\u043b\u0430\u0432\u043d\u043e\u0439",
                    new MainFragmentAction(mainFragment, 0))) {
                AppUtils.runFragmentTransactionSafe(manager,
                        "\u0412\u043e\u0441\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d\u0438\u0435 \u0433\u043b\u0430\u0432\u043d\u043e\u0439",
                        new MainFragmentAction(mainFragment, 1));
            }
        }
    }

    /**
     * Acts when the state's ordinal is 2, or when it is 4, the fragment is a MainFragment and its
     * view is not the one recorded in lastContentView. It also needs no pending banner request, an
     * added fragment and a live activity. The state then goes back to IDLE, so the page opens at
     * most once per link.
     */
    public final void maybeOpenWebView(Fragment fragment) {
        int ordinal = igrotekaState.ordinal();
        if ((ordinal == 2 || ordinal == 4 && fragment instanceof MainFragment
                && fragment.getView() != lastContentView) && bannerRequest == null
                && fragment.isAdded() && AppUtils.isActivityAlive(this)) {
            igrotekaState = NavigationState.IDLE;
            lastContentView = null;
            Fragment existing = fragmentManager.findFragmentByTag("Igroteka Web View Dialog");
            DialogFragment dialogFragment;
            if (existing instanceof DialogFragment) {
                dialogFragment = (DialogFragment) existing;
            } else {
                dialogFragment = null;
            }
            // When the banner reply marked igroteka unavailable, an open igroteka dialog is closed
            // and a screen other than the main one is swapped for home. When it is available, the
            // page opens only for an authorized user without an igroteka dialog already showing.
            if (!AppConstants.igrotekaAvailable) {
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                }
                if (!(fragment instanceof MainFragment)) {
                    openHome();
                    return;
                }
            } else if (AppUtils.isAuthorized(this) && dialogFragment == null) {
                AppUtils.showIgrotekaPage((BaseFragment) fragment, fragment instanceof MainFragment ? (MainFragment) fragment : null,
                        "Igroteka Web View Dialog");
            }
        }
    }

    /**
     * Cancels any earlier banner request, so only the newest reply is handled. Without
     * authorization the igroteka values are cleared and nothing is sent. Unless a link is being
     * opened (OPEN or OPEN_ON_HOME), old values are cleared before the reply arrives.
     */
    public final void loadBanner() {
        JsonRequest pending = bannerRequest;
        if (pending != null) {
            pending.cancel();
        }
        bannerRequest = null;
        if (!AppUtils.isAuthorized(this)) {
            resetIgrotekaState();
            return;
        }
        NavigationState state = igrotekaState;
        boolean opening;
        if (state != NavigationState.OPEN && state != NavigationState.OPEN_ON_HOME) {
            opening = false;
        } else {
            opening = true;
        }
        if (!opening) {
            resetIgrotekaState();
        }
        String token = AppUtils.getTokenId(this);
        String url = "https://api.shop.example/v2/igroteka/banner?token=" + token;
        JSONObject body = new JSONObject();
        BannerCallback listener = new BannerCallback(token, 15, this);
        MainActivityCallback errorListener = new MainActivityCallback(this, 16);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, body, listener, errorListener);
        boolean authorized = AppConstants.authorized;
        // 20-second timeout, no retries. While a link is being opened, the Volley cache is skipped
        // so the reply is fresh.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
        if (opening) {
            request.setShouldCache(false);
        }
        bannerRequest = request;
        RequestQueue queue = requestQueue;
        if (queue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("queue");
            throw null;
        }
        queue.add(request);
    }

    /**
     * Animates the bottom margin of the navigation bar over 300 ms, from its current value to dp
     * converted to pixels. Each frame writes the same params object and sets it again, so the view
     * lays itself out anew.
     */
    public final void animateBottomNav(int dp) {
        int[] margins = new int[2];
        BottomNavigationView navigation = (BottomNavigationView) getBinding().bottomNavigation;
        ViewGroup.LayoutParams layoutParams = navigation.getLayoutParams();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
        margins[0] = params.bottomMargin;
        margins[1] = AppUtils.dpToPx(dp, getBaseContext());
        ValueAnimator animator = ValueAnimator.ofInt(margins);
        animator.setDuration(300L);
        animator.addUpdateListener(animation -> {
            params.bottomMargin = (Integer) animation.getAnimatedValue();
            navigation.setLayoutParams(params);
        });
        animator.start();
    }

    public final void showCartBadge() {
        BudgeBinding badge = cartBadge;
        if (badge != null) {
            ((CardView) badge.card).setVisibility(0);
        }
    }

    /**
     * The counterpart of hideLoading, skipped until onCreate has built the indicator.
     */
    public final void showLoading() {
        LoadingIndicator indicator = loading;
        if (indicator != null) {
            indicator.show();
        }
    }

    public final void showBottomNav() {
        if (binding != null) {
            ((LinearLayoutCompat) getBinding().bottomNavWrapper).setVisibility(0);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the account menu's last row shows it
        try {
            // A NameNotFoundException for the app's own package is ignored, and appVersion keeps
            // its earlier value.
            AppConstants.appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
        }
        String savedState;
        NavigationState state;
        // Reads back the name saved by onSaveInstanceState, and IDLE is used when there is none.
        // With AUTHORIZING, the result registry state is restored so the AuthActivity result
        // reaches igrotekaAuthLauncher after recreation. OPEN_ON_HOME falls back to NAVIGATE_HOME
        // so onResumeFragments runs the home navigation again.
        if (savedInstanceState == null || (savedState = savedInstanceState.getString("igroteka_link")) == null
                || (state = NavigationState.valueOf(savedState)) == null) {
            state = NavigationState.IDLE;
        }
        igrotekaState = state;
        NavigationState navigateHome = NavigationState.NAVIGATE_HOME;
        NavigationState authorizing = NavigationState.AUTHORIZING;
        if (state == authorizing) {
            Bundle authResult = savedInstanceState != null ? savedInstanceState.getBundle("igroteka_auth_result") : null;
            getActivityResultRegistry().onRestoreInstanceState(authResult);
        } else if (state == NavigationState.OPEN_ON_HOME) {
            igrotekaState = navigateHome;
        }
        // A new AltCatalogFragment replaces the static one each time the activity is created.
        MainActivity.emptyFragment = new AltCatalogFragment();
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        // The top bar's state that every screen sets reaches this activity's views.
        binding.attachTopBar(app.helpers.SessionManager.itemViews);
        LayoutInflater inflater = LayoutInflater.from(this);
        // The cart badge is inflated into the bottom navigation and bound by hand. missingId
        // tracks which child lookup failed, for the exception at the end of the method.
        ViewGroup bottomNavigation = (BottomNavigationView) getBinding().bottomNavigation;
        View badgeView = inflater.inflate(R.layout.budge, bottomNavigation, false);
        bottomNavigation.addView(badgeView);
        int missingId = R.id.budge;
        TextView badgeText = (TextView) ViewBindings.findChildViewById(badgeView, R.id.budge);
        if (badgeText != null) {
            ConstraintLayout badgeRoot = (ConstraintLayout) badgeView;
            missingId = R.id.budge_wrapper;
            CardView badgeCard = (CardView) ViewBindings.findChildViewById(badgeView, R.id.budge_wrapper);
            if (badgeCard != null) {
                cartBadge = new BudgeBinding(badgeRoot, badgeText, badgeCard);
                ConstraintLayout root = (ConstraintLayout) getBinding().root;
                setContentView(root);
                // Everything from here runs only when both badge views were found. The method
                // returns before the final throw.
                loading = new LoadingIndicator(this, 22, (ProgressBar) getBinding().progressBar);
                initialized = true;
                Context applicationContext = getApplicationContext();
                requestQueue = QueueProvider.getInstance(applicationContext).getQueue();
                // Values kept in the activity's own preferences are moved to the shared storage.
                String savedToken = getPreferences(0).getString("tokenId", "");
                if (!Intrinsics.areEqual(savedToken, "")
                        && !Intrinsics.areEqual(savedToken, "bm9uLWF1dGhvcml6ZWQtdXNlcg==")) {
                    AppUtils.saveTokenId(String.valueOf(savedToken), this);
                    SharedPreferences preferences = getPreferences(0);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("tokenId", AppConstants.tokenId);
                    editor.apply();
                }
                String savedName = getPreferences(0).getString("name", "");
                if (!Intrinsics.areEqual(savedName, "")) {
                    AppUtils.saveUserName(this, String.valueOf(savedName));
                    SharedPreferences preferences = getPreferences(0);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.remove("name");
                    editor.apply();
                }
                // Analytics starts with a session timeout of 15 and logging on, and activity
                // auto-tracking is enabled.
                AppMetricaConfig config = AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY")
                        .withSessionTimeout(15).withLogs().build();
                AppMetrica.activate(this, config);
                AppMetrica.enableActivityAutoTracking(getApplication());
                FirebaseAnalytics.getInstance(this);
                this.maxAptCountProduct = new AptCountProvider(this);
                ActivityMainBinding mainBinding = getBinding();
                farmBar = new ToolbarController(mainBinding, getBaseContext());
                setSupportActionBar(getBinding().toolbarBinding.toolbar);
                ((ToolbarBinding) getBinding().toolbarBinding).cityButton.setVisibility(0);
                ActivityResultContracts.StartActivityForResult locationContract = new ActivityResultContracts.StartActivityForResult();
                // The city button's launcher has to be registered here, in onCreate, before the
                // activity is started.
                locationLauncher = registerForActivityResult(locationContract, new MainActivityCallback(this, 14));
                ((ToolbarBinding) getBinding().toolbarBinding).cityButton
                        .setOnClickListener(new MainClickListener(this, 0));
                // Runs on a first run, or when firstRunLocation is "true". It clears order
                // preferences and stores the default town, region and city title from
                // AppConstants, marking the location prompt as shown. Setting firstRunLocation to
                // "false" keeps the block from running on the next start.
                if (!Intrinsics.areEqual(AppUtils.getFirstRunFlag(this), "false")
                        || Intrinsics.areEqual(PrefsHelper.getPreferences(this).getString("firstRunLocation", null), "true")) {
                    AppUtils.clearOrderPrefs(this);
                    AppUtils.savePrefString(this, "firstRunLocation", "false");
                    AppUtils.saveBooleanPref(this, "changeLocationShown", true);
                    AppUtils.saveIntPref(this, 330, "changeLocationVersion");
                    AppUtils.saveRegionIntId(AppConstants.regionId, this);
                    AppUtils.saveCityIntId(AppConstants.cityId.intValue(), this);
                    app.helpers.AppUtils.saveCityId(String.valueOf(AppConstants.cityId), this);
                    app.helpers.AppUtils.saveRegionId(String.valueOf(AppConstants.regionId), this);
                    AppUtils.saveCityTitle(String.valueOf(AppConstants.cityName), this);
                }
                boolean wasAuthorized = AppConstants.authorized;
                AppConstants.townId = AppUtils.getCityIntId(this);
                AppConstants.regionId = AppUtils.getRegionIntId(this);
                // The screens read the town and region under these names.
                AppConstants.location = AppConstants.locationId = AppConstants.currentLocation = AppConstants.sortTitleId = AppConstants.cityId = AppConstants.townId;
                AppConstants.region = AppConstants.sortDefaultId = AppConstants.regionId;
                // For town 1 a fixed city title is stored whenever the saved one differs, and
                // cityName is read after this.
                if (AppConstants.townId.intValue() == 1
                        && !Intrinsics.areEqual(AppUtils.getCityTitle(this), "\u0423\u0444\u0430")) {
                    AppUtils.saveCityTitle("\u0423\u0444\u0430", this);
                }
                AppConstants.cityName = AppUtils.getCityTitle(this);
                // A negative delivery type is stored as 0. Any type other than 1 also clears the
                // street KLADR id. For example, type -1 is saved as 0 and the street is cleared as
                // well.
                int deliveryMode = AppUtils.getDeliveryType(getBaseContext());
                if (deliveryMode < 0) {
                    AppUtils.saveDeliveryType(0, getBaseContext());
                }
                if (deliveryMode != 1) {
                    AppUtils.savePrefString(getBaseContext(), "street_kladr_id", "");
                }
                // Starts the delivery check for the current town without a callback, so lastTownId
                // is set before any screen asks.
                deliveryCheck(null);
                // The id is read before it may be cleared below, so the drugstore request uses the
                // value stored at startup.
                String drugstoreId = PrefsHelper.getPreferences(getBaseContext()).getString("drugstore_id", null);
                if (!AppUtils.hasDrugstoreSelected(getBaseContext())) {
                    AppUtils.savePrefString(getBaseContext(), "drugstore_id", "");
                }
                if (drugstoreId != null && !drugstoreId.equals("")) {
                    Integer townId = AppConstants.townId;
                    String token = AppUtils.getTokenId(this);
                    String url = "https://api.shop.example/v2/drugstore?location=" + townId + "&drugstoreId="
                            + drugstoreId + "&token=" + token;
                    MainActivityCallback listener = new MainActivityCallback(this, 2);
                    ErrorHandler errorListener = new ErrorHandler(3);
                    Request request = new StringRequest(0, url, listener, errorListener);
                    request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
                    request.setTag("mainActivityStartup");
                    RequestQueue queue = requestQueue;
                    if (queue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                    queue.add(request);
                }
                // With fine location granted (0), the last known location is asked from Google
                // Play services when available and from Huawei's location services otherwise. Any
                // exception is only logged.
                if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    try {
                        if (!AppUtils.isGooglePlayServicesAvailable(getApplicationContext())) {
                            com.huawei.hmf.tasks.Task<Location> lastLocation = LocationServices.getFusedLocationProviderClient(this)
                                    .getLastLocation();
                            lastLocation.addOnCompleteListener(new LocationResultListener(lastLocation, 0));
                        } else {
                            com.google.android.gms.tasks.Task<Location> task = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(this)
                                    .getLastLocation();
                            task.addOnCompleteListener(new LocationTaskListener(task, 0));
                        }
                    } catch (Exception e) {
                        Log.i("AppError", "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043e\u043f\u0440\u0435\u0434\u0435\u043b\u0438\u0442\u044c \u043c\u0435\u0441\u0442\u043e\u043f\u043e\u043b\u043e\u0436\u0435\u043d\u0438\u0435 " + e);
                    }
                }
                PushChannels.setup(this);
                YandexMetricaPush.init(getApplicationContext(), new FirebasePushServiceControllerProvider(this),
                        new HmsPushServiceControllerProvider(this));
                YandexMetricaPush.getDefaultNotificationChannel();
                ((BottomNavigationView) getBinding().bottomNavigation).setOnItemSelectedListener(navItemListener);
                ChildViewListener attachListener = new ChildViewListener(this, 1);
                FragmentManager manager = this.fragmentManager;
                manager.registerFragmentLifecycleCallbacks(attachListener, false);
                // From API level 35 the bottom navigation gets the extra bottom padding stored in
                // preferences, or 0 when none is stored.
                if (Build.VERSION.SDK_INT >= 35) {
                    View navigationView = (BottomNavigationView) getBinding().bottomNavigation;
                    navigationView.setPadding(0, 0, 0,
                            PrefsHelper.getPreferences(getBaseContext()).getInt("bottomExtraPadding", 0));
                }
                // Version 15 of the local order database. The history table is created if it is
                // missing.
                CartDatabase dbHelper = new CartDatabase(this, "orderDB.db", null, 15);
                SQLiteDatabase historyDatabase = dbHelper.getWritableDatabase();
                historyDatabase.execSQL("CREATE TABLE IF NOT EXISTS \"history\"(title TEXT, created INTEGER)");
                historyDatabase.close();
                SQLiteDatabase orderDatabase = dbHelper.getWritableDatabase();
                Cursor cursor = orderDatabase.rawQuery("SELECT * FROM \"order\" LIMIT 1", null);
                // The tables are recreated when the order table lacks the sale columns.
                int recreate;
                // If the query or a column lookup throws, the cursor is closed and the error
                // rethrown. Otherwise closeFinally with null closes it.
                try {
                    if (cursor.getColumnIndex("sale_number") != -1 && cursor.getColumnIndex("sale_label") != -1
                            && cursor.getColumnIndex("sale_title") != -1) {
                        recreate = 0;
                    } else {
                        recreate = 1;
                    }
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(cursor, e);
                    }
                }
                CloseableKt.closeFinally(cursor, null);
                // Both tables are dropped and rebuilt through onCreate, so all stored cart rows
                // are lost. cartCount is read after this, from the rebuilt database.
                if (recreate != 0) {
                    SQLiteDatabase resetDatabase = dbHelper.getWritableDatabase();
                    if (resetDatabase != null) {
                        resetDatabase.execSQL("DROP TABLE IF EXISTS \"order\"");
                    }
                    if (resetDatabase != null) {
                        resetDatabase.execSQL("DROP TABLE IF EXISTS \"history\"");
                    }
                    dbHelper.onCreate(resetDatabase);
                }
                orderDatabase.close();
                boolean authorizedBeforeLoad = AppConstants.authorized;
                AppConstants.cartCount = dbHelper.getOrders().size();
                AppConstants.tokenId = String.valueOf(AppUtils.getTokenId(this));
                // Each startup request is skipped while its loading flag is set, so a recreated
                // activity does not add a second copy.
                if (!AppConstants.authTextLoading) {
                    RequestQueue queue = requestQueue;
                    if (queue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                    queue.add(AppUtils.createAuthTextRequest(getApplicationContext(), new StartupCallback(13)));
                }
                if (!AppConstants.nameEmailStatusLoading) {
                    RequestQueue queue = requestQueue;
                    if (queue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                    queue.add(AppUtils.createNameEmailStatusRequest(getApplicationContext(), new StartupCallback(14)));
                }
                if (!AppConstants.promoSliderLoading) {
                    RequestQueue queue = requestQueue;
                    if (queue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                    queue.add(AppUtils.createPromoSliderRequest(getApplicationContext(),
                            new ActivityStartupCallback(8, this)));
                }
                ((ToolbarBinding) getBinding().toolbarBinding).searchView
                        .setOnQueryTextFocusChangeListener(new FocusChangeHandler(2, this));
                updateSearchHint();
                ((ToolbarBinding) getBinding().toolbarBinding).actionButton
                        .setOnClickListener(new MainClickListener(this, 1));
                getFarmBar().backIcon.setOnClickListener(new BackClickListener(manager, 3));
                // A count above zero shows the badge with that number, and otherwise it is hidden.
                int cartCount = AppConstants.cartCount;
                if (cartCount > 0) {
                    setCartBadgeCount(cartCount);
                    showCartBadge();
                } else {
                    hideCartBadge();
                }
                ActivityResultContracts.StartActivityForResult wifiContract = new ActivityResultContracts.StartActivityForResult();
                // The Wi-Fi screen's result is ignored. The launcher exists so onResume can start
                // WiFiActivity.
                wifiActivityLauncher = (ActivityResultLauncher) registerForActivityResult(wifiContract, result -> { });
                RequestQueue cartQueue = requestQueue;
                if (cartQueue == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("queue");
                    throw null;
                }
                String cartUrl = "https://api.shop.example/v2/cart/quantity?token=" + AppUtils.getTokenId(this);
                JSONObject cartBody = new JSONObject();
                MainActivityCallback cartListener = new MainActivityCallback(this, 9);
                MainActivityCallback cartError = new MainActivityCallback(this, 10);
                Request cartRequest = new JsonObjectRequest(Request.Method.GET, cartUrl, cartBody, cartListener, cartError);
                cartRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
                cartRequest.setTag("mainActivityStartup");
                cartQueue.add(cartRequest);
                ConstraintLayout container = (ConstraintLayout) getBinding().container;
                container.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new KeyboardVisibilityListener(this, container, 1));
                // No screen is chosen while authorization is pending or a home navigation is due.
                // The auth result or onResumeFragments handles those.
                NavigationState currentState = igrotekaState;
                if (currentState != authorizing && currentState != navigateHome) {
                    Intent intent = getIntent();
                    Uri data;
                    boolean restoredIgrotekaLink;
                    // True only when the activity is recreated with saved igroteka state and the
                    // launching intent is still an igroteka link. Handling that link again would
                    // send the user back through the flow, so the main screen is shown instead, as
                    // it is for OPEN.
                    if (savedInstanceState != null && savedInstanceState.containsKey("igroteka_link")
                            && Intrinsics.areEqual(intent != null ? intent.getAction() : null,
                                    "android.intent.action.VIEW")
                            && (data = intent.getData()) != null && isIgrotekaLink(data)) {
                        restoredIgrotekaLink = true;
                    } else {
                        restoredIgrotekaLink = false;
                    }
                    if (igrotekaState != NavigationState.OPEN && !restoredIgrotekaLink) {
                        Uri intentData;
                        String scheme;
                        if (intent != null && (intentData = intent.getData()) != null) {
                            scheme = intentData.getScheme();
                        } else {
                            scheme = null;
                        }
                        // Links with the "shopapp" scheme are treated as push links and other VIEW
                        // intents as deep links, both falling back to the main screen. Without
                        // either, a pending account request comes first, then the main screen for
                        // an empty back stack.
                        if (Intrinsics.areEqual(scheme, "shopapp")) {
                            handlePushIntent(intent, true);
                        } else if (Intrinsics.areEqual(intent != null ? intent.getAction() : null,
                                "android.intent.action.VIEW")) {
                            handleDeepLink(intent, true);
                        } else if (openAccountOnResume) {
                            openAccountOnResume = false;
                            navigateTo(new AccountFragment(), "Account");
                        } else if (manager.getBackStackEntryCount() == 0 && !MainActivity.mainFragmentRequested) {
                            showMainFragment(false);
                        } else if (manager.getBackStackEntryCount() == 0) {
                            String token = AppUtils.getTokenId(this);
                            if (!Intrinsics.areEqual(token, "")
                                    && !Intrinsics.areEqual(token, "bm9uLWF1dGhvcml6ZWQtdXNlcg==")) {
                                AppConstants.authorized = true;
                            }
                            FragmentTransaction transaction = manager.beginTransaction();
                            transaction.setTransition(4097);
                            transaction.replace(R.id.content_wrapper, new MainFragment(), null);
                            transaction.addToBackStack("MainFragment");
                            transaction.commit();
                        }
                    } else {
                        showMainFragment(false);
                    }
                }
                return;
            }
        }
        // Reached only when the badge's text view or card is missing. The message names the id in
        // missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(badgeView.getResources().getResourceName(missingId)));
    }

    /**
     * Cancelling the banner request keeps Volley from delivering its reply to a destroyed
     * activity.
     */
    @Override
    public final void onDestroy() {
        JsonRequest pending = bannerRequest;
        if (pending != null) {
            pending.cancel();
        }
        super.onDestroy();
    }

    /**
     * The same routing as in onCreate, but fallbackToMain is false, so an unhandled link leaves
     * the current screen in place.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            Uri data = intent.getData();
            if (Intrinsics.areEqual(data != null ? data.getScheme() : null, "shopapp")) {
                handlePushIntent(intent, false);
                return;
            }
            if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.VIEW")) {
                handleDeepLink(intent, false);
            }
        }
    }

    /**
     * Clears focus from every text field and moves it to the container, so no field holds focus or
     * the keyboard when the activity returns.
     */
    @Override
    public final void onPause() {
        super.onPause();
        View content = getWindow().getDecorView().findViewById(android.R.id.content);
        clearEditFocus(content);
        ((ConstraintLayout) getBinding().container).setFocusableInTouchMode(true);
        ((ConstraintLayout) getBinding().container).requestFocus();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is cleared before checking, so the check happens once per request. WiFiActivity
        // opens only when there is no connection and no instance of it exists.
        if (needsWifiCheck) {
            needsWifiCheck = false;
            if (!NetworkChecker.isConnected(this) && WiFiActivity.instance == null) {
                Intent intent = new Intent(this, WiFiActivity.class);
                ActivityResultLauncher launcher = wifiActivityLauncher;
                if (launcher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wifiActivityLauncher");
                    throw null;
                }
                launcher.launch(intent);
            }
        }
        if (openAccountOnResume) {
            openAccountOnResume = false;
            navigateTo(new AccountFragment(), "Account");
        }
    }

    /**
     * super.onSaveInstanceState is not called and the bundle is cleared, so fragments and views
     * are rebuilt from scratch. The result registry state is saved only while authorization is
     * pending.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Only the igroteka state is kept across recreation.
        outState.clear();
        outState.putString("igroteka_link", igrotekaState.name());
        if (igrotekaState == NavigationState.AUTHORIZING) {
            Bundle authResult = new Bundle();
            getActivityResultRegistry().onSaveInstanceState(authResult);
            outState.putBundle("igroteka_auth_result", authResult);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        isStarted = true;
    }

    /**
     * mainFragmentRequested is cleared so the next onCreate or intent starts with no main-screen
     * request.
     */
    @Override
    public final void onStop() {
        super.onStop();
        isStarted = false;
        mainFragmentRequested = false;
    }

    /**
     * Runs once fragments can take transactions. pendingAction is cleared before it runs, so an
     * action that defers again keeps its new entry. A due home navigation moves to OPEN_ON_HOME
     * and fetches the banner. A MainFragment on screen is refreshed in place, and any other screen
     * is replaced by home.
     */
    @Override
    protected final void onResumeFragments() {
        super.onResumeFragments();
        Function0 action = this.pendingAction;
        if (action != null) {
            this.pendingAction = null;
            action.invoke();
        }
        if (igrotekaState == NavigationState.NAVIGATE_HOME) {
            igrotekaState = NavigationState.OPEN_ON_HOME;
            Fragment fragment = fragmentManager.findFragmentById(R.id.content_wrapper);
            if (fragment == null) {
                showMainFragment(false);
                return;
            }
            if (fragment instanceof MainFragment) {
                // The current main view is recorded so that maybeOpenWebView waits for the view of
                // the refreshed main screen.
                lastContentView = fragment.getView();
                loadBanner();
                showMainFragment(true);
                return;
            }
            loadBanner();
            openHome();
        }
    }

    /**
     * Does nothing without update or before binding exists. An unknown section still becomes
     * currentSection but checks no menu item. The UI state of the current screen is then stored in
     * fragmentStates.
     */
    public final void selectTab(String section, boolean update) {
        if (update && binding != null) {
            MainActivity.currentSection = section;
            NavigationBarView navigation = (BottomNavigationView) getBinding().bottomNavigation;
            switch (section) {
                case "Catalog":
                    {
                        navigation.getMenu().findItem(R.id.navigation_catalog).setChecked(true);
                        break;
                    }
                case "Drugstore":
                    {
                        navigation.getMenu().findItem(R.id.navigation_drugstore).setChecked(true);
                        break;
                    }
                case "Cart":
                    {
                        navigation.getMenu().findItem(R.id.navigation_cart).setChecked(true);
                        break;
                    }
                case "Home":
                    {
                        navigation.getMenu().findItem(R.id.navigation_home).setChecked(true);
                        break;
                    }
                case "Account":
                    {
                        navigation.getMenu().findItem(R.id.navigation_account).setChecked(true);
                        break;
                    }
                default:
                    break;
            }
            Fragment fragment = fragmentManager.findFragmentById(R.id.content_wrapper);
            // The fragment found in the container already has that id, so this test holds whenever
            // a fragment is present.
            if (fragment != null && fragment.getId() == R.id.content_wrapper) {
                fragmentStates.put(fragment, captureUiState());
            }
        }
    }

    /**
     * Shows the count as given, so zero or a large number is shown unchanged.
     */
    public final void setCartBadgeCount(int count) {
        BudgeBinding badge = cartBadge;
        if (badge != null) {
            ((TextView) badge.label).setText(String.valueOf(count));
        }
    }

    /** The street screen (DeliveryStreetFragment) gives the search field its own hint: this puts the city's back. */
    public final void restoreToolbar() {
        updateSearchHint();
    }

    /** The street screen's search starts with an empty query, which shows the bottom navigation (QueryTextListener kind 4). */
    public final void prepareToolbar() {
        showBottomNav();
    }

    /** The label under the search field (the binding's warningText), which the street screen fills with its hint. */
    public final void showWarning() {
        if (binding != null) {
            getBinding().warningText.setVisibility(View.VISIBLE);
        }
    }

    public final void hideWarning() {
        if (binding != null) {
            getBinding().warningText.setVisibility(View.GONE);
        }
    }

    public final ActivityMainBinding requireBinding() {
        return getBinding();
    }

    /**
     * The regex looks anywhere in the name for whitespace, then Latin or Cyrillic letters, then a
     * dot. A null city name becomes the text "null", which does not match, so the hint with the
     * prefix is used.
     */
    public final void updateSearchHint() {
        if (binding != null) {
            SearchView searchView = ((ToolbarBinding) getBinding().toolbarBinding).searchView;
            // City names that already carry an abbreviation ("... xx.") get no "г." prefix.
            Pattern pattern = Pattern.compile("\\s[a-zA-Z\u0430-\u044f\u0410-\u042f]+\\.");
            if (pattern.matcher(String.valueOf(AppConstants.cityName)).find()) {
                searchView.setQueryHint("\u041f\u043e\u0438\u0441\u043a \u0432 " + AppConstants.cityName);
                return;
            }
            searchView.setQueryHint("\u041f\u043e\u0438\u0441\u043a \u0432 \u0433." + AppConstants.cityName);
        }
    }

    /** deliveryCheck under the name that the main screen calls (MainFragment, DeliveryCheckListener kind 0). */
    public final void checkDelivery(Function2 callback) {
        deliveryCheck(callback);
    }

    /**
     * Without a callback only the request may be sent. For a town other than lastTownId, earlier
     * "DeliveryCheck" requests are cancelled and a new one is sent. For the same town the callback
     * waits for the pending reply. For example, with town 7 already pending, a second call with
     * town 7 only queues its callback.
     */
    public final void deliveryCheck(Function2 callback) {
        if (callback != null) {
            this.deliveryCallbacks.add(callback);
        }
        int townId = AppUtils.getCityIntId(this);
        Integer checkedTownId = this.lastTownId;
        if (checkedTownId == null || checkedTownId.intValue() != townId) {
            RequestQueue queue = requestQueue;
            if (queue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("queue");
                throw null;
            }
            queue.cancelAll("DeliveryCheck");
            this.lastTownId = townId;
            RequestQueue checkQueue = requestQueue;
            if (checkQueue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("queue");
                throw null;
            }
            String url = "https://api.shop.example/v2/delivery/check?townId=" + townId + "&token="
                    + AppUtils.getTokenId(this);
            JSONObject body = new JSONObject();
            MainActivityCallback listener = new MainActivityCallback(this, 12);
            MainActivityCallback errorListener = new MainActivityCallback(this, 13);
            Request request = new JsonObjectRequest(Request.Method.GET, url, body, listener, errorListener);
            boolean authorized = AppConstants.authorized;
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
            request.setTag("DeliveryCheck");
            checkQueue.add(request);
            return;
        }
    }

    /**
     * While state is saved, the change is deferred as PendingNavigation kind 1. An empty back
     * stack gets the fragment added (action kind 2), and otherwise it replaces the current one
     * under tag (kind 3).
     */
    public final void addOrReplaceFragment(BaseFragment fragment, String tag) {
        if (!isFinishing() && !isDestroyed()) {
            FragmentManager manager = this.fragmentManager;
            if (manager.isStateSaved()) {
                pendingAction = new PendingNavigation(this, fragment, tag, 1);
                return;
            }
            if (manager.getBackStackEntryCount() == 0) {
                AppUtils.runFragmentTransactionSafe(manager, "Add navigation fragment", new MainFragmentAction(fragment, 2));
                return;
            }
            AppUtils.runFragmentTransactionSafe(manager, "Replace navigation fragment", new MainFragmentAction(fragment, tag, 3));
        }
    }
}
