/*
 * Shows the details screen for one order. onCreateView binds every required view of the layout
 * into an OrderHistoryBinding, and onViewCreated sets up the toolbar and sends a GET for the order
 * named by the static orderId. applyOrderResponse then turns the returned JSON array into header
 * fields, status badges, a barcode and a list of OrderSummary rows for the adapter. The fields
 * read from the first order (payment URL, expiry time, identifier, main status) drive
 * startCountDown, which both onResume and the response call. onPause stops the timer and cancels
 * every request tagged HistoryOrder. Cancelling an order goes through onCancelConfirmed and
 * buildCancelRequest on the same queue, and saveItemsToCart merges a JSON item list into the local
 * cart database and refreshes the cart badge.
 */
package unnamed;
import kotlin.text.StringsKt;

import app.callbacks2.QueueProvider;
import app.database.CartDatabase;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import androidx.viewbinding.ViewBindings;

import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Request;

/**
 * The screen is configured through static fields that the caller sets before showing it, and
 * through instance fields that the response fills in. Because orderId, resetTitle and isRare are
 * static, every instance reads the same values, including a fresh instance created after a parse
 * failure.
 */
public final class OrderHistoryFragment extends BaseFragment implements OnPaymentListener {
    /**
     * The order id used in the load URL, the toolbar title, the cancel request body and the
     * adapter. It is read in onViewCreated, so it must be set before the fragment's view is
     * created.
     */
    public static String orderId = "";
    /**
     * When true, onViewCreated clears MainActivity.currentSection before the toolbar is set up.
     */
    public static boolean resetTitle = false;
    /**
     * Appends isRare=1 to the load URL, is passed to the adapter, and hides the repeat button.
     * Inside the item loop of applyOrderResponse, a local boolean with the same name shadows this
     * field for each product. The later uses, after that loop, read this static field.
     */
    public static boolean isRare = false;
    public static boolean showNavigation = true;
    /**
     * Holds the bound views from onCreateView until onDestroyView sets it to null. Reach it
     * through getBinding, which fails fast when the view does not exist.
     */
    public OrderHistoryBinding binding;
    /**
     * This field and the four after it are filled only from the first order in the response array.
     * A null here means the key was missing or failed AppUtils.optStringOrNull.
     */
    public String paymentUrl;
    /**
     * Holds seconds, not milliseconds, because startCountDown multiplies it by 1000. It stays null
     * until the first response arrives, and it becomes 0 when the key is missing because it comes
     * from optLong.
     */
    public Long orderExpiredTime;
    public String orderIdentifier;
    public String mainStatusTitle;
    public String mainStatusColor;
    /**
     * Assigned in onViewCreated from the shared QueueProvider. Calls that enqueue a request, such
     * as onCancelConfirmed, rely on onViewCreated having already run. onPause checks this field
     * for null before cancelling requests.
     */
    public RequestQueue requestQueue;
    /**
     * Only one timer is kept. startCountDown cancels the previous timer before it makes a new one,
     * and onPause cancels the current one.
     */
    public OrderCountDownTimer countDownTimer;

    /**
     * Builds the cancel POST with the given value as apt_id and enqueues it on the queue set in
     * onViewCreated. buildCancelRequest already shows the loading indicator, so it appears before
     * the request is queued.
     */
    @Override
    public final void onCancelConfirmed(final int value) {
        RequestQueue queue = this.requestQueue;
        queue.add(buildCancelRequest(value));
    }

    /** The confirmation dialog's answer (WarningDialogClickListener) goes to the cancel request. */
    @Override
    public final void onSubmitRequested(int value) {
        onCancelConfirmed(value);
    }

