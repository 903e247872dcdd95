/*
 * Volley callbacks for DeferredProductsFragment's product requests. onResponse treats a JSON
 * array's last element as pagination data and the earlier ones as products. Each product becomes a
 * ProductItem appended to the fragment's items, the four pagination numbers are copied into the
 * fragment, and its adapter is refreshed; an array of one element or none shows the empty state
 * instead. In onErrorResponse, variant 1 clears the URLs and loading flag and, when attached,
 * swaps in a fresh fragment through the error screen, while any other value only shows a toast.
 * Any exception in onResponse takes the same recovery as variant 1.
 */
package app.account;
import kotlin.jvm.internal.Intrinsics;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.obnerix.android.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ui.binding.ListFragmentBinding;
import app.model.ProductItem;
import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;
import com.obnerix.android.R;

public final class ProductsResponseListener implements Response.Listener, Response.ErrorListener {

    /**
     * Read only by onErrorResponse; onResponse parses the same way whatever its value.
     */
    public final int variant;
    public final DeferredProductsFragment fragment;

    public ProductsResponseListener(DeferredProductsFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (this.variant) {
            case 1:
                Bundle bundle = DeferredProductsFragment.savedBundle;
                DeferredProductsFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Log.i("AppError6", error.toString());
                String str = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                // loading is reset before the isAdded check, so it is cleared even for a fragment
                // that has been removed.
                this$0.loading = false;
                if (this$0.isAdded()) {
                    // Both the instance URL and the static savedUrl are blanked only while the
                    // fragment is attached; a detached fragment keeps them.
                    this$0.currentUrl = "";
                    DeferredProductsFragment.savedUrl = "";
                    AppUtilsKt.showErrorFragmentDefault(this$0.getParentFragmentManager(), new DeferredProductsFragment(), null, 12);
                }
                return;
            default:
                Bundle bundle2 = DeferredProductsFragment.savedBundle;
                DeferredProductsFragment this$02 = this.fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Log.i("AppError10", error.toString());
                String str2 = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                // The getActivity check keeps requireContext from throwing IllegalStateException
                // when the fragment is detached; in that case the toast is skipped.
                if (this$02.getActivity() != null) {
                    Toast.makeText(this$02.requireContext(), R.string.request_failed_toast, Toast.LENGTH_LONG).show();
                }
                return;
        }
    }

