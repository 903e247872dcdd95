/*
 * Lists the products of a level-2 category, with an optional horizontal brand strip, and keeps
 * that state when the user leaves the screen and returns. onViewCreated resets paging, sets up the
 * top bar, queues a banner-count request and builds the products URL from the category and the
 * global sort, price and filter values. It also requests brands when the brands URL has changed.
 * Scroll events and responses go to the response handlers, which call back into
 * createProductsRequest and the setup methods. onPause stores lists, counters and recycler states
 * in the companion, and onResume restores them only if the URLs still match.
 */
package app.catalog

import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import unnamed.BaseFragment
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MultiViewAdapter
import app.cart.ItemListener
import app.cart.ProductAdapter
import app.cart.dialog.ProductSortFragment
import unnamed.AppConstants
import app.callbacks2.JsonObjectPostRequest
import app.callbacks2.JsonPostRequest
import app.callbacks2.QueueProvider
import app.helpers.SessionManager
import app.helpers.createBannerCountRequest
import app.helpers.getPrefString
import app.helpers.getTokenId
import app.helpers.hasDeliveryType
import app.helpers.hasDrugstoreId
import app.helpers.selectBottomTab
import app.model.Product
import app.model.TextTriple
import app.notification.CallbackListener
import com.obnerix.android.databinding.ActivityMainBinding
import app.ui.binding.SubCatalogBinding
import unnamed.GridSpacingDecoration
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import org.json.JSONObject

class SubcatalogFragment3 : BaseFragment() {
	/**
	 * These are paging counters. onViewCreated resets them to 0, 0, page 1 and 20 per page, and
	 * onPause and onResume carry them across through savedState.
	 */
	@JvmField
	var totalCount = 0
	@JvmField
	var pageCount = 0
	lateinit var bindingActivity: ActivityMainBinding
	lateinit var productsAdapter: ProductAdapter
	/**
	 * This list backs productsAdapter. setupProductsList copies savedProducts into it only while
	 * it is empty.
	 */
	@JvmField
	val productsList = ArrayList<Product>()
	@JvmField
	val brandsList = ArrayList<TextTriple>()
	@JvmField
	var catalogBinding: SubCatalogBinding? = null
	lateinit var productsLinearLayoutManager: LinearLayoutManager
	@JvmField
	var isFirstLoad = true
	lateinit var queue: RequestQueue
	@JvmField
	var currentPage = 1
	@JvmField
	var perPage = 20
	/**
	 * Set true when the view is created and again each time createProductsRequest builds a
	 * request.
	 */
	@JvmField
	var isLoading = true
	lateinit var brandsLinearLayoutManager: LinearLayoutManager
	lateinit var brandsAdapter: MultiViewAdapter
	@JvmField
	var brandsFilterName = ""
	@JvmField
	var brandsFilterTitle = ""
	/**
	 * Fixed at "2". It goes into the products path, the brands query and the banner request.
	 */
	@JvmField
	val categoryLevel = "2"
	/**
	 * productsUrl is the working URL. baseProductsUrl keeps the value built in onViewCreated,
	 * which onPause saves and onResume compares.
	 */
	@JvmField
	var productsUrl = ""
	var brandsUrl = ""
	var baseProductsUrl = ""
	var baseBrandsUrl = ""
	/**
	 * Finished banner requests and the load chain's flags, which SubcatalogResponseHandler counts
	 * and sets as the brands request finishes and the products request is sent; onViewCreated
	 * resets them.
	 */
	@JvmField var loadedBannerCount = 0
	@JvmField var brandsLoaded = false
	@JvmField var productsRequested = false
	/**
	 * The scroll view's vertical offset, restored in onResume. scrollToSavedPosition acts only
	 * when it is non-zero.
	 */
	var scrollPosition = 0

	/** The products list under the name that SubcatalogResponseHandler uses. */
	@JvmField
	val productsArrayList = productsList

