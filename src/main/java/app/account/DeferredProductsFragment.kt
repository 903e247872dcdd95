/*
 * Shows the user's tracked products as a paged list with swipe to delete. onViewCreated resets the
 * paging state and builds the list URL from the token, location and optional street and drugstore
 * preferences. It queues the first page unless the list was kept for that same URL;
 * ProductsResponseListener handles the answers, and PageLoadScrollListener asks for further pages.
 * onPause copies items, scroll state and paging counters into static companion fields; onResume
 * restores them and rebuilds the recycler when the saved URL matches, then clears them. onStop
 * cancels "deferProduct" requests and records whether one was in flight, so onResume can resend
 * it.
 */
package app.account

import unnamed.BaseFragment
import android.app.AlertDialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.cart.ItemAdapter2
import app.cart.DialogClickListener
import app.cart.MultiItemDecoration
import app.callbacks2.SwipeDeleteCallback
import app.catalog.ClickRouter
import app.catalog.MultiCallback
import app.catalog.PageLoadScrollListener
import app.catalog.JsonResponseRequest
import app.helpers.SessionManager
import app.helpers.getTokenId
import app.helpers.getPrefString
import app.helpers.hasDeliveryType
import app.helpers.hasDrugstoreId
import app.helpers.selectBottomTab
import com.android.volley.DefaultRetryPolicy
import app.ui.binding.ListFragmentBinding
import com.obnerix.android.databinding.ActivityMainBinding
import app.model.ProductItem
import app.core2.CredentialBridge
import unnamed.AppConstants
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import com.android.volley.RequestQueue

class DeferredProductsFragment : BaseFragment() {

    /**
     * Valid between onCreateView and onDestroyView. onPause reads it with !!, so it must run
     * before onDestroyView.
     */
    @JvmField var binding: ListFragmentBinding? = null
    private lateinit var bindingActivity: ActivityMainBinding
    lateinit var queue: RequestQueue
    /**
     * total and pages are saved in onPause and restored in onResume; within this class they are
     * only reset to 0.
     */
    @JvmField var total = 0
    @JvmField var pages = 0
    private lateinit var mLinearLayoutManager: LinearLayoutManager
    /**
     * Built anew by every setupRecycler call; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var deferProductAdapter: ItemAdapter2
    @JvmField val items = arrayListOf<ProductItem>()
    @JvmField var firstLoad = true
    @JvmField var currentPage = 1
    @JvmField var per_page = 20
    /**
     * Set true by onViewCreated and createRequest. onStop copies it into requestCancelled, so a
     * true value there treats a page as still pending.
     */
    @JvmField var loading = true
    @JvmField var url = ""
    /**
     * The URL built in onViewCreated, compared with savedUrl to decide whether kept state belongs
     * to this list.
     */
    @JvmField var currentUrl = ""
    private var requestCancelled = false
    /**
     * Kept so that setupRecycler can detach the previous swipe helper before attaching a new one.
     */
    private var touchHelper: ItemTouchHelper? = null
    private var swipeDecoration: MultiItemDecoration? = null

