/*
 * Drives the checkout screen shown after sign-in. onCreateView inflates the layout and gathers its
 * views into a CartBookingBinding. onViewCreated sets up the toolbar and sends a tagged GET
 * request asking whether online payment is available. It then fills contact fields from cached
 * values and shows the address fields when a delivery address is stored. It also wires the four
 * payment options and may ask for the notification permission. selectDefaultPayment restores a
 * saved choice, selectPaymentMethod records the chosen index in CartFragment4.cartMessageCount,
 * and submitOrder sends that index with the order and saves it back for next time. All requests
 * share the tag "CartBookingAfterAuth" and onPause cancels them; binding is cleared in
 * onDestroyView, so every method that reads it needs a live view.
 */
package unnamed;
import app.helpers.AppUtilsKt;
import kotlin.text.StringsKt;
import app.callbacks2.JsonPostRequest;
import app.callbacks2.QueueProvider;
import androidx.viewbinding.ViewBindings;
import unnamed.ActionCallback;
import app.catalog.CartFragment4;
import app.model.DrugstoreItem;


import androidx.activity.result.ActivityResultLauncher;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import androidx.fragment.app.FragmentActivity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.json_objects.ProductWarningItem;
import com.google.gson.Gson;
import androidx.core.content.ContextCompat;
import app.cart.DialogClickListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Request;

/**
 * Fields are filled during view creation: binding in onCreateView, requestQueue and
 * permissionLauncher in onViewCreated. Methods that touch binding or requestQueue must therefore
 * run after those callbacks and before onDestroyView clears binding.
 */
public final class CartBookingAfterAuthFragment extends BaseFragment {
    /**
     * Static, so one value is shared by every instance of the fragment; onViewCreated resets it to
     * false each time a view is created.
     */
    public static boolean bookingInProgress;
    /**
     * Assigned only when every required view is found in onCreateView, and set back to null in
     * onDestroyView.
     */
    public CartBookingBinding binding;
    /**
     * Taken from QueueProvider in onViewCreated; onPause cancels through it and submitOrder adds
     * to it, so submitOrder depends on onViewCreated having run first.
     */
    public RequestQueue requestQueue;
    /**
     * Registered in onViewCreated with ResultContract(2) and CartCallback mode 3, and launched
     * there with the notification permission name.
     */
    public ActivityResultLauncher permissionLauncher;
    /**
     * Defaults to "0" and is replaced by the "with_house" preference when one is stored; the value
     * "1" hides the house field.
     */
    public String withHouse = "0";
    /**
     * Recomputed on every applyProductsResponse call: true when any matched order ends with a
     * totalPrice different from its item's clientPrice.
     */
    public boolean priceChanged;
    /**
     * Recomputed on every applyProductsResponse call: true when any matched order has a nonzero
     * weight.
     */
    public boolean hasKitItems;

