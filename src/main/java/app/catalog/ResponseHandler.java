/*
 * Parses Volley string responses for a PromoFragment and fills its lists. In mode 0 the body is a
 * JSON array of products whose last element carries pagination counters; in any other mode it is
 * an array of discount kits with no trailer. Both branches first pass the raw text to
 * AppUtils.checkResponseError, append the parsed items to the fragment's list, call setupAdapters
 * on the first load, then notify the matching adapter and hide the shared SessionManager loader.
 * Any exception while parsing, and any network error through onErrorResponse, clears the stored
 * request URLs and shows an error fragment built around a new PromoFragment, but only while the
 * fragment is still added.
 */
package app.catalog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;
import android.widget.TextView;

import app.helpers.AppUtils;
import app.helpers.SessionManager;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.model.StoreSummary;
import app.model.Product;
import app.callbacks.CartBinding;

import com.obnerix.android.R;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;


/**
 * Handles the promo product list response (mode 0) and the discount kit list response (any other mode).
 */
public final class ResponseHandler implements Response.Listener, Response.ErrorListener {
    public final int mode;
    /**
     * Every branch writes into this fragment: its item lists, binding, pagination counters,
     * isLoading flag and request URL.
     */
    public final PromoFragment fragment;

    public ResponseHandler(PromoFragment promoFragment, int i) {
        this.mode = i;
        this.fragment = promoFragment;
    }

