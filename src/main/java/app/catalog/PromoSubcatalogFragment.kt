/*
 * Shows the products of one promo in pages, with an optional horizontal brands row above them.
 * Callers set promoId, title, subtitle and hasBrands in the companion before showing it.
 * onViewCreated builds the products and brands URLs and sends a request only when a URL differs
 * from the one saved last time. Replies go to PromoPageListener instances. onStop copies the
 * lists, the layout-manager states, the paging numbers and the URLs into companion fields, which
 * outlive any single instance. onStart restores that snapshot when the URLs still match and then
 * clears it, so each snapshot is used at most once.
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
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiViewAdapter
import unnamed.AppConstants
import app.callbacks2.QueueProvider
import app.callbacks2.UrlStringRequest
import app.cart.ProductAdapter
import app.dispatch.DispatchHandler
import app.listeners.ClickListenerDispatcher
import app.model.Product
import app.model.TextTriple
import app.ui.MultiHandler
import com.obnerix.android.databinding.ActivityMainBinding
import app.ui.binding.SubCatalogBinding
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import app.helpers.SessionManager
import app.helpers.getPrefString
import app.helpers.getTokenId
import app.helpers.hasDeliveryType
import app.helpers.hasDrugstoreId
import app.helpers.selectBottomTab
import unnamed.GridSpacingDecoration

class PromoSubcatalogFragment : BaseFragment() {
    @JvmField
    var binding: SubCatalogBinding? = null
    lateinit var bindingActivity: ActivityMainBinding

    /**
     * Filled outside this file, reset to 0 in onViewCreated, and carried across a stop and start
     * through savedState.
     */
    @JvmField
    var totalCount = 0
    @JvmField
    var pageCount = 0
    lateinit var productsLinearLayoutManager: LinearLayoutManager
    lateinit var brandsLinearLayoutManager: LinearLayoutManager
    lateinit var productsAdapter: ProductAdapter
    lateinit var brandsAdapter: MultiViewAdapter
    lateinit var queue: RequestQueue

    /**
     * True until setupProducts first attaches the products adapter.
     */
    @JvmField
    var firstLoad = true
    /**
     * Starts at 1 and goes into the page parameter of productsUrl.
     */
    @JvmField
    var currentPage = 1
    @JvmField
    var perPage = 20
    /**
     * Set to true whenever createProductsRequest builds a products request.
     */
    @JvmField
    var isLoading = true
    /**
     * The NestedScrollView scrollY read back in onStart. Any value other than 0 makes
     * setupProducts post a runnable to the scroll view.
     */
    var scrollPosition = 0
    @JvmField
    var productsUrl = ""
    var brandsUrl = ""
    /**
     * These URLs are the keys compared with savedProductsUrl and savedBrandsUrl. Equal strings
     * mean the same promo, location, token and delivery options, so saved rows can be reused.
     */
    var currentProductsUrl = ""
    var currentBrandsUrl = ""

    @JvmField
    val products = ArrayList<Product>()
    @JvmField
    val brands = ArrayList<TextTriple>()

    /**
     * Companion fields are shared by all instances. The snapshot written in onStop is therefore
     * still there when a new instance of this fragment starts.
     */
    companion object {
        /** Log tag of this screen; its Java listeners read it. */
        @JvmField
        val tag: String = "PromoSubcatalogFragment"
        @JvmField
        var savedProductsState: Parcelable? = null
        @JvmField
        var savedBrandsState: Parcelable? = null
        @JvmField
        var subtitle = ""
        @JvmField
        var promoId = ""
        @JvmField
        var title = ""
        @JvmField
        var hasBrands = false
        // A non-empty bundle tells onStart that a snapshot exists. onStart clears it on every
        // call.
        @JvmField
        val savedState = Bundle()
        @JvmField
        val savedProducts = ArrayList<Product>()
        @JvmField
        val savedBrands = ArrayList<TextTriple>()
        @JvmField
        var savedProductsUrl = ""
        @JvmField
        var savedBrandsUrl = ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = SubCatalogBinding.inflate(inflater, container)
        this.binding = binding
        return binding.root as LinearLayoutCompat
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Runs while the binding still exists, because onStop comes before onDestroyView. The brands
     * part of the snapshot is written only when hasBrands is true.
     */
    override fun onStop() {
        super.onStop()
        savedProducts.addAll(products)
        savedProductsState = (binding!!.productsRecycler as RecyclerView).layoutManager?.onSaveInstanceState()
        savedState.putParcelable("SUBCATALOG_PRODUCTS", savedProductsState)
        savedState.putInt("SUBCATALOG_PRODUCTS_TOTAL_COUNT", totalCount)
        savedState.putInt("SUBCATALOG_PRODUCTS_PAGE_COUNT", pageCount)
        savedState.putInt("SUBCATALOG_PRODUCTS_CURRENT_PAGE", currentPage)
        savedState.putInt("SUBCATALOG_PRODUCTS_PAGINATION_PER_PAGE", perPage)
        savedProductsUrl = currentProductsUrl
        if (hasBrands) {
            savedBrands.addAll(brands)
            savedBrandsState = (binding!!.brandsRecycler as RecyclerView).layoutManager?.onSaveInstanceState()
            savedState.putParcelable("SUBCATALOG_BRANDS", savedBrandsState)
            savedBrandsUrl = currentBrandsUrl
        }
        savedState.putInt("SUBCATALOG_SCROLL_POSITION", (binding!!.scrollView as NestedScrollView).scrollY)
    }

    override fun onStart() {
        super.onStart()
        // If no onStop has filled the bundle since the last clear, nothing is restored and only
        // the clearing below runs.
        if (savedState.size() != 0) {
            scrollPosition = savedState.getInt("SUBCATALOG_SCROLL_POSITION")
            // Restores products only for an unchanged URL. For example, a new drugstore changes
            // the drugstoreId parameter, the URLs differ, and the products request sent by
            // onViewCreated is used instead.
            if (savedProductsUrl == currentProductsUrl) {
                savedProductsState = savedState.getParcelable<Parcelable>("SUBCATALOG_PRODUCTS")
                totalCount = savedState.getInt("SUBCATALOG_PRODUCTS_TOTAL_COUNT")
                pageCount = savedState.getInt("SUBCATALOG_PRODUCTS_PAGE_COUNT")
                currentPage = savedState.getInt("SUBCATALOG_PRODUCTS_CURRENT_PAGE")
                perPage = savedState.getInt("SUBCATALOG_PRODUCTS_PAGINATION_PER_PAGE")
                isLoading = savedState.getBoolean("SUBCATALOG_PRODUCTS_IS_LOADING")
                // When saved rows exist, the adapter is rebuilt from them and the scroll state is
                // restored. Otherwise the current URL is fetched again.
                if (savedProducts.size != 0) {
                    setupProducts()
                    (binding!!.productsRecycler as RecyclerView).layoutManager?.onRestoreInstanceState(savedProductsState)
                } else {
                    queue.add(createProductsRequest(currentProductsUrl))
                }
            }
            if (hasBrands && savedBrandsUrl == currentBrandsUrl) {
                savedBrandsState = savedState.getParcelable<Parcelable>("SUBCATALOG_BRANDS")
                // Brands are shown again only when saved rows exist; the title and the list are
                // made visible before the adapter is set.
                if (savedBrands.size != 0) {
                    (binding!!.brandsTitle as TextView).visibility = View.VISIBLE
                    (binding!!.brandsRecycler as RecyclerView).visibility = View.VISIBLE
                    setupBrands()
                    (binding!!.brandsRecycler as RecyclerView).layoutManager?.onRestoreInstanceState(savedBrandsState)
                }
            }
        }
        // Cleared even when nothing matched, so a stale snapshot can never be applied by a later
        // start.
        savedState.clear()
        savedProducts.clear()
        savedBrands.clear()
    }

    override fun onPause() {
        super.onPause()
        // Both tags match the ones set on the brands and products requests, so no reply arrives
        // while the screen is paused.
        queue.cancelAll("promocode-promo-brands")
        queue.cancelAll("promocode-promo-products")
    }

    /**
     * Resets the paging fields on every call, so a reused instance starts again from page 1 with
     * 20 per page.
     */
    override fun onViewCreated(view: View) {
        isLoading = true
        firstLoad = true
        totalCount = 0
        pageCount = 0
        currentPage = 1
        perPage = 20
        scrollPosition = 0

        MainActivity.defaultFragment = PromoSubcatalogFragment()
        val activity = activity as MainActivity
        bindingActivity = activity.getBinding()
        queue = QueueProvider.getInstance(requireContext().applicationContext).getRequestQueue()
        selectBottomTab(bindingActivity, isAdded, "Catalog")

        val sessionManager = SessionManager.getToolbarState()
        sessionManager.reset()
        // The toolbar action shows only when there is something on the back stack.
        sessionManager.showAction = parentFragmentManager.backStackEntryCount != 0
        // The delivery line is shown only for short titles; for example, a 30-character title gets
        // no secondary text.
        if (title.length < 24) {
            sessionManager.showSecondaryText = true
            sessionManager.secondaryText = getString(R.string.delivery_information)
        }
        sessionManager.showPrimaryText = true
        sessionManager.primaryText = title
        sessionManager.showLeadingIcon = true
        sessionManager.mode = 2
        sessionManager.label = subtitle
        sessionManager.applyVisibility()

        if (isAdded) {
            if (parentFragmentManager.backStackEntryCount == 0) {
                (bindingActivity.actionButton as ConstraintLayout).visibility = View.GONE
            }
            (bindingActivity.actionButton as ConstraintLayout).setOnClickListener(ClickListenerDispatcher(28, this))
        }
        if (hasBrands) {
            // The brands URL has no page parameter; kladrId and drugstoreId are added under the
            // same conditions as for products.
            brandsUrl = "https://api.shop.example/v2/promo-page/subcategories?id=$promoId&location=${AppConstants.locationId}&token=${getTokenId(requireContext())}"
            if (hasDeliveryType(requireContext())) {
                brandsUrl += "&kladrId=${getPrefString(requireContext(), "street_kladr_id")}"
            }
            if (hasDrugstoreId(requireContext())) {
                brandsUrl += "&drugstoreId=${getPrefString(requireContext(), "drugstore_id")}"
            }
            currentBrandsUrl = brandsUrl
            brandsLinearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            // A matching saved URL means onStart will restore the brands, so no request is sent.
            // Otherwise old rows are dropped and a fresh request goes out.
            if (savedBrandsUrl != currentBrandsUrl) {
                brands.clear()
                savedBrands.clear()
                SessionManager.getLoader().show()
                // Method 0 is Volley's GET. Different PromoPageListener codes tell the success
                // path from the error path.
                val brandsRequest = UrlStringRequest(0, brandsUrl, PromoPageListener(this, 1), PromoPageListener(this, 2))
                // A 20 second timeout with no retries.
                brandsRequest.retryPolicy = DefaultRetryPolicy(20000, 0, 1f)
                brandsRequest.tag = "promocode-promo-brands"
                queue.add(brandsRequest)
            }
        }

        (binding!!.placeholderLayout as ConstraintLayout).visibility = View.GONE
        // currentPage was reset to 1 above, so this always asks for page=1.
        productsUrl = "https://api.shop.example/v2/promo-page/products-view?id=$promoId&location=${AppConstants.locationId}&page=$currentPage&token=${getTokenId(requireContext())}"
        if (hasDeliveryType(requireContext())) {
            productsUrl += "&kladrId=${getPrefString(requireContext(), "street_kladr_id")}"
        }
        if (hasDrugstoreId(requireContext())) {
            productsUrl += "&drugstoreId=${getPrefString(requireContext(), "drugstore_id")}"
        }
        currentProductsUrl = productsUrl
        productsLinearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        (binding!!.scrollView as NestedScrollView).setOnScrollChangeListener(PromoPageListener(this, 0))
        // Mirrors the brands check: if the URL matches the saved one, onStart restores the rows
        // instead of sending this request.
        if (savedProductsUrl != currentProductsUrl) {
            products.clear()
            savedProducts.clear()
            queue.add(createProductsRequest(productsUrl))
        }
    }

    /**
     * Shows the loader and sets isLoading, but does not enqueue the request. Callers such as
     * onStart and onViewCreated add the returned request to the queue themselves.
     */
    fun createProductsRequest(url: String): JsonResponseRequest {
        SessionManager.getLoader().show()
        isLoading = true
        val request = JsonResponseRequest(url, this, PromoPageListener(this, 3), PromoPageListener(this, 4), 4)
        request.retryPolicy = DefaultRetryPolicy(20000, 0, 1f)
        request.tag = "promocode-promo-products"
        return request
    }

    /**
     * Saved rows are copied only into an empty list, so rows already loaded by a listener are not
     * duplicated.
     */
    fun setupBrands() {
        if (savedBrands.size != 0 && brands.size == 0) {
            brands.addAll(savedBrands)
        }
        brandsAdapter = MultiViewAdapter(brands, MultiHandler(29, this), requireContext(), 3)
        (binding!!.brandsRecycler as RecyclerView).setLayoutManager(brandsLinearLayoutManager)
        (binding!!.brandsRecycler as RecyclerView).setAdapter(brandsAdapter)
        val dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.scg_side_padding)
        (binding!!.brandsRecycler as RecyclerView).addItemDecoration(GridSpacingDecoration(dimensionPixelSize, 3))
    }

    /**
     * Uses the same rule as setupBrands: saved rows fill products only when it is empty. It then
     * clears firstLoad.
     */
    fun setupProducts() {
        if (savedProducts.size != 0 && products.size == 0) {
            products.addAll(savedProducts)
        }
        productsAdapter = ProductAdapter(products, DispatchHandler(25, this), requireContext())
        (binding!!.productsRecycler as RecyclerView).setLayoutManager(productsLinearLayoutManager)
        (binding!!.productsRecycler as RecyclerView).setAdapter(productsAdapter)
        firstLoad = false
        // post runs the runnable later on the main thread, after this method returns and the
        // adapter set above is in place.
        if (scrollPosition != 0) {
            (binding!!.scrollView as NestedScrollView).post(DialogDismisser(7, this))
        }
    }

    /**
     * With savedProductsUrl emptied, the next onViewCreated sees a URL mismatch and requests
     * products again. savedBrandsUrl is left unchanged, so the brands check still compares against
     * its old value.
     */
    fun resetUrls() {
        currentProductsUrl = ""
        savedProductsUrl = ""
        currentBrandsUrl = ""
        brandsUrl = ""
    }
}
