/*
 * Runs a product keyword search and shows the results in a list. onViewCreated builds the search
 * URL from the static searchQuery and from the sort, price, filter and delivery settings. It then
 * queues the request on a shared Volley queue under the tag "search", with response handlers built
 * around this fragment. A second POST request sends the ids of the listed products for banner
 * data. The product list, scroll state, paging counters and their URL are copied into companion
 * fields in onPause, and onResume reapplies them only when the URL rebuilt in onViewCreated equals
 * savedUrl.
 */
package app.catalog

import unnamed.BaseFragment
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import app.cart.ProductAdapter
import app.cart.dialog.ProductSortFragment
import unnamed.AppConstants
import app.callbacks2.QueueProvider
import app.helpers.SessionManager
import app.helpers.getCityId
import app.helpers.getPrefString
import app.helpers.getRegionId
import app.helpers.getTokenId
import app.helpers.hasDeliveryType
import app.helpers.hasDrugstoreId
import app.helpers.selectBottomTab
import app.helpers.showErrorFragmentDefault
import app.model.Product
import app.core.UrlBuilder
import app.product.ErrorLogger
import app.ui.binding.SubCatalogBinding
import com.obnerix.android.databinding.ActivityMainBinding
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONObject

class SearchFragment : BaseFragment() {
    var ab: SubCatalogBinding? = null
    lateinit var bindingActivity: ActivityMainBinding
    @JvmField
    var isFirstLoad = true
    @JvmField
    var totalCount = 0
    @JvmField
    var pageCount = 0
    lateinit var mLinearLayoutManager: LinearLayoutManager
    lateinit var subcategoryAdapter: ProductAdapter
    lateinit var queue: RequestQueue
    /**
     * Starts at 1 and is written into the page parameter of the URL built in onViewCreated.
     */
    @JvmField
    var currentPage = 1
    @JvmField
    var perPage = 20
    /**
     * Set true whenever a search request is created and reset to true for each new view.
     */
    @JvmField
    var isLoading = true
    @JvmField
    val products: ArrayList<Product> = ArrayList()
    /**
     * Ids posted as dfmIds by createBannerRequest, rebuilt there from products or from
     * savedProductIds.
     */
    val productIds: ArrayList<Int> = ArrayList()
    /**
     * Full search URL of the current view, compared with savedUrl to decide whether saved results
     * still apply.
     */
    var currentUrl = ""
    /**
     * The encoded keyword is appended directly after this prefix, so it must end with "keyword=".
     */
    @JvmField
    var searchPath = "search?keyword="

    /**
     * These fields are static, so they outlive any one fragment instance and are shared by all of
     * them.
     */
    companion object {
        @JvmField
        var searchQuery = ""
        @JvmField
        var lastSearchQuery = ""
        @JvmField
        var savedLayoutState: Parcelable? = null
        /**
         * An empty bundle means nothing is waiting to be restored.
         */
        @JvmField
        val savedStateBundle = Bundle()
        @JvmField
        val savedProducts: ArrayList<Product> = ArrayList()
        @JvmField
        val savedProductIds: ArrayList<Int> = ArrayList()
        @JvmField
        var savedUrl = ""
        /**
         * One-shot flag that showResults consumes and resets to false.
         */
        @JvmField
        var scrollToTop = false
    }

