/*
 * Shows one first-level category as a brands row, a subcategory grid and a paged product list.
 * onViewCreated resets per-view state, sets up the top bar and sort controls, and queues a
 * banner-count request. It sends the brands request only when its URL differs from the saved one,
 * stores the catalog and products URLs, and adds a SubcatalogResponseHandler as the queue's
 * request-finished listener. onPause copies the lists, layout-manager states and scroll offset
 * into companion statics that outlive this instance. onResume rebuilds a list from them only when
 * the saved URL equals the current one, then clears them. onStop cancels the three tagged request
 * kinds.
 */
package app.catalog

import unnamed.BaseFragment
import android.graphics.Paint
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiViewAdapter
import unnamed.AppConstants
import app.callbacks2.JsonObjectPostRequest
import app.callbacks2.JsonPostRequest
import app.callbacks2.QueueProvider
import app.cart.ItemAdapter
import app.cart.ItemListener
import app.cart.ProductAdapter
import app.cart.dialog.ProductSortFragment
import app.dispatch.DispatchHandler
import app.helpers.SessionManager
import app.helpers.createBannerCountRequest
import app.helpers.getPrefString
import app.helpers.getTokenId
import app.helpers.hasDeliveryType
import app.helpers.hasDrugstoreId
import app.helpers.selectBottomTab
import app.ui.binding.SubCatalogBinding
import app.model.Product
import app.model.SearchOptions
import app.model.TextTriple
import com.obnerix.android.databinding.ActivityMainBinding
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import org.json.JSONObject
import unnamed.GridSpacingDecoration
import app.notification.CallbackListener

class SubcatalogFragment2 : BaseFragment() {

    /**
     * The load chain's flags, which SubcatalogResponseHandler sets as the brands, catalog and
     * products requests finish or are sent, and which onViewCreated resets.
     */
    @JvmField var productsRequested = false
    @JvmField var brandsLoaded = false
    @JvmField var catalogLoaded = false
    @JvmField var catalogRequested = false
    /**
     * Outer scroll offset read back in onResume; restoreScrollPosition acts only when it is
     * non-zero, and onViewCreated resets it to 0.
     */
    var mScrollPostition = 0

    @JvmField
    var binding: SubCatalogBinding? = null
    private lateinit var bindingActivity: ActivityMainBinding

    /**
     * Stays true until setupProductsList runs.
     */
    @JvmField
    var isFirstPage = true
    /**
     * Set true again by onViewCreated and by each createProductsRequest call.
     */
    var isInitialLoad = true
    /**
     * Here these two are only zeroed, saved in onPause and read back in onResume.
     */
    private var totalItems = 0
    private var totalPages = 0

    /**
     * Created in onViewCreated, so setupProductsList must run after it. The brands and catalog
     * managers are created only when hasBrands or hasCatalogs is set; their setup methods would
     * throw UninitializedPropertyAccessException otherwise.
     */
    private lateinit var productsLinearLayoutManager: LinearLayoutManager
    private lateinit var brandsLinearLayoutManager: LinearLayoutManager  // для brands
    private lateinit var catalogGridLayoutManager: GridLayoutManager  // для catalog
    lateinit var productsAdapter: ProductAdapter
    private lateinit var brandsAdapter: MultiViewAdapter
    private lateinit var catalogAdapter: ItemAdapter

    /**
     * A fresh queue is taken in each onViewCreated; onStop needs it initialised.
     */
    lateinit var queue: RequestQueue

    /**
     * Page number put into the first products URL; onViewCreated resets it to 1, so that URL
     * carries page=1.
     */
    @JvmField
    var productsPageCount = 1
    /** Finished banner requests, counted by SubcatalogResponseHandler. */
    @JvmField var loadedBannerCount = 0

    @JvmField var filterBrandName = ""
    @JvmField var filterBrandTitle = ""
    @JvmField
    val categoryLevel = "1" // Фрагмент работает только с категорией 1-го уровня

    /**
     * Saved and restored under the PAGINATION_PER_PAGE key and reset to 20 by onViewCreated.
     */
    private var productsTopOffset = 20
    /**
     * productsUrl is the URL for the next products request. productsCurrentUrl keeps the
     * first-page URL that onPause saves and onResume compares.
     */
    @JvmField var productsUrl = ""
    private var productsCurrentUrl = ""