    @Override
    public void onResponse(Object obj) {
        // The cast sits before the try block, so a body that is not a String throws
        // ClassCastException out of onResponse instead of reaching the error fragment.
        String str = (String) obj;
        PromoFragment promoFragment = this.fragment;
        switch (this.mode) {
            case 0: {
                try {
                    FragmentActivity activity = promoFragment.requireActivity();
                    Intrinsics.checkNotNull(str);
                    // A true result ends the handler at once; the loader and isLoading are left as
                    // they are at this point.
                    if (AppUtils.checkResponseError(activity, str, 1)) {
                        return;
                    }
                    JSONArray jsonArray = new JSONArray(str);
                    // An empty array counts as no results: the loader is hidden, loading ends, and
                    // emptyText is made visible (0 is View.VISIBLE) with the empty-response
                    // message, while the list and adapter stay untouched.
                    if (jsonArray.length() == 0) {
                        SessionManager.getLoader().hide();
                        promoFragment.isLoading = false;
                        CartBinding binding = promoFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ((TextView) binding.emptyText).setVisibility(0);
                        CartBinding binding2 = promoFragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        ((TextView) binding2.emptyText).setText(promoFragment.getString(R.string.error_empty_response));
                        return;
                    }
                    // The last element holds the pagination info, not a product
                    int length = jsonArray.length() - 1;
                    int i = 0;
                    while (i < length) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String id = jsonObject.getString("id");
                        String rawName = jsonObject.getString("name");
                        String name = AppUtils.capitalize(rawName);
                        String firm = jsonObject.getString("firm");
                        String price = jsonObject.getString("price");
                        // isNull is true both for a missing key and for a JSON null, so these
                        // paths stay null rather than holding the text null.
                        String imagePath = jsonObject.isNull("imagePath") ? null : jsonObject.getString("imagePath");
                        String rlsImagePath = jsonObject.isNull("rlsImagePath") ? null : jsonObject.getString("rlsImagePath");
                        // isRare is true only for the string 1; an absent key or any other value
                        // gives false.
                        boolean isRare = jsonObject.has("isRare") ? Intrinsics.areEqual(jsonObject.getString("isRare"), "1") : false;
                        // Comparing toString() with the text null matches JSONObject.NULL. A
                        // saleNumber that is not an integer throws NumberFormatException and sends
                        // the whole response to the catch block.
                        Integer saleNumber = (!jsonObject.has("saleNumber") || Intrinsics.areEqual(jsonObject.get("saleNumber").toString(), "null")) ? null : Integer.valueOf(Integer.parseInt(jsonObject.get("saleNumber").toString()));
                        String saleTitle = (!jsonObject.has("saleTitle") || Intrinsics.areEqual(jsonObject.get("saleTitle").toString(), "null")) ? "" : jsonObject.get("saleTitle").toString();
                        // The optional keys below are copied onto the product's public fields
                        // after construction, each only when the key is present and not null.
                        Product product = new Product(id, name, firm, price, imagePath, rlsImagePath, isRare, saleNumber, saleTitle, null, null, null, false, null, null, null, null, false, 4193792);
                        // Any non-null recepture value sets the flag; the value itself is not
                        // read.
                        if (jsonObject.has("recepture") && !Intrinsics.areEqual(jsonObject.get("recepture").toString(), "null")) {
                            product.recepture = true;
                        }
                        if (jsonObject.has("cardTitle") && !Intrinsics.areEqual(jsonObject.get("cardTitle").toString(), "null")) {
                            product.cardTitle = jsonObject.get("cardTitle").toString();
                        }
                        if (jsonObject.has("thumbnailCard") && !Intrinsics.areEqual(jsonObject.get("thumbnailCard").toString(), "null")) {
                            product.thumbnailCard = jsonObject.get("thumbnailCard").toString();
                        }
                        if (jsonObject.has("salePrice") && !Intrinsics.areEqual(jsonObject.get("salePrice").toString(), "null")) {
                            // A salePrice that is not a number throws NumberFormatException, which
                            // abandons this page and shows the error fragment.
                            product.salePrice = Float.parseFloat(jsonObject.get("salePrice").toString());
                        }
                        if (jsonObject.has("label") && !Intrinsics.areEqual(jsonObject.get("label").toString(), "null")) {
                            product.label = jsonObject.get("label").toString();
                        }
                        if (jsonObject.has("labelColor") && !Intrinsics.areEqual(jsonObject.get("labelColor").toString(), "null")) {
                            product.labelColor = jsonObject.get("labelColor").toString();
                        }
                        if (jsonObject.has("labelKit") && !Intrinsics.areEqual(jsonObject.get("labelKit").toString(), "null")) {
                            product.labelKit = jsonObject.get("labelKit").toString();
                        }
                        if (jsonObject.has("labelKitColor") && !Intrinsics.areEqual(jsonObject.get("labelKitColor").toString(), "null")) {
                            product.labelKitColor = jsonObject.get("labelKitColor").toString();
                        }
                        // These four keys use isNull instead of the text comparison, with the same
                        // effect of skipping missing and JSON null values; getBoolean also accepts
                        // the strings true and false for lenses.
                        if (jsonObject.has("labelGift") && !jsonObject.isNull("labelGift")) {
                            product.labelGift = jsonObject.getString("labelGift");
                        }
                        if (jsonObject.has("messageGift") && !jsonObject.isNull("messageGift")) {
                            product.messageGift = jsonObject.getString("messageGift");
                        }
                        if (jsonObject.has("giftPriceString") && !jsonObject.isNull("giftPriceString")) {
                            product.giftPriceString = jsonObject.getString("giftPriceString");
                        }
                        if (jsonObject.has("lenses") && !jsonObject.isNull("lenses")) {
                            product.lenses = jsonObject.getBoolean("lenses");
                        }
                        // Products are appended, so successive pages accumulate in
                        // subcategoryItems instead of replacing earlier ones.
                        promoFragment.subcategoryItems.add(product);
                        i++;
                    }
                    // setupAdapters runs only while firstLoad is set, and it runs before the
                    // adapter is read below; on later pages the adapter must already exist.
                    if (promoFragment.firstLoad) {
                        promoFragment.setupAdapters();
                    }
                    if (jsonArray.length() >= 1) {
                        // The trailer is turned back into text and parsed as a new JSONObject; if
                        // the last element is not an object, this throws JSONException and the
                        // catch shows the error fragment.
                        String paginationJson = jsonArray.get(jsonArray.length() - 1).toString();
                        JSONObject pagination = new JSONObject(paginationJson);
                        // Each counter defaults to 0 when its key is missing or not an integer;
                        // the parse failure is only logged and does not abort the response.
                        int pageCount = 0;
                        if (pagination.has("X-Pagination-Page-Count")) {
                            try {
                                pageCount = Integer.parseInt(pagination.get("X-Pagination-Page-Count").toString());
                            } catch (NumberFormatException e) {
                                Log.i("AppError", e.toString());
                                pageCount = 0;
                            }
                        }
                        promoFragment.pageCount = pageCount;
                        int totalCount = 0;
                        if (pagination.has("X-Pagination-Total-Count")) {
                            try {
                                totalCount = Integer.parseInt(pagination.get("X-Pagination-Total-Count").toString());
                            } catch (NumberFormatException e) {
                                Log.i("AppError", e.toString());
                                totalCount = 0;
                            }
                        }
                        promoFragment.totalCount = totalCount;
                        int currentPage = 0;
                        if (pagination.has("X-Pagination-Current-Page")) {
                            try {
                                currentPage = Integer.parseInt(pagination.get("X-Pagination-Current-Page").toString());
                            } catch (NumberFormatException e) {
                                Log.i("AppError", e.toString());
                                currentPage = 0;
                            }
                        }
                        promoFragment.currentPage = currentPage;
                        int perPage = 0;
                        if (pagination.has("X-Pagination-Per-Page")) {
                            try {
                                perPage = Integer.parseInt(pagination.get("X-Pagination-Per-Page").toString());
                            } catch (NumberFormatException e) {
                                Log.i("AppError", e.toString());
                                perPage = 0;
                            }
                        }
                        promoFragment.perPage = perPage;
                    }
                    RecyclerView.Adapter subcategoryAdapter = promoFragment.subcategoryAdapter;
                    // A null adapter makes the Kotlin helper throw, and because that exception is
                    // a RuntimeException the catch below turns it into the error fragment.
                    if (subcategoryAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("subcategoryAdapter");
                        throw null;
                    }
                    subcategoryAdapter.notifyDataSetChanged();
                    // The loader and isLoading are reset only after the adapter is notified, so a
                    // failure earlier in the branch reaches the catch, which resets them instead.
                    SessionManager.getLoader().hide();
                    promoFragment.isLoading = false;
                } catch (Exception e) {
                    SessionManager.getLoader().hide();
                    promoFragment.isLoading = false;
                    // getParentFragmentManager throws once the fragment is detached, hence the
                    // isAdded guard; the loader is hidden and logging happens either way.
                    if (promoFragment.isAdded()) {
                        // lastRequestUrl is static, so clearing it affects every PromoFragment,
                        // including the new instance handed to the error screen.
                        PromoFragment.lastRequestUrl = "";
                        promoFragment.requestUrl = "";
                        AppUtils.showErrorFragmentDefault(promoFragment.getParentFragmentManager(), new PromoFragment(), null, 12);
                    }
                    Log.i("AppError", e.toString());
                }
                return;
            }
            default: {
                try {
                    FragmentActivity activity = promoFragment.requireActivity();
                    Intrinsics.checkNotNull(str);
                    if (AppUtils.checkResponseError(activity, str, 1)) {
                        return;
                    }
                    JSONArray jsonArray = new JSONArray(str);
                    // The empty case hides the loader and shows emptyText; isLoading is not
                    // changed in this branch.
                    if (jsonArray.length() == 0) {
                        SessionManager.getLoader().hide();
                        CartBinding binding = promoFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ((TextView) binding.emptyText).setVisibility(0);
                        CartBinding binding2 = promoFragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        ((TextView) binding2.emptyText).setText(promoFragment.getString(R.string.error_empty_response));
                        return;
                    }
                    // Every element is a kit, so the loop runs to the full length. getInt and
                    // getDouble accept numeric strings, but a missing id, title, oldPrice or price
                    // throws and abandons the whole response.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Integer id = jsonObject.getInt("id");
                        String title = jsonObject.getString("title");
                        String imagePath = jsonObject.isNull("imagePath") ? null : jsonObject.getString("imagePath");
                        Double oldPrice = jsonObject.getDouble("oldPrice");
                        Double price = jsonObject.getDouble("price");
                        String pricePrefix = jsonObject.isNull("pricePrefix") ? null : jsonObject.getString("pricePrefix");
                        String label = jsonObject.isNull("label") ? null : jsonObject.getString("label");
                        String labelColor = jsonObject.isNull("labelColor") ? null : jsonObject.getString("labelColor");
                        StoreSummary discountKit = new StoreSummary(id, title, imagePath, oldPrice, price, pricePrefix, label, labelColor);
                        // Kits are appended, so repeated responses add to the items already in
                        // discountKitItems.
                        promoFragment.discountKitItems.add(discountKit);
                    }
                    if (promoFragment.firstLoad) {
                        promoFragment.setupAdapters();
                    }
                    RecyclerView.Adapter discountKitItemsAdapter = promoFragment.discountKitItemsAdapter;
                    if (discountKitItemsAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("discountKitItemsAdapter");
                        throw null;
                    }
                    discountKitItemsAdapter.notifyDataSetChanged();
                    // The success path of this branch hides the loader without changing isLoading.
                    SessionManager.getLoader().hide();
                } catch (Exception e) {
                    SessionManager.getLoader().hide();
                    promoFragment.isLoading = false;
                    if (promoFragment.isAdded()) {
                        PromoFragment.lastRequestUrl = "";
                        promoFragment.requestUrl = "";
                        AppUtils.showErrorFragmentDefault(promoFragment.getParentFragmentManager(), new PromoFragment(), null, 12);
                    }
                    Log.i("AppError", e.toString());
                }
                return;
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        PromoFragment promoFragment = this.fragment;
        // Network failures get the same recovery as parse failures in onResponse: the loader is
        // hidden, loading ends, and if the fragment is still added, the URLs are reset and the
        // error fragment is shown.
        SessionManager.getLoader().hide();
        promoFragment.isLoading = false;
        if (promoFragment.isAdded()) {
            PromoFragment.lastRequestUrl = "";
            promoFragment.requestUrl = "";
            AppUtils.showErrorFragmentDefault(promoFragment.getParentFragmentManager(), new PromoFragment(), null, 12);
        }
        Log.i("AppError", error.toString());
    }
}