    /**
     * Merges server product data into the cart orders. For each order it scans the array for the
     * first item with the same productId, drugstoreId and sphere whose price or clientPrice equals
     * the order's current totalPrice. It copies that item's fields into the order and stops
     * scanning for that order; orders with no match are left as they were. Both flags are reset
     * first, so they describe only this response. Example: order totalPrice 250, item price 240
     * and clientPrice 250 matches through clientPrice. totalPrice becomes 240, and since 240
     * differs from 250, priceChanged becomes true.
     */
    public final void applyProductsResponse(final JSONArray arr, final ArrayList<Order> cartOrders) {
        hasKitItems = false;
        priceChanged = false;
        int size = cartOrders.size();
        for (int i = 0; i < size; i++) {
            int length = arr.length();
            for (int j = 0; j < length; j++) {
                // optJSONObject yields null for entries that are not objects, so such entries are
                // skipped rather than failing.
                JSONObject item = arr.optJSONObject(j);
                if (item != null) {
                    // sphere can be null; Objects.equals treats two nulls as equal, so an order
                    // with no note matches an item with no sphere.
                    String sphere = AppUtilsKt.optStringOrNull(item, "sphere");
                    // Missing ids default to 0 and then only match orders whose id is also 0.
                    int productId = item.optInt("productId", 0);
                    int drugstoreId = item.optInt("drugstoreId", 0);
                    double price = item.optDouble("price", 0.0);
                    double clientPrice = item.optDouble("clientPrice", 0.0);
                    Order order = cartOrders.get(i);
                    // The prices are compared as exact doubles, so the order's totalPrice must
                    // equal one of the item's prices bit for bit to count as the same line.
                    if (order.productId == productId && order.drugstoreId == drugstoreId
                            && (order.totalPrice == price || order.totalPrice == clientPrice)
                            && Objects.equals(order.note, sphere)) {
                        // A price of 0.0, which is also what a missing "price" key gives, falls
                        // back to clientPrice; with price 0 and clientPrice 250 the order gets 250
                        // and priceChanged is not set.
                        order.totalPrice = price == 0.0 ? clientPrice : price;
                        if (order.totalPrice != clientPrice) {
                            priceChanged = true;
                        }
                        // weight is the value submitOrder sends as "quantity", and positions with
                        // weight 0 are left out of the request there.
                        if (order.weight != 0) {
                            hasKitItems = true;
                        }
                        order.parcelType = item.optString("salePrice");
                        order.discountAmount = AppUtilsKt.optDoubleOrNull(item, "promoPrice");
                        AppUtilsKt.optStringOrNull(item, "warning");
                        order.pickupPoint = AppUtilsKt.optStringOrNull(item, "expiryDate");
                        // Each warning entry is turned into a ProductWarningItem through Gson and
                        // appended to order.items; nothing clears the list first, so applying the
                        // same response twice adds the entries twice.
                        JSONArray warningArray = item.optJSONArray("warningItems");
                        if (warningArray != null) {
                            try {
                                int warningCount = warningArray.length();
                                for (int k = 0; k < warningCount; k++) {
                                    ProductWarningItem warningItem = new Gson()
                                            .fromJson(warningArray.get(k).toString(), ProductWarningItem.class);
                                    order.items.add(warningItem);
                                }
                            } catch (JSONException e) {
                                Log.i("AppError", e.toString());
                            }
                        }
                        AppUtilsKt.optStringOrNull(item, "warningColor");
                        // From here the JSON keys are stored in Order fields with other names.
                        // submitOrder reads several of them back under the server names: quantity
                        // as isRecepture, discountPercent as mainOrder, note as sphere, currency
                        // as stockSource and locale as pickupDate.
                        order.apartment = item.optString("label", "");
                        order.entrance = item.optString("labelColor", "");
                        order.floor = item.optString("labelKit", "");
                        order.intercom = item.optString("labelKitColor", "");
                        // Booleans are kept as 1 or 0 ints; submitOrder turns them back into
                        // booleans by comparing with 1.
                        order.quantity = item.optBoolean("isRecepture") ? 1 : 0;
                        order.createdAt = item.optString("isReceptureLabel", "");
                        order.updatedAt = item.optString("isReceptureLabelColor", "");
                        order.discountPercent = item.optBoolean("mainOrder") ? 1 : 0;
                        order.deliveryCost = AppUtilsKt.optIntOrNull(item, "discountKitId");
                        order.urgent = item.optBoolean("fullKit");
                        order.latitude = AppUtilsKt.optDoubleOrNull(item, "kitPrice");
                        order.longitude = AppUtilsKt.optDoubleOrNull(item, "kitSalePrice");
                        order.zoneId = AppUtilsKt.optIntOrNull(item, "kitMaxQuantity");
                        // courierId records the order's position in cartOrders.
                        order.courierId = i;
                        order.warehouseId = AppUtilsKt.optIntOrNull(item, "giftId");
                        order.comment = AppUtilsKt.optStringOrNull(item, "isGift");
                        order.phone = AppUtilsKt.optStringOrNull(item, "messageGift");
                        order.email = AppUtilsKt.optStringOrNull(item, "giftPriceString");
                        order.paid = item.optBoolean("showGiftInfo");
                        order.trackingCode = AppUtilsKt.optStringOrNull(item, "buttonGiftText");
                        // Reassigns note from the same item's sphere, which already equals the
                        // note because the match required it.
                        order.note = AppUtilsKt.optStringOrNull(item, "sphere");
                        order.radius = AppUtilsKt.optStringOrNull(item, "radius");
                        order.currency = item.optString("stockSource");
                        order.locale = AppUtilsKt.optStringOrNull(item, "pickupDate");
                        order.paymentMethod = AppUtilsKt.optStringOrNull(item, "pickupDateText");
                        // The break ends only the item scan for this order; the outer loop then
                        // moves to the next order, so one item can match several orders.
                        break;
                    }
                }
            }
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container) {
        // Inflated with attachToRoot false; the returned root is attached by the fragment
        // framework, not here.
        View view = inflater.inflate(R.layout.fragment_cart_after_auth_booking, container, false);
        // Every required view is looked up in turn; the first missing one is reported after the block.
        int id;
        // id is assigned before each lookup so that, when a break happens, it still holds the id
        // of the view that was not found.
        lookup:
        {
            id = R.id.address_code_field;
            EditText codeField = (EditText) ViewBindings.findChildViewById(view, id);
            if (codeField == null) break lookup;
            id = R.id.address_flat_field;
            EditText flatField = (EditText) ViewBindings.findChildViewById(view, id);
            if (flatField == null) break lookup;
            id = R.id.address_floor_field;
            EditText floorField = (EditText) ViewBindings.findChildViewById(view, id);
            if (floorField == null) break lookup;
            id = R.id.address_house_field;
            EditText houseField = (EditText) ViewBindings.findChildViewById(view, id);
            if (houseField == null) break lookup;
            id = R.id.address_section_field;
            EditText sectionField = (EditText) ViewBindings.findChildViewById(view, id);
            if (sectionField == null) break lookup;
            id = R.id.address_street_field;
            EditText streetField = (EditText) ViewBindings.findChildViewById(view, id);
            if (streetField == null) break lookup;
            id = R.id.comment_field;
            EditText commentField = (EditText) ViewBindings.findChildViewById(view, id);
            if (commentField == null) break lookup;
            id = R.id.delivery_address_wrapper;
            LinearLayoutCompat deliveryAddressWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
            if (deliveryAddressWrapper == null) break lookup;
            id = R.id.email_field;
            EditText emailField = (EditText) ViewBindings.findChildViewById(view, id);
            if (emailField == null) break lookup;
            id = R.id.email_warning;
            TextView emailWarning = (TextView) ViewBindings.findChildViewById(view, id);
            if (emailWarning == null) break lookup;
            id = R.id.name_field;
            EditText nameField = (EditText) ViewBindings.findChildViewById(view, id);
            if (nameField == null) break lookup;
            id = R.id.order_payment_status_warning;
            TextView orderPaymentStatusWarning = (TextView) ViewBindings.findChildViewById(view, id);
            if (orderPaymentStatusWarning == null) break lookup;
            id = R.id.payment_0;
            LinearLayoutCompat payment0 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
            if (payment0 == null) break lookup;
            id = R.id.payment_0_icon;
            AppCompatImageView payment0Icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (payment0Icon == null) break lookup;
            id = R.id.payment_0_text;
            // The text views of payments 0 to 2 are only checked for presence; they are not passed
            // to the binding, unlike payment3Text.
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = R.id.payment_1;
            LinearLayoutCompat payment1 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
            if (payment1 == null) break lookup;
            id = R.id.payment_1_icon;
            AppCompatImageView payment1Icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (payment1Icon == null) break lookup;
            id = R.id.payment_1_text;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = R.id.payment_2;
            LinearLayoutCompat payment2 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
            if (payment2 == null) break lookup;
            id = R.id.payment_2_icon;
            AppCompatImageView payment2Icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (payment2Icon == null) break lookup;
            id = R.id.payment_2_text;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = R.id.payment_3;
            LinearLayoutCompat payment3 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
            if (payment3 == null) break lookup;
            id = R.id.payment_3_icon;
            AppCompatImageView payment3Icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (payment3Icon == null) break lookup;
            id = R.id.payment_3_text;
            TextView payment3Text = (TextView) ViewBindings.findChildViewById(view, id);
            if (payment3Text == null) break lookup;
            id = R.id.payment_wrapper;
            LinearLayoutCompat paymentWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
            if (paymentWrapper == null) break lookup;
            id = R.id.phone_field;
            EditText phoneField = (EditText) ViewBindings.findChildViewById(view, id);
            if (phoneField == null) break lookup;
            id = R.id.service_description;
            TextView serviceDescription = (TextView) ViewBindings.findChildViewById(view, id);
            if (serviceDescription == null) break lookup;
            id = R.id.submit_button;
            Button submitButton = (Button) ViewBindings.findChildViewById(view, id);
            if (submitButton == null) break lookup;

            // The root is cast to LinearLayoutCompat, so the layout's top element must be of that
            // type or a ClassCastException follows.
            LinearLayoutCompat root = (LinearLayoutCompat) view;
            binding = new CartBookingBinding(root,
                    codeField, flatField, floorField, houseField, sectionField, streetField,
                    commentField, deliveryAddressWrapper, emailField, emailWarning, nameField,
                    orderPaymentStatusWarning, payment0, payment0Icon, payment1, payment1Icon,
                    payment2, payment2Icon, payment3, payment3Icon, payment3Text,
                    paymentWrapper, phoneField, serviceDescription, submitButton);
            return root;
        }
        // Reached only through a break, so the message names the resource that was missing, for
        // example the submit button if only it is absent.
        ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Prepares the screen in a fixed order: loading and tab state, toolbar, the availability check
     * request, the permission launcher, field prefill, address section, payment options, the
     * notification permission and finally the support notice. The binding from onCreateView is
     * used throughout and must be non-null.
     */
    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        MainActivity mainActivity;
        FragmentActivity host;

        // Each step that needs MainActivity re-reads getActivity() and checks its type, so under
        // any other host those steps are simply skipped.
        host = getActivity();
        mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }

        host = getActivity();
        mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
        if (mainActivity != null) {
            mainActivity.selectTab("Cart", isAdded());
        }

        // The toolbar is reset and then its title, filter and sort flags are set;
        // applyViewVisibility is called only after every flag has been decided, including the back
        // stack check below.
        host = getActivity();
        ToolbarController toolbar;
        if (host instanceof MainActivity) {
            toolbar = ((MainActivity) host).getFarmBar();
        } else {
            toolbar = null;
        }
        if (toolbar != null) {
            toolbar.resetState();
        }
        if (toolbar != null) {
            toolbar.titleVisible = true;
        }
        if (toolbar != null) {
            toolbar.title.setText("Оформление заказа");
        }
        if (toolbar != null) {
            toolbar.filterVisible = true;
        }
        if (toolbar != null) {
            toolbar.sortVisible = true;
        }
        // Only while attached: with an empty back stack the filter flag set on above is turned off
        // again.
        if (isAdded()) {
            if (getFragmentManager().getBackStackEntryCount() == 0 && toolbar != null) {
                toolbar.filterVisible = false;
            }
            if (toolbar != null) {
                toolbar.filterBar.setOnClickListener(
                        new CartClickListener2(this, 0)
                );
            }
            // When AppConstants.mode is 0 the screen pops itself from the back stack at once;
            // onResume repeats the same check.
            if (AppConstants.mode == 0) {
                AppUtilsKt.popBackStackSafe(getFragmentManager(), "Return from CartBookingAfterAuth", "CartBookingAfterAuth", 1);
            }
        }

        if (toolbar != null) {
            toolbar.applyViewVisibility(getActivity(), this);
        }

        bookingInProgress = false;
        Context applicationContext = requireActivity().getApplicationContext();
        // Obtained with the application context and kept in requestQueue, which onPause and
        // submitOrder use later.
        RequestQueue localQueue =
                QueueProvider.getInstance(applicationContext)
                        .getRequestQueue();

        requestQueue = localQueue;

        // Loading is shown before the check request is queued; onPause hides it again if the
        // screen is left first.
        host = getActivity();
        mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
        if (mainActivity != null) {
            mainActivity.showLoading();
        }

        String url;
        // With several drugstores the check asks about online payment for delivery; with one
        // drugstore it asks about that drugstore, passing singleDrugstoreId as code.
        if (CartFragment4.hasMultipleDrugstores) {
            url = StringConcat.concat(
                    "https://api.shop.example/v2/order/check-enabled-online-pay-for-delivery?token=",
                    AppUtilsKt.getTokenId(requireActivity()));
        } else {
            url =
                    "https://api.shop.example/v2/order/check-online-payment-by-pharmacy"
                            + "?token="
                            + AppUtilsKt.getTokenId(requireActivity())
                            + "&code="
                            + CartFragment4.singleDrugstoreId;
        }

        // An empty JSON object is passed as the body even though the request is a GET.
        JSONObject requestParams = new JSONObject();
        // CartCallback receives this fragment and a mode: 0 handles this check's response and 1
        // its error, while mode 2 serves as the error listener in submitOrder and mode 3 as the
        // permission result callback.
        CartCallback responseListener =
                new CartCallback(this, 0);
        CartCallback errorListener =
                new CartCallback(this, 1);
        JsonObjectRequest checkRequest =
                new JsonObjectRequest(Request.Method.GET, url, requestParams, responseListener, errorListener);

        boolean debugEnabled = AppConstants.debugEnabled;
        // 30 second timeout, no retries and a backoff multiplier of 1, so a slow or failed check
        // is reported once.
        checkRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        // The tag lets onPause remove this request with cancelAll before its callbacks run.
        checkRequest.setTag("CartBookingAfterAuth");
        localQueue.add(checkRequest);
        // Registered before the permission branch further down, which may launch it during this
        // same call.
        final ResultContract contract = new ResultContract(2);
        this.permissionLauncher =
                registerForActivityResult(contract, new CartCallback(this, 3));
        // Values come from MainActivity's static cachedScreens map; a missing or empty value
        // leaves the field as inflated.
        LinkedHashMap cachedValues = MainActivity.cachedScreens;
        Object emailValueRaw = cachedValues.get("email");
        Object nameValueRaw = cachedValues.get("name");

        // The same getUserName value is sent as phone by submitOrder, so the shown number and the
        // sent number come from one source.
        String phoneDigits = AppUtilsKt.getUserName(requireActivity());

        // Guest mode hides name and email, and submitOrder then sends both as empty strings.
        if (AppConstants.guestMode) {
            CartBookingBinding binding;
            binding = this.binding;
            binding.nameField.setVisibility(View.GONE);
            binding = this.binding;
            binding.emailField.setVisibility(View.GONE);
            binding = this.binding;
            binding.emailWarning.setVisibility(View.GONE);
        } else {
            if (emailValueRaw != null && !emailValueRaw.equals("")) {
                CartBookingBinding emailBinding = this.binding;
                emailBinding.emailField.setText(emailValueRaw.toString());
            }
            if (nameValueRaw != null && !nameValueRaw.equals("")) {
                CartBookingBinding nameBinding = this.binding;
                nameBinding.nameField.setText(nameValueRaw.toString());
            }
        }

        // Stored digits are prefixed with "+7" before formatting; an empty or missing value leaves
        // the phone field untouched.
        if (phoneDigits != null && !phoneDigits.equals("")) {
            String formattedPhone =
                    PhoneNumberUtils.formatNumber("+7".concat(phoneDigits), "Russian Federation");

            this.binding.phoneField.setText(formattedPhone);
        }
        this.binding.serviceDescription.setOnClickListener(
                new CartClickListener2(this, 1)
        );

        // With a delivery address, payment index 1 is preset in cartMessageCount and both the
        // address and payment sections are made visible.
        if (AppUtilsKt.hasDeliveryAddress(requireContext())) {
            CartFragment4.cartMessageCount = 1;
            this.binding.deliveryAddressWrapper.setVisibility(View.VISIBLE);
            this.binding.paymentWrapper.setVisibility(View.VISIBLE);
            if (PrefsHelper.getPreferences(requireContext()).getString("with_house", null) != null) {
                String houseFlag = PrefsHelper.getPreferences(requireContext()).getString("with_house", null);
                withHouse = houseFlag;
            }
            if (Objects.equals(withHouse, "1")) {
                this.binding.houseField.setVisibility(View.GONE);
            }

            // The street field shows "г. ", the city title, ", " and the stored street, in that
            // order.
            String addressLabel = InlineHelpers.concat4(
                    "г. ",
                    AppUtilsKt.getCityTitle(requireActivity()),
                    ", ",
                    PrefsHelper.getPreferences(requireContext()).getString("street", null));

            this.binding.streetField.setText(addressLabel);
        }

        this.binding.submitButton.setOnClickListener(
                new CartClickListener2(this, 2)
        );
        // Delivery hides option 0 and pickup hides options 1 and 2; option 3 stays visible in both
        // cases.
        if (AppUtilsKt.hasDeliveryAddress(requireContext())) {
            this.binding.payment0.setVisibility(View.GONE);
        } else {
            this.binding.payment1.setVisibility(View.GONE);
            this.binding.payment2.setVisibility(View.GONE);
        }

        this.binding.payment0.setOnClickListener(
                new CartClickListener2(this, 3)
        );

        // Option 3 gets a click listener only for a single drugstore; with several it gets the
        // plain text colour and a light grey icon tint and no listener.
        if (!CartFragment4.hasMultipleDrugstores) {
            this.binding.payment3.setOnClickListener(
                    new CartClickListener2(this, 4)
            );
        } else {
            this.binding.payment3Text.setTextColor(requireContext().getColor(R.color.colorText));
            this.binding.payment3Icon.setBackgroundTintList(
                    ColorStateList.valueOf(
                            requireContext()
                                    .getColor(R.color.colorGreyLighter)
                    )
            );
        }

        this.binding.payment1.setOnClickListener(
                new CartClickListener2(this, 5)
        );
        this.binding.payment2.setOnClickListener(
                new CartClickListener2(this, 6)
        );

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request entirely.
        if (Build.VERSION.SDK_INT >= 33) {
            String context = "android.permission.POST_NOTIFICATIONS";

            // Despite its name, this is true whenever the permission has not been granted yet.
            boolean shouldShowRational =
                    ContextCompat.checkSelfPermission(requireActivity(), "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED;

            if (shouldShowRational) {

                // When the system says a rationale is due, a dialog explains it first and
                // PermissionDialogClickListener handles its OK button; otherwise the launcher asks
                // directly, and only while the fragment is attached.
                if (shouldShowRequestPermissionRationale(context)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                    builder.setTitle("Предупреждение!");
                    builder.setMessage("Для получения уведомлений требуется ваше разрешение");
                    builder.setPositiveButton(
                            "Ок",
                            new PermissionDialogClickListener(0, this)
                    );
                    AlertDialog dialog = builder.create();
                    dialog.show();
                } else {
                    if (isAdded()) {
                        ActivityResultLauncher launcher = this.permissionLauncher;
                        launcher.launch(context);
                    }
                }
            }
        }

        // The notice appears only when its text is non-empty, several drugstores are in the cart,
        // and the flag for the current mode (delivery or not) is set.
        String supportNotice = AppConstants.supportNotice;
        if (supportNotice != null
                && !supportNotice.equals("")
                && CartFragment4.hasMultipleDrugstores) {
            boolean showNotice;
            if (AppUtilsKt.hasDeliveryAddress(requireContext())) {
                showNotice = AppConstants.showNoticeOnCart;
            } else {
                showNotice = AppConstants.showNoticeOnNoCart;
            }
            if (showNotice) {
                this.binding.orderPaymentStatusWarning.setVisibility(View.VISIBLE);
                this.binding.orderPaymentStatusWarning.setText(supportNotice);
            }
        }
    }

    /**
     * Repeats the mode 0 check from onViewCreated, so coming back to this screen also pops it when
     * that mode is active.
     */
    @Override
    public final void onResume() {
        setCalled(true);
        if (AppConstants.mode == 0) {
            AppUtilsKt.popBackStackSafe(getFragmentManager(), "Return from CartBookingAfterAuth", "CartBookingAfterAuth", 1);
        }
    }

    /**
     * Hides loading and cancels every request tagged "CartBookingAfterAuth", both the availability
     * check and a pending order submit. Volley then skips their callbacks. requestQueue can still
     * be null if onViewCreated never ran, hence the check.
     */
    @Override
    public final void onPause() {
        setCalled(true);
        FragmentActivity host = getActivity();
        MainActivity mainActivity = null;
        if (host instanceof MainActivity) {
            mainActivity = (MainActivity) host;
        }
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        RequestQueue queue = requestQueue;
        if (queue != null) {
            queue.cancelAll("CartBookingAfterAuth");
        }
    }

    /**
     * After this any method that reads binding, including the payment and submit methods, fails
     * with a NullPointerException.
     */
    @Override
    public final void onDestroyView() {
        setCalled(true);
        this.binding = null;
    }

    /**
     * Restores the payment choice last saved by submitOrder for the current mode, reading
     * LastSelectedPaymentDelivery with an address and LastSelectedPayment without. "0", "1" and
     * "2" are selected directly. A missing value or "3" falls to the defaults: 1 with an address
     * or 0 without, except a single drugstore reached from order history, which gets 3. Example:
     * saved "3", one drugstore, fromOrderHistory false, address stored → 1. fromOrderHistory is
     * unboxed in the single-drugstore branch, so it must not be null there.
     */
    public final void selectDefaultPayment(Boolean fromOrderHistory) {
        String savedPayment;
        boolean hasAddress = AppUtilsKt.hasDeliveryAddress(requireContext());
        if (hasAddress) {
            savedPayment = PrefsHelper.getPreferences(requireContext())
                    .getString("LastSelectedPaymentDelivery", null);
        } else {
            savedPayment = PrefsHelper.getPreferences(requireContext())
                    .getString("LastSelectedPayment", null);
        }
        if (savedPayment != null) {
            if (!savedPayment.equals("0")) {
                if (!savedPayment.equals("1")) {
                    if (!savedPayment.equals("2")) {
                        // "3" goes on to the defaults below, any other value keeps the current choice
                        if (!savedPayment.equals("3")) {
                            return;
                        }
                    } else {
                        this.selectPaymentMethod(2);
                        return;
                    }
                } else {
                    this.selectPaymentMethod(1);
                    return;
                }
            } else {
                this.selectPaymentMethod(0);
                return;
            }
        }
        boolean hasMultipleDrugstores = CartFragment4.hasMultipleDrugstores;
        if (hasMultipleDrugstores) {
            if (hasAddress) {
                this.selectPaymentMethod(1);
            } else {
                this.selectPaymentMethod(0);
            }
        } else if (fromOrderHistory) {
            this.selectPaymentMethod(3);
        } else {
            if (hasAddress) {
                this.selectPaymentMethod(1);
            } else {
                this.selectPaymentMethod(0);
            }
        }
    }

    /**
     * Shows a dialog for a failed order. An "error" object with an "email" key yields the first
     * email message, or the default email warning when the array is missing or empty, and also
     * gives the email field a warning border. Any other "error" object gives the generic text. A
     * top-level "message" is shown as is, and anything else gets the generic text. Example:
     * {"error":{"email":["taken"]}} shows "taken". A non-object "error" value makes getJSONObject
     * throw JSONException.
     */
    public final void showOrderError(final JSONObject response) throws JSONException {
        String message;

        // Loading is hidden first, whichever message is chosen below.
        FragmentActivity host = getActivity();
        MainActivity mainActivity = null;
        if (host instanceof MainActivity) {
            mainActivity = (MainActivity) host;
        }
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }

        if (response.has("error")) {
            JSONObject errorObj = response.getJSONObject("error");
            if (errorObj.has("email")) {
                DrawableUtils.setBackground(this.binding.emailField, requireContext(), R.drawable.input_medium_border_warning);
                String defaultMessage = this.getString(R.string.warning_valid_email);
                JSONArray arr = errorObj.optJSONArray("email");
                if (arr == null || arr.length() == 0) {

                    message = defaultMessage;
                } else {
                    // Only the first email error is shown even when the server sends several.
                    message = arr.get(0).toString();
                }
            } else {

                message = "Ошибка при оформлении заказа";
            }
        } else if (response.has("message")) {

            message = response.get("message").toString();
        } else {

            message = "Ошибка при оформлении заказа";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        builder.setMessage(message);
        builder.setPositiveButton(
                "Ок",
                new DialogClickListener(0)
        );
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Records the index in CartFragment4.cartMessageCount, which submitOrder sends as payment_id,
     * and puts the marker drawable on that option's icon while clearing the other three. Indexes
     * outside 0 to 3 still change cartMessageCount but leave all icons unchanged.
     */
    public final void selectPaymentMethod(int paymentIndex) {
        CartFragment4.cartMessageCount = paymentIndex;
        if (paymentIndex == 0) {
            this.binding.payment0Icon.setImageResource(R.drawable.round_corner_background);
            this.binding.payment1Icon.setImageDrawable(null);
            this.binding.payment2Icon.setImageDrawable(null);
            this.binding.payment3Icon.setImageDrawable(null);
        } else if (paymentIndex != 1) {
            if (paymentIndex != 2) {
                if (paymentIndex == 3) {
                    this.binding.payment0Icon.setImageDrawable(null);
                    this.binding.payment1Icon.setImageDrawable(null);
                    this.binding.payment2Icon.setImageDrawable(null);
                    this.binding.payment3Icon.setImageResource(R.drawable.round_corner_background);
                }
            } else {
                this.binding.payment0Icon.setImageDrawable(null);
                this.binding.payment1Icon.setImageDrawable(null);
                this.binding.payment2Icon.setImageResource(R.drawable.round_corner_background);
                this.binding.payment3Icon.setImageDrawable(null);
            }
        } else {
            this.binding.payment0Icon.setImageDrawable(null);
            this.binding.payment1Icon.setImageResource(R.drawable.round_corner_background);
            this.binding.payment2Icon.setImageDrawable(null);
            this.binding.payment3Icon.setImageDrawable(null);
        }
    }

    /**
     * Sends the order. It shows loading and builds one position per order with positive weight. It
     * then adds contact, device, comment, promo code, address and payment data, and saves the
     * payment choice. Finally it POSTs to create-orders with a 60 second timeout and no retries.
     * The response goes to DelegatingTask together with the request body and the orders; an error
     * goes to CartCallback mode 2. Checked exceptions leave unchecked through sneakyThrow.
     */
    public final void submitOrder(final ArrayList<Order> orders) {
        try {
            FragmentActivity host = getActivity();
            MainActivity mainActivity = null;
            if (host instanceof MainActivity) {
                mainActivity = (MainActivity) host;
            }
            if (mainActivity != null) {
                mainActivity.showLoading();
            }

            String requestUrl = InlineHelpers.concat3(
                    "https://api.shop.example/v2/order/create-orders?token=",
                    AppUtilsKt.getTokenId(requireActivity()),
                    "&groupGift=1");

            JSONArray positionsArray = new JSONArray();
            int size = orders.size();
            for (int index = 0; index < size; index++) {
                // Orders with weight 0 or less are not sent at all.
                if (orders.get(index).weight > 0) {
                    JSONObject position = new JSONObject();
                    Order item = (Order) InlineHelpers.putAndGet(orders.get(index).productId, position, "productId", orders, index);
                    item = (Order) InlineHelpers.putAndGet(item.weight, position, "quantity", orders, index);
                    item = (Order) InlineHelpers.putAndGet(item.drugstoreId, position, "drugstoreId", orders, index);
                    // price is the totalPrice that applyProductsResponse may have replaced with
                    // the server price.
                    position.put("price", item.totalPrice);
                    position.put("present", orders.get(index).present);
                    // isRecepture and mainOrder are rebuilt from the 1 or 0 ints that
                    // applyProductsResponse stored.
                    position.put("isRecepture", orders.get(index).quantity == 1);
                    position.put("mainOrder", orders.get(index).discountPercent == 1);
                    position.put("sphere", orders.get(index).note);
                    position.put("stockSource", orders.get(index).currency);
                    position.put("pickupDate", orders.get(index).locale);
                    positionsArray.put(position);
                }
            }

            JSONObject object = new JSONObject();
            int orderCount = orders.size();
            for (int index = 0; index < orderCount; index++) {
                Order order = orders.get(index);
                int quantity = order.weight;
                Integer shopId = order.shopId;
                if (quantity > 0 && shopId != null && shopId.intValue() != 0) {
                    Math.floor(order.weight / shopId.intValue());
                }
            }

            // The comment text is read here and added below only when it is non-empty.
            CartBookingBinding binding2 = this.binding;
            CharSequence comment = binding2.commentField.getText();

            object.put("positions", positionsArray);

            object.put("token", AppUtilsKt.getTokenId(requireActivity()));
            if (AppConstants.guestMode) {
                object.put("name", "");
                object.put("phone", AppUtilsKt.getUserName(requireActivity()));
                object.put("email", "");
            } else {
                CartBookingBinding binding3 = this.binding;
                String localString = binding3.nameField.getText().toString();
                object.put("name", localString);

                object.put("phone", AppUtilsKt.getUserName(requireActivity()));

                CartBookingBinding binding4 = this.binding;
                CharSequence field5 = binding4.emailField.getText();
                String cleanedEmail = StringsKt.replace(field5.toString(), " ", "", false);
                object.put("email", cleanedEmail);
            }

            Context context = requireContext();
            Context appContext = context.getApplicationContext();

            // type is 3 when isTypeThreeClient reports true for the application context, otherwise
            // 4.
            object.put("type", AppUtilsKt.isTypeThreeClient(appContext) ? 3 : 4);

            AppUtilsKt.refreshPushToken(requireActivity(), "CartBookingAfterAuth", false);
            object.put("deviceToken", AppConstants.deviceToken);

            if (comment.length() > 0) {
                object.put("comment", comment);
            }

            // The promo code is left out when it is the literal text "null" or empty; a real null
            // also passes both checks, and org.json's put removes the key for a null value.
            if (!Objects.equals(CartFragment4.promoCode, "null") && !Objects.equals(CartFragment4.promoCode, "")) {
                object.put("promocode", CartFragment4.promoCode);
            }

            // Address details are sent only with a delivery address; each part is included only if
            // typed, and the section field goes out under the key "porch".
            if (AppUtilsKt.hasDeliveryAddress(requireContext())) {
                object.put("kladrId", PrefsHelper.getPreferences(requireContext()).getString("street_kladr_id", null));

                CharSequence houseText = this.binding.houseField.getText();
                if (houseText.length() > 0) {
                    object.put("house", this.binding.houseField.getText());
                }

                CharSequence flatText = this.binding.flatField.getText();
                if (flatText.length() > 0) {
                    object.put("flat", this.binding.flatField.getText());
                }

                CharSequence floorText = this.binding.floorField.getText();
                if (floorText.length() > 0) {
                    object.put("floor", this.binding.floorField.getText());
                }

                CharSequence sectionText = this.binding.sectionField.getText();
                if (sectionText.length() > 0) {
                    object.put("porch", this.binding.sectionField.getText());
                }

                CharSequence codeText = this.binding.codeField.getText();
                if (codeText.length() > 0) {
                    object.put("code", this.binding.codeField.getText());
                }
            }

            // The index last set by selectPaymentMethod, or the 1 preset in onViewCreated for
            // delivery when nothing else was chosen.
            object.put("payment_id", CartFragment4.cartMessageCount);

            // Saved under the key for the current mode before the request is sent, so the choice
            // is kept whatever the outcome; selectDefaultPayment reads it next time.
            if (AppUtilsKt.hasDeliveryAddress(requireContext())) {
                String cacheValue = String.valueOf(CartFragment4.cartMessageCount);

                AppUtilsKt.savePrefString(requireContext(), "LastSelectedPaymentDelivery", cacheValue);
            } else {
                String cacheValue2 = String.valueOf(CartFragment4.cartMessageCount);

                AppUtilsKt.savePrefString(requireContext(), "LastSelectedPayment", cacheValue2);
            }

            JsonObjectRequest request =
                    new JsonObjectRequest(Request.Method.POST, requestUrl, object,
                            new DelegatingTask(0, this, object, orders),
                            new CartCallback(this, 2));

            // 60 second timeout and zero retries, so an order creation request is never repeated
            // by the queue.
            request.setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1f));
            // Tagged like the check request, so onPause cancels a submit that is still waiting.
            request.setTag("CartBookingAfterAuth");

            RequestQueue queue = this.requestQueue;
            queue.add(request);
        } catch (Throwable thrown) {
            // The throw keyword lets the compiler see that this path ends; sneakyThrow itself
            // already throws the original throwable.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Shows a long toast (1 equals Toast.LENGTH_LONG), resets the search state and runs a fragment
     * transaction with ActionCallback(5).
     */
    public final void showEmptyCartError() {
        Context context = this.requireContext();

        Toast.makeText(context, "Добавьте хотя бы один товар в корзину", 1)
                .show();

        AppUtilsKt.resetSearchState();

        AppUtilsKt.runFragmentTransaction(
                this.getFragmentManager(),
                "Return to cart after empty cart",
                new ActionCallback(5)
        );
    }

    /**
     * Returns null when the response has no "details" object. Otherwise it collects one
     * DrugstoreItem per drugstore from its address and working hours, and reads the order id from
     * the top-level "id" rather than from details. Missing keys get defaults: id 0, totals 0.0,
     * empty strings, isExpress false from "puls", and a fixed receipt type text. Drugstore entries
     * are cast to JSONObject, so a non-object entry throws ClassCastException.
     */
    public static OrderDetails parseOrderDetails(JSONObject response) throws JSONException {
        JSONObject details = response.optJSONObject("details");
        if (details == null) {
            return null;
        }

        ArrayList drugstores = new ArrayList();
        JSONArray array = details.optJSONArray("drugstores");

        int index;
        if (array != null) {
            index = 0;
            for (int length = array.length(); index < length; ++index) {
                Object cachePointer = array.get(index);
                JSONObject item = (JSONObject) cachePointer;
                item.optInt("id", 0);
                String address = AppUtilsKt.optStringOrNull(item, "address");
                String workingHours = AppUtilsKt.optStringOrNull(item, "working");
                drugstores.add(new DrugstoreItem(address, workingHours));
            }
        }

        int orderId = response.optInt("id", 0);
        double total = details.optDouble("orderTotal", 0.0);
        String paymentMethod = details.optString("paymentMethod", "");
        String deliveryType = details.optString("receiptType", "Самовывоз");
        String deliveryInfo = details.optString("deliveryInfo", "");
        double deliveryCost = details.optDouble("deliveryCost", 0.0);
        boolean isExpress = details.optBoolean("puls", false);
        String pickupDate = AppUtilsKt.optStringOrNull(details, "pickupDateText");
        return new OrderDetails(
                orderId, total, paymentMethod, deliveryType, deliveryInfo,
                deliveryCost, drugstores, isExpress, pickupDate);
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable leaves exactly as it came in; the
        // declared return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
