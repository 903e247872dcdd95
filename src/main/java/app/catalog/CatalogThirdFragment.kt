/*
 * Shows a category's entries in a RecyclerView, fetched with one tagged request whose URL is built
 * from the companion's categoryId, the city, the token and optional delivery and drugstore
 * parameters. Most state lives in the companion object, so it outlives each instance. onPause
 * copies items into cachedItems, saves the list's scroll state into savedState and records
 * lastUrl. The next onViewCreated skips the request when the rebuilt URL equals lastUrl, and
 * onResume then refills the list through populateList from the cache, restores the scroll position
 * and clears savedState and cachedItems. onStop cancels any request still in flight by its tag.
 */
package app.catalog

import app.helpers.SessionManager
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
import unnamed.AppConstants
import app.callbacks2.QueueProvider
import app.callbacks2.UrlStringRequest
import app.cart.MultiTypeCartAdapter
import app.ui.MultiHandler
import app.helpers.getPrefString
import app.helpers.getTokenId
import app.helpers.hasDeliveryType
import app.helpers.hasDrugstoreId
import app.helpers.SessionManager.itemViews
import app.helpers.selectBottomTab
import app.listeners.ClickListenerDispatcher
import app.model.SearchOptions
import app.notification.CallbackListener
import com.obnerix.android.databinding.ActivityMainBinding
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import unnamed.FragmentCatalogListBinding

class CatalogThirdFragment : BaseFragment() {

    /**
     * Nullable because onDestroyView clears it; every !! use assumes the view exists, between
     * onCreateView and onDestroyView.
     */
    var binding: FragmentCatalogListBinding? = null
    lateinit var bindingActivity: ActivityMainBinding
    lateinit var queue: RequestQueue

