/*
 * Runs the cart screen: it shows the cart from the local order table grouped by drugstore, then
 * sends the cart to the server and rewrites each item with the server's prices, labels, kit, gift
 * and warning data. onViewCreated reads the database, builds CartAdapter2 on those local groups
 * and calls populateCart. handleCartResponse matches each returned position to a cart item,
 * regroups the items with groupByDrugstore and merges them into the adapter. It then starts the
 * group-sale, promo-points, popular-product and price-summary loads, which read cartListPopulated
 * and the total it wrote. The companion object holds state shared with the cart's handlers and
 * booking screens, so that state outlives any one fragment instance, and onStop cancels together
 * every request this class tags "cart".
 */
package app.catalog

import android.os.Bundle
import androidx.fragment.app.Fragment
import unnamed.BaseFragment
import com.android.volley.RequestQueue
import app.helpers.SessionManager
import app.database.CartDatabase
import com.android.volley.DefaultRetryPolicy
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.transition.TransitionManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiViewAdapter
import app.cart.CartAdapter
import app.cart.CartAdapter2
import app.cart.DialogClickListener
import app.cart.OnItemChangeListener
import app.cart.dialog.FragmentActions
import unnamed.AppConstants
import app.callbacks2.JsonObjectPostRequest
import app.callbacks2.JsonPostRequest
import app.callbacks2.QueueProvider
import app.dispatch.DispatchHandler
import handlers.ErrorHandler
import app.helpers.CartSync
import app.helpers.AppUtils.bindBanner as bindBannerView
import app.helpers.AppUtils.createBannerRequest
import androidx.viewbinding.ViewBindings.findChildViewById
import app.helpers.formatPrice
import app.helpers.getCityId
import app.helpers.getPrefString
import app.helpers.getRegionId
import app.helpers.getStreetKladrId
import app.helpers.getTokenId
import app.helpers.handleApiError
import app.helpers.hasDeliveryType
import app.helpers.hasDrugstoreId
import app.helpers.parsePrice
import unnamed.AppUtils
import unnamed.CartBookingFragment
import app.helpers.selectBottomTab
import app.holder.VariantHolder
import app.model.AddressGroup
import app.model.Banner
import app.model.ProductListing
import app.model.Product
import app.ui.binding.FilterBinding
import app.ui.binding.BannerBinding
import com.obnerix.android.databinding.ActivityMainBinding
import com.obnerix.android.databinding.BudgeBinding
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import com.obnerix.android.json_objects.OrderPresent
import com.obnerix.android.json_objects.ProductWarningItem
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps per-view state in its own fields and shared state in the companion. binding exists only
 * between onCreateView and onDestroyView, so any response handler that reaches binding!! after the
 * view is gone throws.
 */
class CartFragment4 : BaseFragment(), FragmentActions {

    /**
     * Null after onDestroyView; every binding!! access then throws NullPointerException, and only
     * showPromoField and showError check view first.
     */
    @JvmField var binding: FilterBinding? = null
    lateinit var bindingActivity: ActivityMainBinding
    lateinit var budgeBinding: BudgeBinding
    /**
     * Set to this in onViewCreated; removeFragments detaches and re-attaches it, and the adapter
     * receives it.
     */
    lateinit var thisFragment: CartFragment4
    /**
     * Reassigned from the database by onViewCreated, populateCart and sendCartPopulate, and by
     * handleCartResponse with the list CartSync.syncCart returns; loadPriceSummary reads its
     * product ids.
     */
    lateinit var cartList: ArrayList<ProductListing>
    /**
     * The groups the adapter shows: first the database sections built in onViewCreated, then the
     * groupByDrugstore result of a populate response.
     */
    lateinit var cartListSection: ArrayList<AddressGroup>
    lateinit var chooseMapAdapter: CartAdapter2
    lateinit var queue: RequestQueue
    /**
     * Reset to false for each new view and set to true by handleCartResponse when any warning item
     * has redirect set; nothing in a response clears it again.
     */
    @JvmField var hasRedirectWarning = false
    /**
     * Stops populateCart from sending a second populate while one is pending; handleCartResponse
     * clears it on both its success and failure paths.
     */
    @JvmField var populating = false
    /**
     * One body reused by populateCart, sendCartPopulate and postCartRequest: a key one call puts
     * stays for the next call unless that call removes it, so the "code" key from postCartRequest
     * is still present in a later populate body.
     */
    @JvmField var requestBody: JSONObject = JSONObject()
    var emptyCartMessage = "Необходимо заполнить поле"
    /**
     * 4000 ms, so showPromoWarning closes its dialog after 4 seconds.
     */
    val dialogDelayMs = 4000L

