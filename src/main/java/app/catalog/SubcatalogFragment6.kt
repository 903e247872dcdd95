/*
 * Shows one page-loaded product list for a category, chosen by the companion-object categorySlug
 * and level, with the sort and filter settings held in AppConstants. onViewCreated resets paging
 * and registers fragments in MainActivity statics. It then sets up the toolbar and back handling,
 * queues a banner-count request, and builds the product URL from the location, the page, the
 * preferences, the ordering, the price bounds and the filters. A new URL clears the cached list
 * and sends a request handled by SubcatalogListener. The same URL leaves the data to onResume,
 * which restores the items, counters and scroll position saved in onPause. setupAdapter binds the
 * list and applies the one-shot scrollToTop flag.
 */
package app.catalog

import unnamed.BaseFragment
import com.android.volley.DefaultRetryPolicy
import app.notification.CallbackListener
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.cart.ProductAdapter
import com.android.volley.RequestQueue
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import unnamed.AppConstants
import app.callbacks2.QueueProvider
import com.obnerix.android.databinding.ActivityMainBinding
import app.cart.dialog.ProductSortFragment
import app.helpers.createBannerCountRequest
import app.helpers.getPrefString
import app.helpers.getTokenId
import app.helpers.hasDeliveryType
import app.helpers.hasDrugstoreId
import app.helpers.SessionManager.getLoader as loader
import app.helpers.selectBottomTab
import app.helpers.SessionManager.toolbarState
import app.model.Product
import app.core.UrlBuilder
import app.ui.binding.SubCatalogBinding

class SubcatalogFragment6 : BaseFragment() {
    @JvmField
    var binding: SubCatalogBinding? = null
    lateinit var bindingActivity: ActivityMainBinding
    @JvmField
    var totalCount = 0
    @JvmField
    var pageCount = 0
    lateinit var mLinearLayoutManager: LinearLayoutManager
    lateinit var subcategoryAdapter: ProductAdapter
    lateinit var queue: RequestQueue
    @JvmField
    var firstLoad = true
    @JvmField
    var currentPage = 1
    @JvmField
    var perPage = 20
    var isLoading = true
    @JvmField
    var requestUrl = ""

    /**
     * Handed as the same instance to ProductAdapter; setupAdapter refills it from cachedItems only
     * when empty.
     */
    val items = ArrayList<Product>()

    init {
        Bundle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SubCatalogBinding.inflate(inflater, container)
        val view: View = binding!!.root
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Save current data
        for (item in items) {
            // Appends into the shared static cache, which onResume clears after any restore.
            cachedItems.add(item)
        }
        // Scroll position of the list, saved so onResume can reapply it after rebinding the
        // adapter.
        savedLayoutState = binding!!.recyclerView.layoutManager?.onSaveInstanceState()
        SubcatalogFragment6.savedState.putParcelable(RESULT, savedLayoutState)
        SubcatalogFragment6.savedState.putInt(PAGE_TOTAL_COUNT, totalCount)
        SubcatalogFragment6.savedState.putInt(PAGE_COUNT, pageCount)
        SubcatalogFragment6.savedState.putInt(CURRENT_PAGE, currentPage)
        SubcatalogFragment6.savedState.putInt(PER_PAGE, perPage)
        // Remembered so onViewCreated and onResume can tell whether the next URL is the same
        // query.
        SubcatalogFragment6.savedRequestUrl = requestUrl
    }

    override fun onResume() {
        super.onResume()
        // Restore saved state
        if (SubcatalogFragment6.savedState.size() != 0) {
            // requestUrl has been rebuilt in onViewCreated by now, so any change of sort, filter,
            // price or preference makes this false and skips the restore.
            if (savedRequestUrl == requestUrl) {
                savedLayoutState = SubcatalogFragment6.savedState.getParcelable(RESULT)
                totalCount = SubcatalogFragment6.savedState.getInt(PAGE_TOTAL_COUNT)
                pageCount = SubcatalogFragment6.savedState.getInt(PAGE_COUNT)
                currentPage = SubcatalogFragment6.savedState.getInt(CURRENT_PAGE)
                perPage = SubcatalogFragment6.savedState.getInt(PER_PAGE)
                isLoading = SubcatalogFragment6.savedState.getBoolean(LOADING_STATUS)
                // The adapter is bound before the layout state is restored, so the scroll position
                // lands on a populated list.
                setupAdapter()
                binding!!.recyclerView.layoutManager?.onRestoreInstanceState(savedLayoutState)
            }
        }
        // Cleared on every resume, so saved data is used at most once.
        SubcatalogFragment6.savedState.clear()
        SubcatalogFragment6.cachedItems.clear()
    }

