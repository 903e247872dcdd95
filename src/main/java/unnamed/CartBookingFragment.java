/*
 * Runs the checkout screen of a cart: it binds the booking layout, fills the contact fields,
 * restores the payment choice, and renders recipe thumbnails, the drugstore list, warnings and
 * price totals. Most of that state is static and shared through CartBookingMainFragment and
 * CartFragment4. Cart positions come from the local order database and are posted twice:
 * populateCart asks the server for current prices and totals, which applyPopulateResponse merges
 * into cartItems, and submitOrder places the order. In yandexDelivery mode a saved address is
 * shown and sent with both requests, and its cost joins the totals. The binding exists only
 * between onCreateView and onDestroyView, and onStop cancels the tagged requests.
 */
package unnamed;
import app.helpers.AppUtilsKt;
import app.callbacks2.JsonPostRequest;
import kotlin.jvm.internal.Intrinsics;
import app.callbacks2.QueueProvider;
import kotlin.jvm.internal.Ref;
import androidx.viewbinding.ViewBindings;
import app.catalog.ApiRequest;
import app.catalog.CartFragment4;
import app.model.DrugstoreItem;


import app.database.CartDatabase;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.json_objects.ProductWarningItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Request;

/**
 * The overridden callbacks onSubmitRequested, onUpdate and onComplete are the entry points through
 * which outside code submits the order, hands in a changed delivery address or asks for a refresh.
 * Each click handler is a BookingClickListener built with this fragment and an integer kind. The
 * kinds used in this class, 0 to 9, are each given to a different control.
 */
public final class CartBookingFragment extends BaseFragment implements OnPaymentListener, ResultCallback7 {
    /**
     * Static, so it is shared by every instance. onViewCreated clears it each time the screen is
     * shown, and nothing else in this class sets it.
     */
    public static boolean reloadPending;
    /**
     * Static mode switch that this class only reads. When true, payment is limited to method 3,
     * the delivery address block is shown, and the address and delivery cost are added to the
     * populate and order bodies.
     */
    public static boolean yandexDelivery;
    /**
     * Holds every looked-up view. It is set in onCreateView and set to null in onDestroyView, so
     * any method that dereferences it after the view is destroyed throws NullPointerException.
     */
    public unnamed.ViewBindings binding;
    /**
     * Cleared at the start of applyPopulateResponse and set there when a matched cart item has a
     * nonzero weight.
     */
    public boolean hasQuantityChanged;
    /**
     * Cleared at the start of applyPopulateResponse and set there when a matched item's settled
     * price differs from the server's clientPrice.
     */
    public boolean priceChanged;
    /**
     * Application-wide queue obtained in onViewCreated. populateCart, submitOrder and onUpdate add
     * to it without a null check, so they rely on onViewCreated having run first.
     */
    public RequestQueue requestQueue;

    /**
     * Builds OrderDetails from a server order response, or returns null when there is no "details"
     * object. Most fields come from "details", with defaults for absent keys: 0, 0.0, empty text,
     * false, or a fixed pickup label for receiptType. The id, however, comes from the top-level
     * object. A drugstore entry that is not a JSON object fails the cast with ClassCastException,
     * and a JSONException from get is declared.
     */
    public static OrderDetails parseOrderDetails(JSONObject jSONObject) throws JSONException {
        JSONObject optJSONObject = jSONObject.optJSONObject("details");
        if (optJSONObject != null) {
            // Receives one DrugstoreItem per drugstore entry, in response order. It stays empty
            // when "drugstores" is missing or is not an array.
            ArrayList arrayList = new ArrayList();
            JSONArray optJSONArray2 = optJSONObject.optJSONArray("drugstores");
            if (optJSONArray2 != null) {
                int length = optJSONArray2.length();
                for (int i = 0; i < length; i++) {
                    Object obj = optJSONArray2.get(i);
                    JSONObject jSONObject2 = (JSONObject) obj;
                    jSONObject2.optInt("id", 0);
                    String address = AppUtils.optStringOrNull(jSONObject2, "address");
                    String working = AppUtils.optStringOrNull(jSONObject2, "working");
                    arrayList.add(new DrugstoreItem(address, working));
                }
            }
            // Example: {"id": 42, "details": {"orderTotal": 1500}} gives id 42, total 1500.0,
            // delivery cost 0.0, puls false, empty payment method and delivery info, and an empty
            // drugstore list.
            int optInt2 = jSONObject.optInt("id", 0);
            double optDouble = optJSONObject.optDouble("orderTotal", 0.0d);
            String optString = optJSONObject.optString("paymentMethod", "");
            String optString2 = optJSONObject.optString("receiptType", "Самовывоз");
            String optString3 = optJSONObject.optString("deliveryInfo", "");
            double optDouble2 = optJSONObject.optDouble("deliveryCost", 0.0d);
            boolean optBoolean = optJSONObject.optBoolean("puls", false);
            String pickupDateText = AppUtils.optStringOrNull(optJSONObject, "pickupDateText");
            return new OrderDetails(optInt2, optDouble, optString, optString2, optString3, optDouble2, arrayList, optBoolean, pickupDateText);
        }
        return null;
    }

