/*
 * Shows the user's order history as a paged list and keeps the loaded orders and scroll position
 * across pause and resume. onViewCreated resets the paging fields, builds the first-page URL and
 * sends a request, unless the companion's savedUrl shows that this URL was already loaded.
 * createHistoryRequest builds that request, with OrdersCallback handling both outcomes. onPause
 * copies the orders, the list position and the paging counters into the companion's savedPurchases
 * and resultBundle. onResume restores them only when savedUrl equals lastUrl, rebuilding the
 * adapter through setupAdapter. All companion state is shared by every instance of this fragment.
 */
package app.account

import androidx.viewbinding.ViewBindings
import unnamed.BaseFragment
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiViewAdapter
import app.callbacks2.QueueProvider
import app.catalog.ClickRouter
import app.catalog.JsonResponseRequest
import app.catalog.MultiTask
import app.catalog.PageLoadScrollListener
import app.helpers.AppUtils
import app.helpers.getTokenId
import app.helpers.selectBottomTab
import app.helpers.SessionManager
import app.model.OrderItem
import com.obnerix.android.databinding.ActivityMainBinding
import app.ui.binding.RecyclerTextBinding
import com.obnerix.android.MainActivity
import com.obnerix.android.R

class PurchasesHistoryFragment : BaseFragment() {
    companion object {
        /**
         * These are static, so saved state outlives the fragment instance. An empty resultBundle
         * means nothing is waiting to be restored.
         */
        var savedListState: Parcelable? = null
        val resultBundle = Bundle()
        val savedPurchases = mutableListOf<OrderItem>()
        @JvmField var savedUrl = ""
    }