    override fun onStop() {
        super.onStop()
        // Cancels in-flight list requests tagged in createRequest.
        queue.cancelAll("subcatalog")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A fragment coming back from the back stack gets a new view on the same instance, so
        // paging starts again from page 1 with 20 per page.
        isLoading = true
        firstLoad = true
        totalCount = 0
        pageCount = 0
        currentPage = 1
        perPage = 20

        // A fresh instance is registered as the default, and the empty fragment follows
        // useAltPage.
        MainActivity.defaultFragment = SubcatalogFragment6()
        if (useAltPage) {
            MainActivity.emptyFragment = AltSubcatalogFragment()
        } else {
            MainActivity.emptyFragment = SubcatalogFragment6()
        }

        // Request queue
        bindingActivity = (activity as MainActivity).binding
        queue = QueueProvider.getInstance(requireActivity().applicationContext).requestQueue()

        // Set bottom menu
        bindingActivity.selectBottomTab(isAdded, "Catalog")

        // Set title
        val toolbar = toolbarState()
        toolbar.reset()
        // The action is shown only when there is something to go back to; reset clears the earlier
        // toolbar state first.
        toolbar.showAction = parentFragmentManager.backStackEntryCount != 0
        // Example: a 30-character title leaves the secondary label hidden, while a 10-character
        // title shows it.
        if (title.length < 24) {
            toolbar.showSecondaryText = true
            toolbar.secondaryText = getString(R.string.right_side_label)
        }
        toolbar.showPrimaryText = true
        toolbar.setPrimaryText(title)
        toolbar.showLeadingIcon = true
        toolbar.mode = 1
        toolbar.applyVisibility()

        // Cart button
        if (isAdded) {
            if (parentFragmentManager.backStackEntryCount != 0) {
                if (useAltPage) {
                    MainActivity.emptyFragment = AltSubcatalogFragment()
                }
                // Tied to viewLifecycleOwner, so the callback is removed when this view is
                // destroyed and is not registered twice after a return from the back stack.
                requireActivity().onBackPressedDispatcher.addCallback(
                    viewLifecycleOwner,
                    CallbackListener(9, this)
                )
                // Both the back callback and this button listener are installed only when the back
                // stack is non-empty.
                bindingActivity.actionButton.setOnClickListener(
                    CatalogClickListener(
                        this,
                        2
                    )
                )
            }
        }

        // Banners request
        ProductAdapter.bannerInterval = 3
        // Queued on the same queue as the list request but without the "subcatalog" tag, so onStop
        // does not cancel it.
        queue.add(
            createBannerCountRequest(
                4,
                requireActivity(),
                "",
                categorySlug,
                level,
                32
            )
        )

        // Open request
        var url =
            "https://api.shop.example/v2/subcategory-level-" + level + "/" + categorySlug + "?location=" + AppConstants.location + "&page=" + currentPage + "&token=" + requireActivity().getTokenId()
        // Unlike the group-sale URL, this one carries the current page, which onViewCreated has
        // just reset to 1.
        if (requireContext().hasDeliveryType()) {
            url += "&kladrId=" + requireContext().getPrefString("street_kladr_id")
        }
        if (requireContext().hasDrugstoreId()) {
            url += "&drugstoreId=" + requireContext().getPrefString("drugstore_id")
        }
        // Empty strings mean that no ordering was chosen, and the parameter is left out.
        if (AppConstants.orderBy != "") {
            url += "&orderBy=" + AppConstants.orderBy
        }
        if (AppConstants.orderDir != "") {
            url += "&orderDir=" + AppConstants.orderDir
        }
        // A value of -1.0 marks an unset bound. Example: minPrice 100.0 with maxPrice -1.0 adds
        // only "&minPrice=100.0".
        if (AppConstants.minPrice != -1.0) {
            url += "&minPrice=" + AppConstants.minPrice
        }
        if (AppConstants.maxPrice != -1.0) {
            url += "&maxPrice=" + AppConstants.maxPrice
        }
        if (AppConstants.filters.isNotEmpty()) {
            // Each filter adds its own "&filters[key][]=value" pair, so several values for one key
            // become repeated parameters.
            for (i in AppConstants.filters.indices) {
                url += "&filters[" + AppConstants.filters[i].key + "][]=" + AppConstants.filters[i].value
            }
        }
        // Stored before the comparison, so onPause saves exactly the URL that this view requested.
        requestUrl = url
        // On a new query both the local list and the shared cache are emptied first, so old
        // products cannot be merged into the new results.
        if (savedRequestUrl != url) {
            items.clear()
            cachedItems.clear()
            queue.add(createRequest(url))
        }

        // Load more items on scroll
        mLinearLayoutManager = LinearLayoutManager(requireContext())
        // The paging listener gets the same base URL as the first request, wrapped in a
        // UrlBuilder.
        binding!!.recyclerView.addOnScrollListener(
            ProductPagingListener(
                this, UrlBuilder(1).apply { value = url }, mLinearLayoutManager, 2
            )
        )

        // Sort
        binding!!.sortLabel.text = AppConstants.defaultSortLabel
        // Any orderDir other than "DESC", including an empty one, shows the upward icon.
        if (AppConstants.orderDir == "ASC") {
            binding!!.sortIcon.setImageResource(R.drawable.ic_chevron_upward_relative)
        } else if (AppConstants.orderDir == "DESC") {
            binding!!.sortIcon.setImageResource(R.drawable.ic_chevron_downward_relative)
        } else {
            binding!!.sortIcon.setImageResource(R.drawable.ic_chevron_upward_relative)
        }

        // Sort listener
        ProductSortFragment.sortOrder = "catalog"
        // The sort and filter containers share one listener class and are told apart by the second
        // argument.
        binding!!.sortContainer.setOnClickListener(
            CatalogClickListener(
                this,
                0
            )
        )

        // Filter listener
        binding!!.filterContainer.setOnClickListener(
            CatalogClickListener(
                this,
                1
            )
        )
    }

