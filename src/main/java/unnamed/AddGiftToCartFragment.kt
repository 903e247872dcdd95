/*
 * Shows a two-column, paged grid of gift products fetched from the server for the cart item in
 * `currentGift` and the gift in `giftId`. It lets the user pick one, then writes the chosen
 * product to the local cart database, plus the originating item in catalog mode, and pops itself
 * with a fragment result. Callers must fill the companion fields before opening, or the screen
 * shows an error and closes. `onPause` copies list, page, search and selection into the
 * companion's saved fields, the next `onViewCreated` restores from them instead of reloading, and
 * `finishWithResult` resets them. Every request is tagged with the fragment name so `onStop` can
 * cancel it.
 */
package unnamed
import app.helpers.getTokenId
import app.helpers.hasDeliveryAddress
import app.helpers.hideKeyboard
import app.helpers.highlightSubstring
import app.helpers.optIntOrNull
import app.helpers.optStringOrNull
import app.helpers.recordAddToCart
import app.callbacks2.JsonObjectPostRequest
import app.callbacks2.JsonPostRequest
import app.model.Product
import app.model.ProductListing
import android.util.Log
import com.android.volley.Response

import androidx.viewbinding.ViewBindings
import app.database.CartDatabase
import com.android.volley.DefaultRetryPolicy
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import java.net.URLEncoder
import org.json.JSONObject

class AddGiftToCartFragment : BaseFragment() {
    /**
     * Companion fields are shared by every instance and outlive each one. `giftId`, `giftTitle`,
     * `giftPrice` and `isCatalog` describe the current opening, while the saved fields carry list
     * state from one instance's `onPause` to the next instance's `onViewCreated`.
     */
    companion object {
        /**
         * The cart item the gift belongs to. `parseProduct` falls back to its drugstore and max
         * quantity, and in catalog mode `addGiftToCart` adds it to the cart as well.
         */
        var currentGift: CartItem? = null
        @JvmField var giftId: Int? = null
        var giftTitle: String? = null
        var giftPrice: String? = null
        /**
         * Picks the highlighted bottom tab and decides whether the originating item is also
         * written to the cart.
         */
        var isCatalog: Boolean = true
        /**
         * Vertical scroll offset of the scroll view in pixels. The restore path reads it once and
         * sets it back to 0.
         */
        var scrollPosition: Int = 0
        var savedPage: Int = 1
        var savedPagesLoaded: Int = 0
        var savedTotalPages: Int = 0
        var savedProductId: Int? = null
        var savedGiftTexts: GiftTexts? = null
        var savedTextsLoaded: Boolean = false
        /**
         * A non-empty list here is what makes `onViewCreated` take the restore path rather than
         * loading page 1.
         */
        val savedProducts: ArrayList<GiftItem> = arrayListOf()
        var savedSearch: String = ""

        @JvmStatic
        fun parseProduct(source: JSONObject): GiftItem {
            val current: CartItem? = currentGift
            val productName: String = optStringOrNull(source, "productName")?.let {
                // A blank productName counts as missing, so the plain "name" key is used instead.
                if (it.isBlank()) null else it
            } ?: source.optString("name", "")
            val productSku: Int = optIntOrNull(source, "productId") ?: source.optInt("id", 0)
            val drugstoreCode: Int? = optIntOrNull(source, "drugstoreId")
            val drugstoreId: Int = drugstoreCode ?: (current?.drugstoreId ?: 0)
            val drugstoreAddress: String = optStringOrNull(source, "drugstoreAddress")
                ?: (optStringOrNull(source, "address") ?: (current?.drugstoreAddress ?: ""))
            val brand: String? = optStringOrNull(source, "firm") ?: optStringOrNull(source, "productFirm")
            val barcode: String? = optStringOrNull(source, "imagePath") ?: optStringOrNull(source, "productImagePath")
            val buyerCommentRaw: Double = source.optDouble("price", 0.0)
            // `JSONObject.isNull` is true both for an absent key and for JSON null, so either case
            // gives a null sale price.
            val cost: Double? = if (source.isNull("salePrice")) null else source.optDouble("salePrice", 0.0)
            val maxValue: Int = source.optInt("maxQuantity", current?.maxQuantity ?: 0)
            val label: String? = optStringOrNull(source, "label")
            val stockReserves: String? = optStringOrNull(source, "labelColor")
            val averagePhotoPreview: Int? = optIntOrNull(source, "number")
            // org.json's `optBoolean` does not read the number 1 as true, so the integer check is
            // needed for servers that send 1 instead of true.
            val subscribed: Boolean = source.optBoolean("isRecepture") || source.optInt("isRecepture") == 1
            val source2: Boolean = source.optBoolean("yandexExpressDelivery")
            // When the key is absent, the stock source defaults to "obnerix".
            val notesVisibility: String = source.optString("stockSource", "obnerix")
            val orderNumber: String? = optStringOrNull(source, "pickupDate")
            val timeFlowers: String? = optStringOrNull(source, "pickupDateText")
            val kitLabel: String? = optStringOrNull(source, "labelKit")
            val kitLabelColor: String? = optStringOrNull(source, "labelKitColor")
            val giftTitle: String? = optStringOrNull(source, "labelGift")
            val giftPrice: String? = optStringOrNull(source, "messageGift")
            val defaultScan: String? = optStringOrNull(source, "giftPriceString")
            val pickupDate: String? = optStringOrNull(source, "thumbnailCard")
            val restrictions: Int? = optIntOrNull(source, "saleNumber")
            val saleMessage: String? = optStringOrNull(source, "saleTitle")
            val showShareButton: Boolean = source.optBoolean("segmentSale") || source.optInt("segmentSale") == 1
            val averagePhotoDeltaE00: String? = optStringOrNull(source, "adLabelHint")
            // The arguments are positional, so their order alone decides which `GiftItem` field
            // each local value fills; reordering them silently mislabels data.
            return GiftItem(
                drugstoreId,
                drugstoreAddress,
                productSku,
                productName,
                brand,
                barcode,
                buyerCommentRaw,
                cost,
                maxValue,
                label,
                stockReserves,
                averagePhotoPreview,
                subscribed,
                source2,
                notesVisibility,
                orderNumber,
                timeFlowers,
                kitLabel,
                kitLabelColor,
                giftTitle,
                giftPrice,
                defaultScan,
                pickupDate,
                restrictions,
                saleMessage,
                showShareButton,
                averagePhotoDeltaE00
            )
        }

        /**
         * Returns null for a missing key, a blank value or the literal text "null", which some
         * responses use in place of JSON null.
         */
        fun optNonEmptyString(source: JSONObject, key: String): String? {
            val value: String? = optStringOrNull(source, key)
            return if (value == null || value.isBlank() || value == "null") null else value
        }
    }