    /**
     * Only the positive button acts, passing item_id and name to DeleteItemClickListener. "Нет"
     * and "Отмена" both get the same DialogClickListener setting.
     */
    private fun delConfirmDialog(name: String, item_id: Int) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle("Предупреждение")
        builder.setMessage("Вы действительно хотите удалить товар из отслеживаемых?")
        builder.setPositiveButton("Да",
            DeleteItemClickListener(
                item_id, 0, this, name
            )
        )
        builder.setNegativeButton("Нет",
            DialogClickListener(
                6
            )
        )
        builder.setNeutralButton("Отмена",
            DialogClickListener(
                6
            )
        )
        val alert = builder.create()
        alert.show()
    }

    fun getDeferProductAdapter(): ItemAdapter2 {
        return deferProductAdapter
    }

    /** The list's adapter, under the name that the delete answer (SideSheetCallback) reads. */
    fun getListAdapter(): ItemAdapter2 = deferProductAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        val binding = ListFragmentBinding.inflate(inflater, container)
        this.binding = binding
        return binding.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Appends the current items to the static savedItems, which onResume clears after use. The
     * scroll state and counters go into savedBundle, and savedUrl records which list they belong
     * to.
     */
    override fun onPause() {
        super.onPause()
        for (item in items) {
            savedItems.add(item)
        }
        savedRecyclerState = binding!!.recyclerView.layoutManager?.onSaveInstanceState()
        savedBundle.putParcelable("DEFER_PRODUCTS_FRAGMENT_RESULT", savedRecyclerState)
        savedBundle.putBoolean("DEFER_PRODUCTS_RESULT_LOADING", loading)
        savedBundle.putInt("DEFER_PRODUCTS_RESULT_PAGE_TOTAL_COUNT", total)
        savedBundle.putInt("DEFER_PRODUCTS_RESULT_PAGE_COUNT", pages)
        savedBundle.putInt("DEFER_PRODUCTS_RESULT_CURRENT_PAGE", currentPage)
        savedBundle.putInt("DEFER_PRODUCTS_RESULT_PER_PAGE", per_page)
        savedUrl = currentUrl
    }

    override fun onResume() {
        super.onResume()

        // Restores only when something was saved and the URL is unchanged. For example, returning
        // with the same token and filters gives equal URLs and the old scroll position. A changed
        // drugstore preference gives a new URL, and the saved state is dropped.
        if (savedBundle.size() != 0 && savedUrl == currentUrl) {
            savedRecyclerState = savedBundle.getParcelable("DEFER_PRODUCTS_FRAGMENT_RESULT")
            this.loading = savedBundle.getBoolean("DEFER_PRODUCTS_RESULT_LOADING")
            this.total = savedBundle.getInt("DEFER_PRODUCTS_RESULT_PAGE_TOTAL_COUNT")
            this.pages = savedBundle.getInt("DEFER_PRODUCTS_RESULT_PAGE_COUNT")
            this.currentPage = savedBundle.getInt("DEFER_PRODUCTS_RESULT_CURRENT_PAGE")
            this.per_page = savedBundle.getInt("DEFER_PRODUCTS_RESULT_PER_PAGE")
            setupRecycler()
            binding!!.recyclerView.layoutManager?.onRestoreInstanceState(savedRecyclerState)
        }
        // Saved state is used at most once: it is cleared whether or not it was applied.
        savedBundle.clear()
        savedItems.clear()
        // A page request cancelled in onStop is sent again.
        if (requestCancelled) queue.add(createRequest(url))
    }

    override fun onStop() {
        super.onStop()
        queue.cancelAll("deferProduct")
        // If a page was still loading when cancelled, requestCancelled becomes true and onResume
        // sends createRequest(url) again.
        requestCancelled = loading
    }

    override fun onViewCreated(view: View) {
        // Paging state is reset for every new view, starting again at page 1 with 20 items per
        // page.
        loading = true
        firstLoad = true
        total = 0
        pages = 0
        currentPage = 1
        per_page = 20
        url = ""
        bindingActivity = (activity as MainActivity).binding
        selectBottomTab(bindingActivity, isAdded, "Account")

        queue = CredentialBridge.sExecutor.getKeyManager(
             requireActivity().applicationContext
        ).getQueue()

        SessionManager.getItemViews().let {
            it.reset()
            it.showPrimaryText = true
            it.primaryText = "Отслеживаемые товары"
            it.showAction = true
            it.showSecondaryText = true
            it.secondaryText = getString(R.string.search_icon)
            it.applyVisibility()
        }


        // The activity's action button is hidden when the back stack is empty; while the fragment
        // is added, ClickRouter handles its clicks.
        if (isAdded) {
            if (parentFragmentManager.backStackEntryCount == 0)
                bindingActivity.actionButton.visibility = View.GONE

            bindingActivity.actionButton.setOnClickListener(
                ClickRouter(5, this)
            )
        }

        binding!!.emptyText.text = "У вас нет отслеживаемых товаров"
        SessionManager.getLoader().show()

        mLinearLayoutManager = LinearLayoutManager(requireContext())
        // For example, with currentPage 1 the request asks for page=1. kladrId and drugstoreId are
        // appended only when their preference checks pass.
        url = "https://api.pharmacy.example/v2/defer?withPagination=true&page=$currentPage&token=${getTokenId(requireActivity())}&location=${AppConstants.getLocation()}"
        if (hasDeliveryType(requireContext())) {
            url += "&kladrId=" + getPrefString(requireContext(), "street_kladr_id")
        }
        if (hasDrugstoreId(requireContext())) {
            url += "&drugstoreId=" + getPrefString(requireContext(), "drugstore_id")
        }
        currentUrl = url
        // Only reload when the list was not kept for this same request
        if (savedUrl != currentUrl) {
            items.clear()
            queue.add(createRequest(url))
        }
        val layoutManager = mLinearLayoutManager
        // Each new view gets its own scroll listener. It is built with the same layout manager
        // that setupRecycler later assigns to the RecyclerView.
        binding!!.recyclerView.addOnScrollListener(PageLoadScrollListener(this, layoutManager, 3))
    }

    /**
     * Sets loading before the request is queued. Success and error both go to ProductsResponseListener on
     * this fragment, told apart only by 0 and 1. The tag must match the one cancelled in onStop.
     */
    fun createRequest(url: String): JsonResponseRequest {

        loading = true
        // Clearing requestCancelled here means the resend in onResume happens at most once per
        // stop.
        requestCancelled = false
        val responseHandler = ProductsResponseListener(this, 0)
        val errorHandler = ProductsResponseListener(this, 1)
        val request = JsonResponseRequest(
            url,
            this,
            responseHandler,
            errorHandler,
            14
        )
        // Uses a 30 s timeout, no retries and a multiplier of 1.
        request.retryPolicy = DefaultRetryPolicy(
            30000,
            0, 1f
        )
        request.tag = "deferProduct"
        return request
    }

    fun setupRecycler() {
        // Saved items are copied back only into an empty list, so they never land on top of items
        // that are already present.
        if (savedItems.size != 0 && items.size == 0) {
            for (item in savedItems) {
                items.add(item)
            }
        }
        this.deferProductAdapter = ItemAdapter2(
            items,
            MultiCallback(9, this),
            requireContext(),
            2
        )
        val swipeHandler = SwipeDeleteCallback(
            ProductItemClickListener(0, this),
            requireContext()
        )
        // Detaching the old helper and removing the old decoration stop repeated calls from
        // stacking swipe handlers on the same RecyclerView.
        touchHelper?.attachToRecyclerView(null)
        swipeDecoration?.let { binding!!.recyclerView.removeItemDecoration(it) }
        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        touchHelper = itemTouchHelper
        itemTouchHelper.attachToRecyclerView(binding!!.recyclerView)
        swipeDecoration = MultiItemDecoration(
            swipeHandler,
            2
        )
        binding!!.recyclerView.addItemDecoration(swipeDecoration!!)
        binding!!.recyclerView.layoutManager = mLinearLayoutManager
        binding!!.recyclerView.adapter = getDeferProductAdapter()
        // firstLoad turns false after the recycler is built, and onViewCreated sets it true again.
        firstLoad = false

        SessionManager.getLoader().hide()
    }

    // List state kept between onPause and onResume
    companion object {
        /**
         * Static, so it outlives both the fragment instance and its view; filled in onPause and
         * emptied in onResume.
         */
        private val savedItems = arrayListOf<ProductItem>()
        private var savedRecyclerState: Parcelable? = null
        /**
         * Also static; its size tells onResume whether any state was saved.
         */
        @JvmField val savedBundle = Bundle()
        /**
         * URL of the list whose state was saved; when it matches, onViewCreated skips the first
         * request.
         */
        @JvmField var savedUrl = ""
        /** The same bundle as savedBundle, under the name that DeleteItemClickListener, ClickRouter and SideSheetCallback read. */
        @JvmField val savedState = savedBundle

        /** The delete confirmation for one row (ProductItemClickListener): item id and row index. */
        @JvmStatic
        fun showDeleteDialog(fragment: DeferredProductsFragment, id: String, position: Int) =
            fragment.delConfirmDialog(id, position)
    }


}
