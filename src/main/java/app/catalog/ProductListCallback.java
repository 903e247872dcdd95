/*
 * Handles the Volley reply for one page of RareSubcatalogFragment's product list. A successful
 * reply is a JSON array: every element before the last becomes a Product appended to the
 * fragment's items. The last element carries the pagination counters, which are copied into
 * pageCount, totalCount, currentPage and perPage. The recycler view is set up on the first load,
 * and the adapter is then told the data changed. Every finished path, including a network error,
 * hides the shared loader and clears isLoading; failures also reset the URLs and, while attached,
 * show the error screen under the back stack name "Catalog Second Rare".
 */
package app.catalog;

import app.helpers.AppUtilsKt;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.obnerix.android.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

import app.helpers.SessionManager;
import app.model.Product;

public final class ProductListCallback implements Response.Listener, Response.ErrorListener {
    public final RareSubcatalogFragment fragment;

    public ProductListCallback(RareSubcatalogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        Bundle bundle = RareSubcatalogFragment.savedState;
        RareSubcatalogFragment fragment = this.fragment;
        Log.i("ObnerixError", requestError.toString());
        String str = MainActivity.currentSection;
        SessionManager.getLoader().hide();
        // isLoading is cleared before the attached check, so it is reset whether or not the error
        // screen is shown.
        fragment.isLoading = false;
        if (fragment.isAdded()) {
            // Both the instance URL and the static savedUrl are emptied.
            fragment.currentUrl = "";
            RareSubcatalogFragment.savedUrl = "";
            AppUtilsKt.showErrorFragmentDefault$default(fragment.getFragmentManager(), new RareSubcatalogFragment(), "Catalog Second Rare", 8);
        }
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        Bundle bundle = RareSubcatalogFragment.savedState;
        RareSubcatalogFragment fragment = this.fragment;

        try {
            if (!AppUtilsKt.handleApiError(fragment.getBaseActivity(), str, 1)) {
                JSONArray jSONArray = new JSONArray(str);
                // An empty array shows a long toast (1 is Toast.LENGTH_LONG) and leaves items, the
                // pagination fields and the adapter untouched.
                if (jSONArray.length() < 1) {
                    Toast.makeText(fragment.getContext(), "В категории нет элементов", 1).show();
                } else {
                    // The last element holds the pagination headers, not a product
                    int length = jSONArray.length() - 1;
                    // Example: 21 elements give 20 products from indexes 0 to 19, and index 20 is
                    // read as pagination afterwards. A one-element array adds no product but still
                    // updates the counters.
                    for (int i = 0; i < length; i++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        String string = jSONObject.getString("id");
                        String string2 = jSONObject.getString("name");
                        String capitalizeFirst = AppUtilsKt.capitalizeFirst(string2);
                        String string3 = jSONObject.getString("firm");
                        String string4 = jSONObject.getString("price");
                        String string5 = jSONObject.isNull("imagePath") ? null : jSONObject.getString("imagePath");
                        String string6 = jSONObject.isNull("rlsImagePath") ? null : jSONObject.getString("rlsImagePath");
                        // isRare is true only for the exact string "1"; an absent key or any other
                        // value gives false.
                        boolean areEqual = jSONObject.has("isRare") ? Intrinsics.areEqual(jSONObject.getString("isRare"), "1") : false;
                        // JSON null prints as "null", so a null or missing saleNumber becomes
                        // null. A non-integer text throws NumberFormatException, which the outer
                        // catch turns into the error screen.
                        Integer valueOf = (!jSONObject.has("saleNumber") || Intrinsics.areEqual(jSONObject.get("saleNumber").toString(), "null")) ? null : Integer.parseInt(jSONObject.get("saleNumber").toString());
                        // A missing or null saleTitle becomes an empty string, not null.
                        String string7 = (!jSONObject.has("saleTitle") || Intrinsics.areEqual(jSONObject.get("saleTitle").toString(), "null")) ? "" : jSONObject.get("saleTitle").toString();

                        Product product = new Product(string, capitalizeFirst, string3, string4, string5, string6, areEqual, valueOf, string7, null, null, null, false, null, null, null, null, false, 4193792);
                        // Any non-null recepture value, including false or 0, sets recepture to
                        // true.
                        if (jSONObject.has("recepture") && !Intrinsics.areEqual(jSONObject.get("recepture").toString(), "null")) {
                            product.recepture = true;
                        }
                        if (jSONObject.has("cardTitle") && !Intrinsics.areEqual(jSONObject.get("cardTitle").toString(), "null")) {
                            product.cardTitle = jSONObject.get("cardTitle").toString();
                        }
                        if (jSONObject.has("thumbnailCard") && !Intrinsics.areEqual(jSONObject.get("thumbnailCard").toString(), "null")) {
                            product.thumbnailCard = jSONObject.get("thumbnailCard").toString();
                        }
                        // salePrice is parsed as a float; text that is not a number throws and
                        // sends the whole page into the failure path.
                        if (jSONObject.has("salePrice") && !Intrinsics.areEqual(jSONObject.get("salePrice").toString(), "null")) {
                            product.salePrice = Float.parseFloat(jSONObject.get("salePrice").toString());
                        }
                        if (jSONObject.has("label") && !Intrinsics.areEqual(jSONObject.get("label").toString(), "null")) {
                            product.label = jSONObject.get("label").toString();
                        }
                        if (jSONObject.has("labelColor") && !Intrinsics.areEqual(jSONObject.get("labelColor").toString(), "null")) {
                            product.labelColor = jSONObject.get("labelColor").toString();
                        }
                        if (jSONObject.has("labelKit") && !Intrinsics.areEqual(jSONObject.get("labelKit").toString(), "null")) {
                            product.labelKit = jSONObject.get("labelKit").toString();
                        }
                        if (jSONObject.has("labelKitColor") && !Intrinsics.areEqual(jSONObject.get("labelKitColor").toString(), "null")) {
                            product.labelKitColor = jSONObject.get("labelKitColor").toString();
                        }
                        // These four fields use isNull, which also covers a missing key. lenses
                        // must be a boolean or the text "true"/"false" for getBoolean to accept
                        // it.
                        if (jSONObject.has("labelGift") && !jSONObject.isNull("labelGift")) {
                            product.labelGift = jSONObject.getString("labelGift");
                        }
                        if (jSONObject.has("messageGift") && !jSONObject.isNull("messageGift")) {
                            product.messageGift = jSONObject.getString("messageGift");
                        }
                        if (jSONObject.has("giftPriceString") && !jSONObject.isNull("giftPriceString")) {
                            product.giftPriceString = jSONObject.getString("giftPriceString");
                        }
                        if (jSONObject.has("lenses") && !jSONObject.isNull("lenses")) {
                            product.lenses = jSONObject.getBoolean("lenses");
                        }
                        // Products are only appended, never cleared here, so each page adds to the
                        // ones already loaded.
                        fragment.items.add(product);
                    }
                    // On the first load the recycler view is set up after this page's items are in
                    // the list and before notifyDataSetChanged.
                    if (fragment.isFirstLoad) {
                        fragment.setupRecyclerView();
                    }
                    // The pagination element is re-parsed from its string form. If it is not a
                    // JSON object this throws into the catch, after this page's products were
                    // already added.
                    JSONObject jSONObject2 = new JSONObject(jSONArray.get(jSONArray.length() - 1).toString());
                    int pageCount;
                    if (jSONObject2.has("X-Pagination-Page-Count")) {
                        try {
                            // Each counter falls back to 0 when its key is absent or its value is
                            // not an integer. That failure is only logged and never reaches the
                            // outer catch.
                            pageCount = Integer.parseInt(jSONObject2.get("X-Pagination-Page-Count").toString());
                        } catch (NumberFormatException e) {
                            Log.i("ObnerixError", e.toString());
                            pageCount = 0;
                        }
                    } else {
                        pageCount = 0;
                    }
                    fragment.pageCount = pageCount;
                    int totalCount;
                    if (jSONObject2.has("X-Pagination-Total-Count")) {
                        try {
                            totalCount = Integer.parseInt(jSONObject2.get("X-Pagination-Total-Count").toString());
                        } catch (NumberFormatException e) {
                            Log.i("ObnerixError", e.toString());
                            totalCount = 0;
                        }
                    } else {
                        totalCount = 0;
                    }
                    fragment.totalCount = totalCount;
                    int currentPage;
                    if (jSONObject2.has("X-Pagination-Current-Page")) {
                        try {
                            currentPage = Integer.parseInt(jSONObject2.get("X-Pagination-Current-Page").toString());
                        } catch (NumberFormatException e) {
                            Log.i("ObnerixError", e.toString());
                            currentPage = 0;
                        }
                    } else {
                        currentPage = 0;
                    }
                    fragment.currentPage = currentPage;
                    int perPage;
                    if (jSONObject2.has("X-Pagination-Per-Page")) {
                        try {
                            perPage = Integer.parseInt(jSONObject2.get("X-Pagination-Per-Page").toString());
                        } catch (NumberFormatException e) {
                            Log.i("ObnerixError", e.toString());
                            perPage = 0;
                        }
                    } else {
                        perPage = 0;
                    }
                    fragment.perPage = perPage;
                    // The adapter refresh runs for every non-empty page, after all four counters
                    // are stored.
                    fragment.adapter.notifyDataSetChanged();
                }
            }
            // This is reached on success, on an empty array and when handleApiError reported an
            // error, so the loader is hidden and isLoading cleared in all three cases.
            String str2 = MainActivity.currentSection;
            SessionManager.getLoader().hide();
            fragment.isLoading = false;
        } catch (Exception e) {
            Log.i("ObnerixError", e.toString());
            String str3 = MainActivity.currentSection;
            SessionManager.getLoader().hide();
            fragment.isLoading = false;
            // The failure path mirrors onErrorResponse: the loader is hidden and isLoading cleared
            // first, and the URLs are reset and the error screen shown only while attached.
            if (fragment.isAdded()) {
                fragment.currentUrl = "";
                RareSubcatalogFragment.savedUrl = "";
                AppUtilsKt.showErrorFragmentDefault$default(fragment.getFragmentManager(), new RareSubcatalogFragment(), "Catalog Second Rare", 8);
            }
        }
    }

}
