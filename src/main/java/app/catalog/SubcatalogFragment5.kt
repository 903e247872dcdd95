/*
 * Shows a promo catalog's product list, fetched page by page from promo-page/products-view for
 * catalogId, with catalogTitle and catalogName in the shared item views. Saving in onPause,
 * restoring in onResume and the savedUrl check in onViewCreated follow the same order as
 * PromocodeFragment. Here the URL is kept in currentUrl, and the scroll position is restored even
 * when the URL differs. The RecyclerView layout state is restored explicitly after bindProducts.
 * Requests are tagged "promocode-promo-products", and onStop cancels them.
 */
package app.catalog

import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import app.helpers.SessionManager
import unnamed.AppConstants
import unnamed.BaseFragment
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks2.QueueProvider
import app.cart.ProductAdapter
import app.dispatch.DispatchHandler
import app.helpers.getPrefString
import app.helpers.getTokenId
import app.helpers.hasDeliveryType
import app.helpers.hasDrugstoreId
import app.helpers.SessionManager.itemViews
import app.helpers.selectBottomTab
import app.model.Product
import com.obnerix.android.databinding.ActivityMainBinding
import app.ui.binding.SubCatalogBinding
import com.obnerix.android.MainActivity
import com.obnerix.android.R

class SubcatalogFragment5 : BaseFragment() {
    /**
     * Shared by every instance. Callers set catalogName, catalogId and catalogTitle before the
     * fragment is shown.
     */
    companion object {
        @JvmField
        var catalogName: String = ""
        @JvmField
        var catalogId: String = ""
        @JvmField
        var catalogTitle = ""

        @JvmField
        val savedProducts: ArrayList<Product> = ArrayList()
        @JvmField
        val savedState: Bundle = Bundle()
        @JvmField
        var savedUrl = ""
        @JvmField
        var savedLayoutState: Parcelable? = null
    }

    @JvmField
    var binding: SubCatalogBinding?  = null
    lateinit var bindingActivity: ActivityMainBinding
    lateinit var productsLinearLayoutManager: LinearLayoutManager
    lateinit var productsAdapter: ProductAdapter
    lateinit var queue: RequestQueue

    @JvmField
    var firstLoad = true
    @JvmField
    var totalCount = 0
    @JvmField
    var pageCount = 0
    @JvmField
    var currentPage = 1
    @JvmField
    var perPage = 20
    @JvmField
    var isLoading = true
    @JvmField
    var requestUrl = ""
    /**
     * A copy of the URL built in onViewCreated. onPause saves it as savedUrl, and onResume and
     * onViewCreated compare against it.
     */
    @JvmField
    var currentUrl = ""
    var scrollPosition = 0

    @JvmField
    val products: ArrayList<Product> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // binding stays null after onDestroyView, so the binding!! accesses here and below need a
        // live view.
        binding = SubCatalogBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onPause() {
        super.onPause()

        // сохранить окно
        // сохранить список товаров
        for (item in products) {
            // Appends to the shared list. onResume or onViewCreated empties it before the next
            // pause.
            savedProducts.add(item)
        }

        savedLayoutState = binding!!.productsList.layoutManager?.onSaveInstanceState()

        savedState.putParcelable(
            "SUBCATALOG_PRODUCTS",
            savedLayoutState
        )
        savedState.putInt("SUBCATALOG_PRODUCTS_TOTAL_COUNT", totalCount)
        savedState.putInt("SUBCATALOG_PRODUCTS_PAGE_COUNT", pageCount)
        savedState.putInt("SUBCATALOG_PRODUCTS_CURRENT_PAGE", currentPage)
        savedState.putInt("SUBCATALOG_PRODUCTS_PAGINATION_PER_PAGE", perPage)
        // Records which result the saved products and counters belong to.
        savedUrl = currentUrl

        // сохранить уровень прокрутки
        savedState.putInt("SUBCATALOG_SCROLL_POSITION", binding!!.scrollView.scrollY)
    }

    override fun onResume() {
        super.onResume()

        // восстановление окна
        if (savedState.size() != 0) {
            // Read before the URL check, so a saved non-zero offset replaces the 0 set in
            // onViewCreated even when the URL changed. Any later bindProducts call then posts the
            // scroll restore.
            scrollPosition = savedState.getInt("SUBCATALOG_SCROLL_POSITION")
            if (savedUrl == currentUrl) {
                // восстановить список товаров
                savedLayoutState = savedState.getParcelable("SUBCATALOG_PRODUCTS")
                totalCount = savedState.getInt("SUBCATALOG_PRODUCTS_TOTAL_COUNT")
                pageCount = savedState.getInt("SUBCATALOG_PRODUCTS_PAGE_COUNT")
                currentPage = savedState.getInt("SUBCATALOG_PRODUCTS_CURRENT_PAGE")
                perPage = savedState.getInt("SUBCATALOG_PRODUCTS_PAGINATION_PER_PAGE")
                isLoading = savedState.getBoolean("SUBCATALOG_PRODUCTS_IS_LOADING")
                if (savedProducts.size != 0) {
                    bindProducts()

                    // Runs after bindProducts so the layout manager is already attached to
                    // productsList when its saved state is applied.
                    binding!!.productsList.layoutManager?.onRestoreInstanceState(
                        savedLayoutState
                    )
                }
            }
        }

        // очистить состояние, чтобы оно не влияло на работу фрагмента
        savedState.clear()
        // Clearing after every resume means saved data survives only from one onPause to the next
        // onResume.
        savedProducts.clear()
    }

