/*
 * Shows the drugstores that offer the product named by the companion productId, and lets the user
 * narrow the list and change its order. onViewCreated builds the request URL from productId,
 * location, token and two optional preferences, then queues a tagged Volley request whose answer
 * goes to DrugstoreListResponseHandler. Each filter rebuilds filteredItems from sourceItems and
 * ends in sortItems, which orders filteredItems and refreshes chooseMapAdapter once that adapter
 * exists. The list's scroll state lives in the companion object, so it outlasts the fragment
 * instance: onPause stores it with the URL in use, and restoreItems reapplies it only when the new
 * URL is the same.
 */
package app.catalog

import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import app.helpers.SessionManager
import unnamed.BaseFragment
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.obnerix.android.databinding.ActivityMainBinding
import app.ui.binding.RareDrugstoresBinding
import app.model.PharmacyItem
import app.cart.MultiTypeAdapter
import unnamed.AppConstants
import app.callbacks2.QueueProvider
import app.callbacks2.UrlStringRequest
import app.helpers.getPrefString
import app.helpers.getTokenId
import app.helpers.hasDeliveryType
import app.helpers.hasDrugstoreId
import app.helpers.selectBottomTab
import app.layout.ButtonsBinding
import unnamed.SortComparator
import com.obnerix.android.MainActivity

class DrugstoreChooseRareFragment : BaseFragment() {
    @JvmField
    var binding: RareDrugstoresBinding? = null
    @JvmField
    var budgeBinding: com.obnerix.android.databinding.BudgeBinding? = null
    /**
     * Copied in onViewCreated from the parent StorePickerFragment only when that binding is
     * non-null; otherwise it keeps its previous value, which is null for a new instance.
     */
    @JvmField var bindingDrugstore: ButtonsBinding? = null
    lateinit var bindingActivity: ActivityMainBinding
    lateinit var queue: RequestQueue
    /**
     * Chooses the field that the location filters compare with q: metro when true, district when
     * false.
     */
    @JvmField
    var useSecondaryField = false
    lateinit var chooseMapAdapter: MultiTypeAdapter
    @JvmField
    val allItems: ArrayList<PharmacyItem> = ArrayList()
    /**
     * Result of the last filterByField or filterByQuery call, as reordered by sortItems.
     */
    @JvmField
    val filteredItems: ArrayList<PharmacyItem> = ArrayList()
    /**
     * The full list that both filters read; neither filter changes it, so each filter starts again
     * from every entry.
     */
    @JvmField
    val sourceItems: ArrayList<PharmacyItem> = ArrayList()
    /**
     * Scratch list, used only by sortMode 0 to rebuild filteredItems.
     */
    @JvmField
    val tempItems: ArrayList<PharmacyItem> = ArrayList()
    /**
     * 0 keeps the source order, 1 and 2 sort with SortComparator, and any other value leaves
     * filteredItems as the filter produced it.
     */
    @JvmField
    var sortMode = 0
    @JvmField
    var pendingRequest = false
    @JvmField
    var query: String? = null
    @JvmField
    var filterValues: Array<String> = arrayOf()


    companion object {
        /** Cleared by the callers that open the rare chooser for a product (DispatchingClickListener kind 24). */
        @JvmField
        var drugstoreId = ""
        @JvmField
        var searchText = ""
        // Companion fields outlive each instance, so this Bundle carries the list's layout state
        // from one instance's onPause to the next instance's restoreItems.
        @JvmField
        val savedState = Bundle()
        @JvmField
        var listState: Parcelable? = null

        @JvmField
        var productId: String = ""
        // Holds requestUrl as it was at the last onPause; restoreItems compares it with the
        // current requestUrl.
        @JvmField
        var savedUrl = ""
        @JvmField
        var requestUrl = ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = RareDrugstoresBinding.inflate(inflater, container)
        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // The ?. leaves listState null when the RecyclerView has no layout manager, and that null
        // is still stored under the key.
        listState = binding!!.leftEdge.getLayoutManager()?.onSaveInstanceState()
        savedState.putParcelable("DRUGSTORE_CHOOSE_FRAGMENT_RARE_RESULT", listState)
        savedUrl = requestUrl
    }

    override fun onStop() {
        super.onStop()
        // Volley cancels every request tagged productList, so DrugstoreListResponseHandler gets no
        // response after the fragment stops.
        queue.cancelAll("productList")
    }