    /**
     * Set in `onCreateView` and cleared in `onDestroyView`. Methods that use `binding!!` must only
     * run while the view exists.
     */
    @JvmField var binding: GiftListBinding? = null
    lateinit var productsAdapter: SectionAdapter
    /**
     * Set by `finishWithResult` so that the `onPause` which follows the pop does not write the
     * finished screen back into the companion.
     */
    var isClosing: Boolean = false
    lateinit var dbHandler: CartDatabase
    /**
     * Posts to the main thread. `onDestroyView` removes any pending `searchRunnable`, so no search
     * fires after the view is gone.
     */
    @JvmField val handler: Handler = Handler(Looper.getMainLooper())
    @JvmField var searchQuery: String = ""
    @JvmField var currentSearch: String = ""
    @JvmField val searchRunnable: Runnable = TaskRunnable2(1, this)

    /**
     * The adapter holds this same list instance, so changes to it must be followed by an adapter
     * notify call.
     */
    @JvmField val products: ArrayList<GiftItem> = arrayListOf()
    @JvmField var selectedProduct: GiftItem? = null
    @JvmField var giftTexts: GiftTexts? = null
    @JvmField var textsLoaded: Boolean = false
    lateinit var layoutManager: GridLayoutManager

    /**
     * Original top padding of the grid, recorded in `onViewCreated` and put back by `updateTexts`
     * when the text block is hidden.
     */
    var paddingTop: Int = 0
    /**
     * Makes `loadProducts` ignore calls while a request is outstanding. It is cleared by
     * `hideLoading` and by `onStop`.
     */
    @JvmField var isLoading: Boolean = false
    @JvmField var page: Int = 1
    @JvmField var totalPages: Int = 0
    @JvmField var pagesLoaded: Int = 0
    lateinit var queue: com.android.volley.RequestQueue