	/**
	 * These fields outlive any one instance. categoryId, pageTitle and hasBrands are read by
	 * onViewCreated, and the saved* fields carry lists, URLs and recycler states from one
	 * instance's onPause to the next onResume.
	 */
	companion object {
		@JvmField
		var categoryId = ""
		@JvmField
		var pageTitle = ""
		@JvmField
		var hasBrands = false
		@JvmField
		var savedProductsState: Parcelable? = null
		@JvmField
		var savedBrandsState: Parcelable? = null
		@JvmField
		var scrollToTop = false
		/**
		 * A single shared Bundle. onResume restores from it only when it is non-empty and always
		 * clears it afterwards.
		 */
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
		/** The same list as savedProducts, under the name SubcatalogResponseHandler uses. */
		@JvmField
		val cachedProducts = savedProducts
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
		catalogBinding = SubCatalogBinding.inflate(inflater, container)
		return catalogBinding!!.root
	}

	override fun onViewCreated(view: View) {
		isLoading = true
		isFirstLoad = true
		totalCount = 0
		pageCount = 0
		currentPage = 1
		perPage = 20
		brandsLoaded = false
		productsRequested = false
		scrollPosition = 0

		// Each new view replaces both MainActivity fallbacks with fresh instances of this
		// fragment.
		MainActivity.defaultFragment = SubcatalogFragment3()
		MainActivity.emptyFragment = SubcatalogFragment3()
		bindingActivity = (activity as MainActivity).getBinding()
		queue = QueueProvider.getInstance(
			requireActivity().applicationContext
		).requestQueue
		selectBottomTab(bindingActivity, isAdded, "Catalog")
		val topBarItems = SessionManager.topBar()
		topBarItems.reset()
		topBarItems.actionIcon = parentFragmentManager.backStackEntryCount != 0
		// A title of 24 or more characters skips the search hint; for example, a 30-character
		// title shows only the title as secondary text.
		if (pageTitle.length < 24) {
			topBarItems.showPrimaryText = true
			val primaryText = getString(R.string.search_hint)
			topBarItems.primaryText = primaryText
		}
		topBarItems.showSecondaryText = true
		topBarItems.setSecondaryText(pageTitle)
		topBarItems.showLeadingIcon = true
		topBarItems.mode = 1
		topBarItems.applyVisibility()
		// The callback is registered against viewLifecycleOwner, so it is dropped when this view's
		// lifecycle is destroyed.
		if (isAdded && parentFragmentManager.backStackEntryCount != 0) {
			val dispatcher = CallbackListener(13, this)
			val backHandler = requireActivity().onBackPressedDispatcher
			val lifecycleOwner = viewLifecycleOwner
			backHandler.addCallback(lifecycleOwner, dispatcher)
			val actionClick = SubCatalogClickHandler(this, 2)
			bindingActivity.actionButton.setOnClickListener(actionClick)
		}
		// Reset before the banner request is queued, so the handlers count finished banner
		// requests from zero.
		loadedBannerCount = 0
		ProductAdapter.bannerInterval = 3
		val bannerRequest = createBannerCountRequest(
			4, requireActivity(), "", categoryId, categoryLevel
		)
		queue.add(bannerRequest)
		catalogBinding!!.progressLayout.visibility = View.VISIBLE
		// The query parameters come in this order: location, page and token, then the optional
		// kladrId, drugstoreId, orderBy, orderDir, minPrice, maxPrice and filters.
		productsUrl = "https://api.shop.example/v2/subcategory-level-" + categoryLevel + "/" + categoryId +
				"?location=" + AppConstants.location + "&page=" + currentPage +
				"&token=" + getTokenId(requireActivity())
		if (hasDeliveryType(requireContext())) {
			productsUrl += "&kladrId=" + getPrefString(requireContext(), "street_kladr_id")
		}
		if (hasDrugstoreId(requireContext())) {
			productsUrl += "&drugstoreId=" + getPrefString(requireContext(), "drugstore_id")
		}
		if (AppConstants.orderBy != "") {
			productsUrl += "&orderBy=" + AppConstants.orderBy
		}
		if (AppConstants.orderDir != "") {
			productsUrl += "&orderDir=" + AppConstants.orderDir
		}
		// -1.0 marks an unset bound, so a bound of 0.0 is still sent.
		if (AppConstants.minPrice != -1.0) {
			productsUrl += "&minPrice=" + AppConstants.minPrice
		}
		if (AppConstants.maxPrice != -1.0) {
			productsUrl += "&maxPrice=" + AppConstants.maxPrice
		}
		val filters = AppConstants.filters
		if (filters.isNotEmpty()) {
			// Each entry adds its own key[]=value pair. Two values for one key therefore appear
			// twice, for example &filters[color][]=red&filters[color][]=blue.
			for (i in filters.indices) {
				productsUrl += "&filters[" + filters[i].key +
					"][]=" + filters[i].value
			}
		}
		// onPause saves this URL. onResume restores products only if the newly built value
		// matches, so a change of category, sort, price, filter or location discards the saved
		// list.
		baseProductsUrl = productsUrl

		// Orientation 1 is vertical. This manager is attached in setupProductsList.
		productsLinearLayoutManager = LinearLayoutManager(
			requireContext(), 1, false
		)
		catalogBinding!!.scrollView.setOnScrollChangeListener(
			SubCatalogResponseHandler(this, 0 /* scroll listener */)
		)
		catalogBinding!!.sortTitle.text = AppConstants.sortTitle
		// Any orderDir other than DESC shows the up arrow, including an empty one.
		when {
			AppConstants.orderDir.equals("ASC") -> {
				catalogBinding!!.sortDirectionIcon.setImageResource(R.drawable.arrow_up)
			}
			AppConstants.orderDir.equals("DESC") -> {
				catalogBinding!!.sortDirectionIcon.setImageResource(R.drawable.arrow_down)
			}
			else -> {
				catalogBinding!!.sortDirectionIcon.setImageResource(R.drawable.arrow_up)
			}
		}
		ProductSortFragment.sortOrder = "catalogVisualLevel2"
		catalogBinding!!.sortButton.setOnClickListener(SubCatalogClickHandler(this, 0))
		catalogBinding!!.filterButton.setOnClickListener(SubCatalogClickHandler(this, 1))
		if (hasBrands) {
			brandsUrl = "https://api.shop.example/v2/brand?categoryId=" + categoryId +
					"&categoryLevel=" + categoryLevel +
					"&location=" + AppConstants.location +
					"&token=" + getTokenId(requireActivity())
			if (hasDeliveryType(requireContext())) {
				brandsUrl += "&kladrId=" + getPrefString(requireContext(), "street_kladr_id")
			}
			if (hasDrugstoreId(requireContext())) {
				brandsUrl += "&drugstoreId=" + getPrefString(requireContext(), "drugstore_id")
			}
			baseBrandsUrl = brandsUrl
			// Orientation 0 is horizontal. This manager is only created when hasBrands is set, and
			// setupBrandsList uses it.
			brandsLinearLayoutManager = LinearLayoutManager(
				requireContext(), 0, false
			)
			// Brands are fetched only when this URL differs from the one saved at the last pause.
			// When they match, onResume rebuilds the strip from savedBrands instead.
			if (savedBrandsUrl != baseBrandsUrl) {
				brandsList.clear()
				savedBrands.clear()
				SessionManager.getLoader().show()
				val brandsRequest: JsonPostRequest = JsonObjectPostRequest(
					0,
					brandsUrl,
					JSONObject(),
					SubCatalogResponseHandler(this, 3 /* response listener */),
					SubCatalogResponseHandler(this, 4 /* error listener */)
				)
				// The timeout is 20 seconds, with no retries. onStop cancels requests by this tag.
				brandsRequest.retryPolicy = DefaultRetryPolicy(20000, 0, 1f)
				brandsRequest.tag = "subcatalog-brands"
				queue.add(brandsRequest)
			}
		}
		// Volley calls this listener for every request that finishes on the shared queue, not just
		// this fragment's.
		queue.addRequestFinishedListener(SubcatalogResponseHandler(2, this))
	}

