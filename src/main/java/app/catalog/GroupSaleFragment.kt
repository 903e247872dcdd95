/*
 * Shows a paged list of group-sale products loaded through a Volley queue, and keeps a snapshot of
 * that list across pause and resume. onViewCreated resets the paging fields, builds the request
 * URL and sends the first request unless a matching snapshot exists. onPause copies the items,
 * paging values and the layout manager's scroll state into companion-object statics. onResume
 * restores them only when the URL still matches, then always clears them. onStop cancels every
 * request tagged "getGroupSale", and onResume resends the first page if that cancel hit it before
 * it arrived.
 */
package app.catalog

import com.android.volley.DefaultRetryPolicy
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import unnamed.BaseFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.cart.ProductAdapter
import com.android.volley.RequestQueue
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import unnamed.AppConstants
import app.callbacks2.QueueProvider
import com.obnerix.android.databinding.ActivityMainBinding
import app.helpers.getPrefString
import app.helpers.getTokenId
import app.helpers.hasDeliveryType
import app.helpers.hasDrugstoreId
import app.helpers.SessionManager.getLoader as loader
import app.helpers.selectBottomTab
import app.helpers.SessionManager.toolbarState
import app.listeners.ClickListenerDispatcher
import app.model.Product
import app.ui.binding.SubCatalogBinding
import app.ui.MultiHandler

class GroupSaleFragment : BaseFragment() {
    var binding: SubCatalogBinding? = null
    lateinit var bindingActivity: ActivityMainBinding
    @JvmField
    var totalCount = 0
    @JvmField
    var pageCount = 0
    lateinit var mLinearLayoutManager: LinearLayoutManager
    lateinit var subcategoryAdapter: ProductAdapter
    lateinit var queue: RequestQueue
    /**
     * Reset to true in onViewCreated and set to false once setupAdapter has attached an adapter.
     */
    var firstLoad = true
    @JvmField
    var currentPage = 1
    @JvmField
    var perPage = 20
    /**
     * Set by createRequest before each request is queued; onStop combines it with an empty list to
     * detect a first page that never arrived.
     */
    @JvmField
    var isLoading = true
    // Set when onStop cancels the first page before it came; onResume asks for it again.
    var firstPageCancelled = false

