/*
 * Shows a paged product list and keeps its state across instances. Saved state lives in companion
 * fields, so it outlives both the view and the fragment. onViewCreated resets paging, builds the
 * request URL and asks for page one unless savedUrl already equals that URL. onStop copies items,
 * scroll state and counters into the companion. onResume restores them only when the saved URL
 * matches, then clears them. onPause cancels tagged requests and records whether page one was
 * still pending, so onResume can send it again.
 */
package app.catalog

import unnamed.BaseFragment
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.MultiTypeCartAdapter
import app.cart.dialog.ProductSortFragment
import unnamed.AppConstants
import app.callbacks2.QueueProvider
import app.helpers.SessionManager
import app.helpers.getPrefString
import app.helpers.getTokenId
import app.helpers.hasDeliveryType
import app.helpers.hasDrugstoreId
import app.helpers.selectBottomTab
import app.model.Product
import app.ui.binding.SubCatalogBinding
import com.obnerix.android.databinding.ActivityMainBinding
import com.obnerix.android.MainActivity
import com.obnerix.android.R

class RareSubcatalogFragment : BaseFragment() {
    private val requestParams = LinkedHashMap<Any, Any>()
    private val instanceState = Bundle()
    lateinit var activityBinding: ActivityMainBinding
    @JvmField
    var pageCount = 0
    lateinit var adapter: MultiTypeCartAdapter
    var binding: SubCatalogBinding? = null
    lateinit var layoutManager: LinearLayoutManager
    @JvmField
    var totalCount = 0
    @JvmField
    var currentPage = 1
    @JvmField
    var perPage = 20
    @JvmField
    var isLoading = true
    @JvmField
    val items = ArrayList<Product>()
    @JvmField
    var isFirstLoad = true
    lateinit var queue: RequestQueue
    @JvmField
    var currentUrl = ""
    /**
     * Set in onPause when page one was cancelled before arriving, and read by onResume to send it
     * again.
     */
    private var firstPageCancelled = false

