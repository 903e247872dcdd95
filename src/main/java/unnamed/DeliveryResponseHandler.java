/*
 * Turns network replies for the product screen into on-screen content, acting as a Volley listener
 * whose actionType decides which reply format is parsed and which screen parts are filled.
 * Successful replies reach onResponse. It parses discount blocks, delivery warnings, the
 * rare-product check and single-kit price chips itself, and hands delivery stock to
 * parseDeliveryResponse and product data to ProductFragment.onProductResponse. Failed replies
 * reach onErrorResponse, which logs them and then, depending on the action, hides loading, opens
 * an error screen, shows a toast or rebuilds the buy button. Every branch reads and writes the
 * shared ProductFragment, its binding and its adapter field, and most first call
 * AppUtilsKt.handleApiResponseDefaults and go on only when it returns false.
 */
package unnamed;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Intrinsics;
import app.cart.ProductClickListener;
import app.cart.DialogClickListener;
import com.google.gson.reflect.TypeToken;

import androidx.fragment.app.FragmentTransaction;


import app.helpers.AppUtilsKt;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.json_objects.DeliveryWarningMessage;
import com.obnerix.android.fragments.product.classes.ProductJson;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance is bound to one fragment and one fixed actionType, and that value steers both
 * onResponse and onErrorResponse, so one object passed as both listeners of a request handles its
 * success and failure consistently; the fragment-result callback ignores actionType.
 */
public final class DeliveryResponseHandler implements androidx.fragment.app.FragmentResultListener, Response.ErrorListener, Response.Listener {
    /**
     * Branch selector: onResponse lists 1, 4, 6, 7 and 8, and onErrorResponse lists 2, 3, 5, 9 and
     * 10; any other value falls to that switch's default, so for example 4 on error only logs and
     * hides loading, and 2 on success is parsed as a kit reply.
     */
    public final int actionType;
    /**
     * Target of every parsed result; its binding, product, adapter field and lifecycle state
     * (isAdded, getActivity) are read when the reply arrives, not when the request was sent.
     */
    public final ProductFragment productFragment;

    /**
     * Stores both values as given with no validation, so an unexpected actionType only shows up
     * later as a default-branch dispatch.
     */
    public DeliveryResponseHandler(ProductFragment fragment, int actionType) {
        this.actionType = actionType;
        this.productFragment = fragment;
    }

