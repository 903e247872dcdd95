/*
 * Shows the second catalog level as a list that lives across fragment instances. onViewCreated
 * sets up the toolbar, builds a section URL from the companion's sectionId, the location, the
 * token and optional delivery or drugstore preferences, and queues a tagged Volley request unless
 * that URL already loaded. The companion object holds the state that survives recreation. onPause
 * copies the items and the scroll state there. onResume rebuilds the list from them only when the
 * URL is unchanged, then clears them.
 */
package app.catalog

import unnamed.BaseFragment
import unnamed.BackNavigationTask
import androidx.fragment.app.Fragment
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
import app.dispatch.DispatchHandler
import app.helpers.SessionManager
import app.helpers.getPrefString
import app.helpers.getTokenId
import app.helpers.hasDeliveryType
import app.helpers.hasDrugstoreId
import app.helpers.selectBottomTab
import app.listeners.ClickListenerDispatcher
import app.model.SearchOptions
import com.obnerix.android.databinding.ActivityMainBinding
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import com.obnerix.android.databinding.CatalogSecondBinding

class CatalogSecondFragment : BaseFragment() {
    private lateinit var bindingActivity: ActivityMainBinding
    private lateinit var queue: RequestQueue
    private var binding: CatalogSecondBinding? = null

    /**
     * Per-instance list handed to the adapter; a new instance starts empty and setupRecycler can
     * refill it from cachedItems.
     */
    @JvmField
    val items = ArrayList<SearchOptions>()


    /**
     * In two-pane mode the activity's empty fragment is AltSubcatalogFragment, otherwise a new
     * instance of this class.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?): View {

        if(isTwoPane){
            MainActivity.emptyFragment = AltSubcatalogFragment()
        }else{
            MainActivity.emptyFragment = CatalogSecondFragment()
        }

        MainActivity.defaultFragment = CatalogSecondFragment()
        binding = CatalogSecondBinding.inflate(inflater,group)
        // binding is set from here until onDestroyView; onPause, onResume and setupRecycler rely
        // on it with !!.
        return binding!!.root as ConstraintLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Copied into the shared companion list so a recreated fragment, whose items start empty,
        // can show them again.
        items.forEach {
            cachedItems.add(it)
        }
        savedLayoutState = (binding!!.recyclerView as RecyclerView).layoutManager?.onSaveInstanceState()
        resultBundle.putParcelable("CATALOG_SECOND_FRAGMENT_RESULT", savedLayoutState)
        // Recording the URL here is what lets the next build skip the request when nothing in it
        // changed.
        // An empty list (its request cancelled in onStop) records none, so it loads again.
        loadedUrl = if (items.isEmpty()) "" else requestUrl
    }

    override fun onResume() {
        super.onResume()
        // Restore the list and its scroll position when the same section is shown again
        if (resultBundle.size() != 0 && loadedUrl == requestUrl) {
            savedLayoutState = resultBundle.getParcelable("CATALOG_SECOND_FRAGMENT_RESULT")
            setupRecycler()
            (binding!!.recyclerView as RecyclerView).layoutManager?.onRestoreInstanceState(savedLayoutState)
        }
        // Cleared after each resume, restored or not, so a later visit never reuses state saved
        // for another section.
        resultBundle.clear()
        cachedItems.clear()
    }

    override fun onStop() {
        super.onStop()
        // Same tag as the request built in onViewCreated, so only this screen's pending request is
        // dropped.
        queue.cancelAll("getCatalogSecond")
    }


    override fun onViewCreated(view: View) {
        bindingActivity = (context as MainActivity).binding
        SessionManager.toolbar().apply {
            reset()
            showAction = true
            // Titles up to 23 characters also get the category subtitle; a 30-character title
            // shows the primary text only.
            if (title.length < 24) {
                showSecondaryText = true
                secondaryText = getString(R.string.category_action)
            }
            showPrimaryText = true
            primaryText = title
            showIcon = true
            mode = 1
            applyVisibility()
        }
        bindingActivity.valueText.visibility = View.GONE
        SessionManager.getLoader().show()
        bindingActivity.selectBottomTab(isAdded, "Catalog")

        if (isAdded) {
            if (isTwoPane){
                MainActivity.emptyFragment = AltSubcatalogFragment()
                // The back callback is registered only when there is something to pop, and it is
                // bound to the view's lifecycle.
                if (getParentFragmentManager().backStackEntryCount != 0)
                    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackNavigationTask(5, this))
            }

            bindingActivity.actionButton.setOnClickListener(ClickListenerDispatcher(20,this))

        }

        queue = QueueProvider.getInstance(requireActivity().applicationContext).requestQueue
        // Rebuilt on every view creation, so any change of location, token or saved preferences
        // makes it differ from loadedUrl.
        requestUrl = "https://api.pharmacy.example/v2/section/$sectionId?location=${AppConstants.location}&token=${requireActivity().getTokenId()}"
        if(requireContext().hasDeliveryType())
            requestUrl += "&kladrId=" + requireContext().getPrefString("street_kladr_id")
        if(requireContext().hasDrugstoreId())
            requestUrl += "&drugstoreId=" + requireContext().getPrefString("drugstore_id")

        // When the URL equals loadedUrl no request is sent; the list comes from onResume's
        // restore, which also hides the loader shown above.
        if (loadedUrl != requestUrl) {
            UrlStringRequest(0, requestUrl,
                SecondCatalogListener(this),
                SecondCatalogListener(this)).apply {
                // 30-second timeout with no retries.
                retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
                tag = "getCatalogSecond"
            }.also {
                queue.add(it)
            }
        }
    }

    fun setupRecycler(){
        // Refills only an empty list, so cached entries are not appended twice to items that are
        // already loaded.
        if(cachedItems.size != 0 && items.size == 0) cachedItems.forEach { items.add(it) }
        // Every call builds a new adapter and layout manager, so the caller restores the scroll
        // position afterwards.
        val adapter = MultiTypeCartAdapter(items,DispatchHandler(19,this), requireContext())
        (binding!!.recyclerView as RecyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        SessionManager.getLoader().hide()
    }


    companion object {
        /** Set by the home slider when it opens this screen (DispatchingClickListener kind 27). */
        @JvmField
        var city = ""
        @JvmField
        var bundled = false
        @JvmField
        var sectionId = ""
        @JvmField
        var title = ""
        /**
         * Companion fields are shared by every instance and outlive the view, which is what lets a
         * new instance resume the last list.
         */
        @JvmField
        var savedLayoutState: Parcelable? = null
        @JvmField
        val resultBundle = Bundle()
        @JvmField
        var isTwoPane: Boolean = false
        @JvmField
        val cachedItems = ArrayList<SearchOptions>()
        @JvmField
        var loadedUrl: String = ""
        @JvmField
        var requestUrl = ""
    }
}