    /**
     * Inflates the booking layout and looks up each required child in a fixed order, one nesting
     * level per view. Titles, warning texts and the payment, price and sum wrappers are looked up
     * only to prove they exist and are not stored in the binding. The root returned to the
     * fragment is the same LinearLayoutCompat that becomes the binding's root.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching to the container; the fragment manager attaches the returned
        // root itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_cart_booking_details, viewGroup, false);
        // i is reassigned before every lookup, so when a lookup returns null the exception thrown
        // after the nest names exactly that view's resource.
        int i = R.id.booking_delivery_address;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.booking_delivery_address);
        if (linearLayoutCompat != null) {
            i = R.id.booking_delivery_address_add;
            Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.booking_delivery_address_add);
            if (button != null) {
                i = R.id.booking_delivery_address_add_title;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.booking_delivery_address_add_title);
                if (textView != null) {
                    i = R.id.booking_delivery_address_change;
                    Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.booking_delivery_address_change);
                    if (button2 != null) {
                        i = R.id.booking_delivery_address_comment;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.booking_delivery_address_comment);
                        if (textView2 != null) {
                            i = R.id.booking_delivery_address_comment_wrapper;
                            LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.booking_delivery_address_comment_wrapper);
                            if (linearLayoutCompat2 != null) {
                                i = R.id.booking_delivery_address_details;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.booking_delivery_address_details);
                                if (textView3 != null) {
                                    i = R.id.booking_delivery_address_text;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.booking_delivery_address_text);
                                    if (textView4 != null) {
                                        i = R.id.booking_delivery_address_title;
                                        // Checked for presence only; the title view is not kept in
                                        // the binding.
                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.booking_delivery_address_title)) != null) {
                                            i = R.id.booking_delivery_address_top_margin;
                                            View find = ViewBindings.findChildViewById(inflate, R.id.booking_delivery_address_top_margin);
                                            if (find != null) {
                                                i = R.id.booking_delivery_address_warning;
                                                LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.booking_delivery_address_warning);
                                                if (linearLayoutCompat3 != null) {
                                                    i = R.id.booking_delivery_address_warning_text;
                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.booking_delivery_address_warning_text)) != null) {
                                                        i = R.id.booking_delivery_address_wrapper;
                                                        LinearLayoutCompat linearLayoutCompat4 = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.booking_delivery_address_wrapper);
                                                        if (linearLayoutCompat4 != null) {
                                                            i = R.id.booking_delivery_cost;
                                                            LinearLayoutCompat linearLayoutCompat5 = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.booking_delivery_cost);
                                                            if (linearLayoutCompat5 != null) {
                                                                i = R.id.booking_delivery_cost_text;
                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.booking_delivery_cost_text);
                                                                if (textView5 != null) {
                                                                    i = R.id.booking_drugstores_list;
                                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.booking_drugstores_list);
                                                                    if (recyclerView != null) {
                                                                        i = R.id.booking_recipe_products_list;
                                                                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.booking_recipe_products_list);
                                                                        if (recyclerView2 != null) {
                                                                            i = R.id.booking_recipe_warning;
                                                                            LinearLayoutCompat linearLayoutCompat6 = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.booking_recipe_warning);
                                                                            if (linearLayoutCompat6 != null) {
                                                                                i = R.id.booking_recipe_warning_text;
                                                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.booking_recipe_warning_text)) != null) {
                                                                                    i = R.id.booking_warning;
                                                                                    LinearLayoutCompat linearLayoutCompat7 = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.booking_warning);
                                                                                    if (linearLayoutCompat7 != null) {
                                                                                        i = R.id.booking_warning_text;
                                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.booking_warning_text);
                                                                                        if (textView6 != null) {
                                                                                            i = R.id.comment_field;
                                                                                            EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.comment_field);
                                                                                            if (editText != null) {
                                                                                                i = R.id.email_field;
                                                                                                EditText editText2 = (EditText) ViewBindings.findChildViewById(inflate, R.id.email_field);
                                                                                                if (editText2 != null) {
                                                                                                    i = R.id.email_warning;
                                                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.email_warning);
                                                                                                    if (textView7 != null) {
                                                                                                        i = R.id.name_field;
                                                                                                        EditText editText3 = (EditText) ViewBindings.findChildViewById(inflate, R.id.name_field);
                                                                                                        if (editText3 != null) {
                                                                                                            i = R.id.order_payment_status_warning;
                                                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, R.id.order_payment_status_warning);
                                                                                                            if (textView8 != null) {
                                                                                                                i = R.id.payment_0;
                                                                                                                LinearLayoutCompat linearLayoutCompat8 = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.payment_0);
                                                                                                                if (linearLayoutCompat8 != null) {
                                                                                                                    i = R.id.payment_0_icon;
                                                                                                                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.payment_0_icon);
                                                                                                                    if (appCompatImageView != null) {
                                                                                                                        i = R.id.payment_0_text;
                                                                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.payment_0_text)) != null) {
                                                                                                                            i = R.id.payment_1;
                                                                                                                            LinearLayoutCompat linearLayoutCompat9 = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.payment_1);
                                                                                                                            if (linearLayoutCompat9 != null) {
                                                                                                                                i = R.id.payment_1_icon;
                                                                                                                                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.payment_1_icon);
                                                                                                                                if (appCompatImageView2 != null) {
                                                                                                                                    i = R.id.payment_1_text;
                                                                                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.payment_1_text)) != null) {
                                                                                                                                        i = R.id.payment_2;
                                                                                                                                        LinearLayoutCompat linearLayoutCompat10 = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.payment_2);
                                                                                                                                        if (linearLayoutCompat10 != null) {
                                                                                                                                            i = R.id.payment_2_icon;
                                                                                                                                            AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.payment_2_icon);
                                                                                                                                            if (appCompatImageView3 != null) {
                                                                                                                                                i = R.id.payment_2_text;
                                                                                                                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.payment_2_text)) != null) {
                                                                                                                                                    i = R.id.payment_3;
                                                                                                                                                    LinearLayoutCompat linearLayoutCompat11 = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.payment_3);
                                                                                                                                                    if (linearLayoutCompat11 != null) {
                                                                                                                                                        i = R.id.payment_3_icon;
                                                                                                                                                        AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.payment_3_icon);
                                                                                                                                                        if (appCompatImageView4 != null) {
                                                                                                                                                            i = R.id.payment_3_text;
                                                                                                                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate, R.id.payment_3_text);
                                                                                                                                                            if (textView9 != null) {
                                                                                                                                                                i = R.id.payment_wrapper;
                                                                                                                                                                if (((LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.payment_wrapper)) != null) {
                                                                                                                                                                    i = R.id.phone_field;
                                                                                                                                                                    EditText editText4 = (EditText) ViewBindings.findChildViewById(inflate, R.id.phone_field);
                                                                                                                                                                    if (editText4 != null) {
                                                                                                                                                                        i = R.id.service_description;
                                                                                                                                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate, R.id.service_description);
                                                                                                                                                                        if (textView10 != null) {
                                                                                                                                                                            i = R.id.submit_button;
                                                                                                                                                                            Button button3 = (Button) ViewBindings.findChildViewById(inflate, R.id.submit_button);
                                                                                                                                                                            if (button3 != null) {
                                                                                                                                                                                i = R.id.summary_delivery;
                                                                                                                                                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate, R.id.summary_delivery);
                                                                                                                                                                                if (textView11 != null) {
                                                                                                                                                                                    i = R.id.summary_delivery_discount;
                                                                                                                                                                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(inflate, R.id.summary_delivery_discount);
                                                                                                                                                                                    if (textView12 != null) {
                                                                                                                                                                                        i = R.id.summary_delivery_discount_wrapper;
                                                                                                                                                                                        LinearLayoutCompat linearLayoutCompat12 = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.summary_delivery_discount_wrapper);
                                                                                                                                                                                        if (linearLayoutCompat12 != null) {
                                                                                                                                                                                            i = R.id.summary_delivery_title;
                                                                                                                                                                                            TextView textView13 = (TextView) ViewBindings.findChildViewById(inflate, R.id.summary_delivery_title);
                                                                                                                                                                                            if (textView13 != null) {
                                                                                                                                                                                                i = R.id.summary_delivery_wrapper;
                                                                                                                                                                                                LinearLayoutCompat linearLayoutCompat13 = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.summary_delivery_wrapper);
                                                                                                                                                                                                if (linearLayoutCompat13 != null) {
                                                                                                                                                                                                    i = R.id.summary_discount;
                                                                                                                                                                                                    TextView textView14 = (TextView) ViewBindings.findChildViewById(inflate, R.id.summary_discount);
                                                                                                                                                                                                    if (textView14 != null) {
                                                                                                                                                                                                        i = R.id.summary_discount_wrapper;
                                                                                                                                                                                                        LinearLayoutCompat linearLayoutCompat14 = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.summary_discount_wrapper);
                                                                                                                                                                                                        if (linearLayoutCompat14 != null) {
                                                                                                                                                                                                            i = R.id.summary_price;
                                                                                                                                                                                                            TextView textView15 = (TextView) ViewBindings.findChildViewById(inflate, R.id.summary_price);
                                                                                                                                                                                                            if (textView15 != null) {
                                                                                                                                                                                                                i = R.id.summary_price_wrapper;
                                                                                                                                                                                                                if (((LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.summary_price_wrapper)) != null) {
                                                                                                                                                                                                                    i = R.id.summary_sum;
                                                                                                                                                                                                                    TextView textView16 = (TextView) ViewBindings.findChildViewById(inflate, R.id.summary_sum);
                                                                                                                                                                                                                    if (textView16 != null) {
                                                                                                                                                                                                                        i = R.id.summary_sum_wrapper;
                                                                                                                                                                                                                        if (((LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.summary_sum_wrapper)) != null) {
                                                                                                                                                                                                                            // Arguments are positional and must follow the
                                                                                                                                                                                                                            // ViewBindings constructor order. Two views of the
                                                                                                                                                                                                                            // same type swapped here would still compile and
                                                                                                                                                                                                                            // bind the wrong widget.
                                                                                                                                                                                                                            this.binding = new unnamed.ViewBindings((LinearLayoutCompat) inflate, linearLayoutCompat, button, textView, button2, textView2, linearLayoutCompat2, textView3, textView4, find, linearLayoutCompat3, linearLayoutCompat4, linearLayoutCompat5, textView5, recyclerView, recyclerView2, linearLayoutCompat6, linearLayoutCompat7, textView6, editText, editText2, textView7, editText3, textView8, linearLayoutCompat8, appCompatImageView, linearLayoutCompat9, appCompatImageView2, linearLayoutCompat10, appCompatImageView3, linearLayoutCompat11, appCompatImageView4, textView9, editText4, textView10, button3, textView11, textView12, linearLayoutCompat12, textView13, linearLayoutCompat13, textView14, linearLayoutCompat14, textView15, textView16);
                                                                                                                                                                                                                            LinearLayoutCompat linearLayoutCompat15 = (LinearLayoutCompat) inflate;
                                                                                                                                                                                                                            return linearLayoutCompat15;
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
                    }
                }
            }
        }
        // Reached only when a lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Drops the binding once the view hierarchy is torn down. Any late callback that reaches
     * binding after this point throws NullPointerException.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Hides the host's loading indicator and cancels every queued request tagged with this
     * fragment's name, so no populate or order response is delivered after the screen stops.
     * requestQueue stays null if onViewCreated never ran, hence the check.
     */
    @Override
    public final void onStop() {
        super.onStop();
        FragmentActivity hostActivity = getActivity();
        // Only a MainActivity host gets its loading indicator touched; any other host skips the
        // call. The same pattern recurs wherever loading is shown or hidden in this class.
        MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        RequestQueue requestQueue = this.requestQueue;
        if (requestQueue != null) {
            requestQueue.cancelAll("CartBookingFragment");
        }
    }