	override fun onPause() {
		super.onPause()
		// Items are copied into the companion list, which outlives this instance. onResume empties
		// it after each restore attempt.
		for (product in productsList) savedProducts.add(product)
		val productsLm = catalogBinding!!.productsRecycler.layoutManager
		savedProductsState = productsLm?.onSaveInstanceState()
		savedState.putParcelable("SUBCATALOG_PRODUCTS", savedProductsState)
		savedState.putInt("SUBCATALOG_PRODUCTS_TOTAL_COUNT", totalCount)
		savedState.putInt("SUBCATALOG_PRODUCTS_PAGE_COUNT", pageCount)
		savedState.putInt("SUBCATALOG_PRODUCTS_CURRENT_PAGE", currentPage)
		savedState.putInt("SUBCATALOG_PRODUCTS_PAGINATION_PER_PAGE", perPage)
		savedProductsUrl = baseProductsUrl
		if (hasBrands) {
			for (brand in brandsList) savedBrands.add(brand)
			val brandsLm = catalogBinding!!.brandsRecycler.layoutManager
			savedBrandsState = brandsLm?.onSaveInstanceState()
			savedState.putParcelable("SUBCATALOG_BRANDS", savedBrandsState)
			savedState.putString("SUBCATALOG_BRANDS_FILTER_NAME", brandsFilterName)
			savedState.putString("SUBCATALOG_BRANDS_FILTER_Title", brandsFilterTitle)
			savedBrandsUrl = baseBrandsUrl
		}
		// This value is always put, so savedState is non-empty after any pause.
		savedState.putInt("SUBCATALOG_SCROLL_POSITION", catalogBinding!!.scrollView.scrollY)
	}