    // Метод onCreateView для инициализации view binding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ab = SubCatalogBinding.inflate(inflater, container)
        return ab!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the view-bound calls using ab!! would throw until onCreateView runs again.
        ab = null
    }

    // Метод onPause для сохранения состояния фрагмента
    override fun onPause() {
        super.onPause()

        // Copied into a static list so the results outlive this instance and its view.
        for (product in products) {
            savedProducts.add(product)
        }

        for (productId in productIds) {
            savedProductIds.add(productId)
        }

        // Captures the RecyclerView scroll position so onResume can reapply it once the items are
        // back.
        savedLayoutState = ab!!.recyclerView.layoutManager?.onSaveInstanceState()
        savedStateBundle.putParcelable("SEARCH_RESULT", savedLayoutState)
        savedStateBundle.putInt("SEARCH_RESULT_TOTAL_COUNT", totalCount)
        savedStateBundle.putInt("SEARCH_RESULT_PAGE_COUNT", pageCount)
        savedStateBundle.putInt("SEARCH_RESULT_CURRENT_PAGE", currentPage)
        savedStateBundle.putInt("SEARCH_RESULT_PAGINATION_PER_PAGE", perPage)
        // Records which query the saved state belongs to.
        savedUrl = currentUrl
    }

    // Метод onResume для восстановления состояния фрагмента
    override fun onResume() {
        super.onResume()

        // A size of 0 means onPause has not stored anything since the last clear.
        if (savedStateBundle.size() != 0) {
            // A changed filter, sort or keyword changes the rebuilt URL, so the saved state is
            // then dropped instead of applied.
            if (savedUrl == currentUrl) {
                savedLayoutState = savedStateBundle.getParcelable("SEARCH_RESULT")
                totalCount = savedStateBundle.getInt("SEARCH_RESULT_TOTAL_COUNT")
                pageCount = savedStateBundle.getInt("SEARCH_RESULT_PAGE_COUNT")
                currentPage = savedStateBundle.getInt("SEARCH_RESULT_CURRENT_PAGE")
                perPage = savedStateBundle.getInt("SEARCH_RESULT_PAGINATION_PER_PAGE")
                isLoading = savedStateBundle.getBoolean("SEARCH_RESULT_IS_LOADING")

                // Empty when onViewCreated skipped the request because the URL was unchanged.
                if (products.size == 0) {
                    products.addAll(savedProducts)
                }
                // Re-sends the banner request, which shows the loader again and posts the restored
                // ids.
                queue.add(createBannerRequest())
                ab!!.recyclerView.layoutManager?.onRestoreInstanceState(savedLayoutState)
            }
        }

        // Cleared whether or not it was applied, so saved state is used at most once.
        savedStateBundle.clear()
        savedProducts.clear()
        savedProductIds.clear()
    }

    override fun onStop() {
        super.onStop()
        // Cancels queued search requests by their tag, so Volley delivers no response to a stopped
        // fragment.
        queue.cancelAll("search")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The instance can outlive its view on the back stack, so the paging state is reset for
        // every new view.
        isLoading = true
        isFirstLoad = true
        totalCount = 0
        pageCount = 0
        currentPage = 1
        perPage = 20
        bindingActivity = (activity as MainActivity).getBinding()
        selectBottomTab(this.bindingActivity, isAdded, "Catalog")
        val cartOptions = SessionManager.getItemViews()
        cartOptions.reset()
        cartOptions.showPrimaryText = true
        cartOptions.primaryText = "Поиск"
        cartOptions.showSecondaryText = true
        cartOptions.secondaryText = getString(R.string.product_name)
        if (cartOptions.mode == 2) {
            searchPath = "promo-page/search?promo_page_id=" + cartOptions.label + "&location=" + AppConstants.location + "&keyword="
            ab!!.promoHeader.visibility = View.GONE
        }
        // The action button is shown only when the back stack holds an entry.
        if (parentFragmentManager.backStackEntryCount != 0) {
            cartOptions.showAction = true
        } else {
            cartOptions.showAction = false
        }
        cartOptions.applyVisibility()
        ProductAdapter.bannerInterval = 3
        queue = QueueProvider.getInstance(
            requireActivity().applicationContext
        ).getQueue()
        // Example: query "ab" on page 1 gives
        // ".../v2/search?keyword=ab&location=…&isRare=1&page=1&token=…", and the optional
        // parameters below are appended in order.
        var url = "https://api.shop.example/v2/" + searchPath + URLEncoder.encode(searchQuery, "utf-8") + "&location=" + AppConstants.location + "&isRare=1&page=" + currentPage + "&token=" + getTokenId(
            requireActivity()
        )
        if (hasDeliveryType(requireContext())) {
            url += "&kladrId=" + getPrefString(requireContext(), "street_kladr_id")
        }
        if (hasDrugstoreId(requireContext())) {
            url += "&drugstoreId=" + getPrefString(requireContext(), "drugstore_id")
        }
        if (AppConstants.sortBy != "") {
            url += "&orderBy=" + AppConstants.sortBy
        }
        if (AppConstants.sortDirection != "") {
            url += "&orderDir=" + AppConstants.sortDirection
        }
        // -1.0 means no price bound, so the parameter is left out.
        if (AppConstants.minPrice != -1.0) {
            url += "&minPrice=" + AppConstants.minPrice
        }
        if (AppConstants.maxPrice != -1.0) {
            url += "&maxPrice=" + AppConstants.maxPrice
        }
        if (AppConstants.filters.isNotEmpty()) {
            val filterCount = AppConstants.filters.size
            for (index in 0 until filterCount) {
                // Each pair adds one array-style parameter, so two values under key k give
                // "&filters[k][]=a&filters[k][]=b".
                url += "&filters[" + AppConstants.filters[index].key + "][]=" + AppConstants.filters[index].value
            }
        }
        currentUrl = url
        // An unchanged URL skips the request. products then stays empty and is refilled from
        // savedProducts in onResume.
        if (savedUrl != url) {
            products.clear()
            // Cleared so that results saved for an older query cannot be merged into the new one.
            savedProducts.clear()
            productIds.clear()
            // The loader is shown before queuing, and showResults or onRequestFailed hides it.
            SessionManager.getLoader().show()
            queue.add(createSearchRequest(url))
        }
        // On back press the whole activity finishes instead of the back stack being popped. The
        // callback is bound to the view lifecycle, so it is removed with the view.
        if (isAdded && parentFragmentManager.backStackEntryCount != 0) {
            this.bindingActivity.actionButton.setOnClickListener(FilterButtonListener(this, 0))
            val backPressedCallback: OnBackPressedCallback =
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        requireActivity().finish()
                    }
                }
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        }
        mLinearLayoutManager = LinearLayoutManager(requireContext())
        // The listener gets the same layout manager that showResults later attaches, so both read
        // positions from the live list.
        ab!!.recyclerView.addOnScrollListener(PageLoadScrollListener(this, mLinearLayoutManager, 1))

        ab!!.sortLabel.setText(AppConstants.defaultSortName)
        // Any direction other than "DESC", including an empty one, shows the up arrow.
        if (AppConstants.sortDirection == "ASC") {
            ab!!.sortIcon.setImageResource(R.drawable.icon_arrow_up_blue)
        } else if (AppConstants.sortDirection == "DESC") {
            ab!!.sortIcon.setImageResource(R.drawable.icon_arrow_down_blue)
        } else {
            ab!!.sortIcon.setImageResource(R.drawable.icon_arrow_up_blue)
        }
        // Tells the sort dialog that it was opened from search.
        ProductSortFragment.sortOrder = "search"
        ab!!.sortButton.setOnClickListener(FilterButtonListener(this, 1))
        ab!!.filterButton.setOnClickListener(FilterButtonListener(this, 2))

        // Only mode 1 records the query as lastSearchQuery.
        if (cartOptions.mode == 1) {
            lastSearchQuery = searchQuery
        }
    }

    /**
     * The query string carries region, city, token, the optional delivery ids and the keyword, and
     * the JSON body carries the ids of the listed products.
     */
    fun createBannerRequest(): JsonPostRequest {
        SessionManager.getLoader().show()
        val paramBuilder = UrlBuilder(1)
        paramBuilder.url = "https://api.shop.example/v2/banner?position=5&region=" + getRegionId(
            requireActivity()
        ) + "&location=" + getCityId(requireActivity()) + "&getCount=1&token=" + getTokenId(
            requireActivity()
        )
        if (hasDeliveryType(requireContext())) {
            paramBuilder.url += "&kladrId=" + getPrefString(
                requireContext(), "street_kladr_id"
            )
        }
        if (hasDrugstoreId(requireContext())) {
            paramBuilder.url += "&drugstoreId=" + getPrefString(
                requireContext(), "drugstore_id"
            )
        }
        if (searchQuery != "") {
            paramBuilder.url += "&keyword=" + URLEncoder.encode(searchQuery, "utf-8")
        }

        // Product ids come from the saved state first, otherwise from the loaded list
        if (savedProductIds.size != 0 && productIds.size == 0) {
            for (cachedId in savedProductIds) {
                productIds.add(cachedId)
            }
        } else if (products.size != 0) {
            // Cleared first so that calling this again does not duplicate ids. Any product with a
            // null id makes the id!! below throw.
            productIds.clear()
            for (product in products) {
                productIds.add(product.id!!.toInt())
            }
        }

        val requestBody = JSONObject()
        // With no ids the body is sent as an empty object without the dfmIds key.
        if (productIds.size != 0) {
            val array = JSONArray()
            for (index in 0 until productIds.size) {
                array.put(productIds[index])
            }
            requestBody.put("dfmIds", array)
        }

        val bannerRequest = JsonPostRequest(
            paramBuilder,
            requestBody,
            ProductListResponseHandler2(this, 0),
            ErrorLogger(9)
        )
        // A 30 s timeout with zero retries, so a failed banner call goes straight to ErrorLogger.
        bannerRequest.retryPolicy = DefaultRetryPolicy(
            30000,
            0,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        return bannerRequest
    }

    /**
     * Marks the fragment as loading before the request is queued. The "search" tag is what onStop
     * cancels by, and the retry policy allows 35 s with no retries.
     */
    fun createSearchRequest(str: String): ApiRequest {
        isLoading = true
        val apiRequest = ApiRequest(str, this, ProductListResponseHandler2(this, 1), ProductListResponseHandler2(this, 2), 8)
        apiRequest.retryPolicy = DefaultRetryPolicy(
            35000,
            0,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        apiRequest.tag = "search"
        return apiRequest
    }

    /**
     * A search page that could not be parsed (JsonRequest, after isLoading was cleared): as on
     * ProductListResponseHandler2's failed parse, the loader goes and, while the screen is shown,
     * the query is reset and the error screen opens.
     */
    fun onRequestFailed() {
        SessionManager.getLoader().hide()
        if (isAdded) {
            // Clearing both URLs makes the next onViewCreated see savedUrl != url and fetch again
            // instead of reusing stale results.
            currentUrl = ""
            savedUrl = ""
            showErrorFragmentDefault(parentFragmentManager, MainActivity.defaultFragment, "Search", 8)
        }
    }

    fun showResults() {
        // Falls back to the saved list when nothing has been loaded into products.
        if (savedProducts.size != 0 && products.size == 0) {
            for (product in savedProducts) {
                products.add(product)
            }
        }

        // A new adapter is built on each call over the same products list.
        subcategoryAdapter = ProductAdapter(
            products,
            ItemOpener(1, this),
            requireContext()
        )
        ab!!.recyclerView.setLayoutManager(mLinearLayoutManager)
        ab!!.recyclerView.setAdapter(subcategoryAdapter)

        if (scrollToTop) {
            ab!!.recyclerView.scrollToPosition(0)
            scrollToTop = false
        }

        isFirstLoad = false
        SessionManager.getLoader().hide()
        // With no results the list and title are hidden and the not-found message is shown
        // instead.
        if (products.size == 0) {
            ab!!.recyclerView.visibility = View.GONE
            ab!!.resultsTitle.visibility = View.GONE
            ab!!.emptyText.visibility = View.VISIBLE
            ab!!.emptyText.text =
                "Не найдено ни одного товара. Проверьте, пожалуйста, правильно ли введен запрос, либо измените параметры фильтров."
        }
    }
}