    /**
     * Builds the view binding by hand: each required child is looked up in turn, and the root is
     * returned only when all are found.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val viewInflate: View = inflater.inflate(R.layout.fragment_add_gift_to_cart, container, false)
        // Required child views are checked in layout order; the first missing one is reported.
        var missingId: Int = R.id.gift_actions
        // `return@run` leaves only the run block, falling through to the throw with `missingId`
        // naming the view that was not found.
        run {
            // gift_actions only has to exist; it is not kept in the binding.
            ViewBindings.findChildViewById<CardView>(viewInflate, R.id.gift_actions) ?: return@run
            missingId = R.id.gift_apply
            val apply: Button = ViewBindings.findChildViewById(viewInflate, R.id.gift_apply) ?: return@run
            missingId = R.id.gift_empty
            val empty: TextView = ViewBindings.findChildViewById(viewInflate, R.id.gift_empty) ?: return@run
            missingId = R.id.gift_products
            val list: RecyclerView = ViewBindings.findChildViewById(viewInflate, R.id.gift_products) ?: return@run
            missingId = R.id.gift_scroll
            val scroll: NestedScrollView = ViewBindings.findChildViewById(viewInflate, R.id.gift_scroll) ?: return@run
            missingId = R.id.gift_skip
            val skip: Button = ViewBindings.findChildViewById(viewInflate, R.id.gift_skip) ?: return@run
            missingId = R.id.gift_subtitle
            val subtitle: TextView = ViewBindings.findChildViewById(viewInflate, R.id.gift_subtitle) ?: return@run
            missingId = R.id.gift_texts
            val texts: LinearLayoutCompat = ViewBindings.findChildViewById(viewInflate, R.id.gift_texts) ?: return@run
            missingId = R.id.gift_warning
            val warning: LinearLayoutCompat = ViewBindings.findChildViewById(viewInflate, R.id.gift_warning) ?: return@run
            missingId = R.id.gift_warning_text
            val title: TextView = ViewBindings.findChildViewById(viewInflate, R.id.gift_warning_text) ?: return@run
            // The inflated root must be a ConstraintLayout, otherwise this cast throws.
            val root: ConstraintLayout = viewInflate as ConstraintLayout
            binding = GiftListBinding(root, apply, empty, list, scroll, skip, subtitle, texts, warning, title)
            return root
        }
        throw NullPointerException("Missing required view with ID: " + viewInflate.resources.getResourceName(missingId))
        return null
    }

    /**
     * The search view belongs to the activity and outlives this view, so its listener is detached
     * here to stop queries reaching a fragment without a binding.
     */
    override fun onDestroyView() {
        handler.removeCallbacks(searchRunnable)
        (activity as? MainActivity)?.farmBar?.brandSearchView?.setOnQueryTextListener(null)
        binding = null
        super.onDestroyView()
    }

    /**
     * Saving is skipped after `finishWithResult`, which has just reset the saved fields. It is
     * also skipped when `layoutManager` was never set, meaning `onViewCreated` took the error
     * path.
     */
    override fun onPause() {
        if (isClosing || !::layoutManager.isInitialized) {
            super.onPause()
            return
        }
        // Items are copied into the companion list, because `products` belongs to this instance
        // and is also held by its adapter.
        savedProducts.clear()
        savedProducts.addAll(products)
        val viewBinding: GiftListBinding? = binding
        scrollPosition = if (viewBinding != null) {
            viewBinding.scroll.scrollY
        } else {
            0
        }
        savedPage = page
        savedPagesLoaded = pagesLoaded
        savedTotalPages = totalPages
        savedSearch = searchQuery
        // Only the product id is kept; the restore path looks the product up again by id in the
        // restored list.
        savedProductId = selectedProduct?.productId
        savedGiftTexts = giftTexts
        savedTextsLoaded = textsLoaded
        super.onPause()
    }

