/*
 * Shows a promo page for the companion promoId, made of two parts that come from two requests: a
 * grid of banners and categories, and a paged list of products. onViewCreated resets the paging
 * fields, sets up the top bar and back handling, and sends the categories request. It sends the
 * products request only when there is no saved copy for the same URL; PromoPageCallback instances
 * receive both answers and the scroll events. The product list, paging counters and scroll offset
 * pass from one instance to the next through the companion object: onPause fills them, and
 * onResume restores them when the products URL matches, then clears them.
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
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.notification.CallbackListener
import app.notification.NotificationParams
import unnamed.AuthBinding
import com.obnerix.android.databinding.ActivityMainBinding
import app.model.Product
import app.cart.MultiTypeAdapter
import app.cart.ProductAdapter
import unnamed.AppConstants
import app.callbacks2.JsonObjectPostRequest
import app.callbacks2.JsonPostRequest
import app.callbacks2.QueueProvider
import app.helpers.findChildViewById
import app.helpers.SessionManager.getItemViews
import app.helpers.getPrefString
import app.helpers.getTokenId
import app.helpers.hasDeliveryType
import app.helpers.hasDrugstoreId
import app.helpers.selectBottomTab
import app.listeners.ClickListenerDispatcher
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import org.json.JSONObject

/**
 * Must run inside MainActivity, because onViewCreated casts the activity and throws
 * ClassCastException otherwise.
 */
class PromoPageFragment : BaseFragment() {

    @JvmField var binding: AuthBinding? = null
    lateinit var bindingActivity: ActivityMainBinding
    lateinit var productsAdapter: ProductAdapter
    lateinit var productsLinearLayoutManager: LinearLayoutManager
    /**
     * Built in onViewCreated for currentPage, which is 1 at that point.
     */
    @JvmField var productsUrl = ""
    /**
     * Compared with lastLoadedUrl to choose between restoring the saved products and requesting
     * them again.
     */
    var currentUrl = ""
    /**
     * These paging counters are reset in onViewCreated to 0, 0, 1 and 20, and onPause and onResume
     * carry them across instances through savedState.
     */
    @JvmField var totalCount: Int = 0
    @JvmField
    var pageCount: Int = 0
    @JvmField
    var currentPage: Int = 1
    @JvmField var perPage: Int = 20
    /**
     * Scroll offset of the NestedScrollView, read back in onResume; restoreProducts posts its task
     * only when this offset is non-zero.
     */
    var scrollPosition: Int = 0
    val products: ArrayList<Product> = ArrayList()
    /** The same list, under the name that the products answer (PromoPageCallback) appends to. */
    @JvmField val productsBuffer = products
    lateinit var categoriesAdapter: MultiTypeAdapter
    lateinit var categoriesGridLayoutManager: GridLayoutManager

    lateinit var queue: RequestQueue
    /**
     * Set true in onViewCreated and false once restoreProducts has attached the product adapter.
     */
    @JvmField var firstLoad = true
    /**
     * Set true whenever createProductsRequest builds a request.
     */
    @JvmField var isLoading = true
    @JvmField var title = "Промокод"

