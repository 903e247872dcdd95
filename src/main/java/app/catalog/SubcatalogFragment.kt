/*
 * Shows one subcategory as an optional brands strip, an optional grid of sections and a products
 * list. The URL for each is built from the companion's categorySlug, hasBrands and hasSections
 * plus the shared AppConstants filters. onViewCreated resets per-view counters, queues the
 * banner-count request and, when needed, the brands request, and registers
 * SubcatalogResponseHandler on the shared queue. onPause copies the lists into static buffers and
 * saves scroll and pagination into the static savedStateBundle, along with the URLs. onResume
 * reuses that data only for a list whose URL is unchanged, then empties the bundle and buffers.
 * onStop cancels the tagged requests.
 */
package app.catalog

import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import unnamed.BaseFragment
import android.graphics.Paint
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.notification.CallbackListener
import app.dispatch.DispatchHandler
import app.cart.ItemAdapter
import app.cart.ProductAdapter
import app.cart.dialog.ProductSortFragment
import app.adapter.MultiViewAdapter
import unnamed.AppConstants
import app.callbacks2.JsonObjectPostRequest
import app.callbacks2.JsonPostRequest
import app.callbacks2.QueueProvider
import app.model.Product
import app.model.SearchOptions
import app.model.TextTriple
import com.obnerix.android.databinding.ActivityMainBinding
import app.helpers.selectBottomTab
import app.helpers.createBannerCountRequest
import app.helpers.getTokenId
import app.helpers.hasDeliveryType
import app.helpers.getPrefString
import app.helpers.hasDrugstoreId
import app.helpers.SessionManager
import app.ui.binding.SubCatalogBinding
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import unnamed.GridSpacingDecoration
import org.json.JSONObject

class SubcatalogFragment : BaseFragment() {
    
    /**
     * Companion state lives as long as the class and is shared by every instance. That is how the
     * next SubcatalogFragment finds what an earlier one saved at pause.
     */
    companion object {
        @JvmField
        var categorySlug = ""
        @JvmField
        var searchQuery = ""
        @JvmField
        var hasSections = false
        @JvmField
        var hasBrands = false
        
        /**
         * Filled in onPause, then read and cleared in onResume, so it holds data for at most one
         * pause-resume cycle. An empty bundle means there is nothing to restore.
         */
        @JvmField
        val savedStateBundle = Bundle()
        @JvmField
        var savedProductsState: Parcelable? = null
        @JvmField
        var savedBrandsState: Parcelable? = null
        @JvmField
        var savedCatalogState: Parcelable? = null
        /**
         * Each buffer receives its list's items at pause and is emptied at the end of onResume. A
         * non-empty buffer is what lets the setup methods refill a list without a new request.
         */
        @JvmField val productsBuffer = ArrayList<Product>()
        @JvmField val brandsBuffer = ArrayList<TextTriple>()
        @JvmField val catalogBuffer = ArrayList<SearchOptions>()
        var savedProductsUrl = ""
        /**
         * The URL each list had at the last pause. A list is restored only when this equals the
         * URL built for the current view.
         */
        @JvmField
        var savedBrandsUrl = ""
        @JvmField
        var savedCatalogUrl = ""
        /**
         * When set, the next restoreScroll jumps to the top instead of returning to the saved
         * offset, then clears this flag.
         */
        @JvmField
        var scrollToTopPending = false
        /** The same lists as productsBuffer and catalogBuffer, under the names SubcatalogResponseHandler uses. */
        @JvmField
        val cachedProducts = productsBuffer
        @JvmField
        val cachedCatalog = catalogBuffer
    }
    
    @JvmField
    var binding: SubCatalogBinding? = null
    private lateinit var bindingActivity: ActivityMainBinding
    