    /**
     * Cancelled Volley requests deliver no callback, so `isLoading` is reset here; otherwise a
     * later `loadProducts` would return at once.
     */
    override fun onStop() {
        if (::queue.isInitialized) {
            queue.cancelAll("AddGiftToCartFragment")
            isLoading = false
        }
        (activity as? MainActivity)?.hideLoading()
        super.onStop()
    }

    /**
     * Without both `currentGift` and `giftId` the screen shows an error toast and pops. Otherwise
     * it sets up the toolbar, grid and buttons, then either restores saved state or loads page 1,
     * and fetches the gift texts if they are not loaded yet.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val savedGift: CartItem? = currentGift
        val gId: Int? = giftId
        if (savedGift == null || gId == null) {
            Toast.makeText(requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show()
            parentFragmentManager.popBackStack()
        } else {
            // `binding` was assigned in `onCreateView`, which only returns after building it.
            val viewBinding: GiftListBinding = binding!!
            hideKeyboard(requireActivity(), viewBinding.root)
            this.queue = app.callbacks2.QueueProvider.getInstance(requireContext().applicationContext).requestQueue
            // Database file name and version 15 are passed to CartDatabase on every open.
            this.dbHandler = CartDatabase(requireContext(), "orderDB.db", null, 15)
            val mainActivity: MainActivity? = activity as? MainActivity
            val farmBar: ToolbarController? = mainActivity?.farmBar
            (activity as? MainActivity)?.selectTab(if (isCatalog) "Catalog" else "Cart", isAdded)
            farmBar?.resetState()
            if (farmBar != null) {
                farmBar.titleVisible = true
                farmBar.filterVisible = true
                farmBar.sortVisible = true
                farmBar.brandVisible = true
            }
            // Called before the texts request, so the caption comes from `giftTitle` and
            // `giftPrice` until the texts arrive.
            updateButtonText()
            farmBar?.filterBar?.setOnClickListener(ClickListener2(1, this, null, null))
            val brandSearchView: SearchView? = farmBar?.brandSearchView
            brandSearchView?.queryHint = "Поиск"
            brandSearchView?.setQuery(currentSearch, false)
            brandSearchView?.setOnQueryTextListener(QueryTextListener(0, this))
            // Tied to `viewLifecycleOwner`, so the back callback is removed together with the
            // view.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackNavigationTask(0, this))
            farmBar?.applyViewVisibility(activity, this)
            // The span count of 2 must match the 2 passed to the spacing decoration below.
            this.layoutManager = GridLayoutManager(requireContext(), 2)
            this.productsAdapter = SectionAdapter(products, requireActivity().supportFragmentManager, ValueHolder(this))
            // Read before any call to `updateTexts`, which may set the top padding to 0.
            this.paddingTop = viewBinding.list.paddingTop
            viewBinding.list.layoutManager = this.layoutManager
            viewBinding.list.adapter = this.productsAdapter
            viewBinding.list.addItemDecoration(SpacingItemDecoration(requireContext().resources.getDimensionPixelSize(R.dimen.small_margin), 2))
            viewBinding.scroll.setOnScrollChangeListener(ProductListCallback2(this, 0))
            // Apply stays disabled until a product is selected; the restore path turns it back on
            // when a saved selection is found.
            setButtonsEnabled(false)
            // Both buttons use the same listener type, told apart by the last argument; both
            // receive the originating cart item.
            viewBinding.apply.setOnClickListener(ButtonClickListener(this, savedGift, 0))
            viewBinding.skip.setOnClickListener(ButtonClickListener(this, savedGift, 1))

            // Restore path: all paging, search, text and selection state comes back from the
            // companion, and no products request is made.
            if (savedProducts.isNotEmpty()) {
                products.clear()
                products.addAll(savedProducts)
                page = savedPage
                pagesLoaded = savedPagesLoaded
                totalPages = savedTotalPages
                searchQuery = savedSearch
                currentSearch = savedSearch
                giftTexts = savedGiftTexts
                textsLoaded = savedTextsLoaded
                (activity as? MainActivity)?.farmBar?.brandSearchView?.setQuery(currentSearch, false)
                val restoredId: Int? = savedProductId
                // If the saved product is no longer in the list, the selection becomes null and
                // Apply stays disabled.
                selectedProduct = if (restoredId != null) {
                    products.find { it.productId == restoredId }
                } else {
                    null
                }
                updateButtonText()
                updateTexts()
                if (products.isNotEmpty()) {
                    // The adapter already holds the list, so one range insert for all rows is
                    // enough to show them.
                    productsAdapter.notifyItemRangeInserted(0, products.size)
                }
                productsAdapter.setSelectedGift(selectedProduct?.productId)
                val btnEnabled: Boolean = selectedProduct != null
                setButtonsEnabled(btnEnabled)
                viewBinding.list.visibility = if (products.isEmpty()) View.GONE else View.VISIBLE
                viewBinding.empty.visibility = if (products.isEmpty()) View.VISIBLE else View.GONE
                // The offset is cleared before deferring so it is applied only once. The one-shot
                // pre-draw listener runs just before the scroll view's next draw, after the
                // restored rows have been laid out.
                if (scrollPosition != 0 && isAdded) {
                    val savedScroll: Int = scrollPosition
                    scrollPosition = 0
                    val scrollView: NestedScrollView = viewBinding.scroll
                    androidx.core.view.OneShotPreDrawListener.add(scrollView, TaskRunnable5(scrollView, this, savedScroll, 7))
                }
            } else {
                // A fresh opening starts at page 1 with the current search text.
                loadProducts(1, searchQuery)
            }
            // `textsLoaded` comes back with the restored state, so texts fetched by an earlier
            // instance are reused instead of requested again.
            if (!textsLoaded) {
                val localId: Int? = giftId
                if (localId != null) {
                    val urlStr: String = "https://api.pharmacy.example/v2/gift/texts?id=${localId}&token=" +
                        getTokenId(requireActivity())
                    val request: JsonPostRequest = JsonObjectPostRequest(
                        0,
                        urlStr,
                        JSONObject(),
                        ProductListCallback2(this, 1),
                        Response.ErrorListener { error -> Log.i("AppError", error.toString()) }
                    )
                    // 20-second timeout with no retries. The tag lets `onStop` cancel the request.
                    request.retryPolicy = DefaultRetryPolicy(20000, 0, 1f)
                    request.tag = "AddGiftToCartFragment"
                    queue.add(request)
                }
            }
        }
    }

    /**
     * Builds up to two cart rows: the selected gift unless skipping, and the originating item in
     * catalog mode. It then checks per-product limits and the drugstore-wide limit before any
     * write, increments or inserts each row, and closes the screen with a result.
     */
    fun addGiftToCart(gift: CartItem, isSkip: Boolean) {
        val selected: GiftItem? = selectedProduct
        // Apply with nothing selected does nothing; Skip continues even with no selection.
        if (!isSkip && selected == null) {
            return
        }
        val gifts: List<ProductListing> = buildList {
            if (!isSkip && selected != null) {
                val isKit: Boolean = selected.isRecepture
                // For a recipe product the flag is 1 only when the database holds no recipe for
                // that drugstore; every other product gets 1.
                val skipBar: Boolean = if (isKit) {
                    !dbHandler.hasRecipe(selected.drugstoreId)
                } else {
                    true
                }
                // Positional arguments. The quantity is always 1, and the label color falls back
                // to "#00A052" when the gift has none.
                val selectedOrder: ProductListing = ProductListing(
                    selected.productId,
                    selected.drugstoreId,
                    selected.productName,
                    selected.productFirm ?: "",
                    selected.drugstoreAddress,
                    selected.price,
                    selected.maxQuantity,
                    1,
                    selected.productImagePath,
                    null,
                    "",
                    "",
                    "false",
                    selected.label ?: "",
                    selected.labelColor ?: "#00A052",
                    "",
                    "",
                    if (isKit) 1 else 0,
                    if (skipBar) 1 else 0,
                    if (selected.yandexExpressDelivery) 1 else 0,
                    null, null, null, null, null
                ).apply {
                    stockSource = selected.stockSource
                    pickupDate = selected.pickupDate
                }
                add(selectedOrder)
            }
            // In catalog mode the originating item goes into the cart together with the chosen
            // gift.
            if (isCatalog) {
                val skipBar: Boolean = if (gift.isRecepture == 1) {
                    !dbHandler.hasRecipe(gift.drugstoreId)
                } else {
                    true
                }
                val giftOrder: ProductListing = ProductListing(
                    gift.productId,
                    gift.drugstoreId,
                    gift.productName ?: "",
                    gift.productFirm ?: "",
                    gift.drugstoreAddress ?: "",
                    gift.price,
                    gift.maxQuantity,
                    1,
                    gift.productImagePath,
                    gift.saleNumber,
                    gift.saleLabel ?: "",
                    gift.saleTitle ?: "",
                    "false",
                    gift.label ?: "",
                    gift.labelColor ?: "",
                    gift.labelKit ?: "",
                    gift.labelKitColor ?: "",
                    gift.isRecepture,
                    if (skipBar) 1 else 0,
                    if (gift.yandexExpressDelivery) 1 else 0,
                    null, null, null, null, null
                ).apply {
                    stockSource = gift.stockSource
                    pickupDate = gift.pickupDate
                }
                add(giftOrder)
            }
        }
        // Items for the same product, drugstore and price share one cart row and one quantity limit.
        val mappedItems: Map<Triple<Int, Int, Double>, List<ProductListing>> =
            gifts.groupBy { Triple(it.id, it.quantity, it.price) }
        // The key parts are passed to `findProduct` as second, first, third, which is the same
        // argument order used in the write loop below.
        for ((group, items) in mappedItems) {
            val existingItem: ProductListing? = dbHandler.findProduct(group.second, group.first, group.third)
            // Collects the existing row's limit and each new item's limit, keeping only positive
            // values; 0 or less counts as no limit.
            val limits: List<Int> = buildList {
                if (existingItem != null && existingItem.sales > 0) {
                    add(existingItem.sales)
                }
                for (item in items) {
                    if (item.sales > 0) {
                        add(item.sales)
                    }
                }
            }
            // The smallest of these limits caps the group.
            val firstLimit: Int? = limits.minOrNull()
            if (firstLimit != null) {
                val inCart: Int = existingItem?.count ?: 0
                // Example: limit 2, one unit already in the cart, and two identical new items
                // gives 3 > 2, so the toast shows and nothing is written.
                if (items.size + inCart > firstLimit) {
                    Toast.makeText(requireContext(), R.string.gift_insufficient_quantity, Toast.LENGTH_LONG).show()
                    return
                }
            }
        }
        // The drugstore-wide count uses the originating item's drugstore even for the selected
        // gift.
        val drugstoreId: Int = gift.drugstoreId
        val newCount: Int = gifts.size
        val inCartCount: Int = dbHandler.getDrugstoreQuantity(drugstoreId)
        val limitActivity: MainActivity? = activity as? MainActivity
        // Outside MainActivity the limit falls back to 30.
        val limit: Int = if (limitActivity != null) {
            limitActivity.getMaxAptCountProduct().count
        } else {
            30
        }
        // Example: 29 units in the cart plus 2 new ones gives 31 > 30, so the activity's limit
        // message is shown and nothing is written.
        if (inCartCount + newCount <= limit) {
            // Skip outside catalog mode produces no rows and just closes with a false result.
            if (gifts.isEmpty()) {
                finishWithResult(false)
                return
            }
            var addedWithNoError: Boolean = true
            // An existing row is incremented if it is unlimited or below its limit. With no row, a
            // new one is inserted. Any other outcome stops the loop, and rows written before that
            // point stay in the database.
            for (order in gifts) {
                val productId: Int = order.id
                val existing: ProductListing? = dbHandler.findProduct(order.quantity, productId, order.price)
                if (existing != null) {
                    val maxQuantity: Int = existing.sales
                    if (maxQuantity <= 0 || existing.count < maxQuantity) {
                        existing.count += 1
                        dbHandler.update(existing)
                        recordAddToCart(productId, requireActivity(), requireContext())
                        continue
                    }
                } else if (dbHandler.insert(order)) {
                    // The badge counter only grows when a new row is inserted, not when an
                    // existing row's count goes up.
                    AppConstants.cartCount++
                    (activity as? MainActivity)?.setCartBadgeCount(AppConstants.cartCount)
                    (activity as? MainActivity)?.showCartBadge()
                    recordAddToCart(productId, requireActivity(), requireContext())
                    continue
                }
                addedWithNoError = false
                break
            }
            if (!addedWithNoError) {
                Toast.makeText(requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show()
                return
            }
            // The plural message is for Apply in catalog mode, where two items are added. Skip
            // outside catalog adds nothing, so no message is shown. Every other case adds one
            // item.
            val addedMessage: String? = when {
                !isSkip && isCatalog -> "Товары добавлены в корзину"
                isSkip && !isCatalog -> null
                else -> "Товар добавлен в корзину"
            }
            if (addedMessage != null) {
                Toast.makeText(requireContext(), addedMessage, Toast.LENGTH_LONG).show()
            }
            // Reaching this line means every write succeeded, so the result is always true here.
            finishWithResult(addedWithNoError)
        } else {
            val messageActivity: MainActivity? = activity as? MainActivity
            val message: String? = if (messageActivity != null) {
                messageActivity.getMaxAptCountProduct().message
            } else {
                "Не более 30 товаров в корзине"
            }
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Uses the loaded texts' title first. Otherwise `giftTitle` with "%price%" replaced by
     * `giftPrice`, for example "Gift for %price%" and "100" give "Gift for 100". A missing or
     * blank title, or the text "null", falls back to the default caption.
     */
    fun updateButtonText() {
        val giftTexts: GiftTexts? = giftTexts
        var savedButtonText: String? = giftTexts?.title
        if (savedButtonText == null) {
            val localTitle: String? = giftTitle
            savedButtonText = if (localTitle != null) {
                val availabilityStatus: String? = if (localTitle.isBlank() || localTitle == "null") null else localTitle
                if (availabilityStatus != null) {
                    val localPrice: String? = giftPrice
                    availabilityStatus.replace("%price%", localPrice ?: "")
                } else {
                    "Выбор подарка"
                }
            } else {
                "Выбор подарка"
            }
        }
        (activity as? MainActivity)?.farmBar?.resultCount?.text = savedButtonText
    }

    /**
     * Shows the subtitle and warning only when present; 0 is `View.VISIBLE`. The warning gets a
     * top margin only when a subtitle sits above it. With neither text, the block is hidden and
     * the grid gets back its original top padding; otherwise that padding is 0.
     */
    fun updateTexts() {
        val giftTexts: GiftTexts? = giftTexts
        val resolvedAtTimestamp: CharSequence? = giftTexts?.subtitle
        val startMillis: String? = giftTexts?.warning
        val viewBinding: GiftListBinding = binding!!
        viewBinding.subtitle.text = resolvedAtTimestamp ?: ""
        viewBinding.subtitle.visibility = if (resolvedAtTimestamp != null) 0 else View.GONE
        viewBinding.title.text = startMillis ?: ""
        viewBinding.warning.visibility = if (startMillis != null) 0 else View.GONE
        val params: ViewGroup.MarginLayoutParams = viewBinding.warning.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = if (resolvedAtTimestamp != null) {
            requireContext().resources.getDimensionPixelSize(R.dimen.medium_margin)
        } else {
            0
        }
        viewBinding.warning.layoutParams = params
        val hasTitle: Boolean = resolvedAtTimestamp != null || startMillis != null
        viewBinding.texts.visibility = if (hasTitle) 0 else View.GONE
        val paddingTopToSet: Int = if (!hasTitle) this.paddingTop else 0
        viewBinding.list.setPadding(
            viewBinding.list.paddingLeft,
            paddingTopToSet,
            viewBinding.list.paddingRight,
            viewBinding.list.paddingBottom
        )
    }

    /**
     * Clears the guard that `loadProducts` checks and hides the activity's loading indicator.
     */
    fun hideLoading() {
        isLoading = false
        (activity as? MainActivity)?.hideLoading()
    }

    /**
     * Sets `isClosing` before popping so the coming `onPause` does not save state. It resets every
     * saved field so the next opening loads fresh, and the flag 1 is `POP_BACK_STACK_INCLUSIVE`,
     * which pops the named entry itself too.
     */
    fun finishWithResult(itemAdded: Boolean) {
        isClosing = true
        parentFragmentManager.setFragmentResult("add_gift_to_cart_result", Bundle().apply {
            putBoolean("gift_added", itemAdded)
        })
        savedProducts.clear()
        scrollPosition = 0
        savedPage = 1
        savedPagesLoaded = 0
        savedTotalPages = 0
        savedSearch = ""
        savedProductId = null
        savedGiftTexts = null
        savedTextsLoaded = false
        parentFragmentManager.popBackStack("AddGiftToCartFragment", 1)
    }

    /**
     * Returns without a request when there is no gift or gift id, or while a load is running. The
     * `page` parameter hides the field of the same name, so the URL uses the argument.
     */
    fun loadProducts(page: Int, search: String) {
        var url: String
        var url2: String
        val currentGift: CartItem = currentGift ?: return
        val localGiftId: Int = giftId ?: return
        if (isLoading) return
        isLoading = true
        (activity as? MainActivity)?.showLoading()
        val productId: Int = currentGift.productId
        val locationId: Int? = AppConstants.locationId
        val regionId: Int? = AppConstants.regionId
        val token = getTokenId(requireActivity())
        val locationResult: String = "https://api.pharmacy.example/v2/gift/products?id=" + localGiftId +
            "&currentDfmId=" + productId +
            "&location=" + locationId +
            "&region=" + regionId +
            "&token=" + token +
            "&page=" + page +
            "&perPage=24&withCurrentProduct=1&groupGift=1"
        // The street identifier is appended only when the user has a delivery address.
        if (hasDeliveryAddress(requireContext())) {
            val markStreetKladrCode: String? = PrefsHelper.getPreferences(requireContext()).getString("street_kladr_id", null)
            url = locationResult + "&kladrId=" + markStreetKladrCode
        } else {
            url = locationResult
        }
        val shopId: Int = currentGift.drugstoreId
        url2 = StringBuilder(url).append("&drugstoreId=").append(shopId).toString()
        // Search text is URL-encoded as UTF-8 and left out entirely when empty.
        if (search.isNotEmpty()) {
            url2 = url2 + "&search=" + URLEncoder.encode(search, Charsets.UTF_8.name())
        }
        val request: JsonStatusRequest = JsonStatusRequest(
            0,
            url2,
            ProductListCallback2(this, 2),
            ProductListCallback2(this, 3)
        )
        // 30-second timeout with no retries, tagged for cancellation in `onStop`.
        request.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
        request.tag = "AddGiftToCartFragment"
        queue.add(request)
    }

    /**
     * The placeholder defaults to "%price%". The price comes from the response, else `giftPrice`,
     * else an empty string. Title and warning get plain replacement, while the subtitle goes
     * through `highlightSubstring`. Example: title "Only %price%" with price "1" gives "Only 1".
     */
    fun parseGiftTexts(response: JSONObject): GiftTexts {
        val priceAliasRaw: String? = optStringOrNull(response, "priceAlias")
        val priceAlias: String = priceAliasRaw?.let { if (it.isBlank() || it == "null") null else it } ?: "%price%"
        val priceRaw: String? = optStringOrNull(response, "price")
        val price: String = priceRaw?.let { if (it.isBlank() || it == "null") null else it } ?: (giftPrice ?: "")
        val title: String? = optNonEmptyString(response, "title")?.let { it.replace(priceAlias, price) }
        val subtitle: SpannableString? = optNonEmptyString(response, "subtitle")?.let {
            highlightSubstring(it, priceAlias, price, 0, requireContext())
        }
        val warning: String? = optNonEmptyString(response, "warning")?.let { it.replace(priceAlias, price) }
        return GiftTexts(title, subtitle, warning)
    }

    /**
     * Only the Apply button is changed: when disabled it is not clickable and is tinted grey. Skip
     * is left enabled.
     */
    fun setButtonsEnabled(enabled: Boolean) {
        val listBinding: GiftListBinding = binding!!
        listBinding.apply.isEnabled = enabled
        listBinding.apply.isClickable = enabled
        val backgroundColor: Int = if (enabled) R.color.colorMainTheme else R.color.colorGrey
        listBinding.apply.backgroundTintList = ColorStateList.valueOf(requireContext().getColor(backgroundColor))
    }
}
