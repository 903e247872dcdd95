/*
 * Shows either a home-slider entry or a paged promo product list for categoryId, chosen by the
 * companion flag isRestoring. With isRestoring false, onViewCreated sends one home-slider request
 * and clears items. With it true, it builds a promo-products URL, requests the first page only
 * when that URL differs from lastUrl, and attaches a paging scroll listener that carries the same
 * UrlBuilder. In that mode onPause stores items, the paging counters and the scroll state in
 * companion fields, and onResume puts them back and rebuilds the list through setupSubcategoryList
 * when the URL matches. Both request kinds share the tag that onStop cancels.
 */
package app.catalog

import app.layout.CatalogBinding
import app.helpers.SessionManager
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
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import unnamed.AppConstants
import app.callbacks2.QueueProvider
import app.callbacks2.UrlStringRequest
import app.cart.ProductAdapter
import app.core.UrlBuilder
import app.dispatch.DispatchHandler
import app.helpers.getPrefString
import app.helpers.getTokenId
import app.helpers.hasDeliveryType
import app.helpers.hasDrugstoreId
import app.helpers.SessionManager.itemViews
import app.helpers.selectBottomTab
import app.listeners.ClickListenerDispatcher
import app.model.Product
import com.obnerix.android.databinding.ActivityMainBinding
import com.obnerix.android.MainActivity
import com.obnerix.android.R

class MainPageFragment : BaseFragment() {

    @JvmField
    var binding: CatalogBinding? = null
    lateinit var bindingActivity: ActivityMainBinding

    /**
     * totalCount, pageCount, currentPage and perPage are reset in every onViewCreated and, in the
     * promo mode, saved and restored across pause and resume.
     */
    @JvmField
    var totalCount: Int = 0
    @JvmField
    var pageCount: Int = 0

    @JvmField
    var currentPage: Int = 1
    @JvmField
    var perPage: Int = 20

    lateinit var mLinearLayoutManager: LinearLayoutManager
    lateinit var subcategoryAdapter: ProductAdapter
    lateinit var queue: RequestQueue


    @JvmField
    var currentUrl: String = ""
    @JvmField
    var firstPage: Boolean = true
    /**
     * Set true whenever a page request is built in createMainPageRequest.
     */
    @JvmField
    var isLoading: Boolean = true