    /**
     * Both brands URLs are set to the same string in onViewCreated and blanked by
     * clearRequestState.
     */
    private var brandsActiveRequestUrl = ""
    private var brandsCurrentUrl = ""

    private var itemActiveRequestUrl = ""
    private var itemCurrentUrl = ""

    /**
     * Backing lists of the three adapters; other classes that add to them change what the adapters
     * show.
     */
    private val products = ArrayList<Product>()
    private val brands = ArrayList<TextTriple>()
    @JvmField val items = ArrayList<SearchOptions>()

    /**
     * Paging state of the products list, kept by SubCatalogListener: the scroll listener builds the
     * next page's URL into productsUrl and sets isLoading until the reply (or its error) arrives;
     * the reply's pagination headers fill productsTotalCount, currentPage and perPage.
     */
    @JvmField
    var isLoading = false
    @JvmField
    var currentPage = 1
    @JvmField
    var perPage = 20
    @JvmField
    var productsTotalCount = 0

    /** The lists that SubCatalogListener fills: the same list objects as products, brands and items. */
    @JvmField
    val productItems = products
    @JvmField
    val brandItems = brands
    @JvmField
    val catalogItems = items
    @JvmField
    val productsArrayList = products
    @JvmField
    val catalogList = items

    /** The brands and catalog flags under the names that onViewCreated uses. */
    private var hasLoadedBrands
        get() = brandsLoaded
        set(value) { brandsLoaded = value }
    private var hasLoadedCatalog
        get() = catalogLoaded
        set(value) { catalogLoaded = value }

    /**
     * The current brands, catalog and products URLs (which onPause saves and onResume compares)
     * and the catalog request's URL, as SubcatalogResponseHandler reads them.
     */
    val brandsKey get() = brandsCurrentUrl
    val catalogKey get() = itemCurrentUrl
    val productsKey get() = productsCurrentUrl
    val catalogUrl get() = itemActiveRequestUrl

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding stays set until onDestroyView nulls it.
        binding = SubCatalogBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * The copies go to companion statics, so a new SubcatalogFragment2 can restore what this
     * instance showed. Brands and catalog are saved only when their flags are on.
     */
    override fun onPause() {
        super.onPause()

        // Appended, not replaced; onResume clears these lists after reading them.
        for(item in products) savedProducts.add(item)

        // Null when the list has no layout manager.
        val productLayoutManagerState = binding!!.productsList.layoutManager?.onSaveInstanceState()

        productsState = productLayoutManagerState
        savedState.putParcelable("SUBCATALOG_PRODUCTS", productLayoutManagerState)
        savedState.putInt("SUBCATALOG_PRODUCTS_TOTAL_COUNT", totalItems)
        savedState.putInt("SUBCATALOG_PRODUCTS_PAGE_COUNT", totalPages)
        savedState.putInt("SUBCATALOG_PRODUCTS_CURRENT_PAGE", productsPageCount)
        savedState.putInt("SUBCATALOG_PRODUCTS_PAGINATION_PER_PAGE", productsTopOffset)
        // Lets onResume tell whether the saved products belong to the same query.
        savedProductsUrl = productsCurrentUrl

        if (hasBrands) {
            for(item in brands) savedBrands.add(item)

            val brandsLayoutManagerState = binding!!.brandsList.layoutManager?.onSaveInstanceState()

            brandsState = brandsLayoutManagerState
            savedState.putParcelable("SUBCATALOG_BRANDS", brandsLayoutManagerState)
            savedState.putString("SUBCATALOG_BRANDS_FILTER_NAME", filterBrandName)
            savedState.putString("SUBCATALOG_BRANDS_FILTER_Title", filterBrandTitle)
            savedBrandsUrl = brandsCurrentUrl
        }
        if (hasCatalogs) {
            for(item in items) savedCatalogs.add(item)

            val catalogLayoutManagerState = binding!!.catalogList.layoutManager?.onSaveInstanceState()

            catalogState = catalogLayoutManagerState
            savedState.putParcelable("SUBCATALOG_CATALOG", catalogLayoutManagerState)
            savedCatalogUrl = itemCurrentUrl
        }
        // The offset of the outer scroll view, not of a single list.
        savedState.putInt("SUBCATALOG_SCROLL_POSITION", binding!!.scrollView.scrollY)
    }