	override fun onStop() {
		super.onStop()
		// These tags match the ones set in createProductsRequest and for the brands request.
		queue.cancelAll("subcatalog-products")
		queue.cancelAll("subcatalog-brands")
	}

	override fun onResume() {
		super.onResume()
		when {
			// Restores only after a pause has filled savedState. Products return only if
			// savedProductsUrl equals the URL just built, and brands likewise use their own URL.
			!savedState.isEmpty -> {
				scrollPosition = savedState.getInt("SUBCATALOG_SCROLL_POSITION")
				when {
					savedProductsUrl == baseProductsUrl -> {
						savedProductsState = savedState.getParcelable(
							"SUBCATALOG_PRODUCTS"
						)
						totalCount = savedState.getInt("SUBCATALOG_PRODUCTS_TOTAL_COUNT")
						pageCount = savedState.getInt("SUBCATALOG_PRODUCTS_PAGE_COUNT")
						currentPage = savedState.getInt("SUBCATALOG_PRODUCTS_CURRENT_PAGE")
						perPage = savedState.getInt(
							"SUBCATALOG_PRODUCTS_PAGINATION_PER_PAGE"
						)
						isLoading = savedState.getBoolean("SUBCATALOG_PRODUCTS_IS_LOADING")
						// With no saved items, the list is left for a network response to fill.
						if (savedProducts.isNotEmpty()) {
							setupProductsList()
							catalogBinding!!.productsRecycler.layoutManager?.onRestoreInstanceState(
								savedProductsState
							)
						}
					}

				}
				if (hasBrands && savedBrandsUrl == baseBrandsUrl) {
					savedBrandsState = savedState.getParcelable(
						"SUBCATALOG_BRANDS"
					)
					if (savedBrands.isNotEmpty()) {
						catalogBinding!!.brandsTitle.visibility = View.VISIBLE
						catalogBinding!!.brandsRecycler.visibility = View.VISIBLE
						// The !! assumes onPause stored both brand filter strings whenever
						// hasBrands was set.
						brandsFilterName = savedState.getString(
							"SUBCATALOG_BRANDS_FILTER_NAME"
						)!!
						brandsFilterTitle = savedState.getString(
							"SUBCATALOG_BRANDS_FILTER_Title"
						)!!
						setupBrandsList()
						catalogBinding!!.brandsRecycler.layoutManager?.onRestoreInstanceState(
							savedBrandsState
						)
					}
				}
			}
		}
		// This runs on every resume, restored or not, so a saved snapshot is used at most once.
		savedState.clear()
		savedProducts.clear()
		savedBrands.clear()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		catalogBinding = null
	}