    /**
     * Sets up the queue, picks between a server refresh and a local render, fills the contact
     * fields, builds the payment choices for the current mode and finally sets the submit button.
     * The queue is assigned first because populateCart adds to it.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Context applicationContext = requireActivity().getApplicationContext();
        this.requestQueue = QueueProvider.getInstance(applicationContext).getQueue();
        reloadPending = false;
        String string = PrefsHelper.getPreferences(requireContext()).getString("YandexDeliveryAddressStreet", null);
        boolean z = yandexDelivery;
        // A server refresh runs only in yandexDelivery mode with a non-empty saved street.
        // Otherwise the cart is rendered at once from the static totals without a network call.
        if (!z || string == null || string.equals("")) {
            renderCart(false);
        } else {
            populateCart(true, false);
        }
        // Name and email come from MainActivity's static cache. Each is written only when present
        // and non-empty, and only when contact inputs are visible.
        LinkedHashMap linkedHashMap = MainActivity.cachedScreens;
        Object obj = linkedHashMap.get("email");
        Object obj2 = linkedHashMap.get("name");
        String phone = AppUtilsKt.getPhone(requireActivity());
        // With contact inputs hidden, name, email and the email warning are set GONE (8). The
        // phone field is still filled below.
        if (AppConstants.hideContactInputs) {
            this.binding.nameField.setVisibility(8);
            this.binding.emailField.setVisibility(8);
            this.binding.emailWarning.setVisibility(8);
        } else {
            if (obj != null && !obj.equals("")) {
                this.binding.emailField.setText(obj.toString());
            }
            if (obj2 != null && !obj2.equals("")) {
                this.binding.nameField.setText(obj2.toString());
            }
        }
        // A null or empty stored phone leaves the field untouched. Otherwise +7 is prefixed before
        // formatting, so the stored value is used as the number without its country code.
        if (phone != null && !phone.equals("")) {
            String formatNumber = PhoneNumberUtils.formatNumber("+7" + phone, "Russian Federation");
            this.binding.phoneField.setText(formatNumber);
        }
        // Listener kind 0 on the service description.
        this.binding.serviceDescription.setOnClickListener(new BookingClickListener(this, 0));
        // Outside yandexDelivery mode the visible methods follow the stored delivery mode: 0
        // without delivery, 1 and 2 with it, plus 3 (online) when the server opens it for pickup.
        if (!z) {
            // payment3 is made VISIBLE (0) here or in yandexDelivery mode. Nothing in this class
            // hides it again.
            if (CartBookingMainFragment.isPickupOnly) {
                this.binding.payment3.setVisibility(0);
            }
            boolean z2 = CartBookingMainFragment.isPickupOnly;
            boolean isDelivery = AppUtilsKt.hasDeliveryAddress(requireContext());
            // Remembered choices are kept under separate keys for delivery and non-delivery mode.
            // submitOrder writes the key that matches the mode at order time, so each mode
            // restores its own last method.
            String string2 = isDelivery ? PrefsHelper.getPreferences(requireContext()).getString("LastSelectedPaymentDelivery", null) : PrefsHelper.getPreferences(requireContext()).getString("LastSelectedPayment", null);
            // A saved choice of 0-2 is restored; "3" or nothing saved falls back to the default choice.
            selection:
            {
                if (string2 != null) {
                    switch (string2) {
                        case "0":
                            selectPaymentMethod(0);
                            break selection;
                        case "1":
                            selectPaymentMethod(1);
                            break selection;
                        case "2":
                            selectPaymentMethod(2);
                            break selection;
                        case "3":
                            break;
                        // Any other saved value leaves every icon unselected and skips the
                        // default, so cartMessageCount keeps whatever value it held before.
                        default:
                            break selection;
                    }
                }
                // Method 3 is the default only when online payment is open for pickup and the cart
                // is from a single drugstore. Otherwise the default is 1 in delivery mode and 0
                // without it.
                if (!CartFragment4.hasMultipleDrugstores) {
                    if (z2) {
                        selectPaymentMethod(3);
                    } else if (isDelivery) {
                        selectPaymentMethod(1);
                    } else {
                        selectPaymentMethod(0);
                    }
                } else if (isDelivery) {
                    selectPaymentMethod(1);
                } else {
                    selectPaymentMethod(0);
                }
            }
            showBookingNotice();
            // Without a delivery address, methods 1 and 2 are hidden; with one, method 0 is
            // hidden. The delivery check is made again here instead of reusing isDelivery.
            boolean isDelivery2 = AppUtilsKt.hasDeliveryAddress(requireContext());
            if (!isDelivery2) {
                this.binding.payment1.setVisibility(8);
                this.binding.payment2.setVisibility(8);
            } else {
                this.binding.payment0.setVisibility(8);
            }
            this.binding.payment0.setOnClickListener(new BookingClickListener(this, 7));
            boolean z3 = CartFragment4.hasMultipleDrugstores;
            // With several drugstores, method 3 gets no listener and is greyed out with the plain
            // text colour and a light grey icon tint, so tapping it does nothing.
            if (!z3) {
                this.binding.payment3.setOnClickListener(new BookingClickListener(this, 8));
            } else {
                this.binding.payment3Text.setTextColor(requireContext().getColor(R.color.colorText));
                this.binding.payment3Icon.setBackgroundTintList(ColorStateList.valueOf(requireContext().getColor(R.color.colorGreyLighter)));
            }
            // Kinds 7, 8, 9 and 1 select methods 0, 3, 1 and 2 respectively from their rows.
            this.binding.payment1.setOnClickListener(new BookingClickListener(this, 9));
            this.binding.payment2.setOnClickListener(new BookingClickListener(this, 1));
        } else {
            // yandexDelivery mode offers only method 3: it is shown here and rows 0 to 2 are
            // hidden below.
            this.binding.payment3.setVisibility(0);
            // When online payment is unavailable, method 3 stays unselected, is greyed, and a long
            // toast explains it. updateSubmitButton then shows the disabled look because it checks
            // the same flag.
            if (CartBookingMainFragment.onlinePaymentAvailable) {
                selectPaymentMethod(3);
            } else {
                this.binding.payment3Text.setTextColor(requireContext().getColor(R.color.colorText));
                this.binding.payment3Icon.setBackgroundTintList(ColorStateList.valueOf(requireContext().getColor(R.color.colorGreyLighter)));
                Toast.makeText(requireContext(), "Онлайн-оплата в данный момент не доступна", 1).show();
            }
            showBookingNotice();
            this.binding.payment0.setVisibility(8);
            this.binding.payment1.setVisibility(8);
            this.binding.payment2.setVisibility(8);
            boolean z4 = CartFragment4.hasMultipleDrugstores;
            // In this mode a single-drugstore cart makes method 3 clickable with kind 2, while
            // several drugstores grey it out the same way as in the other branch.
            if (!z4) {
                this.binding.payment3.setOnClickListener(new BookingClickListener(this, 2));
            } else {
                this.binding.payment3Text.setTextColor(requireContext().getColor(R.color.colorText));
                this.binding.payment3Icon.setBackgroundTintList(ColorStateList.valueOf(requireContext().getColor(R.color.colorGreyLighter)));
            }
        }
        // Always ends with the state from updateSubmitButton's own rule, even while a populateCart
        // request is pending. applyPopulateResponse can change it again when the response arrives.
        updateSubmitButton(false);
    }

    /**
     * The integer argument is ignored. Any request submits the order with the current form and the
     * method stored in CartFragment4.cartMessageCount.
     */
    @Override
    public final void onSubmitRequested(int i) {
        submitOrder();
    }

    /**
     * Receives a changed delivery address. It does nothing once the fragment is no longer added.
     * Otherwise it saves the address locally, refreshes the cart, and then posts the address to
     * the server with two result listeners.
     */
    @Override
    public final void onUpdate(DeliveryAddress deliveryAddress) {
        if (!isAdded()) {
            return;
        }
        JSONObject jsonObject = deliveryAddress.toJson(true);
        AppUtils.saveYandexDeliveryAddress(requireContext(), jsonObject);
        populateCart(true, false);
        RequestQueue requestQueue = this.requestQueue;
        // Passes the same tag string as this fragment's other requests to the request builder.
        requestQueue.add(DeliveryAddressRequests.saveDeliveryAddress(this, "CartBookingFragment", deliveryAddress, new BookingResultListener(this, 0), new BookingResultListener(this, 1)));
    }