    @JvmField
    val items = ArrayList<Product>()
    @JvmField
    val loadedItems = ArrayList<Product>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(2131492970, container, false)
        val layout = view as ConstraintLayout
        // missingId is updated to the ID about to be looked up at each step, so when a lookup
        // returns null it already holds that view's ID. For example, if the first three views
        // exist but the NestedScrollView does not, the chain stops with missingId holding the
        // fourth ID.
        var missingId = 2131297131
        val contentText = ViewBindings.findChildViewById<TextView>(view, 2131297131)
        if (contentText != null) {
            missingId = 2131297132
            val promoTitle = ViewBindings.findChildViewById<TextView>(view, 2131297132)
            if (promoTitle != null) {
                missingId = 2131297133
                val subcategoryList = ViewBindings.findChildViewById<RecyclerView>(view, 2131297133)
                if (subcategoryList != null) {
                    missingId = 2131297134
                    val contentScroll = ViewBindings.findChildViewById<NestedScrollView>(view, 2131297134)
                    if (contentScroll != null) {
                        missingId = 2131297142
                        val emptyText = ViewBindings.findChildViewById<TextView>(view, 2131297142)
                        if (emptyText != null) {
                            missingId = 2131297135
                            val secondaryList = ViewBindings.findChildViewById<RecyclerView>(view, 2131297135)
                            if (secondaryList != null) {
                                // Reached only when all six lookups succeed; the binding keeps the
                                // root layout plus the six children.
                                binding = CatalogBinding(layout, contentText, promoTitle, subcategoryList, contentScroll, emptyText, secondaryList)
                                return layout
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // The message carries the resource name rather than the numeric ID, so it identifies the
        // missing child.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Only the promo mode saves state; in the home-slider mode nothing is cached and lastUrl
        // keeps its previous value.
        if (isRestoring) {
            // Appends to cachedItems, which onResume clears, so each pause adds to the list left
            // by the last resume.
            for (item in items) {
                cachedItems.add(item)
            }
            savedLayoutState = binding!!.subcategoryList.layoutManager?.onSaveInstanceState()
            savedState.putParcelable("SUBCATALOG_RESULT", savedLayoutState)
            savedState.putInt("SUBCATALOG_RESULT_TOTAL_COUNT", totalCount)
            savedState.putInt("SUBCATALOG_RESULT_PAGE_COUNT", pageCount)
            savedState.putInt("SUBCATALOG_RESULT_CURRENT_PAGE", currentPage)
            savedState.putInt("SUBCATALOG_RESULT_PAGINATION_PER_PAGE", perPage)
            // Unlike the third-level catalog list, lastUrl is recorded even when items is empty,
            // so an empty page is not requested again on return.
            lastUrl = currentUrl
        }
    }

    override fun onResume() {
        super.onResume()
        if (isRestoring) {
            // Restore paging state and scroll position when the same URL is shown again
            if (savedState.size() != 0 && lastUrl == currentUrl) {
                savedLayoutState = savedState.getParcelable("SUBCATALOG_RESULT")
                totalCount = savedState.getInt("SUBCATALOG_RESULT_TOTAL_COUNT")
                pageCount = savedState.getInt("SUBCATALOG_RESULT_PAGE_COUNT")
                currentPage = savedState.getInt("SUBCATALOG_RESULT_CURRENT_PAGE")
                perPage = savedState.getInt("SUBCATALOG_RESULT_PAGINATION_PER_PAGE")
                isLoading = savedState.getBoolean("SUBCATALOG_RESULT_IS_LOADING")
                // setupSubcategoryList reuses cachedItems only if items is empty; the saved scroll
                // position is then applied to the layout manager it installed.
                setupSubcategoryList()
                binding!!.subcategoryList.layoutManager?.onRestoreInstanceState(savedLayoutState)
            }
            // Cleared whether or not the snapshot was applied.
            savedState.clear()
            cachedItems.clear()
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancels both the home-slider request and any page request from createMainPageRequest,
        // since all carry this tag.
        queue.cancelAll("getMainPage")
    }

    override fun onViewCreated(view: View) {
        // Paging state is reset here first; the restore in onResume overwrites it when the URL
        // matches.
        isLoading = true
        firstPage = true
        totalCount = 0
        pageCount = 0
        currentPage = 1
        perPage = 20

        bindingActivity = (activity as MainActivity).getBinding()

        queue = QueueProvider.getInstance(requireActivity().applicationContext).getQueue()

        bindingActivity.selectBottomTab(isAdded, "Home")

        // One LinearLayoutManager instance is given to both the RecyclerView and the paging
        // listener, so the listener works with the manager of the list it is attached to.
        mLinearLayoutManager = LinearLayoutManager(requireContext())

        // In this mode the home-slider URL becomes currentUrl and the request is sent on every
        // view creation, with no lastUrl check.
        if (!isRestoring) {
            currentUrl = StringBuilder("https://api.pharmacy-shop.example/v2/home-slider/").append(categoryId).append("?location=").append(AppConstants.city).append("&token=").append(getTokenId(requireActivity())).toString()

            if (hasDeliveryType(requireContext())) {
                currentUrl = StringBuilder(currentUrl).append("&kladrId=").append(getPrefString(requireContext(), "street_kladr_id")).toString()
            }
            if (hasDrugstoreId(requireContext())) {
                currentUrl = StringBuilder(currentUrl).append("&drugstoreId=").append(getPrefString(requireContext(), "drugstore_id")).toString()
            }

            val request = UrlStringRequest(
                0,
                currentUrl,
                ProductResponseHandler(this@MainPageFragment, 0),
                ProductResponseHandler(this@MainPageFragment, 1)
            )
            // 30-second timeout, no retries.
            request.setRetryPolicy(DefaultRetryPolicy(30000, 0, 1f))
            request.setTag("getMainPage")
            queue.add(request)
        }

        // cMainPageTitle and cMainPageContent are lateinit, so they must be assigned before this
        // view is created or reading them throws.
        binding!!.contentText.text = cMainPageContent

        // With empty content, the text and its scroll view keep the visibility set in the layout.
        if (cMainPageContent.isNotEmpty()) {
            binding!!.contentText.visibility = View.VISIBLE
            binding!!.contentScroll.visibility = View.VISIBLE
        }

        itemViews().apply {
            reset()
            showAction = true
            // Titles shorter than 24 characters also get the offer subtitle; a 10-character title,
            // for example, shows both lines.
            if (cMainPageTitle.length < 24) {
                showSecondaryText = true
                secondaryText = getString(R.string.unique_offer_title)
            }
            showPrimaryText = true
            primaryText = cMainPageTitle
            applyVisibility()
        }

        if (isAdded) {
            if (parentFragmentManager.backStackEntryCount == 0) {
                // The button is hidden with an empty back stack, but its click listener is still
                // set.
                bindingActivity.actionButton.visibility = View.GONE
            }
            bindingActivity.actionButton.setOnClickListener(ClickListenerDispatcher(24, this@MainPageFragment))
        }

        if (isRestoring) {
            binding!!.subcategoryList.visibility = View.VISIBLE
            binding!!.promoTitle.visibility = View.VISIBLE

            // The promo URL is kept in a UrlBuilder because the same object is passed to the
            // paging listener below.
            val urlBuilder = UrlBuilder(1).also { url ->
                url.url = "https://api.pharmacy-shop.example/v2/promo-products/" + categoryId + "?type=1" + "&location=" + AppConstants.city + "&token=" + getTokenId(requireActivity())
                if (hasDeliveryType(requireContext())) {
                    url.url = "${url.url}" + "&kladrId=" + getPrefString(requireContext(), "street_kladr_id")
                }
                if (hasDrugstoreId(requireContext())) {
                    url.url = "${url.url}" + "&drugstoreId=" + getPrefString(requireContext(), "drugstore_id")
                }
            }

            currentUrl = urlBuilder.url
            // A matching URL means onResume will restore the cached page, so only a new URL clears
            // the list, shows the loader and requests the first page; setupSubcategoryList hides
            // the loader again.
            if (lastUrl != currentUrl) {
                items.clear()
                SessionManager.getLoader().show()
                queue.add(createMainPageRequest(urlBuilder.url))
            }

            // Added on every view creation, even when the first page comes from the cache.
            binding!!.subcategoryList.addOnScrollListener(ProductPagingListener(this@MainPageFragment, urlBuilder, mLinearLayoutManager, 1))
        } else {
            // The home-slider mode shows no product list, so the list is emptied.
            items.clear()
        }
    }

    /**
     * Builds but does not enqueue the request; callers add it to queue. isLoading is set true
     * before the request is built, so it is already true when the request is enqueued.
     */
    fun createMainPageRequest(str: String): JsonResponseRequest {
        isLoading = true
        val request = JsonResponseRequest(
            str,
            this@MainPageFragment,
            ProductResponseHandler(this@MainPageFragment, 2),
            ProductResponseHandler(this@MainPageFragment, 3),
            3
        )
        AppConstants.debugMode
        // 20-second timeout and no retries, shorter than the home-slider request's 30 seconds.
        request.setRetryPolicy(DefaultRetryPolicy(20000, 0, 1f))
        request.setTag("getMainPage")
        return request
    }

    fun setupSubcategoryList() {
        if (cachedItems.size != 0 && items.isEmpty()) {
            for (item in cachedItems) {
                items.add(item)
            }
        }
        subcategoryAdapter = ProductAdapter(items, DispatchHandler(24, this@MainPageFragment), requireContext())
        binding!!.subcategoryList.layoutManager = mLinearLayoutManager
        binding!!.subcategoryList.adapter = subcategoryAdapter
        // firstPage turns false once the list has been installed.
        firstPage = false
        SessionManager.getLoader().hide()
        // An empty list, whether restored from the cache or not, shows the empty-result message in
        // emptyText.
        if (items.isEmpty()) {
            binding!!.emptyText.visibility = View.VISIBLE
            binding!!.emptyText.text = getString(R.string.empty_result_message)
        }
    }

    /**
     * Shared across instances: isRestoring chooses the mode, and lastUrl, savedState and
     * cachedItems carry the promo list from one instance to the next.
     */
    companion object {

        /**
         * Used in both the home-slider and promo URLs; defaults to "0".
         */
        @JvmField
        var categoryId: String = "0"
        lateinit var cMainPageTitle: String
        lateinit var cMainPageContent: String
        @JvmField
        var cachedSubtitle: String? = null

        @JvmField
        var savedLayoutState: Parcelable? = null
        @JvmField
        var isRestoring: Boolean = false
        @JvmField
        val savedState: Bundle = Bundle()
        @JvmField
        val cachedItems = ArrayList<Product>()
        @JvmField
        var lastUrl: String = ""
    }
}