    /**
     * Pagination and load state for the products list. They are reset at the start of
     * onViewCreated and carried across a pause through savedStateBundle.
     */
    @JvmField
    var isLoading = true
    @JvmField
    var firstLoad = true
    @JvmField
    var totalProductCount = 0
    @JvmField
    var pageCount = 0
    @JvmField
    var currentPage = 1
    @JvmField
    var perPage = 20
    
    lateinit var queue: RequestQueue
    private lateinit var productsLinearLayoutManager: LinearLayoutManager
    private lateinit var brandsLinearLayoutManager: LinearLayoutManager
    private lateinit var catalogGridLayoutManager: GridLayoutManager
    private var pendingScrollOffset = 0
    
    /**
     * Always "0". The products path therefore ends in subcategory-level-0, and brands and the
     * banner-count request are sent the same level.
     */
    @JvmField
    val categoryLevel = "0"
    
    @JvmField
    var productsUrl = ""
    /** The brands filter's request key and title, from the brands response; a brand click filters by them. */
    @JvmField
    var brandFilterName = ""
    @JvmField
    var brandFilterTitle = ""
    private var brandsUrl = ""
    @JvmField
    var catalogUrl = ""
    /**
     * The URLs built for this view. These are the keys onPause records and onResume compares, and
     * clearUrls empties them.
     */
    private var currentProductsUrl = ""
    private var currentBrandsUrl = ""
    private var currentCatalogUrl = ""
    
    lateinit var productsAdapter: ProductAdapter
    private lateinit var brandsAdapter: MultiViewAdapter
    private lateinit var catalogAdapter: ItemAdapter
    
    /**
     * The brands filter, saved and restored with the brands state. onPause puts both strings
     * whenever hasBrands is set, and the !! reads in onResume rely on that.
     */
    @JvmField
    var brandsFilterName = ""
    @JvmField
    var brandsFilterTitle = ""
    var productsScrolled = false
    var brandsScrolled = false
    var catalogScrolled = false
    var filtersShown = false
    @JvmField
    val productsList = ArrayList<Product>()
    @JvmField
    val brandsList = ArrayList<TextTriple>()
    @JvmField
    val catalogList = ArrayList<SearchOptions>()
    /**
     * Vertical offset of the scroll view, read from savedStateBundle in onResume and applied by
     * restoreScroll. A value of 0 means there is nothing to restore.
     */
    var scrollPosition = 0

    /** The products list under the name that SubcatalogResponseHandler uses. */
    @JvmField
    val productsArrayList = productsList

    /**
     * The load chain's flags, which SubcatalogResponseHandler sets as the brands, catalog and
     * products requests finish or are sent.
     */
    @JvmField var productsRequested = false
    @JvmField var brandsLoaded = false
    @JvmField var catalogLoaded = false
    @JvmField var catalogRequested = false
    /** Finished banner requests, counted by SubcatalogResponseHandler. */
    @JvmField var loadedBannerCount = 0
    /** This view's URLs, which SubcatalogResponseHandler compares with the ones saved at the last pause. */
    val brandsKey get() = currentBrandsUrl
    val catalogKey get() = currentCatalogUrl
    val productsKey get() = currentProductsUrl


    
    /**
     * Returns at once when scrollPosition is 0. A pending scroll-to-top wins over the saved offset
     * and resets both the flag and the offset. Otherwise a saved offset of, say, 840 becomes
     * scrollTo(0, 840) through post, so it runs in a later UI-thread pass rather than inside the
     * setupProducts call that just set the adapter.
     */
    fun restoreScroll() {
        if (scrollPosition != 0) {
            if (scrollToTopPending) {
                (binding!!.scrollView as NestedScrollView).scrollTo(0, 0)
                scrollToTopPending = false
                scrollPosition = 0
            } else {
                (binding!!.scrollView as NestedScrollView).post(
                    Runnable { (binding!!.scrollView as NestedScrollView).scrollTo(0, scrollPosition) }
                )
            }
        }
    }
    