    /**
     * Records method i in the shared CartFragment4.cartMessageCount, which submitOrder sends as
     * payment_id and remembers for the next visit. It gives exactly one of the four icons the
     * rounded background and clears the other three. A value outside 0 to 3 is still stored but
     * leaves every icon as it was.
     */
    public final void selectPaymentMethod(int i) {
        CartFragment4.cartMessageCount = i;
        if (i == 0) {
            this.binding.payment0Icon.setImageResource(R.drawable.round_corner_background);
            this.binding.payment1Icon.setImageDrawable(null);
            this.binding.payment2Icon.setImageDrawable(null);
            this.binding.payment3Icon.setImageDrawable(null);
        } else if (i == 1) {
            this.binding.payment0Icon.setImageDrawable(null);
            this.binding.payment1Icon.setImageResource(R.drawable.round_corner_background);
            this.binding.payment2Icon.setImageDrawable(null);
            this.binding.payment3Icon.setImageDrawable(null);
        } else if (i == 2) {
            this.binding.payment0Icon.setImageDrawable(null);
            this.binding.payment1Icon.setImageDrawable(null);
            this.binding.payment2Icon.setImageResource(R.drawable.round_corner_background);
            this.binding.payment3Icon.setImageDrawable(null);
        } else if (i == 3) {
            this.binding.payment0Icon.setImageDrawable(null);
            this.binding.payment1Icon.setImageDrawable(null);
            this.binding.payment2Icon.setImageDrawable(null);
            this.binding.payment3Icon.setImageResource(R.drawable.round_corner_background);
        }
    }

    /**
     * Passes the address to DeliveryAddressMapFragment through its static fields, then shows a
     * dialog built with this fragment. The map variant is used when AppUtils.canUseEgl returns
     * true; otherwise the plain address form is shown.
     */
    public final void showAddressDialog(DeliveryAddress deliveryAddress) {
        // Both statics are written before the check, so they are set even when the form without a
        // map is shown.
        DeliveryAddressMapFragment.usePendingAddress = true;
        DeliveryAddressMapFragment.currentAddress = deliveryAddress;
        FragmentManager navigator = requireActivity().getSupportFragmentManager();
        if (AppUtils.canUseEgl()) {
            new DeliveryAddressMapFragment(this).show(navigator, "Change delivery address dialog");
            return;
        }
        new DeliveryAddressFragment(this).show(navigator, "Change delivery address without map dialog");
    }