    /**
     * Backing list handed to ProductAdapter in setupAdapter, so the adapter shows this same list
     * instance.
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
            // Appends rather than replaces; onResume empties cachedItems after every resume, so it
            // only carries items from the latest pause into the next view.
            cachedItems.add(item)
        }
        savedLayoutState = binding!!.recyclerView.layoutManager?.onSaveInstanceState()
        savedState.putParcelable(RESULT, savedLayoutState)
        savedState.putBoolean(LOADING_STATUS, isLoading)
        savedState.putInt(PAGE_TOTAL_COUNT, totalCount)
        savedState.putInt(PAGE_COUNT, pageCount)
        savedState.putInt(CURRENT_PAGE, currentPage)
        savedState.putInt(PER_PAGE, perPage)
        savedRequestUrl = requestUrl
    }

    override fun onResume() {
        super.onResume()
        // Restore saved state
        if (savedState.size() != 0) {
            // onViewCreated runs before onResume, so requestUrl has already been rebuilt here. The
            // snapshot is restored only for an identical URL with cached items; otherwise it is dropped.
            if (savedRequestUrl == requestUrl && cachedItems.isNotEmpty()) {
                savedLayoutState = savedState.getParcelable(RESULT)
                isLoading = savedState.getBoolean(LOADING_STATUS)
                totalCount = savedState.getInt(PAGE_TOTAL_COUNT)
                pageCount = savedState.getInt(PAGE_COUNT)
                currentPage = savedState.getInt(CURRENT_PAGE)
                perPage = savedState.getInt(PER_PAGE)
                // Must run before the clears below, because setupAdapter copies cachedItems into
                // an empty items list; clearing first would leave the restored list blank.
                setupAdapter()
                binding!!.recyclerView.layoutManager?.onRestoreInstanceState(savedLayoutState)
            }
        }
        // The snapshot is dropped on every resume, matched or not, so it is used at most once.
        savedState.clear()
        cachedItems.clear()
        if (firstPageCancelled) {
            firstPageCancelled = false
            queue.add(createRequest(requestUrl))
        }
    }

    override fun onStop() {
        super.onStop()
        // For example, stopping while the first request is pending (isLoading true, no items) sets
        // the flag and onResume resends it; if some items had already loaded, the flag is false
        // and nothing is resent.
        firstPageCancelled = isLoading && items.isEmpty()
        queue.cancelAll("getGroupSale")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requestUrl is a companion static shared across instances, so it is cleared before being
        // rebuilt below.
        requestUrl = ""
        isLoading = true
        firstPageCancelled = false
        firstLoad = true
        totalCount = 0
        pageCount = 0
        currentPage = 1
        perPage = 20

        bindingActivity = (activity as MainActivity).binding
        bindingActivity.selectBottomTab(isAdded, "Cart")

        queue = QueueProvider.getInstance(requireActivity().applicationContext).requestQueue()

        binding!!.sortContainer.visibility = View.GONE
        binding!!.filterContainer.visibility = View.GONE

        // Clear cache
        items.clear()

        // Open request
        requestUrl =
            "https://api.shop.example/v2/group-sale/full?location=" + AppConstants.location + "&token=" + requireActivity().getTokenId()
        // Each optional parameter is appended only when its preference check passes, so the URL
        // varies with the stored delivery settings.
        if (requireContext().hasDeliveryType()) {
            requestUrl += "&kladrId=" + requireContext().getPrefString("street_kladr_id")
        }
        if (requireContext().hasDrugstoreId()) {
            requestUrl += "&drugstoreId=" + requireContext().getPrefString("drugstore_id")
        }
        loader().show()
        // For the same URL as at the last pause, with items cached, no request is sent. onResume
        // refills the list from cachedItems, and setupAdapter hides the loader shown just above.
        if (savedRequestUrl != requestUrl || cachedItems.isEmpty()) {
            queue.add(createRequest(requestUrl))
        }

        // Set title
        val toolbar = toolbarState()
        toolbar.reset()
        toolbar.showAction = true
        toolbar.secondaryText = getString(R.string.right_side_label)
        toolbar.showPrimaryText = true
        toolbar.primaryText = "Акционные товары"
        toolbar.showLeadingIcon = true
        toolbar.mode = 1
        toolbar.applyVisibility()

        // Cart button
        if (isAdded) {
            // The action button is hidden only when nothing is on the back stack; its click
            // handler is set either way.
            if (parentFragmentManager.backStackEntryCount == 0) {
                bindingActivity.actionButton.visibility = View.GONE
            }
            bindingActivity.actionButton.setOnClickListener(
                ClickListenerDispatcher(
                    22,
                    this
                )
            )
        }

        // Load more items on scroll
        mLinearLayoutManager = LinearLayoutManager(requireContext())
        // The same layout manager is attached to the RecyclerView later, inside setupAdapter.
        binding!!.recyclerView.addOnScrollListener(
            PageLoadScrollListener(this, mLinearLayoutManager, 0)
        )
    }

    /**
     * Builds, but does not queue, a request for the given URL; the caller adds it to the queue.
     */
    fun createRequest(requestUrl: String): JsonResponseRequest {
        this.isLoading = true
        val request = JsonResponseRequest(
            requestUrl,
            this,
            CatalogLoadCallback(this),
            CatalogLoadCallback(this),
            1
        )
        // Volley policy of a 30000 ms timeout, zero retries and a backoff multiplier of 1, so a
        // slow or failed request is not attempted again.
        request.setRetryPolicy(DefaultRetryPolicy(30000, 0, 1f))
        // The tag is what lets onStop cancel all of this fragment's pending requests with a single
        // cancelAll call.
        request.setTag("getGroupSale")
        return request
    }

    fun setupAdapter() {
        // Reuse cached items if the list is empty
        if (cachedItems.size != 0) {
            // Copies only into an empty list, so items already filled by a response are not
            // duplicated by the cache.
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
                MultiHandler(26, this),
                requireContext()
            )
        binding!!.recyclerView.layoutManager = mLinearLayoutManager
        binding!!.recyclerView.adapter = subcategoryAdapter
        firstLoad = false
        // Hides the loader that onViewCreated showed, including the case where no request was sent
        // because the cache was reused.
        loader().hide()
    }

    /**
     * These values live beyond any single fragment instance and are shared by every instance of
     * this class, which is what lets a snapshot survive the view being rebuilt.
     */
    companion object {
        private const val RESULT = "GROUP_SALE_FRAGMENT_RESULT"
        private const val LOADING_STATUS = "GROUP_SALE_LOADING"
        private const val PAGE_TOTAL_COUNT = "GROUP_SALE_PAGE_TOTAL_COUNT"
        private const val PAGE_COUNT = "GROUP_SALE_PAGE_COUNT"
        private const val CURRENT_PAGE = "GROUP_SALE_CURRENT_PAGE"
        private const val PER_PAGE = "GROUP_SALE_PER_PAGE"
        @JvmField
        val savedState = Bundle()
        @JvmField
        var savedLayoutState: Parcelable? = null
        @JvmField
        val cachedItems = ArrayList<Product>()
        @JvmField
        var savedRequestUrl = ""
        @JvmField
        var requestUrl = ""
    }
}