    override fun onViewCreated(view: View) {
        // Fields are reset first so that values left from an earlier view of this instance do not
        // leak into the URLs or pagination built below.
        isLoading = true
        firstLoad = true
        totalProductCount = 0
        pageCount = 0
        currentPage = 1
        perPage = 20
        productsScrolled = false
        brandsScrolled = false
        catalogScrolled = false
        filtersShown = false
        scrollPosition = 0
        
        // Each time this view is created, new instances are written into MainActivity's static
        // slots, replacing whatever they held before.
        MainActivity.defaultFragment = SubcatalogFragment()
        MainActivity.emptyFragment = SubcatalogFragment()

        bindingActivity = (activity as MainActivity).binding
        queue = QueueProvider.getInstance(requireActivity().applicationContext).getRequestQueue()
        
        selectBottomTab(bindingActivity, isAdded, "Catalog")
        
        val sessionManager = SessionManager.toolbar()
        // reset clears the shared toolbar before the fields below are set, and commit runs only
        // after all of them.
        sessionManager.reset()
        
        // The action icon shows only with a non-empty back stack. The default text shows only for
        // queries under 24 characters: 23 characters shows it, 24 hides it.
        sessionManager.showActionIcon = parentFragmentManager.backStackEntryCount != 0
        
        if (searchQuery.length < 24) {
            sessionManager.showDefaultText = true
            sessionManager.defaultText = getString(R.string.catalog_search_hint)
        }
        sessionManager.showQueryText = true
        sessionManager.setQueryText(searchQuery)
        sessionManager.showLeadingIcon = true
        sessionManager.leadingIconType = 1
        sessionManager.commit()
        
        // Action button click listener
        if (isAdded && parentFragmentManager.backStackEntryCount != 0) {
            val backCallback = CallbackListener(11, this)
            // Tied to viewLifecycleOwner, so the back callback goes away with this view. It and
            // the action-button listener exist only when there is an entry to go back to.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
            (bindingActivity.actionButton as ConstraintLayout).setOnClickListener(
                CatalogClickHandler(this, 3)
            )
        }
        
        pendingScrollOffset = 0
        // Set as a static value on the adapter class before setupProducts creates any products
        // adapter.
        ProductAdapter.bannerInterval = 3
        
        // The banner-count request is queued on every view creation. The brands request, by
        // contrast, is skipped when buffered data still matches.
        val countRequest = createBannerCountRequest(
            4, requireActivity(), "", categorySlug, categoryLevel, 32
        )
        queue.add(countRequest)
        
        (binding!!.filterContainer as ConstraintLayout).setVisibility(View.VISIBLE)
        
        // Products URL
        productsUrl = "https://api.shop.example/v2/subcategory-level-" + categoryLevel + "/" + categorySlug +
                "?location=" + AppConstants.location + "&page=" + currentPage +
                "&token=" + getTokenId(requireActivity())
        // Optional parameters follow the page in a fixed order and are added only when set. For
        // example, orderBy "price" with direction "ASC" appends &orderBy=price&orderDir=ASC.
        if (hasDeliveryType(requireContext())) {
            productsUrl += "&kladrId=" + getPrefString(requireContext(), "street_kladr_id")
        }
        if (hasDrugstoreId(requireContext())) {
            productsUrl += "&drugstoreId=" + getPrefString(requireContext(), "drugstore_id")
        }
        if (!AppConstants.orderBy.equals("")) {
            productsUrl += "&orderBy=" + AppConstants.orderBy
        }
        if (!AppConstants.sortDirection.equals("")) {
            productsUrl += "&orderDir=" + AppConstants.sortDirection
        }
        // -1.0 marks an unset price bound. A minPrice of 100.0 appends &minPrice=100.0, since a
        // Double is written with its decimal part.
        if (AppConstants.minPrice != -1.0) {
            productsUrl += "&minPrice=" + AppConstants.minPrice
        }
        if (AppConstants.maxPrice != -1.0) {
            productsUrl += "&maxPrice=" + AppConstants.maxPrice
        }
        val selectedFilters = AppConstants.filters
        // Each selected filter adds its own pair. Two values under one key therefore write
        // filters[key][]= twice, once per value.
        if (!selectedFilters.isEmpty()) {
            for (i in selectedFilters.indices) {
                productsUrl += "&filters[" + selectedFilters[i].key + "][]=" + selectedFilters[i].value
            }
        }
        
        // Recorded as the products key so that onResume can compare it with savedProductsUrl. The
        // products request itself is not queued in this method.
        currentProductsUrl = productsUrl
        productsLinearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        (binding!!.scrollView as NestedScrollView).setOnScrollChangeListener(
            CatalogResponseHandler(this, 0)
        )
        
        // Sort label and direction icon
        (binding!!.sortLabel as TextView).setText(AppConstants.sortLabel)
        // Only "DESC" gets the downward arrow. "ASC", an empty direction and any other value all
        // show the upward one.
        if (AppConstants.sortDirection.equals("ASC")) {
            (binding!!.sortIcon as AppCompatImageView).setImageResource(R.drawable.ic_arrow_upward_16px)
        } else if (AppConstants.sortDirection.equals("DESC")) {
            (binding!!.sortIcon as AppCompatImageView).setImageResource(R.drawable.ic_arrow_downward_16px)
        } else {
            (binding!!.sortIcon as AppCompatImageView).setImageResource(R.drawable.ic_arrow_upward_16px)
        }
        
        // The static sortOrder is set before the two level click handlers are attached.
        ProductSortFragment.sortOrder = "catalogVisualLevel0"
        (binding!!.catalogVisualLevel0 as ConstraintLayout).setOnClickListener(CatalogClickHandler(this, 0))
        (binding!!.catalogVisualLevel1 as ConstraintLayout).setOnClickListener(CatalogClickHandler(this, 1))
        
        // Setup brands URL
        if (hasBrands) {
            brandsUrl = "https://api.shop.example/v2/brand?categoryId=" + categorySlug +
                    "&categoryLevel=" + categoryLevel +
                    "&location=" + AppConstants.location + "&token=" + getTokenId(requireActivity())
            if (hasDeliveryType(requireContext())) {
                brandsUrl += "&kladrId=" + getPrefString(requireContext(), "street_kladr_id")
            }
            if (hasDrugstoreId(requireContext())) {
                brandsUrl += "&drugstoreId=" + getPrefString(requireContext(), "drugstore_id")
            }
            // The brands key that onPause saves and the fetch check below compares.
            currentBrandsUrl = brandsUrl
            // Brands scroll sideways in one row.
            brandsLinearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            
            // Brands are fetched when the URL differs from the one saved at the last pause or
            // nothing was buffered.
            // Both list and buffer are cleared first so the response is not appended to old
            // entries.
            if (savedBrandsUrl != currentBrandsUrl || brandsBuffer.size == 0) {
                brandsList.clear()
                brandsBuffer.clear()
                
                // The loader is shown before the brands request is queued.
                SessionManager.getLoader().show()
                val body = JSONObject()
                
                val brandsRequest: JsonPostRequest = JsonObjectPostRequest(
                    0, brandsUrl, body,
                    CatalogResponseHandler(this, 6),
                    CatalogResponseHandler(this, 1)
                )
                // Volley's DefaultRetryPolicy with these arguments means a 20-second timeout, no
                // retries and a backoff multiplier of 1. A slow response therefore fails once
                // instead of being resent.
                brandsRequest.retryPolicy = DefaultRetryPolicy(20000, 0, 1f)
                // onStop passes this same tag to cancelAll, so the two strings must stay equal.
                brandsRequest.tag = "subcatalog-brands"
                queue.add(brandsRequest)
            }
        }
        
        // Setup catalog URL
        if (hasSections) {
            // Only the URL key and a three-column grid are prepared here. Unlike brands, no
            // sections request is queued in this method.
            catalogUrl = "https://api.shop.example/v2/section/" + categorySlug + "?visualMenu=true&location=" +
                    AppConstants.location + "&token=" + getTokenId(requireActivity())
            if (hasDeliveryType(requireContext())) {
                catalogUrl += "&kladrId=" + getPrefString(requireContext(), "street_kladr_id")
            }
            if (hasDrugstoreId(requireContext())) {
                catalogUrl += "&drugstoreId=" + getPrefString(requireContext(), "drugstore_id")
            }
            currentCatalogUrl = catalogUrl
            catalogGridLayoutManager = GridLayoutManager(requireContext(), 3)
        }
        
        // Volley calls a request-finished listener for every request that finishes on this queue.
        // The handler therefore sees the banner, brands and products requests alike, and its
        // progress is tracked in the flag fields above.
        val responseListener = SubcatalogResponseHandler(0, this)
        queue.addRequestFinishedListener(responseListener)
    }

    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The binding's root must be a LinearLayoutCompat or the cast below throws.
        binding = SubCatalogBinding.inflate(inflater, container)
        return binding!!.root as LinearLayoutCompat
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding!! throws until onCreateView runs again, which includes the post in
        // restoreScroll.
        binding = null
    }
    
    override fun onPause() {
        super.onPause()
        
        // Lists are appended to the static buffers, which onResume empties. After one pause, each
        // buffer therefore holds just this view's items.
        productsBuffer.addAll(productsList)
        // The ?. call yields null when the list has no layout manager, and that null is what gets
        // stored.
        savedProductsState = (binding!!.productsView as RecyclerView).getLayoutManager()?.onSaveInstanceState()
        savedStateBundle.putParcelable("SUBCATALOG_PRODUCTS", savedProductsState)
        savedStateBundle.putInt("SUBCATALOG_PRODUCTS_TOTAL_COUNT", totalProductCount)
        savedStateBundle.putInt("SUBCATALOG_PRODUCTS_PAGE_COUNT", pageCount)
        savedStateBundle.putInt("SUBCATALOG_PRODUCTS_CURRENT_PAGE", currentPage)
        savedStateBundle.putInt("SUBCATALOG_PRODUCTS_PAGINATION_PER_PAGE", perPage)
        // The URL is saved with the data so onResume can tell whether the data still matches what
        // the view now asks for.
        savedProductsUrl = currentProductsUrl
        
        if (hasBrands) {
            brandsBuffer.addAll(brandsList)
            savedBrandsState = (binding!!.brandsView as RecyclerView).getLayoutManager()?.onSaveInstanceState()
            savedStateBundle.putParcelable("SUBCATALOG_BRANDS", savedBrandsState)
            savedStateBundle.putString("SUBCATALOG_BRANDS_FILTER_NAME", brandsFilterName)
            savedStateBundle.putString("SUBCATALOG_BRANDS_FILTER_Title", brandsFilterTitle)
            savedBrandsUrl = currentBrandsUrl
        }
        
        if (hasSections) {
            catalogBuffer.addAll(catalogList)
            savedCatalogState = (binding!!.catalogView as RecyclerView).getLayoutManager()?.onSaveInstanceState()
            savedStateBundle.putParcelable("SUBCATALOG_CATALOG", savedCatalogState)
            savedCatalogUrl = currentCatalogUrl
        }
        
        // The outer scroll offset is saved even when none of the lists is saved.
        savedStateBundle.putInt("SUBCATALOG_SCROLL_POSITION", (binding!!.scrollView as NestedScrollView).getScrollY())
    }
    
    override fun onResume() {
        super.onResume()
        
        // An empty bundle means no pause has saved state since the last clear. Nothing is
        // restored, and only the clears at the end run.
        if (!savedStateBundle.isEmpty()) {
            scrollPosition = savedStateBundle.getInt("SUBCATALOG_SCROLL_POSITION")
            
            // A changed URL, for instance after a new orderBy, leaves the saved products data
            // unused, so the list comes from a new request instead.
            if (savedProductsUrl == currentProductsUrl) {
                savedProductsState = savedStateBundle.getParcelable("SUBCATALOG_PRODUCTS")
                totalProductCount = savedStateBundle.getInt("SUBCATALOG_PRODUCTS_TOTAL_COUNT")
                pageCount = savedStateBundle.getInt("SUBCATALOG_PRODUCTS_PAGE_COUNT")
                currentPage = savedStateBundle.getInt("SUBCATALOG_PRODUCTS_CURRENT_PAGE")
                perPage = savedStateBundle.getInt("SUBCATALOG_PRODUCTS_PAGINATION_PER_PAGE")
                // onPause puts no IS_LOADING key, so getBoolean returns its default false here.
                isLoading = savedStateBundle.getBoolean("SUBCATALOG_PRODUCTS_IS_LOADING")
                
                // The saved layout state is applied after setupProducts sets the adapter, so the
                // restored position refers to the refilled list.
                if (productsBuffer.size != 0) {
                    setupProducts()
                    (binding!!.productsView as RecyclerView).getLayoutManager()?.onRestoreInstanceState(savedProductsState)
                }
            }
            
            if (hasBrands && savedBrandsUrl == currentBrandsUrl) {
                savedBrandsState = savedStateBundle.getParcelable("SUBCATALOG_BRANDS")
                if (brandsBuffer.size != 0) {
                    (binding!!.brandsTitle as TextView).setVisibility(View.VISIBLE)
                    (binding!!.brandsView as RecyclerView).setVisibility(View.VISIBLE)
                    brandsFilterName = savedStateBundle.getString("SUBCATALOG_BRANDS_FILTER_NAME")!!
                    brandsFilterTitle = savedStateBundle.getString("SUBCATALOG_BRANDS_FILTER_Title")!!
                    setupBrands()
                    (binding!!.brandsView as RecyclerView).getLayoutManager()?.onRestoreInstanceState(savedBrandsState)
                }
            }
            
            if (hasSections && savedCatalogUrl == currentCatalogUrl) {
                savedCatalogState = savedStateBundle.getParcelable("SUBCATALOG_CATALOG")
                if (catalogBuffer.size != 0) {
                    // More than six sections shows the show-all link, underlined by OR-ing
                    // UNDERLINE_TEXT_FLAG into its paint flags. Seven sections shows it; six
                    // leaves it unchanged.
                    if (catalogBuffer.size > 6) {
                        (binding!!.catalogShowAll as TextView).setVisibility(View.VISIBLE)
                        (binding!!.catalogShowAll as TextView).setPaintFlags(
                            (binding!!.catalogShowAll as TextView).getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG
                        )
                    }
                    (binding!!.catalogContainer as LinearLayoutCompat).setVisibility(View.VISIBLE)
                    setupCatalog()
                    (binding!!.catalogView as RecyclerView).getLayoutManager()?.onRestoreInstanceState(savedCatalogState)
                }
            }
        }
        
        // The bundle and all three buffers are emptied whether or not anything was restored, so
        // saved data serves at most one resume.
        savedStateBundle.clear()
        productsBuffer.clear()
        brandsBuffer.clear()
        catalogBuffer.clear()
    }
    
    override fun onStop() {
        super.onStop()
        // Cancelling by tag drops any request of this screen still in the queue or in flight once
        // the fragment stops.
        queue.cancelAll("subcatalog-products")
        queue.cancelAll("subcatalog-brands")
        queue.cancelAll("subcatalog-catalog")
    }
    
    // ==================== Request Methods ====================
    
    fun createProductsRequest(url: String): JsonResponseRequest {
        // Builds the request but does not queue it, so the caller must add it. The loader and
        // isLoading are set as soon as it is built.
        SessionManager.getLoader().show()
        isLoading = true
        
        return JsonResponseRequest(
            url, this,
            CatalogResponseHandler(this, 2),
            CatalogResponseHandler(this, 3),
            11
        ).apply {
            // Same 20-second, no-retry policy as brands. The tag matches the one onStop cancels.
            retryPolicy = DefaultRetryPolicy(20000, 0, 1f)
            tag = "subcatalog-products"
        }
    }
    
    fun setupBrands() {
        // The buffer is copied in only while the list is empty, so a list already filled by a
        // response is not doubled.
        if (brandsBuffer.size != 0 && brandsList.size == 0) {
            brandsList.addAll(brandsBuffer)
        }
        
        // The adapter is built over brandsList itself.
        brandsAdapter = MultiViewAdapter(
            brandsList,
            MultiTask(1, this),
            requireContext()
        )
        
        (binding!!.brandsView as RecyclerView).setLayoutManager(brandsLinearLayoutManager)
        (binding!!.brandsView as RecyclerView).setAdapter(brandsAdapter)
        val spacing = resources.getDimensionPixelSize(R.dimen.spacing_dense_closest)
        // The decoration count is checked so that repeated setupBrands calls, such as one per
        // resume, add the spacing only once.
        if ((binding!!.brandsView as RecyclerView).itemDecorationCount == 0) {
            (binding!!.brandsView as RecyclerView).addItemDecoration(GridSpacingDecoration(spacing, 3))
        }
    }
    
    fun setupCatalog() {
        // Same rule as brands: buffered sections fill the list only while it is empty.
        if (catalogBuffer.size != 0 && catalogList.size == 0) {
            catalogList.addAll(catalogBuffer)
        }
        
        (binding!!.catalogShowAll as TextView).setOnClickListener(
            CatalogClickHandler(this, 2)
        )
        
        catalogAdapter = ItemAdapter(
            catalogList,
            DispatchHandler(4, this),
            requireContext(), true
        )
        
        (binding!!.catalogView as RecyclerView).setLayoutManager(catalogGridLayoutManager)
        (binding!!.catalogView as RecyclerView).setAdapter(catalogAdapter)
        // The decoration is added only once per view, so calling setup twice does not stack the
        // spacing.
        val spacing = resources.getDimensionPixelSize(R.dimen.spacing_sparse_tightest)
        if ((binding!!.catalogView as RecyclerView).itemDecorationCount == 0) {
            (binding!!.catalogView as RecyclerView).addItemDecoration(GridSpacingDecoration(spacing, 1))
        }
    }
    
    fun setupProducts() {
        if (productsBuffer.size != 0 && productsList.size == 0) {
            productsList.addAll(productsBuffer)
        }
        
        // Same rule as brands: buffered products fill the list only while it is empty, before the
        // adapter is built over it.
        productsAdapter = ProductAdapter(productsList, DispatchHandler(28, this), requireContext())
        (binding!!.productsView as RecyclerView).setLayoutManager(productsLinearLayoutManager)
        (binding!!.productsView as RecyclerView).setAdapter(productsAdapter)
        // firstLoad is cleared once the products adapter is in place. restoreScroll runs last, so
        // the saved offset is applied only after the list has an adapter.
        firstLoad = false
        restoreScroll()
    }
    
    fun clearUrls() {
        // Emptying these makes the next onPause record empty products and brands keys. Those never
        // match the non-empty URLs a later onViewCreated builds, so saved state is not reused.
        currentProductsUrl = ""
        savedProductsUrl = ""
        currentBrandsUrl = ""
        brandsUrl = ""
        currentCatalogUrl = ""
        catalogUrl = ""
    }

    /** What the response handlers call on a failed load: the URLs are cleared, so the next view loads again. */
    fun handleLoadError() = clearUrls()
}