    companion object {
        @JvmField var promoId = ""
        var savedProductsState: Parcelable? = null
        @JvmField
        val savedState = Bundle()
        /**
         * Lives in the companion object, so it outlives the instance; onPause appends to it, and
         * onViewCreated or onResume empties it.
         */
        @JvmField
        val savedProducts: ArrayList<Product> = ArrayList()
        /**
         * Holds currentUrl as it was at the last onPause; an empty value never equals a URL built
         * in onViewCreated, because those always start with https.
         */
        @JvmField
        var lastLoadedUrl = ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Binds the layout's views; the first missing one is reported by its id
        val view = inflater.inflate(2131492988, container, false)
        // missingId is set to each id just before its lookup, so when a lookup returns null it
        // names that view; the nested ifs stop at the first null.
        var missingId = 2131297572
        val categoriesRecycler = findChildViewById(view, 2131297572) as RecyclerView?
        if (categoriesRecycler != null) {
            missingId = 2131297573
            val firstImage = findChildViewById(view, 2131297573) as AppCompatImageView?
            if (firstImage != null) {
                missingId = 2131297574
                val secondImage = findChildViewById(view, 2131297574) as AppCompatImageView?
                if (secondImage != null) {
                    missingId = 2131297575
                    val firstCard = findChildViewById(view, 2131297575) as CardView?
                    if (firstCard != null) {
                        missingId = 2131297576
                        val secondCard = findChildViewById(view, 2131297576) as CardView?
                        if (secondCard != null) {
                            missingId = 2131297584
                            val scrollView = findChildViewById(view, 2131297584) as NestedScrollView?
                            if (scrollView != null) {
                                missingId = 2131297588
                                val firstText = findChildViewById(view, 2131297588) as TextView?
                                if (firstText != null) {
                                    missingId = 2131297594
                                    val productsRecycler = findChildViewById(view, 2131297594) as RecyclerView?
                                    if (productsRecycler != null) {
                                        missingId = 2131297595
                                        val secondText = findChildViewById(view, 2131297595) as TextView?
                                        if (secondText != null) {
                                            // This cast throws ClassCastException if the inflated
                                            // root is not a LinearLayoutCompat.
                                            val root = view as LinearLayoutCompat
                                            binding = AuthBinding(root, categoriesRecycler, firstImage, secondImage,
                                                firstCard, secondCard, scrollView, firstText, productsRecycler, secondText)
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name string for the message,
        // and throws Resources.NotFoundException for an unknown id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Appends rather than replaces; savedProducts is emptied only in onResume and in
        // onViewCreated before a new request.
        for (s: Product in products) {
            savedProducts.add(s)
        }

        // Stores the product list's layout state and the paging counters under the keys that
        // onResume reads back.
        savedProductsState = binding!!.productsRecycler.getLayoutManager()?.onSaveInstanceState()
        savedState.putParcelable("SUBCATALOG_PRODUCTS", savedProductsState)
        savedState.putInt("SUBCATALOG_PRODUCTS_TOTAL_COUNT", totalCount)
        savedState.putInt("SUBCATALOG_PRODUCTS_PAGE_COUNT", pageCount)
        savedState.putInt("SUBCATALOG_PRODUCTS_CURRENT_PAGE", currentPage)
        savedState.putInt("SUBCATALOG_PRODUCTS_PAGINATION_PER_PAGE", perPage)

        // Records which products URL the saved items belong to.
        lastLoadedUrl = currentUrl

        // The NestedScrollView offset is saved on its own, and restoreProducts uses it through
        // scrollPosition.
        savedState.putInt("SUBCATALOG_SCROLL_POSITION", binding!!.scrollView.getScrollY())
    }

    override fun onResume() {
        super.onResume()
        // onResume runs after onViewCreated, so currentUrl here is the URL just built. The scroll
        // offset is read even when the URLs differ, but products and counters are restored only
        // when the URLs match.
        if (savedState.size() != 0) {
            scrollPosition = savedState.getInt("SUBCATALOG_SCROLL_POSITION")
            if (lastLoadedUrl == currentUrl) {
                savedProductsState = savedState.getParcelable("SUBCATALOG_PRODUCTS")
                totalCount = savedState.getInt("SUBCATALOG_PRODUCTS_TOTAL_COUNT")
                pageCount = savedState.getInt("SUBCATALOG_PRODUCTS_PAGE_COUNT")
                currentPage = savedState.getInt("SUBCATALOG_PRODUCTS_CURRENT_PAGE")
                perPage = savedState.getInt("SUBCATALOG_PRODUCTS_PAGINATION_PER_PAGE")
                isLoading = savedState.getBoolean("SUBCATALOG_PRODUCTS_IS_LOADING")
                // When nothing was saved, onViewCreated has already sent a products request, so
                // restoring is skipped.
                if (savedProducts.size != 0) {
                    restoreProducts()
                    binding!!.productsRecycler.getLayoutManager()?.onRestoreInstanceState(savedProductsState)
                }
            }
        }
        // Both companion stores are emptied on every resume, so saved data is applied at most
        // once.
        savedState.clear()
        savedProducts.clear()
    }

    override fun onStop() {
        super.onStop()
        // Cancelling both tags keeps either answer from reaching PromoPageCallback after the
        // fragment stops.
        queue.cancelAll("promocode-promo-page-categories")
        queue.cancelAll("promocode-promo-page-products")
    }

    override fun onViewCreated(view: View) {
        // The paging fields belong to the instance, so each new view starts from the same values:
        // page 1, 20 per page, no scroll offset.
        isLoading = true
        firstLoad = true
        totalCount = 0
        pageCount = 0
        currentPage = 1
        perPage = 20
        scrollPosition = 0
        MainActivity.defaultFragment = PromoPageFragment()
        bindingActivity = (activity as MainActivity).getBinding()
        queue = QueueProvider.getInstance(requireActivity().applicationContext).getQueue()

        selectBottomTab(bindingActivity, isAdded, "Catalog")

        val itemViews = getItemViews()
        itemViews.reset()
        // The action is shown only when the parent's back stack has at least one entry.
        itemViews.showAction = parentFragmentManager.getBackStackEntryCount() != 0
        itemViews.showSecondaryText = true
        itemViews.secondaryText = getString(R.string.brand_name)
        itemViews.showPrimaryText = true
        itemViews.setPrimaryText(title)
        itemViews.showLeadingIcon = true
        itemViews.mode = 2
        itemViews.label = promoId
        itemViews.applyVisibility()

        // Только для корневого таба
        if (isAdded) {
            // Скрываем кнопку "Назад", если бэкстек пуст
            if (parentFragmentManager.getBackStackEntryCount() == 0) {
                bindingActivity.actionButton.setVisibility(View.GONE)
            }

            // Настраиваем обработчик для кнопки "Назад"
            bindingActivity.actionButton.setOnClickListener(ClickListenerDispatcher(29, this))

            // Добавляем callback для системной кнопки "Назад"
            val callback = CallbackListener(6, this)
            // Registered with viewLifecycleOwner, so the dispatcher removes the callback when this
            // view is destroyed, and a recreated view adds only its own.
            requireActivity().getOnBackPressedDispatcher().addCallback(viewLifecycleOwner, callback)

        }

        // Example: promoId "7" gives .../promo-page?id=7&location=...&token=..., followed by
        // &kladrId and then &drugstoreId when those preferences are present.
        var url = "https://api.pharmacy.example/v2/promo-page?id=" + promoId +
                "&location=" + AppConstants.location + "&token=" + getTokenId(requireActivity())

        if (hasDeliveryType(requireContext())) {
            url += "&kladrId=" + getPrefString(requireContext(), "street_kladr_id")
        }
        if (hasDrugstoreId(requireContext())) {
            url += "&drugstoreId=" + getPrefString(requireContext(), "drugstore_id")
        }

        // Created before the categories request is sent; showCategories reads it, so
        // showCategories must not run before onViewCreated.
        categoriesGridLayoutManager = object : GridLayoutManager(requireContext(), 2) {}

        // Here we try to get data from url.
        SessionManager.getLoader().hide()
        val params = JSONObject()
        val jsonObjectRequest: JsonPostRequest = JsonObjectPostRequest(
            0,
            url,
            params,
            PromoPageCallback(this, 3),
            PromoPageCallback(this, 4)
        )
        // Sets a 20-second timeout, no retries and a backoff multiplier of 1.
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(20000, 0, 1f)
        jsonObjectRequest.tag = "promocode-promo-page-categories"
        queue.add(jsonObjectRequest)

        // currentPage is 1 here, so this URL equals the one stored at the previous pause whenever
        // promoId, location, token and preferences are unchanged.
        productsUrl = "https://api.pharmacy.example/v2/promo-page/products?id=" + promoId +
                "&location=" + AppConstants.location + "&page=" + currentPage + "&token=" + getTokenId(requireActivity())

        if (hasDeliveryType(requireContext())) {
            productsUrl += "&kladrId=" + getPrefString(requireContext(), "street_kladr_id")
        }
        if (hasDrugstoreId(requireContext())) {
            productsUrl += "&drugstoreId=" + getPrefString(requireContext(), "drugstore_id")
        }

        currentUrl = productsUrl

        // The same URL as at the last pause, with items saved, sends no request, and onResume
        // restores the saved items instead. Otherwise the old lists are dropped before loading.
        if (lastLoadedUrl != currentUrl || savedProducts.size == 0) {
            products.clear()
            savedProducts.clear()

            // createProductsRequest only builds the request, and it is queued here.
            queue.add(createProductsRequest(productsUrl))
        }

        // restoreProducts attaches this manager, so it must exist before restoreProducts runs.
        productsLinearLayoutManager = LinearLayoutManager(requireContext())

        // Initialize scroll listener
        binding!!.scrollView.setOnScrollChangeListener(PromoPageCallback(this, 0))
    }

    /**
     * Builds the products request without queuing it, so the caller must add it to the queue.
     * isLoading becomes true as the request is built.
     */
    fun createProductsRequest(url: String): ApiRequest {
        SessionManager.getLoader().hide()
        isLoading = true

        val itemListResponseHandler: ApiRequest = ApiRequest(
            url, this, PromoPageCallback(this, 1),
            PromoPageCallback(this, 2), 5
        )
        itemListResponseHandler.retryPolicy = DefaultRetryPolicy(20000, 0, 1f)
        itemListResponseHandler.tag = "promocode-promo-page-products"
        return itemListResponseHandler
    }

    fun showCategories(bannersAndCategories: ArrayList<Any>) {
        // Each call builds a new adapter for the given list, and the span lookup is set before the
        // grid manager is attached to the RecyclerView.
        categoriesAdapter = MultiTypeAdapter(bannersAndCategories, NotificationParams(27, this), requireContext())
        categoriesGridLayoutManager.setSpanSizeLookup(CategorySpanSizeLookup(this))
        binding!!.categoriesRecycler.setLayoutManager(categoriesGridLayoutManager)
        binding!!.categoriesRecycler.setAdapter(categoriesAdapter)
    }

    /**
     * Copies savedProducts into products only while products is empty, so a list that is already
     * filled gets no duplicates; the adapter and layout manager are reattached in either case.
     */
    fun restoreProducts() {
        if (savedProducts.size != 0 && products.size == 0) {
            for (f: Product in savedProducts) {
                products.add(f)
            }
        }

        productsAdapter = ProductAdapter(products, ItemOpener(0, this), requireContext())
        binding!!.productsRecycler.setLayoutManager(productsLinearLayoutManager)
        binding!!.productsRecycler.setAdapter(productsAdapter)
        firstLoad = false
        // View.post runs the task later on the UI thread, after the current pass has finished;
        // nothing is posted when the saved offset is 0.
        if (scrollPosition != 0) binding!!.scrollView.post(DialogDismisser(8, this))
    }

    /**
     * With both URLs empty, a later onPause stores an empty lastLoadedUrl, which can never equal
     * the URL that the next onViewCreated builds, so the next view requests products again.
     */
    fun resetUrls() {
        currentUrl = ""
        lastLoadedUrl = ""
    }

}
