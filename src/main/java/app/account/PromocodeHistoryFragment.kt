/*
 * Shows a paged history of used promo codes in a list, with an alert view. onViewCreated requests
 * the first page unless the companion object still holds rows saved for the same URL.
 * createHistoryRequest marks loading and builds the request, and the caller adds it to the queue;
 * HistoryCallback2 handles both outcomes, while PageLoadScrollListener watches the scrolling.
 * Across a pause, the rows, scroll state, loading flag and page counters are copied into companion
 * fields. onResume puts them back through setupAdapter when the URL is unchanged, then empties the
 * saved copies. onStop cancels every request tagged for this screen.
 */
package app.account

import com.android.volley.DefaultRetryPolicy
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import unnamed.AppConstants
import app.callbacks2.QueueProvider
import app.catalog.JsonResponseRequest
import app.catalog.PageLoadScrollListener
import app.dispatch2.DispatchHolder
import app.adapter.MultiViewAdapter
import app.helpers.SessionManager
import app.helpers.getTokenId
import app.helpers.selectBottomTab
import app.ui.binding2.ViewBindingHolder
import com.android.volley.RequestQueue
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import com.obnerix.android.classes.PromocodeHistory

class PromocodeHistoryFragment : Fragment() {

    lateinit var queue: RequestQueue
    @JvmField
    var binding: ViewBindingHolder? = null

    /**
     * loading starts false, and currentPage and pageCount start at 1. The three are saved together
     * in onPause and restored together in onResume.
     */
    @JvmField
    var loading = false
    @JvmField
    var currentPage = 1
    @JvmField
    var pageCount = 1
    lateinit var mLinearLayoutManager: LinearLayoutManager
    lateinit var promocodeHistoryList: ArrayList<PromocodeHistory>
    lateinit var promocodeHistoryAdapter: MultiViewAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view =  inflater.inflate(R.layout.fragment_promo_history, container, false)

