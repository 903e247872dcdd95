/*
 * Turns the server's JSON list of drugstores into ClickItem entries on a ChooseDrugstoreFragment,
 * and also passes fragment results and request errors to that fragment. For each drugstore,
 * onResponse builds lists of CartItem stocks, DeliveryProduct products and GiftItem gifts, works
 * out a distance from the user's stored coordinates, and derives an express-delivery flag. It then
 * appends the item to the fragment's allItems. Once every item is added, it calls
 * collectFilterOptions, markPreviousOrders, setupList and showList, in that order. Any exception
 * while parsing is logged and shown as the fragment's load error, the same outcome as a failed
 * request.
 */
package unnamed;


import app.helpers.AppUtilsKt;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import com.obnerix.android.MainActivity;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance fills three callback roles for one fragment, so every outcome reaches the same
 * controller.
 */
public final class DrugstoreResponseHandler implements androidx.fragment.app.FragmentResultListener, Response.ErrorListener, Response.Listener {
    public final ChooseDrugstoreFragment controller;

    public DrugstoreResponseHandler(ChooseDrugstoreFragment chooseDrugstoreFragment) {
        this.controller = chooseDrugstoreFragment;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle bundle) {
        // Bundle.getBoolean returns false when the key is absent, so a result without "gift_added"
        // counts as no gift added.
        boolean giftAdded = bundle.getBoolean("gift_added");
        this.controller.onDataSetChanged(giftAdded);
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        Log.i("MedoraError 2", requestError.toString());
        this.controller.showLoadError();
    }

