/*
 * Shows the top-level catalog list and keeps its rows and scroll position across visits through
 * companion statics. onViewCreated builds catalogUrl from the city, the token and the saved
 * delivery or drugstore preferences, and requests it only when it differs from lastRequestUrl.
 * onPause copies the rows into cachedItems, saves the list's layout state and records the URL.
 * onResume, if that URL still matches, refills items through populateList and restores the scroll,
 * then clears the caches. Because onViewCreated runs before onResume, a new instance on an
 * unchanged URL skips the network and is filled from the cache.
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.MultiTypeCartAdapter
import unnamed.AppConstants
import app.callbacks2.QueueProvider
import app.callbacks2.UrlStringRequest
import app.helpers.SessionManager
import app.helpers.getPrefString
import app.helpers.getTokenId
import app.helpers.hasDeliveryType
import app.helpers.hasDrugstoreId
import app.helpers.selectBottomTab
import app.model.SearchOptions
import app.notification.CallbackListener
import app.ui.MultiHandler
import com.obnerix.android.databinding.ActivityMainBinding
import com.obnerix.android.MainActivity
import unnamed.FragmentCatalogBinding

class AltSubcatalogFragment : BaseFragment() {
    var binding: FragmentCatalogBinding? = null
    lateinit var bindingActivity: ActivityMainBinding
    lateinit var queue: RequestQueue

    /**
     * Rows the adapter shows for this instance; populateList fills it from cachedItems only when
     * it is empty.
     */
    @JvmField
    val items = ArrayList<SearchOptions>()

    // Shared between instances: cached list items, scroll state and the URL they were loaded from.
    companion object {
        @JvmField
        val savedStateBundle = Bundle()
        @JvmField
        var savedState: Parcelable? = null
        @JvmField
        val cachedItems = ArrayList<SearchOptions>()
        @JvmField
        var lastRequestUrl: String = ""
        @JvmField
        var catalogUrl: String = ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val newBinding = FragmentCatalogBinding.inflate(inflater, container)
        binding = newBinding
        return newBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Appends rather than replaces; onResume clears cachedItems every time, so rows do not
        // pile up across pause cycles.
        for (k in items) {
            cachedItems.add(k)
        }
        val layoutManager = (binding!!.recyclerView as RecyclerView).layoutManager
        savedState = layoutManager?.onSaveInstanceState()
        savedStateBundle.putParcelable("CATALOG_RESULT", savedState)
        // Recording the URL once rows are loaded lets onViewCreated skip the request when nothing
        // has changed.
        lastRequestUrl = if (items.isEmpty()) "" else catalogUrl
    }

    override fun onResume() {
        super.onResume()
        // For example, leave after loading and return with the same city and stores: the URLs
        // match, so rows and scroll come back. Pick another drugstore instead, and the new
        // drugstoreId changes catalogUrl, so the cache is dropped and a request goes out.
        if (!savedStateBundle.isEmpty && lastRequestUrl == catalogUrl) {
            savedState = savedStateBundle.getParcelable<Parcelable>("CATALOG_RESULT")
            populateList()
            (binding!!.recyclerView as RecyclerView).layoutManager?.onRestoreInstanceState(savedState)
        }
        // Cleared whether or not they were restored, so a saved cache is used at most once.
        savedStateBundle.clear()
        cachedItems.clear()
    }

    override fun onStop() {
        super.onStop()
        queue.cancelAll("getCatalog")
    }

    override fun onViewCreated(view: View) {
        bindingActivity = (activity as MainActivity).getBinding()
        val session = SessionManager.getItemViews()
        session.reset()
        session.showBadge = true
        session.mode = 1
        session.applyVisibility()
        catalogUrl = "https://api.pharmacy.example/v2/section?showRare=1&location=" + AppConstants.cityId +
                "&token=" + requireActivity().getTokenId()
        MainActivity.emptyFragment = AltSubcatalogFragment()
        MainActivity.defaultFragment = AltSubcatalogFragment()
        if (requireContext().hasDeliveryType()) {
            // Each optional parameter is appended only when its preference check passes, so the
            // URL text, and the cache check below with it, changes when the delivery or store
            // choice does.
            catalogUrl += ("&kladrId=" + requireContext().getPrefString("street_kladr_id"))
        }
        if (requireContext().hasDrugstoreId()) {
            catalogUrl += ("&drugstoreId=" + requireContext().getPrefString("drugstore_id"))
        }
        bindingActivity.valueText.visibility = View.GONE
        SessionManager.getLoader().show()
        unnamed.SearchTipsFragment.searchActive = false
        bindingActivity.selectBottomTab(isAdded, "Catalog")
        if (isAdded) {
            MainActivity.emptyFragment = AltSubcatalogFragment()
            // The back callback is registered only when the parent back stack has entries. Tying
            // it to viewLifecycleOwner removes it when this view is destroyed.
            if (parentFragmentManager.backStackEntryCount != 0) {
                val backPressedCallback = CallbackListener(1, this)
                requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
            }
        }
        queue = QueueProvider.getInstance(requireActivity().applicationContext).queue
        // An empty lastRequestUrl, as on a first visit or after a pause with no rows, never equals
        // a built URL, so in those cases the request is sent.
        if (lastRequestUrl != catalogUrl) {
            val categoryRequest = UrlStringRequest(0, catalogUrl, CategoryListCallback(this), CategoryListCallback(this))
            categoryRequest.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
            categoryRequest.tag = "getCatalog"
            queue.add(categoryRequest)
        }
    }

    fun populateList() {
        // Copying only into an empty items list keeps a resumed instance that still holds its rows
        // from showing them twice.
        if (cachedItems.size != 0 && items.size == 0) {
            for (k in cachedItems) {
                items.add(k)
            }
        }
        val handler = MultiHandler(23, this)
        // Each call sets a new adapter and layout manager, then hides the loader.
        val adapter = MultiTypeCartAdapter(items, handler, requireContext())
        (binding!!.recyclerView as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        (binding!!.recyclerView as RecyclerView).adapter = adapter
        SessionManager.getLoader().hide()
    }
}
