/*
 * Shows a promo's products or discount kits in one RecyclerView, loaded through Volley from URLs
 * built from the companion's promoId, promoType, location, token and optional delivery and
 * drugstore preferences. The caller sets the companion flags and texts first; onViewCreated resets
 * paging, fills the header and queues requests whose callbacks go to ResponseHandler with codes 0
 * and 1 for products, 2 and 3 for kits. onSaveInstanceState parks lists, scroll state and the URL
 * in companion storage, and onViewStateRestored hands them to setupAdapters only when the rebuilt
 * URL matches, then clears them. Every request is tagged "getBannerPage", which onDestroyView
 * cancels.
 */
package app.catalog

import app.core.UrlBuilder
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
import app.adapter.MultiViewAdapter
import app.callbacks.CartBinding
import unnamed.AppConstants
import app.callbacks2.QueueProvider
import app.callbacks2.UrlStringRequest
import app.cart.ProductAdapter
import app.dispatch.DispatchHandler
import app.helpers.SessionManager
import app.helpers.findChildViewById
import app.helpers.getPrefString
import app.helpers.getTokenId
import app.helpers.hasDeliveryType
import app.helpers.hasDrugstoreId
import app.listeners.ClickListenerDispatcher
import app.model.Product
import app.model.StoreSummary
import app.notification.NotificationParams
import com.obnerix.android.databinding.ActivityMainBinding
import com.obnerix.android.MainActivity

class PromoFragment : BaseFragment() {

    @JvmField
    var binding: CartBinding? = null
    lateinit var bindingActivity: ActivityMainBinding

    /**
     * Paging counters reset to zero in onViewCreated and carried through the companion bundle with
     * the product list.
     */
    @JvmField
    var totalCount: Int = 0
    @JvmField
    var pageCount: Int = 0
    lateinit var mLinearLayoutManager: LinearLayoutManager
    lateinit var subcategoryAdapter: ProductAdapter
    lateinit var discountKitItemsAdapter: MultiViewAdapter
    lateinit var queue: RequestQueue
    @JvmField
    var requestUrl: String = ""

    /**
     * True from onViewCreated until setupAdapters installs the product adapter.
     */
    @JvmField
    var firstLoad: Boolean = true
    @JvmField
    var currentPage: Int = 1
    @JvmField
    var perPage: Int = 20
    /**
     * Set true in onViewCreated and by each createPromoRequest call, and read back from the
     * companion bundle on restore.
     */
    @JvmField
    var isLoading: Boolean = true

    /**
     * Lists the adapters display; they belong to this instance, while the companion copies below
     * survive view recreation.
     */
    @JvmField
    val subcategoryItems = ArrayList<Product>()
    @JvmField
    val discountKitItems = ArrayList<StoreSummary>()

    /**
     * Shared by every PromoFragment instance. The caller sets these before showing the fragment.
     * They outlive onDestroyView, which drops the binding and cancels pending requests.
     */
    companion object {
        @JvmField
        var sessionTag: String = ""
        @JvmField
        var headerText: String = ""
        @JvmField
        var erid: String? = null
        @JvmField
        var promoId: String = "0"
        @JvmField
        var promoType: String = "0"
        /** The clicked slide's position; set by the banner click, not read by this screen. */
        @JvmField
        var positionId: String = ""

        // Scroll state from the latest save or restore, reused as scratch by both branches.
        @JvmField
        var savedLayoutState: Parcelable? = null
        // Companion storage rather than the framework's outState, so it outlives the instance; a
        // non-zero size is one of the two conditions for restoring.
        @JvmField
        val savedState: Bundle = Bundle()
        @JvmField
        val savedSubcatalogItems = ArrayList<Product>()
        @JvmField
        val savedDiscountItems = ArrayList<StoreSummary>()
        // Set to requestUrl on save and reset to "" after every restore attempt.
        @JvmField
        var lastRequestUrl: String = ""

        // Each flag enables its own block in onViewCreated and setupAdapters; with both set, the
        // kits block runs second, so its URL and adapter are the ones left in place.
        @JvmField
        var showSubcatalog: Boolean = false
        @JvmField
        var showDiscountKits: Boolean = false
    }