    /**
     * Fills the whole screen from the raw order response, which is expected to be a JSON array of
     * order objects. Only index 0 fills the header views, the status card and the delivery badges.
     * Every index becomes one OrderSummary, with its products sorted when any item belongs to a
     * discount kit. Any exception along the way is caught, logged, the loading indicator is hidden
     * and the fragment is replaced with a fresh instance. Because orderId is static, that fresh
     * instance loads the same order again.
     */
    public static final void applyOrderResponse(OrderHistoryFragment fragment, String response) {
        try {
            FragmentActivity host = fragment.requireActivity();
            // When AppUtils.handleResponseError reports an error, the method returns at once.
            // Nothing on screen changes, and the loading indicator is not hidden on this path.
            if (AppUtils.handleResponseError(host, response, 1, fragment.isAdded(), 16)) return;
            // Throws JSONException if the body is not an array, which sends control to the catch
            // block below.
            JSONArray ordersJson = new JSONArray(response);
            List<OrderSummary> orders = new ArrayList<>();
            int count = ordersJson.length();
            // Set once any order has isMerch true and never cleared. It hides the repeat button
            // and is passed inverted to the adapter.
            boolean requestMerch = false;
            // These four are declared outside the loop and set only while the first order is
            // handled. Every later OrderSummary receives the first order's cancel flag and notice
            // texts, or false and nulls if that order had no cancelable delivery.
            boolean cancelDelivery = false;
            String str_cancel = null;
            String str_off = null;
            String str_alert = null;

            for (int j = 0; j < count; j++) {
                Object o = ordersJson.get(j);
                // The cast throws ClassCastException if an element is not an object. The catch
                // block then handles that as a whole-screen failure.
                JSONObject orderJson = (JSONObject) o;

                // Sticky OR: once true, the flag stays true for the later orders too.
                if (requestMerch || orderJson.optBoolean("isMerch", false)) {
                    requestMerch = true;
                }

                // Null when the order has no express-delivery object. That decides both the
                // delivery-badge block and whether the pickup address is read.
                JSONObject deliveryJson = orderJson.optJSONObject("yandexExpressDelivery");
                // Drugstore address stays empty for orders with express delivery
                String dpt_address = "";

                String statusTitle;
                String statusColor;
                // Orders after the first carry no delivery status title or colour. The header,
                // status card and badge views are filled once, from index 0 only.
                if (j != 0) {
                    statusTitle = null;
                    statusColor = null;
                } else {
                    // On Android, optString returns the text "null" for a JSON null value. That is
                    // why the checks below reject both "" and "null".
                    String clientName = orderJson.optString("name", "");
                    // Phone numbers of exactly ten characters get reformatted; other numbers,
                    // including "null", pass through unchanged.
                    String clientPhone = formatPhone(orderJson.optString("phone", ""));
                    String clientEmail = orderJson.optString("email", "");
                    double orderSum = orderJson.optDouble("total", 0.0);
                    double orderOldSum = orderJson.optDouble("old_total", 0.0);
                    String orderPromo = orderJson.optString("promocode", "");
                    double deliveryCost = orderJson.optDouble("deliveryCost", 0.0);
                    String orderDelivery = orderJson.optString("delivery", "");
                    String orderAddress = orderJson.optString("deliveryAddress", "");
                    String paymentMethod = orderJson.optString("deliveryPaymentMethod", "");
                    String orderDate = orderJson.optString("created", "");
                    String orderCommentary = orderJson.optString("comment", "");
                    // Visibility 8 is View.GONE. A missing name hides both the label and the
                    // value, so no empty row is left behind.
                    if (!clientName.equals("") && !clientName.equals("null")) {
                        fragment.getBinding().orderName.setText(clientName);
                    } else {
                        fragment.getBinding().orderNameLabel.setVisibility(8);
                        fragment.getBinding().orderName.setVisibility(8);
                    }
                    if (clientPhone.equals("") || clientPhone.equals("null")) {
                        fragment.getBinding().orderPhoneLabel.setVisibility(8);
                        fragment.getBinding().orderPhone.setVisibility(8);
                    } else {
                        fragment.getBinding().orderPhone.setText(clientPhone);
                    }
                    if (clientEmail.equals("") || clientEmail.equals("null")) {
                        fragment.getBinding().orderEmailLabel.setVisibility(8);
                        fragment.getBinding().orderEmail.setVisibility(8);
                    } else {
                        fragment.getBinding().orderEmail.setText(clientEmail);
                    }
                    // A total of exactly 0.0, including a missing key, hides the cost row, its
                    // label and its divider.
                    if (orderSum == 0.0) {
                        fragment.getBinding().orderCost.setVisibility(8);
                        fragment.getBinding().orderCostDivider.setVisibility(8);
                        fragment.getBinding().orderCostLabel.setVisibility(8);
                    } else {
                        String num1 = AppUtils.formatPrice(String.valueOf(orderSum), true);
                        // With no old total, only the current price is shown. Otherwise the
                        // current price and the struck-through old price share one line.
                        if (orderOldSum == 0.0) {
                            fragment.getBinding().orderCost.setText(num1);
                        } else {
                            String num2 = AppUtils.formatPrice(String.valueOf(orderOldSum), true);
                            // The text is the new price, a space, then the old price. For example,
                            // if num1 has 5 characters and num2 has 6, length1 is 6 and length2 is
                            // 12. So the strike and the 0.75 size apply to characters 6 to 12, and
                            // the warning colour applies to characters 0 to 5.
                            SpannableString spannableString = new SpannableString(num1 + ' ' + num2);
                            int length1 = num1.length() + 1;
                            int length2 = num2.length() + length1;
                            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the span does not
                            // grow when text is inserted at its edges.
                            spannableString.setSpan(new StrikethroughSpan(), length1, length2, 33);
                            spannableString.setSpan(new RelativeSizeSpan(0.75f), length1, length2, 33);
                            int colorWarning = fragment.requireContext().getColor(R.color.colorWarning);
                            spannableString.setSpan(new ForegroundColorSpan(colorWarning), 0, num1.length(), 33);
                            fragment.getBinding().orderCost.setText(spannableString);
                        }
                    }
                    // An empty or "null" promo code hides the label, the value and the divider.
                    if (orderPromo.equals("") || orderPromo.equals("null")) {
                        fragment.getBinding().orderPromocodeLabel.setVisibility(8);
                        fragment.getBinding().orderPromocode.setVisibility(8);
                        fragment.getBinding().orderPromocodeDivider.setVisibility(8);
                    } else {
                        fragment.getBinding().orderPromocode.setText(orderPromo);
                    }
                    // The receipt button is shown only for a non-blank receipt_url that isValidUrl
                    // accepts, meaning a web URL with a non-blank host. Otherwise it is hidden.
                    String receiptUrl = AppUtils.optStringOrNull(orderJson, "receipt_url");
                    String buttonTitle = AppUtils.optStringOrNull(orderJson, "button_title");
                    if (receiptUrl == null
                            || StringsKt.isBlank(receiptUrl)
                            || !isValidUrl(receiptUrl)) {
                        fragment.getBinding().orderReceiptButton.setVisibility(8);
                    } else {
                        // A blank or missing button_title leaves the button's existing text in
                        // place.
                        if (buttonTitle != null && !StringsKt.isBlank(buttonTitle)) {
                            fragment.getBinding().orderReceiptButton.setText(buttonTitle);
                        }
                        fragment.getBinding().orderReceiptButton.setVisibility(0);
                        // The click listener captures the URL string itself, not the fragment
                        // field, so a later response cannot change which link an earlier button
                        // opens.
                        fragment.getBinding().orderReceiptButton.setOnClickListener(new ActionClickListener2(fragment, 20, receiptUrl));
                    }
                    // The delivery-method row is hidden when the method text is empty or "null".
                    // When the method text is present, a non-zero delivery cost is appended in
                    // parentheses, for example "Courier" becomes "Courier (formatted cost)".
                    if (orderDelivery.equals("") || orderDelivery.equals("null")) {
                        fragment.getBinding().orderReceiptLabel.setVisibility(8);
                        fragment.getBinding().orderReceipt.setVisibility(8);
                    } else {
                        if (deliveryCost != 0.0) {
                            orderDelivery = orderDelivery + " (" + AppUtils.formatPrice(String.valueOf(deliveryCost), true) + ")";
                        }
                        fragment.getBinding().orderReceipt.setText(orderDelivery);
                    }
                    // The address, payment-method, express-delivery comment and delivery-cost rows
                    // are only ever made visible in this method. Whether they start hidden depends
                    // on the layout.
                    if (!orderAddress.equals("") && !orderAddress.equals("null")) {
                        fragment.getBinding().orderAddress.setText(orderAddress);
                        fragment.getBinding().orderAddressLabel.setVisibility(View.VISIBLE);
                        fragment.getBinding().orderAddress.setVisibility(View.VISIBLE);
                    }
                    if (!paymentMethod.equals("") && !paymentMethod.equals("null")) {
                        fragment.getBinding().orderPayment.setText(paymentMethod);
                        fragment.getBinding().orderPaymentLabel.setVisibility(View.VISIBLE);
                        fragment.getBinding().orderPayment.setVisibility(View.VISIBLE);
                    }
                    // The date row is hidden both when the created value is missing and when
                    // AppUtils.formatDate returns an empty string for it.
                    if (!orderDate.equals("") && !orderDate.equals("null")) {
                        String fDate = AppUtils.formatDate(orderDate);
                        if (fDate.equals("")) {
                            fragment.getBinding().orderDateLabel.setVisibility(8);
                            fragment.getBinding().orderDate.setVisibility(8);
                            fragment.getBinding().orderDateDivider.setVisibility(8);
                        } else {
                            fragment.getBinding().orderDate.setText(fDate);
                        }
                    } else {
                        fragment.getBinding().orderDateLabel.setVisibility(8);
                        fragment.getBinding().orderDate.setVisibility(8);
                        fragment.getBinding().orderDateDivider.setVisibility(8);
                    }
                    if (orderCommentary.equals("") || orderCommentary.equals("null")) {
                        fragment.getBinding().orderCommentaryLabel.setVisibility(8);
                        fragment.getBinding().orderCommentary.setVisibility(8);
                        fragment.getBinding().orderCommentaryDivider.setVisibility(8);
                    } else {
                        fragment.getBinding().orderCommentary.setText(orderCommentary);
                    }
                    // These assignments must happen before startCountDown runs further down,
                    // because that method reads orderExpiredTime directly.
                    fragment.paymentUrl = AppUtils.optStringOrNull(orderJson, "payment_url");
                    // optLong returns 0 for a missing or unparseable key, so this value is never
                    // null. Zero means no countdown.
                    fragment.orderExpiredTime = orderJson.optLong("order_expired_time");
                    fragment.orderIdentifier = AppUtils.optStringOrNull(orderJson, "order_identifier");
                    fragment.mainStatusTitle = AppUtils.optStringOrNull(orderJson, "mainStatusTitle");
                    fragment.mainStatusColor = AppUtils.optStringOrNull(orderJson, "mainStatusColor");
                    // These locals are taken from the binding once so the status-card logic below
                    // can refer to them briefly. paymentWrapper is the binding's orderStatus view,
                    // and orderStatusWrapper is the payment-status wrapper.
                    View statusWrapper = fragment.getBinding().orderStatusWrapper;
                    View barcodeWrapper = fragment.getBinding().orderStatusBarcodeWrapper;
                    AppCompatImageView barcodeIcon = fragment.getBinding().orderStatusBarcode;
                    TextView barcodeValue = fragment.getBinding().orderStatusBarcodeValue;
                    View paymentWrapper = fragment.getBinding().orderStatus;
                    AppCompatImageView paymentIcon = fragment.getBinding().orderStatusIcon;
                    TextView paymentStatus = fragment.getBinding().orderStatusTitle;
                    View orderStatusWrapper = fragment.getBinding().orderPaymentStatusWrapper;
                    fragment.getBinding();
                    View paymentButton = fragment.getBinding().orderPaymentButton;
                    boolean showStatus = false;
                    // A payment URL shows the pay button, wires its click, and marks the outer
                    // status card for display.
                    if (fragment.paymentUrl != null) {
                        paymentButton.setVisibility(View.VISIBLE);
                        paymentButton.setOnClickListener(new OrderClickListener(fragment, 2));
                        showStatus = true;
                    }
                    String payTitle = fragment.mainStatusTitle;
                    // The main status title shows the status pill. The icon is chosen by
                    // case-insensitive substring matching on this text.
                    if (payTitle != null && !payTitle.equals("")) {
                        paymentWrapper.setVisibility(View.VISIBLE);
                        paymentStatus.setText(fragment.mainStatusTitle);
                        String title1 = fragment.mainStatusTitle;
                        // A warning icon appears only when the title contains both Russian word
                        // stems checked here. A title containing only one of them falls through to
                        // the barcode check.
                        if (StringsKt.contains(title1, "ожидает", true)
                                && StringsKt.contains(fragment.mainStatusTitle, "оплат", true)) {
                            paymentIcon.setVisibility(View.VISIBLE);
                            paymentIcon.setImageResource(R.drawable.warning);
                        } else {
                            String title2 = fragment.mainStatusTitle;
                            // If neither icon rule matches, the icon's visibility is left as the
                            // layout or an earlier call left it.
                            if (StringsKt.contains(title2, "штрихкод", true)) {
                                paymentIcon.setVisibility(View.VISIBLE);
                                paymentIcon.setImageResource(R.drawable.barcode_white);
                            }
                        }
                    }
                    Long orderTime = fragment.orderExpiredTime;
                    // Because orderExpiredTime comes from optLong, the null test never passes
                    // here. The branch is taken exactly when the expiry time is non-zero.
                    if (orderTime == null || orderTime != 0L) {
                        orderStatusWrapper.setVisibility(View.VISIBLE);
                        // Starts or restarts the payment countdown from the just-stored expiry
                        // time, replacing any timer left from a previous load.
                        fragment.startCountDown();
                        showStatus = true;
                    } else {
                        // With no expiry time, the status pill is hidden. That applies even if the
                        // main status title above had just made it visible, so this check must
                        // stay after the title block.
                        paymentWrapper.setVisibility(View.GONE);
                    }
                    String colorString = fragment.mainStatusColor;
                    // Color.parseColor accepts forms such as "#FF8800" or "#80FF8800". If parsing
                    // fails, the pill keeps its current tint and only a log line is written.
                    if (colorString != null && !colorString.equals("")) {
                        try {
                            String colorString2 = fragment.mainStatusColor;
                            ColorStateList tintList =
                                    ColorStateList.valueOf(Color.parseColor(colorString2));
                            paymentWrapper.setBackgroundTintList(tintList);
                        } catch (Exception e) {
                            String errorPrefix =
                                    fragment.mainStatusColor + " is not a color";
                            Log.i("AppError2", errorPrefix);
                        }
                    }
                    String identifier = fragment.orderIdentifier;
                    // A non-empty order identifier shows the barcode block, which is encoded from
                    // that identifier and made clickable.
                    if (identifier != null && !identifier.equals("")) {
                        barcodeWrapper.setVisibility(View.VISIBLE);
                        String identifier2 = fragment.orderIdentifier;
                        // The barcode is drawn at 207 by 60 dp, converted to pixels for this
                        // device's density, so its bitmap matches the on-screen size.
                        int widthTmp = AppUtils.dpToPx(207, fragment.requireContext());
                        int heightTmp = AppUtils.dpToPx(60, fragment.requireContext());
                        Bitmap barcodeBmp = BarcodeEncoder.encode(widthTmp, heightTmp, identifier2);
                        // If BarcodeEncoder.encode returns null, the previous image stays. The
                        // identifier text is still shown below it.
                        if (barcodeBmp != null) {
                            barcodeIcon.setImageBitmap(barcodeBmp);
                        }
                        barcodeValue.setText(fragment.orderIdentifier);
                        barcodeWrapper.setOnClickListener(new OrderClickListener(fragment, 3));
                        showStatus = true;
                    }
                    // The outer status card is shown if any of three things happened: a payment
                    // URL was present, the countdown was started, or a barcode was drawn.
                    // Otherwise the card's visibility is left unchanged.
                    if (showStatus) {
                        statusWrapper.setVisibility(View.VISIBLE);
                    }
                    // The delivery block runs only for the first order and only when it has an
                    // express-delivery object. It fills the delivery statuses, comment, cost and
                    // cancel-notice texts.
                    if (deliveryJson != null) {
                        // Starts true only for the exact status string
                        // ready_for_delivery_confirmation. Later checks can also set it to true
                        // but never back to false.
                        boolean showDeliveryStatuses =
                                deliveryJson.optString("status", "").equals("ready_for_delivery_confirmation");
                        if (showDeliveryStatuses) {
                            fragment.getBinding().yandexDeliveryLabel.setVisibility(View.VISIBLE);
                        }
                        String deliveryComment = deliveryJson.optString("comment", "");
                        if (!deliveryComment.equals("")) {
                            fragment.getBinding().orderYandexCommentary.setText(deliveryComment);
                            fragment.getBinding().orderYandexCommentaryLabel.setVisibility(View.VISIBLE);
                            fragment.getBinding().orderYandexCommentary.setVisibility(View.VISIBLE);
                        }
                        // These become the first order's delivery status title and colour, which
                        // its OrderSummary receives. Every other order gets nulls.
                        statusTitle = AppUtils.optStringOrNull(deliveryJson, "statusTitle");
                        statusColor = AppUtils.optStringOrNull(deliveryJson, "statusColor");
                        // A non-empty cancelDelivery value other than "null" marks the delivery as
                        // cancelable. It also loads the notice title, text and button label, each
                        // with a Russian fallback text.
                        String cancelText = deliveryJson.optString("cancelDelivery", "");
                        if (cancelText != null
                                && !cancelText.equals("null")
                                && !cancelText.equals("")) {
                            cancelDelivery = true;
                            str_cancel =
                                    deliveryJson.optString(
                                            "cancelNoticeTitle", "Курьер уже в пути");
                            str_off =
                                    deliveryJson.optString(
                                            "cancelNoticeText", "Курьер уже в пути");
                            str_alert =
                                    deliveryJson.optString(
                                            "cancelNoticeButtonText", "Отменить заказ");
                        }
                        // A delivery sum of exactly 0.0, including a missing key, leaves the
                        // delivery-cost row untouched.
                        double deliverySum = deliveryJson.optDouble("sum", 0.0);
                        if (deliverySum != 0.0) {
                            fragment.getBinding().orderDeliveryCostLabel.setVisibility(View.VISIBLE);
                            fragment.getBinding().orderDeliveryCost.setVisibility(View.VISIBLE);
                            fragment.getBinding().orderDeliveryCost.setText(AppUtils.formatPrice(String.valueOf(deliverySum), true));
                        }
                        TextView statusTv = fragment.getBinding().orderGlobalStatus;
                        TextView deliveryStatusTv = fragment.getBinding().orderYandexDeliveryStatus;
                        // The order-level status is read here again from orderJson so it can be
                        // compared with the delivery status title below.
                        String title4 = AppUtils.optStringOrNull(orderJson, "statusTitle");
                        String color2 = AppUtils.optStringOrNull(orderJson, "statusColor");
                        if (title4 != null && !title4.equals("")) {
                            statusTv.setText(title4);
                            statusTv.setVisibility(View.VISIBLE);
                            showDeliveryStatuses = true;
                        }
                        // The order-status badge falls back to colorMainTheme both when no colour
                        // is given and when parsing fails. It never keeps a stale tint from a
                        // previous load.
                        if (color2 != null && !color2.equals("")) {
                            try {
                                ColorStateList colorList = ColorStateList.valueOf(Color.parseColor(color2));
                                statusTv.setBackgroundTintList(colorList);
                            } catch (Exception e2) {
                                ColorStateList defaultColors = ColorStateList.valueOf(fragment.requireContext().getColor(R.color.colorMainTheme));
                                statusTv.setBackgroundTintList(defaultColors);
                                String errorPrefix3 = color2 + " is not a color";
                                Log.i("AppError3", errorPrefix3);
                            }
                        } else {
                            ColorStateList defaultColors = ColorStateList.valueOf(fragment.requireContext().getColor(R.color.colorMainTheme));
                            statusTv.setBackgroundTintList(defaultColors);
                        }
                        // The delivery status is shown only when it is non-empty and differs from
                        // the order status text. For example, two equal titles show one badge
                        // instead of two identical ones.
                        if (statusTitle != null
                                && !statusTitle.equals("")
                                && !statusTitle.equals(title4)) {
                            deliveryStatusTv.setText(statusTitle);
                            deliveryStatusTv.setVisibility(View.VISIBLE);
                            showDeliveryStatuses = true;
                        } else {
                            deliveryStatusTv.setVisibility(View.GONE);
                        }
                        // The delivery-status badge uses colorOrangeLight when no colour is sent
                        // or the colour cannot be parsed.
                        if (statusColor == null || statusColor.equals("")) {
                            Context context2 = fragment.requireContext();
                            int color = context2.getColor(R.color.colorOrangeLight);
                            ColorStateList colorState =
                                    ColorStateList.valueOf(color);
                            deliveryStatusTv.setBackgroundTintList(colorState);
                        } else {
                            try {
                                int color = Color.parseColor(statusColor);
                                ColorStateList colorState = ColorStateList.valueOf(color);
                                deliveryStatusTv.setBackgroundTintList(colorState);
                            } catch (Exception e3) {
                                Context context = fragment.requireContext();
                                int color = context.getColor(R.color.colorOrangeLight);
                                ColorStateList colorState =
                                        ColorStateList.valueOf(color);
                                deliveryStatusTv.setBackgroundTintList(colorState);
                                String errorPrefix2 = statusColor + " is not a color";
                                Log.i("AppError4", errorPrefix2);
                            }
                        }
                        // The badge wrapper is shown if the confirmation status matched, an order
                        // status title exists, or a distinct delivery status exists.
                        if (showDeliveryStatuses) {
                            fragment.getBinding().orderGlobalStatusesWrapper.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // The first order without a delivery object passes null delivery status
                        // fields to its summary.
                        statusTitle = null;
                        statusColor = null;
                    }
                }
                // Products are read for every order, not only the first. A missing orderItems
                // array yields an empty list.
                List<OrderItem> products = new ArrayList<>();
                JSONArray products1 = orderJson.optJSONArray("orderItems");
                if (products1 != null) {
                    boolean hasKits = false;
                    int length = products1.length();
                    for (int i = 0; i < length; i++) {
                        Object item = products1.get(i);
                        JSONObject productJson = (JSONObject) item;
                        // A single item with a discountKitId is enough to re-sort this order's
                        // product list after the loop.
                        if (AppUtils.optIntOrNull(productJson, "discountKitId") != null) {
                            hasKits = true;
                        }
                        // Missing numeric fields default to 0 or 0.0. Missing strings become null
                        // through optStringOrNull, except productName, which defaults to "" before
                        // formatting.
                        Integer productId = productJson.optInt("productId", 0);
                        String productName = AppUtils.formatProductName(productJson.optString("productName", ""));
                        String productFirm = AppUtils.optStringOrNull(productJson, "firm");
                        String productImg = AppUtils.optStringOrNull(productJson, "imagePath");
                        Double productPrice = productJson.optDouble("price", 0.0);
                        Double productOldPrice = productJson.optDouble("old_price", 0.0);
                        int productQuantity = productJson.optInt("quantity", 0);
                        // Both flags treat only the integer 1 as true. A missing key reads as 0,
                        // which gives false.
                        boolean isRare = productJson.optInt("isRare") == 1;
                        boolean isRecipe = productJson.optInt("isRecepture") == 1;
                        Integer discountKitId = AppUtils.optIntOrNull(productJson, "discountKitId");
                        Double kitPrice = productJson.optDouble("kitPrice", 0.0);
                        Double kitSalePrice = productJson.optDouble("kitSalePrice", 0.0);
                        boolean reserve = productJson.optInt("reserveHidden") == 1;
                        boolean lenses = productJson.optBoolean("lenses");
                        String sphere = AppUtils.optStringOrNull(productJson, "sphere");
                        String radius = AppUtils.optStringOrNull(productJson, "radius");
                        // The last argument is the item's index in the server array. It stays with
                        // the item even after the kit sorting below reorders the list.
                        products.add(
                                new OrderItem(
                                        productId,
                                        productName,
                                        productFirm,
                                        productImg,
                                        productPrice,
                                        productOldPrice,
                                        productQuantity,
                                        isRare,
                                        isRecipe,
                                        discountKitId,
                                        kitPrice,
                                        kitSalePrice,
                                        reserve,
                                        lenses,
                                        sphere,
                                        radius,
                                        i));
                    }
                    // Sorts with a comparator built from the two OrderHistoryAction selectors,
                    // comparing by the first and breaking ties with the second. sortedWith is
                    // stable, so tied items keep their server order. The result is copied into a
                    // mutable list.
                    if (hasKits) {
                        products =
                                kotlin.collections.CollectionsKt.toMutableList(
                                        (Collection)
                                                kotlin.collections.CollectionsKt.sortedWith(
                                                        products,
                                                        kotlin.comparisons.ComparisonsKt.compareBy(new OrderHistoryAction(8), new OrderHistoryAction(9))));
                    }
                }
                // These order-level fields go into every OrderSummary, whatever the order's
                // position in the array.
                Integer globalStatus = AppUtils.optIntOrNull(orderJson, "status");
                String globalStatusTitle = AppUtils.optStringOrNull(orderJson, "statusTitle");
                String globalStatusColor = AppUtils.optStringOrNull(orderJson, "statusColor");
                String rateInfo = AppUtils.optStringOrNull(orderJson, "rating");
                int drugstoreId = orderJson.optInt("drugstoreId", 0);
                // Only orders without express delivery carry a pickup address. Semicolons become
                // commas, so "Street 1; floor 2" turns into "Street 1, floor 2". A missing address
                // gives null, while orders with delivery keep "".
                if (deliveryJson == null) {
                    String rawAddress = AppUtils.optStringOrNull(orderJson, "drugstoreAddress");
                    dpt_address = rawAddress != null ? kotlin.text.StringsKt.replace(rawAddress, ";", ",", false) : null;
                }
                String dpt_working2 = AppUtils.optStringOrNull(orderJson, "drugstoreWorking");
                String dpt_phone = AppUtils.optStringOrNull(orderJson, "drugstorePhones");
                Double lat = AppUtils.optDoubleOrNull(orderJson, "lat");
                Double lng = AppUtils.optDoubleOrNull(orderJson, "lng");
                boolean canCancel = orderJson.optBoolean("canCancel");
                String pickUpDate = AppUtils.optStringOrNull(orderJson, "pickupDateText");
                // The first order's summary gets its delivery status fields. Every summary gets
                // the cancel flag and notice texts captured from the first order.
                orders.add(
                        new OrderSummary(
                                globalStatus,
                                globalStatusTitle,
                                globalStatusColor,
                                statusTitle,
                                statusColor,
                                rateInfo,
                                drugstoreId,
                                dpt_address,
                                dpt_working2,
                                dpt_phone,
                                lat,
                                lng,
                                products,
                                canCancel,
                                cancelDelivery,
                                str_cancel,
                                str_off,
                                str_alert,
                                pickUpDate));
            }
            // The adapter receives the static orderId and isRare, and it is told whether repeat
            // actions are allowed through the inverted merch flag.
            OrderAdapter adapter =
                    new OrderAdapter(
                            orders,
                            new DelegatingHandler(fragment),
                            fragment.requireContext(),
                            fragment.getParentFragmentManager(),
                            orderId,
                            isRare,
                            !requestMerch);
            fragment.getBinding().orderItems.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
            // Existing decorations are removed first, so a repeated load does not stack another
            // spacing decoration on the list.
            AppUtils.clearItemDecorations(fragment.getBinding().orderItems);
            RecyclerView recyclerView = fragment.getBinding().orderItems;
            Resources resources = fragment.requireContext().getResources();
            int size = resources.getDimensionPixelSize(R.dimen.huge_margin);
            // The huge_margin dimension, converted to pixels, is passed to the spacing decoration
            // for the list items.
            recyclerView.addItemDecoration(new SpacingDecoration(0, size, 3));
            fragment.getBinding().orderItems.setAdapter(adapter);
            // Repeat is offered only for non-rare views, responses with no merch order, and at
            // least one order. In every other case, the listener is also cleared so a stale click
            // handler cannot fire.
            if (!isRare && !requestMerch && !orders.isEmpty()) {
                fragment.getBinding().orderRepeatButton.setVisibility(View.VISIBLE);
                fragment.getBinding().orderRepeatButton.setOnClickListener(new OrderClickListener(fragment, 4));
            } else {
                fragment.getBinding().orderRepeatButton.setVisibility(View.GONE);
                fragment.getBinding().orderRepeatButton.setOnClickListener(null);
            }
            // The loading indicator shown by onViewCreated is hidden only on success or in the
            // catch block, not on the early return for a response error.
            FragmentActivity hostActivity = fragment.getActivity();
            MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
            if (mainActivity != null) {
                mainActivity.hideLoading();
            }
        } catch (Exception e) {
            // Any exception in parsing or binding ends here, including a null binding after the
            // view was destroyed. Views filled before the failure keep their new values until the
            // fragment is replaced.
            String errorPrefix4 = e.toString();
            Log.i("AppError5", errorPrefix4);
            FragmentActivity hostActivity = fragment.getActivity();
            MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
            if (mainActivity != null) {
                mainActivity.hideLoading();
            }
            // The replacement is skipped when the fragment is no longer attached, because
            // getParentFragmentManager would throw in that state.
            if (fragment.isAdded()) {
                AppUtils.replaceFragment(fragment.getParentFragmentManager(), new OrderHistoryFragment());
            }
        }
    }

    /**
     * Sets up the host activity's loading state, tab and toolbar, then sends the order request.
     * The toolbar title shows the order number from the static orderId. The request's handlers,
     * ResponseHandler3 with codes 4 and 5, receive the answer.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        String headerText;
        // Clearing the current section only when resetTitle is set leaves the activity's section
        // untouched in the normal case.
        if (resetTitle) {
            MainActivity.currentSection = "";
        }
        FragmentActivity host = this.getActivity();
        MainActivity mainActivity1 = host instanceof MainActivity ? (MainActivity) host : null;
        // Each access to the host re-checks that it is a MainActivity. Under any other host, the
        // loading, tab and toolbar steps are simply skipped.
        if (mainActivity1 != null) {
            mainActivity1.hideLoading();
        }
        FragmentActivity host2 = this.getActivity();
        MainActivity mainActivity = host2 instanceof MainActivity ? (MainActivity) host2 : null;
        if (mainActivity != null) {
            mainActivity.selectTab("Account", this.isAdded());
        }
        FragmentActivity host1 = this.getActivity();
        MainActivity mainActivity4 = host1 instanceof MainActivity ? (MainActivity) host1 : null;
        // The toolbar is first reset, then the title, filter, sort and tag flags are set.
        // applyViewVisibility runs only after all flags are in place so it sees the final
        // combination.
        ToolbarController toolbar = mainActivity4 != null ? mainActivity4.getToolbar() : null;
        if (toolbar != null) {
            toolbar.resetState();
        }
        if (toolbar != null) {
            toolbar.titleVisible = true;
        }
        if (toolbar != null) {
            // The header text is the fixed Russian prefix followed directly by orderId. An empty
            // orderId leaves only the prefix.
            headerText = "Заказ №".concat(orderId);
            toolbar.title.setText(headerText);
        }
        if (toolbar != null) {
            toolbar.filterVisible = true;
        }
        if (toolbar != null) {
            toolbar.sortVisible = true;
        }
        if (toolbar != null) {
            toolbar.tagVisible = true;
        }
        if (toolbar != null) {
            toolbar.applyViewVisibility(getActivity(), this);
        }
        if (this.isAdded()) {
            // With an empty back stack, the filter view is hidden again and visibility is
            // re-applied. The setting above is overridden when there is nothing to return to.
            if (this.getParentFragmentManager().getBackStackEntryCount() == 0 && toolbar != null) {
                toolbar.filterVisible = false;
                toolbar.applyViewVisibility(getActivity(), this);
            }
            if (toolbar != null) {
                // The filter bar listener is set only while the fragment is added. The city icon
                // listener below is set whenever a toolbar exists.
                toolbar.filterBar.setOnClickListener(new OrderClickListener(this, 0));
            }
        }
        if (toolbar != null) {
            toolbar.cityIcon.setOnClickListener(new OrderClickListener(this, 1));
        }
        // The application context is used to get the shared queue, so the queue does not hold onto
        // this activity.
        Context context = this.requireActivity().getApplicationContext();
        this.requestQueue = QueueProvider.getInstance(context).getRequestQueue();
        // The order id and token are placed in the query string as they are, without URL encoding.
        String url =
                "https://api.pharmacy.example/v2/order/view-order?id="
                        + orderId
                        + "&token="
                        + AppUtils.getTokenId(requireActivity());
        // For rare orders, the flag is appended after the token parameter.
        if (isRare) {
            url = url.concat("&isRare=1");
        }
        RequestQueue queue = requestQueue;
        FragmentActivity ref = getActivity();
        MainActivity refTmp =
                ref instanceof MainActivity ? (MainActivity) ref : null;
        // The loading indicator is shown just before the request is queued. It is hidden by the
        // response path, by onPause, or at the start of the next onViewCreated.
        if (refTmp != null) {
            refTmp.showLoading();
        }
        // Method 0 is Request.Method.GET. The same ResponseHandler3 type serves as the success
        // listener (code 4) and the error listener (code 5).
        StringRequest request = new StringRequest(
                0,
                url,
                new ResponseHandler3(this, 4),
                new ResponseHandler3(this, 5));

        // Allows a 30-second timeout with 0 retries, so a request that times out is reported once
        // and not sent again.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The tag lets onPause cancel this request together with any pending cancel request, since
        // both use the same tag.
        request.setTag("HistoryOrder");
        queue.add(request);
    }

    /**
     * Stops the countdown, hides the loading indicator and cancels every HistoryOrder request. A
     * response that arrives after the pause is not delivered to this fragment.
     */
    @Override
    public final void onPause() {
        super.onPause();
        // The timer can be null if no response with a non-zero expiry time has arrived yet.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        FragmentActivity host = this.getActivity();
        MainActivity mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        RequestQueue queue = this.requestQueue;
        // The queue can be null if the fragment pauses before onViewCreated has assigned it.
        if (queue != null) {
            queue.cancelAll("HistoryOrder");
        }
    }

    /**
     * Restarts the countdown that onPause cancelled. startCountDown does nothing until a response
     * has stored a non-zero expiry time, so the first resume after creation starts no timer.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (this.isAdded()) {
            this.startCountDown();
        }
    }

    /**
     * Inflates the layout and looks up each required child view in turn, in nested null checks.
     * Only when every view is found is an OrderHistoryBinding built and the root returned. On the
     * first missing view, control falls through to the exception at the end, which names that
     * view's id. The local variable names do not follow the ids; only the argument position in the
     * constructor call decides which binding field gets each view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayoutCompat root;
        View view =
                inflater.inflate(R.layout.fragment_history_order, container, false);
        // variable always holds the id being looked up, so after any failed check it names the
        // view that was missing.
        int variable = R.id.order_address;
        TextView orderAddress = (TextView) ViewBindings.findChildViewById(view, variable);
        TextView orderAddressLabel;
        if (orderAddress != null) {
            variable = R.id.order_address_label;
            orderAddressLabel = (TextView) ViewBindings.findChildViewById(view, variable);

            if (orderAddressLabel != null) {
                variable = R.id.order_commentary;
                TextView orderCommentaryHi = (TextView) ViewBindings.findChildViewById(view, variable);

                if (orderCommentaryHi != null) {
                    variable = R.id.order_commentary_divider;
                    View orderCommentaryDivider = ViewBindings.findChildViewById(view, variable);

                    if (orderCommentaryDivider != null) {
                        variable = R.id.order_commentary_label;
                        TextView orderCommentaryLabel = (TextView) ViewBindings.findChildViewById(view, variable);

                        if (orderCommentaryLabel != null) {
                            variable = R.id.order_cost;
                            TextView orderPrice = (TextView) ViewBindings.findChildViewById(view, variable);

                            if (orderPrice != null) {
                                variable = R.id.order_cost_divider;
                                View orderPriceDivider = ViewBindings.findChildViewById(view, variable);

                                if (orderPriceDivider != null) {
                                    variable = R.id.order_cost_label;
                                    TextView orderPriceLabel = (TextView) ViewBindings.findChildViewById(view, variable);

                                    if (orderPriceLabel != null) {
                                        variable = R.id.order_date;
                                        TextView orderDate = (TextView) ViewBindings.findChildViewById(view, variable);

                                        if (orderDate != null) {
                                            variable = R.id.order_date_divider;
                                            View orderDateDivider = ViewBindings.findChildViewById(view, variable);

                                            if (orderDateDivider != null) {
                                                variable = R.id.order_date_label;
                                                TextView orderDateLabel = (TextView) ViewBindings.findChildViewById(view, variable);

                                                if (orderDateLabel != null) {
                                                    variable = R.id.order_delivery_cost;
                                                    TextView orderDelivery = (TextView) ViewBindings.findChildViewById(view, variable);

                                                    if (orderDelivery != null) {
                                                        variable = R.id.order_delivery_cost_label;
                                                        TextView orderDeliveryLabel =
                                                                (TextView) ViewBindings.findChildViewById(view, variable);

                                                        if (orderDeliveryLabel != null) {
                                                            variable = R.id.order_details;
                                                            LinearLayoutCompat orderHeader =
                                                                    (LinearLayoutCompat) ViewBindings.findChildViewById(view, variable);

                                                            if (orderHeader != null) {
                                                                variable = R.id.order_email;
                                                                TextView orderEmail =
                                                                        (TextView) ViewBindings.findChildViewById(view, variable);

                                                                if (orderEmail != null) {
                                                                    variable = R.id.order_email_label;
                                                                    TextView orderEmailLabel =
                                                                            (TextView) ViewBindings.findChildViewById(view, variable);

                                                                    if (orderEmailLabel != null) {
                                                                        variable = R.id.order_global_status;
                                                                        TextView orderStatus =
                                                                                (TextView) ViewBindings.findChildViewById(view, variable);

                                                                        if (orderStatus != null) {
                                                                            variable = R.id.order_global_statuses_wrapper;
                                                                            FlexboxLayout orderStatuses =
                                                                                    (FlexboxLayout) ViewBindings.findChildViewById(view, variable);

                                                                            if (orderStatuses != null) {
                                                                                variable = R.id.order_items;
                                                                                RecyclerView orderActions =
                                                                                        (RecyclerView) ViewBindings.findChildViewById(view, variable);

                                                                                if (orderActions != null) {
                                                                                    variable = R.id.order_name;
                                                                                    TextView orderName =
                                                                                            (TextView) ViewBindings.findChildViewById(view, variable);
                                                                                    if (orderName != null) {
                                                                                        variable = R.id.order_name_label;
                                                                                        TextView orderNameLabel =
                                                                                                (TextView) ViewBindings.findChildViewById(view, variable);
                                                                                        if (orderNameLabel != null) {
                                                                                            variable = R.id.order_payment;
                                                                                            TextView orderPayment =
                                                                                                    (TextView) ViewBindings.findChildViewById(view, variable);
                                                                                            if (orderPayment != null) {
                                                                                                variable = R.id.order_payment_button;
                                                                                                Button orderPayButton =
                                                                                                        (Button) ViewBindings.findChildViewById(view, variable);
                                                                                                if (orderPayButton != null) {
                                                                                                    variable = R.id.order_payment_label;
                                                                                                    TextView orderPaymentLabel =
                                                                                                            (TextView) ViewBindings.findChildViewById(view, variable);
                                                                                                    if (orderPaymentLabel != null) {
                                                                                                        variable = R.id.order_payment_status_timer;
                                                                                                        TextView orderTime =
                                                                                                                (TextView) ViewBindings.findChildViewById(view, variable);
                                                                                                        if (orderTime != null) {
                                                                                                            variable = R.id.order_payment_status_title;
                                                                                                            TextView orderPaymentStatus =
                                                                                                                    (TextView) ViewBindings.findChildViewById(view, variable);
                                                                                                            if (orderPaymentStatus != null) {
                                                                                                                variable = R.id.order_payment_status_wrapper;
                                                                                                                LinearLayoutCompat orderPaymentContainer =
                                                                                                                        (LinearLayoutCompat) ViewBindings.findChildViewById(view, variable);

                                                                                                                if (orderPaymentContainer != null) {
                                                                                                                    variable = R.id.order_phone;
                                                                                                                    TextView orderPhone =
                                                                                                                            (TextView) ViewBindings.findChildViewById(view, variable);
                                                                                                                    if (orderPhone != null) {
                                                                                                                        variable = R.id.order_phone_label;
                                                                                                                        TextView orderPhoneLabel =
                                                                                                                                (TextView) ViewBindings.findChildViewById(view, variable);
                                                                                                                        if (orderPhoneLabel != null) {
                                                                                                                            variable = R.id.order_promocode;
                                                                                                                            TextView orderPromostatus =
                                                                                                                                    (TextView) ViewBindings.findChildViewById(view, variable);
                                                                                                                            if (orderPromostatus != null) {
                                                                                                                                variable = R.id.order_promocode_divider;
                                                                                                                                View orderPromoDivider =
                                                                                                                                        ViewBindings.findChildViewById(view, variable);
                                                                                                                                if (orderPromoDivider != null) {
                                                                                                                                    variable = R.id.order_promocode_label;
                                                                                                                                    TextView orderPromoLabel =
                                                                                                                                            (TextView) ViewBindings.findChildViewById(view, variable);
                                                                                                                                    if (orderPromoLabel != null) {
                                                                                                                                        variable = R.id.order_receipt;
                                                                                                                                        TextView orderReceipt =
                                                                                                                                                (TextView) ViewBindings.findChildViewById(view, variable);
                                                                                                                                        if (orderReceipt != null) {
                                                                                                                                            variable = R.id.order_receipt_button;
                                                                                                                                            Button orderReceiptButton =
                                                                                                                                                    (Button) ViewBindings.findChildViewById(view, variable);
                                                                                                                                            if (orderReceiptButton != null) {
                                                                                                                                                variable = R.id.order_receipt_label;
                                                                                                                                                TextView orderReceiptLabel =
                                                                                                                                                        (TextView) ViewBindings.findChildViewById(view, variable);
                                                                                                                                                if (orderReceiptLabel != null) {
                                                                                                                                                    variable = R.id.order_repeat_button;
                                                                                                                                                    LinearLayoutCompat orderRepeatCardWrapper =
                                                                                                                                                            (LinearLayoutCompat) ViewBindings.findChildViewById(view, variable);

                                                                                                                                                    if (orderRepeatCardWrapper != null) {
                                                                                                                                                        variable = R.id.order_status;
                                                                                                                                                        LinearLayoutCompat orderRepeatActionWrapper =
                                                                                                                                                                (LinearLayoutCompat) ViewBindings.findChildViewById(view, variable);

                                                                                                                                                        if (orderRepeatActionWrapper != null) {
                                                                                                                                                            variable = R.id.order_status_barcode;
                                                                                                                                                            AppCompatImageView orderCancelBtn =
                                                                                                                                                                    (AppCompatImageView) ViewBindings.findChildViewById(view, variable);

                                                                                                                                                            if (orderCancelBtn != null) {
                                                                                                                                                                variable = R.id.order_status_barcode_value;
                                                                                                                                                                TextView orderCancelLabel =
                                                                                                                                                                        (TextView) ViewBindings.findChildViewById(view, variable);
                                                                                                                                                                if (orderCancelLabel != null) {
                                                                                                                                                                    variable = R.id.order_status_barcode_wrapper;
                                                                                                                                                                    LinearLayoutCompat orderCommandCard =
                                                                                                                                                                            (LinearLayoutCompat) ViewBindings.findChildViewById(view, variable);

                                                                                                                                                                    if (orderCommandCard != null) {
                                                                                                                                                                        variable = R.id.order_status_icon;
                                                                                                                                                                        AppCompatImageView orderNoticeIcon =
                                                                                                                                                                                (AppCompatImageView) ViewBindings.findChildViewById(view, variable);

                                                                                                                                                                        if (orderNoticeIcon != null) {
                                                                                                                                                                            variable = R.id.order_status_title;
                                                                                                                                                                            TextView orderNoticeLabel =
                                                                                                                                                                                    (TextView) ViewBindings.findChildViewById(view, variable);

                                                                                                                                                                            if (orderNoticeLabel != null) {
                                                                                                                                                                                variable = R.id.order_status_wrapper;
                                                                                                                                                                                LinearLayoutCompat orderStatusCardWrapper =
                                                                                                                                                                                        (LinearLayoutCompat) ViewBindings.findChildViewById(view, variable);
                                                                                                                                                                                if (orderStatusCardWrapper != null) {
                                                                                                                                                                                    variable = R.id.order_wrapper;
                                                                                                                                                                                    LinearLayoutCompat orderStatusWrapper =
                                                                                                                                                                                            (LinearLayoutCompat) ViewBindings.findChildViewById(view, variable);
                                                                                                                                                                                    if (orderStatusWrapper != null) {
                                                                                                                                                                                        variable = R.id.order_yandex_commentary;
                                                                                                                                                                                        TextView orderStatusHi =
                                                                                                                                                                                                (TextView) ViewBindings.findChildViewById(view, variable);

                                                                                                                                                                                        if (orderStatusHi != null) {
                                                                                                                                                                                            variable = R.id.order_yandex_commentary_divider;
                                                                                                                                                                                            View orderStatusHiDivider =
                                                                                                                                                                                                    ViewBindings.findChildViewById(view, variable);

                                                                                                                                                                                            if (orderStatusHiDivider != null) {
                                                                                                                                                                                                variable = R.id.order_yandex_commentary_label;
                                                                                                                                                                                                TextView orderStatusHiLabel =
                                                                                                                                                                                                        (TextView) ViewBindings.findChildViewById(view, variable);

                                                                                                                                                                                                if (orderStatusHiLabel != null) {
                                                                                                                                                                                                    variable = R.id.order_yandex_delivery_status;
                                                                                                                                                                                                    TextView orderStatus2 =
                                                                                                                                                                                                            (TextView) ViewBindings.findChildViewById(view, variable);

                                                                                                                                                                                                    if (orderStatus2 != null) {
                                                                                                                                                                                                        variable = R.id.yandex_delivery_label;
                                                                                                                                                                                                        TextView orderStatusLabel =
                                                                                                                                                                                                                (TextView) ViewBindings.findChildViewById(view, variable);

                                                                                                                                                                                                        if (orderStatusLabel != null) {
                                                                                                                                                                                                            // The layout's root must be a LinearLayoutCompat, or
                                                                                                                                                                                                            // this cast throws ClassCastException.
                                                                                                                                                                                                            root = (LinearLayoutCompat) view;

                                                                                                                                                                                                            // The argument order must match the
                                                                                                                                                                                                            // OrderHistoryBinding constructor exactly, because
                                                                                                                                                                                                            // several arguments share a type and a swap would
                                                                                                                                                                                                            // compile but bind the wrong views.
                                                                                                                                                                                                            binding = new OrderHistoryBinding(
                                                                                                                                                                                                                            root,
                                                                                                                                                                                                                            orderAddress,
                                                                                                                                                                                                                            orderAddressLabel,
                                                                                                                                                                                                                            orderCommentaryHi,
                                                                                                                                                                                                                            orderCommentaryDivider,
                                                                                                                                                                                                                            orderCommentaryLabel,
                                                                                                                                                                                                                            orderPrice,
                                                                                                                                                                                                                            orderPriceDivider,
                                                                                                                                                                                                                            orderPriceLabel,
                                                                                                                                                                                                                            orderDate,
                                                                                                                                                                                                                            orderDateDivider,
                                                                                                                                                                                                                            orderDateLabel,
                                                                                                                                                                                                                            orderDelivery,
                                                                                                                                                                                                                            orderDeliveryLabel,
                                                                                                                                                                                                                            orderEmail,
                                                                                                                                                                                                                            orderEmailLabel,
                                                                                                                                                                                                                            orderStatus,
                                                                                                                                                                                                                            orderStatuses,
                                                                                                                                                                                                                            orderActions,
                                                                                                                                                                                                                            orderName,
                                                                                                                                                                                                                            orderNameLabel,
                                                                                                                                                                                                                            orderPayment,
                                                                                                                                                                                                                            orderPayButton,
                                                                                                                                                                                                                            orderPaymentLabel,
                                                                                                                                                                                                                            orderTime,
                                                                                                                                                                                                                            orderPaymentContainer,
                                                                                                                                                                                                                            orderPhone,
                                                                                                                                                                                                                            orderPhoneLabel,
                                                                                                                                                                                                                            orderPromostatus,
                                                                                                                                                                                                                            orderPromoDivider,
                                                                                                                                                                                                                            orderPromoLabel,
                                                                                                                                                                                                                            orderReceipt,
                                                                                                                                                                                                                            orderReceiptButton,
                                                                                                                                                                                                                            orderReceiptLabel,
                                                                                                                                                                                                                            orderRepeatCardWrapper,
                                                                                                                                                                                                                            orderRepeatActionWrapper,
                                                                                                                                                                                                                            orderCancelBtn,
                                                                                                                                                                                                                            orderCancelLabel,
                                                                                                                                                                                                                            orderCommandCard,
                                                                                                                                                                                                                            orderNoticeIcon,
                                                                                                                                                                                                                            orderNoticeLabel,
                                                                                                                                                                                                                            orderStatusCardWrapper,
                                                                                                                                                                                                                            orderStatusHi,
                                                                                                                                                                                                                            orderStatusHiDivider,
                                                                                                                                                                                                                            orderStatusHiLabel,
                                                                                                                                                                                                                            orderStatus2,
                                                                                                                                                                                                                            orderStatusLabel);

                                                                                                                                                                                                            return root;
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing. getResourceName turns the last id tried
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(variable)));
    }

    /**
     * Gives the current view binding. Calling it before onCreateView or after onDestroyView throws
     * instead of returning null.
     */
    public final OrderHistoryBinding getBinding() {
        OrderHistoryBinding binding = this.binding;
        // getClass on a null reference throws NullPointerException, so this line acts as a null
        // check on the binding.
        binding.getClass();
        return binding;
    }

    /**
     * Drops the binding so the destroyed view hierarchy is not kept alive. From here on,
     * getBinding throws, and any late response processing then ends in the catch block of
     * applyOrderResponse.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Does nothing while the expiry time is null or 0. Otherwise it replaces any running timer
     * with a new OrderCountDownTimer counting down to that moment.
     */
    public final void startCountDown() {
        if (this.orderExpiredTime != null && this.orderExpiredTime != 0L) {
            // Cancelling first keeps at most one timer running when the response and onResume both
            // call this method.
            if (this.countDownTimer != null) {
                this.countDownTimer.cancel();
            }
            Long time = this.orderExpiredTime;
            time.getClass();
            // The expiry is in seconds and the clock is in milliseconds. For an expiry 90 seconds
            // from now, futureMillis is about 90000. An expiry already in the past gives a
            // negative duration.
            long futureMillis = time * 1000L - System.currentTimeMillis();
            this.countDownTimer = new OrderCountDownTimer(0, futureMillis, this);
            this.countDownTimer.start();
        }
    }

    /**
     * Formats only ten-character input as +7 (XXX) XXX-XX-XX. For example, 9161234567 becomes +7
     * (916) 123-45-67. Any other length, including "null", comes back unchanged. The method does
     * not check that the characters are digits, and an empty string is returned as is.
     */
    public static String formatPhone(String phone) {
        if (!phone.equals("")) {
            int length = phone.length();
            if (length == 10) {
                phone =
                        "+7 ("
                                + phone.substring(0, 3)
                                + ") "
                                + phone.substring(3, 6)
                                + "-"
                                + phone.substring(6, 8)
                                + "-"
                                + phone.substring(8, 10);
            }
        }
        return phone;
    }

    /**
     * Adds the given order items to the local cart in two passes. First it merges duplicate
     * entries and sums their quantities. Then, for each merged entry, it either reactivates an
     * existing cart row or inserts a new one. Inserting stops at the first insert that fails. The
     * cart count and badge are refreshed at the end, even when nothing was added.
     */
    public final void saveItemsToCart(JSONArray data) {
        // Opens the cart database helper on orderDB.db with version 15. Each lookup below takes
        // its own writable handle and closes it.
        CartDatabase db = new CartDatabase(this.requireContext(), "orderDB.db", null, 15);

        // 1. Группируем товары по ключу: productId + drugstoreId + sphere
        Map<String, android.util.Pair<JSONObject, Integer>> groupedItems = new LinkedHashMap<>();

        // Проход 1: Группировка
        int len = data.length();
        // Non-object array elements are skipped without error.
        for (int i = 0; i < len; i++) {
            JSONObject item = data.optJSONObject(i);
            if (item != null) {
                int productId = item.optInt("productId");
                int drugstoreId = item.optInt("drugstoreId");
                String sphere = AppUtils.optStringOrNull(item, "sphere");
                // A missing sphere counts as an empty string, so entries with no sphere group
                // together.
                if (sphere == null) sphere = "";

                // Example: two items with productId 12, drugstoreId 5 and no sphere both use key
                // "12_5_", so they become one entry.
                String key = productId + "_" + drugstoreId + "_" + sphere;
                // A missing quantity counts as 1. With quantities 2 and 3 under key "12_5_", the
                // merged entry holds the first JSON object and a quantity of 5.
                int qty = item.optInt("quantity", 1);

                // LinkedHashMap keeps the first-seen order of keys. The merged entries are
                // therefore processed in the order their products first appear in the input.
                if (groupedItems.containsKey(key)) {
                    android.util.Pair<JSONObject, Integer> entry = groupedItems.get(key);
                    groupedItems.put(key, new android.util.Pair<>(entry.first, entry.second + qty));
                } else {
                    groupedItems.put(key, new android.util.Pair<>(item, qty));
                }
            }
        }

        // Проход 2: Логика БД
        for (android.util.Pair<JSONObject, Integer> entry : groupedItems.values()) {
            // The grouped quantity is used as both the initial quantity and qtyMax of a new cart
            // row.
            JSONObject json = entry.first;
            int quantity = entry.second;

            int productId = json.optInt("productId", 0);
            int drugstoreId = json.optInt("drugstoreId", 0);
            String sphere = AppUtils.optStringOrNull(json, "sphere");

            // Entries with a missing product id, a missing drugstore id, or a summed quantity of
            // zero or less are skipped.
            if (productId == 0 || drugstoreId == 0 || quantity <= 0) continue;

            Order existingItem;
            try {
                // Matches only rows whose present column holds the text "false". Rows marked
                // otherwise are not treated as existing items.
                String query = "SELECT * FROM \"order\" WHERE drugstoreid = ? AND id = ? AND present = ?";
                List<String> args = new ArrayList<>();
                args.add(String.valueOf(drugstoreId));
                args.add(String.valueOf(productId));
                args.add("false");
                // The sphere condition is added only for a non-empty sphere. Without one, any row
                // for this product and drugstore can match, whatever its sphere.
                if (sphere != null && !sphere.equals("")) {
                    query = query + " AND sphere = ?";
                    args.add(sphere);
                }
                // The try-with-resources closes the cursor, and the database handle is closed
                // right after the query. Only the first matching row is used.
                SQLiteDatabase database = db.getWritableDatabase();
                try (Cursor cursor = database.rawQuery(query, args.toArray(new String[0]))) {
                    existingItem = cursor.moveToFirst() ? CartDatabase.fromCursor(cursor) : null;
                }
                database.close();
            } catch (Exception e) {
                // If the lookup fails, the item is treated as not in the cart and goes on to the
                // insert path.
                Log.i("AppError", "Не удалось найти товар в корзине: " + e);
                existingItem = null;
            }

            // Вариант 1: Товар уже есть в корзине
            if (existingItem != null) {
                // An existing row is first marked active and saved through updateSelection. Its
                // quantity then grows by one unit if that stays within its itemCount. For example,
                // a weight of 3 with an itemCount of 3 stays at 3. The summed quantity from the
                // grouping pass is not used in this branch, and no add-to-cart event is tracked.
                existingItem.active = true;
                db.updateSelection(existingItem);

                int newQty = existingItem.weight + 1;
                if (newQty <= existingItem.itemCount) {
                    existingItem.weight = newQty;
                    db.updateQuantity(existingItem);            // Обновляем количество
                }
                continue; // Переходим к следующему товару
            }

            // Вариант 2: Создаем новый объект Order

            boolean isRecepture = json.optBoolean("isRecepture");
            // Here isRecepture is read as a JSON boolean.
            int isRecepInt = isRecepture ? 1 : 0;

            // Becomes 0 only when the item is a prescription item and the drugstore already has
            // prescription items in the cart. In every other case it is 1.
            int isRareInt = isRecepInt == 1 && db.hasPrescriptionItems(drugstoreId) ? 0 : 1;

            int qtyMax = quantity;

            // When stockSource is missing, the fixed default source string is stored.
            String stockSource =
                    AppUtils.optStringOrNull(
                            json,
                            "stockSource") != null
                            ? AppUtils.optStringOrNull(json, "stockSource")
                            : "obnerix";

            // Missing name, firm and address become empty strings rather than null. Most of the
            // remaining Order arguments are fixed empty strings, nulls or false, and the sphere is
            // stored as it was read.
            Order newOrder =
                    new Order(
                            productId,
                            drugstoreId,
                            AppUtils.optStringOrNull(json, "productName") != null
                                    ? AppUtils.formatProductName(AppUtils.optStringOrNull(json, "productName"))
                                    : "",
                            AppUtils.optStringOrNull(json, "productFirm") != null
                                    ? AppUtils.optStringOrNull(json, "productFirm")
                                    : "",
                            AppUtils.optStringOrNull(json, "drugstoreAddress") != null
                                    ? AppUtils.optStringOrNull(json, "drugstoreAddress")
                                    : "",
                            json.optDouble("price", 0.0),
                            quantity,
                            qtyMax,
                            AppUtils.optStringOrNull(json, "productImagePath"),
                            null,
                            "",
                            "",
                            "false",
                            "",
                            "",
                            "",
                            "",
                            isRecepInt,
                            isRareInt,
                            null,
                            null,
                            null,
                            null,
                            null,
                            sphere,
                            false,
                            false,
                            stockSource,
                            null );

            // A false result from insert shows the cart limit message with the formatted maximum
            // item count.
            boolean inserted = db.insert(newOrder, false);

            if (!inserted) {
                Toast.makeText(
                                this.requireContext(),
                                "В корзину можно добавить не более "
                                        .concat(AppUtils.formatItemCount(
                                        AppConstants.maxCartItems)),
                                Toast.LENGTH_LONG)
                        .show();
                // The loop stops at the first failed insert, so later grouped items are neither
                // inserted nor updated.
                break;
            }

            // Tracking runs only for newly inserted rows.
            AppUtils.trackAddToCart(productId, requireActivity(), requireContext());
        }

        // 3. Финальный подсчет и обновление UI
        AppConstants.cartCount = db.countItems();

        // The global cart count is recomputed from the database rather than adjusted step by step.
        // The badge therefore matches the stored rows even after partial inserts or updates.
        FragmentActivity host = this.getActivity();
        MainActivity mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
        if (mainActivity != null) {
            mainActivity.setCartBadgeCount(AppConstants.cartCount);
        }
        FragmentActivity host1 = this.getActivity();
        MainActivity mainActivity2 = host1 instanceof MainActivity ? (MainActivity) host1 : null;
        if (mainActivity2 != null) {
            mainActivity2.showCartBadge();
        }
    }

    /**
     * Builds, but does not enqueue, the POST that cancels the order named by the static orderId,
     * with the given value as apt_id. The token appears both in the query string and in the body.
     * The loading indicator is shown as a side effect, and the request carries the HistoryOrder
     * tag, so onPause can cancel it.
     */
    public final JsonObjectRequest buildCancelRequest(int apt) {
        String url =
                "https://api.pharmacy.example/v2/order/cancel?token="
                        + AppUtils.getTokenId(requireActivity());
        // LinkedHashMap keeps the body keys in insertion order when the map is turned into the
        // JSONObject.
        Map map = new LinkedHashMap();
        map.put("token", AppUtils.getTokenId(requireActivity()));
        map.put("orderID", orderId);
        map.put("apt_id", apt);
        map.put("deviceToken", AppConstants.deviceToken);
        map.put("type", 3);
        map.put("confirmPaidCancel", true);
        JSONObject orderObj = new JSONObject(map);
        FragmentActivity host = this.getActivity();
        MainActivity mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
        if (mainActivity != null) {
            mainActivity.showLoading();
        }
        // ResponseHandler3 codes 2 and 3 serve as the success listener and the error listener for
        // the cancel call.
        JsonObjectRequest request =
                new JsonObjectRequest(Request.Method.POST, url, orderObj, new ResponseHandler3(this, 2), new ResponseHandler3(this, 3));

        // No retries are allowed, so a cancel POST that times out is not sent a second time.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setTag("HistoryOrder");
        return request;
    }

    /**
     * Accepts a link only if WebUrlChecker.isWebUrl passes and Uri.parse yields a non-blank host.
     * A link that passes the first check but has no host returns false.
     */
    public static boolean isValidUrl(String link) {
        if (WebUrlChecker.isWebUrl(link)) {
            Uri uri = Uri.parse(link);
            String host = uri.getHost();
            // Uri.getHost returns null when the link has no authority part, so both null and blank
            // hosts are rejected.
            if (host != null && !StringsKt.isBlank(host)) {
                return true;
            }
        }
        return false;
    }
}