    companion object {
        /**
         * Sent as "promocode" by the populate calls only while promoOpen, and as "code" by
         * postCartRequest whenever non-empty; showCancelButton writes it back into an empty input.
         */
        @JvmField var promoCode = ""
        /**
         * onResume and onViewCreated use it to choose between clearing the promo input and calling
         * showCancelButton, and onViewCreated re-checks the code when it is set.
         */
        @JvmField var promoOpen = false
        /**
         * Zeroed on every onViewCreated.
         */
        @JvmField var pendingRequests = 0
        @JvmField var isCartReady = false
        /**
         * False while the adapter holds only the local groups read from the database.
         */
        @JvmField var isLoaded = false
        /**
         * Cleared on every onViewCreated and at the start of every populateCart.
         */
        @JvmField var populateSkipped = false
        /**
         * One-shot flag: the next onResume clears it and opens CartBookingFragment.
         */
        @JvmField var pendingAuth = false
        // State that the booking screens and the cart's Java handlers share with this screen.
        @JvmField var presentsList = ArrayList<OrderPresent>()
        @JvmField var productsList = ArrayList<ProductListing>()
        @JvmField var isPromoApplied = false
        @JvmField var promoApplied = false
        @JvmField var checkWarnings = false
        @JvmField var presentStatusesLoaded = false
        @JvmField var hasMultipleDrugstores = false
        @JvmField var singleDrugstoreId = 0
        @JvmField var cartMessageCount = 0
        @JvmField var orderComment = ""
        @JvmField var refreshAfterAuth = false
        // Set by the cart's Java handlers (gift-for-purchase settings, cart sync, popular and
        // group-sale loads); the screen's flow resets them where a new cart is shown.
        @JvmField var isPromoInfoShown = false
        @JvmField var maxCartSum = 0
        @JvmField var isGiftRequested = false
        @JvmField var quantityChanged = false
        @JvmField var selectionChanged = false
        @JvmField var isPopularLoaded = false
        @JvmField var isGroupSaleLoaded = false
        const val TAG = "CartFragment"

        /** A copy of the cart as it stands when a request is sent, to tell later whether it changed. */
        @JvmStatic
        fun mapCartKeys(cart: ArrayList<ProductListing>): ArrayList<ProductListing> = ArrayList(cart)
        /**
         * When non-null, loadPriceSummary binds this banner directly and sends no request.
         */
        @JvmField var cachedSummary: Banner? = null
        /**
         * When non-null, loadPopularProducts shows this list and sends no request; as a companion
         * field it survives new fragment instances.
         */
        @JvmField var popularList: ArrayList<Product>? = null
        /**
         * First assigned by handleCartResponse, so loadGroupSale, loadPromoPoints, and
         * loadPopularProducts when popularList is null, throw UninitializedPropertyAccessException
         * if called before any populate response.
         */
        lateinit var cartListPopulated: ArrayList<ProductListing>
        /**
         * Replaced by an empty list on every onViewCreated.
         */
        var giftList: ArrayList<ProductListing>? = null
        /** The items whose populate answer carries a redirect warning, listed again on every answer. */
        @JvmField val redirectItems = ArrayList<ProductListing>()

        // Handles the cart populate response: syncs every cart item with the server data and refreshes the screen
        @JvmStatic
        fun handleCartResponse(fragment: CartFragment4, response: String) {
            // Any exception in this body, including a response that is not a JSON array or a
            // binding!! after the view is destroyed, goes to the catch block below.
            try {
                // The loader is hidden first so that it also goes away when handleApiError ends
                // the method.
                SessionManager.getLoader().hide()
                val activity = fragment.requireActivity()
                // handleApiError gets the activity, the raw response and the code 1; when it
                // returns true nothing below runs.
                if (handleApiError(activity, response, 1)) return

                // The response must be a JSON array of positions; any other text throws
                // JSONException, which the catch below turns into a toast.
                val array = JSONArray(response)
                // An empty array means the server returned no positions. The local cart is cleared
                // and the method returns once the swap is committed, so the swap is not repeated
                // below and the new fragment finds the cart empty.
                if (array.length() == 0) {
                    // With a delivery type set, the delivery warning-message request is queued
                    // through buildRequest, with the street kladr id and token as query
                    // parameters, before the screen is swapped.
                    if (hasDeliveryType(fragment.requireContext())) {
                        fragment.queue.add(fragment.buildRequest("https://api.pharmacy.example/v2/delivery/warning-message?kladrId=" + getStreetKladrId(fragment.requireContext()) + "&token=" + getTokenId(fragment.requireActivity())))
                    }
                    // Resets search state, then puts a new CartFragment4 into the content wrapper
                    // on the back stack; that instance rebuilds from the database.
                    AppUtils.resetSearchState()
                    val transaction = fragment.getParentFragmentManager().beginTransaction()
                    transaction.setTransition(4097)
                    transaction.replace(R.id.content_wrapper, CartFragment4(), null)
                    transaction.addToBackStack(null)
                    transaction.commit()
                    // syncCart still receives the empty array here; its returned list is not kept.
                    CartSync.syncCart(array, fragment.requireContext(), fragment.getBinding(), fragment.budgeBinding)
                    return
                } else {
                    fragment.binding!!.sortRow.setVisibility(View.VISIBLE)
                }

                // The list syncCart returns becomes cartList, and the matching below works on
                // these objects, not on the rows read from the database.
                fragment.cartList = CartSync.syncCart(array, fragment.requireContext(), fragment.getBinding(), fragment.budgeBinding)

                // When syncing leaves no items the same swap is committed but the method carries
                // on: the loop runs zero times and the grouping, adapter update and loads below
                // still run on the empty list.
                if (fragment.cartList.size == 0) {
                    AppUtils.resetSearchState()
                    val transaction = fragment.getParentFragmentManager().beginTransaction()
                    transaction.setTransition(4097)
                    transaction.replace(R.id.content_wrapper, CartFragment4(), null)
                    transaction.addToBackStack(null)
                    transaction.commit()
                }

                redirectItems.clear()

                // Becomes true when any matched item ends with stock 1, which is how the server's
                // isRecepture=true is stored below; showPromoInfo receives it.
                var hasPromo = false
                // Each cart item is checked against each array entry until one matches, so 3 items
                // and 4 entries take at most 12 checks.
                for (i in 0 until fragment.cartList.size) {
                    for (j in 0 until array.length()) {
                        val obj = array.getJSONObject(j)
                        // Entries without productId never match an item.
                        if (!obj.has("productId")) continue
                        // Null both when the key is missing and when it holds JSON null, so an
                        // item whose note is null matches either case.
                        val sphereVal = if (obj.has("sphere") && !obj.isNull("sphere")) obj.get("sphere") else null
                        // String equality against the raw JSON value: item id 123 matches the
                        // string "123" but not the JSON number 123.
                        if (fragment.cartList[i].getId().toString() == obj.get("productId")) {
                            // getQuantity() is the value the populate calls send as drugstoreId,
                            // so this requires the same drugstore, compared as a string in the
                            // same way.
                            if (fragment.cartList[i].getQuantity().toString() == obj.get("drugstoreId")) {
                                // The price is parsed to Double and compared exactly, so an item
                                // price of 150.0 matches both "150" and "150.0".
                                if (fragment.cartList[i].getPrice() == obj.get("price").toString().toDouble()) {
                                    // All four checks (product, drugstore, price, sphere) must
                                    // pass before any field is copied onto the item.
                                    if (fragment.cartList[i].getNote() == sphereVal) {
                                        if (obj.has("salePrice")) {
                                            // org.json returns "null" from getString on a JSON
                                            // null, so a null salePrice becomes the sku "null",
                                            // which loadPromoPoints treats as no sale price.
                                            fragment.cartList[i].setSku(obj.getString("salePrice"))
                                        }
                                        if (obj.has("promoPrice") && obj.get("promoPrice").toString() != "null") {
                                            // JSON null turns into the text "null" and is skipped;
                                            // loadPromoPoints prefers this rating over the sku
                                            // when pricing.
                                            fragment.cartList[i].rating = obj.getDouble("promoPrice")
                                        }
                                        if (obj.has("warning") && obj.get("warning") != "null") {
                                            obj.getString("warning")
                                        }
                                        // The expiry date is stored as the item's caption.
                                        if (obj.has("expiryDate") && !obj.isNull("expiryDate")) {
                                            fragment.cartList[i].setCaption(obj.getString("expiryDate"))
                                        }
                                        // A JSON null warningItems prints as "null" and is
                                        // skipped.
                                        if (obj.has("warningItems") && obj.get("warningItems").toString() != "null") {
                                            try {
                                                val warningsArray = obj.getJSONArray("warningItems")
                                                for (k in 0 until warningsArray.length()) {
                                                    try {
                                                        val warning = warningsArray.get(k)
                                                        // Each entry is printed back to JSON text and parsed
                                                        // by Gson into a ProductWarningItem.
                                                        val warningItem = com.google.gson.Gson().fromJson(warning.toString(), ProductWarningItem::class.java) as ProductWarningItem
                                                        // Redirect warnings set hasRedirectWarning on the fragment
                                                        // and list the item in BasketFragment.redirectItems.
                                                        // An item is listed once for each such warning.
                                                        if (warningItem.redirect) {
                                                            fragment.hasRedirectWarning = true
                                                            redirectItems.add(fragment.cartList[i])
                                                        }
                                                        // Every warning, redirect or not, is appended to the
                                                        // item's tags.
                                                        fragment.cartList[i].getTags().add(warningItem)
                                                    } catch (e: JSONException) {
                                                        Log.i("CartError", e.toString())
                                                        // A JSONException on one entry stops the rest of
                                                        // this item's warnings; the ones already added stay.
                                                        break
                                                    }
                                                }
                                            } catch (e: JSONException) {
                                                // If warningItems cannot be read as an array, the
                                                // item gets no warnings, but its other fields below
                                                // are still copied.
                                                Log.i("CartError", e.toString())
                                            }
                                        }
                                        if (obj.has("warningColor") && obj.get("warningColor") != "null") {
                                            obj.getString("warningColor")
                                        }
                                        if (obj.has("deliveryCost") && !obj.isNull("deliveryCost")) {
                                            // deliveryCost, total and totalDiscount apply to the
                                            // whole screen yet are written for each matched entry,
                                            // so the last matched item in cart order wins;
                                            // loadPromoPoints later reads the total from
                                            // roomsText.
                                            fragment.binding!!.maxPriceText.setText(formatPrice(obj.get("deliveryCost").toString(), false))
                                        }
                                        if (obj.has("total") && !obj.isNull("total")) {
                                            fragment.binding!!.roomsText.setText(formatPrice(obj.get("total").toString(), false))
                                        }
                                        if (obj.has("totalDiscount") && !obj.isNull("totalDiscount")) {
                                            fragment.binding!!.areaText.setText(formatPrice(obj.get("totalDiscount").toString(), false))
                                            // Shown when any matched entry carries totalDiscount;
                                            // nothing in this method hides it again.
                                            fragment.binding!!.amenitiesLayout.setVisibility(View.VISIBLE)
                                        }
                                        if (obj.has("label") && !obj.isNull("label")) {
                                            fragment.cartList[i].setLabel(obj.getString("label"))
                                        }
                                        if (obj.has("labelColor") && !obj.isNull("labelColor")) {
                                            fragment.cartList[i].setLabelColor(obj.getString("labelColor"))
                                        }
                                        if (obj.has("labelKit") && !obj.isNull("labelKit")) {
                                            fragment.cartList[i].setLabelKit(obj.getString("labelKit"))
                                        }
                                        if (obj.has("labelKitColor") && !obj.isNull("labelKitColor")) {
                                            fragment.cartList[i].setLabelKitColor(obj.getString("labelKitColor"))
                                        }
                                        if (obj.has("isRecepture") && !obj.isNull("isRecepture")) {
                                            // true becomes stock 1 and false stock 0; the populate
                                            // calls and loadGroupSale send it back as stock == 1.
                                            fragment.cartList[i].setStock(if (obj.getBoolean("isRecepture")) 1 else 0)
                                        }
                                        // Checked after the update, so an item that already had
                                        // stock 1 still counts when its entry has no isRecepture.
                                        if (fragment.cartList[i].getStock() == 1) hasPromo = true
                                        if (obj.has("isReceptureLabel") && !obj.isNull("isReceptureLabel")) {
                                            fragment.cartList[i].setShop(obj.getString("isReceptureLabel"))
                                        }
                                        if (obj.has("isReceptureLabelColor") && !obj.isNull("isReceptureLabelColor")) {
                                            fragment.cartList[i].setRegion(obj.getString("isReceptureLabelColor"))
                                        }
                                        if (obj.has("mainOrder") && !obj.isNull("mainOrder")) {
                                            // Stored as sequence 1 or 0 and sent back by the
                                            // populate calls as sequence == 1.
                                            fragment.cartList[i].setSequence(if (obj.getBoolean("mainOrder")) 1 else 0)
                                        }
                                        // org.json's isNull is also true for a missing key, so
                                        // this check and the kit and gift checks below skip absent
                                        // fields as well as JSON nulls.
                                        if (!obj.isNull("discountKitId")) {
                                            fragment.cartList[i].setLimit(obj.getInt("discountKitId"))
                                        }
                                        if (!obj.isNull("fullKit")) {
                                            fragment.cartList[i].setHidden(obj.getBoolean("fullKit"))
                                        }
                                        if (!obj.isNull("kitPrice")) {
                                            fragment.cartList[i].setOldPrice(obj.getDouble("kitPrice"))
                                        }
                                        if (!obj.isNull("kitSalePrice")) {
                                            fragment.cartList[i].setDiscountPrice(obj.getDouble("kitSalePrice"))
                                        }
                                        if (!obj.isNull("kitMaxQuantity")) {
                                            fragment.cartList[i].setPosition(obj.getInt("kitMaxQuantity"))
                                        }
                                        // The sort value is the item's index in cartList, so the
                                        // third item gets 2; items with no matching entry keep
                                        // their old sort.
                                        fragment.cartList[i].setSort(i)
                                        if (!obj.isNull("giftId")) {
                                            obj.getInt("giftId")
                                        }
                                        if (!obj.isNull("isGift")) {
                                            fragment.cartList[i].setDescription(obj.getString("isGift"))
                                        }
                                        if (!obj.isNull("messageGift")) {
                                            fragment.cartList[i].setSubtitle(obj.getString("messageGift"))
                                        }
                                        if (!obj.isNull("giftPriceString")) {
                                            fragment.cartList[i].setBrand(obj.getString("giftPriceString"))
                                        }
                                        if (!obj.isNull("showGiftInfo")) {
                                            fragment.cartList[i].setFeatured(obj.getBoolean("showGiftInfo"))
                                        }
                                        if (!obj.isNull("buttonGiftText")) {
                                            fragment.cartList[i].setCategory(obj.getString("buttonGiftText"))
                                        }
                                        // The note is replaced by the sphere read as a string, so
                                        // a numeric sphere is stored as its text; it becomes null
                                        // when the key is missing or null.
                                        fragment.cartList[i].setNote(if (obj.has("sphere") && !obj.isNull("sphere")) obj.getString("sphere") else null)
                                        // The footnote takes radius the same way, or null.
                                        fragment.cartList[i].setFootnote(if (obj.has("radius") && !obj.isNull("radius")) obj.getString("radius") else null)
                                        // Stops at the first matching entry: a later identical
                                        // entry is never applied to this item, and two identical
                                        // items both take the first one.
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
                // The minimum price text is reset to "0" on every processed response.
                fragment.binding!!.minPriceText.setText("0")

                // Set to an empty list while the groups are built and merged; the full copy is
                // assigned after the merge.
                cartListPopulated = ArrayList()
                // Groups come out in the order each drugstore first appears in the synced list.
                fragment.cartListSection = groupByDrugstore(fragment.cartList)
                // The groups bound from here on are the server's: the adapter adds their swipe
                // helpers and verifies their presents.
                isLoaded = true
                // The server groups go into the adapter, and the notify call rebinds every row.
                fragment.chooseMapAdapter.mergeItems(fragment.cartListSection)
                fragment.chooseMapAdapter.notifyDataSetChanged()

                // Clears focus from the whole window and hides the soft keyboard from this view's
                // window; CartAdapter.keyboardShown is then reset to match.
                fragment.requireActivity().getWindow().getDecorView().getRootView().clearFocus()
                (fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(fragment.requireView().getWindowToken(), 0)
                CartAdapter.keyboardShown = false
                fragment.binding!!.priceRow.setVisibility(View.VISIBLE)
                // A new list holding the same item objects: later edits to those items show
                // through it, but adding to or removing from cartList does not.
                cartListPopulated = ArrayList(fragment.cartList)
                // Cleared only after the merge, so a populateCart call made while this response is
                // being processed does not send.
                fragment.populating = false
                // The loads below must follow the two steps above: they read cartListPopulated,
                // and loadPromoPoints also reads the total written into roomsText in the loop.
                fragment.showPromoInfo(hasPromo)
                fragment.loadGroupSale()
                fragment.loadPromoPoints()
                fragment.loadPopularProducts()
                fragment.loadPriceSummary()
            } catch (e: Exception) {
                SessionManager.getLoader().hide()
                // Clearing the flag keeps a failed response from blocking every later
                // populateCart.
                fragment.populating = false
                // The toast is shown only while activity is non-null. Any failure ends here after the
                // loader is hidden.
                if (fragment.activity != null) {
                    Toast.makeText(fragment.requireContext(), R.string.request_failed_toast, Toast.LENGTH_LONG).show()
                }
                Log.e("CartError1", "Request error: $e")
            }
        }

        /**
         * Groups items by their getQuantity() value, in order of first appearance, and takes each
         * group's address from its first item; the groups hold the same item objects. For [A(5),
         * B(7), C(5)] the result is group 5 with A and C under A's address, then group 7 with B.
         * The scan is quadratic in the cart size, and an empty cart gives an empty list.
         */
        @JvmStatic
        fun groupByDrugstore(cart: ArrayList<ProductListing>): ArrayList<AddressGroup> {
            val result = ArrayList<AddressGroup>()
            val insertedIds = ArrayList<Int>()
            for (i in 0 until cart.size) {
                val currentDrugstoreId = cart[i].getQuantity()
                val currentAddress = cart[i].address
                val currentItems = ArrayList<ProductListing>()
                if (!insertedIds.contains(currentDrugstoreId)) {
                    for (j in 0 until cart.size) {
                        if (cart[j].getQuantity() == currentDrugstoreId) {
                            currentItems.add(cart[j])
                        }
                    }
                    insertedIds.add(currentDrugstoreId)
                    val group = AddressGroup(currentDrugstoreId, currentAddress, currentItems)
                    result.add(group)
                }
            }
            return result
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        // Each lookup below throws NullPointerException naming the missing resource, so a layout
        // that lacks a required child fails here rather than at first use.
        val view = inflater.inflate(2131492941, group, false)
        val titleText = findChildViewById<TextView>(view, 2131296273) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296273)))
        val headerCard = findChildViewById<CardView>(view, 2131296520) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296520)))
        val contentLayout = findChildViewById<ConstraintLayout>(view, 2131296521) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296521)))
        val itemDivider = findChildViewById<View>(view, 2131296522) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296522)))
        val footerCard = findChildViewById<CardView>(view, 2131296553) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296553)))
        val footerInclude = findChildViewById<View>(view, 2131296554) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296554)))
        // The footer include is bound through VariantHolder.bindLayout instead of being used as a
        // plain view.
        val footerBinding = VariantHolder.bindLayout(footerInclude)
        val countList = findChildViewById<RecyclerView>(view, 2131296543) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296543)))
        val countTitle = findChildViewById<TextView>(view, 2131296544) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296544)))
        val countRow = findChildViewById<LinearLayoutCompat>(view, 2131296545) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296545)))
        val secondaryList = findChildViewById<RecyclerView>(view, 2131296580) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296580)))
        val sortRow = findChildViewById<LinearLayoutCompat>(view, 2131296547) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296547)))
        val priceRow = findChildViewById<LinearLayoutCompat>(view, 2131296548) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296548)))
        val tertiaryList = findChildViewById<RecyclerView>(view, 2131296581) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296581)))
        // The result is not kept; this lookup only checks that the child exists.
        findChildViewById<TextView>(view, 2131296582) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296582)))
        val locationRow = findChildViewById<LinearLayoutCompat>(view, 2131296583) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296583)))
        findChildViewById<ConstraintLayout>(view, 2131296584) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296584)))
        findChildViewById<TextView>(view, 2131296588) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296588)))
        findChildViewById<TextView>(view, 2131296589) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296589)))
        findChildViewById<TextView>(view, 2131296590) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296590)))
        val minPriceText = findChildViewById<TextView>(view, 2131296591) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296591)))
        val maxPriceText = findChildViewById<TextView>(view, 2131296592) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296592)))
        val areaText = findChildViewById<TextView>(view, 2131296593) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296593)))
        findChildViewById<TextView>(view, 2131296594) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296594)))
        val roomsText = findChildViewById<TextView>(view, 2131296595) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296595)))
        findChildViewById<TextView>(view, 2131296596) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296596)))
        findChildViewById<TextView>(view, 2131296597) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296597)))
        findChildViewById<TextView>(view, 2131296598) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296598)))
        findChildViewById<TextView>(view, 2131296599) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296599)))
        findChildViewById<TextView>(view, 2131296600) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296600)))
        val bathsText = findChildViewById<TextView>(view, 2131296601) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296601)))
        val applyButton = findChildViewById<Button>(view, 2131296616) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296616)))
        val tvType = findChildViewById<ConstraintLayout>(view, 2131296692) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296692)))
        val divider = findChildViewById<View>(view, 2131296718) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296718)))
        val amenitiesLayout = findChildViewById<ConstraintLayout>(view, 2131296727) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296727)))
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        val rootView = view as ConstraintLayout
        val totalDiffText = findChildViewById<TextView>(view, 2131296956) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296956)))
        val daysAgeText = findChildViewById<TextView>(view, 2131297179) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297179)))
        findChildViewById<TextView>(view, 2131297361) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297361)))
        findChildViewById<TextView>(view, 2131297362) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297362)))
        val extrasRow = findChildViewById<LinearLayoutCompat>(view, 2131297363) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297363)))
        val actionText = findChildViewById<TextView>(view, 2131297445) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297445)))
        val extraOneLayout = findChildViewById<ConstraintLayout>(view, 2131297453) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297453)))
        findChildViewById<ConstraintLayout>(view, 2131297452) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297452)))
        val extraTwoText = findChildViewById<TextView>(view, 2131297544) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297544)))
        val checkRow = findChildViewById<ConstraintLayout>(view, 2131297562) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297562)))
        findChildViewById<AppCompatImageView>(view, 2131297563) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297563)))
        val checkText = findChildViewById<TextView>(view, 2131297564) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297564)))
        findChildViewById<AppCompatImageView>(view, 2131297565) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297565)))
        findChildViewById<AppCompatImageView>(view, 2131297566) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297566)))
        val detailText = findChildViewById<TextView>(view, 2131297567) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297567)))
        val dateText = findChildViewById<TextView>(view, 2131297568) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297568)))
        findChildViewById<TextView>(view, 2131297569) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297569)))
        findChildViewById<TextView>(view, 2131297570) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297570)))
        findChildViewById<TextView>(view, 2131297571) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297571)))
        val searchInput = findChildViewById<EditText>(view, 2131297546) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297546)))
        val applyText = findChildViewById<TextView>(view, 2131297547) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297547)))
        val styleRow = findChildViewById<ConstraintLayout>(view, 2131297577) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297577)))
        findChildViewById<AppCompatImageView>(view, 2131297578) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297578)))
        findChildViewById<TextView>(view, 2131297579) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297579)))
        val styleText = findChildViewById<TextView>(view, 2131297580) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297580)))
        val cancelRow = findChildViewById<ConstraintLayout>(view, 2131297590) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297590)))
        val cancelText = findChildViewById<TextView>(view, 2131297591) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297591)))
        findChildViewById<AppCompatImageView>(view, 2131297592) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297592)))
        findChildViewById<TextView>(view, 2131297593) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297593)))
        findChildViewById<TextView>(view, 2131297595) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297595)))
        val doneRow = findChildViewById<LinearLayoutCompat>(view, 2131297596) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297596)))
        val countText = findChildViewById<TextView>(view, 2131297607) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297607)))
        val countLayout = findChildViewById<ConstraintLayout>(view, 2131297608) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297608)))
        val receptureRow = findChildViewById<LinearLayoutCompat>(view, 2131297653) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297653)))
        findChildViewById<AppCompatImageView>(view, 2131297654) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297654)))
        val toolbarTitle = findChildViewById<TextView>(view, 2131297655) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297655)))
        findChildViewById<NestedScrollView>(view, 2131297792) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297792)))
        findChildViewById<CardView>(view, 2131297982) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297982)))

        // The binding is assigned even when the empty layout is returned below, so later binding!!
        // calls still succeed but reach views that are not on screen.
        binding = FilterBinding(
            rootView, titleText, headerCard, contentLayout, itemDivider, footerCard, footerBinding, countList,
            countTitle, countRow, secondaryList, sortRow, priceRow, tertiaryList, locationRow,
            minPriceText, maxPriceText, areaText, roomsText, bathsText,
            applyButton, tvType, divider, amenitiesLayout,
            totalDiffText, daysAgeText, extrasRow, actionText,
            extraOneLayout, extraTwoText, checkRow, checkText,
            detailText, dateText, searchInput, applyText, styleRow,
            styleText, cancelRow, cancelText, doneRow,
            countText, countLayout, receptureRow, toolbarTitle
        )

        // Layout shown instead of the cart when it is empty
        val emptyView = inflater.inflate(2131492936, group, false)
        // These lookups only check that the empty layout has its children.
        findChildViewById<AppCompatImageView>(emptyView, 2131296777) ?: throw NullPointerException("Missing required view with ID: ".plus(emptyView.resources.getResourceName(2131296777)))
        findChildViewById<TextView>(emptyView, 2131296778) ?: throw NullPointerException("Missing required view with ID: ".plus(emptyView.resources.getResourceName(2131296778)))
        findChildViewById<TextView>(emptyView, 2131296779) ?: throw NullPointerException("Missing required view with ID: ".plus(emptyView.resources.getResourceName(2131296779)))
        val emptyRootView = emptyView as ConstraintLayout

        // AppConstants.cartCount alone picks the root; onViewCreated runs in both cases and still
        // sends its requests.
        return if (AppConstants.cartCount == 0) emptyRootView else binding!!.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here is why the binding!! calls in late response handlers throw
        // once the view is gone.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a typed but unapplied code is cleared unless promoOpen is set.
        if (!promoOpen) {
            binding!!.searchInput.setText(Editable.Factory.getInstance().newEditable(""))
        } else {
            showCancelButton()
        }
        if (pendingAuth) {
            // Cleared before navigating, so the swap happens once per flag set.
            pendingAuth = false
            val transaction = getParentFragmentManager().beginTransaction()
            transaction.setTransition(4097)
            transaction.replace(R.id.content_wrapper, CartBookingFragment(), null)
            // The back stack entry gets this name so the booking screen opened after authorization
            // can be found by it.
            transaction.addToBackStack("CartBookingAfterAuth")
            transaction.commit()
        }
    }

    override fun onStop() {
        super.onStop()
        // Volley cancels every queued or running request tagged "cart" and does not deliver their
        // responses, so no cart handler runs for a stopped screen.
        queue.cancelAll("cart")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A fresh body for each new view: removeFragments recreates the view of this same
        // instance, and keys from the earlier view would otherwise stay.
        requestBody = JSONObject()
        thisFragment = this
        hasRedirectWarning = false
        isLoaded = false
        populateSkipped = false
        giftList = ArrayList()

        // requireActivity() must be a MainActivity, or this cast throws.
        bindingActivity = (requireActivity() as MainActivity).binding
        // The cart badge binding from MainActivity is later passed to CartSync.syncCart.
        budgeBinding = (requireActivity() as MainActivity).cartBadge
        selectBottomTab(bindingActivity, isAdded, "Cart")

        // Built from the application context, so the shared queue is not tied to this activity.
        queue = QueueProvider.getInstance(requireActivity().getApplicationContext()).requestQueue
        pendingRequests = 0

        // Shown while the database is read and hidden again below; populateCart shows it again
        // when it sends.
        SessionManager.getLoader().show()

        if (!promoOpen) {
            binding!!.searchInput.setText(Editable.Factory.getInstance().newEditable(""))
        } else {
            showCancelButton()
        }

        // The extras row is made visible on every new view.
        binding!!.extrasRow.setVisibility(View.VISIBLE)

        // The min-sum-note request carries the token, plus the street kladr id when a delivery
        // type is set; CartResponseHandler code 1 handles the answer.
        var url = "https://api.pharmacy.example/v2/cart/min-sum-note?token=" + getTokenId(requireActivity())
        if (hasDeliveryType(requireContext())) url += "&kladrId=" + getPrefString(requireContext(), "street_kladr_id")

        val minSumNoteRequest = JsonObjectPostRequest(
            0,
            url,
            JSONObject(),
            CartResponseHandler(this, 1),
            ErrorHandler(0)
        )
        // Volley's policy here means a 30-second timeout and no retry, as for most requests in
        // this class.
        minSumNoteRequest.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
        minSumNoteRequest.tag = "cart"
        queue.add(minSumNoteRequest)

        // The toolbar state is reset first so that flags from the previous screen do not carry
        // over; the second text is shown only when the cart count is non-zero.
        val toolbarState = SessionManager.getToolbarState()
        toolbarState.reset()
        toolbarState.showPrimaryText = true
        toolbarState.primaryText = "Корзина"
        if (AppConstants.cartCount != 0) toolbarState.secondTextVisible = true
        toolbarState.applyVisibility()

        selectBottomTab(bindingActivity, isAdded, "Cart")
        // Clicks on the activity's extra text go to CartClickListener with code 0.
        bindingActivity.extraText.setOnClickListener(CartClickListener(this, 0))

        val db1 = CartDatabase(requireContext())
        // getOrders() returning null would throw here.
        cartList = db1.getOrders()!!

        // Builds one section per drugstore from the local "order" table
        var sections: ArrayList<AddressGroup>? = ArrayList()
        val db = db1.writableDatabase
        // GROUP BY gives one row per drugstoreid, and the address is whichever row SQLite picks
        // for that group.
        val cursor = db.rawQuery("SELECT \"drugstoreid\", \"address\" FROM \"order\" GROUP BY \"drugstoreid\"", null)
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                cursor.moveToFirst()
                for (i in 0 until cursor.count) {
                    cursor.moveToPosition(i)
                    // The id column is read as text and parsed, so a non-numeric value throws
                    // NumberFormatException.
                    val currentDrugstoreId = cursor.getString(0).toInt()
                    // Semicolons in the stored address become ", ", so "Street;12" is shown as
                    // "Street, 12".
                    val currentAddress = cursor.getString(1)!!.replace(";", ", ")
                    val currentItems = ArrayList<ProductListing>()
                    // i always equals the list's current size here, so this appends.
                    sections!!.add(i, AddressGroup(currentDrugstoreId, currentAddress, currentItems))
                    if (!cursor.moveToNext()) break
                }
            }
            cursor.close()
            // The database is closed here; each section query below opens its own handle from db1
            // and closes it.
            db.close()

            // A second pass fills each section with that drugstore's rows.
            for (i in 0 until sections!!.size) {
                val section = sections[i]
                val drugstoreId = sections[i].id
                var currentItems = ArrayList<ProductListing>()
                // drugstoreId is an Int, so the concatenated condition is a plain number.
                val query = "SELECT * FROM \"order\" WHERE drugstoreid = " + drugstoreId
                val sectionDb = db1.writableDatabase
                val sectionCursor = sectionDb.rawQuery(query, null)
                if (sectionCursor != null) {
                    if (sectionCursor.moveToFirst()) {
                        sectionCursor.moveToFirst()
                        for (j in 0 until sectionCursor.count) {
                            sectionCursor.moveToPosition(j)
                            // Column 1 is not read; the drugstore id comes from the section,
                            // address column 4 gets the same semicolon replacement, and any null
                            // column read with !! throws.
                            currentItems.add(j, ProductListing(
                                sectionCursor.getString(0).toInt(),
                                drugstoreId,
                                sectionCursor.getString(2)!!,
                                sectionCursor.getString(3)!!,
                                sectionCursor.getString(4)!!.replace(";", ", "),
                                sectionCursor.getDouble(5),
                                sectionCursor.getString(6).toInt(),
                                sectionCursor.getInt(7),
                                sectionCursor.getString(8),
                                sectionCursor.getInt(9),
                                sectionCursor.getString(10)!!,
                                sectionCursor.getString(11)!!,
                                sectionCursor.getString(12)!!,
                                sectionCursor.getString(13)!!,
                                sectionCursor.getString(14)!!,
                                sectionCursor.getString(15)!!,
                                sectionCursor.getString(16)!!,
                                sectionCursor.getInt(17),
                                sectionCursor.getInt(18),
                                null, null, null, null, null,
                                sectionCursor.getString(19)
                            ))
                            if (!sectionCursor.moveToNext()) break
                        }
                    }
                    sectionCursor.close()
                    sectionDb.close()
                } else {
                    currentItems = ArrayList()
                }
                // The items are replaced even when the query returned no rows, giving that section
                // an empty list.
                section.items = currentItems
            }
        } else {
            sections = null
        }
        cartListSection = sections!!

        // Hidden once the local sections are built, before the adapter is created.
        SessionManager.getLoader().hide()

        // The adapter starts on the local groups; a populate response later merges the server's
        // groups into it.
        chooseMapAdapter = CartAdapter2(
            cartListSection,
            app.notification.NotificationParams(22, this),
            requireContext(),
            requireActivity() as app.callbacks2.BaseActivity,
            getParentFragmentManager(),
            thisFragment,
            binding!!
        )

        // The presents request carries the location id and token; CartResponseHandler codes 15 and
        // 16 handle success and error.
        val presentsUrl = "https://api.pharmacy.example/v2/present/presents-location?location=" + AppConstants.locationId + "&token=" + getTokenId(requireActivity())
        val presentsRequest = JsonObjectPostRequest(
            0,
            presentsUrl,
            JSONObject(),
            CartResponseHandler(this, 15),
            CartResponseHandler(this, 16)
        )
        presentsRequest.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
        presentsRequest.tag = "cart"
        queue.add(presentsRequest)

        // populateCart reads the database again and sends unless a populate is pending; the notify
        // call shows the local groups meanwhile.
        populateCart()
        chooseMapAdapter.notifyDataSetChanged()

        binding!!.secondaryList.setLayoutManager(LinearLayoutManager(requireContext()))
        binding!!.secondaryList.setAdapter(chooseMapAdapter)

        // The apply button and the title text go to CartClickListener codes 1 and 2.
        binding!!.applyButton.setOnClickListener(CartClickListener(this, 1))
        binding!!.titleText.setOnClickListener(CartClickListener(this, 2))

        if (isAdded && promoOpen) {
            // When isAdded() is true and the promo field is open, the current input becomes promoCode
            // and is checked again. The code is URL-encoded as UTF-8.
            promoCode = binding!!.searchInput.getText().toString()
            // Both flags are true here; they only reach CartViewHolder, which handles the answer.
            postCartRequest("https://api.pharmacy.example/v2/promocode/check-promocode-post?code=" + URLEncoder.encode(promoCode, "utf-8") + "&location=" + AppConstants.locationId + "&region=" + AppConstants.regionId + "&token=" + getTokenId(requireActivity()), true, true)
        }

        // The autofill request is sent only for a non-empty cart, checked by reading the database
        // once more.
        val promoUrl = "https://api.pharmacy.example/v2/promocode/autofill-promocode?location=" + AppConstants.locationId + "&region=" + AppConstants.regionId + "&token=" + getTokenId(requireActivity())
        val body = JSONObject()
        val isEmpty = CartDatabase(requireContext()).getOrders()!!.size == 0
        if (!isEmpty) {
            val promoRequest = JsonObjectPostRequest(
                0,
                promoUrl,
                body,
                CartResponseHandler(this, 0),
                ErrorHandler(29)
            )
            promoRequest.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
            promoRequest.tag = "cart"
            queue.add(promoRequest)
        }
    }

    /**
     * Detach destroys this fragment's view and attach builds a new one, so onCreateView and
     * onViewCreated run again on this instance, re-reading the cart and resending every request.
     * commitAllowingStateLoss lets this run after state is saved, at the cost of the change not
     * being kept in that saved state.
     */
    override fun removeFragments() {
        var transaction = getParentFragmentManager().beginTransaction()
        transaction.detach(thisFragment)
        transaction.commitAllowingStateLoss()
        transaction = getParentFragmentManager().beginTransaction()
        transaction.attach(thisFragment)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Sends the current database cart to the populate endpoint. An empty cart or a pending
     * populate sends nothing and leaves the loader as it is.
     */
    fun populateCart() {
        populateSkipped = false

        // The builder holds the URL; the street kladr id is appended below when a delivery type is
        // set.
        val urlBuilder = app.core.UrlBuilder(1)
        urlBuilder.url = "https://api.pharmacy.example/v2/cart/populate?token=" + getTokenId(requireActivity())

        // The positions come from the database, not from the last synced list.
        cartList = CartDatabase(requireContext()).getOrders()!!

        if (cartList.size != 0 && !populating) {
            SessionManager.getLoader().show()

            populating = true

            val positionsArray = JSONArray()
            // cartList[0] exists here because the size check above passed.
            val firstDrugstoreId = cartList[0].getQuantity()
            var showShatro = false

            for (i in 0 until cartList.size) {
                val item = JSONObject()
                item.put("productId", cartList[i].getId().toString())
                // quantity carries count, while drugstoreId carries getQuantity().
                item.put("quantity", cartList[i].count.toString())
                item.put("drugstoreId", cartList[i].getQuantity().toString())
                item.put("price", cartList[i].getPrice().toString())
                item.put("present", cartList[i].gift)
                item.put("isRecepture", cartList[i].getStock() == 1)
                item.put("mainOrder", cartList[i].sequence == 1)
                item.put("sphere", cartList[i].note)
                positionsArray.put(item)

                // Items from more than one drugstore: show the notice once
                if (!showShatro && firstDrugstoreId != cartList[i].getQuantity()) {
                    binding!!.bathsText.setVisibility(View.VISIBLE)
                    binding!!.bathsText.setText(2131886566)

                    // Re-anchors the baths text against the days-age text inside extraOneLayout.
                    // For drugstores [3, 3, 8] this happens at the third item; for [3, 3] it never
                    // does.
                    val cs = androidx.constraintlayout.widget.ConstraintSet()
                    cs.clone(binding!!.extraOneLayout)
                    cs.connect(R.id.cart_booking_baths_text, 3, R.id.cart_booking_days_age_text, 4)
                    cs.applyTo(binding!!.extraOneLayout)
                    showShatro = true
                }
            }

            // positions is replaced on each call, so no earlier cart lingers in the body.
            requestBody.put("positions", positionsArray)

            // The code is sent only while promoOpen holds and it is non-empty; otherwise the key
            // is removed so a code from an earlier populate is not resent.
            if (promoOpen && promoCode != "") {
                requestBody.put("promocode", promoCode)
            } else if (requestBody.has("promocode")) {
                requestBody.remove("promocode")
            }

            // The token goes into the body as well as into the URL.
            requestBody.put("token", getTokenId(requireActivity()))

            if (hasDeliveryType(requireContext())) {
                urlBuilder.url = (urlBuilder.url as String) + "&kladrId=" + getPrefString(requireContext(), "street_kladr_id")
            }

            // CartPostRequest receives the fragment rather than a body; CartResponseHandler codes
            // 19 and 20 handle success and error.
            val populateRequest = CartPostRequest(
                urlBuilder,
                this,
                CartResponseHandler(this, 19),
                CartResponseHandler(this, 20)
            )
            populateRequest.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
            populateRequest.tag = "cart"
            queue.add(populateRequest)
        }
    }

    /**
     * Sends the database cart to url. Unlike the populate calls it omits isRecepture and
     * mainOrder, sends the code under "code" and uses a 20-second timeout. load and store reach
     * the success handler CartViewHolder, and CartResponseHandler code 2 handles errors.
     */
    fun postCartRequest(url: String, load: Boolean, store: Boolean) {
        val items = CartDatabase(requireContext()).getOrders()!!
        val positionsArray = JSONArray()
        for (i in 0 until items.size) {
            val item = JSONObject()
            item.put("productId", items[i].getId().toString())
            item.put("quantity", items[i].count.toString())
            item.put("drugstoreId", items[i].getQuantity().toString())
            item.put("price", items[i].getPrice().toString())
            item.put("present", items[i].gift)
            item.put("sphere", items[i].note)
            positionsArray.put(item)
        }
        requestBody.put("positions", positionsArray)

        // Depends only on promoCode being non-empty, not on promoOpen.
        if (promoCode != "") {
            requestBody.put("code", promoCode)
        } else if (requestBody.has("code")) {
            requestBody.remove("code")
        }

        requestBody.put("token", getTokenId(requireActivity()))

        val promoRequest = JsonObjectPostRequest(
            1,
            url,
            requestBody,
            CartViewHolder(this, load, store),
            CartResponseHandler(this, 2)
        )
        promoRequest.retryPolicy = DefaultRetryPolicy(20000, 0, 1f)
        promoRequest.tag = "cart"
        queue.add(promoRequest)
    }

    /**
     * Asks the server for promo points for the synced cart, sending the total shown on screen as
     * sum and each item's effective price.
     */
    fun loadPromoPoints() {
        // The same list object as cartListPopulated, not a copy.
        val itemsCopy = cartListPopulated
        val positionsArray = JSONArray()
        // sum is the parsed roomsText total, written by the last populate response.
        var url = "https://api.pharmacy.example/v2/cart/promo-points?regionId=" + getRegionId(requireActivity()) + "&location=" + getCityId(requireActivity()) + "&token=" + getTokenId(requireActivity()) + "&sum=" + parsePrice(binding!!.roomsText.getText().toString())
        if (hasDeliveryType(requireContext())) url += "&kladrId=" + getPrefString(requireContext(), "street_kladr_id")
        // The drugstore preference is appended only when hasDrugstoreId reports one.
        if (hasDrugstoreId(requireContext())) url += "&drugstoreId=" + getPrefString(requireContext(), "drugstore_id")

        for (i in 0 until itemsCopy.size) {
            val positionObj = JSONObject()
            positionObj.put("productId", itemsCopy[i].getId().toString())
            positionObj.put("quantity", itemsCopy[i].count.toString())
            positionObj.put("drugstoreId", itemsCopy[i].getQuantity().toString())
            // Price order: promo price, then sale price, then base price. An item at 500.0 with
            // sku "450" and no rating sends "450"; with sku "null" or "" it sends "500.0".
            if (itemsCopy[i].rating != null) {
                positionObj.put("price", itemsCopy[i].rating.toString())
            } else if (itemsCopy[i].sku == "null" || itemsCopy[i].sku.length <= 0) {
                positionObj.put("price", itemsCopy[i].getPrice().toString())
            } else {
                positionObj.put("price", itemsCopy[i].sku)
            }
            positionObj.put("present", itemsCopy[i].gift)
            positionObj.put("sphere", itemsCopy[i].note)
            positionsArray.put(positionObj)
        }

        val body = JSONObject()
        body.put("positions", positionsArray)

        // CartResponseHandler code 12 handles the points answer, and ErrorHandler(2) handles
        // failures.
        val request = JsonObjectPostRequest(
            1,
            url,
            body,
            CartResponseHandler(this, 12),
            ErrorHandler(2)
        )
        request.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
        request.tag = "cart"
        queue.add(request)
    }

    /**
     * Sends a populate like populateCart but neither checks nor sets populating, adds no kladr id
     * and never removes an earlier "promocode" key; CartResponseHandler codes 4 and 5 handle the
     * answer.
     */
    fun sendCartPopulate() {
        val url = "https://api.pharmacy.example/v2/cart/populate?token=" + getTokenId(requireActivity())
        cartList = CartDatabase(requireContext()).getOrders()!!

        if (cartList.size != 0) {
            SessionManager.getLoader().show()

            val positionsArray = JSONArray()
            for (i in 0 until cartList.size) {
                val item = JSONObject()
                item.put("productId", cartList[i].getId().toString())
                item.put("quantity", cartList[i].count.toString())
                item.put("drugstoreId", cartList[i].getQuantity().toString())
                item.put("price", cartList[i].getPrice().toString())
                item.put("present", cartList[i].gift)
                item.put("isRecepture", cartList[i].getStock() == 1)
                item.put("mainOrder", cartList[i].sequence == 1)
                item.put("sphere", cartList[i].note)
                positionsArray.put(item)
            }

            requestBody.put("positions", positionsArray)
            // The key is only added here, so one from an earlier call stays in the shared body
            // when this condition fails.
            if (promoOpen && promoCode != "") {
                requestBody.put("promocode", promoCode)
            }
            requestBody.put("token", getTokenId(requireActivity()))

            val populateRequest = CartPostRequest(
                url,
                this,
                CartResponseHandler(this, 4),
                CartResponseHandler(this, 5)
            )
            populateRequest.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
            populateRequest.tag = "cart"
            queue.add(populateRequest)
        }
    }

    /**
     * Builds a request with an empty body, CartResponseHandler code 3, ErrorHandler(1), the "cart"
     * tag and a 30-second timeout; the caller must still add it to the queue.
     */
    fun buildRequest(url: String): JsonPostRequest {
        return JsonObjectPostRequest(
            0,
            url,
            JSONObject(),
            CartResponseHandler(this, 3),
            ErrorHandler(1)
        ).apply {
            retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
            tag = "cart"
        }
    }

    /**
     * Fills the footer card with the price summary banner, from cache when present, otherwise
     * through a banner request built for the distinct product ids in cartList.
     */
    fun loadPriceSummary() {
        val cachedBanner = cachedSummary
        if (cachedBanner != null) {
            bindBannerView(
                cachedBanner,
                6,
                binding!!.footerCard,
                BannerBinding(binding!!.scrollHelper),
                requireActivity(),
                requireContext(),
                this,
                getParentFragmentManager(),
                false
            )
        } else {
            val productIds = ArrayList<Int>()
            for (i in 0 until cartList.size) {
                productIds.add(cartList[i].getId())
            }
            // distinct keeps the first occurrence of each id in order, so [12, 12, 40] becomes
            // [12, 40].
            val uniqueIds = ArrayList(productIds.distinct())
            queue.add(createBannerRequest(
                6, -1,
                binding!!.footerCard,
                BannerBinding(binding!!.scrollHelper),
                requireActivity(),
                requireContext(),
                this,
                getParentFragmentManager(),
                false,
                "",
                "",
                "",
                uniqueIds
            ))
        }
    }

    /**
     * Throws NullPointerException when called after onDestroyView.
     */
    fun getBinding(): FilterBinding = binding!!

    /**
     * Requests group-sale data for the synced cart, sending the kladr id and drugstore preferences
     * when set.
     */
    fun loadGroupSale() {
        var url = "https://api.pharmacy.example/v2/group-sale?location=" + AppConstants.locationId + "&token=" + getTokenId(requireActivity())
        if (hasDeliveryType(requireContext())) url += "&kladrId=" + getPrefString(requireContext(), "street_kladr_id")
        if (hasDrugstoreId(requireContext())) url += "&drugstoreId=" + getPrefString(requireContext(), "drugstore_id")

        // The loader is shown here, and this method never hides it.
        SessionManager.getLoader().show()

        val itemsCopy = cartListPopulated
        val positionsArray = JSONArray()
        for (i in 0 until itemsCopy.size) {
            val item = JSONObject()
            item.put("productId", itemsCopy[i].getId().toString())
            item.put("drugstoreId", itemsCopy[i].getQuantity().toString())
            // count and quantity carry the same value.
            item.put("count", itemsCopy[i].count.toString())
            item.put("quantity", itemsCopy[i].count.toString())
            item.put("isRecepture", itemsCopy[i].getStock() == 1)
            item.put("mainOrder", itemsCopy[i].sequence == 1)
            item.put("sphere", itemsCopy[i].note)
            positionsArray.put(item)
        }

        val body = JSONObject()
        body.put("positions", positionsArray)

        if (body.length() > 0) {
            val request = JsonObjectPostRequest(
                1,
                url,
                body,
                CartResponseHandler(this, 8),
                CartResponseHandler(this, 9)
            )
            request.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
            request.tag = "cart"
            // PromoRequestHandler gets a fresh BooleanRef on each call.
            val saveForLaterLabel = kotlin.jvm.internal.Ref.BooleanRef()
            queue.add(request)
            // The listener is registered on the whole queue, so Volley calls it for every request
            // that finishes on that queue, not only this one.
            queue.addRequestFinishedListener(PromoRequestHandler(saveForLaterLabel, this))
        }
    }

    /**
     * Shows the cached popular list, or requests popular products for the distinct product ids of
     * the synced cart.
     */
    fun loadPopularProducts() {
        if (popularList != null) {
            showPopularList()
        } else {
            val urlBuilder = app.core.UrlBuilder(1)
            urlBuilder.url = "https://api.pharmacy.example/v2/cart/get-popular-by-dfm?location=" + AppConstants.locationId + "&token=" + getTokenId(requireActivity())
            if (hasDeliveryType(requireContext())) urlBuilder.url = (urlBuilder.url as String) + "&kladrId=" + getPrefString(requireContext(), "street_kladr_id")
            if (hasDrugstoreId(requireContext())) urlBuilder.url = (urlBuilder.url as String) + "&drugstoreId=" + getPrefString(requireContext(), "drugstore_id")

            val itemsCopy = cartListPopulated
            val dfmArray = JSONArray()
            for (i in 0 until itemsCopy.size) {
                // Duplicates are dropped by string comparison, so ids [5, 9, 5] send ["5", "9"];
                // the scan is quadratic in cart size.
                var isDuplicate = false
                for (j in 0 until dfmArray.length()) {
                    if (dfmArray.get(j).toString() == itemsCopy[i].getId().toString()) {
                        isDuplicate = true
                        break
                    }
                }
                if (!isDuplicate) dfmArray.put(itemsCopy[i].getId().toString())
            }

            val body = JSONObject()
            body.put("dfm", dfmArray)

            // CartResponseHandler codes 6 and 7 handle success and error.
            val request = JsonPostRequest(urlBuilder, body, CartResponseHandler(this, 6), CartResponseHandler(this, 7))
            request.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
            request.tag = "cart"
            queue.add(request)
        }
    }

    /**
     * Does nothing once the view is gone. Otherwise it animates doneRow, re-attaches the apply
     * text to the header card and hides the error text as INVISIBLE, so its space is kept, on a
     * grey card.
     */
    fun showPromoField() {
        if (view != null) {
            TransitionManager.beginDelayedTransition(binding!!.doneRow)
            val cs = androidx.constraintlayout.widget.ConstraintSet()
            cs.clone(binding!!.contentLayout)
            cs.connect(R.id.cart_booking_apply_text, 3, R.id.cart_booking_header_card, 4)
            cs.applyTo(binding!!.contentLayout)
            binding!!.extraTwoText.setVisibility(View.INVISIBLE)
            binding!!.headerCard.setCardBackgroundColor(Color.parseColor("#e8e8e8"))
        }
    }

    /**
     * Does nothing while popularList is null; otherwise shows it in a horizontal list and reveals
     * locationRow.
     */
    fun showPopularList() {
        val list = popularList
        if (list != null) {
            // Item changes in the popular list go to DispatchHandler code 18.
            val adapter = MultiViewAdapter(list, DispatchHandler(18, this) as app.cart.OnItemChangeListener, requireContext())
            binding!!.tertiaryList.setLayoutManager(LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false))
            binding!!.tertiaryList.setAdapter(adapter)
            binding!!.locationRow.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Sets the title text to a fixed grey label and makes the input non-focusable; promoCode is
     * written into the input only when it is empty, so typed text is kept.
     */
    fun showCancelButton() {
        binding!!.titleText.setText("Отменить")
        binding!!.titleText.setTextColor(Color.parseColor("#808080"))
        binding!!.searchInput.setFocusable(false)
        if (binding!!.searchInput.getText().length == 0) {
            binding!!.searchInput.setText(promoCode)
        }
    }

    fun showError(message: String?) {
        // getString runs before the view check, so the fragment must be attached to a context even
        // when the view is gone.
        val msg = message ?: getString(R.string.cart_default_message)
        if (view != null) {
            binding!!.extraTwoText.setText(msg)
            TransitionManager.beginDelayedTransition(binding!!.doneRow)
            binding!!.extraTwoText.setVisibility(View.VISIBLE)
            val cs = androidx.constraintlayout.widget.ConstraintSet()
            cs.clone(binding!!.contentLayout)
            // The apply text is re-attached to the error text, and the card turns red.
            cs.connect(R.id.cart_booking_apply_text, 3, R.id.cart_booking_extra_two_text, 4)
            cs.applyTo(binding!!.contentLayout)
            binding!!.headerCard.setCardBackgroundColor(Color.parseColor("#ff0000"))
        }
    }

    fun showPromoWarning(msg: String?) {
        // A null message falls back to a fixed warning text.
        val warningMsg = msg ?: "Нет товаров удовлетворяющих условиям использования промокода."
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Предупреждение")
        builder.setMessage(warningMsg)
        // The close button is wired to DialogClickListener(0).
        builder.setPositiveButton("Закрыть", DialogClickListener(0))
        val dialog = builder.create()
        dialog.show()
        // Four seconds later the dialog is dismissed only if its window is still attached, so one
        // already closed by its button is left alone.
        Handler(Looper.getMainLooper()).postDelayed({ if (dialog.window?.decorView?.isAttachedToWindow == true) dialog.dismiss() }, dialogDelayMs)
    }

    /**
     * The note row appears only when isPromo is true and AppConstants.receptureNote is non-null
     * and non-empty; in every other case it is GONE. A cart with a recepture item but an empty
     * note hides it.
     */
    fun showPromoInfo(isPromo: Boolean) {
        if (isPromo && AppConstants.receptureNote != "" && AppConstants.receptureNote != null) {
            binding!!.toolbarTitle.setText(AppConstants.receptureNote)
            binding!!.toolbarRow.setVisibility(View.VISIBLE)
        } else {
            binding!!.toolbarRow.setVisibility(View.GONE)
        }
    }
}