    /**
     * Same lookup chain as the other fragments: missingId names whichever required child view is
     * absent first.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(2131492935, container, false)
        val layout = view as ConstraintLayout
        var missingId = 2131296449
        val titleText = findChildViewById(view, 2131296449) as TextView?
        if (titleText != null) {
            missingId = 2131296450
            val recyclerView = findChildViewById(view, 2131296450) as RecyclerView?
            if (recyclerView != null) {
                missingId = 2131296451
                val subtitleText = findChildViewById(view, 2131296451) as TextView?
                if (subtitleText != null) {
                    missingId = 2131296452
                    val scrollView = findChildViewById(view, 2131296452) as NestedScrollView?
                    if (scrollView != null) {
                        missingId = 2131296453
                        val emptyText = findChildViewById(view, 2131296453) as TextView?
                        if (emptyText != null) {
                            binding = CartBinding(layout, titleText, recyclerView, subtitleText, scrollView, emptyText, 10)
                            return layout
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both product and kit requests carry this tag, so one call stops every pending fetch from
        // this screen.
        queue.cancelAll("getBannerPage")
        binding = null
    }

    /**
     * The saved lists are replaced here and emptied in onViewStateRestored. When both
     * flags are set, the discount-kit scroll state overwrites savedLayoutState, though each is
     * also stored under its own key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        if (showSubcatalog) {
            savedSubcatalogItems.clear()
            savedSubcatalogItems.addAll(subcategoryItems)
            savedLayoutState = (binding?.recyclerView as RecyclerView?)?.layoutManager?.onSaveInstanceState()
            savedState.putParcelable("SUBCATALOG_RESULT", savedLayoutState)
            savedState.putInt("SUBCATALOG_RESULT_TOTAL_COUNT", totalCount)
            savedState.putInt("SUBCATALOG_RESULT_PAGE_COUNT", pageCount)
            savedState.putInt("SUBCATALOG_RESULT_CURRENT_PAGE", currentPage)
            savedState.putInt("SUBCATALOG_RESULT_PAGINATION_PER_PAGE", perPage)
        }

        if (showDiscountKits) {
            savedDiscountItems.clear()
            savedDiscountItems.addAll(discountKitItems)
            savedLayoutState = (binding?.recyclerView as RecyclerView?)?.layoutManager?.onSaveInstanceState()
            savedState.putParcelable("DISCOUNT_KIT_RESULT", savedLayoutState)
        }

        lastRequestUrl = requestUrl
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Example: after a rotation with the same promo and preferences, both URLs match and saved
        // items are reused; if the stored drugstore changed, the URLs differ, nothing is restored
        // and onViewCreated has already queued a fresh fetch.
        if (savedState.size() != 0 && lastRequestUrl == requestUrl) {
            if (showSubcatalog) {
                savedLayoutState = savedState.getParcelable("SUBCATALOG_RESULT")
                totalCount = savedState.getInt("SUBCATALOG_RESULT_TOTAL_COUNT")
                pageCount = savedState.getInt("SUBCATALOG_RESULT_PAGE_COUNT")
                currentPage = savedState.getInt("SUBCATALOG_RESULT_CURRENT_PAGE")
                perPage = savedState.getInt("SUBCATALOG_RESULT_PAGINATION_PER_PAGE")
                isLoading = savedState.getBoolean("SUBCATALOG_RESULT_IS_LOADING")
                mLinearLayoutManager.onRestoreInstanceState(savedLayoutState)
            }

            if (showDiscountKits) {
                savedLayoutState = savedState.getParcelable("DISCOUNT_KIT_RESULT")
                mLinearLayoutManager.onRestoreInstanceState(savedLayoutState)
            }

            setupAdapters()
        }

        // Runs whether or not a restore happened, so a later view never reuses stale items and its
        // empty lastRequestUrl forces a fetch.
        savedState.clear()
        savedSubcatalogItems.clear()
        savedDiscountItems.clear()
        lastRequestUrl = ""
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Paging restarts at page 1 with 20 per page on every new view, before any restored values
     * overwrite it in onViewStateRestored.
     */
    override fun onViewCreated(view: View) {
        isLoading = true
        firstLoad = true
        totalCount = 0
        pageCount = 0
        currentPage = 1
        perPage = 20

        bindingActivity = (activity as MainActivity).binding
        queue = QueueProvider.getInstance(requireContext().applicationContext).queue
        MainActivity.currentSection = ""

        SessionManager.getItemViews().apply {
            reset()
            // The action is shown only when the back stack has entries. The same rule hides actionButton
            // below.
            showAction = parentFragmentManager.backStackEntryCount != 0
            showSecondaryText = true
            secondaryText = getString(2131886359)
            showPrimaryText = true
            primaryText = sessionTag
            applyVisibility()
        }

        if (isAdded) {
            if (parentFragmentManager.backStackEntryCount == 0) {
                (bindingActivity.actionButton as ConstraintLayout).visibility = View.GONE
            }
            (bindingActivity.actionButton as ConstraintLayout).setOnClickListener(
                ClickListenerDispatcher(19, this)
            )
        }

        (binding!!.titleText as TextView).text = headerText

        if (headerText.isNotEmpty()) {
            (binding!!.titleText as TextView).visibility = View.VISIBLE
            (binding!!.scrollView as NestedScrollView).visibility = View.VISIBLE
        }

        mLinearLayoutManager = LinearLayoutManager(requireContext())

        if (showSubcatalog) {
            (binding!!.recyclerView as RecyclerView).visibility = View.VISIBLE
            (binding!!.subtitleText as TextView).visibility = View.VISIBLE

            // The URL holder is shared with the paging listener below
            val uuidGen4Builder = UrlBuilder(1)
            // For example, promoId "5" and promoType "1" give a path ending in
            // promo-products/5?type=1, followed by location and token.
            uuidGen4Builder.value = "https://api.pharmacy.example/v2/promo-products/$promoId?type=$promoType&location=${AppConstants.location}&token=${getTokenId(requireContext())}"

            // Each preference is appended only when its helper reports it set, so the URL, and the
            // match in onViewStateRestored, changes with delivery and drugstore settings.
            if (hasDeliveryType(requireContext())) {
                uuidGen4Builder.value = (uuidGen4Builder.value as String) + "&kladrId=${getPrefString(requireContext(), "street_kladr_id")}"
            }
            if (hasDrugstoreId(requireContext())) {
                uuidGen4Builder.value = (uuidGen4Builder.value as String) + "&drugstoreId=${getPrefString(requireContext(), "drugstore_id")}"
            }

            requestUrl = uuidGen4Builder.value as String

            // lastRequestUrl is "" until a save and again after a restore, so the first view always
            // fetches. An unchanged URL skips the fetch and relies on the saved items.
            if (lastRequestUrl != requestUrl) {
                subcategoryItems.clear()
                SessionManager.getLoader().show()
                queue.add(createPromoRequest(uuidGen4Builder.value as String))
            }

            // Registered on every onViewCreated, including when the fetch was skipped because the
            // saved items will be restored.
            val paginationListener = ProductPagingListener(this, uuidGen4Builder, mLinearLayoutManager, 0)
            (binding!!.recyclerView as RecyclerView).addOnScrollListener(paginationListener)
        } else {
            subcategoryItems.clear()
        }

        if (showDiscountKits) {
            (binding!!.recyclerView as RecyclerView).visibility = View.VISIBLE
            (binding!!.subtitleText as TextView).visibility = View.VISIBLE

            var url = "https://api.pharmacy.example/v2/promo-discount-kits/$promoId?type=$promoType&location=${AppConstants.location}&token=${getTokenId(requireContext())}"

            if (hasDeliveryType(requireContext())) {
                url = url + "&kladrId=${getPrefString(requireContext(), "street_kladr_id")}"
            }
            if (hasDrugstoreId(requireContext())) {
                url = url + "&drugstoreId=${getPrefString(requireContext(), "drugstore_id")}"
            }

            requestUrl = url

            if (lastRequestUrl != requestUrl) {
                discountKitItems.clear()
                SessionManager.getLoader().show()

                // Method 0 is Volley's GET; codes 2 and 3 keep these callbacks apart from the
                // product request's 0 and 1.
                val request = UrlStringRequest(
                    0,
                    url,
                    ResponseHandler(this, 2),
                    ResponseHandler(this, 3)
                ).apply {
                    // 20-second timeout, no retries and a backoff multiplier of 1, the same policy
                    // as createPromoRequest.
                    retryPolicy = DefaultRetryPolicy(20000, 0, 1f)
                    tag = "getBannerPage"
                }

                queue.add(request)
            }
        } else {
            discountKitItems.clear()
        }

        // With no header and neither list enabled, the screen shows only the empty message.
        if (headerText.isEmpty() && !showSubcatalog && !showDiscountKits) {
            (binding!!.emptyText as TextView).visibility = View.VISIBLE
            (binding!!.emptyText as TextView).text = getString(2131886517)
        }
    }