    /**
     * Parses a delivery stock reply (action 4); the body must be a String holding a JSON array,
     * and only its first object, one drugstore, is read. Its stocks, products and giftProducts
     * arrays become CartItem, DeliveryProduct and GiftItem lists, the drugstore fields become one
     * ClickItem, and the three lists with a CartWarningInfoBinding form a new DeliveryStockAdapter
     * set on the fragment's list view. The String cast runs before the try, so a non-String body
     * throws to the caller instead of reaching the error screen.
     */
    private final void parseDeliveryResponse(Object rawResponse) {
        ProductFragment productFragment = this.productFragment;
        String response = (String) rawResponse;

        String tag = ProductFragment.productId;

        try {
            FragmentActivity hostActivity = productFragment.requireActivity();

            // Work continues only when the shared default handler returns false; when it returns
            // true, the reply counts as already handled and the list is left as it was. String
            // replies pass 1 here, while the JSONObject branches of onResponse pass 0.
            if (!AppUtilsKt.handleApiResponseDefaults(hostActivity, response,
                    1, productFragment.isAdded(), 16)) {

                JSONArray responseArray = new JSONArray(response);

                // An empty array changes nothing: the previous adapter, if any, stays attached and
                // no empty state is shown.
                if (responseArray.length() != 0) {

                    ArrayList stocks = new ArrayList();
                    ArrayList products = new ArrayList();
                    ArrayList giftProducts = new ArrayList();

                    // Objects after index 0 are ignored; this same object also supplies
                    // drugstoreOnlyMessage to every stock built below.
                    JSONObject drugstoreJson = responseArray.getJSONObject(0);

                    if (drugstoreJson.has("stocks")) {
                        JSONArray stocksArray = drugstoreJson.getJSONArray("stocks");

                        // Each stock becomes one CartItem; a missing or non-numeric required key
                        // throws JSONException, which aborts the whole parse and lands in the
                        // catch below, so one bad stock drops the entire reply.
                        for (int i = 0; i < stocksArray.length(); i++) {
                            JSONObject stockJson = stocksArray.getJSONObject(i);

                            // Only productId, drugstoreId, price and maxQuantity are required for
                            // a stock. Every other field falls back to null, false, 0 or
                            // "obnerix".
                            int productId = stockJson.getInt("productId");
                            int drugstoreId = stockJson.getInt("drugstoreId");

                            CartItem cartItem = new CartItem(productId, drugstoreId,
                                    AppUtilsKt.optStringOrNull(stockJson, "productName"),
                                    AppUtilsKt.optStringOrNull(stockJson, "productFirm"),
                                    AppUtilsKt.optStringOrNull(stockJson, "drugstoreAddress"),
                                    stockJson.getDouble("price"),
                                    stockJson.optDouble("salePrice", 0.0d),
                                    stockJson.getInt("maxQuantity"),
                                    stockJson.optBoolean("expiry"),
                                    AppUtilsKt.optStringOrNull(stockJson, "cardTitle"),
                                    stockJson.optInt("reserveHidden") == 1,
                                    stockJson.optBoolean("disabled"),
                                    AppUtilsKt.optIntOrNull(stockJson, "saleNumber"),
                                    AppUtilsKt.optStringOrNull(stockJson, "saleLabel"),
                                    AppUtilsKt.optStringOrNull(stockJson, "saleTitle"),
                                    AppUtilsKt.optStringOrNull(stockJson, "label"),
                                    AppUtilsKt.optStringOrNull(stockJson, "labelColor"),
                                    AppUtilsKt.optStringOrNull(stockJson, "labelKit"),
                                    AppUtilsKt.optStringOrNull(stockJson, "labelKitColor"),
                                    AppUtilsKt.optStringOrNull(stockJson, "productImagePath"),
                                    stockJson.optBoolean("isRecepture", false) ? 1 : 0,
                                    AppUtilsKt.optStringOrNull(drugstoreJson, "drugstoreOnlyMessage"),
                                    stockJson.optBoolean("yandexExpressDelivery"),
                                    stockJson.optString("stockSource", "obnerix"),
                                    AppUtilsKt.optStringOrNull(stockJson, "pickupDate"),
                                    AppUtilsKt.optStringOrNull(stockJson, "pickupDateText"),
                                    AppUtilsKt.optStringOrNull(stockJson, "pulsModalTitle"),
                                    AppUtilsKt.optStringOrNull(stockJson, "pulsModalText"));

                            // Inserting at index i is the same as appending, because the list
                            // holds exactly i items when element i is added.
                            stocks.add(i, cartItem);
                        }
                    }

                    // Unlike stocks, nearly every product field is read with get*, so it is
                    // required; the label fields may be missing or null, and
                    // yandexExpressDelivery, stockSource and the pickup fields are optional.
                    if (drugstoreJson.has("products")) {
                        JSONArray productsArray = drugstoreJson.getJSONArray("products");

                        for (int i = 0; i < productsArray.length(); i++) {
                            JSONObject deliveryProductJson = productsArray.getJSONObject(i);

                            int drugstoreId = deliveryProductJson.getInt("drugstoreId");
                            String drugstoreAddress = deliveryProductJson.getString("drugstoreAddress");
                            int productId = deliveryProductJson.getInt("productId");
                            String productName = deliveryProductJson.getString("productName");
                            // The four values read just above are passed in the same order as the
                            // remaining getters; a missing firm, image path, price, kit value or
                            // isRecepture flag throws and discards the reply.
                            DeliveryProduct deliveryProduct = new DeliveryProduct(drugstoreId, drugstoreAddress, productId, productName,
                                    deliveryProductJson.getString("productFirm"),
                                    deliveryProductJson.getString("productImagePath"),
                                    deliveryProductJson.getDouble("price"),
                                    deliveryProductJson.getDouble("salePrice"),
                                    deliveryProductJson.getInt("maxQuantity"),
                                    deliveryProductJson.getInt("kitMaxQuantity"),
                                    deliveryProductJson.getDouble("kitPrice"),
                                    deliveryProductJson.getDouble("kitSalePrice"),
                                    deliveryProductJson.getInt("discountKitId"),
                                    deliveryProductJson.isNull("label") ? null : deliveryProductJson.getString("label"),
                                    deliveryProductJson.isNull("labelColor") ? null : deliveryProductJson.getString("labelColor"),
                                    deliveryProductJson.isNull("labelKit") ? null : deliveryProductJson.getString("labelKit"),
                                    deliveryProductJson.isNull("labelKitColor") ? null : deliveryProductJson.getString("labelKitColor"),
                                    deliveryProductJson.getBoolean("isRecepture"),
                                    deliveryProductJson.optBoolean("yandexExpressDelivery"),
                                    deliveryProductJson.optString("stockSource", "obnerix"),
                                    AppUtilsKt.optStringOrNull(deliveryProductJson, "pickupDate"),
                                    AppUtilsKt.optStringOrNull(deliveryProductJson, "pickupDateText"));

                            products.add(deliveryProduct);
                        }
                    }

                    // Gift items follow the product rules, with a shorter field set and no kit
                    // values.
                    if (drugstoreJson.has("giftProducts")) {
                        JSONArray giftProductsArray = drugstoreJson.getJSONArray("giftProducts");

                        for (int i = 0; i < giftProductsArray.length(); i++) {
                            JSONObject giftJson = giftProductsArray.getJSONObject(i);

                            int drugstoreId = giftJson.getInt("drugstoreId");
                            String drugstoreAddress = giftJson.getString("drugstoreAddress");
                            int productId = giftJson.getInt("productId");
                            String productName = giftJson.getString("productName");
                            // salePrice and number may be missing or JSON null, and are then
                            // passed as null rather than 0, so the GiftItem can tell "no sale"
                            // from a zero price.
                            GiftItem giftItem = new GiftItem(drugstoreId, drugstoreAddress, productId, productName, giftJson.getString("productFirm"),
                                    giftJson.getString("productImagePath"),
                                    giftJson.getDouble("price"),
                                    giftJson.isNull("salePrice") ? null : Double.valueOf(giftJson.getDouble("salePrice")),
                                    giftJson.getInt("maxQuantity"),
                                    giftJson.isNull("label") ? null : giftJson.getString("label"),
                                    giftJson.isNull("labelColor") ? null : giftJson.getString("labelColor"),
                                    giftJson.isNull("number") ? null : Integer.valueOf(giftJson.getInt("number")),
                                    giftJson.getBoolean("isRecepture"),
                                    giftJson.optBoolean("yandexExpressDelivery"),
                                    giftJson.optString("stockSource", "obnerix"),
                                    AppUtilsKt.optStringOrNull(giftJson, "pickupDate"),
                                    AppUtilsKt.optStringOrNull(giftJson, "pickupDateText"));

                            giftProducts.add(giftItem);
                        }
                    }

                    // id, address, working and phones are required; lat and lng fall back to 0.0
                    // when absent or not numeric.
                    int id = drugstoreJson.getInt("id");
                    String address = drugstoreJson.getString("address");
                    String pureAddress = AppUtilsKt.optStringOrNull(drugstoreJson, "pureAddress");
                    String working = drugstoreJson.getString("working");
                    String phones = drugstoreJson.getString("phones");
                    double lat = drugstoreJson.optDouble("lat", 0.0d);
                    double lng = drugstoreJson.optDouble("lng", 0.0d);
                    // minPrice prefers the minPrice key, then kitPrice, then 0.0. Example:
                    // {kitPrice: 450} gives 450.0; {minPrice: 300, kitPrice: 450} gives 300.0; a
                    // present but non-numeric minPrice gives 0.0, because optDouble returns its
                    // fallback instead of moving on to kitPrice.
                    double minPrice = drugstoreJson.has("minPrice") ? drugstoreJson.optDouble("minPrice", 0.0d)
                            : drugstoreJson.has("kitPrice") ? drugstoreJson.optDouble("kitPrice", 0.0d) : 0.0d;
                    // The drugstore-level sale price handed to ClickItem is a fixed 0.0, whatever
                    // the reply holds.
                    Double salePrice = 0.0d;
                    // favorite, like rare below, is true only when the value reads as the integer
                    // 1; a missing key reads as 0, so false.
                    boolean favorite = drugstoreJson.optInt("favorite") == 1;
                    drugstoreJson.optInt("promo");
                    String district = AppUtilsKt.optStringOrNull(drugstoreJson, "district");
                    String metro = AppUtilsKt.optStringOrNull(drugstoreJson, "metro");
                    String label = AppUtilsKt.optStringOrNull(drugstoreJson, "label");
                    String labelColor = AppUtilsKt.optStringOrNull(drugstoreJson, "labelColor");
                    AppUtilsKt.optIntOrNull(drugstoreJson, "kitMaxQuantity");
                    if (drugstoreJson.has("kitPrice")) {
                        drugstoreJson.getDouble("kitPrice");
                    }
                    if (drugstoreJson.has("kitSalePrice")) {
                        drugstoreJson.getDouble("kitSalePrice");
                    }
                    // The gift fields are optional and stay null when missing; giftBanner is also
                    // reused below as the adapter's label.
                    Integer giftId = AppUtilsKt.optIntOrNull(drugstoreJson, "giftId");
                    String giftBanner = AppUtilsKt.optStringOrNull(drugstoreJson, "giftBanner");
                    String isGift = AppUtilsKt.optStringOrNull(drugstoreJson, "isGift");
                    String modalGiftTitle = AppUtilsKt.optStringOrNull(drugstoreJson, "modalGiftTitle");
                    String modalGiftMessage1 = AppUtilsKt.optStringOrNull(drugstoreJson, "modalGiftMessage1");
                    String modalGiftMessage2 = AppUtilsKt.optStringOrNull(drugstoreJson, "modalGiftMessage2");
                    String giftPriceString = AppUtilsKt.optStringOrNull(drugstoreJson, "giftPriceString");
                    boolean rare = drugstoreJson.optInt("isRare") == 1;
                    // The drugstore card gets the same stocks, products and giftProducts list
                    // objects that the adapter receives, not copies.
                    ClickItem clickItem = new ClickItem(id, address, pureAddress, working, phones,
                            lat, lng, minPrice, stocks, salePrice, favorite,
                            district, metro, label, labelColor, giftId, giftBanner, isGift,
                            modalGiftTitle, modalGiftMessage1, modalGiftMessage2, giftPriceString,
                            products, giftProducts, 0, false, rare);

                    CartWarningInfoBinding cartWarning = new CartWarningInfoBinding(clickItem, productFragment, productFragment, 16, false);

                    Context context = productFragment.requireContext();
                    FragmentActivity hostActivity2 = productFragment.requireActivity();
                    // Each non-empty reply replaces the fragment's adapter with a new one;
                    // requireContext and requireActivity throw once the fragment is detached, and
                    // the catch shows the error screen only while the fragment is still added.
                    productFragment.deliveryAdapter = new DeliveryStockAdapter(stocks, products, giftProducts, cartWarning, context, hostActivity2);
                    // Set right after construction and before the adapter is attached, so the
                    // banner is in place when the list first binds.
                    productFragment.deliveryAdapter.label = giftBanner;

                    ProductJson productJson = productFragment.product;
                    // Reaching this point before the fragment's product is loaded throws, and the
                    // outer catch handles that like any parse failure.
                    if (productJson == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("product");
                        throw null;
                    }
                    // This flag is static on DeliveryStockAdapter and is only ever set to true here, so
                    // it stays set for later adapters. It applies only to lens products whose
                    // sphere is still unchosen.
                    if (productJson.getLenses() && ProductFragment.selectedSphere == null) {
                        DeliveryStockAdapter.configured = true;
                    }

                    FragmentProductBinding screenBindings = productFragment.binding;
                    RecyclerView recyclerView = screenBindings.listView;

                    productFragment.requireContext();
                    // A new vertical, non-reversed layout manager is installed on each reply,
                    // before the adapter is set on the same list view.
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));

                    FragmentProductBinding screenBindings2 = productFragment.binding;
                    RecyclerView recyclerView2 = screenBindings2.listView;

                    DeliveryStockAdapter deliveryAdapter = productFragment.deliveryAdapter;
                    if (deliveryAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("deliveryStockAdapter");
                        throw null;
                    }
                    // Attaching the adapter is the last step, so the list only changes once every
                    // field of the reply has parsed.
                    recyclerView2.setAdapter(deliveryAdapter);
                }
            }
        } catch (Exception e) {
            // Any parse or lifecycle failure is logged under the ObnerixError tag; while the
            // fragment is attached, an error screen opens in its child fragment manager with a new
            // ProductFragment and the tag ProductFragment.
            Log.i("ObnerixError", e.toString());
            if (productFragment.isAdded()) {
                FragmentManager childFragmentManager = productFragment.getChildFragmentManager();
                AppUtilsKt.openErrorRequestFragment(childFragmentManager, new ProductFragment(), "ProductFragment");
            }
        }
    }

    /**
     * Ignores requestKey and passes the gift_added flag of any result routed to this listener on
     * to the fragment; a bundle without that key reads as false.
     */
    @Override
    public void onFragmentResult(String requestKey, Bundle bundle) {
        String tag = ProductFragment.productId;
        productFragment.onPageVisibilityChanged(bundle.getBoolean("gift_added"));
    }

    /**
     * Handles a failed request by actionType, and every branch logs the error under ObnerixError
     * first. The branches use getActivity and isAdded rather than require*, so a failure after the
     * fragment has detached is only logged, except that action 9 still calls setupBuyButton.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        int type = this.actionType;
        MainActivity mainActivity;
        ProductFragment productFragment = this.productFragment;
        switch (type) {
            // Actions 2 and 3 act like the default branch: they hide the loading indicator when
            // the host is a MainActivity and do nothing else.
            case 2:
                String productId = ProductFragment.productId;
                Log.i("ObnerixError", error.toString());
                FragmentActivity activity = productFragment.getActivity();
                mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                if (mainActivity != null) {
                    mainActivity.hideLoading();
                    return;
                }
                return;
            case 3:
                String productId2 = ProductFragment.productId;
                Log.i("ObnerixError", error.toString());
                FragmentActivity activity2 = productFragment.getActivity();
                mainActivity = activity2 instanceof MainActivity ? (MainActivity) activity2 : null;
                if (mainActivity != null) {
                    mainActivity.hideLoading();
                    return;
                }
                return;
            // Action 5 opens the error screen instead of hiding loading, and only while the
            // fragment is added, because getChildFragmentManager throws on a fragment that is not
            // attached.
            case 5:
                String productId3 = ProductFragment.productId;
                Log.i("ObnerixError", error.toString());
                if (productFragment.isAdded()) {
                    FragmentManager childFragmentManager = productFragment.getChildFragmentManager();
                    AppUtilsKt.openErrorRequestFragment(childFragmentManager, new ProductFragment(), "ProductFragment");
                    return;
                }
                return;
            // Action 9 rebuilds the buy button and then shows the request-error toast; the toast
            // needs a live activity and is skipped after detachment, while setupBuyButton runs in
            // any case.
            case 9:
                String productId4 = ProductFragment.productId;
                Log.i("ObnerixError", error.toString());
                productFragment.setupBuyButton();
                if (productFragment.getActivity() != null) {
                    Toast.makeText(productFragment.getContext(), R.string.error_request_message, 1).show();
                    return;
                }
                return;
            // Action 10 combines both cleanups: loading is hidden first, then the error screen
            // opens if the fragment is still added.
            case 10:
                String productId5 = ProductFragment.productId;
                Log.i("ObnerixError", error.toString());
                FragmentActivity activity3 = productFragment.getActivity();
                mainActivity = activity3 instanceof MainActivity ? (MainActivity) activity3 : null;
                if (mainActivity != null) {
                    mainActivity.hideLoading();
                }
                if (productFragment.isAdded()) {
                    FragmentManager childFragmentManager2 = productFragment.getChildFragmentManager();
                    AppUtilsKt.openErrorRequestFragment(childFragmentManager2, new ProductFragment(), "ProductFragment");
                    return;
                }
                return;
            // Every action not listed above only hides loading, so a request left in a loading
            // state by another action still ends up unblocked.
            default:
                String productId6 = ProductFragment.productId;
                Log.i("ObnerixError", error.toString());
                FragmentActivity activity4 = productFragment.getActivity();
                mainActivity = activity4 instanceof MainActivity ? (MainActivity) activity4 : null;
                if (mainActivity != null) {
                    mainActivity.hideLoading();
                    return;
                }
                return;
        }
    }

    /**
     * Dispatches a successful reply by actionType: actions 1 and 4 expect a String body and all
     * others a JSONObject. Each cast runs before its branch's try block, and action 6 has no try
     * here at all, so a body of the wrong type throws ClassCastException out of onResponse.
     */
    @Override
    public void onResponse(Object rawResponse) {
        int type = this.actionType;
        ProductFragment productFragment = this.productFragment;
        switch (type) {
            // Action 1 reads discount blocks: exactly one block is drawn inline in the kitBlock
            // views, and any other count, zero included, goes to showDiscountBlocks as a list.
            // Loading is hidden afterwards whether parsing succeeds, fails or the default handler
            // took the reply.
            case 1: {
                String response = (String) rawResponse;

                String productId = ProductFragment.productId;

                try {
                    FragmentActivity hostActivity = productFragment.requireActivity();

                    if (!AppUtilsKt.handleApiResponseDefaults(hostActivity, response,
                            1, productFragment.isAdded(), 16)) {

                        JSONArray blocksArray = new JSONArray(response);

                        if (blocksArray.length() == 1) {
                            // A single discount block is shown inline on the product screen
                            JSONObject blockJson = (JSONObject) blocksArray.get(0);
                            // Each text field below is set when present and non-empty, and
                            // otherwise only its view's visibility changes; of these views, only
                            // the discount label has its visibility set in both cases.
                            TextView titleView = productFragment.binding.kitBlock.title;
                            TextView subtitleView = productFragment.binding.kitBlock.subtitle;
                            TextView priceView = productFragment.binding.kitBlock.salePrice;
                            TextView oldPriceView = productFragment.binding.kitBlock.price;
                            TextView labelView = productFragment.binding.kitBlock.discountLabel;
                            View allButton = productFragment.binding.kitBlock.addButton;
                            ViewPager2 viewPager = productFragment.binding.kitBlock.itemsSlider;
                            TabLayout tabLayout = productFragment.binding.kitBlock.itemsSliderDots;
                            View container = productFragment.binding.kitBlock.root;

                            String title = AppUtilsKt.optStringOrNull(blockJson, "discountBlockTitle");
                            if (title != null && !title.equals("")) {
                                titleView.setText(title);
                            } else {
                                titleView.setVisibility(8);
                            }

                            String subtitle = AppUtilsKt.optStringOrNull(blockJson, "discountBlockSubtitle");
                            if (subtitle != null && !subtitle.equals("")) {
                                subtitleView.setText(subtitle);
                            } else {
                                subtitleView.setVisibility(8);
                            }

                            String oldPrice = AppUtilsKt.optStringOrNull(blockJson, "oldPrice");
                            if (oldPrice != null && !oldPrice.equals("")) {
                                // Both prices go through formatPrice with true; the old price also
                                // gets a paint flag ORed into its current flags, so flags already
                                // set on the view are kept.
                                oldPriceView.setText(AppUtilsKt.formatPrice(oldPrice, true));
                                oldPriceView.setPaintFlags(oldPriceView.getPaintFlags() | 0x10);
                            } else {
                                oldPriceView.setVisibility(8);
                            }

                            String price = AppUtilsKt.optStringOrNull(blockJson, "price");
                            if (price != null && !price.equals("")) {
                                priceView.setText(AppUtilsKt.formatPrice(price, true));
                            } else {
                                priceView.setVisibility(8);
                            }

                            // An empty string counts as missing here, the same as an absent key or
                            // a JSON null read as null by optStringOrNull.
                            String labelDiscount = AppUtilsKt.optStringOrNull(blockJson, "labelDiscount");
                            if (labelDiscount != null && !labelDiscount.equals("")) {
                                labelView.setText(labelDiscount);
                                labelView.setVisibility(0);
                            } else {
                                labelView.setVisibility(8);
                            }

                            // Color.parseColor throws IllegalArgumentException on an unknown color
                            // string; it is caught here and logged, so a bad color keeps the
                            // current tint and does not abort the block.
                            if (blockJson.has("labelDiscountColor")) {
                                String labelDiscountColor = AppUtilsKt.optStringOrNull(blockJson, "labelDiscountColor");
                                if (labelDiscountColor != null && !labelDiscountColor.equals("")) {
                                    try {
                                        labelView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(labelDiscountColor)));
                                    } catch (Exception e) {
                                        Log.i("ObnerixError", labelDiscountColor.concat(" is not a color"));
                                    }
                                }
                            }

                            // A missing products key or a non-array value gives an empty list. A
                            // product without an integer id throws to the outer catch after the
                            // texts above are already set, leaving the block partly filled while
                            // its container keeps its old visibility.
                            ArrayList discountProducts = new ArrayList();
                            if (blockJson.has("products")) {
                                JSONArray productsArray = blockJson.optJSONArray("products");
                                if (productsArray != null) {
                                    int length = productsArray.length();
                                    for (int i = 0; i < length; i++) {
                                        JSONObject discountProductJson = productsArray.getJSONObject(i);
                                        Integer discountProductId = discountProductJson.getInt("id");
                                        Double productPrice = discountProductJson.optDouble("price", 0.0);
                                        Double productSalePrice = discountProductJson.optDouble("salePrice", 0.0);
                                        String productName = AppUtilsKt.optStringOrNull(discountProductJson, "productName");
                                        String firm = AppUtilsKt.optStringOrNull(discountProductJson, "firm");
                                        String imagePath = AppUtilsKt.optStringOrNull(discountProductJson, "imagePath");
                                        String productLabel = AppUtilsKt.optStringOrNull(discountProductJson, "label");
                                        String productLabelColor = AppUtilsKt.optStringOrNull(discountProductJson, "labelColor");
                                        discountProducts.add(new DiscountProduct(productPrice, productSalePrice, discountProductId,
                                                productName, firm, imagePath, productLabel, productLabelColor));
                                    }
                                }
                            }
                            // The products reach the pager and its dots through the fragment; the
                            // add button gets ProductActionClickListener action 9, and the
                            // container's visibility is set last, after all content is in place.
                            productFragment.setupDiscountProducts(viewPager, tabLayout, discountProducts);
                            allButton.setOnClickListener(new ProductActionClickListener(productFragment, 9));
                            container.setVisibility(0);
                        } else {
                            // Each block becomes a DiscountBlock holding the raw strings: unlike
                            // the single-block path, prices are stored unformatted, colors
                            // unparsed and empty strings unchanged.
                            ArrayList discountBlocks = new ArrayList();
                            int length = blocksArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject blockJson = (JSONObject) blocksArray.get(i);
                                ArrayList discountProducts = new ArrayList();
                                if (blockJson.has("products")) {
                                    JSONArray productsArray = blockJson.optJSONArray("products");
                                    if (productsArray != null) {
                                        int productsLength = productsArray.length();
                                        for (int j = 0; j < productsLength; j++) {
                                            JSONObject discountProductJson = productsArray.getJSONObject(j);
                                            Integer discountProductId = discountProductJson.getInt("id");
                                            Double productPrice = discountProductJson.optDouble("price", 0.0);
                                            Double productSalePrice = discountProductJson.optDouble("salePrice", 0.0);
                                            String productName = AppUtilsKt.optStringOrNull(discountProductJson, "productName");
                                            String firm = AppUtilsKt.optStringOrNull(discountProductJson, "firm");
                                            String imagePath = AppUtilsKt.optStringOrNull(discountProductJson, "imagePath");
                                            String productLabel = AppUtilsKt.optStringOrNull(discountProductJson, "label");
                                            String productLabelColor = AppUtilsKt.optStringOrNull(discountProductJson, "labelColor");
                                            discountProducts.add(new DiscountProduct(productPrice, productSalePrice, discountProductId,
                                                    productName, firm, imagePath, productLabel, productLabelColor));
                                        }
                                    }
                                }
                                // A block without a numeric id gets 0, so several such blocks
                                // share the id 0.
                                int blockId = blockJson.optInt("id", 0);
                                String title = AppUtilsKt.optStringOrNull(blockJson, "discountBlockTitle");
                                String subtitle = AppUtilsKt.optStringOrNull(blockJson, "discountBlockSubtitle");
                                String oldPrice = AppUtilsKt.optStringOrNull(blockJson, "oldPrice");
                                String price = AppUtilsKt.optStringOrNull(blockJson, "price");
                                String labelDiscount = AppUtilsKt.optStringOrNull(blockJson, "labelDiscount");
                                String labelDiscountColor = AppUtilsKt.optStringOrNull(blockJson, "labelDiscountColor");
                                DiscountBlock discountBlock = new DiscountBlock();
                                discountBlock.id = blockId;
                                discountBlock.title = title;
                                discountBlock.subtitle = subtitle;
                                discountBlock.oldPrice = oldPrice;
                                discountBlock.price = price;
                                discountBlock.labelDiscount = labelDiscount;
                                discountBlock.labelDiscountColor = labelDiscountColor;
                                discountBlock.products = discountProducts;
                                discountBlocks.add(discountBlock);
                            }
                            // Called once with the full list, and only after every block has
                            // parsed; one failing block means none are shown.
                            productFragment.showDiscountBlocks(discountBlocks);
                        }
                    }

                    FragmentActivity activity = productFragment.getActivity();
                    MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                    if (mainActivity != null) {
                        mainActivity.hideLoading();
                    }
                } catch (Exception e) {
                    Log.i("ObnerixError", e.toString());
                    FragmentActivity activity = productFragment.getActivity();
                    MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                    if (mainActivity != null) {
                        mainActivity.hideLoading();
                    }
                }
                return;
            }
            // Action 4 delegates to parseDeliveryResponse, which has its own error handling and
            // error screen.
            case 4:
                parseDeliveryResponse(rawResponse);
                return;
            // Action 6 hands the JSONObject to the fragment's static product handler with no try
            // here, so any exception from it propagates out of onResponse.
            case 6:
                ProductFragment.onProductResponse(productFragment, (JSONObject) rawResponse);
                return;
            // Action 7 handles a delivery warning. When the reply maps to a DeliveryWarningMessage
            // with status true and a non-null message, AppUtils.clearOrderDelivery runs, an
            // AccountFragment is pushed into content_wrapper on the child back stack, and the
            // message is shown in a dialog. Failures are only logged, with no toast or error
            // screen.
            case 7: {
                JSONObject warningJson = (JSONObject) rawResponse;

                String productId = ProductFragment.productId;

                try {
                    FragmentActivity hostActivity = productFragment.requireActivity();

                    if (!AppUtilsKt.handleApiResponseDefaults(hostActivity, warningJson,
                            0, productFragment.isAdded(), 16)) {

                        // The JSONObject is serialised back to text because Gson parses strings,
                        // not org.json objects.
                        DeliveryWarningMessage deliveryWarningMessage = (DeliveryWarningMessage) new com.google.gson.Gson()
                                .fromJson(warningJson.toString(), TypeToken.get(DeliveryWarningMessage.class));

                        if (deliveryWarningMessage.getStatus() && deliveryWarningMessage.getMessage() != null) {

                            FragmentActivity hostActivity2 = productFragment.requireActivity();
                            Context context = productFragment.requireContext();
                            AppUtils.clearOrderDelivery(hostActivity2, context);

                            FragmentManager childFragmentManager = productFragment.getChildFragmentManager();

                            // commit() throws IllegalStateException once the fragment manager has
                            // saved its state; that exception reaches the catch below, so in that
                            // case the dialog is never shown.
                            FragmentTransaction transaction = childFragmentManager.beginTransaction();
                            transaction.setTransition(4097);
                            transaction.add(R.id.content_wrapper, new AccountFragment(), null);
                            transaction.addToBackStack("AccountFragment");
                            transaction.commit();

                            FragmentActivity activity = productFragment.getActivity();
                            // getActivity is not null-checked here because requireActivity above
                            // has already thrown if the fragment was detached.
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setMessage(deliveryWarningMessage.getMessage());
                            DialogClickListener listener = new DialogClickListener(3);
                            builder.setPositiveButton("\u041e\u043a", listener);
                            Dialog dialog = builder.create();
                            dialog.show();
                        }
                    }
                } catch (Exception e) {
                    Log.i("ObnerixError", e.toString());
                }
                return;
            }
            // Action 8 checks whether the product is rare. Only when the default handler returns
            // false are the secondary button made clickable and focusable again and loading
            // hidden; then status true opens RareInfoDialog and status false rebuilds the buy
            // button. Exceptions rebuild the buy button and show the error toast, as in error
            // action 9.
            case 8: {
                JSONObject rareJson = (JSONObject) rawResponse;

                String productId = ProductFragment.productId;

                try {
                    FragmentActivity hostActivity = productFragment.requireActivity();

                    if (!AppUtilsKt.handleApiResponseDefaults(hostActivity, rareJson,
                            0, productFragment.isAdded(), 16)) {

                        FragmentProductBinding screenBindings = productFragment.binding;
                        screenBindings.secondaryButton.setClickable(true);
                        FragmentProductBinding screenBindings2 = productFragment.binding;
                        screenBindings2.secondaryButton.setFocusable(true);

                        FragmentActivity activity = productFragment.getActivity();
                        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                        if (mainActivity != null) {
                            mainActivity.hideLoading();
                        }

                        boolean status = rareJson.optBoolean("status");
                        // content defaults to an empty string, so a true status without content
                        // still opens the dialog, with empty text.
                        String content = rareJson.optString("content", "");

                        if (status) {
                            // message is static on RareInfoDialog, so it must be set before the
                            // dialog is shown, and every instance reads the latest value.
                            RareInfoDialog.message = content;
                            ProductFragment owner = productFragment.self;
                            RareInfoDialog rareInfoDialog = new RareInfoDialog(owner);
                            FragmentActivity hostActivity2 = productFragment.requireActivity();
                            rareInfoDialog.show(hostActivity2.getSupportFragmentManager(), "Rare Info Dialog");
                        } else {
                            // A false or missing status falls through to the normal buy button.
                            productFragment.setupBuyButton();
                        }
                    }
                } catch (Exception e) {
                    Log.i("ObnerixError", e.toString());
                    productFragment.setupBuyButton();
                    if (productFragment.getActivity() != null) {
                        Toast.makeText(productFragment.getContext(), R.string.error_request_message, 1).show();
                    }
                }
                return;
            }
            // Any action not listed above reads single-kit price options: the block is filled only
            // when the default handler returns false and status is true, and loading is hidden in
            // every outcome, success, skip or exception.
            default: {
                JSONObject kitsJson = (JSONObject) rawResponse;

                String productId = ProductFragment.productId;

                try {
                    FragmentActivity hostActivity = productFragment.requireActivity();

                    if (!AppUtilsKt.handleApiResponseDefaults(hostActivity, kitsJson,
                            0, productFragment.isAdded(), 16) && kitsJson.optBoolean("status")) {

                        FragmentProductBinding screenBindings = productFragment.binding;
                        TextView textView = screenBindings.singleKitBlock.titleView;
                        FragmentProductBinding screenBindings2 = productFragment.binding;
                        RecyclerView recyclerView = screenBindings2.singleKitBlock.listView;
                        if (kitsJson.has("title")) {
                            String title = kitsJson.getString("title");
                            // The title is skipped both when it is empty and when it is the text
                            // null, which getString returns for a JSON null; the view then keeps
                            // its existing text.
                            if (!Intrinsics.areEqual(title, "null") && !Intrinsics.areEqual(title, "")) {
                                textView.setText(title);
                            }
                        }

                        ArrayList kitOptions = new ArrayList();

                        // A missing singleKits key leaves the option list empty; a non-array value
                        // throws and reaches the catch below.
                        if (kitsJson.has("singleKits")) {
                            JSONArray singleKitsArray = kitsJson.getJSONArray("singleKits");
                            for (int i = 0; i < singleKitsArray.length(); i++) {
                                JSONObject kitJson = singleKitsArray.getJSONObject(i);

                                // isNull is true both for a missing key and for a JSON null, so
                                // either case maps each field to null rather than throwing.
                                Integer count = kitJson.isNull("count") ? null : Integer.valueOf(kitJson.getInt("count"));
                                Double kitPrice = kitJson.isNull("kitPrice") ? null : Double.valueOf(kitJson.getDouble("kitPrice"));
                                Double saleRub = kitJson.isNull("saleRub") ? null : Double.valueOf(kitJson.getDouble("saleRub"));
                                Double salePercent = kitJson.isNull("salePercent") ? null : Double.valueOf(kitJson.getDouble("salePercent"));
                                Double price = kitJson.isNull("price") ? null : Double.valueOf(kitJson.getDouble("price"));
                                String pricePrefix = kitJson.isNull("pricePrefix") ? null : kitJson.getString("pricePrefix");
                                String label = kitJson.isNull("label") ? null : kitJson.getString("label");
                                String labelColor = kitJson.isNull("labelColor") ? null : kitJson.getString("labelColor");
                                String drugstoresCount = kitJson.isNull("drugstoresCount") ? null : kitJson.getString("drugstoresCount");

                                // Reply keys map onto differently named fields: count to quantity,
                                // kitPrice to firstPrice, saleRub to secondPrice, salePercent to
                                // thirdPrice, pricePrefix to name, label to stock, labelColor to
                                // color and drugstoresCount to note.
                                KitOption kitOption = new KitOption();
                                kitOption.quantity = count;
                                kitOption.firstPrice = kitPrice;
                                kitOption.secondPrice = saleRub;
                                kitOption.thirdPrice = salePercent;
                                kitOption.price = price;
                                kitOption.name = pricePrefix;
                                kitOption.stock = label;
                                kitOption.color = labelColor;
                                kitOption.note = drugstoresCount;
                                kitOptions.add(kitOption);
                            }
                        }

                        // Chips are built only when at least one option was read, but the
                        // container's visibility is set either way, so the block's state changes
                        // even with no options.
                        if (!kitOptions.isEmpty()) {
                            productFragment.setupPriceChips(recyclerView, kitOptions);
                        }

                        FragmentProductBinding screenBindings3 = productFragment.binding;
                        screenBindings3.singleKitBlock.containerLayout.setVisibility(0);
                    }

                    // Runs after both the filled and the skipped path inside the try, and again in
                    // the catch, so loading is hidden however this reply ends.
                    FragmentActivity activity = productFragment.getActivity();
                    MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                    if (mainActivity != null) {
                        mainActivity.hideLoading();
                    }
                } catch (Exception e) {
                    Log.i("ObnerixError", e.toString());
                    FragmentActivity activity = productFragment.getActivity();
                    MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                    if (mainActivity != null) {
                        mainActivity.hideLoading();
                    }
                }
                return;
            }
        }
    }
}