        // Look up the required views; report the first missing one
        var id = R.id.catalog_list
        val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.catalog_list)
        if (list != null) {
            id = R.id.alert_view
            val alert = ViewBindings.findChildViewById<TextView>(view, R.id.alert_view)
            if (alert != null) {
                val layout = view as ConstraintLayout
                this.binding = ViewBindingHolder(layout, list, alert)
                return layout
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onPause() {
        super.onPause()

        // The rows are copied, not moved: the live list keeps them, and savedHistory receives them
        // in the same order.
        promocodeHistoryList.forEach {
            savedHistory.add(it)
        }

        // The layout state carries the scroll position. It is stored alongside the paging fields
        // under keys derived from one prefix.
        savedLayoutState = (binding!!.first as RecyclerView).layoutManager?.onSaveInstanceState()
        savedState.apply {
            putParcelable(PROMO_HISTORY_FRAGMENT_RESULT, savedLayoutState)
            putBoolean(PROMO_HISTORY_FRAGMENT_RESULT_LOADING, loading)
            putInt(PROMO_HISTORY_FRAGMENT_RESULT_PAGE_COUNT, pageCount)
            putInt(PROMO_HISTORY_FRAGMENT_RESULT_CURRENT_PAGE, currentPage)
        }
        savedUrl  = currentUrl
    }

    override fun onResume() {
        super.onResume()

        // Only state saved for the same URL is restored. For example, a changed region produces a
        // new URL in onViewCreated, so the saved counters are skipped and then cleared.
        if (savedState.size()!=0 && savedUrl==currentUrl) {
            savedLayoutState = savedState.getParcelable(PROMO_HISTORY_FRAGMENT_RESULT)
            loading = savedState.getBoolean(PROMO_HISTORY_FRAGMENT_RESULT_LOADING)
            pageCount = savedState.getInt(PROMO_HISTORY_FRAGMENT_RESULT_PAGE_COUNT)
            currentPage = savedState.getInt(PROMO_HISTORY_FRAGMENT_RESULT_CURRENT_PAGE)

            // setupAdapter refills the list from savedHistory before the layout state is applied,
            // so the restored scroll position has rows to point at.
            setupAdapter()

            (binding!!.first as RecyclerView).layoutManager?.onRestoreInstanceState(
                savedLayoutState)
            // Unless onStop cancelled the first page before it came: that one is asked for again.
            if (loading && getHistory().isEmpty()) {
                queue.cancelAll("promocodeHistory")
                queue.add(createHistoryRequest(currentUrl))
            }
        }
        // Both saved copies are cleared whether or not they matched, so they are used at most
        // once.
        savedState.clear()
        savedHistory.clear()
    }

    override fun onStop() {
        super.onStop()
        queue.cancelAll("promocodeHistory")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        currentUrl = ""

        // Each view gets a fresh list, so rows from an earlier view appear only when setupAdapter
        // copies them back from savedHistory.
        promocodeHistoryList = arrayListOf()

        queue =
            QueueProvider.getInstance(requireContext().applicationContext).requestQueue

        selectBottomTab((activity as MainActivity).binding, isAdded, "Account")
        // One layout manager is shared by the scroll listener and the list, and setupAdapter
        // attaches it to the list.
        mLinearLayoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)

        val fileUrl =
            "https://api.shop.example/v2/promocode/history-code?token=${getTokenId(requireContext())}&location=${AppConstants.location}&region=${AppConstants.region}"

        currentUrl = fileUrl

        // A match with the URL saved at the last pause means onResume will rebuild the rows from
        // savedHistory. A new URL, such as a first visit or a changed token, location or region,
        // or a same URL with no saved rows, requests the first page.
        if (savedUrl!=fileUrl || savedHistory.isEmpty()) {
            savedState.clear()
            (getHistory() as ArrayList<PromocodeHistory>).clear()
            // This runs before onResume, so the request is already pending when onResume checks
            // the saved state.
            queue.add(createHistoryRequest(currentUrl))
        }

        (binding!!.first as RecyclerView).addOnScrollListener(PageLoadScrollListener(this, mLinearLayoutManager, 6))
    }

    fun createHistoryRequest(url:String): JsonResponseRequest {
        // The loader is shown and loading is set when the request is built, not when it is queued.
        // Callers must add the returned request to the queue themselves.
        SessionManager.getLoader().show()
        loading = true

        val request = JsonResponseRequest(
            url,
            this,
            HistoryCallback2(this),
            HistoryCallback2(
                this
            ),
            18
        )

        request.setRetryPolicy(DefaultRetryPolicy(30000, 0, 1f))
        // The shared tag lets onStop and onResume cancel it with cancelAll.
        request.setTag("promocodeHistory")

        return request
    }

    fun getHistory(): List<PromocodeHistory> {
        return promocodeHistoryList
    }

    fun setupAdapter(){
        // Saved rows are copied only into an empty list, so a second call does not duplicate them.
        if (savedHistory.isNotEmpty() && getHistory().isEmpty()) {
            savedHistory.forEach {
                (getHistory() as ArrayList<PromocodeHistory>).add(it)
            }
        }
        promocodeHistoryAdapter = MultiViewAdapter(
            getHistory(),
            DispatchHolder(6, this),
            requireActivity(),
            25
        )
        (binding!!.first as RecyclerView).layoutManager = mLinearLayoutManager
        (binding!!.first as RecyclerView).adapter = promocodeHistoryAdapter
    }

    companion object {
        @JvmField
        val savedState = Bundle()
        const val PROMO_HISTORY_FRAGMENT_RESULT = "PROMOCODES_HISTORY_RESULT"
        /**
         * Each key is derived from the prefix; the loading flag, for example, is stored under
         * PROMOCODES_HISTORY_RESULT_LOADING.
         */
        const val PROMO_HISTORY_FRAGMENT_RESULT_LOADING = "${PROMO_HISTORY_FRAGMENT_RESULT}_LOADING"
        const val PROMO_HISTORY_FRAGMENT_RESULT_PAGE_COUNT = "${PROMO_HISTORY_FRAGMENT_RESULT}_PAGE_COUNT"
        const val PROMO_HISTORY_FRAGMENT_RESULT_CURRENT_PAGE = "${PROMO_HISTORY_FRAGMENT_RESULT}_CURRENT_PAGE"

        @JvmField
        var savedLayoutState: Parcelable? = null
        @JvmField
        val savedHistory = arrayListOf<PromocodeHistory>()
        @JvmField
        var savedUrl = ""
        @JvmField
        var currentUrl = ""
    }

}