    /**
     * Runs after onViewCreated, so the current URLs are already rebuilt when compared below.
     */
    override fun onResume() {
        super.onResume()
        val state = savedState
        // An empty bundle means nothing was saved since the last restore, so any leftover copies
        // are dropped.
        if (state.isEmpty) {
            savedBrands.clear()
            savedProducts.clear()
            savedCatalogs.clear()
            return
        }

        mScrollPostition = state.getInt("SUBCATALOG_SCROLL_POSITION")
        // Restores only the same query. After a sort change, AppConstants.orderBy differs, so does
        // the new URL, and the saved products are ignored.
        if (savedProductsUrl == productsCurrentUrl) {
            productsState = state.getParcelable("SUBCATALOG_PRODUCTS")
            totalItems = state.getInt("SUBCATALOG_PRODUCTS_TOTAL_COUNT")
            totalPages = state.getInt("SUBCATALOG_PRODUCTS_PAGE_COUNT")
            productsPageCount = state.getInt("SUBCATALOG_PRODUCTS_CURRENT_PAGE")
            productsTopOffset = state.getInt("SUBCATALOG_PRODUCTS_PAGINATION_PER_PAGE")
            isInitialLoad = state.getBoolean("SUBCATALOG_PRODUCTS_IS_LOADING")

            // setupProductsList copies savedProducts into the empty products list. The scroll
            // state is applied after the adapter is attached.
            if (savedProducts.size != 0) {
                setupProductsList()
                binding!!.productsList.layoutManager?.onRestoreInstanceState(productsState)
            }
        }
        if (hasBrands && savedBrandsUrl == brandsCurrentUrl) {
            brandsState = state.getParcelable("SUBCATALOG_BRANDS")
            if (savedBrands.size != 0) {
                binding!!.brandsTitle.visibility = View.VISIBLE
                binding!!.brandsList.visibility = View.VISIBLE

                filterBrandName = state.getString("SUBCATALOG_BRANDS_FILTER_NAME")!!
                filterBrandTitle = state.getString("SUBCATALOG_BRANDS_FILTER_Title")!!

                setupBrandsList()
                binding!!.brandsList.layoutManager?.onRestoreInstanceState(brandsState)
            }
        }
        if (hasCatalogs && savedCatalogUrl == itemCurrentUrl) {
            catalogState = state.getParcelable("SUBCATALOG_CATALOG")
            if (savedCatalogs.size != 0) {
                // The title is shown and underlined only beyond six entries: 7 shows it, 6 does
                // not.
                if (savedCatalogs.size > 6) {
                    binding!!.catalogTitle.visibility = View.VISIBLE
                    binding!!.catalogTitle.paintFlags =
                        binding!!.catalogTitle.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                }
                binding!!.catalogContainer.visibility = View.VISIBLE

                setupCatalogList()
                binding!!.catalogList.layoutManager?.onRestoreInstanceState(catalogState)
            }
        }
        // Clearing makes a later onResume with no onPause in between take the empty branch.
        state.clear()

        savedBrands.clear()
        savedProducts.clear()
        savedCatalogs.clear()
    }

    override fun onStop() {
        // The tags match those set on the brands and products requests, so their replies are
        // dropped once the fragment stops.
        queue.cancelAll("subcatalog-products")
        queue.cancelAll("subcatalog-brands")
        queue.cancelAll("subcatalog-catalog")
        super.onStop()
    }