    private lateinit var bindingActivity: ActivityMainBinding
    lateinit var requestQueue: RequestQueue
    @JvmField var totalCount = 0; @JvmField var pageCount = 0; @JvmField var currentPage = 1; @JvmField var perPage = 20
    @JvmField var binding: RecyclerTextBinding? = null
    private lateinit var layoutManager: LinearLayoutManager
    lateinit var historyAdapter: MultiViewAdapter
    @JvmField var purchases = arrayListOf<OrderItem>()
    @JvmField var firstLoad = true
    @JvmField var loading = true
    @JvmField var url = ""
    @JvmField var lastUrl = ""

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(2131492989, container, false)
        val root = view as ConstraintLayout
        var missingId = 2131296997
        val textView = ViewBindings.findChildViewById(view, R.id.purchases_history_text) as TextView?
        if (textView != null) {
            missingId = 2131296999
            val listView = ViewBindings.findChildViewById(view, R.id.purchases_history_list_view) as RecyclerView?
            if (listView != null) {
                binding = RecyclerTextBinding(root, textView, listView)
                return root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        purchases.forEach {
            savedPurchases.add(it)
        }
        // The saved state is null when no layout manager has been set on the list yet, that is,
        // before setupAdapter has run.
        savedListState = binding!!.listView.layoutManager?.onSaveInstanceState()
        resultBundle.apply {
            putParcelable("PURCHASES_HISTORY_FRAGMENT_RESULT", savedListState)
            putBoolean("PURCHASES_HISTORY_RESULT_LOADING", loading)
            putInt("PURCHASES_HISTORY_RESULT_PAGE_TOTAL_COUNT", totalCount)
            putInt("PURCHASES_HISTORY_RESULT_PAGE_COUNT", pageCount)
            putInt("PURCHASES_HISTORY_RESULT_CURRENT_PAGE", currentPage)
            putInt("PURCHASES_HISTORY_RESULT_PER_PAGE", perPage)
        }
        // Recording the URL that produced this data lets onViewCreated and onResume tell whether
        // the saved state belongs to the same request.
        savedUrl = lastUrl
    }

    override fun onResume() {
        super.onResume()
        // state saved in onPause is only restored for the same request
        if (resultBundle.size() == 0 || savedUrl != lastUrl) {
            // Either nothing was saved or the saved data came from another URL, so both stores are
            // emptied and nothing is restored.
            resultBundle.clear()
            savedPurchases.clear()
            return
        }
        savedListState = resultBundle.getParcelable("PURCHASES_HISTORY_FRAGMENT_RESULT")
        loading = resultBundle.getBoolean("PURCHASES_HISTORY_RESULT_LOADING")
        totalCount = resultBundle.getInt("PURCHASES_HISTORY_RESULT_PAGE_TOTAL_COUNT")
        pageCount = resultBundle.getInt("PURCHASES_HISTORY_RESULT_PAGE_COUNT")
        currentPage = resultBundle.getInt("PURCHASES_HISTORY_RESULT_CURRENT_PAGE")
        perPage = resultBundle.getInt("PURCHASES_HISTORY_RESULT_PER_PAGE")
        // setupAdapter must run first because it attaches layoutManager to the list.
        // onRestoreInstanceState below is skipped while the list has no layout manager.
        setupAdapter()
        binding!!.listView.layoutManager?.onRestoreInstanceState(savedListState)
        // The stores are cleared after use so the same snapshot is not applied twice.
        resultBundle.clear()
        savedPurchases.clear()
    }

    override fun onStop() {
        super.onStop()
        requestQueue.cancelAll("getPurchaseHistory")
    }

    override fun onViewCreated(view: View) {
        // All paging fields are reset to 0, 0, page 1 and 20 per page each time the view is made.
        // A fragment instance kept on the back stack keeps its field values when its view is
        // recreated.
        loading = true; firstLoad = true; totalCount = 0; pageCount = 0; currentPage = 1; perPage = 20; url = ""
        bindingActivity = (activity as MainActivity).getBinding()
        requestQueue = QueueProvider.getInstance(requireActivity().applicationContext).queue
        purchases.clear()
        SessionManager.getLoader().show()
        SessionManager.getItemViews().apply {
            reset()
            showPrimaryText = true
            primaryText = "История заказов"
            showAction = true
            showSecondaryText = true
            secondaryText = getString(2131886359)
            applyVisibility()
        }
        selectBottomTab(bindingActivity, isAdded, "Account")
        if (isAdded) {
            if (parentFragmentManager.backStackEntryCount == 0) bindingActivity.actionButton.visibility = View.GONE
            bindingActivity.actionButton.setOnClickListener(
                    ClickRouter(
                            10,
                            this
                    )
            )
        }
        layoutManager = LinearLayoutManager(requireContext())
        // With currentPage reset to 1, this always builds the first-page URL, ending in
        // "&isRare=1&page=1".
        url = "https://api.store.example/v2/order?token=${getTokenId(requireActivity())}&isRare=" +
                "1&page=$currentPage"
        lastUrl = url
        // If a previous instance paused on this same URL, no request is sent, and onResume
        // rebuilds the list from the saved state instead.
        if (savedUrl != url) {
            purchases.clear()
            val purchasesRequest = createHistoryRequest(url)
            requestQueue.add(purchasesRequest)
        }
        val history = PageLoadScrollListener(
                this,
                layoutManager,
                7
        )
        binding!!.listView.addOnScrollListener(history)
    }

    fun createHistoryRequest(requestUrl: String): JsonResponseRequest {
        // loading is raised as soon as a request is built. This method only builds the request,
        // and the caller must add it to the queue.
        loading = true
        // Two separate OrdersCallback instances are passed, one for success and one for error.
        val successRequestHistory = OrdersCallback(this)
        val errorRequestHistory = OrdersCallback(this)
        val purchasesRequest = JsonResponseRequest(
            requestUrl,
            this,
            successRequestHistory,
            errorRequestHistory,
            19
        )
        // The policy is a 30 000 ms timeout with no retries. The tag matches the cancelAll in
        // onStop, so a request still in flight is dropped when the fragment stops.
        purchasesRequest.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
        purchasesRequest.tag = "getPurchaseHistory"
        return purchasesRequest
    }

    fun setupAdapter() {
        // Saved orders are copied back only when the live list is empty, so a list that already
        // holds orders is not doubled.
        if (savedPurchases.size != 0 && purchases.size == 0)
            savedPurchases.forEach {
                purchases.add(it)
            }
        historyAdapter = MultiViewAdapter(
                purchases, MultiTask(
                10, this
        ), requireContext()
        )
        binding!!.listView.layoutManager = layoutManager
        binding!!.listView.adapter = historyAdapter
        // Once the adapter is attached, firstLoad is cleared and the shared loader shown in
        // onViewCreated is hidden.
        firstLoad = false
        SessionManager.getLoader().hide()
    }


}