    override fun onStop() {
        super.onStop()

        // отменить загрузку страниц
        queue.cancelAll("promocode-promo-products")
    }

    override fun onViewCreated(view: View) {
        // сброс состояния результата
        isLoading = true
        firstLoad = true
        totalCount = 0
        pageCount = 0
        currentPage = 1
        perPage = 20
        scrollPosition = 0

        // Every view creation stores a new, separate SubcatalogFragment5 instance in
        // MainActivity.defaultFragment.
        MainActivity.defaultFragment = SubcatalogFragment5()
        bindingActivity = (activity as MainActivity).binding
        queue = QueueProvider.getInstance(
            requireContext().applicationContext).queue
        selectBottomTab(bindingActivity, isAdded, "Catalog")

        // показать страницу каталога
        val itemViews = itemViews()
        itemViews.reset()

        itemViews.apply {
            // The action is shown only when there is something on the back stack.
            showAction = parentFragmentManager.backStackEntryCount != 0
            // The secondary text appears only for titles shorter than 24 characters. A
            // 30-character title shows only the primary text.
            if (catalogTitle.length < 24) {
                showSecondaryText = true
                secondaryText = getString(R.string.item_catalog)
            }
            showPrimaryText = true
            primaryText = catalogTitle
            showLeadingIcon = true
            mode = 2
            label = catalogName
        }

        itemViews.applyVisibility()

        // обновить кнопку действий
        if (isAdded) {
            if (parentFragmentManager.backStackEntryCount == 0) {
                (bindingActivity.actionButton).visibility = View.GONE
            }

            bindingActivity.actionButton.setOnClickListener(
                ClickRouter(0, this@SubcatalogFragment5)
            )
        }

        // loadingView starts hidden. Progress is shown through the global loader in createRequest.
        binding!!.loadingView.visibility = View.GONE

        // начать загрузку страниц
        requestUrl = "https://api.pharmacy.example/v2/promo-page/products-view?id=$catalogId&location=${AppConstants.location}&page=$currentPage&token=${requireContext().getTokenId()}"
        // подставить адрес доставки, если он указан
        if (requireActivity().hasDeliveryType()){
            // Delivery and drugstore parameters are appended only when set, so changing either one
            // gives a different URL and a new request.
            requestUrl += "&kladrId=${requireActivity().getPrefString("street_kladr_id")}"
        }
        // подставить код аптеки
        if (requireActivity().hasDrugstoreId()){
            requestUrl += "&drugstoreId=${requireActivity().getPrefString("drugstore_id")}"
        }
        // проверить не было ли это уже посещено
        currentUrl = requestUrl
        // Created before any bindProducts call, since bindProducts attaches this lateinit layout
        // manager.
        productsLinearLayoutManager = LinearLayoutManager(requireActivity())

        // слушатель прокрутки
        val callbacks = PromoProductsListener(this@SubcatalogFragment5)
        // Further pages are driven by scrolling the outer scroll view, which reports to a
        // PromoProductsListener.
        binding!!.scrollView.setOnScrollChangeListener(callbacks)

        // сделать запрос каталога товаров, если еще не был сделан
        if (savedUrl != currentUrl) {
            products.clear()
            savedProducts.clear()
            queue.add(createRequest(requestUrl))
        }
    }

    /**
     * Shows the global loader and marks loading. Both response callbacks are PromoProductsListener
     * instances bound to this fragment.
     */
    fun createRequest(url: String): ApiRequest {
        SessionManager.getLoader().show()
        isLoading = true
        val callbacks = PromoProductsListener(this@SubcatalogFragment5)
        val callbacks2 = PromoProductsListener(this@SubcatalogFragment5)
        val productsData = ApiRequest(
            url, this@SubcatalogFragment5,
            callbacks,
            callbacks2,
            6
        )
        // A 20-second timeout with 0 retries and a backoff multiplier of 1.
        productsData.retryPolicy = DefaultRetryPolicy(20000, 0, 1f)

        productsData.tag = "promocode-promo-products"

        return productsData
    }

    /**
     * Copies saved products only into an empty list, so a later rebind does not duplicate entries.
     * Each call creates a fresh adapter and clears firstLoad.
     */
    fun bindProducts() {
        if (savedProducts.size != 0 && products.size == 0) {
            for (product in savedProducts) {
                products.add(product)
            }
        }

        val callbacks = DispatchHandler(26, this@SubcatalogFragment5)
        productsAdapter = ProductAdapter(products, callbacks, requireActivity())
        binding!!.productsList.layoutManager = productsLinearLayoutManager
        binding!!.productsList.adapter = productsAdapter
        firstLoad = false

        if (scrollPosition != 0) {
            // Posting defers the DialogDismisser until after the current UI-thread work, once the
            // new adapter is attached.
            val callbacks = DialogDismisser(9, this@SubcatalogFragment5)
            binding!!.scrollView.post(callbacks)
        }
    }
}