    /**
     * Per-instance list handed to the adapter in populateList; a fresh instance starts empty,
     * which is what lets populateList take the cached entries.
     */
    @JvmField
    val items = ArrayList<SearchOptions>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // isRestoring picks which fragment class is stored in MainActivity.emptyFragment, while
        // defaultFragment is set to a new CatalogThirdFragment in both cases.
        if (isRestoring) {
            MainActivity.emptyFragment = AltSubcatalogFragment()
        } else {
            MainActivity.emptyFragment = CatalogThirdFragment()
        }
        MainActivity.defaultFragment = CatalogThirdFragment()
        binding = FragmentCatalogListBinding.inflate(inflater, container)
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Appends rather than replaces, so cachedItems relies on onResume clearing it before the
        // next pause.
        for (item in items) {
            cachedItems.add(item)
        }
        savedLayoutState = (binding!!.content as RecyclerView).layoutManager?.onSaveInstanceState()
        savedState.putParcelable("CATALOG_THIRD_FRAGMENT_RESULT", savedLayoutState)
        // Storing an empty string when nothing was loaded makes lastUrl differ from any rebuilt
        // URL, which starts with the API address, so the next onViewCreated sends the request
        // again instead of returning early.
        lastUrl = if (items.isEmpty()) "" else currentUrl
    }

    override fun onResume() {
        super.onResume()
        // Restore the list and its scroll position when the same URL is shown again
        if (savedState.size() != 0 && lastUrl == currentUrl) {
            savedLayoutState = savedState.getParcelable("CATALOG_THIRD_FRAGMENT_RESULT")
            populateList()
            (binding!!.content as RecyclerView).layoutManager?.onRestoreInstanceState(savedLayoutState)
        }
        // Cleared on every resume, whether or not the snapshot was applied, so it cannot be
        // applied again on a later resume.
        savedState.clear()
        cachedItems.clear()
    }

    override fun onStop() {
        super.onStop()
        // Matches the tag set on the request in onViewCreated; queue is lateinit and assigned
        // there.
        queue.cancelAll("getCatalogThird")
    }

    override fun onViewCreated(view: View) {
        bindingActivity = (activity as MainActivity).getBinding()
        bindingActivity.valueText.visibility = View.GONE
        SessionManager.getLoader().show()

        bindingActivity.selectBottomTab(isAdded, "Catalog")

        itemViews().apply {
            reset()
            // The action shows only when something is on the back stack.
            showAction = parentFragmentManager.backStackEntryCount != 0
            // For example, a 20-character title also gets the offer subtitle, while a 30-character
            // one does not.
            if (categoryTitle.length < 24) {
                showSecondaryText = true
                secondaryText = getString(R.string.unique_offer_title)
            }
            showPrimaryText = true
            applyTitle(categoryTitle)
            showLeadingIcon = true
            mode = 1
            applyVisibility()
        }

        // The back-press callback is added only with a non-empty back stack and isRestoring set;
        // it is tied to viewLifecycleOwner, so it is removed with the view.
        if (isAdded && parentFragmentManager.backStackEntryCount != 0) {
            if (isRestoring) {
                MainActivity.emptyFragment = AltSubcatalogFragment()
                if (parentFragmentManager.backStackEntryCount != 0) {
                    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, CallbackListener(3, this@CatalogThirdFragment))
                }
            }
            bindingActivity.actionButton.setOnClickListener(ClickListenerDispatcher(21, this@CatalogThirdFragment))
        }

        queue = QueueProvider.getInstance(requireActivity().applicationContext).getQueue()
        // Parameters are appended in a fixed order because the check against lastUrl below is
        // plain string equality; any change in the pieces or their order counts as a new URL and
        // triggers a fetch.
        currentUrl = "https://api.pharmacy-shop.example/v2/category/" + categoryId + "?location=" + AppConstants.city + "&token=" + getTokenId(requireActivity())
        if (hasDeliveryType(requireContext())) {
            currentUrl += "&kladrId=" + getPrefString(requireContext(), "street_kladr_id")
        }
        if (hasDrugstoreId(requireContext())) {
            currentUrl += "&drugstoreId=" + getPrefString(requireContext(), "drugstore_id")
        }
        // An equal URL means the list from the previous visit is still in cachedItems for onResume
        // to restore, so no request is sent and the loader shown above stays until populateList
        // hides it.
        if (lastUrl == currentUrl) return

        val request = UrlStringRequest(
            0,
            currentUrl,
            CategoryResponseHandler(this),
            CategoryResponseHandler(this)
        )
        // Volley policy: 30-second timeout, zero retries, backoff multiplier 1.
        request.setRetryPolicy(DefaultRetryPolicy(30000, 0, 1f))
        request.setTag("getCatalogThird")
        queue.add(request)
    }

    fun populateList() {
        // Copies the cache only into an empty list, so resuming the same instance, whose items are
        // still filled, does not duplicate entries.
        if (cachedItems.size != 0 && items.isEmpty()) {
            for (item in cachedItems) {
                items.add(item)
            }
        }
        // Builds a new adapter and layout manager on each call; the caller restores the scroll
        // state afterward, onto this new manager.
        val adapter = MultiTypeCartAdapter(items, MultiHandler(23, this), requireContext())
        (binding!!.content as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        (binding!!.content as RecyclerView).adapter = adapter
        // Hides the loader shown in onViewCreated.
        SessionManager.getLoader().hide()
    }

    /**
     * Companion fields are shared by every instance and survive recreation of the fragment, which
     * is how the state saved in onPause reaches the next instance.
     */
    companion object {
        /** Set by the home slider when it opens this screen (DispatchingClickListener kind 27). */
        @JvmField
        var city = ""
        @JvmField
        var bundled = false

        @JvmField
        var categoryId: String = ""
        @JvmField
        var categoryTitle: String = ""
        @JvmField
        var savedLayoutState: Parcelable? = null
        @JvmField
        var isRestoring: Boolean = false
        @JvmField
        val savedState: Bundle = Bundle()
        @JvmField
        val cachedItems = ArrayList<SearchOptions>()
        @JvmField
        var lastUrl: String = ""

        @JvmField
        var currentUrl: String = ""
    }
}