    /**
     * Sets isLoading on every call. The tag is the same one passed to the queue in onDestroyView.
     */
    fun createPromoRequest(url: String): JsonResponseRequest {
        isLoading = true
        // Unlike the kit request, this one also receives the fragment itself, and the tag below
        // matches the one cancelled in onDestroyView.
        return JsonResponseRequest(
            url,
            this,
            ResponseHandler(this, 0),
            ResponseHandler(this, 1),
            0
        ).apply {
            retryPolicy = DefaultRetryPolicy(20000, 0, 1f)
            tag = "getBannerPage"
        }
    }

    /**
     * Puts the active list's adapter on the shared RecyclerView with mLinearLayoutManager, hides
     * the loader and shows the empty message when that list has no items; onViewStateRestored
     * calls it only after a URL match.
     */
    fun setupAdapters() {
        if (showSubcatalog) {
            // Saved items refill the list only when it is empty: 40 saved and none present adds
            // 40, while 20 already present keeps those 20 and ignores the saved ones.
            if (savedSubcatalogItems.isNotEmpty() && subcategoryItems.isEmpty()) {
                subcategoryItems.addAll(savedSubcatalogItems)
            }
            subcategoryAdapter = ProductAdapter(subcategoryItems, DispatchHandler(17, this), requireContext())
            (binding!!.recyclerView as RecyclerView).layoutManager = mLinearLayoutManager
            (binding!!.recyclerView as RecyclerView).adapter = subcategoryAdapter
            // Cleared only on the product path; the kit path leaves firstLoad unchanged.
            firstLoad = false

            MainActivity.currentSection
            SessionManager.getLoader().hide()

            if (subcategoryItems.isEmpty()) {
                (binding!!.emptyText as TextView).visibility = View.VISIBLE
                (binding!!.emptyText as TextView).text = getString(2131886517)
            }
        }

        if (showDiscountKits) {
            // Same refill rule as products: companion copies are used only when discountKitItems
            // is empty.
            if (savedDiscountItems.isNotEmpty() && discountKitItems.isEmpty()) {
                discountKitItems.addAll(savedDiscountItems)
            }
            discountKitItemsAdapter = MultiViewAdapter(discountKitItems, NotificationParams(21, this), requireContext(), 0.toByte())
            (binding!!.recyclerView as RecyclerView).layoutManager = mLinearLayoutManager
            (binding!!.recyclerView as RecyclerView).adapter = discountKitItemsAdapter

            MainActivity.currentSection
            SessionManager.getLoader().hide()

            if (discountKitItems.isEmpty()) {
                (binding!!.emptyText as TextView).visibility = View.VISIBLE
                (binding!!.emptyText as TextView).text = getString(2131886517)
            }
        }
    }
}
