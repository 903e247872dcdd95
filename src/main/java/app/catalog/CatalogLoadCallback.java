/*
 * Handles the reply to a paged product-list request for GroupSaleFragment, acting as both the
 * success and the error listener of a request whose reply is a String. The reply is a JSON array
 * in which every element but the last is a product and the last holds pagination values. Products
 * are parsed and added to the fragment's items, the adapter is set up on the first load, and the
 * page counts are stored before the adapter is notified. On a failure the loader is hidden and
 * isLoading is reset; while the fragment is attached, the shared request URLs are also cleared and
 * an error screen is shown.
 */
package app.catalog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.helpers.AppUtilsKt;
import android.util.Log;
import android.widget.Toast;

import app.helpers.SessionManager;
import app.model.Product;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Objects;

public final class CatalogLoadCallback implements Response.Listener, Response.ErrorListener {
   public final GroupSaleFragment fragment;

   public CatalogLoadCallback(GroupSaleFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onErrorResponse(VolleyError error) {
      GroupSaleFragment fragment = this.fragment;
      Log.i("ObnerixError", error.toString());
      SessionManager.getLoader().hide();
      fragment.isLoading = false;
      if (fragment.isAdded()) {
         // requestUrl and savedRequestUrl are static on GroupSaleFragment, so clearing them
         // affects every instance, not only this fragment.
         GroupSaleFragment.requestUrl = "";
         GroupSaleFragment.savedRequestUrl = "";
         AppUtilsKt.showErrorFragmentDefault(fragment.getParentFragmentManager(), new GroupSaleFragment(), null, 12);
      }
   }

   @Override
   public void onResponse(Object response) {
      String body = (String) response;
      GroupSaleFragment fragment = this.fragment;

      try {
         androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
         // When handleApiError returns true the method returns at once, and on that path this
         // method leaves the loader and isLoading as they are.
         if (AppUtilsKt.handleApiError(activity, body, 1)) {
            return;
         }

         // A body that is not a JSON array throws JSONException and goes to the catch at the end.
         JSONArray array = new JSONArray(body);
         // An empty array shows only a toast: items, pagination fields and the adapter stay as
         // they were, but the loader is still hidden below.
         if (array.length() < 1) {
            Toast.makeText(fragment.requireContext(), "В категории нет элементов", Toast.LENGTH_LONG).show();
         } else {
            // The last array element carries the pagination headers, not a product
            for (int i = 0; i < array.length() - 1; i++) {
               JSONObject item = array.getJSONObject(i);
               // getString throws when id, name, firm or price is missing, and that abandons the
               // whole reply; numbers come back as text, so a price of 12.5 becomes "12.5".
               String id = item.getString("id");
               String rawName = item.getString("name");
               String name = AppUtilsKt.capitalizeFirst(rawName);
               String firm = item.getString("firm");
               String price = item.getString("price");
               String imagePath = !item.isNull("imagePath") ? item.getString("imagePath") : null;
               String rlsImagePath = !item.isNull("rlsImagePath") ? item.getString("rlsImagePath") : null;
               // Only the text "1" marks an item as rare; a JSON number 1 also counts because
               // getString turns it into "1", while true gives "true" and does not count.
               boolean isRare = item.has("isRare") ? Objects.equals(item.getString("isRare"), "1") : false;

               Integer saleNumber;
               // Comparing toString with "null" treats both JSON null and the string "null" as
               // absent. A value of "7" gives 7, while "7.0" makes parseInt throw and abandons the
               // reply.
               if (item.has("saleNumber") && !Objects.equals(item.get("saleNumber").toString(), "null")) {
                  saleNumber = Integer.parseInt(item.get("saleNumber").toString());
               } else {
                  saleNumber = null;
               }

               String saleTitle;
               if (item.has("saleTitle") && !Objects.equals(item.get("saleTitle").toString(), "null")) {
                  saleTitle = item.get("saleTitle").toString();
               } else {
                  saleTitle = "";
               }

               Product product = new Product(id, name, firm, price, imagePath, rlsImagePath, isRare, saleNumber, saleTitle,
                       null, null, null, false, null, null, null, null, false, 4193792);
               // Only presence is checked here: any value whose text is not "null" sets recepture
               // to true, and the value itself is not read.
               if (item.has("recepture") && !Objects.equals(item.get("recepture").toString(), "null")) {
                  product.recepture = true;
               }

               if (item.has("cardTitle") && !Objects.equals(item.get("cardTitle").toString(), "null")) {
                  product.cardTitle = item.get("cardTitle").toString();
               }

               if (item.has("thumbnailCard") && !Objects.equals(item.get("thumbnailCard").toString(), "null")) {
                  product.thumbnailCard = item.get("thumbnailCard").toString();
               }

               if (item.has("salePrice") && !Objects.equals(item.get("salePrice").toString(), "null")) {
                  // parseFloat accepts text such as "99.90"; text that is not a number throws and
                  // abandons the reply.
                  product.salePrice = Float.parseFloat(item.get("salePrice").toString());
               }

               if (item.has("label") && !Objects.equals(item.get("label").toString(), "null")) {
                  product.label = item.get("label").toString();
               }

               if (item.has("labelColor") && !Objects.equals(item.get("labelColor").toString(), "null")) {
                  product.labelColor = item.get("labelColor").toString();
               }

               if (item.has("labelKit") && !Objects.equals(item.get("labelKit").toString(), "null")) {
                  product.labelKit = item.get("labelKit").toString();
               }

               if (item.has("labelKitColor") && !Objects.equals(item.get("labelKitColor").toString(), "null")) {
                  product.labelKitColor = item.get("labelKitColor").toString();
               }

               // isNull is true for a missing key or for JSON null, but unlike the toString checks
               // above it lets the string "null" through and stores it.
               if (item.has("labelGift") && !item.isNull("labelGift")) {
                  product.labelGift = item.getString("labelGift");
               }

               if (item.has("messageGift") && !item.isNull("messageGift")) {
                  product.messageGift = item.getString("messageGift");
               }

               if (item.has("giftPriceString") && !item.isNull("giftPriceString")) {
                  product.giftPriceString = item.getString("giftPriceString");
               }

               // The product goes into the list before the last fields are set; the list holds
               // this same object, so those later assignments still appear in it.
               fragment.getItems().add(product);
               if (item.has("thumbnailCard") && !Objects.equals(item.get("thumbnailCard").toString(), "null")) {
                  product.thumbnailCard = item.get("thumbnailCard").toString();
               }

               if (item.has("salePrice") && !Objects.equals(item.get("salePrice").toString(), "null")) {
                  product.salePrice = Float.parseFloat(item.get("salePrice").toString());
               }

               if (item.has("lenses") && !item.isNull("lenses")) {
                  // getBoolean accepts true and false or their text forms; any other value throws
                  // and abandons the reply.
                  product.lenses = item.getBoolean("lenses");
               }
            }

            // setupAdapter runs only when getFirstLoad is true, and only after this page's
            // products are already in the list.
            if (fragment.getFirstLoad()) {
               fragment.setupAdapter();
            }

            // The last element is turned into text and parsed again as an object; if it is not a
            // JSON object this throws into the catch. With a one-element array the loop adds
            // nothing and only this element is read.
            String paginationJson = array.get(array.length() - 1).toString();
            JSONObject pagination = new JSONObject(paginationJson);

            // Each pagination value falls back to 0 when its key is missing or its text is not an
            // integer: "5" gives 5, while "5.0" logs a NumberFormatException and gives 0. The four
            // values are parsed independently, so one bad value does not affect the others.
            int pageCount = 0;
            if (pagination.has("X-Pagination-Page-Count")) {
               try {
                  pageCount = Integer.parseInt(pagination.get("X-Pagination-Page-Count").toString());
               } catch (NumberFormatException numberError) {
                  Log.i("ObnerixError", numberError.toString());
                  pageCount = 0;
               }
            }
            fragment.pageCount = pageCount;

            int totalCount = 0;
            if (pagination.has("X-Pagination-Total-Count")) {
               try {
                  totalCount = Integer.parseInt(pagination.get("X-Pagination-Total-Count").toString());
               } catch (NumberFormatException numberError) {
                  Log.i("ObnerixError", numberError.toString());
                  totalCount = 0;
               }
            }
            fragment.totalCount = totalCount;

            int currentPage = 0;
            if (pagination.has("X-Pagination-Current-Page")) {
               try {
                  currentPage = Integer.parseInt(pagination.get("X-Pagination-Current-Page").toString());
               } catch (NumberFormatException numberError) {
                  Log.i("ObnerixError", numberError.toString());
                  currentPage = 0;
               }
            }
            fragment.currentPage = currentPage;

            int perPage = 0;
            if (pagination.has("X-Pagination-Per-Page")) {
               try {
                  perPage = Integer.parseInt(pagination.get("X-Pagination-Per-Page").toString());
               } catch (NumberFormatException numberError) {
                  Log.i("ObnerixError", numberError.toString());
                  perPage = 0;
               }
            }
            fragment.perPage = perPage;

            // The adapter is notified only after all four pagination fields are stored, so code
            // that reacts to the change sees the new counts.
            fragment.subcategoryAdapter.notifyDataSetChanged();
         }

         SessionManager.getLoader().hide();
         fragment.isLoading = false;
      } catch (Exception e) {
         // Any parse error, including one malformed product, abandons the reply. Items already
         // added in this call stay in the list. The URLs are cleared and the error screen is shown
         // only when isAdded() is true.
         Log.i("ObnerixError", e.toString());
         SessionManager.getLoader().hide();
         fragment.isLoading = false;
         if (fragment.isAdded()) {
            GroupSaleFragment.requestUrl = "";
            GroupSaleFragment.savedRequestUrl = "";
            AppUtilsKt.showErrorFragmentDefault(fragment.getParentFragmentManager(), new GroupSaleFragment(), null, 12);
         }
      }
   }
}
