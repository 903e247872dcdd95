/*
 * Handles the reply to a subcatalog page request. A network error, or any failure while reading
 * the reply, clears the saved request URLs and swaps in an error screen. A good reply is a JSON
 * array whose last element holds pagination counts and whose other elements become Product entries
 * appended to the fragment's list. On the first load it also sets the banner count and creates the
 * adapter before the list is refreshed. The error handler and the end of the reply handler both
 * hide the shared loader and clear the fragment's loading flag.
 */
package app.catalog;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import app.cart.ProductAdapter;
import app.model.Product;
import org.json.JSONArray;
import org.json.JSONObject;
import app.helpers.AppUtils;
import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;

/**
 * One instance can act as both the success and the error callback of a Volley request, and both
 * callbacks work on the same fragment.
 */
public final class SubcatalogListener implements Response.Listener, Response.ErrorListener {
    public final SubcatalogFragment6 fragment;

    public SubcatalogListener(SubcatalogFragment6 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String categorySlug = SubcatalogFragment6.categorySlug;
        String searchText = MainActivity.currentSection;
        SessionManager.getLoader().hide();
        this.fragment.setLoading(false);
        // getParentFragmentManager throws when the fragment is not attached, so the URL reset and
        // error screen happen only while it is added. The loader and loading flag are reset either
        // way.
        if (this.fragment.isAdded()) {
            // Both the instance URL and the static savedRequestUrl are cleared, so no earlier
            // request address is kept for this screen after a failure.
            this.fragment.requestUrl = "";
            SubcatalogFragment6.savedRequestUrl = "";
            AppUtilsKt.showErrorFragmentDefault(this.fragment.getParentFragmentManager(), new SubcatalogFragment6(), "Sub Catalog", 8);
        }
        Log.i("ShopError5", error.toString());
    }