    /**
     * Posts every cart position to the populate endpoint to get current prices and totals. z and
     * z2 are only forwarded, in swapped order, to PopulateResponseListener. With no cart orders it
     * returns without showing loading or sending anything. Checked JSON exceptions are rethrown
     * unchecked through sneakyThrow.
     */
    public final void populateCart(boolean z, boolean z2) {
        try {
            // A Ref holder carries the URL so it can be reassigned when the kladrId parameter is
            // appended further down.
            Ref.ObjectRef stringRef = new Ref.ObjectRef();
            stringRef.element = String.join("", "https://api.pharmacy.example/v2/cart/populate?token=", AppUtilsKt.getToken(requireActivity()), "&groupGift=1");
            Context requireContext = requireContext();
            ArrayList<Order> orders = AppUtilsKt.cartOrders(new CartDatabase(requireContext, "orderDB.db", null, 15).getOrders());
            if (!orders.isEmpty()) {
                FragmentActivity hostActivity = getActivity();
                MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
                if (mainActivity != null) {
                    mainActivity.showLoading();
                }
                JSONArray jSONArray = new JSONArray();
                int size = orders.size();
                for (int i = 0; i < size; i++) {
                    // Each position maps Order fields onto request keys: orderId to productId,
                    // weight to quantity, userId to drugstoreId, house to present, note to sphere,
                    // currency to stockSource, locale to pickupDate and active to selected. Price
                    // is sent as text in this body.
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("productId", orders.get(i).orderId);
                    jSONObject.put("quantity", orders.get(i).weight);
                    jSONObject.put("drugstoreId", orders.get(i).userId);
                    jSONObject.put("price", String.valueOf(orders.get(i).totalPrice));
                    jSONObject.put("present", orders.get(i).house);
                    // quantity and discountPercent act as 0/1 flags: a value of 1 sends
                    // isRecepture or mainOrder as true, and any other value sends false.
                    jSONObject.put("isRecepture", orders.get(i).quantity == 1);
                    jSONObject.put("mainOrder", orders.get(i).discountPercent == 1);
                    jSONObject.put("sphere", orders.get(i).note);
                    jSONObject.put("stockSource", orders.get(i).currency);
                    jSONObject.put("pickupDate", orders.get(i).locale);
                    jSONObject.put("selected", orders.get(i).active);
                    jSONArray.put(jSONObject);
                }
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("positions", jSONArray);
                // A promo code is added only when CartFragment4 marks it applied and it is not
                // empty.
                if (CartFragment4.isPromoApplied && !Intrinsics.areEqual(CartFragment4.promoCode, "")) {
                    jSONObject2.put("promocode", CartFragment4.promoCode);
                } else if (jSONObject2.has("promocode")) {
                    jSONObject2.remove("promocode");
                }
                if (yandexDelivery) {
                    // The delivery cost goes out as text through String.valueOf, so a null cost is
                    // sent as the four letters null.
                    jSONObject2.put("yandexDeliveryAddress", buildYandexAddress());
                    jSONObject2.put("yandexDeliveryCost", String.valueOf(CartBookingMainFragment.yandexDeliveryCost));
                }
                // With a delivery address set, the saved street_kladr_id is appended to the URL.
                // If that preference is missing, String.join appends the text null.
                if (AppUtilsKt.hasDeliveryAddress(requireContext())) {
                    stringRef.element = String.join("", (String) stringRef.element, "&kladrId=", PrefsHelper.getPreferences(requireContext()).getString("street_kladr_id", null));
                }
                jSONObject2.put("token", AppUtilsKt.getToken(requireActivity()));
                // Listener kind 0 and error listener kind 1. submitOrder uses error kind 0, so the
                // two requests get different error handling.
                PopulateResponseListener responseListener = new PopulateResponseListener(this, z2, z, 0);
                BookingErrorListener errorListener = new BookingErrorListener(this, 1);
                JsonPostRequest request = new JsonPostRequest(Request.Method.POST, (String) stringRef.element, jSONObject2, responseListener, errorListener);
                boolean debugMode = AppConstants.debugMode;
                // 30 second timeout with zero retries and backoff 1, so a slow answer goes to the
                // error listener instead of being resent.
                request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
                // The tag lets onStop cancel this request while it is still pending.
                request.setTag("CartBookingFragment");
                RequestQueue requestQueue = this.requestQueue;
                requestQueue.add(request);
                return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the delivery address object from the YandexDeliveryAddress preference keys and the
     * commentary key. Coordinates go into a two-item array, longitude first and latitude second.
     * Flat and floor are sent under "sflat" and "sfloor". A missing preference is put as whatever
     * getPrefString returns for it.
     */
    public final JSONObject buildYandexAddress() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        String country = AppUtilsKt.getPrefString(requireContext(), "YandexDeliveryAddressCountry");
        String city = AppUtilsKt.getPrefString(requireContext(), "YandexDeliveryAddressCity");
        String street = AppUtilsKt.getPrefString(requireContext(), "YandexDeliveryAddressStreet");
        String building = AppUtilsKt.getPrefString(requireContext(), "YandexDeliveryAddressBuilding");
        String flat = AppUtilsKt.getPrefString(requireContext(), "YandexDeliveryAddressFlat");
        String floor = AppUtilsKt.getPrefString(requireContext(), "YandexDeliveryAddressFloor");
        String porch = AppUtilsKt.getPrefString(requireContext(), "YandexDeliveryAddressPorch");
        AppUtilsKt.getPrefString(requireContext(), "YandexDeliveryAddressCode");
        String lat = AppUtilsKt.getPrefString(requireContext(), "YandexDeliveryAddressCoordinatesLat");
        String lng = AppUtilsKt.getPrefString(requireContext(), "YandexDeliveryAddressCoordinatesLng");
        String commentary = AppUtilsKt.getPrefString(requireContext(), "YandexDeliveryCommentary");
        JSONArray jSONArray = new JSONArray();
        jSONArray.put(lng);
        jSONArray.put(lat);
        jSONObject.put("coordinates", jSONArray);
        jSONObject.put("comment", commentary);
        jSONObject.put("country", country);
        jSONObject.put("city", city);
        jSONObject.put("street", street);
        jSONObject.put("building", building);
        jSONObject.put("porch", porch);
        jSONObject.put("sfloor", floor);
        jSONObject.put("sflat", flat);
        return jSONObject;
    }

    /**
     * Merges the populate response into CartBookingMainFragment.cartItems. Each cart item is
     * matched to the first position with the same productId, drugstoreId and sphere whose price or
     * clientPrice equals the item's current totalPrice. The matched position then overwrites the
     * item's price, labels, kit, gift, delivery and pickup fields, and unmatched items keep their
     * old values. z decides whether the submit button may be forced into the disabled look.
     */
    public final void applyPopulateResponse(JSONArray jSONArray, boolean z) {
        // All three flags are cleared first, so after the call they describe only this response.
        CartBookingMainFragment.hasRecipeItem = false;
        this.hasQuantityChanged = false;
        this.priceChanged = false;
        int size = CartBookingMainFragment.cartItems.size();
        // Totals are taken from the first matched position only.
        boolean z2 = false;
        // The outer loop walks cart items and the inner loop walks response positions, so work
        // grows with items times positions.
        for (int i = 0; i < size; i++) {
            int length = jSONArray.length();
            for (int i2 = 0; i2 < length; i2++) {
                JSONObject optJSONObject = jSONArray.optJSONObject(i2);
                // Entries that are not JSON objects are skipped.
                if (optJSONObject == null) {
                    continue;
                }
                String sphere = AppUtils.optStringOrNull(optJSONObject, "sphere");
                int optInt = optJSONObject.optInt("productId", 0);
                int optInt2 = optJSONObject.optInt("drugstoreId", 0);
                double optDouble = optJSONObject.optDouble("price", 0.0d);
                double optDouble2 = optJSONObject.optDouble("clientPrice", 0.0d);
                // Prices are compared as exact doubles. Example: an item with productId 7,
                // drugstoreId 3, totalPrice 100.0 and note "A" matches the position {productId 7,
                // drugstoreId 3, price 120, clientPrice 100, sphere "A"} through clientPrice. A
                // position with price 120 and clientPrice 110 would not match.
                if (((Order) CartBookingMainFragment.cartItems.get(i)).orderId == optInt && ((Order) CartBookingMainFragment.cartItems.get(i)).userId == optInt2 && (((Order) CartBookingMainFragment.cartItems.get(i)).totalPrice == optDouble || ((Order) CartBookingMainFragment.cartItems.get(i)).totalPrice == optDouble2) && Intrinsics.areEqual(((Order) CartBookingMainFragment.cartItems.get(i)).note, sphere)) {
                    ((Order) CartBookingMainFragment.cartItems.get(i)).totalPrice = optDouble == 0.0d ? optDouble2 : optDouble;
                    // totalPrice was just set to price, or to clientPrice when price is 0. In the
                    // example it becomes 120, which differs from clientPrice 100, so priceChanged
                    // is set. With price 0 it would become 100 and the flag would stay clear.
                    if (((Order) CartBookingMainFragment.cartItems.get(i)).totalPrice != optDouble2) {
                        this.priceChanged = true;
                    }
                    if (((Order) CartBookingMainFragment.cartItems.get(i)).weight != 0) {
                        this.hasQuantityChanged = true;
                    }
                    ((Order) CartBookingMainFragment.cartItems.get(i)).parcelType = optJSONObject.optString("salePrice");
                    ((Order) CartBookingMainFragment.cartItems.get(i)).discountAmount = AppUtils.optDoubleOrNull(optJSONObject, "promoPrice");
                    AppUtils.optStringOrNull(optJSONObject, "warning");
                    ((Order) CartBookingMainFragment.cartItems.get(i)).pickupPoint = AppUtils.optStringOrNull(optJSONObject, "expiryDate");
                    // Each warning item is decoded with Gson into ProductWarningItem and appended
                    // to the item's items list.
                    JSONArray optJSONArray = optJSONObject.optJSONArray("warningItems");
                    if (optJSONArray != null) {
                        try {
                            int length2 = optJSONArray.length();
                            for (int i3 = 0; i3 < length2; i3++) {
                                ProductWarningItem item = new com.google.gson.Gson().fromJson(optJSONArray.get(i3).toString(), ProductWarningItem.class);
                                ((Order) CartBookingMainFragment.cartItems.get(i)).items.add(item);
                            }
                        } catch (JSONException e) {
                            // A JSONException stops decoding the rest of this array and is logged;
                            // entries already appended stay in the list.
                            Log.i("AppError5", e.toString());
                        }
                    }
                    AppUtils.optStringOrNull(optJSONObject, "warningColor");
                    ((Order) CartBookingMainFragment.cartItems.get(i)).apartment = optJSONObject.optString("label", "");
                    ((Order) CartBookingMainFragment.cartItems.get(i)).entrance = optJSONObject.optString("labelColor", "");
                    ((Order) CartBookingMainFragment.cartItems.get(i)).floor = optJSONObject.optString("labelKit", "");
                    ((Order) CartBookingMainFragment.cartItems.get(i)).intercom = optJSONObject.optString("labelKitColor", "");
                    ((Order) CartBookingMainFragment.cartItems.get(i)).quantity = optJSONObject.optBoolean("isRecepture") ? 1 : 0;
                    // Any matched recipe position sets the shared hasRecipeItem flag, which was
                    // cleared at the start of the call.
                    if (((Order) CartBookingMainFragment.cartItems.get(i)).quantity == 1) {
                        CartBookingMainFragment.hasRecipeItem = true;
                    }
                    ((Order) CartBookingMainFragment.cartItems.get(i)).createdAt = optJSONObject.optString("isReceptureLabel", "");
                    ((Order) CartBookingMainFragment.cartItems.get(i)).updatedAt = optJSONObject.optString("isReceptureLabelColor", "");
                    ((Order) CartBookingMainFragment.cartItems.get(i)).discountPercent = optJSONObject.optBoolean("mainOrder") ? 1 : 0;
                    ((Order) CartBookingMainFragment.cartItems.get(i)).deliveryCost = AppUtils.optIntOrNull(optJSONObject, "discountKitId");
                    ((Order) CartBookingMainFragment.cartItems.get(i)).urgent = optJSONObject.optBoolean("fullKit");
                    ((Order) CartBookingMainFragment.cartItems.get(i)).latitude = AppUtils.optDoubleOrNull(optJSONObject, "kitPrice");
                    ((Order) CartBookingMainFragment.cartItems.get(i)).longitude = AppUtils.optDoubleOrNull(optJSONObject, "kitSalePrice");
                    ((Order) CartBookingMainFragment.cartItems.get(i)).zoneId = AppUtils.optIntOrNull(optJSONObject, "kitMaxQuantity");
                    ((Order) CartBookingMainFragment.cartItems.get(i)).courierId = i;
                    ((Order) CartBookingMainFragment.cartItems.get(i)).warehouseId = AppUtils.optIntOrNull(optJSONObject, "giftId");
                    ((Order) CartBookingMainFragment.cartItems.get(i)).comment = AppUtils.optStringOrNull(optJSONObject, "isGift");
                    ((Order) CartBookingMainFragment.cartItems.get(i)).phone = AppUtils.optStringOrNull(optJSONObject, "messageGift");
                    ((Order) CartBookingMainFragment.cartItems.get(i)).email = AppUtils.optStringOrNull(optJSONObject, "giftPriceString");
                    ((Order) CartBookingMainFragment.cartItems.get(i)).paid = optJSONObject.optBoolean("showGiftInfo");
                    ((Order) CartBookingMainFragment.cartItems.get(i)).trackingCode = AppUtils.optStringOrNull(optJSONObject, "buttonGiftText");
                    ((Order) CartBookingMainFragment.cartItems.get(i)).note = AppUtils.optStringOrNull(optJSONObject, "sphere");
                    ((Order) CartBookingMainFragment.cartItems.get(i)).radius = AppUtils.optStringOrNull(optJSONObject, "radius");
                    ((Order) CartBookingMainFragment.cartItems.get(i)).refundable = optJSONObject.optBoolean("yandexDelivery");
                    // stockSource is read with optString, so a missing key gives empty text rather
                    // than null, unlike the optStringOrNull fields around it.
                    String optString = optJSONObject.optString("stockSource");
                    ((Order) CartBookingMainFragment.cartItems.get(i)).currency = optString;
                    ((Order) CartBookingMainFragment.cartItems.get(i)).locale = AppUtils.optStringOrNull(optJSONObject, "pickupDate");
                    ((Order) CartBookingMainFragment.cartItems.get(i)).paymentMethod = AppUtils.optStringOrNull(optJSONObject, "pickupDateText");
                    if (!z2) {
                        Double deliveryCost = AppUtils.optDoubleOrNull(optJSONObject, "yandexDeliveryCost");
                        Double deliveryDiscount = AppUtils.optDoubleOrNull(optJSONObject, "yandexDeliveryDiscount");
                        boolean optBoolean = optJSONObject.optBoolean("yandexDelivery");
                        CartBookingMainFragment.yandexDeliveryCost = deliveryCost;
                        CartBookingMainFragment.yandexDeliveryDiscount = deliveryDiscount;
                        CartBookingMainFragment.totalPrice = AppUtils.optDoubleOrNull(optJSONObject, "total");
                        CartBookingMainFragment.totalDiscount = AppUtils.optDoubleOrNull(optJSONObject, "totalDiscount");
                        // Outside yandexDelivery mode, or when z is true, the button gets its
                        // ordinary state. Otherwise it is forced into the disabled look when the
                        // first match has no yandexDeliveryCost or its yandexDelivery flag is
                        // false. Example: cost 250 with the flag true passes false, so the
                        // ordinary rule decides.
                        if (!yandexDelivery || z) {
                            updateSubmitButton(false);
                        } else {
                            updateSubmitButton(deliveryCost == null || !optBoolean);
                        }
                        z2 = true;
                    }
                    // Leaves only the position loop. The next cart item is matched again from the
                    // first position, so one position can match several items.
                    break;
                }
            }
        }
    }

    /**
     * Asks for a fresh populate with the same flag values that onUpdate uses after an address
     * change.
     */
    @Override
    public final void onComplete() {
        populateCart(true, false);
    }

    /**
     * Validates the form, then posts every cart position with weight above zero together with
     * contact data, payment method and, in yandexDelivery mode, the address and cost. Validation
     * stops at the first failure with a long toast. An empty order list sends nothing and returns
     * to the cart instead. Checked JSON exceptions are rethrown unchecked.
     */
    public final void submitOrder() {
        try {
            String string = PrefsHelper.getPreferences(requireContext()).getString("YandexDeliveryAddressStreet", null);
            // Both borders are reset to the normal style first, so a warning border from an
            // earlier attempt disappears on the next try.
            DrawableUtils.setBorder(this.binding.nameField, requireContext(), R.drawable.input_medium_border);
            DrawableUtils.setBorder(this.binding.emailField, requireContext(), R.drawable.input_medium_border);
            if (!AppConstants.hideContactInputs) {
                // A name is required only while contact inputs are shown. An empty field gets the
                // warning border, and the method returns before any request is built.
                if (Intrinsics.areEqual(this.binding.nameField.getText().toString(), "")) {
                    DrawableUtils.setBorder(this.binding.nameField, requireContext(), R.drawable.input_medium_border_warning);
                    Toast.makeText(requireContext(), R.string.warning_name, 1).show();
                    return;
                }
            }
            // In yandexDelivery mode a non-empty saved street is required before anything is sent.
            if (yandexDelivery && (string == null || string.equals(""))) {
                Toast.makeText(requireContext(), "Выберите адрес доставки", 1).show();
                return;
            }
            // Positions come from AppUtilsKt.prepareOrderItems over the database orders, not from
            // cartItems.
            ArrayList<Order> orderItems = AppUtilsKt.prepareOrderItems(new CartDatabase(requireContext(), "orderDB.db", null, 15).getOrders());
            if (!orderItems.isEmpty()) {
                FragmentActivity hostActivity = getActivity();
                MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
                if (mainActivity != null) {
                    mainActivity.showLoading();
                }
                String url = String.join("", "https://api.pharmacy.example/v2/order/create-orders?token=", AppUtilsKt.getToken(requireActivity()), "&groupGift=1");
                JSONArray jSONArray = new JSONArray();
                int size = orderItems.size();
                for (int i2 = 0; i2 < size; i2++) {
                    // Positions with zero or negative weight are left out of the request, but they
                    // stay in orderItems, which is handed to the response task.
                    if (((Order) orderItems.get(i2)).weight > 0) {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("productId", ((Order) orderItems.get(i2)).orderId);
                        jSONObject.put("quantity", ((Order) orderItems.get(i2)).weight);
                        jSONObject.put("drugstoreId", ((Order) orderItems.get(i2)).userId);
                        // Unlike the populate body, price is a number here and no selected key is
                        // sent.
                        jSONObject.put("price", ((Order) orderItems.get(i2)).totalPrice);
                        jSONObject.put("present", ((Order) orderItems.get(i2)).house);
                        jSONObject.put("isRecepture", ((Order) orderItems.get(i2)).quantity == 1);
                        jSONObject.put("mainOrder", ((Order) orderItems.get(i2)).discountPercent == 1);
                        jSONObject.put("sphere", ((Order) orderItems.get(i2)).note);
                        jSONObject.put("stockSource", ((Order) orderItems.get(i2)).currency);
                        jSONObject.put("pickupDate", ((Order) orderItems.get(i2)).locale);
                        jSONArray.put(jSONObject);
                    }
                }
                JSONObject jSONObject2 = new JSONObject();
                int size2 = orderItems.size();
                for (int i3 = 0; i3 < size2; i3++) {
                    Order order = (Order) orderItems.get(i3);
                    int weight = order.weight;
                    Integer shopId = order.shopId;
                    if (weight > 0) {
                        if (shopId != null) {
                            if (shopId.intValue() != 0) {
                                double price = ((Order) orderItems.get(i3)).totalPrice;
                                int quantity = ((Order) orderItems.get(i3)).weight;
                                Math.floor(order.weight / shopId.intValue());
                            } else {
                                double price = ((Order) orderItems.get(i3)).totalPrice;
                                int quantity = ((Order) orderItems.get(i3)).weight;
                            }
                        } else {
                            double price = ((Order) orderItems.get(i3)).totalPrice;
                            int quantity = ((Order) orderItems.get(i3)).weight;
                        }
                    }
                }
                // The comment text is read before the body is built and is added only when it has
                // at least one character.
                CharSequence text = this.binding.commentField.getText();
                jSONObject2.put("positions", jSONArray);
                jSONObject2.put("token", AppUtilsKt.getToken(requireActivity()));
                // Hidden contact inputs send an empty name and email. The phone always comes from
                // AppUtilsKt.getPhone, not from the phone field shown on screen.
                if (AppConstants.hideContactInputs) {
                    jSONObject2.put("name", "");
                    jSONObject2.put("phone", AppUtilsKt.getPhone(requireActivity()));
                    jSONObject2.put("email", "");
                } else {
                    jSONObject2.put("name", this.binding.nameField.getText().toString());
                    jSONObject2.put("phone", AppUtilsKt.getPhone(requireActivity()));
                    // Spaces are removed from the email before sending. Other email problems come
                    // back from the server and are shown by showOrderError.
                    jSONObject2.put("email", this.binding.emailField.getText().toString().replace(" ", ""));
                }
                Context applicationContext = requireContext().getApplicationContext();
                // type is 3 when Google Play services are available on the device, and 4
                // otherwise.
                if (AppUtils.isGooglePlayServicesAvailable(applicationContext)) {
                    jSONObject2.put("type", 3);
                } else {
                    jSONObject2.put("type", 4);
                }
                AppUtilsKt.saveBoolean(requireActivity(), "cartBookingAfterAuth", false);
                jSONObject2.put("deviceToken", AppConstants.deviceToken);
                if (text.length() > 0) {
                    jSONObject2.put("comment", text);
                }
                // A promo code is sent when it is neither empty nor the text "null";
                // isPromoApplied is not checked here.
                if (!Intrinsics.areEqual(CartFragment4.promoCode, "null") && !Intrinsics.areEqual(CartFragment4.promoCode, "")) {
                    jSONObject2.put("promocode", CartFragment4.promoCode);
                }
                // payment_id is the value last stored by selectPaymentMethod.
                jSONObject2.put("payment_id", CartFragment4.cartMessageCount);
                // The chosen method is remembered for the next visit only outside yandexDelivery
                // mode, under the key for the current delivery mode. onViewCreated reads the same
                // two keys.
                if (!yandexDelivery) {
                    if (AppUtilsKt.hasDeliveryAddress(requireContext())) {
                        String valueOf = String.valueOf(CartFragment4.cartMessageCount);
                        AppUtilsKt.putPrefString(requireContext(), "LastSelectedPaymentDelivery", valueOf);
                    } else {
                        String valueOf = String.valueOf(CartFragment4.cartMessageCount);
                        AppUtilsKt.putPrefString(requireContext(), "LastSelectedPayment", valueOf);
                    }
                }
                if (yandexDelivery) {
                    jSONObject2.put("yandexDeliveryAddress", buildYandexAddress());
                    jSONObject2.put("yandexDeliveryCost", String.valueOf(CartBookingMainFragment.yandexDeliveryCost));
                }
                // DelegatingTask (kind 1) receives the exact body and item list that were sent, for
                // use once the response arrives.
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jSONObject2, new DelegatingTask(1, this, jSONObject2, orderItems), new BookingErrorListener(this, 0));
                // 60 second timeout with no retries, twice the populate timeout.
                request.setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1f));
                request.setTag("CartBookingFragment");
                RequestQueue requestQueue = this.requestQueue;
                requestQueue.add(request);
                return;
            }
            // Reached only when prepareOrderItems returned an empty list.
            returnToCart();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fills the recipe strip, drugstore list, warnings, address block and summary from cartItems
     * and the static totals, without any network call. When z is true, the final submit button
     * update is skipped.
     */
    public final void renderCart(boolean z) {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        // arrayList collects distinct drugstore labels taken from order.region, arrayList3
        // collects recipe items, and arrayList2 collects their thumbnails.
        int size = CartBookingMainFragment.cartItems.size();
        int i = 0;
        boolean z3 = true;
        for (int i2 = 0; i2 < size; i2++) {
            Order order2 = (Order) CartBookingMainFragment.cartItems.get(i2);
            String str = order2.region;
            int i3 = order2.quantity;
            // z3 starts true and turns false when any item's currency equals the fixed source
            // value. It selects which drugstore warning text is shown below.
            if (Intrinsics.areEqual(order2.currency, "obnerix")) {
                z3 = false;
            }
            // In yandexDelivery mode only recipe items add drugstores; otherwise every item does.
            // contains keeps each label once, in the order first seen.
            if (!arrayList.contains(str) && (!yandexDelivery || i3 == 1)) {
                arrayList.add(str);
            }
            if (i3 == 1) {
                arrayList3.add(order2);
                // The first five recipe items get thumbnails and each further one only increments
                // i. Example: eight recipe items give five thumbnails plus one overflow tile
                // carrying 3.
                if (arrayList3.size() < 6) {
                    arrayList2.add(new OrderImage(order2.orderId, null, order2.shopName));
                } else {
                    i++;
                }
            }
        }
        if (!arrayList3.isEmpty()) {
            if (i != 0) {
                // The overflow tile uses id -1 and the hidden count in place of an image.
                arrayList2.add(new OrderImage(-1, Integer.valueOf(i), null));
            }
            // The holder receives the full recipe list, not only the five items shown as
            // thumbnails.
            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(arrayList2, new MultiHolder(arrayList3, 7, this), requireContext(), 1);
            this.binding.bookingRecipeProductsList.setLayoutManager(new LinearLayoutManager(this.binding.bookingRecipeProductsList.getContext(), LinearLayoutManager.HORIZONTAL, false));
            this.binding.bookingRecipeProductsList.setAdapter(multiTypeAdapter);
            this.binding.bookingRecipeProductsList.setVisibility(0);
            this.binding.bookingRecipeWarning.setVisibility(0);
            this.binding.bookingDeliveryAddressTopMargin.setVisibility(0);
        }
        if (!arrayList.isEmpty()) {
            TemplateAdapter templateAdapter = new TemplateAdapter(arrayList, new SessionFailure(8), requireContext(), 5);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
            this.binding.bookingDrugstoresList.setLayoutManager(linearLayoutManager);
            this.binding.bookingDrugstoresList.setAdapter(templateAdapter);
            this.binding.bookingDrugstoresList.setVisibility(0);
        }
        // Outside yandexDelivery mode, several drugstores always show a warning, the short text
        // when z3 holds. A single drugstore sets the storage text but shows it only when some item
        // has the fixed source value.
        if (!yandexDelivery) {
            if (CartFragment4.hasMultipleDrugstores) {
                this.binding.bookingWarningText.setText(z3 ? getString(R.string.string_booking_drugstores_warning_short) : getString(R.string.string_booking_drugstores_warning));
                this.binding.bookingWarning.setVisibility(0);
            } else {
                this.binding.bookingWarningText.setText(getString(R.string.string_booking_storage_warning));
                if (!z3) {
                    this.binding.bookingWarning.setVisibility(0);
                }
            }
        }
        if (yandexDelivery) {
            // Map support is initialised whenever the address block is shown.
            AppUtils.initMapKit(requireContext());
            this.binding.bookingDeliveryAddressWrapper.setVisibility(0);
            DeliveryAddress loadSavedAddress = DeliveryAddressRequests.loadSavedAddress(requireContext());
            // With a saved address, the add controls are hidden and the address card, warning and
            // change button are shown. Without one, only the add button gets a listener (kind 6).
            if (loadSavedAddress != null) {
                this.binding.bookingDeliveryAddressAddTitle.setVisibility(8);
                this.binding.bookingDeliveryAddressAdd.setVisibility(8);
                this.binding.bookingDeliveryAddressWarning.setVisibility(0);
                this.binding.bookingDeliveryAddress.setVisibility(0);
                this.binding.bookingDeliveryAddressChange.setVisibility(0);
                this.binding.bookingDeliveryAddressText.setText(loadSavedAddress.shortAddress());
                String addressLine = loadSavedAddress.addressLine();
                this.binding.bookingDeliveryAddressDetails.setText(addressLine);
                // The details row is hidden when its text is empty. The comment row is hidden when
                // the comment is blank, and a null comment is treated as empty.
                this.binding.bookingDeliveryAddressDetails.setVisibility(addressLine.length() > 0 ? 0 : 8);
                String str2 = loadSavedAddress.comment;
                if (str2 == null) {
                    str2 = "";
                }
                this.binding.bookingDeliveryAddressComment.setText(str2);
                this.binding.bookingDeliveryAddressCommentWrapper.setVisibility(!kotlin.text.StringsKt.isBlank(str2) ? View.VISIBLE : View.GONE);
                this.binding.bookingDeliveryAddressChange.setOnClickListener(new BookingClickListener(this, 5));
            } else {
                this.binding.bookingDeliveryAddressAdd.setOnClickListener(new BookingClickListener(this, 6));
            }
        }
        Double d = CartBookingMainFragment.totalPrice;
        // The sum is skipped when totalPrice is null or 0.0. In yandexDelivery mode with a known
        // cost it includes delivery: a total of 900 with a cost of 250 shows 1150.
        if (d != null && !Intrinsics.areEqual(d, 0.0d)) {
            TextView textView = this.binding.summarySum;
            if (yandexDelivery && CartBookingMainFragment.yandexDeliveryCost != null) {
                Double d2 = CartBookingMainFragment.totalPrice;
                double doubleValue = d2.doubleValue();
                Double d3 = CartBookingMainFragment.yandexDeliveryCost;
                textView.setText(AppUtils.formatPrice(String.valueOf(d3.doubleValue() + doubleValue), true));
            } else {
                textView.setText(AppUtils.formatPrice(String.valueOf(CartBookingMainFragment.totalPrice), true));
            }
        }
        Double d4 = CartBookingMainFragment.totalDiscount;
        // summaryPrice shows the amount before discount, which is total plus discount. A total of
        // 900 with a discount of 100 shows 1000 beside "- 100". Without a discount the discount
        // row is hidden and the price equals the total.
        if (d4 != null && !Intrinsics.areEqual(d4, 0.0d)) {
            this.binding.summaryDiscount.setText("- ".concat(AppUtils.formatPrice(String.valueOf(CartBookingMainFragment.totalDiscount), true)));
            TextView textView2 = this.binding.summaryPrice;
            Double d5 = CartBookingMainFragment.totalPrice;
            double doubleValue2 = d5.doubleValue();
            Double d6 = CartBookingMainFragment.totalDiscount;
            double doubleValue3 = d6.doubleValue() + doubleValue2;
            textView2.setText(AppUtils.formatPrice(String.valueOf(doubleValue3), true));
        } else {
            this.binding.summaryDiscountWrapper.setVisibility(8);
            this.binding.summaryPrice.setText(AppUtils.formatPrice(String.valueOf(CartBookingMainFragment.totalPrice), true));
        }
        if (yandexDelivery) {
            this.binding.summaryDeliveryWrapper.setVisibility(0);
            Double d7 = CartBookingMainFragment.yandexDeliveryCost;
            // A known cost fills the summary row and the cost banner, and a nonzero discount
            // renames the row and shows the discount line. A null cost shows the address prompt
            // text in the lighter colour and hides the banner and discount line.
            if (d7 != null) {
                String price = AppUtils.formatPrice(String.valueOf(d7), true);
                this.binding.summaryDelivery.setText(price);
                this.binding.summaryDelivery.setTextColor(requireContext().getColor(R.color.colorTextDark));
                this.binding.bookingDeliveryCost.setVisibility(0);
                this.binding.bookingDeliveryCostText.setText("Стоимость доставки — ".concat(price));
                if (!Intrinsics.areEqual(CartBookingMainFragment.yandexDeliveryDiscount, 0.0d) && CartBookingMainFragment.yandexDeliveryDiscount != null) {
                    this.binding.summaryDeliveryTitle.setText("Доставка итого");
                    this.binding.summaryDeliveryDiscount.setText("- ".concat(AppUtils.formatPrice(String.valueOf(CartBookingMainFragment.yandexDeliveryDiscount), true)));
                    this.binding.summaryDeliveryDiscountWrapper.setVisibility(0);
                } else {
                    this.binding.summaryDeliveryTitle.setText("Доставка");
                    this.binding.summaryDeliveryDiscountWrapper.setVisibility(8);
                }
            } else {
                this.binding.summaryDelivery.setText(getResources().getText(R.string.label_enter_delivery_address));
                this.binding.summaryDelivery.setTextColor(requireContext().getColor(R.color.colorText));
                this.binding.summaryDeliveryDiscountWrapper.setVisibility(8);
                this.binding.bookingDeliveryCost.setVisibility(8);
            }
        }
        if (!z) {
            updateSubmitButton(false);
        }
    }

    /**
     * Shows AppConstants.bookingNotice only when it is non-empty and the cart spans several
     * drugstores, and then only if the flag for the current mode, noticeWithDelivery or
     * noticeWithoutDelivery, is set. It never hides the warning once shown.
     */
    public final void showBookingNotice() {
        String str = AppConstants.bookingNotice;
        if (str != null && !str.equals("") && CartFragment4.hasMultipleDrugstores) {
            if (AppUtilsKt.hasDeliveryAddress(requireContext())) {
                if (AppConstants.noticeWithDelivery) {
                    this.binding.orderPaymentStatusWarning.setVisibility(0);
                    this.binding.orderPaymentStatusWarning.setText(str);
                    return;
                }
                return;
            }
            if (AppConstants.noticeWithoutDelivery) {
                this.binding.orderPaymentStatusWarning.setVisibility(0);
                this.binding.orderPaymentStatusWarning.setText(str);
            }
        }
    }

    /**
     * Sets the submit button's look and action. It gets the disabled colour with kind 3 when z is
     * true or when yandexDelivery mode lacks online payment, and the theme colour with kind 4
     * otherwise. Both branches set a listener, so the button stays clickable and the kind decides
     * what a click does.
     */
    public final void updateSubmitButton(boolean z) {
        if ((yandexDelivery && !CartBookingMainFragment.onlinePaymentAvailable) || z) {
            this.binding.submitButton.setBackgroundTintList(ColorStateList.valueOf(requireContext().getColor(R.color.colorMainDisable)));
            this.binding.submitButton.setOnClickListener(new BookingClickListener(this, 3));
            return;
        }
        this.binding.submitButton.setBackgroundTintList(ColorStateList.valueOf(requireContext().getColor(R.color.colorMainTheme)));
        this.binding.submitButton.setOnClickListener(new BookingClickListener(this, 4));
    }

    /**
     * Shows a long empty-cart toast, resets search state, and replaces the content area with a new
     * cart screen using the fragment-open transition (4097). The transaction is added to the back
     * stack, so Back returns here.
     */
    public final void returnToCart() {
        Toast.makeText(requireContext(), "Добавьте хотя бы один товар в корзину", 1).show();
        AppUtils.resetSearchState();
        FragmentManager navigator = getParentFragmentManager();
        FragmentTransaction transaction = navigator.beginTransaction();
        transaction.setTransition(4097);
        transaction.replace(R.id.content_wrapper, new CartFragment4(), null);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Hides loading and shows one toast, chosen in this order: an email error, which also gets the
     * warning border and uses the first server message or a default text; any other "error"
     * object, which gets the generic text; a top-level "message"; or the generic text. Example:
     * {"error":{"email":["bad"]}} shows bad, and {"error":{"email":[]}} shows the default email
     * warning.
     */
    public final void showOrderError(JSONObject jSONObject) throws JSONException {
        String message;
        FragmentActivity hostActivity = getActivity();
        MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        if (jSONObject.has("error")) {
            // getJSONObject throws JSONException when "error" is present but is not an object.
            JSONObject jSONObject2 = jSONObject.getJSONObject("error");
            if (jSONObject2.has("email")) {
                DrawableUtils.setBorder(this.binding.emailField, requireContext(), R.drawable.input_medium_border_warning);
                message = getString(R.string.warning_valid_email);
                JSONArray optJSONArray = jSONObject2.optJSONArray("email");
                if (optJSONArray != null && optJSONArray.length() != 0) {
                    message = optJSONArray.get(0).toString();
                }
            } else {
                message = "Ошибка при оформлении заказа";
            }
        } else if (jSONObject.has("message")) {
            message = jSONObject.get("message").toString();
        } else {
            message = "Ошибка при оформлении заказа";
        }
        Toast.makeText(getContext(), message, 1).show();
    }

    /**
     * Handles a server answer that carries a delivery cost. A cost of 0, or none, only opens an
     * alert with the message. Otherwise the new cost and discount are stored in
     * CartBookingMainFragment, the delivery labels are updated, and WarningDeliveryDialog is
     * opened with this fragment.
     */
    public final void showDeliveryCostDialog(JSONObject jSONObject) {
        FragmentActivity hostActivity = getActivity();
        MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        double optDouble = jSONObject.optDouble("yandexDeliveryCost", 0.0d);
        double optDouble2 = jSONObject.optDouble("yandexDeliveryDiscount", 0.0d);
        String optString = jSONObject.optString("message", "Ошибка при оформлении заказа");
        // Example: {"message":"m"} has cost 0.0, so only the alert with m appears.
        // {"yandexDeliveryCost":300} stores 300, leaves the discount at 0.0 and opens the warning
        // dialog.
        if (optDouble == 0.0d) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(optString);
            builder.setPositiveButton("Ок", new app.cart.DialogClickListener(0));
            Dialog create = builder.create();
            create.show();
            return;
        }
        int i = CartBookingMainFragment.selectedTab;
        CartBookingMainFragment.yandexDeliveryCost = Double.valueOf(optDouble);
        CartBookingMainFragment.yandexDeliveryDiscount = Double.valueOf(optDouble2);
        String price = AppUtils.formatPrice(String.valueOf(CartBookingMainFragment.yandexDeliveryCost), true);
        this.binding.summaryDelivery.setText(price);
        this.binding.bookingDeliveryCostText.setText("Стоимость доставки — ".concat(price));
        // A discount of 0.0 or null keeps the plain delivery title and hides the discount row; any
        // other value renames the row and shows the discount.
        if (!Intrinsics.areEqual(CartBookingMainFragment.yandexDeliveryDiscount, 0.0d) && CartBookingMainFragment.yandexDeliveryDiscount != null) {
            this.binding.summaryDeliveryTitle.setText("Доставка итого");
            this.binding.summaryDeliveryDiscount.setText("- ".concat(AppUtils.formatPrice(String.valueOf(CartBookingMainFragment.yandexDeliveryDiscount), true)));
            this.binding.summaryDeliveryDiscountWrapper.setVisibility(0);
        } else {
            this.binding.summaryDeliveryTitle.setText("Доставка");
            this.binding.summaryDeliveryDiscountWrapper.setVisibility(8);
        }
        // The dialog is configured through these statics, which are all written before it is
        // constructed, so no values from an earlier show are left over.
        WarningDeliveryDialog.warningText = "";
        WarningDeliveryDialog.titleText = optString;
        WarningDeliveryDialog.subtitleText = "";
        WarningDeliveryDialog.deliveryPrice = optDouble;
        WarningDeliveryDialog.state = 0;
        WarningDeliveryDialog.submitText = "Оформить заказ";
        WarningDeliveryDialog.cancelText = "Отмена";
        new WarningDeliveryDialog(this).show(requireActivity().getSupportFragmentManager(), "Warning Delivery Dialog");
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call, so the compiler accepts the throw. At
        // runtime the unchecked cast does nothing and the original checked exception propagates
        // unchanged. The return type lets callers write throw sneakyThrow(...), which ends the
        // flow for the compiler.
        throw (T) thrown;
    }
}