    /**
     * Resets every per-view field first, since the same object can have its view created again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isFirstPage = true
        isInitialLoad = true
        totalItems = 0
        totalPages = 0
        productsPageCount = 1
        productsTopOffset = 20

        productsRequested = false
        hasLoadedBrands = false
        hasLoadedCatalog = false
        catalogRequested = false
        mScrollPostition = 0

        MainActivity.defaultFragment = SubcatalogFragment2()
        MainActivity.emptyFragment = SubcatalogFragment2()
        bindingActivity = (activity as MainActivity).binding

        // A new queue is made on every view creation, and the finished-listener below is added to
        // that queue.
        queue = QueueProvider.getInstance(requireActivity().applicationContext).generateRequestQueue()

        selectBottomTab(bindingActivity, isAdded, "Catalog")

        val topBar = SessionManager.getItemViews()
        topBar.reset()
        // The back action appears only when there is a back-stack entry to return to.
        topBar.showAction = if (parentFragmentManager.backStackEntryCount == 0) false else true
        // Secondary text is shown only for a location under 24 characters; a 30-character one gets
        // none.
        if (savedLocation.length < 24) {
            topBar.showSecondaryText = true
            topBar.secondaryText = getString(R.string.address_selector_title)
        }
        topBar.showPrimaryText = true
        topBar.applyLocation(savedLocation)
        topBar.showLeadingIcon = true
        topBar.mode = 1
        topBar.applyVisibility()

        // Bound to viewLifecycleOwner, so the back callback is removed with the view; it is added
        // only when the back stack is non-empty.
        if (isAdded && parentFragmentManager.backStackEntryCount != 0) {
            val callback = CallbackListener(12, this)
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
            bindingActivity.actionButton.setOnClickListener(
                CatalogMenuClick(
                    this,
                    0
                )
            )
        }
        // The counter is zeroed before the banner request is queued.
        loadedBannerCount = 0
        // A static on ProductAdapter, so it affects every ProductAdapter.
        ProductAdapter.bannerInterval = 3
        queue.add(
            createBannerCountRequest(
                4,
                requireActivity(),
                "",
                categoryId,
                categoryLevel,
                32
            )
        )

        binding!!.loadingOverlay.visibility = View.VISIBLE

        productsLinearLayoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
        binding!!.scrollView.setOnScrollChangeListener(
            SubCatalogListener(this, 0)
        )
        binding!!.sortLabel.text = AppConstants.defaultSortLabel
        // Any value other than "DESC", including an empty one, shows the up arrow.
        if (AppConstants.orderDir == "ASC") {
            binding!!.sortIcon.setImageResource(R.drawable.ic_arrow_up)
        } else if (AppConstants.orderDir == "DESC") {
            binding!!.sortIcon.setImageResource(R.drawable.ic_arrow_down)
        } else {
            binding!!.sortIcon.setImageResource(R.drawable.ic_arrow_up)
        }
        ProductSortFragment.sortOrder = "catalogVisualLevel1"
        binding!!.sortButton.setOnClickListener(CatalogMenuClick(this, 1))
        binding!!.filterButton.setOnClickListener(CatalogMenuClick(this, 2))


        // The brands query carries categoryId, categoryLevel, location and token; kladrId and
        // drugstoreId are added only when those preferences are present.
        if (hasBrands) {
            var requestUrl =
                "https://api.store.example/v2/brand?categoryId=" + categoryId + "&categoryLevel=" + categoryLevel + "&location=" + AppConstants.location + "&token=" + getTokenId(
                    requireActivity()
                )
            if (hasDeliveryType(requireContext())) {
                requestUrl += "&kladrId=" + getPrefString(
                    requireContext(),
                    "street_kladr_id"
                )
            }
            if (hasDrugstoreId(requireContext())) {
                requestUrl += "&drugstoreId=" + getPrefString(
                    requireContext(),
                    "drugstore_id"
                )
            }
            brandsActiveRequestUrl = requestUrl
            brandsCurrentUrl = brandsActiveRequestUrl
            brandsLinearLayoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            // An equal URL means onResume will rebuild the row from savedBrands. Otherwise both
            // lists are cleared before a reply can fill them.
            if (savedBrandsUrl != brandsCurrentUrl) {
                brands.clear()
                savedBrands.clear()
                val url = brandsActiveRequestUrl

                SessionManager.getLoader().show()

                val jsonBody = JSONObject()
                val postRequest: JsonPostRequest = JsonObjectPostRequest(
                    0, url, jsonBody,
                    SubCatalogListener(this, 1),
                    SubCatalogListener(this, 2)
                )
                // 20-second timeout, no retries, backoff multiplier 1.
                postRequest.retryPolicy = DefaultRetryPolicy(20000, 0, 1.0f)
                postRequest.tag = "subcatalog-brands"
                queue.add(postRequest)
            }
        }

        // Only the catalog URL and grid manager are prepared here; no catalog request is queued in
        // this method, and catalogUrl exposes the URL.
        if (hasCatalogs) {
            var requestUrl =
                "https://api.store.example/v2/category/" + categoryId + "?visualMenu=true&location=" + AppConstants.location + "&token=" + getTokenId(
                    requireActivity()
                )
            if (hasDeliveryType(requireContext())) {
                requestUrl += "&kladrId=" + getPrefString(
                    requireContext(),
                    "street_kladr_id"
                )
            }
            if (hasDrugstoreId(requireContext())) {
                requestUrl += "&drugstoreId=" + getPrefString(
                    requireContext(),
                    "drugstore_id"
                )
            }
            itemActiveRequestUrl = requestUrl
            itemCurrentUrl = itemActiveRequestUrl
            // A span count of 1 lays the grid out in a single column.
            catalogGridLayoutManager = GridLayoutManager(
                requireContext(),
                1
            )
        }
        queue.addRequestFinishedListener(SubcatalogResponseHandler(1, this))

        // The path embeds categoryLevel and categoryId, and the query starts with location and
        // page.
        var requestUrl =
            "https://api.store.example/v2/subcategory-level-" + categoryLevel + "/" + categoryId + "?location=" + AppConstants.location + "&page=" + productsPageCount + "&token=" + getTokenId(
                requireActivity()
            )
        if (hasDeliveryType(requireContext())) {
            requestUrl += "&kladrId=" + getPrefString(
                requireContext(),
                "street_kladr_id"
            )
        }
        if (hasDrugstoreId(requireContext())) {
            requestUrl += "&drugstoreId=" + getPrefString(
                requireContext(),
                "drugstore_id"
            )
        }
        // Sort and price are appended only when set, with -1.0 meaning no bound. For example,
        // minPrice 100.0 adds "&minPrice=100.0".
        if (AppConstants.orderBy != "") {
            requestUrl += "&orderBy=" + AppConstants.orderBy
        }
        if (AppConstants.orderDir != "") {
            requestUrl += "&orderDir=" + AppConstants.orderDir
        }
        if (AppConstants.minPrice != -1.0) {
            requestUrl += "&minPrice=" + AppConstants.minPrice
        }
        if (AppConstants.maxPrice != -1.0) {
            requestUrl += "&maxPrice=" + AppConstants.maxPrice
        }
        // Each filter entry adds "&filters[key][]=value", so two entries with one key give two
        // values for it.
        if (AppConstants.filters.isNotEmpty()) {
            val filterAttributes = AppConstants.filters
            val arraySize = filterAttributes.size
            for (i in 0 until arraySize) {
                requestUrl += "&filters[" + filterAttributes[i].key + "][]=" + AppConstants.filters[i].value
            }
        }
        // Only stores the URL; createProductsRequest builds a request from a URL and returns it.
        productsUrl = requestUrl
        productsCurrentUrl = requestUrl
    }

    /**
     * The scroll is restored only for a non-zero offset. A pending reset jumps to the top and
     * clears both the flag and the offset; otherwise DialogDismisser(13) is posted to run later on
     * the UI thread.
     */
    fun restoreScrollPosition() {
        if (mScrollPostition != 0) {
            if (scrollResetPending) {
                binding!!.scrollView.scrollTo(0, 0)
                scrollResetPending = false
                mScrollPostition = 0
            } else {
                binding!!.scrollView.post(
                    DialogDismisser(13, this)
                )
            }
        }
    }

