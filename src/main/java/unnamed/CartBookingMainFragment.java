/*
 * Shows the checkout screen, with a delivery tab and a pickup tab that each load a new
 * CartBookingFragment into the drugstores wrapper. When the view is created, it sets up the host
 * toolbar. It then posts the cart items in the static cartItems list, as a JSON positions array
 * with the user token and any applied promo code, to a delivery check endpoint, and may ask for
 * the notification permission. The tab methods write the static selectedTab and
 * CartBookingFragment.yandexDelivery, so the last choice outlives this instance. Two CartCallback
 * instances take the request's answer and its error, and a third takes the permission result.
 */
package unnamed;
import app.helpers.AppUtilsKt;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import app.core.UrlBuilder;
import app.catalog.CartFragment4;

import androidx.fragment.app.FragmentTransaction;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import app.callbacks2.QueueProvider;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CartBookingMainFragment extends BaseFragment {

    /**
     * Set in onCreateView and set to null in onDestroyView. The tab and replace methods check it
     * for null first, so they do nothing once the view is gone.
     */
    public FragmentBinding binding;
    /**
     * Taken from QueueProvider in onViewCreated. Each request added here carries the tag
     * "CartBookingMainFragment", so onDestroyView can cancel all of them at once.
     */
    public RequestQueue requestQueue;
    /**
     * Registered in onViewCreated with a RequestPermission contract before it can be launched
     * there; the permission result goes to a CartCallback.
     */
    public ActivityResultLauncher permissionLauncher;

    public static boolean isSubmitting = false;
    /**
     * Raw list that onViewCreated casts element by element to Order, so any other element type
     * fails there with ClassCastException. When the list is empty, no check request is sent.
     */
    public static ArrayList cartItems = new ArrayList();

    public static Double totalPrice = null;
    public static Double totalDiscount = null;
    public static Double deliveryCost = null;
    /** The Yandex delivery price and its discount from the last populate answer of the booking screen. */
    public static Double yandexDeliveryCost = null;
    public static Double yandexDeliveryDiscount = null;
    /** Whether online payment is open for pickup and for delivery (/v2/order/payment-warning, MainActivityCallback kind 11). */
    public static boolean isPickupOnly = false;
    public static boolean onlinePaymentAvailable = false;
    public static Double totalWeight = null;

    /**
     * Starts true, but onViewCreated resets it to false and sets it back to true only if some cart
     * item has quantity 1, the same test that fills isRecepture.
     */
    public static boolean hasRecipeItem = true;
    /**
     * When false, chooseTab falls back to the delivery tab and updateTabVisibility hides the
     * pickup tab.
     */
    public boolean deliveryAvailable;

    /**
     * 0 means the delivery tab and 1 means pickup. It is static, so chooseTab on a new instance
     * restores the previous choice.
     */
    public static int selectedTab = 0;
    public static boolean hasPendingUpdate = false;

    public String assembleHint = "Соберите заказ в одной аптеке";

    /**
     * Looks up every required child in a fixed order, and idDeliveryTab always holds the ID
     * currently being checked. If any lookup returns null, the NullPointerException names the
     * resource of the first missing view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws NullPointerException at once if inflater is null.
        inflater.getClass();

        android.view.View rootView =
                inflater.inflate(R.layout.fragment_cart_booking_main, container, false);

        int idDeliveryTab = R.id.cart_tab_delivery;
        LinearLayoutCompat cartTabDelivery =
                (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.cart_tab_delivery);

        if (cartTabDelivery != null) {
            idDeliveryTab = R.id.cart_tab_delivery_disabled;
            LinearLayoutCompat cartTabDeliveryDisabled =
                    (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.cart_tab_delivery_disabled);

            if (cartTabDeliveryDisabled != null) {
                idDeliveryTab = R.id.cart_tab_delivery_subtitle;
                TextView cartTabDeliverySubtitle =
                        (TextView) ViewBindings.findChildViewById(rootView, R.id.cart_tab_delivery_subtitle);

                if (cartTabDeliverySubtitle != null) {
                    idDeliveryTab = R.id.cart_tab_delivery_title;
                    TextView cartTabDeliveryTitle =
                            (TextView) ViewBindings.findChildViewById(rootView, R.id.cart_tab_delivery_title);

                    if (cartTabDeliveryTitle != null) {
                        idDeliveryTab = R.id.cart_tab_pickup;
                        LinearLayoutCompat cartTabPickup =
                                (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.cart_tab_pickup);

                        if (cartTabPickup != null) {
                            idDeliveryTab = R.id.cart_tab_pickup_subtitle;
                            TextView cartTabPickupSubtitle =
                                    (TextView) ViewBindings.findChildViewById(rootView, R.id.cart_tab_pickup_subtitle);

                            if (cartTabPickupSubtitle != null) {
                                idDeliveryTab = R.id.cart_tab_pickup_title;
                                TextView cartTabPickupTitle =
                                        (TextView) ViewBindings.findChildViewById(rootView, R.id.cart_tab_pickup_title);

                                if (cartTabPickupTitle != null) {
                                    idDeliveryTab = R.id.cart_tabs_wrapper;
                                    // The tabs wrapper must exist, but it is not kept in the
                                    // binding.
                                    if ((LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.cart_tabs_wrapper) != null) {

                                        idDeliveryTab = R.id.drugstores_main_wrapper;
                                        LinearLayoutCompat drugstoresMainWrapper =
                                                (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.drugstores_main_wrapper);

                                        if (drugstoresMainWrapper != null) {
                                            LinearLayoutCompat rootLayout;
                                            // The root view is cast to LinearLayoutCompat, so the
                                            // layout's root must be of that type.
                                            binding = new FragmentBinding(
                                                    rootLayout = (LinearLayoutCompat) rootView,
                                                    cartTabDelivery,
                                                    cartTabDeliveryDisabled,
                                                    cartTabDeliverySubtitle,
                                                    cartTabDeliveryTitle,
                                                    cartTabPickup,
                                                    cartTabPickupSubtitle,
                                                    cartTabPickupTitle,
                                                    drugstoresMainWrapper
                                            );

                                            return rootLayout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(idDeliveryTab))
        );
    }

    /**
     * Dropping the binding turns later tab calls into no-ops. Cancelling by tag stops Volley from
     * delivering answers to callbacks after the views are gone.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;

        if (requestQueue != null) {
            requestQueue.cancelAll("CartBookingMainFragment");
        }
    }

    /**
     * When AppConstants.navigationState is 0, the fragment pops itself off the parent back stack
     * through popBackStackSafe, passing its tag and 1. onViewCreated repeats the same check, but
     * only while the fragment is added.
     */
    @Override
    public final void onResume() {
        super.onResume();

        if (AppConstants.navigationState == 0) {
            AppUtilsKt.popBackStackSafe(
                    getParentFragmentManager(),
                    "Return from CartBookingMainFragment",
                    "CartBookingMainFragment",
                    1
            );
        }
    }

    /**
     * Hides the loading indicator that onViewCreated shows before its request, so it does not stay
     * up if the fragment stops while the request is still running.
     */
    @Override
    public final void onStop() {
        super.onStop();

        FragmentActivity activity = getActivity();
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) mainActivity.hideLoading();
    }

    /**
     * The steps run in a fixed order: toolbar setup, queue lookup, URL, request body and POST,
     * launcher registration, notification prompt, then tab listeners. A JSONException raised while
     * building the body escapes unchecked through rethrow.
     */
    @Override
    public final void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        try {
            view.getClass();

            // hide loading
            FragmentActivity hostActivity = getActivity();
            MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
            if (mainActivity != null) mainActivity.hideLoading();

            // select tab Cart
            FragmentActivity hostActivity2 = getActivity();
            MainActivity mainActivity2 = hostActivity2 instanceof MainActivity ? (MainActivity) hostActivity2 : null;
            if (mainActivity2 != null) mainActivity2.selectTab("Cart", isAdded());

            // toolbar
            FragmentActivity hostActivity3 = getActivity();
            MainActivity mainActivity3 = hostActivity3 instanceof MainActivity ? (MainActivity) hostActivity3 : null;
            ToolbarController farmToolbar =
                    mainActivity3 != null ? mainActivity3.getFarmBar() : null;

            if (farmToolbar != null) {
                farmToolbar.resetState();
            }

            // These toolbar flags are all set before applyViewVisibility is called further down.
            if (farmToolbar != null) farmToolbar.titleVisible = true;
            if (farmToolbar != null) farmToolbar.titleView.setText("Оформление заказа");
            if (farmToolbar != null) farmToolbar.filterVisible = true;
            if (farmToolbar != null) farmToolbar.sortVisible = true;

            if (isAdded()) {
                // The filter stays hidden when getParentFragmentManager().I() is 0.
                if (getParentFragmentManager().getBackStackEntryCount() == 0) {
                    if (farmToolbar != null) farmToolbar.filterVisible = false;
                }

                if (farmToolbar != null) {
                    // Mode 3 of BookingTabClickListener serves the toolbar filter button; modes 0
                    // to 2 are wired to the three tabs at the end of this method.
                    farmToolbar.filterBar.setOnClickListener(new BookingTabClickListener(this, 3));
                }

                if (AppConstants.navigationState == 0) {
                    AppUtilsKt.popBackStackSafe(
                            getParentFragmentManager(),
                            "Return from CartBookingMainFragment",
                            "CartBookingMainFragment",
                            1
                    );
                }
            }

            if (farmToolbar != null) farmToolbar.applyViewVisibility(getActivity(), this);

            // queue
            Context appCtx = requireActivity().getApplicationContext();
            appCtx.getClass();

            QueueProvider appComponent = QueueProvider.getInstance(appCtx);
            requestQueue = appComponent.getRequestQueue();

            // build url
            String url =
                    UrlBuilder.concat(
                            "https://api.medora.example/v2/cart/check-yandex-delivery?token=",
                            AppUtilsKt.getTokenId(requireActivity())
                    );

            if (AppUtilsKt.hasDeliveryAddress(requireContext())) {
                String kladr =
                        PrefsHelper.getPreferences(requireContext()).getString("street_kladr_id", null);
                url = UrlBuilder.concat(url, "&kladrId=", kladr);
            }

            // build request body only if cartItems is not empty
            JSONObject any = new JSONObject();
            // Reset before the loop so the flag reflects only the current cart; it stays false for
            // an empty cart.
            hasRecipeItem = false;

            // With an empty cart, no request is sent and the loading indicator is never shown.
            if (!cartItems.isEmpty()) {
                JSONArray positions = new JSONArray();

                int length = cartItems.size();
                for (int i = 0; i < length; i++) {
                    JSONObject pos = new JSONObject();

                    // Values are sent as strings: the Order's orderId becomes productId, weight
                    // becomes quantity, userId becomes drugstoreId and totalPrice becomes price.
                    pos.put("productId", String.valueOf(((Order) cartItems.get(i)).orderId));
                    pos.put("quantity", String.valueOf(((Order) cartItems.get(i)).weight));
                    pos.put("drugstoreId", String.valueOf(((Order) cartItems.get(i)).userId));
                    pos.put("price", String.valueOf(((Order) cartItems.get(i)).totalPrice));

                    pos.put("present", ((Order) cartItems.get(i)).house);
                    // An Order whose quantity field is 1 is sent as a recipe item, and one whose
                    // discountPercent is 1 as the main order. Both are sent as booleans.
                    pos.put("isRecepture", ((Order) cartItems.get(i)).quantity == 1);
                    pos.put("mainOrder", ((Order) cartItems.get(i)).discountPercent == 1);
                    pos.put("sphere", ((Order) cartItems.get(i)).note);

                    positions.put(pos);

                    if (!hasRecipeItem && ((Order) cartItems.get(i)).quantity == 1) {
                        hasRecipeItem = true;
                    }
                }

                any.put("positions", positions);

                // The promo code is sent only when CartFragment4 marks it as applied and it is not
                // the empty string.
                if (CartFragment4.isPromoApplied && !Intrinsics.areEqual(CartFragment4.promoCode, "")) {
                    any.put("promocode", CartFragment4.promoCode);
                } else if (any.has("promocode")) {
                    any.remove("promocode");
                }

                any.put("token", AppUtilsKt.getTokenId(requireActivity()));

                // show loading
                FragmentActivity hostActivity4 = getActivity();
                MainActivity mainActivity4 = hostActivity4 instanceof MainActivity ? (MainActivity) hostActivity4 : null;
                // Loading is shown only when a request is actually sent; onStop hides it.
                if (mainActivity4 != null) mainActivity4.showLoading();

                // request
                Request request =
                        new JsonObjectRequest(
                                1,
                                url,
                                any,
                                new CartCallback(this),
                                new CartCallback(this)
                        );

                boolean debugMode = AppConstants.debugMode;
                // Sets a 30-second timeout with zero retries, so a slow check fails once instead
                // of being sent again.
                request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
                request.setTag("CartBookingMainFragment");

                RequestQueue queue = requestQueue;
                if (queue != null) {
                    queue.add(request);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("queue");
                    throw null;
                }
            }

            // permission launcher
            ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
            permissionLauncher =
                    registerForActivityResult(contract, new CartCallback(this));

            // ask notifications (Android 13+)
            if (Build.VERSION.SDK_INT >= 33) {
                int result =
                        ContextCompat.checkSelfPermission(requireActivity(), "android.permission.POST_NOTIFICATIONS");

                // 0 is PackageManager.PERMISSION_GRANTED, so nothing happens when the permission
                // is already granted.
                if (result != 0) {
                    // After an earlier denial, an explanation dialog is shown first, and its OK
                    // button (PermissionDialogClickListener mode 1) takes it from there. Otherwise
                    // the system prompt is launched directly, but only while the fragment is
                    // added.
                    if (shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                        FragmentActivity dialogActivity = requireActivity();

                        AlertDialog.Builder builder = new AlertDialog.Builder(dialogActivity);
                        builder.setTitle("Предупреждение!");
                        builder.setMessage("Для получения уведомлений требуется ваше разрешение");
                        builder.setPositiveButton("Ок", new PermissionDialogClickListener(1, this));

                        Dialog dialog = builder.create();
                        dialog.getClass();
                        dialog.show();
                    } else if (isAdded()) {
                        ActivityResultLauncher p = permissionLauncher;
                        if (p != null) {
                            p.launch("android.permission.POST_NOTIFICATIONS");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("requestPermissionLauncher");
                            throw null;
                        }
                    }
                }
            }

            // tabs click
            FragmentBinding b1 = binding;
            b1.getClass();
            ((LinearLayoutCompat) b1.deliveryTab).setOnClickListener(new BookingTabClickListener(this, 0));

            FragmentBinding b2 = binding;
            b2.getClass();
            ((LinearLayoutCompat) b2.pickupTab).setOnClickListener(new BookingTabClickListener(this, 1));

            FragmentBinding b3 = binding;
            b3.getClass();
            ((LinearLayoutCompat) b3.deliveryDisabledTab).setOnClickListener(new BookingTabClickListener(this, 2));
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    /**
     * Active tabs get a white title, a white subtitle at 0.8 alpha and the main theme tint.
     * Inactive tabs get a theme-coloured title, a dark subtitle at full alpha and a light grey
     * tint. It calls requireContext, so it throws when the fragment is detached.
     */
    public final void styleTab(
            LinearLayoutCompat tab,
            TextView title,
            TextView subtitle,
            boolean active
    ) {
        if (active) {
            title.setTextColor(requireContext().getColor(R.color.colorWhite));
            subtitle.setTextColor(requireContext().getColor(R.color.colorWhite));
            subtitle.setAlpha(0.8f);
            tab.setBackgroundTintList(ColorStateList.valueOf(requireContext().getColor(R.color.colorMainTheme)));
        } else {
            title.setTextColor(requireContext().getColor(R.color.colorMainTheme));
            subtitle.setTextColor(requireContext().getColor(R.color.colorTextDark));
            subtitle.setAlpha(1.0f);
            tab.setBackgroundTintList(ColorStateList.valueOf(requireContext().getColor(R.color.colorGreyLighter)));
        }
    }

    /**
     * Does nothing unless binding exists, isAdded() is true and G is non-null. The new fragment fills
     * the drugstoresWrapper container.
     */
    public final void replaceFragment(CartBookingFragment fragment) {
        if (binding == null) return;

        FragmentBinding b = binding;

        int containerId = ((LinearLayoutCompat) b.drugstoresWrapper).getId();

        if (!isAdded() || getView() == null) return;

        FragmentManager fm = getChildFragmentManager();
        fm.getClass();

        FragmentTransaction t = fm.beginTransaction();
        // 4097 is FragmentTransaction.TRANSIT_FRAGMENT_OPEN.
        t.setTransition(4097);
        // Replacing through the child manager removes whatever booking fragment was already in the
        // wrapper, so each tab switch starts with a new CartBookingFragment.
        t.replace(containerId, fragment, null);
        // Allows the commit even after the state has been saved; the cost is that the swap can be
        // missing after a state restore.
        t.commitAllowingStateLoss();
    }

    /**
     * For example, selectedTab 1 with deliveryAvailable false ends on the delivery tab and resets
     * selectedTab to 0, while selectedTab 1 with deliveryAvailable true restores pickup.
     */
    public final void chooseTab() {
        if (selectedTab == 0) {
            selectDeliveryTab();
            return;
        }

        if (deliveryAvailable) {
            selectPickupTab();
        } else {
            selectDeliveryTab();
        }
    }

    /**
     * Covers three cases. If delivery is available, the pickup tab is shown and the disabled tab
     * hidden. If not, but an address exists, pickup is hidden and the disabled tab shown.
     * Otherwise both are hidden. 0 and 8 are View.VISIBLE and View.GONE.
     */
    public final void updateTabVisibility(boolean hasDeliveryAddress) {
        FragmentBinding b = binding;
        if (b == null) return;

        LinearLayoutCompat pickupTab = (LinearLayoutCompat) b.pickupTab;
        LinearLayoutCompat deliveryDisabledTab = (LinearLayoutCompat) b.deliveryDisabledTab;

        if (deliveryAvailable) {
            pickupTab.setVisibility(0);
            deliveryDisabledTab.setVisibility(8);
            return;
        }

        if (hasDeliveryAddress) {
            pickupTab.setVisibility(8);
            deliveryDisabledTab.setVisibility(0);
            return;
        }

        pickupTab.setVisibility(8);
        deliveryDisabledTab.setVisibility(8);
    }

    public final void selectPickupTab() {
        if (binding == null) return;

        // Both static flags are written before the new CartBookingFragment is created and swapped
        // in.
        selectedTab = 1;
        CartBookingFragment.yandexDelivery = true;

        FragmentBinding b = binding;

        styleTab((LinearLayoutCompat) b.deliveryTab, (TextView) b.deliveryTitle, (TextView) b.deliverySubtitle, false);
        styleTab((LinearLayoutCompat) b.pickupTab, (TextView) b.pickupTitle, (TextView) b.pickupSubtitle, true);

        replaceFragment(new CartBookingFragment());
    }

    public final void selectDeliveryTab() {
        if (binding == null) return;

        // The delivery tab sets yandexDelivery to false; pickup sets it to true.
        selectedTab = 0;
        CartBookingFragment.yandexDelivery = false;

        FragmentBinding b = binding;

        styleTab((LinearLayoutCompat) b.deliveryTab, (TextView) b.deliveryTitle, (TextView) b.deliverySubtitle, true);
        styleTab((LinearLayoutCompat) b.pickupTab, (TextView) b.pickupTitle, (TextView) b.pickupSubtitle, false);

        replaceFragment(new CartBookingFragment());
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so a checked exception escapes
        // without a throws clause. The declared return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
