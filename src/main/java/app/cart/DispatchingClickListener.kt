/*
 * Handles clicks for many unrelated rows and screens, choosing one behaviour by the integer kind.
 * For that kind, host, target and data are cast to the types the branch expects, so a wrong
 * combination throws ClassCastException on the first cast. The branches open the product screen,
 * add or remove a favorite drugstore through a queued POST, edit the static applied-filter list of
 * ProductFilterFragment, select a kit, add or remove cart items in a local store while updating a
 * count badge, share a product link, and handle a rating dialog. Branches share static state:
 * ProductFilterFragment.appliedFilters, ChooseDrugstoreFragment.singleKitCount,
 * AppConstants.cartCount and the pricing fields on app.cart.MultiViewAdapter. Kind 6 writes
 * singleKitCount, and kinds 7 and 8 later read it as the quantity to add.
 */
package app.cart

import unnamed.LoadingIndicator
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import app.account.OrderFragment
import app.adapter.MultiViewAdapter
import unnamed.AppConstants
import app.callbacks2.JsonPostRequest
import app.cart.dialog.ProductFilterFragment
import app.catalog.CartFragment4
import unnamed.ChooseDrugstoreFragment
import app.catalog.MultiCallback
import app.catalog.MultiTask
import app.catalog.DrugstoreProductFragment as CatalogProductFragment
import app.dispatch2.DispatchHolder
import unnamed.PrefsHelper
import app.helpers.SessionManager
import app.helpers.getTokenId
import app.helpers.isUserLoggedIn
import app.helpers.openMarketPage
import app.helpers.recordAddToCart
import app.helpers.setProductTarget
import app.model.FavoriteItem
import unnamed.FilterEntry
import app.model.KitItem
import app.model.PharmacyItem
import app.model.ProductListing
import app.model.StringPair
import com.android.volley.DefaultRetryPolicy
import app.product.ProductFragment
import com.obnerix.android.R
import org.json.JSONObject