    /**
     * Shows the loader and returns the request without queueing it, so the caller must add it to
     * the queue. Its tag is one of those onStop cancels.
     */
    fun createProductsRequest(requestUrl: String): ApiRequest {
        SessionManager.getLoader().show()
        isInitialLoad = true
        val postRequest = ApiRequest(
            requestUrl,
            this,
            SubCatalogListener(this, 5),
            SubCatalogListener(this, 6),
            12
        )
        // 20-second timeout, no retries, backoff multiplier 1.
        postRequest.retryPolicy = DefaultRetryPolicy(20000, 0, 1.0f)
        postRequest.tag = "subcatalog-products"
        return postRequest
    }

    /**
     * Copies savedBrands only into an empty brands list, so a live list is never doubled. It then
     * attaches a new adapter, the horizontal manager and spacing.
     */
    fun setupBrandsList() {
        if (savedBrands.size != 0 && brands.size == 0) {
            for(item in savedBrands) brands.add(item)
        }
        brandsAdapter = MultiViewAdapter(
            brands,
            MultiTask(2, this),
            requireContext()
        )

        binding!!.brandsList.layoutManager = brandsLinearLayoutManager
        binding!!.brandsList.adapter = brandsAdapter
        val space = resources.getDimensionPixelSize(R.dimen.home_brand_item_spacing)
        binding!!.brandsList.addItemDecoration(
            GridSpacingDecoration(
                space,
                3
            )
        )
    }