    companion object {
        /**
         * Companion fields are shared by every instance, so a newly created fragment can pick up
         * what an earlier one saved in onStop.
         */
        @JvmField
        var savedListState: Parcelable? = null
        @JvmField
        var savedUrl = ""
        @JvmField
        val savedState = Bundle()
        @JvmField
        val savedItems = ArrayList<Product>()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val b = SubCatalogBinding.inflate(inflater, container)
        binding = b
        return b.root as LinearLayoutCompat
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStop() {
        super.onStop()
        // Appends rather than replaces; onResume clears savedItems after any restore.
        for (item in this.items) {
            savedItems.add(item)
        }
        // The layout manager's Parcelable holds the scroll position that onResume passes back.
        savedListState = (binding!!.recyclerView as RecyclerView).layoutManager?.onSaveInstanceState()
        savedState.putParcelable(
            "SUBCATALOG_RARE_RESULT",
            savedListState
        )
        savedState.putInt(
            "SUBCATALOG_RARE_RESULT_TOTAL_COUNT",
            totalCount
        )
        savedState.putInt(
            "SUBCATALOG_RARE_RESULT_PAGE_COUNT",
            pageCount
        )
        savedState.putInt(
            "SUBCATALOG_RARE_RESULT_CURRENT_PAGE",
            currentPage
        )
        savedState.putInt(
            "SUBCATALOG_RARE_RESULT_PAGINATION_PER_PAGE",
            perPage
        )
        // A blank savedUrl never equals a built URL, so while page one has not loaded, the next
        // onViewCreated always sends a request.
        savedUrl = if (isFirstLoad) "" else currentUrl
    }

    override fun onResume() {
        super.onResume()
        // the saved list is only restored when it belongs to the same request URL
        if (savedState.size() != 0) {
            if (savedUrl == currentUrl) {
                savedListState =
                    savedState.getParcelable("SUBCATALOG_RARE_RESULT") as Parcelable?
                totalCount =
                    savedState.getInt("SUBCATALOG_RARE_RESULT_TOTAL_COUNT")
                pageCount =
                    savedState.getInt("SUBCATALOG_RARE_RESULT_PAGE_COUNT")
                currentPage =
                    savedState.getInt("SUBCATALOG_RARE_RESULT_CURRENT_PAGE")
                perPage =
                    savedState.getInt("SUBCATALOG_RARE_RESULT_PAGINATION_PER_PAGE")
                isLoading =
                    savedState.getBoolean("SUBCATALOG_RARE_RESULT_IS_LOADING")
                // With items empty and savedItems filled, setupRecyclerView refills the list
                // before the adapter is rebuilt.
                setupRecyclerView()
                (binding!!.recyclerView as RecyclerView).layoutManager?.onRestoreInstanceState(
                    savedListState
                )
            }
        }
        // Cleared whether or not the URLs matched, so saved state can apply to the next onResume
        // at most.
        savedState.clear()
        savedItems.clear()
        if (firstPageCancelled) {
            firstPageCancelled = false
            // Only page one is sent again; later page requests cancelled in onPause are not
            // re-sent here.
            queue.add(createRequest(currentUrl))
        }
    }

    override fun onPause() {
        super.onPause()
        queue.cancelAll("getSubcatalogRare")
        // Example: pausing before the first response gives firstPageCancelled = true, and the next
        // onResume sends createRequest(currentUrl) again.
        firstPageCancelled = isFirstLoad
    }

    override fun onViewCreated(view: View) {
        isLoading = true
        isFirstLoad = true
        totalCount = 0
        pageCount = 0
        currentPage = 1
        perPage = 20
        firstPageCancelled = false
        // Fresh instances are stored, not this one.
        MainActivity.defaultFragment = RareSubcatalogFragment()
        MainActivity.emptyFragment = RareSubcatalogFragment()
        activityBinding = (baseActivity as MainActivity).getBinding()
        queue = QueueProvider.getInstance(requireActivity().applicationContext).getQueue()
        (binding!!.contentPanel as ConstraintLayout).visibility = View.GONE
        SessionManager.getLoader().show()
        activityBinding.selectBottomTab(isAdded, "Catalog")

        val itemViews = SessionManager.getItemViews()
        itemViews.reset()
        itemViews.showAction = true
        itemViews.showSecondaryText = true
        itemViews.secondaryText = getString(R.string.toolbar_back_label)
        itemViews.showPrimaryText = true
        itemViews.primaryText = "\u0420\u0435\u0434\u043A\u0438\u0435 \u043B\u0435\u043A\u0430\u0440\u0441\u0442\u0432\u0430"
        itemViews.showIcon = true
        itemViews.mode = 1
        itemViews.applyVisibility()
        if (isAdded) {
            (activityBinding.actionButton as ConstraintLayout).setOnClickListener(FilterClickListener2(this, 1))
        }
        requireContext()
        layoutManager = LinearLayoutManager(requireContext())
        // The query grows in a fixed order: location, page=1 and token, then kladrId, drugstoreId,
        // orderBy and orderDir, each only when present. Example: orderDir "DESC" alone adds
        // "&orderDir=DESC".
        var url = "https://api.obnerix.ru/v2/subcategory-rare?location=" + AppConstants.location +
            "&page=1&token=" + requireActivity().getTokenId()
        if (requireContext().hasDeliveryType()) {
            url = url + "&kladrId=" + requireContext().getPrefString("street_kladr_id")
        }
        if (requireContext().hasDrugstoreId()) {
            url = url + "&drugstoreId=" + requireContext().getPrefString("drugstore_id")
        }
        if (AppConstants.orderBy != "") {
            url = url + "&orderBy=" + AppConstants.orderBy
        }
        if (AppConstants.orderDir != "") {
            url = url + "&orderDir=" + AppConstants.orderDir
        }
        currentUrl = url
        // A matching savedUrl means onResume will restore the list, so items is kept and no
        // request is sent.
        if (savedUrl != url) {
            items.clear()
            queue.add(createRequest(url))
        }
        (binding!!.recyclerView as RecyclerView).addOnScrollListener(PageLoadScrollListener(this, layoutManager, 2))
        val text6 = AppConstants.defaultSortLabel
        (binding!!.titleText as TextView).text = text6
        val tmpStr = AppConstants.orderDir
        // Only "DESC" gets its own icon; "ASC" and every other value share the same one.
        if (tmpStr == "ASC") {
            (binding!!.sortIcon as AppCompatImageView).setImageResource(2131165413)
        } else if (tmpStr == "DESC") {
            (binding!!.sortIcon as AppCompatImageView).setImageResource(2131165414)
        } else {
            (binding!!.sortIcon as AppCompatImageView).setImageResource(2131165413)
        }
        ProductSortFragment.sortOrder = "catalog"
        (binding!!.sortButton as ConstraintLayout).setOnClickListener(FilterClickListener2(this, 0))
    }

    /**
     * Both listeners are separate ProductListCallback instances bound to this fragment. The tag
     * lets onPause cancel the request, and the retry policy gives a 30-second timeout with no
     * retries.
     */
    fun createRequest(url: String): JsonResponseRequest {
        isLoading = true
        val request = JsonResponseRequest(
            url,
            this,
            ProductListCallback(this),
            ProductListCallback(this),
            10
        )
        request.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
        request.tag = "getSubcatalogRare"
        return request
    }

    /**
     * Builds a new adapter over items on every call and marks the first load done. It copies
     * savedItems only when items is empty, so restored products are not added twice. With no items
     * at all, it hides the list and hint and shows the empty message.
     */
    fun setupRecyclerView() {
        val position = savedItems.size
        if (position != 0 && items.size == 0) {
            val current = savedItems.iterator()
            while (current.hasNext()) {
                val cartItem = current.next()
                items.add(cartItem)
            }
        }
        val cartItems = items
        val onItemClick = MultiCallback(3, this)
        val list = app.cart.MultiTypeCartAdapter(cartItems, onItemClick, requireContext(), 0.toByte())
        adapter = list
        (binding!!.recyclerView as RecyclerView).layoutManager = layoutManager
        (binding!!.recyclerView as RecyclerView).adapter = adapter
        isFirstLoad = false
        SessionManager.getLoader().hide()
        if (items.size == 0) {
            (binding!!.recyclerView as RecyclerView).visibility = View.GONE
            (binding!!.hintText as TextView).visibility = View.GONE
            (binding!!.emptyText as TextView).visibility = View.VISIBLE
            (binding!!.emptyText as TextView).text = "\u041D\u0435 \u043D\u0430\u0439\u0434\u0435\u043D\u043E \u043D\u0438 \u043E\u0434\u043D\u043E\u0433\u043E \u0442\u043E\u0432\u0430\u0440\u0430."
        }
    }
}
