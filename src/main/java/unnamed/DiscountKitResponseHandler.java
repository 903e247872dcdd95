/*
 * Handles the two network responses of a discount kit screen and fills the view binding of its
 * DiscountKitFragment. With requestType 0, a JSON object describes the kit. A true status shows
 * the title, labels, prices, warning and product list, then either a choose-drugstore button or,
 * when a delivery address exists, a queued second request. A false status shows a promo-ended
 * block. Any other requestType parses a JSON array string of kit delivery products into a
 * KitDeliveryAdapter. On failure, type 0 opens an error screen and other types show a toast, after
 * hiding the parent MainActivity's loading indicator.
 */
package unnamed;
import app.helpers.AppUtilsKt;
import app.model.Product;


import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DiscountKitResponseHandler implements Response.ErrorListener, Response.Listener {
    // 0: discount kit response, any other value: kit delivery products response
    public final int requestType;
    public final DiscountKitFragment fragment;

    public DiscountKitResponseHandler(DiscountKitFragment discountKitFragment, int requestType) {
        this.requestType = requestType;
        this.fragment = discountKitFragment;
    }

    /**
     * Runs only for requestType 0. When handleApiResponseDefaults returns true, no views change,
     * but the loading indicator is still hidden below. Any exception, such as a missing status
     * key, lands in the catch. The catch hides loading and, if the fragment is still attached,
     * opens an error fragment carrying a fresh DiscountKitFragment.
     */
    private void handleDiscountKitResponse(JSONObject jSONObject) {
        try {
            boolean handled = AppUtils.handleApiResponseDefaults(this.fragment.getHostActivity(), jSONObject, 0, this.fragment.isAdded(), 16);
            if (!handled) {
                // getBoolean throws when status is missing or can't be read as a boolean, which
                // sends control to the catch instead of either branch.
                boolean status = jSONObject.getBoolean("status");
                if (status) {
                    DiscountKitFragment discountKitFragment = this.fragment;
                    // Visibility 0 is View.VISIBLE; the kit container is shown before its contents
                    // are filled.
                    discountKitFragment.binding.kitContainer.setVisibility(0);
                    String str = discountKitFragment.getString(R.string.label_kit_title);
                    // The title falls back to label_kit_title when the key is absent, empty or the
                    // text "null"; for example, a title of "null" shows the resource text.
                    String string = jSONObject.has("title") ? jSONObject.getString("title") : str;
                    String str2 = string;
                    if (str2.equals("null") || str2.equals("")) {
                        string = str;
                    }
                    this.fragment.binding.titleView.setText(string);
                    // Each optional label is shown, together with the shared labelsLayout, only
                    // when its value is present and is neither empty nor "null"; otherwise it is
                    // left untouched.
                    String string2 = jSONObject.has("labelKit1") ? jSONObject.getString("labelKit1") : null;
                    if (!(string2 == null || string2.equals("null") || string2.equals(""))) {
                        this.fragment.binding.labelKit1View.setText(string2);
                        this.fragment.binding.labelKit1View.setVisibility(0);
                        this.fragment.binding.labelsLayout.setVisibility(0);
                    }
                    String string3 = jSONObject.has("") ? jSONObject.getString("") : null;
                    if (string3 != null && !string3.equals("null") && !string3.equals("")) {
                        try {
                            this.fragment.binding.labelKit1View.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(string3)));
                        } catch (Exception e) {
                            Log.i("PharmioError", string3 + " is not a color");
                        }
                    }
                    String string4 = jSONObject.has("labelKit2") ? jSONObject.getString("labelKit2") : null;
                    if (!(string4 == null || string4.equals("null") || string4.equals(""))) {
                        this.fragment.binding.labelKit2View.setText(string4);
                        this.fragment.binding.labelKit2View.setVisibility(0);
                        this.fragment.binding.labelsLayout.setVisibility(0);
                    }
                    String string5 = jSONObject.has("") ? jSONObject.getString("") : null;
                    if (string5 != null && !string5.equals("null") && !string5.equals("")) {
                        try {
                            this.fragment.binding.labelKit2View.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(string5)));
                        } catch (Exception e2) {
                            Log.i("PharmioError", string5 + " is not a color");
                        }
                    }
                    String string6 = jSONObject.has("price") ? jSONObject.getString("price") : null;
                    if (!(string6 == null || string6.equals("null") || string6.equals(""))) {
                        // Showing the price also reveals priceContainer and priceGroup, which the
                        // old price and discount label share.
                        this.fragment.binding.priceView.setText(AppUtils.formatPrice(string6, true));
                        this.fragment.binding.priceContainer.setVisibility(0);
                        this.fragment.binding.priceGroup.setVisibility(0);
                    }
                    String string7 = jSONObject.has("oldPrice") ? jSONObject.getString("oldPrice") : null;
                    if (!(string7 == null || string7.equals("null") || string7.equals(""))) {
                        this.fragment.binding.oldPriceView.setText(AppUtils.formatPrice(string7, true));
                        if (this.fragment.binding.priceView.getText() != null) {
                            // The OR keeps any paint flags already set on oldPriceView while
                            // adding the strike-through bit.
                            TextView textView = this.fragment.binding.oldPriceView;
                            // 16 strikes the old price through
                            textView.setPaintFlags(this.fragment.binding.oldPriceView.getPaintFlags() | 16);
                        }
                        this.fragment.binding.priceContainer.setVisibility(0);
                        this.fragment.binding.priceGroup.setVisibility(0);
                    }
                    String string8 = jSONObject.has("labelDiscount") ? jSONObject.getString("labelDiscount") : null;
                    if (!(string8 == null || string8.equals("null") || string8.equals(""))) {
                        // The discount label reveals priceGroup but not priceContainer, so it can
                        // appear without a price.
                        this.fragment.binding.discountLabel.setText(string8);
                        this.fragment.binding.discountLabel.setVisibility(0);
                        this.fragment.binding.priceGroup.setVisibility(0);
                    }
                    String string9 = jSONObject.has("labelDiscountColor") ? jSONObject.getString("labelDiscountColor") : null;
                    if (string9 != null && !string9.equals("null") && !string9.equals("")) {
                        try {
                            // Color.parseColor throws on text it can't read; the catch logs the
                            // value and leaves the label's tint as it was.
                            this.fragment.binding.discountLabel.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(string9)));
                        } catch (Exception e3) {
                            Log.i("PharmioError", string9 + " is not a color");
                        }
                    }
                    // The warning note only replaces the view's text; its visibility is not
                    // changed here.
                    String string10 = jSONObject.has("warningNote") ? jSONObject.getString("warningNote") : null;
                    if (!(string10 == null || string10.equals("null") || string10.equals(""))) {
                        this.fragment.binding.warningView.setText(string10);
                    }
                    if (jSONObject.has("products")) {
                        // products is read with getString and parsed again, so it works whether
                        // the server sends a JSON array or a string holding one. Text that is not
                        // an array throws and reaches the catch.
                        JSONArray jSONArray = new JSONArray(jSONObject.getString("products"));
                        int length = jSONArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject jSONObject3 = jSONArray.getJSONObject(i);
                            // Missing product fields fall back to id "0", an empty name, price 0.0
                            // and null for the optional strings. isRare and recepture are true
                            // only for the integer 1.
                            String optString = jSONObject3.optString("id", "0");
                            String capitalizeFirst = AppUtils.capitalizeFirst(jSONObject3.optString("name", ""));
                            String optStringOrNull = AppUtils.optStringOrNull(jSONObject3, "firm");
                            double optDouble = jSONObject3.optDouble("price", 0.0d);
                            String optStringOrNull2 = AppUtils.optStringOrNull(jSONObject3, "imagePath");
                            String optStringOrNull3 = AppUtils.optStringOrNull(jSONObject3, "rlsImagePath");
                            boolean z = jSONObject3.optInt("isRare") == 1;
                            Integer optIntOrNull = AppUtils.optIntOrNull(jSONObject3, "saleNumber");
                            String optString2 = jSONObject3.optString("saleTitle", "");
                            Product product = new Product(optString, capitalizeFirst, optStringOrNull, Double.valueOf(optDouble), optStringOrNull2, optStringOrNull3, z, optIntOrNull, optString2);
                            product.recepture = jSONObject3.optInt("recepture") == 1;
                            AppUtils.optStringOrNull(jSONObject3, "cardTitle");
                            product.thumbnailCard = AppUtils.optStringOrNull(jSONObject3, "thumbnailCard");
                            product.salePrice = jSONObject3.optDouble("salePrice", 0.0d);
                            product.label = AppUtils.optStringOrNull(jSONObject3, "label");
                            product.labelColor = AppUtils.optStringOrNull(jSONObject3, "labelColor");
                            product.labelKit = AppUtils.optStringOrNull(jSONObject3, "labelKit");
                            product.labelKitColor = AppUtils.optStringOrNull(jSONObject3, "labelKitColor");
                            product.labelGift = AppUtils.optStringOrNull(jSONObject3, "labelGift");
                            product.messageGift = AppUtils.optStringOrNull(jSONObject3, "messageGift");
                            product.giftPriceString = AppUtils.optStringOrNull(jSONObject3, "giftPriceString");
                            product.lenses = jSONObject3.optBoolean("lenses");
                            product.limitCount = AppUtils.optStringOrNull(jSONObject3, "limitCount");
                            product.adLabelHint = AppUtils.optStringOrNull(jSONObject3, "adLabelHint");
                            Integer optIntOrNull2 = AppUtils.optIntOrNull(jSONObject3, "favorite");
                            // A null result from optIntOrNull counts as not favorite; only 1
                            // counts as favorite.
                            product.favorite = optIntOrNull2 != null && optIntOrNull2.intValue() == 1;
                            product.avgRating = jSONObject3.optInt("avgRating", 0);
                            product.segmentSale = jSONObject3.optBoolean("segmentSale");
                            // Products are appended to the fragment's existing cartItems list, the
                            // same list handed to the adapter below.
                            this.fragment.cartItems.add(product);
                        }
                        // The list and its adapter are set up only when cartItems holds at least
                        // one product; an empty products array leaves productsList untouched.
                        if (!this.fragment.cartItems.isEmpty()) {
                            this.fragment.binding.productsList.setVisibility(0);
                            DiscountKitFragment discountKitFragment2 = this.fragment;
                            ArrayList arrayList = discountKitFragment2.cartItems;
                            discountKitFragment2.productAdapter = new ProductListAdapter(arrayList, new FragmentCallback(4, this.fragment), this.fragment.getHostActivity(), this.fragment.getAppContext(), this.fragment.getFragmentManager(), this.fragment.getHostActivity().getCartLimit(), 3);
                            RecyclerView recyclerView = this.fragment.binding.productsList;
                            // Orientation 1 is vertical, and false keeps the items in normal
                            // order.
                            recyclerView.setLayoutManager(new LinearLayoutManager(this.fragment.getAppContext(), 1, false));
                            RecyclerView recyclerView2 = this.fragment.binding.productsList;
                            recyclerView2.setAdapter(this.fragment.productAdapter);
                        }
                    }
                    // The button label is read only when the key exists; a null or empty label
                    // falls back to choose_drugstore_button.
                    String optStringOrNull5 = jSONObject.has("buttonLabel") ? AppUtils.optStringOrNull(jSONObject, "buttonLabel") : null;
                    // Without a delivery address, only the action button is shown and no second
                    // request is made; with one, the kit delivery products request is built and
                    // queued.
                    if (!AppUtils.hasDeliveryAddress(this.fragment.getAppContext())) {
                        this.fragment.binding.buttonContainer.setVisibility(0);
                        this.fragment.binding.actionButton.setVisibility(0);
                        this.fragment.binding.actionButton.setText((optStringOrNull5 == null || optStringOrNull5.equals("")) ? this.fragment.getString(R.string.choose_drugstore_button) : optStringOrNull5);
                        this.fragment.binding.actionButton.setOnClickListener(new ButtonClickListener4(this.fragment, 1));
                    } else {
                        // The query carries the city and region ids, the token and the street
                        // kladr id from preferences, plus drugstore_id when a drugstore is
                        // selected. String concatenation turns a missing preference into the text
                        // "null".
                        String str3 = "https://api.pharmio.example/v2/discount-kit-product/" + DiscountKitFragment.cityId + "?location=" + AppUtils.getCityIntId(this.fragment.getHostActivity()) + "&region=" + AppUtils.getRegionIntId(this.fragment.getHostActivity()) + "&token=" + AppUtilsKt.getTokenId(this.fragment.getHostActivity());
                        String string11 = PrefsHelper.getPreferences(this.fragment.getAppContext()).getString("street_kladr_id", null);
                        String str4 = str3 + "&kladrId=" + string11;
                        if (AppUtils.hasDrugstoreSelected(this.fragment.getAppContext())) {
                            str4 = str4 + "&drugstoreId=" + PrefsHelper.getPreferences(this.fragment.getAppContext()).getString("drugstore_id", null);
                        }
                        RequestQueue requestQueue = this.fragment.queue;
                        // RequestQueue.add sends the request asynchronously, so this method goes
                        // on to hide loading before the delivery products arrive.
                        requestQueue.add(this.fragment.createStringRequest(str4));
                    }
                } else {
                    // A false status shows the promo-ended block with the same fallback rule as
                    // the kit title: an absent, empty or "null" title or message gives
                    // promo_ended_title or promo_ended_subtitle.
                    DiscountKitFragment discountKitFragment6 = this.fragment;
                    discountKitFragment6.binding.promoEndedContainer.setVisibility(0);
                    String str5 = discountKitFragment6.getString(R.string.promo_ended_title);
                    String string12 = jSONObject.has("title") ? jSONObject.getString("title") : str5;
                    String str6 = string12;
                    if (str6.equals("null") || str6.equals("")) {
                        string12 = str5;
                    }
                    this.fragment.binding.promoEndedTitle.setText(string12);
                    String str7 = discountKitFragment6.getString(R.string.promo_ended_subtitle);
                    String string13 = jSONObject.has("message") ? jSONObject.getString("message") : str7;
                    String str8 = string13;
                    if (str8.equals("null") || str8.equals("")) {
                        string13 = str7;
                    }
                    this.fragment.binding.promoEndedMessage.setText(string13);
                }
            }
            // Reached after both status branches and after a response taken by
            // handleApiResponseDefaults; loading is hidden only when the parent activity is a
            // MainActivity.
            FragmentActivity parentActivity2 = this.fragment.getParentActivity();
            MainActivity mainActivity2 = parentActivity2 instanceof MainActivity ? (MainActivity) parentActivity2 : null;
            if (mainActivity2 != null) {
                mainActivity2.hideLoading();
            }
        } catch (Exception e5) {
            Log.i("PharmioError", e5.toString());
            FragmentActivity parentActivity3 = this.fragment.getParentActivity();
            MainActivity mainActivity3 = parentActivity3 instanceof MainActivity ? (MainActivity) parentActivity3 : null;
            if (mainActivity3 != null) {
                mainActivity3.hideLoading();
            }
            // The error fragment, built with a new DiscountKitFragment and its tag, is opened only
            // while this fragment is attached.
            if (this.fragment.isAdded()) {
                AppUtils.openErrorRequestFragment(this.fragment.getFragmentManager(), new DiscountKitFragment(), "DiscountKitFragment");
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        // Both branches log the error and hide loading. requestType 0 then opens an error
        // fragment, and any other type shows a long toast, each only while the fragment is
        // attached.
        switch (this.requestType) {
            case 0: {
                Log.i("PharmioError", requestError.toString());
                FragmentActivity parentActivity = this.fragment.getParentActivity();
                MainActivity mainActivity = parentActivity instanceof MainActivity ? (MainActivity) parentActivity : null;
                if (mainActivity != null) {
                    mainActivity.hideLoading();
                }
                if (this.fragment.isAdded()) {
                    AppUtils.openErrorRequestFragment(this.fragment.getFragmentManager(), new DiscountKitFragment(), "DiscountKitFragment");
                }
                return;
            }
            default: {
                Log.i("PharmioError", requestError.toString());
                FragmentActivity parentActivity = this.fragment.getParentActivity();
                MainActivity mainActivity = parentActivity instanceof MainActivity ? (MainActivity) parentActivity : null;
                if (mainActivity != null) {
                    mainActivity.hideLoading();
                }
                if (this.fragment.isAdded()) {
                    Toast.makeText(this.fragment.getAppContext(), R.string.error_request_message, 1).show();
                }
                return;
            }
        }
    }

    @Override
    public void onResponse(Object obj) {
        // requestType 0 expects a JSONObject and any other type a String; a different object makes
        // the cast throw ClassCastException outside every catch here.
        switch (this.requestType) {
            case 0:
                handleDiscountKitResponse((JSONObject) obj);
                return;
            default: {
                String response = (String) obj;
                try {
                    // A response taken by handleApiResponseDefaults skips parsing and the
                    // hideLoading call below.
                    if (!AppUtils.handleApiResponseDefaults(this.fragment.getHostActivity(), response, 1, this.fragment.isAdded(), 16)) {
                        JSONArray jSONArray = new JSONArray(response);
                        // Only the first element of the top-level array and its products array are
                        // read; an empty top-level array changes nothing on screen apart from
                        // hiding loading.
                        if (jSONArray.length() > 0) {
                            ArrayList deliveryProducts = new ArrayList<>();
                            JSONObject firstObject = jSONArray.getJSONObject(0);
                            if (firstObject.has("products")) {
                                JSONArray productsArray = firstObject.getJSONArray("products");
                                int length = productsArray.length();
                                for (int i = 0; i < length; i++) {
                                    JSONObject productJson = productsArray.getJSONObject(i);
                                    // Fields read with getInt, getString and getDouble are
                                    // required: a missing one throws JSONException, drops the
                                    // whole list and ends in the toast path.
                                    int drugstoreId = productJson.getInt("drugstoreId");
                                    String drugstoreAddress = productJson.getString("drugstoreAddress");
                                    int productId = productJson.getInt("productId");
                                    String productName = productJson.getString("productName");
                                    String productFirm = AppUtils.optStringOrNull(productJson, "productFirm");
                                    String productImagePath = AppUtils.optStringOrNull(productJson, "productImagePath");
                                    double price = productJson.getDouble("price");
                                    // Optional fields take defaults instead: salePrice 0.0,
                                    // stockSource a fixed text, false for the booleans, and
                                    // whatever optStringOrNull returns for the remaining strings.
                                    Double salePrice = productJson.optDouble("salePrice", 0.0d);
                                    int maxQuantity = productJson.getInt("maxQuantity");
                                    int kitMaxQuantity = productJson.getInt("kitMaxQuantity");
                                    double kitPrice = productJson.getDouble("kitPrice");
                                    double kitSalePrice = productJson.getDouble("kitSalePrice");
                                    int discountKitId = productJson.getInt("discountKitId");
                                    String label = AppUtils.optStringOrNull(productJson, "label");
                                    String labelColor = AppUtils.optStringOrNull(productJson, "labelColor");
                                    String labelKit = AppUtils.optStringOrNull(productJson, "labelKit");
                                    String labelKitColor = AppUtils.optStringOrNull(productJson, "labelKitColor");
                                    boolean isRecepture = productJson.optBoolean("isRecepture");
                                    boolean yandexExpressDelivery = productJson.optBoolean("yandexExpressDelivery");
                                    String stockSource = productJson.optString("stockSource", "pharmio");
                                    String pickupDate = AppUtils.optStringOrNull(productJson, "pickupDate");
                                    String pickupDateText = AppUtils.optStringOrNull(productJson, "pickupDateText");
                                    deliveryProducts.add(new KitDeliveryProduct(drugstoreId, drugstoreAddress, productId, productName, productFirm, productImagePath, price, salePrice, maxQuantity, kitMaxQuantity, kitPrice, kitSalePrice, discountKitId, label,
                                            labelColor, labelKit, labelKitColor, isRecepture, yandexExpressDelivery, stockSource, pickupDate, pickupDateText));
                                }
                            }
                            if (!deliveryProducts.isEmpty()) {
                                // reset the adapter's shared state before building a new one
                                KitDeliveryAdapter.lastSelectedItem = null;
                                KitDeliveryAdapter.lastSelectedHolder = null;
                                KitDeliveryAdapter.lastSelectedValue = null;
                                KitDeliveryAdapter.selectionApplied = false;
                                ArrayList firstList = new ArrayList<>();
                                ArrayList secondList = new ArrayList<>();
                                ListCallback listCallback = new ListCallback(10);
                                Context context = this.fragment.getAppContext();
                                FragmentActivity hostActivity = this.fragment.getHostActivity();
                                // The adapter is stored on the fragment and attached to
                                // deliveryProductsList with a vertical layout, and only after that
                                // is the list made visible.
                                this.fragment.discountDeliveryProductsAdapter = new KitDeliveryAdapter(firstList, deliveryProducts, secondList, listCallback, context, hostActivity);
                                RecyclerView deliveryList = this.fragment.binding.deliveryProductsList;
                                deliveryList.setLayoutManager(new LinearLayoutManager(this.fragment.getAppContext(), 1, false));
                                RecyclerView deliveryList2 = this.fragment.binding.deliveryProductsList;
                                deliveryList2.setAdapter(this.fragment.discountDeliveryProductsAdapter);
                                this.fragment.binding.deliveryProductsList.setVisibility(0);
                            }
                        }
                        FragmentActivity parentActivity = this.fragment.getParentActivity();
                        MainActivity mainActivity = parentActivity instanceof MainActivity ? (MainActivity) parentActivity : null;
                        if (mainActivity != null) {
                            mainActivity.hideLoading();
                        }
                    }
                } catch (Exception e) {
                    Log.i("PharmioError", e.toString());
                    FragmentActivity parentActivity = this.fragment.getParentActivity();
                    MainActivity mainActivity = parentActivity instanceof MainActivity ? (MainActivity) parentActivity : null;
                    if (mainActivity != null) {
                        mainActivity.hideLoading();
                    }
                    // The long error_request_message toast appears only while the fragment is
                    // attached.
                    if (this.fragment.isAdded()) {
                        Toast.makeText(this.fragment.getAppContext(), R.string.error_request_message, 1).show();
                    }
                }
                return;
            }
        }
    }
}