// Shared click listener; kind selects which list item or dialog the click belongs to.
class DispatchingClickListener(val host: Any?, val target: Any?, val data: Any?, val kind: Int) : View.OnClickListener {
   /**
    * Each numbered branch returns when it finishes. Any kind outside 0 to 9 falls to the else
    * branch, which treats the fields as a rating dialog.
    */
   override fun onClick(view: View?) {
      when (this.kind) {
         0 -> {
            val holder = this.host as CartItemHolder
            val product = this.target as ProductListing
            val cartAdapter = this.data as CartAdapter
            // An adapter position of -1 means the holder is not bound to a row at the moment, for
            // example during removal. The click is ignored then, so no stale product opens.
            if (holder.adapterPosition != -1) {
               // Registers the product id and a new CartFragment4 through setProductTarget before
               // the transaction that shows ProductFragment is built and committed.
               setProductTarget(product.id.toString(), CartFragment4(), null, null, null)
               val currentFrom = cartAdapter.fragmentManager.beginTransaction()
               currentFrom.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
               currentFrom.replace(R.id.mainFrame, ProductFragment(), null)
               // Adding to the back stack under "Product" lets Back pop the product screen and
               // return to the cart in mainFrame.
               currentFrom.addToBackStack("Product")
               currentFrom.commit()
            }

            return
         }
         1 -> {
            val adapter = this.host as PharmacyAdapter
            val model = this.target as PharmacyItem
            val holder2 = this.data as PharmacyViewHolder
            val context = adapter.context
            // Only logged-in users can change favorites. Otherwise a long toast tells the user to
            // sign in first, and no request is sent.
            if (isUserLoggedIn(context)) {
               val mainActivity = adapter.activity
               val id = model.id

               // The current favorite flag picks the endpoint. False sends to the add URL and true
               // sends to the delete URL. The trailing 0 or 1 passed to both callbacks tells them
               // which action the response belongs to.
               if (!model.favorite) {
                  // The token goes both in the query string and in the JSON body, along with
                  // drugstore_id.
                  val urlString0 = "https://api.pharmacy.example/v2/favorite-drugstore?token=" + getTokenId(mainActivity)
                  val queryParams0 = JSONObject()
                  queryParams0.put("token", getTokenId(mainActivity))
                  queryParams0.put("drugstore_id", id)
                  SessionManager.getLoader().show()
                  val jsonObjectRequest = JsonPostRequest(
                     1, urlString0, queryParams0,
                     FavoriteResponseListener(adapter, model, holder2, 0),
                     ErrorCallback(adapter, 0))

                  // A 30 second timeout with zero retries and a backoff multiplier of 1 means a
                  // timed-out toggle is not sent again automatically.
                  jsonObjectRequest.setRetryPolicy(DefaultRetryPolicy(30000, 0, 1f))
                  // The tag groups these requests, so the queue can cancel all of them at once by
                  // this tag.
                  jsonObjectRequest.setTag("chooseListAdapter")
                  adapter.requestQueue.add(jsonObjectRequest)
               } else {
                  val urlString1 = "https://api.pharmacy.example/v2/favorite-drugstore/delete?token=" + getTokenId(mainActivity)
                  val queryParams1 = JSONObject()
                  queryParams1.put("token", getTokenId(mainActivity))
                  queryParams1.put("drugstore_id", id)
                  SessionManager.getLoader().show()
                  val jsonObjectRequest1 = JsonPostRequest(
                     1,
                     urlString1,
                     queryParams1,
                     FavoriteResponseListener(adapter, model, holder2, 1),
                     ErrorCallback(adapter, 1)
                  )
                  jsonObjectRequest1.setRetryPolicy(DefaultRetryPolicy(30000, 0, 1f))
                  jsonObjectRequest1.setTag("chooseListAdapter")
                  adapter.requestQueue.add(jsonObjectRequest1)
               }
            } else {
               Toast.makeText(context, "Для добавления аптеки в любимые необходимо авторизоваться", 1).show()
            }

            return
         }
         2 -> {
            val h2 = this.host as BannerHolder
            val adapter = this.target as MultiViewAdapter
            val mapitem = this.data as Map<*, *>
            // Same guard as kind 0: a click on an unbound holder (position -1) does nothing.
            if (h2.adapterPosition != -1) {
               // toString on a missing key gives the text "null", which is passed on as the id.
               val id = mapitem.get("productId").toString()
               // The OrderFragment is reached through a chain of casts: adapter.callback is a
               // MultiTask, its payload a MultiTypeAdapter, that adapter's listener another
               // MultiTask, whose payload is the OrderFragment. Any other type along the chain
               // throws.
               val android = adapter.callback as MultiTask
               val payload = android.payload as MultiTypeAdapter
               val multiTask = payload.listener as MultiTask
               setProductTarget(
                  id,
                  OrderFragment(),
                  null,
                  null,
                  null
               )
               val fragment3 = ProductFragment()
               val orders = multiTask.payload as OrderFragment
               // The transaction runs on the OrderFragment's parent manager, so ProductFragment
               // replaces content in the same mainFrame container that hosts the orders screen.
               val c = orders.parentFragmentManager
               val fragmentMgr = c.beginTransaction()
               fragmentMgr.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
               fragmentMgr.replace(R.id.mainFrame, fragment3, null)
               fragmentMgr.addToBackStack("Product")
               fragmentMgr.commit()
            }

            return
         }
         3 -> {
            val pharmacyAdapter = this.host as PharmacyAdapter
            val favItem = this.target as FavoriteItem
            val cardHolder = this.data as ProductCardHolder2
            val context3 = pharmacyAdapter.context
            // Mirrors kind 1 for FavoriteItem rows. It uses FavoriteCallback, an optional
            // LoadingIndicator taken from sharedState, and the tag "mapAdapter".
            if (isUserLoggedIn(context3)) {
               val host = pharmacyAdapter.activity
               val id = favItem.id
               if (!favItem.favorite) {
                  val url0 = "https://api.pharmacy.example/v2/favorite-drugstore?token=" + getTokenId(host)
                  val jSONObject0 = JSONObject()
                  jSONObject0.put("token", getTokenId(host))
                  jSONObject0.put("drugstore_id", id)
                  // sharedState must be null or a LoadingIndicator. Null skips the progress
                  // indicator, and any other type throws here.
                  val mainScreenBinding1 = pharmacyAdapter.sharedState as LoadingIndicator?
                  if (mainScreenBinding1 != null) {
                     // Shown before the request is queued. Nothing in this branch hides it.
                     mainScreenBinding1.show()
                  }

                  val jsonPostRequest1 = JsonPostRequest(
                     1, url0, jSONObject0,
                     FavoriteCallback(pharmacyAdapter, favItem, cardHolder, 0),
                     ErrorCallback(pharmacyAdapter, 0))

                  // Same single-attempt policy as kind 1: a 30 second timeout and no automatic
                  // resend.
                  jsonPostRequest1.setRetryPolicy(DefaultRetryPolicy(30000, 0, 1f))
                  // A separate tag from kind 1, so the two groups of requests can be cancelled
                  // independently.
                  jsonPostRequest1.setTag("mapAdapter")
                  pharmacyAdapter.requestQueue.add(jsonPostRequest1)
               } else {
                  val url1 = "https://api.pharmacy.example/v2/favorite-drugstore/delete?token=" + getTokenId(host)
                  val jSONObject1 = JSONObject()
                  jSONObject1.put("token", getTokenId(host))
                  jSONObject1.put("drugstore_id", id)
                  val mainScreenBinding2 = pharmacyAdapter.sharedState as LoadingIndicator?
                  if (mainScreenBinding2 != null) {
                     mainScreenBinding2.show()
                  }

                  val jsonPostRequest2 = JsonPostRequest(
                     1, url1, jSONObject1,
                     FavoriteCallback(pharmacyAdapter, favItem, cardHolder, 1),
                     ErrorCallback(pharmacyAdapter, 1))

                  jsonPostRequest2.setRetryPolicy(DefaultRetryPolicy(30000, 0, 1f))
                  jsonPostRequest2.setTag("mapAdapter")
                  pharmacyAdapter.requestQueue.add(jsonPostRequest2)
               }
            } else {
               Toast.makeText(context3, "Для добавления аптеки в любимые необходимо авторизоваться", 1).show()
            }

            return
         }
         4 -> {
            val h4 = this.host as CardViewHolder
            val adapter = this.target as MultiViewAdapter
            val item = this.data as FilterEntry
            // 8 is View.GONE. The chip's card disappears at once, before the list is rebuilt.
            h4.card.setVisibility(8)
            // filterNotTo copies every entry except those matching both key and value into a new
            // ArrayList, so all duplicates of this filter go in one click. If none match, the
            // content stays the same but appliedFilters still becomes a new list instance.
            ProductFilterFragment.appliedFilters = ProductFilterFragment.appliedFilters.filterNotTo(ArrayList()) {
               (it as FilterEntry).key == item.key && it.value == item.value
            }
            // adapter.callback must be a DispatchHolder whose payload is the filter fragment. Its
            // applied-filter adapter is notified so the remaining chips redraw.
            val filterFragment = (adapter.callback as DispatchHolder).payload as ProductFilterFragment
            filterFragment.productFilterAppliedAdapter.notifyDataSetChanged()
            return
         }
         5 -> {
            val h5 = this.host as FilterViewHolder
            val innerAdapter = this.target as MultiViewAdapter
            val filterItem = this.data as StringPair
            val checkMark = h5.iconView
            // The checked state is read from the check icon's visibility (0 is VISIBLE), not from
            // appliedFilters, so the icon must stay in step with the list.
            val isChecked = checkMark.getVisibility() == 0
            val title = h5.titleView
            val layout = h5.container
            // For this adapter, callback holds the name of the filter field as a String. Each
            // FilterEntry added or removed below uses it as the key.
            val field = innerAdapter.callback as String
            val ctx = innerAdapter.context
            val filterValue = filterItem.value
            if (isChecked) {
               checkMark.setVisibility(View.INVISIBLE)
               layout.setBackground(ContextCompat.getDrawable(ctx, R.drawable.unselected_filter_item_background))
               title.setTextColor(ContextCompat.getColor(ctx, R.color.colorediView))
               // Unchecking restyles the row as unselected and drops every applied entry with this
               // field and value.
               ProductFilterFragment.appliedFilters = ProductFilterFragment.appliedFilters.filterNotTo(ArrayList()) {
                  (it as FilterEntry).key == field && it.value == filterValue
               }
            } else {
               checkMark.setVisibility(View.VISIBLE)
               layout.setBackground(ContextCompat.getDrawable(ctx, R.drawable.selected_filter_item_background))
               title.setTextColor(ContextCompat.getColor(ctx, R.color.colorButtonCartRed))
               // Checking appends FilterEntry(field, value, key) without looking for an existing
               // entry. Duplicates are prevented only by the icon state: tapping once adds the
               // entry, and the next tap sees the visible icon and removes all matches.
               ProductFilterFragment.appliedFilters.add(FilterEntry(field, filterValue, filterItem.key))
            }

            return
         }
         6 -> {
            val itemAdapterx = this.host as ItemAdapter2
            val item = this.target as KitItem
            val multiTaskx = this.data as OrderItemHolder
            val android = itemAdapterx.listener as MultiCallback
            val count = item.quantity
            // The kit quantity goes into static state that kinds 7 and 8 read as the number of
            // units to add. Those kinds use 1 when it is null.
            ChooseDrugstoreFragment.singleKitCount = count
            // Quantity and discount values of the chosen kit are copied into static fields on
            // app.cart.MultiViewAdapter, for whatever reads them on the next redraw.
            app.cart.MultiViewAdapter.minQuantity = count
            app.cart.MultiViewAdapter.bulkDiscount = item.bulkDiscount
            app.cart.MultiViewAdapter.fixedDiscount = item.fixedDiscount
            app.cart.MultiViewAdapter.discountPercent = item.discountPercent
            val holder = (android.payload as ProductFragment).productViewHolder
            // The product view holder may be null, and then only the kit list below is refreshed.
            if (holder != null) {
               holder.notifyDataSetChanged()
            }

            // Stores the clicked row as selected, then redraws the whole list so the row selected
            // before loses its highlight.
            itemAdapterx.selectedPosition = multiTaskx.adapterPosition
            itemAdapterx.notifyDataSetChanged()
            return
         }
         7 -> {
            val h7 = this.host as ProductViewHolder2
            val productListAdapter = this.target as ProductListAdapter2
            val button = h7.addButton
            val itemMap = this.data as MutableMap<String, Any>
            val context5 = productListAdapter.context
            // The button label carries the state. Exactly "В корзину" (to cart) means add. Any
            // other text means the item is in the cart and the click removes it.
            if (button.getText() == "В корзину") {
               try {
                  // When the adapter has gift products, the item map goes to the presenter instead
                  // of the cart. The !! throws NullPointerException if no presenter is set.
                  if (productListAdapter.giftProducts.size != 0) {
                     productListAdapter.presenter!!.onMapResult(itemMap)
                  } else {
                     // A drugstoreId that is not numeric throws NumberFormatException. The catch
                     // below only logs it, so the click then does nothing visible.
                     val drugstoreId = itemMap.get("drugstoreId").toString().toInt()
                     val currentCount = h7.cartService.getDrugstoreQuantity(drugstoreId)
                     val qty = ChooseDrugstoreFragment.singleKitCount ?: 1
                     val newTotal = currentCount + qty

                     // The new total, not the current count, is compared with the limit. Example:
                     // with 4 in cart, qty 1 and a limit of 5, 5 <= 5 is added; with qty 2, 6 > 5
                     // shows the server-supplied limit message instead.
                     if (newTotal <= SessionManager.cartSettings().count) {
                        ProductListAdapter2.addProductFromMap(
                           productListAdapter,
                           itemMap,
                           h7.binding,
                           qty
                        )
                     } else {
                        Toast.makeText(context5, SessionManager.cartSettings().message as String, 1).show()
                     }
                  }
               } catch (e6: NumberFormatException) {
                  Log.d("pharmacy-app", "error while try parse integer: " + e6.message)
               }
            } else {
               // The removal path needs productId, drugstoreId and price as non-null numeric
               // strings. These parses sit outside the try, so bad values throw out of onClick.
               val productId = (itemMap.get("productId")!! as String).toInt()
               val drugstoreId = (itemMap.get("drugstoreId")!! as String).toInt()
               val priceStr = (itemMap.get("price")!! as String).toDouble()
               val sphereMap = ProductFragment.sphere
               // ProductFragment.sphere is passed as the fourth argument. Kind 8 passes null
               // there.
               val removed = h7.cartService.deleteItem(
                  productId, drugstoreId, priceStr, sphereMap
               )
               if (removed) {
                  // Only a successful delete lowers the global count and the badge. The badge card
                  // is hidden when the label text parses back to 0.
                  AppConstants.cartCount -= 1
                  Toast.makeText(context5, "Товар удален из корзины", 1).show()
                  (productListAdapter.budgeBinding.label as TextView).setText(AppConstants.cartCount.toString())
                  if (((productListAdapter.budgeBinding.label as TextView).getText() as String).toInt() == 0) {
                     (productListAdapter.budgeBinding.card as CardView).setVisibility(View.INVISIBLE)
                  }
               } else {
                  Toast.makeText(context5, "Ошибка при удалении товара из корзины", 1).show()
               }

               // The button returns to the add state whether or not the delete succeeded.
               button.setText("В корзину")
               val colorActive = ColorStateList.valueOf(ContextCompat.getColor(h7.itemView.context, R.color.colorButtonCartRed))
               button.setBackgroundTintList(colorActive)
            }

            return
         }
         8 -> {
            val productListAdapterx = this.host as CatalogProductFragment
            val btnAdd = this.target as Button
            val viewB = this.data as View
            // Units to add: the kit count set by kind 6, or 1 when no kit was chosen.
            val quantity = ChooseDrugstoreFragment.singleKitCount ?: 1
            val productId = (productListAdapterx.requireArguments().get("productId") as String).toInt()
            val drugstoreId = (productListAdapterx.requireArguments().get("id") as String).toInt()
            val price = productListAdapterx.requireArguments().get("price").toString().toDouble()
            // Only the exact argument value "true" marks a prescription product (1). Anything
            // else, including null, gives 0.
            val recepture = if (productListAdapterx.requireArguments().get("isRecepture") == "true") 1 else 0
            // available is 0 only for a prescription product when hasRecipe(drugstoreId) is true.
            // Example: recepture 1 and hasRecipe true give 0; recepture 0 always gives 1.
            val available = if (recepture == 1 && productListAdapterx.dbHandler.hasRecipe(drugstoreId)) 0 else 1
            val pharmacyName = productListAdapterx.requireArguments().get("productName") as String
            val manufacturer = productListAdapterx.requireArguments().get("productFirm") as String
            val address = productListAdapterx.requireArguments().get("address") as String
            val cartQty = productListAdapterx.requireArguments().get("quantity").toString().toInt()
            val imageUrl = productListAdapterx.requireArguments().get("imagePath") as String
            // A missing argument turns into the text "null" through toString, as does a stored
            // "null". Either way discountVal is null. Any other value must parse as an Int.
            val discountVal: Int? = if (productListAdapterx.requireArguments().get("saleLabel").toString() != "null")
               productListAdapterx.requireArguments().get("saleLabel").toString().toInt() else null
            val activePromo = productListAdapterx.requireArguments().get("saleLabel") as String
            val descriptionPromo = productListAdapterx.requireArguments().get("saleTitle") as String
            // Label and kit label texts and colours default to an empty string when the argument
            // is missing or "null".
            val label = if (productListAdapterx.requireArguments().get("label").toString() != "null") {
               productListAdapterx.requireArguments().get("label") as String
            } else {
               ""
            }
            val labelColor = if (productListAdapterx.requireArguments().get("labelColor").toString() != "null") {
               productListAdapterx.requireArguments().get("labelColor") as String
            } else {
               ""
            }
            val labelKit = if (productListAdapterx.requireArguments().get("labelKit").toString() != "null") {
               productListAdapterx.requireArguments().get("labelKit") as String
            } else {
               ""
            }
            val labelKitColor = if (productListAdapterx.requireArguments().get("labelKitColor").toString() != "null") {
               productListAdapterx.requireArguments().get("labelKitColor") as String
            } else {
               ""
            }

            // Arguments are positional. The literal "false", false and 0 fill the fields after
            // recepture and available.
            val product = ProductListing(
               productId,
               drugstoreId,
               pharmacyName,
               manufacturer,
               address,
               price,
               cartQty,
               quantity,
               imageUrl,
               discountVal,
               activePromo,
               descriptionPromo,
               "false",
               label,
               labelColor,
               labelKit,
               labelKitColor,
               recepture,
               available,
               false,
               0
            )
            val productDetailId = product.id
            val productDrugstoreId = product.quantity

            if (btnAdd.getText().toString() == "В корзину") {
               val countInsight = productListAdapterx.dbHandler.getDrugstoreQuantity(productDrugstoreId)
               // Here the current count must be strictly below the limit. Kind 7 compares the
               // total after adding with <= instead.
               if (countInsight < SessionManager.cartSettings().count) {
                  // A product already found for this key is not inserted again, and the click then
                  // does nothing with no message.
                  if (productListAdapterx.dbHandler.findProduct(product.quantity, product.id, product.price) == null) {
                     productListAdapterx.dbHandler.insert(product)
                     val green = ColorStateList.valueOf(
                        ContextCompat.getColor(productListAdapterx.requireContext(), R.color.colorButtonAdded)
                     )
                     val addButton = btnAdd
                     addButton.setBackgroundTintList(green)
                     addButton.setText("Добавлено")
                     // Pre-increment, so the badge shows the count including the item just
                     // inserted.
                     val newCount = ++AppConstants.cartCount
                     (productListAdapterx.budgeBinding.label as TextView).setText(newCount.toString())
                     (productListAdapterx.budgeBinding.card as CardView).setVisibility(View.VISIBLE)
                     // Records the add event only after the insert and the UI update.
                     recordAddToCart(productDetailId, productListAdapterx.requireActivity(), productListAdapterx.requireContext())
                     Toast.makeText(productListAdapterx.requireContext(), "Товар добавлен в корзину", 1).show()
                  }
               } else {
                  Toast.makeText(
                     productListAdapterx.context,
                     SessionManager.cartSettings().message as String,
                     1
                  ).show()
               }
            } else {
               val db4 = productListAdapterx.dbHandler
               val productId2 = productDetailId.toString().toInt()
               val drugstoreId2 = productDrugstoreId.toString().toInt()
               val priceVal = product.price
               // Deletes with a null fourth argument, unlike kind 7.
               val bl3 = db4.deleteItem(productId2, drugstoreId2, priceVal, null)
               if (bl3) {
                  AppConstants.cartCount--
                  Toast.makeText(productListAdapterx.requireContext(), "Товар удален из корзины", 1).show()
                  (productListAdapterx.budgeBinding.label as TextView).setText(AppConstants.cartCount.toString())
                  if (((productListAdapterx.budgeBinding.label as TextView).getText() as String).toInt() == 0) {
                     (productListAdapterx.budgeBinding.card as CardView).setVisibility(View.INVISIBLE)
                  }
               } else {
                  Toast.makeText(productListAdapterx.requireContext(), "Ошибка при удалении товара из корзины", 1).show()
               }

               // The button is reset to the add label and red tint even when the delete failed.
               btnAdd.setText("В корзину")
               val green1 = ColorStateList.valueOf(
                  ContextCompat.getColor(viewB.getContext(), R.color.colorButtonCartRed)
               )
               btnAdd.setBackgroundTintList(green1)
            }

            return
         }
         9 -> {
            val h9 = this.host as ProductFragment
            val productId = this.target as String
            val product2 = this.data as String
            val android2 = Intent()
            android2.setAction("android.intent.action.SEND")
            val stringBuilder = StringBuilder()
            stringBuilder.append(product2)
            stringBuilder.append("\n")
            val productUrl = "https://pharmacy.example/product/" + productId + "?utm_source=share_android"
            stringBuilder.append(productUrl)
            android2.putExtra("android.intent.extra.TEXT", stringBuilder.toString())
            android2.setType("text/plain")

            // binding!! throws if the fragment's view binding is already null.
            h9.binding!!.scrollView.clearFocus()
            (h9.bindingActivity.actionIcon as AppCompatImageView).setClickable(false)
            (h9.bindingActivity.actionIcon as AppCompatImageView).setEnabled(false)
            // The action icon was disabled just before, so a second tap cannot open another
            // chooser while this one is pending. The chooser starts with request code 1.
            h9.startActivityForResult(Intent.createChooser(android2, null), 1)
            return
         }
         else -> {
            // Fallback for any unmatched kind: host must be a FragmentActivity, target an
            // AlertDialog and data a Context.
            val mainActivity4 = this.host as FragmentActivity
            val pdView = this.target as AlertDialog
            val context6 = this.data as Context
            openMarketPage(mainActivity4)
            // hide keeps the dialog object, unlike dismiss, after the store page has been opened.
            pdView.hide()
            val preferences = PrefsHelper.getPreferences(context6).edit()
            // Stores "Rate" as "true". apply writes asynchronously, so the flag is in memory at
            // once and saved to disk later.
            preferences.putString("Rate", "true")
            preferences.apply()
            return
         }
      }
   }
}