    @Override
    public void onResponse(Object result) {
        // The request is expected to deliver its body as a String.
        String response = (String) result;
        ChooseDrugstoreFragment chooseDrugstoreFragment = this.controller;
        try {
            // requireActivity throws when the fragment is not attached; because it sits inside the
            // try, that case ends in showLoadError.
            FragmentActivity hostActivity = chooseDrugstoreFragment.requireActivity();
            // The shared handler has already dealt with this response
            if (AppUtilsKt.handleApiResponseDefaults(hostActivity, response, 1, chooseDrugstoreFragment.isAdded(), 16)) {
                return;
            }
            JSONArray drugstoresArray = new JSONArray(response);
            // An empty array shows the empty state and skips list setup, but the loading indicator
            // below is still hidden.
            if (drugstoresArray.length() == 0) {
                chooseDrugstoreFragment.showEmptyState();
            } else {
                int length = drugstoresArray.length();
                Double distance;
                for (int index = 0; index < length; index++) {
                    // These lists are created fresh for each drugstore, so each ClickItem gets its
                    // own stocks, products and gifts.
                    ArrayList stocks = new ArrayList();
                    ArrayList products = new ArrayList();
                    ArrayList gifts = new ArrayList();
                    JSONObject drugstoreJson = drugstoresArray.getJSONObject(index);
                    // Only the first drugstore's coordinates are kept in AppConstants.firstDrugstoreLatitude and firstDrugstoreLongitude; a
                    // missing value is stored as 0.0.
                    if (index == 0) {
                        AppConstants.firstDrugstoreLatitude = drugstoreJson.optDouble("lat", 0.0d);
                        AppConstants.firstDrugstoreLongitude = drugstoreJson.optDouble("lng", 0.0d);
                    }
                    // Distance is computed only when both user coordinates are nonzero, so a zero
                    // coordinate means the location is unknown and the distance stays null.
                    // Example: with the user at (55.75, 37.62) and a drugstore missing lat/lng,
                    // the drugstore is placed at (0, 0). distanceTo returns metres as a float,
                    // widened here.
                    if (MainActivity.latitude != 0.0d && MainActivity.longitude != 0.0d) {
                        Location drugstoreLocation = new Location("point A");
                        Location userLocation = new Location("point B");
                        drugstoreLocation.setLatitude(drugstoreJson.optDouble("lat", 0.0d));
                        drugstoreLocation.setLongitude(drugstoreJson.optDouble("lng", 0.0d));
                        userLocation.setLatitude(MainActivity.latitude);
                        userLocation.setLongitude(MainActivity.longitude);
                        distance = (double) userLocation.distanceTo(drugstoreLocation);
                    } else {
                        distance = null;
                    }
                    JSONArray stocksArray = drugstoreJson.optJSONArray("stocks");
                    if (stocksArray != null) {
                        int stocksLength = stocksArray.length();
                        for (int stockIndex = 0; stockIndex < stocksLength; stockIndex++) {
                            JSONObject stockJson = stocksArray.getJSONObject(stockIndex);
                            // The expiry flag goes into the CartItem, and if it is set on any
                            // stock it also sets needExpiryInfo on the fragment. Nothing here
                            // resets needExpiryInfo to false.
                            boolean optBoolean = stockJson.optBoolean("expiry");
                            // CartItem takes this flag as 1 or 0 and defaults to 0 when it is
                            // missing. DeliveryProduct and GiftItem instead read it with
                            // getBoolean, which throws when it is missing.
                            int isRecepture = stockJson.optBoolean("isRecepture", false) ? 1 : 0;
                            // Fields read with get (productId, drugstoreId, price, maxQuantity)
                            // are required: a missing or non-numeric one throws and turns the
                            // whole response into a load error. Fields read with opt fall back to
                            // null or a default. stockSource falls back to a fixed string.
                            // drugstoreOnlyMessage comes from the enclosing drugstore object, not
                            // from the stock.
                            CartItem cartItem = new CartItem(stockJson.getInt("productId"), stockJson.getInt("drugstoreId"), AppUtilsKt.optStringOrNull(stockJson, "productName"), AppUtilsKt.optStringOrNull(stockJson, "productFirm"), AppUtilsKt.optStringOrNull(stockJson, "drugstoreAddress"), stockJson.getDouble("price"), stockJson.optDouble("salePrice", 0.0d), stockJson.getInt("maxQuantity"), optBoolean, AppUtilsKt.optStringOrNull(stockJson, "cardTitle"), stockJson.optInt("reserveHidden") == 1, stockJson.optBoolean("disabled"), AppUtilsKt.optIntOrNull(stockJson, "saleNumber"), AppUtilsKt.optStringOrNull(stockJson, "saleLabel"), AppUtilsKt.optStringOrNull(stockJson, "saleTitle"), AppUtilsKt.optStringOrNull(stockJson, "label"), AppUtilsKt.optStringOrNull(stockJson, "labelColor"), AppUtilsKt.optStringOrNull(stockJson, "labelKit"), AppUtilsKt.optStringOrNull(stockJson, "labelKitColor"), AppUtilsKt.optStringOrNull(stockJson, "productImagePath"), isRecepture, AppUtilsKt.optStringOrNull(drugstoreJson, "drugstoreOnlyMessage"), stockJson.optBoolean("yandexExpressDelivery"), Objects.requireNonNull(stockJson.optString("stockSource", "medora")), AppUtilsKt.optStringOrNull(stockJson, "pickupDate"), AppUtilsKt.optStringOrNull(stockJson, "pickupDateText"), AppUtilsKt.optStringOrNull(stockJson, "pulsModalTitle"), AppUtilsKt.optStringOrNull(stockJson, "pulsModalText"));
                            if (optBoolean) {
                                chooseDrugstoreFragment.needExpiryInfo = true;
                            }
                            // stockIndex counts up from 0 with no gaps, so inserting at that index
                            // is the same as appending.
                            stocks.add(stockIndex, cartItem);
                        }
                    }
                    JSONArray productsArray = drugstoreJson.optJSONArray("products");
                    if (productsArray != null) {
                        int productsLength = productsArray.length();
                        for (int productIndex = 0; productIndex < productsLength; productIndex++) {
                            JSONObject productJson = productsArray.getJSONObject(productIndex);
                            // Besides the ids and prices, the kit fields, drugstoreAddress,
                            // productName and isRecepture are required for a product; any one
                            // missing throws.
                            products.add(new DeliveryProduct(productJson.getInt("drugstoreId"), Objects.requireNonNull(productJson.getString("drugstoreAddress")), productJson.getInt("productId"), Objects.requireNonNull(productJson.getString("productName")), AppUtilsKt.optStringOrNull(productJson, "productFirm"), AppUtilsKt.optStringOrNull(productJson, "productImagePath"), productJson.getDouble("price"), Double.valueOf(productJson.optDouble("salePrice", 0.0d)), productJson.getInt("maxQuantity"), productJson.getInt("kitMaxQuantity"), productJson.getDouble("kitPrice"), productJson.getDouble("kitSalePrice"), productJson.getInt("discountKitId"), AppUtilsKt.optStringOrNull(productJson, "label"), AppUtilsKt.optStringOrNull(productJson, "labelColor"), AppUtilsKt.optStringOrNull(productJson, "labelKit"), AppUtilsKt.optStringOrNull(productJson, "labelKitColor"), productJson.getBoolean("isRecepture"), productJson.optBoolean("yandexExpressDelivery"), Objects.requireNonNull(productJson.optString("stockSource", "medora")), AppUtilsKt.optStringOrNull(productJson, "pickupDate"), AppUtilsKt.optStringOrNull(productJson, "pickupDateText")));
                        }
                    }
                    JSONArray giftsArray = drugstoreJson.optJSONArray("giftProducts");
                    if (giftsArray != null) {
                        int giftsLength = giftsArray.length();
                        for (int giftIndex = 0; giftIndex < giftsLength; giftIndex++) {
                            JSONObject giftJson = giftsArray.getJSONObject(giftIndex);
                            // The gift's number is optional and becomes null when absent, while
                            // its address, name, price and maxQuantity are required.
                            gifts.add(new GiftItem(giftJson.getInt("drugstoreId"), Objects.requireNonNull(giftJson.getString("drugstoreAddress")), giftJson.getInt("productId"), Objects.requireNonNull(giftJson.getString("productName")), AppUtilsKt.optStringOrNull(giftJson, "productFirm"), AppUtilsKt.optStringOrNull(giftJson, "productImagePath"), giftJson.getDouble("price"), Double.valueOf(giftJson.optDouble("salePrice", 0.0d)), giftJson.getInt("maxQuantity"), AppUtilsKt.optStringOrNull(giftJson, "label"), AppUtilsKt.optStringOrNull(giftJson, "labelColor"), AppUtilsKt.optIntOrNull(giftJson, "number"), giftJson.getBoolean("isRecepture"), giftJson.optBoolean("yandexExpressDelivery"), Objects.requireNonNull(giftJson.optString("stockSource", "medora")), AppUtilsKt.optStringOrNull(giftJson, "pickupDate"), AppUtilsKt.optStringOrNull(giftJson, "pickupDateText")));
                        }
                    }
                    // Read but not used; getDouble still rejects non-numeric values
                    drugstoreJson.optInt("promo");
                    AppUtilsKt.optIntOrNull(drugstoreJson, "kitMaxQuantity");
                    if (drugstoreJson.has("kitPrice")) {
                        drugstoreJson.getDouble("kitPrice");
                    }
                    if (drugstoreJson.has("kitSalePrice")) {
                        drugstoreJson.getDouble("kitSalePrice");
                    }
                    // Stocks decide by their first entry; otherwise every product must offer express delivery
                    boolean expressDelivery;
                    // Example: stocks with express flags [false, true] give false, because only
                    // the first stock counts. With no stocks, products [true, true] give true and
                    // [true, false] give false. A drugstore with neither stocks nor products gives
                    // false.
                    if (!stocks.isEmpty()) {
                        expressDelivery = ((CartItem) stocks.get(0)).yandexExpressDelivery;
                    } else if (!products.isEmpty()) {
                        expressDelivery = true;
                        for (Object product : products) {
                            if (!((DeliveryProduct) product).yandexExpressDelivery) {
                                expressDelivery = false;
                                break;
                            }
                        }
                    } else {
                        expressDelivery = false;
                    }
                    // The price is minPrice if present, else kitPrice, else 0. For example,
                    // {kitPrice: 450} with no minPrice yields 450. id, address, working and phones
                    // are required. favorite and isRare become true only when they equal 1. index
                    // records the drugstore's position in the response.
                    ClickItem clickItem = new ClickItem(drugstoreJson.getInt("id"), drugstoreJson.getString("address"), AppUtilsKt.optStringOrNull(drugstoreJson, "pureAddress"), drugstoreJson.getString("working"), drugstoreJson.getString("phones"), drugstoreJson.optDouble("lat", 0.0d), drugstoreJson.optDouble("lng", 0.0d), drugstoreJson.has("minPrice") ? drugstoreJson.optDouble("minPrice", 0.0d) : drugstoreJson.has("kitPrice") ? drugstoreJson.optDouble("kitPrice", 0.0d) : 0.0d, stocks, distance, drugstoreJson.optInt("favorite") == 1, AppUtilsKt.optStringOrNull(drugstoreJson, "district"), AppUtilsKt.optStringOrNull(drugstoreJson, "metro"), AppUtilsKt.optStringOrNull(drugstoreJson, "label"), AppUtilsKt.optStringOrNull(drugstoreJson, "labelColor"), AppUtilsKt.optIntOrNull(drugstoreJson, "giftId"), AppUtilsKt.optStringOrNull(drugstoreJson, "giftBanner"), AppUtilsKt.optStringOrNull(drugstoreJson, "isGift"), AppUtilsKt.optStringOrNull(drugstoreJson, "modalGiftTitle"), AppUtilsKt.optStringOrNull(drugstoreJson, "modalGiftMessage1"), AppUtilsKt.optStringOrNull(drugstoreJson, "modalGiftMessage2"), AppUtilsKt.optStringOrNull(drugstoreJson, "giftPriceString"), products, gifts, index, expressDelivery, drugstoreJson.optInt("isRare") == 1);
                    // Items are appended to allItems and never cleared here, so the fragment's
                    // list keeps whatever it held before this response.
                    chooseDrugstoreFragment.allItems.add(clickItem);
                }
                // Filter options and previous-order marks are computed over the complete allItems
                // before setupList builds the list from it and showList displays it.
                chooseDrugstoreFragment.collectFilterOptions();
                chooseDrugstoreFragment.markPreviousOrders();
                chooseDrugstoreFragment.setupList();
                chooseDrugstoreFragment.showList();
            }
            // getActivity is used here rather than requireActivity, so a detached fragment or a
            // host that is not MainActivity just skips hideLoading. This step runs for both empty
            // and non-empty results.
            FragmentActivity activity = chooseDrugstoreFragment.getActivity();
            MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
            if (mainActivity != null) {
                mainActivity.hideLoading();
            }
        } catch (Exception e) {
            // Any exception, from a missing required field, a wrong type or an unattached
            // fragment, ends here. Drugstores added to allItems before the failure stay there.
            Log.i("MedoraError 1", e.toString());
            chooseDrugstoreFragment.showLoadError();
        }
    }
}