    @Override
    public void onResponse(Object response) {
        String str = (String) response;
        Bundle bundle = DeferredProductsFragment.savedBundle;
        DeferredProductsFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        try {
            androidx.fragment.app.FragmentActivity activity = this$0.requireActivity();
            Intrinsics.checkNotNull(str);
            // An early return here leaves the loader showing and loading still set, since neither
            // is reset on this path.
            if (AppUtilsKt.handleApiError(activity, str, 1)) {
                return;
            }
            JSONArray jsonArray = new JSONArray(str);
            // Example: "[]" or a single pagination object takes this branch. emptyText becomes
            // VISIBLE (0), and the list and header become INVISIBLE (4), so they keep their space.
            // Items, the pagination fields and the adapter are left unchanged.
            if (jsonArray.length() <= 1) {
                ListFragmentBinding listFragmentBinding = this$0.binding;
                Intrinsics.checkNotNull(listFragmentBinding);
                listFragmentBinding.emptyText.setVisibility(0);
                ListFragmentBinding listFragmentBinding2 = this$0.binding;
                Intrinsics.checkNotNull(listFragmentBinding2);
                listFragmentBinding2.recyclerView.setVisibility(4);
                ListFragmentBinding listFragmentBinding3 = this$0.binding;
                Intrinsics.checkNotNull(listFragmentBinding3);
                listFragmentBinding3.headerText.setVisibility(4);
            } else {
                // The last element of the array holds the pagination data, not a product
                int length = jsonArray.length() - 1;
                for (int i2 = 0; i2 < length; i2++) {
                    JSONObject jSONObject = jsonArray.getJSONObject(i2);
                    // getString throws JSONException when any of these seven keys is missing. The
                    // catch block then runs, while products appended from earlier elements stay in
                    // items.
                    String string = jSONObject.getString("id");
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String name = jSONObject.getString("name");
                    Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
                    String firm = jSONObject.getString("firm");
                    Intrinsics.checkNotNullExpressionValue(firm, "getString(...)");
                    String price = jSONObject.getString("price");
                    Intrinsics.checkNotNullExpressionValue(price, "getString(...)");
                    String imagePath = jSONObject.getString("imagePath");
                    Intrinsics.checkNotNullExpressionValue(imagePath, "getString(...)");
                    String rlsImagePath = jSONObject.getString("rlsImagePath");
                    Intrinsics.checkNotNullExpressionValue(rlsImagePath, "getString(...)");
                    String quantity = jSONObject.getString("quantity");
                    Intrinsics.checkNotNullExpressionValue(quantity, "getString(...)");
                    if (jSONObject.has("favorite")) {
                        jSONObject.getString("favorite").equals("1");
                    }
                    // saleNumber is null when absent or the text null, and otherwise parsed as an
                    // int: "15" gives 15, but "1.5" throws NumberFormatException into the catch
                    // block.
                    Integer numValueOf = (!jSONObject.has("saleNumber") || jSONObject.get("saleNumber").toString().equals("null")) ? null : Integer.valueOf(Integer.parseInt(jSONObject.get("saleNumber").toString()));
                    // saleTitle falls back to an empty string under the same rule.
                    String string2 = (!jSONObject.has("saleTitle") || jSONObject.get("saleTitle").toString().equals("null")) ? "" : jSONObject.get("saleTitle").toString();
                    ProductItem productItem = new ProductItem(string, name, firm, price, imagePath, rlsImagePath, quantity, numValueOf, string2);
                    // isRare is compared with the string "1" by equals, so only a JSON string "1"
                    // sets rare; a numeric 1 is an Integer and does not set it.
                    if (jsonArray.getJSONObject(i2).has("isRare") && jsonArray.getJSONObject(i2).get("isRare").equals("1")) {
                        productItem.rare = true;
                    }
                    // recepture only has to be present and not null; its value itself is not kept.
                    if (jsonArray.getJSONObject(i2).has("recepture") && !jsonArray.getJSONObject(i2).get("recepture").toString().equals("null")) {
                        productItem.prescription = true;
                    }
                    if (jsonArray.getJSONObject(i2).has("thumbnailCard") && !jsonArray.getJSONObject(i2).get("thumbnailCard").toString().equals("null")) {
                        productItem.thumbnailCard = jsonArray.getJSONObject(i2).get("thumbnailCard").toString();
                    }
                    // salePrice must parse as a float, e.g. "12.5" gives 12.5f; other text throws
                    // NumberFormatException into the catch block.
                    if (jsonArray.getJSONObject(i2).has("salePrice") && !jsonArray.getJSONObject(i2).get("salePrice").toString().equals("null")) {
                        productItem.salePrice = Float.parseFloat(jsonArray.getJSONObject(i2).get("salePrice").toString());
                    }
                    if (jsonArray.getJSONObject(i2).has("label") && !jsonArray.getJSONObject(i2).get("label").toString().equals("null")) {
                        productItem.label = jsonArray.getJSONObject(i2).get("label").toString();
                    }
                    if (jsonArray.getJSONObject(i2).has("labelColor") && !jsonArray.getJSONObject(i2).get("labelColor").toString().equals("null")) {
                        productItem.labelColor = jsonArray.getJSONObject(i2).get("labelColor").toString();
                    }
                    if (jsonArray.getJSONObject(i2).has("labelKit") && !jsonArray.getJSONObject(i2).get("labelKit").toString().equals("null")) {
                        productItem.labelKit = jsonArray.getJSONObject(i2).get("labelKit").toString();
                    }
                    if (jsonArray.getJSONObject(i2).has("labelKitColor") && !jsonArray.getJSONObject(i2).get("labelKitColor").toString().equals("null")) {
                        productItem.labelKitColor = jsonArray.getJSONObject(i2).get("labelKitColor").toString();
                    }
                    // isNull is true for JSON null, so a null gift field leaves the item's value
                    // as constructed.
                    if (jsonArray.getJSONObject(i2).has("labelGift") && !jsonArray.getJSONObject(i2).isNull("labelGift")) {
                        productItem.labelGift = jsonArray.getJSONObject(i2).getString("labelGift");
                    }
                    if (jsonArray.getJSONObject(i2).has("messageGift") && !jsonArray.getJSONObject(i2).isNull("messageGift")) {
                        productItem.messageGift = jsonArray.getJSONObject(i2).getString("messageGift");
                    }
                    if (jsonArray.getJSONObject(i2).has("giftPriceString") && !jsonArray.getJSONObject(i2).isNull("giftPriceString")) {
                        productItem.giftPriceString = jsonArray.getJSONObject(i2).getString("giftPriceString");
                    }
                    // Items are appended and never cleared here, so each page adds to those
                    // already loaded.
                    this$0.items.add(productItem);
                }
                // setupRecycler runs only while firstLoad is true. This listener never changes
                // firstLoad, and later pages are shown through the notifyDataSetChanged call
                // below.
                if (this$0.firstLoad) {
                    this$0.setupRecycler();
                }
                // The last element is re-parsed from its text. If it is not a JSON object this
                // throws into the catch block, after the products were already added.
                JSONObject jSONObject4 = new JSONObject(jsonArray.get(jsonArray.length() - 1).toString());
                int pageCount = 0;
                // Each pagination key defaults to 0 when absent or not an int. A bad value is
                // logged under its own tag, AppError1 to AppError4, without stopping the others.
                // Example: {"X-Pagination-Page-Count":"3"} alone sets pages to 3 and total,
                // currentPage and per_page to 0.
                if (jSONObject4.has("X-Pagination-Page-Count")) {
                    try {
                        pageCount = Integer.parseInt(jSONObject4.get("X-Pagination-Page-Count").toString());
                    } catch (NumberFormatException e) {
                        Log.i("AppError1", e.toString());
                        pageCount = 0;
                    }
                }
                this$0.pages = pageCount;
                int totalCount = 0;
                if (jSONObject4.has("X-Pagination-Total-Count")) {
                    try {
                        totalCount = Integer.parseInt(jSONObject4.get("X-Pagination-Total-Count").toString());
                    } catch (NumberFormatException e) {
                        Log.i("AppError2", e.toString());
                        totalCount = 0;
                    }
                }
                this$0.total = totalCount;
                int currentPage = 0;
                if (jSONObject4.has("X-Pagination-Current-Page")) {
                    try {
                        currentPage = Integer.parseInt(jSONObject4.get("X-Pagination-Current-Page").toString());
                    } catch (NumberFormatException e) {
                        Log.i("AppError3", e.toString());
                        currentPage = 0;
                    }
                }
                this$0.currentPage = currentPage;
                int perPage = 0;
                if (jSONObject4.has("X-Pagination-Per-Page")) {
                    try {
                        perPage = Integer.parseInt(jSONObject4.get("X-Pagination-Per-Page").toString());
                    } catch (NumberFormatException e) {
                        Log.i("AppError4", e.toString());
                        perPage = 0;
                    }
                }
                this$0.per_page = perPage;
                // One notifyDataSetChanged redraws the whole list, including the newly appended
                // page.
                this$0.getDeferProductAdapter().notifyDataSetChanged();
            }
            String str12 = MainActivity.currentSection;
            // Both the empty and filled paths reach this point, so the loader is hidden and
            // loading cleared either way.
            SessionManager.getLoader().hide();
            this$0.loading = false;
        } catch (Exception e17) {
            Log.i("AppError5", e17.toString());
            String str14 = MainActivity.currentSection;
            SessionManager.getLoader().hide();
            this$0.loading = false;
            // Same recovery as variant 1 of onErrorResponse, though logged under AppError5.
            if (this$0.isAdded()) {
                this$0.currentUrl = "";
                DeferredProductsFragment.savedUrl = "";
                AppUtilsKt.showErrorFragmentDefault(this$0.getParentFragmentManager(), new DeferredProductsFragment(), null, 12);
            }
        }
    }
}
