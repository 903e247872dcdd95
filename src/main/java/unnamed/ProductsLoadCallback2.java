/*
 * Handles the reply to a product list request for GroupSaleFragment. A reply that the shared API
 * helper does not handle itself is parsed as a JSON array: the earlier elements become Product
 * objects appended to the fragment's list, and the last element carries pagination numbers. The
 * list view is then built or refreshed, and the fragment's page fields, loading indicator and
 * isLoading flag are updated. Network errors and any exception while parsing both end in the
 * fragment's onLoadFailed.
 */
package unnamed;
import app.helpers.AppUtilsKt;
import androidx.recyclerview.widget.RecyclerView;
import app.model.Product;


import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;
import android.widget.Toast;

import com.obnerix.android.MainActivity;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductsLoadCallback2 implements Response.ErrorListener, Response.Listener {

   /**
    * Receives the products and page state; its products list is only appended to here, never
    * cleared.
    */
   public final GroupSaleFragment fragment;


   public ProductsLoadCallback2(GroupSaleFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * Volley calls this on a failed request; the error is only logged before the fragment's failure
    * path runs.
    */
   @Override
   public void onErrorResponse(VolleyError error) {
      Log.i("AcmeError", error.toString());
      this.fragment.onLoadFailed();
   }

   @Override
   public void onResponse(Object result) {
      GroupSaleFragment fragment = this.fragment;
      String response = (String)result;

      try {
         FragmentActivity hostActivity = fragment.requireActivity();
         // When the helper returns true the response counts as handled and none of the steps below
         // run, including resetting isLoading.
         if(!AppUtils.handleApiResponseDefaults(hostActivity, response, 1, fragment.isAdded(), 16)) {
            JSONArray items = new JSONArray(response);
            // An empty array has no products and no pagination element, so the empty state is
            // shown instead.
            if(items.length() >= 1) {
               // the last element holds the pagination data, not a product
               int productCount = items.length() - 1;

               // For example, an array of 21 elements gives 20 products at indices 0 to 19 and
               // pagination at index 20; an array of one element adds no products but still reads
               // pagination.
               for(int i = 0; i < productCount; ++i) {
                  JSONObject json = items.getJSONObject(i);
                  // Missing fields fall back to defaults: id "0", empty name and sale title, price
                  // 0.0; isRare is true only for the integer 1.
                  Product product = new Product(Objects.requireNonNull(json.optString("id", "0")),
                        AppUtilsKt.capitalizeFirst(json.optString("name", "")), AppUtilsKt.optStringOrNull(json, "firm"),
                        json.optDouble("price", 0.0D), AppUtilsKt.optStringOrNull(json, "imagePath"),
                        AppUtilsKt.optStringOrNull(json, "rlsImagePath"), json.optInt("isRare") == 1,
                        AppUtilsKt.optIntOrNull(json, "saleNumber"), json.optString("saleTitle", ""));
                  product.recepture = json.optInt("recepture") == 1;
                  AppUtilsKt.optStringOrNull(json, "cardTitle");
                  product.thumbnailCard = AppUtilsKt.optStringOrNull(json, "thumbnailCard");
                  product.salePrice = json.optDouble("salePrice", 0.0D);
                  product.label = AppUtilsKt.optStringOrNull(json, "label");
                  product.labelColor = AppUtilsKt.optStringOrNull(json, "labelColor");
                  product.labelKit = AppUtilsKt.optStringOrNull(json, "labelKit");
                  product.labelKitColor = AppUtilsKt.optStringOrNull(json, "labelKitColor");
                  product.labelGift = AppUtilsKt.optStringOrNull(json, "labelGift");
                  product.messageGift = AppUtilsKt.optStringOrNull(json, "messageGift");
                  product.giftPriceString = AppUtilsKt.optStringOrNull(json, "giftPriceString");
                  product.lenses = json.optBoolean("lenses");
                  product.limitCount = AppUtilsKt.optStringOrNull(json, "limitCount");
                  product.adLabelHint = AppUtilsKt.optStringOrNull(json, "adLabelHint");
                  // A missing favorite becomes null and is read as false, as is any value other
                  // than 1.
                  Integer favorite = AppUtilsKt.optIntOrNull(json, "favorite");
                  product.favorite = favorite != null && favorite.intValue() == 1;
                  product.avgRating = json.optInt("avgRating", 0);
                  product.segmentSale = json.optBoolean("segmentSale");
                  fragment.products.add(product);
               }

               // When initialLoad is set the list view is built; otherwise the existing adapter is
               // only told that its data changed.
               if(fragment.initialLoad) {
                  fragment.initProductsList();
               } else {
                  RecyclerView.Adapter adapter = fragment.productsAdapter;
                  adapter.notifyDataSetChanged();
               }

               // The pagination element is re-parsed from its string form, so if it is not a JSON
               // object the JSONException sends the whole reply to onLoadFailed after products
               // were already added.
               JSONObject pagination = new JSONObject(items.get(items.length() - 1).toString());
               int pageCount;
               // Each of the four pagination values falls back to 0 when its key is missing or its
               // text does not parse as an int; for example 5 or "5" gives 5, while 5.5 gives 0.
               if(pagination.has("X-Pagination-Page-Count")) {
                  try {
                     pageCount = Integer.parseInt(pagination.get("X-Pagination-Page-Count").toString());
                  } catch (NumberFormatException e) {
                     Log.i("AcmeError", e.toString());
                     pageCount = 0;
                  }
               } else {
                  pageCount = 0;
               }

               fragment.pageCount = pageCount;
               int totalCount;
               if(pagination.has("X-Pagination-Total-Count")) {
                  try {
                     totalCount = Integer.parseInt(pagination.get("X-Pagination-Total-Count").toString());
                  } catch (NumberFormatException e) {
                     Log.i("AcmeError", e.toString());
                     totalCount = 0;
                  }
               } else {
                  totalCount = 0;
               }

               fragment.pageTotalCount = totalCount;
               int currentPage;
               if(pagination.has("X-Pagination-Current-Page")) {
                  try {
                     currentPage = Integer.parseInt(pagination.get("X-Pagination-Current-Page").toString());
                  } catch (NumberFormatException e) {
                     Log.i("AcmeError", e.toString());
                     currentPage = 0;
                  }
               } else {
                  currentPage = 0;
               }

               fragment.currentPage = currentPage;
               int perPage;
               if(pagination.has("X-Pagination-Per-Page")) {
                  try {
                     perPage = Integer.parseInt(pagination.get("X-Pagination-Per-Page").toString());
                  } catch (NumberFormatException e) {
                     Log.i("AcmeError", e.toString());
                     perPage = 0;
                  }
               } else {
                  perPage = 0;
               }

               fragment.itemsPerPage = perPage;
            } else {
               // Shows the empty state plus a long toast.
               fragment.showEmptyState();
               Toast.makeText(fragment.requireContext(), "В категории нет элементов", 1).show();
            }

            // The loading overlay is hidden only when the host is a MainActivity; in any other
            // host this step is skipped.
            FragmentActivity host = fragment.getActivity();
            MainActivity mainActivity;
            if(host instanceof MainActivity) {
               mainActivity = (MainActivity)host;
            } else {
               mainActivity = null;
            }

            if(mainActivity != null) {
               mainActivity.hideLoading();
            }

            // Reset after both the product path and the empty-array path.
            fragment.isLoading = false;
         }
      } catch (Exception e) {
         // Any exception, including a JSON parse error or requireActivity throwing while the
         // fragment is detached, is logged and routed to the same failure path as a network error.
         Log.i("AcmeError", e.toString());
         fragment.onLoadFailed();
      }

   }
}