    @Override
    public void onResponse(Object obj) {
        String response = (String) obj;
        String categorySlug = SubcatalogFragment6.categorySlug;
        int index = 0;
        try {
            androidx.fragment.app.FragmentActivity activity = this.fragment.requireActivity();
            // When handleApiError reports true, the handler returns at once and skips the loader
            // hide and setLoading(false) at the end of the try.
            if (AppUtilsKt.handleApiError(activity, response, 1)) {
                return;
            }
            JSONArray items = new JSONArray(response);
            // A length of 0 or 1 means there are no product elements, only the pagination element
            // or nothing. The empty message is then shown and the list and header are hidden;
            // visibility 0 is VISIBLE and 8 is GONE.
            if (items.length() <= 1) {
                ((TextView) this.fragment.binding.emptyText).setVisibility(0);
                ((TextView) this.fragment.binding.emptyText).setText("Не найдено ни одного товара. Измените параметры фильтров.");
                ((RecyclerView) this.fragment.binding.recyclerView).setVisibility(8);
                ((TextView) this.fragment.binding.headerText).setVisibility(8);
            } else {
                // The loop stops before the last element because that one is the pagination
                // object. With a length of 4, elements 0 to 2 become products and element 3 is
                // read below.
                while (true) {
                    int position = index;
                    if (position >= items.length() - 1) {
                        break;
                    }
                    JSONObject item = items.getJSONObject(position);
                    String id = item.getString("id");
                    String rawName = item.getString("name");
                    String name = AppUtilsKt.capitalizeFirst(rawName);
                    String firm = item.getString("firm");
                    String price = item.getString("price");
                    // A JSON null for an image path becomes a Java null rather than the text
                    // "null".
                    String imagePath = !item.isNull("imagePath") ? item.getString("imagePath") : null;
                    String rlsImagePath = !item.isNull("rlsImagePath") ? item.getString("rlsImagePath") : null;
                    // isRare is true only when the field is the string "1"; a missing field or any
                    // other value gives false.
                    boolean isRare = item.has("isRare") ? item.getString("isRare").equals("1") : false;
                    // A missing or null saleNumber stays null. A value that does not parse as an
                    // int throws and sends the whole reply to the catch below.
                    Integer saleNumber = (!item.has("saleNumber") || item.get("saleNumber").toString().equals("null")) ? null : Integer.valueOf(Integer.parseInt(item.get("saleNumber").toString()));
                    String saleTitle = (!item.has("saleTitle") || item.get("saleTitle").toString().equals("null")) ? "" : item.get("saleTitle").toString();
                    Product product = new Product(id, name, firm, price, imagePath, rlsImagePath, isRare, saleNumber, saleTitle, null, null, null, false, null, null, null, null, false, 4193792);
                    // Any non-null recepture value, including "0" or false, sets the flag to true.
                    // The other optional fields stay at what the constructor gave them unless
                    // present and non-null.
                    if (item.has("recepture") && !item.get("recepture").toString().equals("null")) {
                        product.recepture = true;
                    }
                    if (item.has("cardTitle") && !item.get("cardTitle").toString().equals("null")) {
                        product.cardTitle = item.get("cardTitle").toString();
                    }
                    if (item.has("thumbnailCard") && !item.get("thumbnailCard").toString().equals("null")) {
                        product.thumbnailCard = item.get("thumbnailCard").toString();
                    }
                    if (item.has("salePrice") && !item.get("salePrice").toString().equals("null")) {
                        // A salePrice that is not a number throws NumberFormatException, which
                        // fails the whole reply, not just this item.
                        product.salePrice = Float.parseFloat(item.get("salePrice").toString());
                    }
                    if (item.has("label") && !item.get("label").toString().equals("null")) {
                        product.label = item.get("label").toString();
                    }
                    if (item.has("labelColor") && !item.get("labelColor").toString().equals("null")) {
                        product.labelColor = item.get("labelColor").toString();
                    }
                    if (item.has("labelKit") && !item.get("labelKit").toString().equals("null")) {
                        product.labelKit = item.get("labelKit").toString();
                    }
                    if (item.has("labelKitColor") && !item.get("labelKitColor").toString().equals("null")) {
                        product.labelKitColor = item.get("labelKitColor").toString();
                    }
                    if (item.has("labelGift") && !item.isNull("labelGift")) {
                        product.labelGift = item.getString("labelGift");
                    }
                    if (item.has("messageGift") && !item.isNull("messageGift")) {
                        product.messageGift = item.getString("messageGift");
                    }
                    if (item.has("giftPriceString") && !item.isNull("giftPriceString")) {
                        product.giftPriceString = item.getString("giftPriceString");
                    }
                    if (item.has("lenses") && !item.isNull("lenses")) {
                        // getBoolean accepts a boolean or the strings true and false; anything
                        // else throws JSONException into the catch.
                        product.lenses = item.getBoolean("lenses");
                    }
                    // Products are appended, so the list grows across pages rather than being
                    // replaced.
                    this.fragment.getItems().add(product);
                    index = position + 1;
                }
                // bannerCount is set to the item count only when there are 1 to 4 items on the
                // first load. For example, 3 items set it to 3, while 7 items leave it unchanged.
                if (this.fragment.firstLoad) {
                    if (this.fragment.getItems().size() < 5 && this.fragment.getItems().size() != 0) {
                        ProductAdapter.bannerCount = this.fragment.getItems().size();
                    }
                    this.fragment.setupAdapter();
                }
                if (items.length() >= 1) {
                    // The last element of the response carries the pagination headers.
                    JSONObject pagination = new JSONObject(items.get(items.length() - 1).toString());
                    // A pagination header that is missing or not an integer leaves its value at 0,
                    // and the parse error is only logged. For example, a page count of "abc"
                    // stores 0 and the reply still succeeds.
                    int pageCount = 0;
                    if (pagination.has("X-Pagination-Page-Count")) {
                        try {
                            pageCount = Integer.parseInt(pagination.get("X-Pagination-Page-Count").toString());
                        } catch (NumberFormatException e) {
                            Log.i("ShopError1", e.toString());
                        }
                    }
                    this.fragment.pageCount = pageCount;
                    int totalCount = 0;
                    if (pagination.has("X-Pagination-Total-Count")) {
                        try {
                            totalCount = Integer.parseInt(pagination.get("X-Pagination-Total-Count").toString());
                        } catch (NumberFormatException e) {
                            Log.i("ShopError2", e.toString());
                        }
                    }
                    this.fragment.totalCount = totalCount;
                    int currentPage = 0;
                    if (pagination.has("X-Pagination-Current-Page")) {
                        try {
                            currentPage = Integer.parseInt(pagination.get("X-Pagination-Current-Page").toString());
                        } catch (NumberFormatException e) {
                            Log.i("ShopError3", e.toString());
                        }
                    }
                    this.fragment.currentPage = currentPage;
                    int perPage = 0;
                    if (pagination.has("X-Pagination-Per-Page")) {
                        try {
                            perPage = Integer.parseInt(pagination.get("X-Pagination-Per-Page").toString());
                        } catch (NumberFormatException e) {
                            Log.i("ShopError", e.toString());
                        }
                    }
                    this.fragment.perPage = perPage;
                }
                RecyclerView.Adapter subcategoryAdapter = this.fragment.subcategoryAdapter;
                // The whole list is redrawn after the new products are appended.
                // subcategoryAdapter is read from the fragment and must already be set, or this
                // call throws a NullPointerException.
                subcategoryAdapter.notifyDataSetChanged();
            }
            String searchText = MainActivity.currentSection;
            // Reached after either the empty or the filled branch, so both finish with the loader
            // hidden and loading cleared.
            SessionManager.getLoader().hide();
            this.fragment.setLoading(false);
        } catch (Exception e) {
            String searchText = MainActivity.currentSection;
            SessionManager.getLoader().hide();
            this.fragment.setLoading(false);
            if (this.fragment.isAdded()) {
                this.fragment.requestUrl = "";
                SubcatalogFragment6.savedRequestUrl = "";
                AppUtilsKt.showErrorFragmentDefault(this.fragment.getParentFragmentManager(), new SubcatalogFragment6(), "Sub Catalog", 8);
            }
            Log.i("ShopError4", e.toString());
        }
    }
}
