/*
 * Shows a promo code screen. It binds its views by hand, fills the toolbar and the optional header
 * and footer texts, and in code mode requests a product list from the promo code endpoint, with a
 * scroll listener attached for further pages. Static companion fields carry the promo code inputs
 * and a snapshot of the list across fragment instances. onPause writes the products, counters,
 * list layout state and scroll offset, and onResume restores them only when the rebuilt request
 * URL matches the saved one, then wipes the snapshot. onViewCreated runs before onResume, so a
 * matching snapshot lets it skip the network request and leaves bindProducts to redraw the saved
 * list.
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
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.QueueProvider
import app.cart.ProductAdapter
import app.core.MultiCallbackHandler
import app.core.UrlBuilder
import unnamed.AppConstants
import app.helpers.findChildViewById
import app.helpers.getPrefString
import app.helpers.getTokenId
import app.helpers.hasDeliveryType
import app.helpers.hasDrugstoreId
import app.helpers.SessionManager.itemViews
import app.helpers.selectBottomTab
import app.model.Product
import app.notification.NotificationParams
import app.ui.binding.CartItemBinding
import com.obnerix.android.databinding.ActivityMainBinding
import com.obnerix.android.MainActivity
import com.obnerix.android.R

class PromocodeFragment : BaseFragment() {
    /**
     * Companion fields live for the whole process and are shared by every instance, so values
     * written here outlast the fragment that wrote them.
     */
    companion object {
        @JvmField
        var promocodeName: String = ""
        @JvmField
        var promocodeCode: String? = null
        @JvmField
        var promocodeHeader: String = ""
        @JvmField
        var promocodeFooter: String = ""
        @JvmField
        var isCodeMode = false

        /**
         * This snapshot is filled by onPause and emptied at the end of every onResume, so between
         * those calls it holds the last list, its pagination counters and its scroll offset.
         */
        @JvmField
        val savedProducts: ArrayList<Product> = ArrayList()
        @JvmField
        val savedState: Bundle = Bundle()
        /**
         * This is the request URL of the snapshot, compared with the freshly built requestUrl to
         * decide whether the snapshot belongs to the same promo code and filters.
         */
        @JvmField
        var savedUrl = ""
        @JvmField
        var savedLayoutState: Parcelable? = null
    }

    /**
     * Set in onCreateView and nulled in onDestroyView; the binding!! uses in onPause and
     * onViewCreated rely on running while the view exists.
     */
    @JvmField
    var binding: CartItemBinding?  = null
    lateinit var bindingActivity: ActivityMainBinding
    lateinit var mLinearLayoutManager: LinearLayoutManager
    lateinit var subcategoryAdapter: ProductAdapter
    lateinit var queue: RequestQueue

    /**
     * onViewCreated resets these to a first page of 20 items, and firstLoad turns false once
     * bindProducts has attached an adapter.
     */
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
    /**
     * Holds the full URL of the first-page request, so that onPause can store it as savedUrl.
     */
    @JvmField
    var requestUrl = ""
    /**
     * Holds the vertical offset restored from the snapshot; zero means bindProducts posts no
     * deferred scroll.
     */
    var scrollPosition = 0

    /**
     * Backs the adapter; onPause copies it into savedProducts.
     */
    @JvmField
    val products: ArrayList<Product> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        val view = inflater.inflate(R.layout.promocode_item, container, false)
        // id always names the view about to be looked up, so a null lookup makes the exception
        // below report that view; for example, a missing valueText leaves id at R.id.valueText.
        var id = R.id.nameText
        val nameText = findChildViewById(view, R.id.nameText) as TextView?
        if (nameText != null) {
            id = R.id.valueText
            val valueText = findChildViewById(view, R.id.valueText) as TextView?
            if (valueText != null) {
                id = R.id.dividerView
                val dividerView = findChildViewById(view, R.id.dividerView)
                if (dividerView != null) {
                    id = R.id.rootRow
                    val rootRow = findChildViewById(view, R.id.rootRow) as LinearLayoutCompat?
                    if (rootRow != null) {
                        id = R.id.badgeView
                        val badgeView = findChildViewById(view, R.id.badgeView) as TextView?
                        if (badgeView != null) {
                            id = R.id.avatarImage
                            val avatarImage = findChildViewById(view, R.id.avatarImage) as RecyclerView?
                            if (avatarImage != null) {
                                id = R.id.iconView
                                val iconView = findChildViewById(view, R.id.iconView) as NestedScrollView?
                                if (iconView != null) {
                                    id = R.id.scrollView
                                    val scrollView = findChildViewById(view, R.id.scrollView) as TextView?
                                    if (scrollView != null) {
                                        // The layout root must be a LinearLayoutCompat, otherwise
                                        // this cast throws.
                                        val root = view as LinearLayoutCompat
                                        binding = CartItemBinding(
                                            root,
                                            nameText,
                                            valueText,
                                            dividerView,
                                            rootRow,
                                            badgeView,
                                            avatarImage,
                                            iconView,
                                            scrollView,
                                        )
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the resource name makes the error point at the
        // missing layout entry.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding lets the destroyed view hierarchy be collected; any binding!!
        // access after this throws.
        binding = null
    }

    override fun onPause() {
        super.onPause()

        // сохранить окно
        // сохранить список товаров
        for (item in products) {
            // This appends rather than replaces; onResume clears savedProducts each time, so it
            // normally starts empty here.
            savedProducts.add(item)
        }

        // The layout manager state, which holds the list position, must be read here while the
        // RecyclerView still exists.
        savedLayoutState = (binding!!.avatarImage as RecyclerView).layoutManager?.onSaveInstanceState()

        savedState.putParcelable(
            "PROMOCODE_VIEW_RESULT",
            savedLayoutState
        )
        // The counters are stored with the list so a restored list keeps paging from the same page
        // instead of page 1.
        savedState.putInt("PROMOCODE_VIEW_RESULT_TOTAL_COUNT", totalCount)
        savedState.putInt("PROMOCODE_VIEW_RESULT_PAGE_COUNT", pageCount)
        savedState.putInt("PROMOCODE_VIEW_RESULT_CURRENT_PAGE", currentPage)
        savedState.putInt("PROMOCODE_VIEW_RESULT_PAGINATION_PER_PAGE", perPage)
        savedState.putBoolean("PROMOCODE_VIEW_RESULT_IS_LOADING", isLoading)
        savedUrl = requestUrl

        // сохранить уровень прокрутки
        savedState.putInt("PROMOCODE_VIEW_SCROLL_POSITION", (binding!!.iconView as NestedScrollView).scrollY)
    }

    override fun onResume() {
        super.onResume()

        // восстановление окна
        if (savedState.size() != 0) {
            // The URL must match the one rebuilt in onViewCreated, meaning the same promo code,
            // location, token, region and optional delivery or drugstore filters; any difference
            // discards the snapshot.
            if (savedUrl == requestUrl) {
                scrollPosition = savedState.getInt("PROMOCODE_VIEW_SCROLL_POSITION")
                // восстановить список товаров
                savedLayoutState = savedState.getParcelable("PROMOCODE_VIEW_RESULT")
                totalCount = savedState.getInt("PROMOCODE_VIEW_RESULT_TOTAL_COUNT")
                pageCount = savedState.getInt("PROMOCODE_VIEW_RESULT_PAGE_COUNT")
                currentPage = savedState.getInt("PROMOCODE_VIEW_RESULT_CURRENT_PAGE")
                perPage = savedState.getInt("PROMOCODE_VIEW_RESULT_PAGINATION_PER_PAGE")
                isLoading = savedState.getBoolean("PROMOCODE_VIEW_RESULT_IS_LOADING")

                // A rebind is needed only when onViewCreated skipped the request because saved
                // products existed.
                if (savedProducts.size != 0) {
                    bindProducts()
                }
            }
        }

        // очистить состояние, чтобы оно не влияло на работу фрагмента
        savedState.clear()
        // Clearing here makes the snapshot single-use, so the next view loads from the network
        // unless onPause writes a new one.
        savedProducts.clear()
    }

    /**
     * onStop runs after onPause, so the flag written below overwrites the value onPause stored.
     */
    override fun onStop() {
        super.onStop()

        // отменить загрузку страниц
        queue.cancelAll("promocodePage")
        // The cancelled page is no longer loading, so a later resume lets scrolling request it
        // again.
        savedState.putBoolean("PROMOCODE_VIEW_RESULT_IS_LOADING", false)
    }

    override fun onViewCreated(view: View) {
        // сброс состояния результата
        isLoading = true
        // Every new view starts from page 1 with 20 per page and no scroll; onResume may overwrite
        // these from the snapshot afterwards.
        firstLoad = true
        totalCount = 0
        pageCount = 0
        currentPage = 1
        perPage = 20
        scrollPosition = 0

        // The queue comes from a shared provider, so onStop cancels only this fragment's tagged
        // requests rather than the whole queue.
        queue = QueueProvider.getInstance(
            requireContext().applicationContext).queue
        bindingActivity = (activity as MainActivity).binding
        selectBottomTab(bindingActivity, isAdded, "Account")

        // показать главную страницу промокодов
        val itemViews = itemViews()
        itemViews.reset()

        itemViews.apply {
            showAction = true
            showSecondaryText = true
            secondaryText = getString(R.string.item_catalog)
            showPrimaryText = true
            // An empty promocodeName falls back to the fixed title.
            primaryText = if (promocodeName != "") promocodeName else "Промокод"
        }

        itemViews.applyVisibility()

        // обновить кнопку действий
        if (isAdded) {
            // With nothing on the back stack the action button is hidden, but its click handler is
            // still installed.
            if (parentFragmentManager.backStackEntryCount == 0) {
                (bindingActivity.actionButton).visibility = View.GONE
            }

            bindingActivity.actionButton.setOnClickListener(
                ClickRouter(1, this@PromocodeFragment)
            )
        }

        // The literal text "null" counts as empty; a header or a footer being present also reveals
        // rootRow.
        if (promocodeHeader != "" && promocodeHeader != "null") {
            binding!!.valueText.visibility = View.VISIBLE
            binding!!.valueText.text = promocodeHeader
            binding!!.rootRow.visibility = View.VISIBLE
        }

        if (promocodeFooter != "" && promocodeFooter != "null") {
            binding!!.nameText.visibility = View.VISIBLE
            binding!!.nameText.text = promocodeFooter
            binding!!.rootRow.visibility = View.VISIBLE
        }

        // начать загрузку страниц если это промокод
        if (isCodeMode) {
            val data = UrlBuilder(1)
            // currentPage is 1 here because of the reset above, so this always requests the first
            // page.
            data.url = "https://api.pharmacy.example/v2/promocode/$promocodeCode?location=${AppConstants.location}&token=${requireContext().getTokenId()}&page=${currentPage}&region=${AppConstants.region}"
            // подставить адрес доставки, если он указан
            if (requireActivity().hasDeliveryType()){
                data.url += "&kladrId=${requireActivity().getPrefString("street_kladr_id")}"
            }
            // подставить код аптеки
            if (requireActivity().hasDrugstoreId()){
                data.url += "&drugstoreId=${requireActivity().getPrefString("drugstore_id")}"
            }
            // requestUrl includes the optional kladrId and drugstoreId, so changing the delivery
            // address or drugstore yields a new URL and invalidates the snapshot.
            requestUrl = data.url

            // проверить не было ли это уже посещено
            if (savedUrl != requestUrl || savedProducts.size == 0) {
                // A fresh load happens when the URL differs or nothing was saved; otherwise
                // onResume redraws the saved list.
                products.clear()
                savedProducts.clear()
                queue.add(createRequest(data.url))
            }

            // Created only in code mode, and bindProducts uses it when it sets up the list.
            mLinearLayoutManager = LinearLayoutManager(requireActivity())

            // слушатель прокрутки
            val callbacks = MultiCallbackHandler(this@PromocodeFragment, 24, data)
            (binding!!.iconView as NestedScrollView).setOnScrollChangeListener(callbacks)
        } else {
            // Without a promo code, the product list and badge are hidden, only the divider shows,
            // and no request is made.
            binding!!.avatarImage.visibility = View.GONE
            binding!!.badgeView.visibility = View.GONE
            binding!!.dividerView.visibility = View.VISIBLE
        }
    }

    fun createRequest(url: String): ApiRequest {
        // The loader is shown before the request is queued, and isLoading stays true until code
        // outside this method changes it.
        SessionManager.getLoader().show()
        isLoading = true
        val callbacks = ProductListResponseHandler(this@PromocodeFragment)
        val callbacks2 = ProductListResponseHandler(this@PromocodeFragment)
        val productsData = ApiRequest(
            url, this@PromocodeFragment,
            callbacks,
            callbacks2,
            7
        )
        // The policy sets a 20 second timeout, no retries and a backoff multiplier of 1, so a slow
        // response fails once instead of being re-sent.
        productsData.retryPolicy = DefaultRetryPolicy(20000, 0, 1f)

        // This is the tag that onStop cancels.
        productsData.tag = "promocodePage"

        return productsData
    }

    fun bindProducts() {
        // Saved products are copied only into an empty list, so a restore after a load does not
        // duplicate items.
        if (savedProducts.size != 0 && products.size == 0) {
            for (product in savedProducts) {
                products.add(product)
            }
        }

        val callbacks = NotificationParams(28, this@PromocodeFragment)
        // Each call builds a new adapter around the shared products list.
        subcategoryAdapter = ProductAdapter(products, callbacks, requireActivity())
        (binding!!.avatarImage as RecyclerView).layoutManager = mLinearLayoutManager
        (binding!!.avatarImage as RecyclerView).adapter = subcategoryAdapter
        firstLoad = false

        // The scroll is posted so it runs after the RecyclerView is attached in this pass, and an
        // offset of zero skips it.
        if (scrollPosition != 0) {
            val callbacks = DialogDismisser(10, this@PromocodeFragment)
            (binding!!.iconView as NestedScrollView).post(callbacks)
        }
    }
}