    fun createRequest(requestUrl: String): JsonResponseRequest {
        // The loader is shown here, so every caller of createRequest gets it.
        loader().show()
        this.isLoading = true
        val request = JsonResponseRequest(
            requestUrl,
            this,
            SubcatalogListener(this),
            SubcatalogListener(this),
            9
        )
        // Uses a 20-second timeout and zero retries, with a backoff multiplier of 1.
        request.setRetryPolicy(DefaultRetryPolicy(20000, 0, 1f))
        request.setTag("subcatalog")
        return request
    }

    fun setupAdapter() {
        // Reuse cached items if the list is empty
        if (cachedItems.size != 0) {
            // Cached items are copied only into an empty list, so a list that a response has
            // already filled is left as it is.
            if (items.size == 0) {
                for (item in cachedItems) {
                    items.add(item)
                }
            }
        }

        // Set adapter
        subcategoryAdapter =
            ProductAdapter(
                items,
                MultiTask(0, this),
                requireContext()
            )
        binding!!.recyclerView.layoutManager = mLinearLayoutManager
        binding!!.recyclerView.adapter = subcategoryAdapter
        // The flag is consumed once: it is reset after scrolling, so later rebinds keep their
        // position.
        if (scrollToTop) {
            binding!!.recyclerView.scrollToPosition(0)
            scrollToTop = false
        }
        firstLoad = false
    }

    companion object {
        /** Set by the home slider when it opens this screen (DispatchingClickListener kind 27). */
        @JvmField
        var brandName = ""
        @JvmField
        var bundled = false
        /**
         * Read on each onViewCreated to build the product and banner requests, so it must be set
         * before the view is created.
         */
        @JvmField
        var categorySlug = ""
        @JvmField
        var title = ""
        /**
         * Defaults to "2" and is placed in the path of the request URL and passed to the banner
         * request.
         */
        @JvmField
        var level = "2"
        /**
         * Chooses which fragment MainActivity stores as its empty fragment in onViewCreated.
         */
        @JvmField
        var useAltPage = false
        private const val RESULT = "SUBCATALOG_RESULT"
        private const val PAGE_TOTAL_COUNT = "SUBCATALOG_RESULT_TOTAL_COUNT"
        private const val PAGE_COUNT = "SUBCATALOG_RESULT_PAGE_COUNT"
        private const val CURRENT_PAGE = "SUBCATALOG_RESULT_CURRENT_PAGE"
        private const val PER_PAGE = "SUBCATALOG_RESULT_PAGINATION_PER_PAGE"
        private const val LOADING_STATUS = "SUBCATALOG_RESULT_IS_LOADING"
        @JvmField
        val savedState = Bundle()
        // Scroll to top flag
        @JvmField
        var scrollToTop = false
        @JvmField
        var savedLayoutState: Parcelable? = null
        @JvmField
        val cachedItems = ArrayList<Product>()
        /**
         * Compared with the newly built URL in onViewCreated and onResume to decide between
         * reloading and restoring.
         */
        @JvmField
        var savedRequestUrl = ""
    }
}