    override fun onViewCreated(view: View) {
        // Cleared first, so an empty productId leaves requestUrl empty instead of holding the
        // previous instance's URL.
        requestUrl = ""
        bindingActivity = (getActivity() as MainActivity).getBinding()
        budgeBinding = (getActivity() as MainActivity).cartBadge
        // Throws ClassCastException unless this fragment is hosted as a child of
        // StorePickerFragment, just as the casts above need MainActivity.
        val fragment = getParentFragment() as StorePickerFragment
        if (fragment.binding != null) {
            bindingDrugstore = fragment.binding
        }
        selectBottomTab(bindingActivity, isAdded, "Catalog")
        queue = QueueProvider.getInstance(requireActivity().getApplicationContext()).getQueue()

        SessionManager.getLoader().hide()

        // Example: productId "42" with both preferences present gives
        // .../product-with-rare/42?location=...&token=...&kladrId=...&drugstoreId=..., and kladrId
        // always comes before drugstoreId.
        if (productId != "") {
            requestUrl = "https://api.pharmacy.example/v2/product-with-rare/" + productId + "?location=" + AppConstants.location +
                    "&token=" + getTokenId(requireActivity())
            if (hasDeliveryType(requireContext())) {
                requestUrl += "&kladrId=" + getPrefString(requireContext(), "street_kladr_id")
            }
            if (hasDrugstoreId(requireContext())) {
                requestUrl += "&drugstoreId=" + getPrefString(requireContext(), "drugstore_id")
            }
            // Here we try to get data from url.
            val jsonObjectRequest = UrlStringRequest(
                0, requestUrl, DrugstoreListResponseHandler(this), DrugstoreListResponseHandler(this)
            )
            // Sets a 30-second timeout with zero retries and a backoff multiplier of 1, so a slow
            // server leads to a single failure after 30 s.
            jsonObjectRequest.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
            jsonObjectRequest.tag = "productList"
            queue.add(jsonObjectRequest)
        } else {
            // When there is no productId, no request is sent and only a long toast is shown; the
            // listeners below are still attached.
            Toast.makeText(requireContext(), "Ошибка загрузки данных", Toast.LENGTH_LONG).show()
        }
        binding!!.topRightCorner.setOnClickListener(SearchFilterClickListener(this, 0))
        binding!!.topLeftCorner.setOnClickListener(SearchFilterClickListener(this, 1))
        binding!!.bottomLeftSize.setOnQueryTextListener(SearchQueryListener(1, this))
        binding!!.bottomRightSize.setOnClickListener(SearchFilterClickListener(this, 2))
    }


    /**
     * Keeps each source item whose metro or district (chosen by useSecondaryField) equals q
     * exactly, and a null q keeps every item. Example: q "Central" keeps district "Central" but
     * not "central", because the comparison is case-sensitive.
     */
    fun filterByField(q: String?) {
        filteredItems.clear()
        for (item in sourceItems) {
            if (useSecondaryField){
                if (q == null || q == item.metro) {
                    filteredItems.add(item)
                }
            } else {
                if (q == null || q == item.district) {
                    filteredItems.add(item)
                }
            }
        }
        // sortItems runs before the notify calls, so the adapter is told about the list in its
        // final order.
        sortItems()
        // The isInitialized check prevents UninitializedPropertyAccessException when filtering
        // runs before chooseMapAdapter is assigned.
        if (::chooseMapAdapter.isInitialized) {
            chooseMapAdapter.notifyItemChanged(0)
            chooseMapAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Works like filterByField, but a name must also contain the trimmed query, ignoring case.
     * Example: "  pharm " becomes "pharm" and matches "City Pharmacy"; a blank query trims to
     * empty, which every name contains, so only q filters.
     */
    fun filterByQuery(query: String, q: String?) {
        val trimmedQuery = query.trim()
        filteredItems.clear()
        for (item in sourceItems) {
            if (useSecondaryField){
                if (item.name.contains(trimmedQuery, true) && (q == null || q == item.metro)) {
                    filteredItems.add(item)
                }
            } else {
                if (item.name.contains(trimmedQuery, true) && (q == null || q == item.district)) {
                    filteredItems.add(item)
                }
            }

        }
        sortItems()
        if (::chooseMapAdapter.isInitialized) {
            chooseMapAdapter.notifyItemChanged(0)
            chooseMapAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Reapplies the saved scroll state only when something was saved and the URL matches the one
     * from the last pause, that is, the same productId, location, token and preferences. The
     * Bundle is cleared in every case, so a saved state is used at most once.
     */
    fun restoreItems() {
        if (savedState.size() != 0 && savedUrl == requestUrl) {
            listState = savedState.getParcelable("DRUGSTORE_CHOOSE_FRAGMENT_RARE_RESULT")
            binding!!.leftEdge.getLayoutManager()?.onRestoreInstanceState(listState)
        }
        savedState.clear()
    }

    /**
     * Precondition: chooseMapAdapter must already be assigned, or reading it throws
     * UninitializedPropertyAccessException.
     */
    fun setupRecycler() {
        SessionManager.getLoader().hide()
        binding!!.leftEdge.setLayoutManager(LinearLayoutManager(requireContext()))
        binding!!.leftEdge.setAdapter(chooseMapAdapter)

        SessionManager.getLoader().hide()
    }

    fun  sortItems() {
        when(sortMode) {
            // Mode 0 keeps the filtered items in the order of the source list
            0-> {
                // Tests each source item for membership with contains, which uses equals, so this
                // costs source size times filtered size comparisons. Example: source [A, B, C] and
                // filtered [C, A] give [A, C].
                tempItems.clear()
                for (i in 0 until sourceItems.size) {
                    if (filteredItems.contains(sourceItems[i])) {
                        tempItems.add(sourceItems[i])
                    }
                }
                filteredItems.clear()
                if (tempItems.size != 0) {
                    filteredItems.addAll(tempItems)
                }
            }
            1 -> {
                // A list with fewer than two items is left untouched.
                if (filteredItems.size > 1) {
                    filteredItems.sortWith(SortComparator(18))
                }
            }
            2 -> {
                if (filteredItems.size > 1) {
                    filteredItems.sortWith(SortComparator(19))
                }
            }
        }

        if (::chooseMapAdapter.isInitialized) {
            chooseMapAdapter.notifyDataSetChanged()
        }
    }

}
