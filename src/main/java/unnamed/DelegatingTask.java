/*
 * Routes each Volley response to one of several handlers chosen by caseId, with target, secondary
 * and tertiary cast to whatever objects that handler needs. Cases 0 and 1 finish a cart booking:
 * they delete the booked orders from the local cart database and update the cart badge. They store
 * parsed order details and fortune-dialog data in static fields of other screens, then open either
 * a payment-status screen or a processed-order screen. Case 3 parses an address list, case 4
 * reports the result of a save, and every other id finishes a sign-in by choosing which activity
 * to start or finish. Screens share state only through static fields, and each case writes those
 * fields before starting the fragment transaction or activity change that follows.
 */
package unnamed;
import androidx.fragment.app.Fragment;
import app.helpers.AppUtilsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.Task;
import unnamed.ActionCallback;
import app.catalog.CartFragment4;

import app.database.CartDatabase;
import com.android.volley.Response;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaCodec;
import android.util.Base64;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.widget.Toast;

import androidx.camera.view.PreviewView;

import com.obnerix.android.AuthActivity;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.Splash;
import com.obnerix.android.StartChooseMain;
import com.google.firebase.messaging.FirebaseMessaging;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shared callback object; {@link #caseId} selects which behaviour each callback method runs.
 */
public final class DelegatingTask implements Response.Listener {
    /**
     * Selects the branch of onResponse: 0, 1, 3 and 4 have their own cases, and any other value
     * falls through to the sign-in branch.
     */
    public final int caseId;
    /**
     * Cast per case: a booking fragment in cases 0 and 1, a plain Fragment in cases 3 and 4, and
     * the host FragmentActivity in the sign-in branch.
     */
    public final Object target;
    /**
     * Cast per case: the submitted profile JSONObject in cases 0 and 1, the success callback in
     * cases 3 and 4, and a BaseFragment in the sign-in branch.
     */
    public final Object secondary;
    /**
     * Cast per case: the list of Order items being booked in cases 0 and 1, the error callback in
     * cases 3 and 4, and the FragmentManager used for the error screen in the sign-in branch.
     */
    public final Object tertiary;

    /**
     * Stores the four values as given and checks none of their types, so a value that does not
     * match caseId only fails with a ClassCastException once onResponse runs.
     */
    public DelegatingTask(int caseId, Object target, Object secondary, Object tertiary) {
        this.caseId = caseId;
        this.target = target;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Copies the fields into locals and dispatches on caseId. Each case casts the raw response
     * itself: to a String body in case 3 and to a JSONObject in every other case.
     */
    @Override
    public void onResponse(Object response) {
        int caseId = this.caseId;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object target = this.target;
        switch (caseId) {
            case 0: {
                // These casts sit outside the try block, so a wrong argument type escapes
                // onResponse instead of reaching the error toast below.
                CartBookingAfterAuthFragment fragment = (CartBookingAfterAuthFragment) target;
                JSONObject profile = (JSONObject) secondary;
                ArrayList orders = (ArrayList) tertiary;
                JSONObject json = (JSONObject) response;
                try {
                    FragmentActivity host = fragment.requireActivity();
                    // When handleApiError returns true, nothing else in this case runs, not even
                    // hiding the loading indicator.
                    if (!AppUtilsKt.handleApiError(host, json, 0, fragment.isAdded(), 16)) {
                        // getBoolean throws when "status" is missing, and the catch block below
                        // then shows the generic error toast.
                        if (json.getBoolean("status")) {
                            // The submitted name and email are copied into the shared profile map
                            // only while the profile is not marked as saved. profile.get throws if
                            // either key is absent, which also ends in the catch block.
                            if (!AppConstants.profileSaved) {
                                Map profileData = MainActivity.profileFields;
                                profileData.put("name", profile.get("name"));
                                profileData.put("email", profile.get("email"));
                            }
                            // Every booked order in the list is removed from the local cart before the
                            // list is cleared. The badge count is then re-read from that database.
                            CartDatabase cartRepository = new CartDatabase(fragment.requireActivity(), "orderDB.db", null, 15);
                            int size = orders.size();
                            for (int i = 0; i < size; i++) {
                                Order order = (Order) orders.get(i);
                                cartRepository.deleteItem(order.orderId, order.userId, order.totalPrice, order.note);
                            }
                            boolean enabled = AppConstants.enabled;
                            // The count is read back from the database after the deletes rather
                            // than derived from orders.size(). For example, if the cart held five
                            // rows and three were deleted, the badge shows 2.
                            AppConstants.cartCount = cartRepository.getOrders().size();
                            FragmentActivity currentHost = fragment.getActivity();
                            // getActivity can return null, or a non-MainActivity host, once the
                            // fragment is detached. The instanceof test turns both cases into a
                            // skipped badge update instead of a crash.
                            MainActivity mainActivity = currentHost instanceof MainActivity ? (MainActivity) currentHost : null;
                            if (mainActivity != null) {
                                mainActivity.setCartBadgeCount(AppConstants.cartCount);
                            }
                            // An empty cart also hides the badge, in addition to setting its count
                            // to zero.
                            if (AppConstants.cartCount == 0) {
                                FragmentActivity badgeHost = fragment.getActivity();
                                MainActivity badgeActivity = badgeHost instanceof MainActivity ? (MainActivity) badgeHost : null;
                                if (badgeActivity != null) {
                                    badgeActivity.hideCartBadge();
                                }
                            }
                            // The caller's list is emptied in place, so any other holder of the
                            // same reference also sees it empty.
                            orders.clear();
                            String comment = CartFragment4.orderComment;
                            // requireActivity and requireView throw on a detached fragment or one
                            // without a view. Deletions already made above are not undone when
                            // that happens.
                            AppUtilsKt.hideKeyboard(fragment.requireActivity(), fragment.requireView());
                            ArrayList orderDetails = new ArrayList<>();
                            JSONArray ordersArray = json.optJSONArray("orders");
                            String paymentUrl;
                            String orderId;
                            // An absent "orders" array leaves both values null and the details
                            // list empty. In case 0 that always ends in showOrderError when
                            // cartMessageCount is 3.
                            if (ordersArray != null) {
                                int length = ordersArray.length();
                                paymentUrl = null;
                                orderId = null;
                                for (int i = 0; i < length; i++) {
                                    // An element that is not a JSON object throws
                                    // ClassCastException here, which the catch block handles.
                                    JSONObject orderJson = (JSONObject) ordersArray.get(i);
                                    OrderDetails details = CartBookingAfterAuthFragment.parseOrderDetails(orderJson);
                                    if (details != null) {
                                        orderDetails.add(details);
                                    }
                                    // Once paymentUrl is non-null, later entries no longer
                                    // overwrite it or orderId. For example, with entries [A
                                    // without a url, B with one, C with one], B supplies both the
                                    // url and the id.
                                    if (orderJson.has("payment_url") && paymentUrl == null) {
                                        paymentUrl = AppUtilsKt.optStringOrNull(orderJson, "payment_url");
                                        orderId = AppUtilsKt.optStringOrNull(orderJson, "id");
                                    }
                                }
                            } else {
                                paymentUrl = null;
                                orderId = null;
                            }
                            // The parsed list replaces whatever OrderProcessedFragment held
                            // before. Entries for which parseOrderDetails returned null are simply
                            // left out.
                            OrderProcessedFragment.orders = orderDetails;
                            JSONObject fortune = json.optJSONObject("fortune");
                            // The fortune fields and the pending flag change only when the
                            // response carries a fortune object. Otherwise the values from an
                            // earlier booking stay in place, and a missing id becomes 0.
                            if (fortune != null) {
                                FortuneDialog.fortuneId = fortune.optInt("id", 0);
                                FortuneDialog.modalTitle = AppUtilsKt.optStringOrNull(fortune, "modal_title");
                                FortuneDialog.modalText = AppUtilsKt.optStringOrNull(fortune, "modal_text");
                                FortuneDialog.firstButtonText = AppUtilsKt.optStringOrNull(fortune, "first_button_text");
                                FortuneDialog.secondButtonText = AppUtilsKt.optStringOrNull(fortune, "second_button_text");
                                OrderProcessedFragment.pendingFortuneDialog = true;
                            }
                            OrderProcessedFragment.orders = orderDetails;
                            FragmentActivity loadingHost = fragment.getActivity();
                            MainActivity loadingActivity = loadingHost instanceof MainActivity ? (MainActivity) loadingHost : null;
                            if (loadingActivity != null) {
                                // The loading indicator is hidden before any navigation, so it
                                // does not stay over the next screen.
                                loadingActivity.hideLoading();
                            }
                            // When cartMessageCount is 3, the flow needs both a payment url and an
                            // order id, and missing either shows the order error on the current
                            // screen. Any other count opens the processed-order screen.
                            if (CartFragment4.cartMessageCount == 3) {
                                if (paymentUrl != null && orderId != null) {
                                    // The payment url is stored in the field named
                                    // lastOrderNumber, and the order id goes next to it.
                                    CartPaymentStatusFragment.lastOrderNumber = paymentUrl;
                                    CartPaymentStatusFragment.orderId = orderId;
                                    // ActionCallback ids 8 and 9 are passed to
                                    // runFragmentTransaction together with a label. Case 1 below
                                    // does its navigation with explicit FragmentTransaction calls
                                    // instead.
                                    AppUtils.runFragmentTransaction(fragment.requireActivity().getSupportFragmentManager(), "Open cart payment status", new ActionCallback(8));
                                } else {
                                    fragment.showOrderError(json);
                                }
                            } else {
                                AppUtils.runFragmentTransaction(fragment.requireActivity().getSupportFragmentManager(), "Open processed order", new ActionCallback(9));
                            }
                        } else {
                            // On a false status, the loading indicator is hidden and the shared
                            // order list is reset to empty. The error is shown only when the
                            // response has an "error" key; otherwise nothing is reported.
                            FragmentActivity currentHost = fragment.getActivity();
                            MainActivity mainActivity = currentHost instanceof MainActivity ? (MainActivity) currentHost : null;
                            if (mainActivity != null) {
                                mainActivity.hideLoading();
                            }
                            ArrayList previousOrders = OrderProcessedFragment.orders;
                            OrderProcessedFragment.orders = new ArrayList<>();
                            if (json.has("error")) {
                                fragment.showOrderError(json);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception in the steps above resets the shared order list, including a
                    // failed JSON lookup or a require call on a detached fragment. If the fragment
                    // still has an activity, a generic error toast is also shown.
                    FragmentActivity currentHost = fragment.getActivity();
                    MainActivity mainActivity = currentHost instanceof MainActivity ? (MainActivity) currentHost : null;
                    if (mainActivity != null) {
                        mainActivity.hideLoading();
                    }
                    ArrayList previousOrders = OrderProcessedFragment.orders;
                    OrderProcessedFragment.orders = new ArrayList<>();
                    Log.i("AppError", e.toString());
                    if (fragment.getActivity() != null) {
                        Toast.makeText(fragment.requireContext(), R.string.error_request_message, 1).show();
                    }
                }
                return;
            }
            case 1: {
                // Runs the same booking flow as case 0 for the regular booking fragment. The
                // differences are the log tag, the inline fragment transactions, and the
                // delivery-cost dialog.
                CartBookingFragment fragment = (CartBookingFragment) target;
                JSONObject profile = (JSONObject) secondary;
                ArrayList orders = (ArrayList) tertiary;
                JSONObject json = (JSONObject) response;
                try {
                    FragmentActivity host = fragment.requireActivity();
                    // Passes the same arguments to handleApiError as case 0, and a true result
                    // skips all further handling here as well.
                    if (!AppUtilsKt.handleApiError(host, json, 0, fragment.isAdded(), 16)) {
                        if (json.getBoolean("status")) {
                            if (!AppConstants.profileSaved) {
                                Map profileData = MainActivity.profileFields;
                                profileData.put("name", profile.get("name"));
                                profileData.put("email", profile.get("email"));
                            }
                            // Deletes the booked orders from the same orderDB.db database as case
                            // 0, and the badge count is again re-read from it afterwards.
                            CartDatabase cartRepository = new CartDatabase(fragment.requireActivity(), "orderDB.db", null, 15);
                            int size = orders.size();
                            for (int i = 0; i < size; i++) {
                                Order order = (Order) orders.get(i);
                                cartRepository.deleteItem(order.orderId, order.userId, order.totalPrice, order.note);
                            }
                            boolean enabled = AppConstants.enabled;
                            AppConstants.cartCount = cartRepository.getOrders().size();
                            FragmentActivity currentHost = fragment.getActivity();
                            MainActivity mainActivity = currentHost instanceof MainActivity ? (MainActivity) currentHost : null;
                            if (mainActivity != null) {
                                mainActivity.setCartBadgeCount(AppConstants.cartCount);
                            }
                            if (AppConstants.cartCount == 0) {
                                FragmentActivity badgeHost = fragment.getActivity();
                                MainActivity badgeActivity = badgeHost instanceof MainActivity ? (MainActivity) badgeHost : null;
                                if (badgeActivity != null) {
                                    badgeActivity.hideCartBadge();
                                }
                            }
                            orders.clear();
                            String comment = CartFragment4.orderComment;
                            AppUtilsKt.hideKeyboard(fragment.requireActivity(), fragment.requireView());
                            ArrayList orderDetails = new ArrayList<>();
                            JSONArray ordersArray = json.optJSONArray("orders");
                            String paymentUrl;
                            String orderId;
                            if (ordersArray != null) {
                                int length = ordersArray.length();
                                paymentUrl = null;
                                orderId = null;
                                for (int i = 0; i < length; i++) {
                                    JSONObject orderJson = (JSONObject) ordersArray.get(i);
                                    // Parses each order with the regular booking fragment's
                                    // parseOrderDetails, but the payment url and id are chosen by
                                    // the same first-match rule as in case 0.
                                    OrderDetails details = CartBookingFragment.parseOrderDetails(orderJson);
                                    if (details != null) {
                                        orderDetails.add(details);
                                    }
                                    if (orderJson.has("payment_url") && paymentUrl == null) {
                                        paymentUrl = AppUtilsKt.optStringOrNull(orderJson, "payment_url");
                                        orderId = AppUtilsKt.optStringOrNull(orderJson, "id");
                                    }
                                }
                            } else {
                                paymentUrl = null;
                                orderId = null;
                            }
                            OrderProcessedFragment.orders = orderDetails;
                            JSONObject fortune = json.optJSONObject("fortune");
                            if (fortune != null) {
                                FortuneDialog.fortuneId = fortune.optInt("id", 0);
                                FortuneDialog.modalTitle = AppUtilsKt.optStringOrNull(fortune, "modal_title");
                                FortuneDialog.modalText = AppUtilsKt.optStringOrNull(fortune, "modal_text");
                                FortuneDialog.firstButtonText = AppUtilsKt.optStringOrNull(fortune, "first_button_text");
                                FortuneDialog.secondButtonText = AppUtilsKt.optStringOrNull(fortune, "second_button_text");
                                OrderProcessedFragment.pendingFortuneDialog = true;
                            }
                            FragmentActivity loadingHost = fragment.getActivity();
                            MainActivity loadingActivity = loadingHost instanceof MainActivity ? (MainActivity) loadingHost : null;
                            if (loadingActivity != null) {
                                loadingActivity.hideLoading();
                            }
                            if (CartFragment4.cartMessageCount == 3) {
                                if (paymentUrl != null && orderId != null) {
                                    CartPaymentStatusFragment.lastOrderNumber = paymentUrl;
                                    CartPaymentStatusFragment.orderId = orderId;
                                    // Replaces the content in content_wrapper and adds the
                                    // transaction to the back stack, so pressing back pops it and
                                    // restores the booking screen.
                                    FragmentManager fragmentHost = fragment.requireActivity().getSupportFragmentManager();
                                    FragmentTransaction transaction = fragmentHost.beginTransaction();
                                    transaction.setTransition(4097);
                                    transaction.replace(R.id.content_wrapper, new CartPaymentStatusFragment(), null);
                                    transaction.addToBackStack("CartPaymentStatusFragment");
                                    transaction.commit();
                                } else {
                                    fragment.showOrderError(json);
                                }
                            } else {
                                // Same transaction pattern as above, but for the processed-order
                                // screen, with its own back-stack name.
                                FragmentManager fragmentHost = fragment.requireActivity().getSupportFragmentManager();
                                FragmentTransaction transaction = fragmentHost.beginTransaction();
                                transaction.setTransition(4097);
                                transaction.replace(R.id.content_wrapper, new OrderProcessedFragment(), null);
                                transaction.addToBackStack("OrderProcessedFragment");
                                transaction.commit();
                            }
                        } else {
                            FragmentActivity currentHost = fragment.getActivity();
                            MainActivity mainActivity = currentHost instanceof MainActivity ? (MainActivity) currentHost : null;
                            if (mainActivity != null) {
                                mainActivity.hideLoading();
                            }
                            ArrayList previousOrders = OrderProcessedFragment.orders;
                            OrderProcessedFragment.orders = new ArrayList<>();
                            if (json.has("error")) {
                                fragment.showOrderError(json);
                            } else {
                                // A false-status response without an "error" key opens the
                                // delivery-cost dialog with that response, whereas case 0 reports
                                // nothing in that situation.
                                fragment.showDeliveryCostDialog(json);
                            }
                        }
                    }
                } catch (Exception e) {
                    FragmentActivity currentHost = fragment.getActivity();
                    MainActivity mainActivity = currentHost instanceof MainActivity ? (MainActivity) currentHost : null;
                    if (mainActivity != null) {
                        mainActivity.hideLoading();
                    }
                    ArrayList previousOrders = OrderProcessedFragment.orders;
                    OrderProcessedFragment.orders = new ArrayList<>();
                    // Logs under its own tag so that failures from this booking screen can be told
                    // apart from those in case 0.
                    Log.i("AppError1", e.toString());
                    if (fragment.getActivity() != null) {
                        Toast.makeText(fragment.requireContext(), R.string.error_request_message, 1).show();
                    }
                }
                return;
            }
            case 3: {
                // Loads an address list. The body is a raw JSON array string, each element is
                // parsed by AddressParser, and the whole list is handed to onSuccess at once.
                // Nothing runs when the fragment has no activity.
                Fragment fragment = (Fragment) target;
                ValueFunction onSuccess = (ValueFunction) secondary;
                kotlin.jvm.functions.Function0 onError = (kotlin.jvm.functions.Function0) tertiary;
                String body = (String) response;
                FragmentActivity host = fragment.getActivity();
                if (host != null) {
                    try {
                        // The third argument is 1 here, while the other cases pass 0 together with
                        // a JSONObject response.
                        if (!AppUtilsKt.handleApiError(host, body, 1, fragment.isAdded(), 16)) {
                            // A body that is not a JSON array, or an element that is not an
                            // object, throws before onSuccess is called, so no partial list is
                            // ever delivered.
                            JSONArray array = new JSONArray(body);
                            ArrayList addresses = new ArrayList<>();
                            int length = array.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject addressJson = array.getJSONObject(i);
                                addresses.add(AddressParser.parse(addressJson));
                            }
                            onSuccess.invoke(addresses);
                        }
                    } catch (Exception e) {
                        Log.i("AppError", e.toString());
                        // onError runs only while the fragment is still added, whereas onSuccess
                        // has no such check.
                        if (fragment.isAdded()) {
                            onError.invoke();
                        }
                    }
                }
                return;
            }
            case 4: {
                // Reports the result of a save request. A true status passes the whole JSON to
                // onSuccess, and any other result produces one message string for onError.
                Fragment fragment = (Fragment) target;
                ValueFunction onSuccess = (ValueFunction) secondary;
                ValueFunction onError = (ValueFunction) tertiary;
                JSONObject json = (JSONObject) response;
                FragmentActivity host = fragment.getActivity();
                if (host != null) {
                    try {
                        if (!AppUtilsKt.handleApiError(host, json, 0, fragment.isAdded(), 16)) {
                            // optBoolean returns false when "status" is missing, so a missing
                            // status counts as a failure here rather than throwing as it does in
                            // cases 0 and 1.
                            if (json.optBoolean("status")) {
                                onSuccess.invoke(json);
                            } else {
                                JSONObject errors = json.optJSONObject("error");
                                String message;
                                // The labeled block picks the message in this order: the first
                                // entry of the first key's array under "error", then the top-level
                                // "message", then a fixed fallback text. For example, a response
                                // with only "message":"x" yields "x".
                                found: {
                                    // Prefer the first message of the first field error.
                                    if (errors != null) {
                                        Iterator<String> keys = errors.keys();
                                        if (keys.hasNext()) {
                                            // Only the first key the iterator returns is examined.
                                            // If its value is not an array, the search goes
                                            // straight on to the top-level message.
                                            JSONArray fieldErrors = errors.optJSONArray(keys.next());
                                            if (fieldErrors != null) {
                                                message = fieldErrors.optString(0);
                                            } else {
                                                message = null;
                                            }
                                            if (message != null && !StringsKt.isBlank(message)) {
                                                break found;
                                            }
                                        }
                                    }
                                    message = AppUtilsKt.optStringOrNull(json, "message");
                                    if (StringsKt.isBlank(message)) {
                                        message = "Не удалось сохранить изменения, попробуйте позже";
                                    }
                                }
                                onError.invoke(message);
                            }
                        }
                    } catch (Exception e) {
                        Log.i("AppError", e.toString());
                        if (fragment.isAdded()) {
                            // Any exception sends the same fixed fallback text, again only while
                            // the fragment is added.
                            onError.invoke("Не удалось сохранить изменения, попробуйте позже");
                        }
                    }
                }
                return;
            }
            default: {
                // Every caseId other than 0, 1, 3 and 4 lands here. The navigation below runs
                // whatever the status is; only saving the profile depends on a true status.
                FragmentActivity host = (FragmentActivity) target;
                BaseFragment fragment = (BaseFragment) secondary;
                FragmentManager fragmentHost = (FragmentManager) tertiary;
                JSONObject json = (JSONObject) response;
                try {
                    if (json.optBoolean("status")) {
                        AppUtils.saveProfileFromJson(host, json);
                    }
                    Activity authActivity;
                    // Checked again further down, because the first AuthActivity exit returns
                    // early and the later one depends on a different extra.
                    if (host instanceof AuthActivity) {
                        authActivity = (AuthActivity) host;
                    } else {
                        authActivity = null;
                    }
                    // An AuthActivity launched with the igroteka_auth extra returns result -1 to
                    // its caller and finishes, skipping all other navigation. authRedirect is
                    // reset even when the activity is already finishing.
                    if (authActivity != null && authActivity.getIntent().getBooleanExtra("igroteka_auth", false)) {
                        if (!authActivity.isFinishing() && !authActivity.isDestroyed()) {
                            authActivity.setResult(-1);
                            authActivity.finish();
                        }
                        AppConstants.authRedirect = 0;
                        return;
                    }
                    // Each path through the try block resets authRedirect to 0, so a redirect
                    // value of 1 affects only one sign-in. An exception thrown before the reset
                    // leaves it unchanged.
                    if (AppConstants.authRedirect == 1) {
                        AppConstants.authRedirect = 0;
                        Context baseContext = host.getBaseContext();
                        // areEqual accepts a null flag, so a missing first-run flag counts as
                        // first run not done and sets both preference strings.
                        if (!Intrinsics.areEqual(AppUtils.getFirstRunFlag(baseContext), "false")) {
                            AppUtils.savePrefString(host.getBaseContext(), "skipAuth", "true");
                            AppUtils.markFirstRunDone(host.getBaseContext());
                            AppUtils.savePrefString(host.getBaseContext(), "firstRunLocation", "true");
                        }
                        // Restarts the app at Splash with the given intent flags.
                        // MainActivity.isStarted is cleared first, and the current host is then
                        // finished.
                        Intent intent = new Intent(host.getBaseContext(), Splash.class);
                        intent.setFlags(268468224);
                        MainActivity.isStarted = false;
                        host.startActivity(intent);
                        host.finish();
                    } else {
                        AppConstants.authRedirect = 0;
                        Activity returningActivity;
                        if (host instanceof AuthActivity) {
                            returningActivity = (AuthActivity) host;
                        } else {
                            returningActivity = null;
                        }
                        // This path is chosen by the presence of the merch_auth_from_home extra,
                        // not by its value. That boolean value is copied into the result intent
                        // before the activity finishes.
                        if (returningActivity != null && returningActivity.getIntent().hasExtra("merch_auth_from_home")) {
                            if (!returningActivity.isFinishing() && !returningActivity.isDestroyed()) {
                                boolean fromHome = returningActivity.getIntent()
                                        .getBooleanExtra("merch_auth_from_home", false);
                                returningActivity.setResult(-1, new Intent().putExtra("merch_auth_from_home", fromHome));
                                returningActivity.finish();
                            }
                            return;
                        }
                        Context baseContext = host.getBaseContext();
                        // If the first run is not marked done, skipAuth is stored and
                        // StartChooseMain opens in place of returning to the previous screen.
                        if (!Intrinsics.areEqual(AppUtils.getFirstRunFlag(baseContext), "false")) {
                            AppUtils.savePrefString(host.getBaseContext(), "skipAuth", "true");
                            host.startActivity(new Intent(host.getBaseContext(), StartChooseMain.class));
                            host.finish();
                        } else {
                            // Otherwise the ConfirmationFragment flags decide what happens after
                            // this activity finishes: the cart is checked first, then the
                            // drugstore, and the account screen is the fallback. Only one branch
                            // runs even if both flags are set.
                            if (ConfirmationFragment.fromCart) {
                                CartFragment4.pendingAuth = true;
                                MainActivity.openAccountOnResume = false;
                            } else if (ConfirmationFragment.fromDrugstore) {
                                DrugstoresMapFragment.pendingRareNavigation = true;
                                ChooseDrugstoreFragment.needsRarePostNavigation = true;
                            } else {
                                MainActivity.openAccountOnResume = true;
                            }
                            host.finish();
                        }
                    }
                } catch (Exception e) {
                    Log.i("AppError", e.toString());
                    // The error screen opens only while the BaseFragment is still added, using the
                    // manager passed in as tertiary and the back-stack name BackFragment.
                    if (fragment.isAdded()) {
                        AppUtils.openErrorRequestFragment(fragmentHost, fragment, "BackFragment");
                    }
                }
                return;
            }
        }
    }

}
