/*
 * Handles the catalog products request. On success it parses a JSON array into Product objects
 * appended to the fragment's list, refreshes the list and copies the pagination numbers into the
 * fragment. On a network error, or any exception while handling the body, it logs and asks the
 * fragment to show a load failure. When the array is non-empty, its last element is read as
 * pagination data, not as a product.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import app.model.Product;
import app.catalog.CatalogFragment;


import app.helpers.AppUtilsKt;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;
import android.widget.Toast;

import com.obnerix.android.MainActivity;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductsResponseHandler4 implements Response.ErrorListener, Response.Listener {
   public final CatalogFragment fragment;

   public ProductsResponseHandler4(CatalogFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onErrorResponse(VolleyError error) {
      // Logs the Volley error under the ShopError tag before showing the failure state.
      Log.i("ShopError", error.toString());
      this.fragment.showLoadFailure();
   }

   @Override
   public void onResponse(Object response) {
      CatalogFragment fragment = this.fragment;
      String body = (String) response;

      try {
         FragmentActivity host = fragment.getHostActivity();
         body.getClass();
         // When handleApiResponseDefaults returns true, everything below is skipped, including
         // hiding the loading indicator and clearing the loading flag.
         if (!AppUtilsKt.handleApiResponseDefaults(host, body, 1, fragment.isRefreshRequest(), 16)) {
            JSONArray items = new JSONArray(body);
            // An array holding only the pagination element adds no products but still refreshes
            // the list and pagination; an empty array goes to the empty state. Example: 21
            // elements give 20 products from indices 0..19 and pagination from index 20.
            if (items.length() >= 1) {
               // The last array element holds the pagination data, not a product.
               int productCount = items.length() - 1;
               for (int i = 0; i < productCount; i++) {
                  JSONObject item = items.getJSONObject(i);
                  // Missing fields fall back to defaults: id "0", name "", price 0.0 and sale
                  // title "". isRare is true only for the integer 1.
                  Product product = new Product(Objects.requireNonNull(item.optString("id", "0")), AppUtilsKt.capitalizeFirst(item.optString("name", "")), AppUtilsKt.optStringOrNull(item, "firm"), item.optDouble("price", 0.0), AppUtilsKt.optStringOrNull(item, "imagePath"), AppUtilsKt.optStringOrNull(item, "rlsImagePath"), item.optInt("isRare") == 1, AppUtilsKt.optIntOrNull(item, "saleNumber"), item.optString("saleTitle", ""));
                  product.hasRecipe = item.optInt("recepture") == 1;
                  AppUtilsKt.optStringOrNull(item, "cardTitle");
                  product.thumbnailCard = AppUtilsKt.optStringOrNull(item, "thumbnailCard");
                  product.salePrice = item.optDouble("salePrice", 0.0);
                  product.label = AppUtilsKt.optStringOrNull(item, "label");
                  product.labelColor = AppUtilsKt.optStringOrNull(item, "labelColor");
                  product.labelKit = AppUtilsKt.optStringOrNull(item, "labelKit");
                  product.labelKitColor = AppUtilsKt.optStringOrNull(item, "labelKitColor");
                  product.labelGift = AppUtilsKt.optStringOrNull(item, "labelGift");
                  product.messageGift = AppUtilsKt.optStringOrNull(item, "messageGift");
                  product.giftPriceString = AppUtilsKt.optStringOrNull(item, "giftPriceString");
                  product.lenses = item.optBoolean("lenses");
                  product.limitCount = AppUtilsKt.optStringOrNull(item, "limitCount");
                  product.adLabelHint = AppUtilsKt.optStringOrNull(item, "adLabelHint");
                  Integer favorite = AppUtilsKt.optIntOrNull(item, "favorite");
                  // Favorite counts only when present and equal to 1; a missing value leaves it
                  // false.
                  product.isFavorite = favorite != null && favorite.intValue() == 1;
                  product.avgRating = item.optInt("avgRating", 0);
                  product.segmentSale = item.optBoolean("segmentSale");
                  // Products are appended, so each page adds to those already loaded.
                  fragment.products.add(product);
               }

               // A full refresh rebuilds the list through resetList. Otherwise the existing
               // adapter is told its data changed, which throws if productsAdapter was never set
               // and lands in the catch below.
               if (fragment.fullRefresh) {
                  fragment.resetList();
               } else {
                  RecyclerAdapter adapter = fragment.productsAdapter;
                  if (adapter == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                     throw null;
                  }

                  adapter.notifyDataSetChanged();
               }

               // Each pagination value is parsed from its string form. A missing key, or
               // non-integer text such as "3.5", yields 0 after logging, so one bad field does not
               // abort the rest.
               JSONObject pagination = new JSONObject(items.get(items.length() - 1).toString());
               int pageCount;
               if (pagination.has("X-Pagination-Page-Count")) {
                  try {
                     pageCount = Integer.parseInt(pagination.get("X-Pagination-Page-Count").toString());
                  } catch (NumberFormatException e) {
                     Log.i("ShopError", e.toString());
                     pageCount = 0;
                  }
               } else {
                  pageCount = 0;
               }

               fragment.pageCount = pageCount;
               int totalCount;
               if (pagination.has("X-Pagination-Total-Count")) {
                  try {
                     totalCount = Integer.parseInt(pagination.get("X-Pagination-Total-Count").toString());
                  } catch (NumberFormatException e) {
                     Log.i("ShopError", e.toString());
                     totalCount = 0;
                  }
               } else {
                  totalCount = 0;
               }

               fragment.totalCount = totalCount;
               int currentPage;
               if (pagination.has("X-Pagination-Current-Page")) {
                  try {
                     currentPage = Integer.parseInt(pagination.get("X-Pagination-Current-Page").toString());
                  } catch (NumberFormatException e) {
                     Log.i("ShopError", e.toString());
                     currentPage = 0;
                  }
               } else {
                  currentPage = 0;
               }

               fragment.currentPage = currentPage;
               int perPage;
               if (pagination.has("X-Pagination-Per-Page")) {
                  try {
                     perPage = Integer.parseInt(pagination.get("X-Pagination-Per-Page").toString());
                  } catch (NumberFormatException e) {
                     Log.i("ShopError", e.toString());
                     perPage = 0;
                  }
               } else {
                  perPage = 0;
               }

               fragment.perPage = perPage;
            } else {
               fragment.showEmptyState();
               // Shows a long toast saying the category has no items.
               Toast.makeText(fragment.getViewContext(), (CharSequence)"В категории нет элементов", 1).show();
            }

            // The loading indicator is hidden only when the current host is a MainActivity.
            FragmentActivity current = fragment.getCurrentHost();
            MainActivity activity;
            if (current instanceof MainActivity) {
               activity = (MainActivity) current;
            } else {
               activity = null;
            }

            if (activity != null) {
               activity.hideLoading();
            }

            fragment.loading = false;
         }
      } catch (Exception e) {
         Log.i("ShopError", e.toString());
         fragment.showLoadFailure();
      }
   }
}