	/**
	 * Shows the loader and sets isLoading before building the request. The ApiRequest gets a
	 * 20-second timeout, no retries and the tag that onStop cancels. It is returned without being
	 * queued, so the caller must add it to the queue.
	 */
	fun createProductsRequest(url: String): ApiRequest {
		SessionManager.getLoader().show()
		isLoading = true
		return ApiRequest(
			url,
			this,
			SubCatalogResponseHandler(this, 1 /* products response listener */),
			SubCatalogResponseHandler(this, 2 /* products error listener */),
			13
		).apply {
			retryPolicy = DefaultRetryPolicy(
				20000,
				0, 1f
			)
			tag = "subcatalog-products"
		}
	}

	fun setupBrandsList() {
		// Saved brands are copied in only while the live list is empty, so a list already filled
		// by a response is not duplicated.
		if (savedBrands.size != 0 && brandsList.size == 0) {
			for (brand in savedBrands) {
				brandsList.add(brand)
			}
		}
		brandsAdapter = MultiViewAdapter(
			brandsList,
			MultiTask(3, this),
			requireContext()
		)
		catalogBinding!!.brandsRecycler.layoutManager = brandsLinearLayoutManager
		catalogBinding!!.brandsRecycler.adapter = brandsAdapter
		val spacing = resources.getDimensionPixelSize(R.dimen.card_lateral_spacing)
		// The spacing decoration is added only once; repeated setup calls on the same recycler
		// would otherwise stack the spacing.
		if (catalogBinding!!.brandsRecycler.itemDecorationCount == 0) {
			catalogBinding!!.brandsRecycler.addItemDecoration(
				GridSpacingDecoration(spacing, 3)
			)
		}
	}

	fun setupProductsList() {
		if (savedProducts.size != 0 && productsList.size == 0) {
			for (product in savedProducts) {
				productsList.add(product)
			}
		}
		productsAdapter = ProductAdapter(
			productsList, ItemOpener(6, this), requireContext()
		)
		catalogBinding!!.productsRecycler.layoutManager = productsLinearLayoutManager
		catalogBinding!!.productsRecycler.adapter = productsAdapter
		// Set false after the first adapter setup, whether the items came from savedProducts or
		// from a response.
		isFirstLoad = false
		scrollToSavedPosition()
	}

	fun scrollToSavedPosition() {
		// Zero means there is nothing to restore. If scrollToTop is set, the saved offset is
		// dropped and the view jumps to the top. Otherwise the work is posted to the scroll view's
		// queue instead of running now.
		if (scrollPosition != 0) {
			if (scrollToTop) {
				catalogBinding!!.scrollView.scrollTo(0, 0)
				scrollToTop = false
				scrollPosition = 0
			} else {
				catalogBinding!!.scrollView.post(DialogDismisser(14 /* post runnable */, this))
			}
		}
	}

	/**
	 * Blanks both the live and saved URLs for products and brands. onViewCreated and onResume
	 * compare these values to choose between fetching and restoring.
	 */
	fun clearSavedState() {
		baseProductsUrl = ""
		savedProductsUrl = ""
		baseBrandsUrl = ""
		savedBrandsUrl = ""
	}
}