    /**
     * Copies savedCatalogs only into an empty items list, then wires the title click and attaches
     * a new adapter to the single-column grid.
     */
    fun setupCatalogList() {
        if (savedCatalogs.size != 0 && items.size == 0) {
            for(item in savedCatalogs) items.add(item)
        }
        binding!!.catalogTitle.setOnClickListener(CatalogMenuClick(this, 3))
        catalogAdapter = ItemAdapter(
            items,
            MultiCallback(5, this),
            requireContext(),
            true
        )
        binding!!.catalogList.layoutManager = catalogGridLayoutManager
        binding!!.catalogList.adapter = catalogAdapter
        val itemSpace = resources.getDimensionPixelSize(R.dimen.menu_item_spacing)
        binding!!.catalogList.addItemDecoration(
            GridSpacingDecoration(
                itemSpace,
                1
            )
        )
    }

    /**
     * Fills products from savedProducts when empty, attaches a new adapter and marks the first
     * page done. It ends with restoreScrollPosition, which uses mScrollPostition from onResume.
     */
    fun setupProductsList() {
        if (savedProducts.size != 0 && products.size == 0) {
            for(item in savedProducts) products.add(item)
        }
        productsAdapter = ProductAdapter(
            products,
            DispatchHandler(29, this),
            requireContext()
        )
        binding!!.productsList.layoutManager = productsLinearLayoutManager
        binding!!.productsList.adapter = productsAdapter

        isFirstPage = false
        restoreScrollPosition()
    }

    /**
     * Blanks the current and active URLs and savedProductsUrl; savedBrandsUrl and savedCatalogUrl
     * are left as they are.
     */
    fun clearRequestState() {
        productsCurrentUrl = ""
        savedProductsUrl = ""
        brandsCurrentUrl = ""
        brandsActiveRequestUrl = ""
        itemCurrentUrl = ""
        itemActiveRequestUrl = ""
    }

    /**
     * Statics shared by every instance for the life of the process; they carry state from one
     * instance's onPause to the next one's onResume.
     */
    companion object {

        @JvmField
        var savedLocation = ""
        /**
         * Read by onViewCreated for the banner request and all three URLs, so it must be set
         * first.
         */
        @JvmField
        var categoryId = ""
        /**
         * Decide whether the catalog and brands URLs are built and whether those lists are saved
         * and restored.
         */
        @JvmField
        var hasCatalogs = false
        @JvmField
        var hasBrands = false
        /**
         * Layout-manager states from onPause. onResume overwrites them from savedState before
         * applying them.
         */
        @JvmField
        var productsState: Parcelable? = null
        @JvmField
        var brandsState: Parcelable? = null
        @JvmField
        var catalogState: Parcelable? = null
        /**
         * Consumed by restoreScrollPosition, which clears it after scrolling to the top.
         */
        @JvmField
        var scrollResetPending = false

        /**
         * One bundle shared by all instances: onPause fills it and onResume empties it.
         */
        @JvmField
        val savedState = Bundle()

        @JvmField
        val savedProducts = ArrayList<Product>()
        @JvmField
        val savedBrands = ArrayList<TextTriple>()
        @JvmField
        val savedCatalogs = ArrayList<SearchOptions>()

        /**
         * The URLs the saved lists came from; onResume compares them with the current ones.
         */
        @JvmField
        var savedProductsUrl = ""
        @JvmField
        var savedBrandsUrl = ""
        @JvmField
        var savedCatalogUrl = ""

        /** The same lists as savedProducts and savedCatalogs, under the names SubcatalogResponseHandler uses. */
        @JvmField
        val cachedProducts = savedProducts
        @JvmField
        val cachedCatalog = savedCatalogs
    }
}
