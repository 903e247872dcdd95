/*
 * Shows the detail screen for one product, identified by the companion's shared productId, and
 * fills it from a network response. onCreateView builds the view binding by hand from required
 * child views. onViewCreated resets shared kit state, builds the product request URL from the
 * companion fields and stored preferences, and queues a request tagged "product". loadProduct
 * parses the response into product, productInfo and productImageGallery, runs setupToolbar,
 * showProductDetails and setupProductInfoList in that order, and may queue discount-kit,
 * single-kit and gift requests. onStop cancels every request with that tag, and openProduct passes
 * a new target to the next instance through the companion fields before pushing it.
 */
package app.product
import app.callbacks2.UrlStringRequest
import app.callbacks2.JsonPostRequest
import app.callbacks2.JsonObjectPostRequest
import app.model.Product

import app.callbacks2.QueueProvider
import androidx.fragment.app.Fragment
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import app.notification.CallbackListener
import app.catalog.DiscountKitFragment
import app.cart.DispatchingClickListener
import app.cart.ProductInfoExpandableAdapter
import app.cart.GallerySliderAdapter
import app.cart.ItemAdapter2
import app.cart.MultiViewAdapter
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.core.MultiCallbackHandler
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import com.obnerix.android.ProductImageGalleryActivity
import com.obnerix.android.fragments.product.classes.ProductImageGalleryJson
import com.obnerix.android.fragments.product.json.ProductInfoJson
import com.obnerix.android.fragments.product.json.ProductJson
import com.obnerix.android.global.CustomExpandableListView
import com.obnerix.android.global.EnhancedWrapContentViewPager
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.tabs.TabLayout
import app.callbacks2.FavoriteClickListener
import unnamed.AppConstants
import com.obnerix.android.databinding.ActivityMainBinding
import app.ui.binding.MainScreenBinding2 as FragmentProductBinding
import app.ui.binding.ContentBinding as ProductKitsBinding
import app.ui.binding.PairTextBinding as ProductLabelsBinding
import app.ui.binding.ListPanelBinding as ProductRecommendationsBinding
import items.ItemHolder
import app.cart.dialog.FragmentActions
import java.net.URLEncoder
import java.util.ArrayList
import app.adapter.MultiViewAdapter as SpheresAdapter
import app.listeners.PreDrawListener
import unnamed.BaseFragment
import app.model.KitItem
import org.json.JSONArray
import org.json.JSONObject
import pager.PagerCallback
import androidx.viewbinding.ViewBindings
import app.catalog.MultiCallback
import unnamed.ChooseDrugstoreFragment
import app.catalog.ResponseLogger
import app.helpers.SessionManager
import unnamed.SpacingItemDecoration
import app.helpers.*
import app.layout.CatalogBinding as ProductBlockBinding

/**
 * The per-instance state is the binding, the parsed product and its lists, which loadProduct fills
 * and the setup methods then read. The companion fields carry the request target from one instance
 * to the next.
 */
class ProductFragment: BaseFragment(), FragmentActions {
    val self = this
    /**
     * Assigned only in loadProduct, so any method here that reads product before a successful
     * response throws UninitializedPropertyAccessException.
     */
    lateinit var product: ProductJson
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter below throws a
     * NullPointerException outside that window.
     */
    var _binding : FragmentProductBinding? = null
    val binding: FragmentProductBinding get() = _binding!!
    /**
     * Taken from the host activity in onViewCreated; the cast throws if the host is not a
     * MainActivity.
     */
    lateinit var bindingActivity: ActivityMainBinding
    /**
     * Recreated empty in onViewCreated, then appended to by loadProduct before
     * setupProductInfoList hands it to the adapter.
     */
    lateinit var productInfo: ArrayList<ProductInfoJson>
    /**
     * Recreated empty in onViewCreated and filled by loadProduct; an empty list makes loadProduct
     * show the placeholder image instead of the pager.
     */
    lateinit var productImageGallery: ArrayList<ProductImageGalleryJson>

    /**
     * Nothing in this class assigns it; refresh and setupKitsList notify it only when it is set.
     */
    @JvmField
    var productViewHolder: MultiViewAdapter? = null
    /**
     * Assigned in loadProduct only when the product has lenses, at least one sphere, and the
     * availability test there passes.
     */
    lateinit var productSpheresAdapter : SpheresAdapter
    /**
     * The shared queue from QueueProvider, set in onViewCreated; every request this class creates
     * is added to it.
     */
    lateinit var queue: RequestQueue


    /**
     * On return from request code 1, makes the activity's toolbar icon clickable and enabled
     * again. Other request codes leave it as it is.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if(requestCode == 1){
            bindingActivity.toolbarIcon.isClickable = true
            bindingActivity.toolbarIcon.isEnabled = true
        }
    }

    /**
     * Inflates the layout and resolves each child the binding needs. A missing view throws at
     * once, so layout changes fail on first display rather than on a later access. The binding is
     * then assembled by hand from the resolved views.
     */
    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131492979, container, false)

        // Looks up a view the layout must contain, failing the same way generated view bindings do
        fun <T : View> requireChild(parent: View, id: Int): T {
            // The cast is unchecked because T is erased. A view of the wrong type is not caught
            // here; the ClassCastException surfaces where the result is used as a concrete type.
            @Suppress("UNCHECKED_CAST")
            return ViewBindings.findChildViewById(parent, id) as T?
                ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))
        }

        val actionButton = requireChild<Button>(view, 2131296507)
        val drugstoresList = requireChild<RecyclerView>(view, 2131296701)
        val messageText = requireChild<TextView>(view, 2131296706)
        // The result is discarded, but the lookup still throws if the layout lacks this view, so
        // it enforces the layout's contents.
        requireChild<TextView>(view, 2131296728)
        val topDivider = requireChild<View>(view, 2131296729)
        val bottomDivider = requireChild<View>(view, 2131296730)
        val cardImage = requireChild<AppCompatImageView>(view, 2131296731)
        val cardTitle = requireChild<TextView>(view, 2131296732)
        val cardLayout = requireChild<ConstraintLayout>(view, 2131296733)
        val secondaryButton = requireChild<Button>(view, 2131296791)
        val productInfoList = requireChild<CustomExpandableListView>(view, 2131296808)
        val infoTitle = requireChild<TextView>(view, 2131296911)

        // Lookups for the nested block search only under blockView, so its IDs need to be unique
        // only within that subtree.
        val blockView = requireChild<View>(view, 2131296912)
        val innerBlock = ProductBlockBinding.bind(requireChild<View>(blockView, 2131296919))
        val blockList = requireChild<RecyclerView>(blockView, 2131296932)
        val blockTitle = requireChild<TextView>(blockView, 2131296938)
        val blockSubtitle = requireChild<TextView>(blockView, 2131296947)
        val blockMore = requireChild<TextView>(blockView, 2131296950)
        val block = ProductBlockBinding(blockView as LinearLayoutCompat, innerBlock, blockList, blockTitle, blockSubtitle, blockMore)

        val kitsView = requireChild<View>(view, 2131297059)
        val kitsButton = requireChild<Button>(kitsView, 2131297058)
        val kitsTitle = requireChild<TextView>(kitsView, 2131297061)
        requireChild<LinearLayoutCompat>(kitsView, 2131297064)
        val kitsPager = requireChild<EnhancedWrapContentViewPager>(kitsView, 2131297082)
        val kitsTabs = requireChild<TabLayout>(kitsView, 2131297083)
        val kitsPrice = requireChild<TextView>(kitsView, 2131297089)
        val kitsOldPrice = requireChild<TextView>(kitsView, 2131297090)
        val kitsDiscount = requireChild<TextView>(kitsView, 2131297093)
        val kitsTotal = requireChild<TextView>(kitsView, 2131297094)
        val kitsHeader = requireChild<TextView>(kitsView, 2131297095)
        // Like the other nested groups, this binding is built from views found under kitsView;
        // kitsView itself must be a LinearLayoutCompat or the cast throws.
        val kits = ProductKitsBinding(kitsView as LinearLayoutCompat, kitsButton, kitsTitle, kitsPager, kitsTabs,
            kitsPrice, kitsOldPrice, kitsDiscount, kitsTotal, kitsHeader)

        val labelsView = requireChild<View>(view, 2131297102)
        val labelKitText = requireChild<TextView>(labelsView, 2131297475)
        val labelText = requireChild<TextView>(labelsView, 2131297476)
        val labels = ProductLabelsBinding(labelKitText, labelText)

        val addressIcon = requireChild<AppCompatImageView>(view, 2131297324)
        requireChild<TextView>(view, 2131297361)
        requireChild<TextView>(view, 2131297362)
        val availabilityLayout = requireChild<LinearLayoutCompat>(view, 2131297363)
        val priceLayout = requireChild<LinearLayoutCompat>(view, 2131297460)
        val deliveryWarningLayout = requireChild<LinearLayoutCompat>(view, 2131297513)
        val deliveryWarningText = requireChild<TextView>(view, 2131297514)
        val firmText = requireChild<TextView>(view, 2131297470)
        val descriptionTitle = requireChild<TextView>(view, 2131297471)
        val emptyGalleryImage = requireChild<AppCompatImageView>(view, 2131297472)
        val galleryPager = requireChild<ViewPager>(view, 2131297473)
        requireChild<ConstraintLayout>(view, 2131297474)
        val priceText = requireChild<TextView>(view, 2131297479)
        val quantityLayout = requireChild<LinearLayoutCompat>(view, 2131297480)
        requireChild<AppCompatImageView>(view, 2131297481)
        val ratingDivider = requireChild<View>(view, 2131297482)
        val reviewsDivider = requireChild<View>(view, 2131297483)
        val ratingBar = requireChild<AppCompatRatingBar>(view, 2131297484)
        val reviewsCountText = requireChild<TextView>(view, 2131297485)
        requireChild<TextView>(view, 2131297486)
        // The layout's root must be a LinearLayoutCompat; it is both returned and passed into the
        // binding.
        val root = view as LinearLayoutCompat
        requireChild<LinearLayoutCompat>(view, 2131297488)
        val reviewsLayout = requireChild<ConstraintLayout>(view, 2131297490)
        val scrollView = requireChild<NestedScrollView>(view, 2131297493)
        val spheresList = requireChild<RecyclerView>(view, 2131297502)
        requireChild<TextView>(view, 2131297503)
        val spheresLayout = requireChild<LinearLayoutCompat>(view, 2131297504)
        val favoriteImage = requireChild<AppCompatImageView>(view, 2131297505)
        val nameText = requireChild<TextView>(view, 2131297507)
        val reserveHintText = requireChild<TextView>(view, 2131297509)
        val salePriceText = requireChild<TextView>(view, 2131297779)

        val recommendationsView = requireChild<View>(view, 2131297840)
        // 2131297095 is also looked up under kitsView. Because each search is scoped to its
        // parent, the two calls return different views.
        val recommendationsList = requireChild<RecyclerView>(recommendationsView, 2131297081)
        val recommendationsTitle = requireChild<TextView>(recommendationsView, 2131297095)
        val recommendations = ProductRecommendationsBinding(recommendationsView as LinearLayoutCompat, recommendationsList, recommendationsTitle)

        val galleryDots = requireChild<TabLayout>(view, 2131297927)

        // root appears twice in the argument list, once as the binding's root and once in a later
        // position.
        _binding = FragmentProductBinding(root, actionButton, drugstoresList, messageText,
            topDivider, bottomDivider, cardImage, cardTitle, cardLayout,
            secondaryButton, productInfoList, infoTitle, block, kits, labels,
            addressIcon, availabilityLayout, priceLayout, deliveryWarningLayout,
            deliveryWarningText, firmText, descriptionTitle, emptyGalleryImage, galleryPager,
            priceText, quantityLayout, ratingDivider, reviewsDivider, ratingBar,
            reviewsCountText, root, reviewsLayout, scrollView,
            spheresList, spheresLayout, favoriteImage, nameText, reserveHintText,
            salePriceText, recommendations, galleryDots)
        return root
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold destroyed views; binding throws
        // from here until the next onCreateView.
        _binding = null
    }

    override fun onStop() {
        super.onStop()
        // Volley does not deliver responses for cancelled requests. Cancelling here, which the
        // lifecycle runs before onDestroyView, keeps tagged responses from arriving after _binding
        // is cleared.
        queue.cancelAll("product")
    }

    /**
     * Order matters: the lists are recreated before the request whose response fills them, and
     * queue is set before any request is added. The companion source fields are read into the URL
     * and only then cleared.
     */
    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        productInfo = ArrayList<ProductInfoJson>()
        productImageGallery = ArrayList<ProductImageGalleryJson>()
        bindingActivity = (activity as MainActivity).binding

        // These are static fields shared by every instance. They are cleared so a previous
        // product's selection does not carry over before setupKitsList sets them again.
        ChooseDrugstoreFragment.singleKitCount = null
        MultiViewAdapter.bulkDiscount = null
        MultiViewAdapter.minQuantity = null

        // The back callback is registered only when this fragment sits on a back stack. Being tied
        // to viewLifecycleOwner, it is removed together with the view.
        if (isAdded) {
            bindingActivity.searchBar.setOnClickListener(ProductClickListener(this, 7))

            if(getParentFragmentManager().backStackEntryCount != 0) {
                requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, CallbackListener(
                    14,
                    this@ProductFragment
                ) )
            }
        }

        // An empty shared productId means no target was set, so the screen asks the dispatcher to
        // go back.
        if(productId == "") {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        queue = QueueProvider.getInstance(requireActivity().applicationContext).requestQueue

        selectBottomTab(bindingActivity, isAdded,"Catalog")
        // loadProduct's finally block hides the loader, whatever the outcome of parsing.
        SessionManager.getLoader().show()

        // Builds the full-info request. The location and token are always present, kladrId only
        // with a delivery type, drugstoreId only when one is stored, type=3 always, and the source
        // fields only when set.
        var queueURL = "https://api.pharmacy.example/v2/product-full-info/" + productId + "?location=" + getLocation(requireActivity()) + "&token=" + getToken(requireActivity())

        if (hasDeliveryType(requireContext())) {
            queueURL += "&kladrId=" + getPrefString(requireContext(), "street_kladr_id")
        }

        if (hasDrugstoreId(requireContext())) {
            queueURL += "&drugstoreId=" + getPrefString(requireContext(), "drugstore_id")
        }

        queueURL += "&type=3"

        if (source != null) {
            queueURL += "&source=" + source
        }

        if (sourceId != null) {
            queueURL += "&sourceId=" + sourceId
        }

        // Only the keyword is URL-encoded, since source and sourceId are integers. For example, a
        // keyword of "ab c" is appended as "ab+c".
        if (sourceKeyword != null && sourceKeyword != "") {
            queueURL += "&sourceKeyword=" + URLEncoder.encode(sourceKeyword, "utf-8")
        }

        // These fields describe how this one product was reached, so they are cleared after use. A
        // later load with no new source then sends none.
        source = null
        sourceId = null
        sourceKeyword = null

        val h = JsonObjectPostRequest(Request.Method.GET, queueURL, JSONObject(),
            ProductResponseHandler(self, 4),
            ProductResponseHandler(self, 5)
        )
        // 20 s timeout, no retries and a backoff multiplier of 1, so a slow or failed request goes
        // straight to the error handler.
        h.retryPolicy = DefaultRetryPolicy(20000, 0, 1f)
        // The shared tag lets onStop cancel this request together with the follow-up requests.
        h.tag = "product"
        queue.add(h)

        binding.addressIcon.setOnClickListener(ProductClickListener(self, 0))
        binding.actionButton.setOnClickListener(ProductClickListener(this, 5))
    }

    /**
     * Shows the loader and returns a discount-kit request with the same timeout and tag. The
     * caller must add it to queue; loadProduct does so.
     */
    fun createDiscountKitRequest(queueURL: String): JsonPostRequest {
        SessionManager.getLoader().show()

        val h = JsonObjectPostRequest(Request.Method.GET, queueURL, JSONObject(),
            ProductResponseHandler(self, 0),
            ResponseLogger(28)
        )

        h.retryPolicy = DefaultRetryPolicy(20000, 0, 1f)
        h.tag = "product"

        return h
    }

    /**
     * Like createDiscountKitRequest, but the success handler also receives additionalQueueHttp,
     * which loadProduct fills with the product's isGift value as text.
     */
    fun createGiftRequest(queueURL: String, additionalQueueHttp: String): JsonPostRequest {
        SessionManager.getLoader().show()

        val h = JsonObjectPostRequest(Request.Method.GET, queueURL, JSONObject(),
            MultiCallbackHandler(self, 28, additionalQueueHttp),
            ResponseLogger(29)
        )

        h.retryPolicy = DefaultRetryPolicy(20000, 0, 1f)
        h.tag = "product"

        return h
    }

    /**
     * Does not show the loader. It is called only from showProductDetails' first branch, where
     * hasDeliveryType is true, so kladrId is appended without a check.
     */
    fun createRareRequest(): UrlStringRequest {
        var queueURL = "https://api.pharmacy.example/v2/product-with-rare/" + productId + "?location=" + getLocation(requireActivity()) + "&token=" + getToken(requireActivity())
        queueURL += "&kladrId=" + getPrefString(requireContext(), "street_kladr_id")

        if (hasDrugstoreId(requireContext())) {
            queueURL += "&drugstoreId=" + getPrefString(requireContext(), "drugstore_id")
        }

        // Adds the sphere only when one has been chosen, meaning non-null and non-empty.
        if(sphere != null && sphere != "") {
            queueURL += "&sphere=" + sphere
        }

        val h = UrlStringRequest(Request.Method.GET, queueURL,
            ProductResponseHandler(self, 1),
            ProductResponseHandler(self, 2)
        )

        // A 30 s timeout, longer than the 20 s of the other requests; it still makes no retries.
        h.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
        h.tag = "product"

        return h
    }

    /**
     * Single-kit request; its errors go to ErrorLogger(1) rather than to a ProductResponseHandler.
     */
    fun createSingleKitRequest(queueURL: String): JsonPostRequest {
        SessionManager.getLoader().show()

        val h = JsonObjectPostRequest(Request.Method.GET, queueURL, JSONObject(),
            ProductResponseHandler(self, 6),
            ErrorLogger(1)
        )

        h.retryPolicy = DefaultRetryPolicy(20000, 0, 1f)
        h.tag = "product"

        return h
    }

    /**
     * Rebuilds the shared toolbar for the current product. Flags are set between reset() and
     * commit(), so nothing left over from the previous screen survives. Needs product, so it runs
     * only after loadProduct has parsed it.
     */
    fun setupToolbar(){
        val title = capitalizeFirst(product.name)
        val productId = product.id

        val toolbar = SessionManager.toolbar()
        toolbar.reset()
        toolbar.backVisible = true

        // The subtitle is shown only for names shorter than 24 characters. A 23-character name
        // gets it; a 24-character name does not.
        if (product.name.length < 24) {
            toolbar.subtitleVisible = true
            toolbar.subtitle = getString(R.string.toolbar_back_label)
        }

        toolbar.titleVisible = true
        toolbar.applyTitle(title)
        toolbar.showAction = true
        // In this bar showAction is the back arrow's flag: the share icon that the click below is set on is the fourth.
        toolbar.fourthIconVisible = true

        // With an empty back stack this screen is the root, so the back control set visible above
        // is hidden again.
        if(getParentFragmentManager().backStackEntryCount == 0)
            toolbar.backVisible = false

        // The click handler receives the id and capitalised title captured here, not the live
        // product field.
        bindingActivity.toolbarIcon.setOnClickListener(DispatchingClickListener(this@ProductFragment, productId, title, 9))
        toolbar.commit()
    }

    /**
     * Writes the target into the companion fields before creating the new fragment, whose
     * onViewCreated reads them. The fragment is added on top of this one rather than replacing it,
     * and the "Product" back-stack entry lets back return here.
     */
    fun openProduct(
        targetProductId: Int,
        fragmentSource: Int,
        targetByCategorySourceId: Int
    ) {
        productId = targetProductId.toString()
        val fragment = ProductFragment()

        source = fragmentSource
        sourceId = targetByCategorySourceId

        val transaction = getParentFragmentManager().beginTransaction()
        transaction.setTransition(4097)
        transaction.add(R.id.content_wrapper, fragment, null)
        transaction.addToBackStack("Product")
        transaction.commit()
    }

    /**
     * Sets visibility, text and click targets from product, choosing by delivery type, price and
     * prescription flags. Later blocks can override earlier ones, for example the action button's
     * listener, so the order of the blocks matters. It needs product and a live binding.
     */
    fun showProductDetails(){
        // First case: delivery type, a real price and isRecepture "0". Per-drugstore stock
        // replaces the single price, so the rare-product and delivery-warning requests are queued.
        if(hasDeliveryType(requireContext()) && product.price != null && product.price != "null" && product.isRecepture == "0") {
            binding.addressIcon.visibility = View.GONE
            binding.priceLayout.visibility = View.GONE
            binding.drugstoresList.visibility = View.VISIBLE

            binding.quantityLayout.visibility = View.GONE
            queue.add(createRareRequest())

            val warningRequest = JsonObjectPostRequest(Request.Method.GET, "https://api.pharmacy.example/v2/delivery/warning-message?kladrId=" + getPrefString(requireContext(), "street_kladr_id") +
                    "&token=" + getToken(requireActivity()), JSONObject(),
                ProductResponseHandler(self, 3),
                ErrorLogger(0)
            )
            warningRequest.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
            warningRequest.tag = "product"
            queue.add(warningRequest)

            // Set only in this branch; the other branches leave the shared value from the previous
            // product.
            activeRecepture = (product.reserveHidden != "0")

            if(product.price == null || product.price == "null") {
                binding.messageText.visibility = View.VISIBLE
                binding.spheresLayout.visibility = View.GONE
                binding.messageText.text = "Извините, этот товар недоступен."
            }
        } else if(hasDeliveryType(requireContext()) && product.isRecepture == "1") {
            binding.priceLayout.visibility = View.GONE
            binding.drugstoresList.visibility = View.GONE
            binding.quantityLayout.visibility = View.GONE
            binding.messageText.visibility = View.VISIBLE
            binding.messageText.text = product.receptureMessage
        } else if(hasDeliveryType(requireContext())){
            if(product.price != null && product.price != "null"){
                binding.priceLayout.visibility = View.VISIBLE
            } else if (product.isRecepture == "0") {
                binding.messageText.visibility = View.VISIBLE
                binding.spheresLayout.visibility = View.GONE
                binding.messageText.text = "Извините, этот товар недоступен."
            } else {
                binding.priceLayout.visibility = View.VISIBLE
            }
        } else {
            // Without a delivery type, the price layout is always shown here; later blocks may
            // still mark the product unavailable.
            binding.priceLayout.visibility = View.VISIBLE
        }

        // reserveHidden "1" swaps the reserve hint for a button label supplied by the server.
        if(product.reserveHidden=="1") {
            binding.reserveHintText.visibility = View.GONE
            binding.actionButton.text = product.buttonLabel
        } else {
            binding.reserveHintText.visibility = View.VISIBLE
        }

        // A lens product with no sphere chosen gets listener 8 and the active tint; everything
        // else gets listener 9. The rare-product block below can replace either one.
        if(product.lenses && sphere == null) {
            binding.actionButton.setOnClickListener(ProductClickListener(self, 8))
            binding.actionButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.button_active))
        } else {
            binding.actionButton.setOnClickListener(ProductClickListener(this, 9))
        }

        // A rare product that can be reserved. Without part stock (ostParts not "1"), the button
        // either requests delivery to a drugstore or, when no drugstore carries it, becomes a
        // restyled call button with its own listener.
        if(product.isRare == "1" && product.reserveHidden == "0"){
            if(product.ostParts != "1") {
                binding.quantityLayout.visibility = View.GONE

                if (product.drugstoreWithRare == "1") {
                    binding.reserveHintText.text = "Данного товара нет в наличии, но вы можете сделать запрос на его поставку в нужную аптеку"
                    binding.actionButton.setOnClickListener(ProductClickListener(self, 10))
                } else {
                    binding.reserveHintText.setText(2131886513)

                    binding.actionButton.text = "8 800 555-00-00"
                    binding.actionButton.setOnClickListener(ProductClickListener(self, 1))
                    binding.actionButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_toggle_inactive)
                    binding.actionButton.backgroundTintMode = PorterDuff.Mode.SCREEN
                    binding.actionButton.setTextColor(Color.parseColor("#00A052"))
                }
            } else if (!hasDeliveryType(requireContext())) {
                binding.availabilityLayout.visibility = View.VISIBLE
            }
        } else {
            if (!hasDeliveryType(requireContext()))
                binding.availabilityLayout.visibility = View.VISIBLE

            // Groups as (ostParts not "1" and reserveHidden not "1") or price == null. For
            // example, ostParts "0", reserveHidden "0" and price "150" marks the product
            // unavailable, while the same values with reserveHidden "1" do not. The literal "null"
            // does not match price == null here.
            if(product.ostParts != "1" && product.reserveHidden != "1" || product.price == null) {
                if (hasDeliveryType(requireContext())) {
                    binding.messageText.visibility = View.VISIBLE
                    binding.messageText.text = "Извините, этот товар недоступен."
                    binding.priceLayout.visibility = View.GONE
                    binding.drugstoresList.visibility = View.GONE
                }

                binding.quantityLayout.visibility = View.GONE
                // setOnClickListener makes a view clickable, so this must come after the listeners
                // set above to take effect.
                binding.actionButton.isClickable = false
                binding.actionButton.text = "Товар недоступен"
                binding.spheresLayout.visibility = View.GONE
                binding.actionButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.accent_text))
            }
        }

        binding.nameText.text = capitalizeFirst(product.name)
        binding.firmText.text = product.firm

        // The "от" price prefix is skipped for a null, "null", empty or "0" price; priceText then
        // keeps its layout text.
        if(product.price != null && product.price != "null" && product.price != "" && product.price != "0") {
            val price = formatPrice(product.price!!, true)
            binding.priceText.text = "от " + price
        }

        val favoriteImage = binding.favoriteImage
        // The holder carries what FavoriteClickListener needs to toggle the favorite: activity,
        // context, product id, the icon view and the current state.
        val favorite = ItemHolder(0)
        favorite.activity = requireActivity()
        favorite.context = requireContext()
        favorite.productId = product.id
        favorite.imageView = favoriteImage
        favorite.isFavorite = product.favorite == "1"

        // Logged-in users get the filled or outline icon from the current state and listener mode
        // 0; everyone else gets mode 1 with the layout's default icon.
        if (isUserLoggedIn(requireContext())) {
            if (favorite.isFavorite) {
                favoriteImage.setImageResource(2131689473)
            } else {
                favoriteImage.setImageResource(2131689509)
            }
            favoriteImage.setOnClickListener(FavoriteClickListener(favorite, 0))
        } else {
            favoriteImage.setOnClickListener(FavoriteClickListener(favorite, 1))
        }

        if (!hasDeliveryType(requireContext())) {
            binding.favoriteImage.visibility = View.VISIBLE
        }

        if (!hasDeliveryType(requireContext())) {
            binding.addressIcon.visibility = View.VISIBLE
            binding.drugstoresList.visibility = View.GONE
        }

        binding.descriptionTitle.visibility = View.VISIBLE

        if (product.showReview == "1") {
            binding.reviewsLayout.visibility = View.VISIBLE
            binding.reviewsLayout.setOnClickListener(ProductClickListener(this, 2))
        } else {
            binding.reviewsLayout.visibility = View.GONE
        }

        // The card block appears only when a thumbnail URL is present; Glide loads it
        // asynchronously into cardImage.
        if (product.thumbnailCard != null && product.thumbnailCard != "null" && product.thumbnailCard != "") {
            binding.cardLayout.visibility = View.VISIBLE
            binding.cardTitle.text = product.cardTitle

            com.bumptech.glide.Glide.with(this).load(product.thumbnailCard).into(binding.cardImage)

            binding.cardLayout.setOnClickListener(ProductClickListener(this, 3))
        }

        // avgRating is converted with toFloat before it is shown in the rating bar.
        binding.ratingBar.rating = product.avgRating.toFloat()
        binding.ratingBar.visibility = View.VISIBLE
        binding.reviewsCountText.text = product.reviewsCount
        binding.reviewsCountText.visibility = View.VISIBLE

        // toString() on a null salePrice yields "null", so the first test covers both null and the
        // literal string. Because && short-circuits, toFloat runs only for non-"null" values and
        // only without a delivery type.
        if (product.salePrice.toString() != "null" && !hasDeliveryType(requireContext())
            && product.salePrice.toString().toFloat() != 0.0f) {
            binding.salePriceText.visibility = View.VISIBLE
            binding.salePriceText.text = "от " + formatPrice(product.salePrice.toString(), true)
            binding.salePriceText.setTextColor(Color.parseColor("#ff0000"))

            // Restyles the price already in priceText as the struck-through old price: three
            // quarters of the size, in the highlight colour. If priceText was never set above, its
            // layout text gets this styling.
            val oldPrice = binding.priceText.text.toString()
            val oldPriceSpan = SpannableString(oldPrice)
            oldPriceSpan.setSpan(StrikethroughSpan(), 0, oldPrice.length, 33)
            oldPriceSpan.setSpan(RelativeSizeSpan(0.75f), 0, oldPrice.length, 33)
            oldPriceSpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.highlight_text)), 0, oldPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.priceText.text = oldPriceSpan
        }

        val labelText = binding.labels.labelText

        // Null, "null" or empty labels hide the view, so a label from a previous bind never stays
        // visible.
        if (product.label != null && product.label != "null" && product.label != "") {
            labelText.visibility = View.VISIBLE
            labelText.text = product.label
        } else {
            labelText.visibility = View.GONE
        }

        if (product.labelColor != null && product.labelColor != "null" && product.labelColor != "") {
            try {
                // Color.parseColor throws for strings it cannot parse, such as "#F80". The label
                // then keeps its layout tint and only a log line is written.
                labelText.backgroundTintList = ColorStateList.valueOf(Color.parseColor(product.labelColor))
            } catch (e: Exception) {
                Log.i("AppError 4", product.labelColor + " is not a color")
            }
        }

        val labelKitText = binding.labels.labelKitText

        if (product.labelKit != null && product.labelKit != "null" && product.labelKit != "") {
            labelKitText.visibility = View.VISIBLE
            labelKitText.text = product.labelKit
        } else {
            labelKitText.visibility = View.GONE
        }

        // The kit colour is used for both the text and the background tint; a bad colour string
        // leaves both unchanged.
        if (product.labelKitColor != null && product.labelKitColor != "null" && product.labelKitColor != "") {
            try {
                labelKitText.setTextColor(Color.parseColor(product.labelKitColor))
                labelKitText.backgroundTintList = ColorStateList.valueOf(Color.parseColor(product.labelKitColor))
            } catch (e: Exception) {
                Log.i("AppError 5", product.labelKitColor + " is not a color")
            }
        }

        // The error-report button and its listener are set up on every successful load.
        binding.secondaryButton.setOnClickListener(ProductClickListener(this, 4))
        // The layout, which the Java card shares, starts the error report hidden.
        binding.secondaryButton.visibility = View.VISIBLE
    }

    /**
     * Must run after loadProduct has filled productInfo, because the adapter is built over that
     * list. Group clicks go to InfoGroupClickListener, and a pre-draw listener is attached before
     * the scroll view is scrolled.
     */
    fun setupProductInfoList() {
        val productInfoAdapter = ProductInfoExpandableAdapter(
            requireContext(),
            productInfo,
            requireActivity(),
            requireActivity().supportFragmentManager
        )

        // Removing the indicators and using transparent 2 px dividers leaves only spacing between
        // the groups.
        binding.productInfoList.setGroupIndicator(null)
        binding.productInfoList.setChildIndicator(null)
        binding.productInfoList.setChildDivider(ContextCompat.getDrawable(requireContext(), R.color.transparent_background))
        binding.productInfoList.setDivider(ContextCompat.getDrawable(requireContext(), R.color.transparent_background))
        binding.productInfoList.dividerHeight = 2
        binding.productInfoList.setAdapter(productInfoAdapter)
        binding.productInfoList.setOnGroupClickListener(InfoGroupClickListener(self))
        binding.productLayout.viewTreeObserver.addOnPreDrawListener(PreDrawListener(1, self))
        binding.scrollView.fullScroll(33)
    }

    /**
     * Binds the horizontal kit list. The first item with quantity 1 then supplies the shared
     * discount fields read by MultiViewAdapter and ChooseDrugstoreFragment. If no item has
     * quantity 1, nothing here changes those fields.
     */
    fun setupKitsList(productRecommendations: RecyclerView, recommendations: ArrayList<KitItem>) {
        val recAdapter = ItemAdapter2(recommendations, MultiCallback(15, this@ProductFragment) as Any, requireContext(), 2)

        productRecommendations.setLayoutManager(LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false))

        val horizontalSpacingItemDecoration = resources.getDimensionPixelSize(R.dimen.item_spacing)
        productRecommendations.addItemDecoration(SpacingItemDecoration(horizontalSpacingItemDecoration, 2))
        productRecommendations.setAdapter(recAdapter)

        for(i in recommendations.indices){
            if(recommendations[i].quantity == 1) {
                ChooseDrugstoreFragment.singleKitCount = recommendations[i].quantity
                MultiViewAdapter.minQuantity = recommendations[i].quantity
                MultiViewAdapter.bulkDiscount = recommendations[i].bulkDiscount
                MultiViewAdapter.fixedDiscount = recommendations[i].fixedDiscount
                MultiViewAdapter.discountPercent = recommendations[i].discountPercent
                // Redraws the product adapter, if one is set, so it picks up the discount values
                // just written.
                productViewHolder?.notifyDataSetChanged()
                break
            }
        }
    }

    fun setupImageGallery(){
        // The adapter is given the list's size and the list itself, so the gallery must be filled
        // before this call; loadProduct calls it only when the list is non-empty.
        val productImageGalleryAdapter = GallerySliderAdapter(baseActivity, childFragmentManager, productImageGallery.size, productImageGallery, true)

        binding.galleryPager.setAdapter(productImageGalleryAdapter)
        binding.galleryPager.addOnPageChangeListener(PagerCallback(2))

        // Dots appear only with two or more images. If wiring them to the pager throws, they are
        // hidden again and the error is logged.
        if(productImageGallery.size > 1) {
            try {
                binding.galleryDots.visibility = View.VISIBLE
                binding.galleryDots.setupWithViewPager(binding.galleryPager)
            } catch (e: Exception) {
                binding.galleryDots.visibility = View.GONE
                Log.i("AppError", "Не удалось вывести dots")
            }
        }
    }

    /**
     * Shows kit pages in a ViewPager with a page margin and a right padding, so the next page
     * peeks in. It stores the product's discountKitId in DiscountKitFragment first, and parseInt
     * throws if that id is not numeric.
     */
    fun setupDiscountPager(viewPager: ViewPager, tabLayout: TabLayout, pages: ArrayList<*>) {
        val childFragmentManager = childFragmentManager

        DiscountKitFragment.discountKitId = Integer.parseInt(product.discountKitId!!)

        val sdt = GallerySliderAdapter(baseActivity, childFragmentManager, pages.size, pages)

        viewPager.adapter = sdt

        val dpValue = 8
        val d = requireContext().resources.displayMetrics.density
        // Converts 8 dp to pixels, rounding to nearest: at density 2.0 this is 8 × 2 + 0.5 = 16.5,
        // truncated to 16 px.
        val margin = (dpValue * d + 0.5f).toInt()
        viewPager.pageMargin = margin
        viewPager.clipToPadding = false

        // 30 dp of right padding, so at density 3.0 it is 90.5, truncated to 90 px. With
        // clipToPadding off, the next page shows in that space.
        val paddingRight = (30 * d + 0.5f).toInt()
        viewPager.setPadding(0, 0, paddingRight, 0)

        val discountPageTransformer = PagerCallback(1)
        viewPager.addOnPageChangeListener(discountPageTransformer)
        viewPager.visibility = View.VISIBLE

        // Tabs are shown only for two or more pages; for a single page the tab layout is left as
        // the layout set it.
        if (pages.size > 1) {
            tabLayout.visibility = View.VISIBLE
            tabLayout.setupWithViewPager(viewPager)
        }
    }

    /**
     * The FragmentActions hook; it redraws the product adapter if one is set.
     */
    override fun refresh() {
        productViewHolder?.notifyDataSetChanged()
    }

    /**
     * Gives the companion's loadProduct access to the non-null binding; it throws the same way
     * binding does once the view is destroyed.
     */
    fun requireBinding(): FragmentProductBinding { return binding }

    /**
     * State shared across all ProductFragment instances. openProduct and outside callers write the
     * target here, and the next instance's onViewCreated reads it.
     */
    companion object {
        /**
         * Id of the product the next created view loads. It is also read in loadProduct when
         * building the gift URL and the banner argument, so it must still hold that product's id
         * when the response arrives.
         */
        @JvmField
        var productId = ""
        /**
         * Read once into the next full-info URL and cleared right after, together with sourceId
         * and sourceKeyword.
         */
        @JvmField
        var source: Int? = null
        @JvmField
        var sourceId: Int? = null
        @JvmField
        var sourceKeyword: String? = null
        /**
         * The chosen lens sphere. It adds a sphere parameter to the rare-product request, and
         * while it is null a lens product's action button uses listener 8.
         */
        @JvmField
        var sphere: String? = null
        /**
         * Becomes true after the first loadProduct finishes; nothing in this class sets it back,
         * so the banner appears at most once per process.
         */
        var errorShown = false
        /**
         * Written only in showProductDetails' first branch, as reserveHidden != "0".
         */
        var activeRecepture = false
        /**
         * Each successful load appends the id and the capitalised name, so viewing the same
         * product twice adds it twice.
         */
        val productIds = ArrayList<String>()
        val productNames = ArrayList<String>()

        /**
         * Handles the full-info response for f. When handleApiError returns false and the object
         * is non-empty, it parses the product, info list and gallery. It then runs the view setup
         * in order and queues any kit or gift requests. An exception logs, hides the loader and,
         * if f is still added, shows a new ProductFragment. The finally block always hides the
         * loader and shows the one-time banner.
         */
        @JvmStatic
        fun loadProduct(f: ProductFragment, response: JSONObject) {
            try {
                if (!handleApiError(f.requireActivity(), response, 0)) {
                    // An empty JSON object gets a long toast instead; nothing on the screen is set
                    // up.
                    if (response.length() != 0) {
                        // "product" is read as a JSON array and only its first element is parsed.
                        // An empty array throws here and goes to the catch block.
                        f.product = com.google.gson.Gson().fromJson(
                            JSONArray(response["product"].toString())[0].toString(), ProductJson::class.java
                        )

                        val productInfoJsonArray = JSONArray(response["productInfo"].toString())

                        // For an empty array the range 0..-1 is empty, so no entries are added.
                        for(i in 0..productInfoJsonArray.length() - 1){
                            f.productInfo.add(
                                com.google.gson.Gson().fromJson(
                                    productInfoJsonArray[i].toString(), ProductInfoJson::class.java
                                )
                            )
                        }

                        // The gallery is optional, so with no "imageGallery" key the list stays
                        // empty and the placeholder is shown below.
                        if (response.has("imageGallery")) {
                            val productImageGalleryJsonArray = JSONArray(response["imageGallery"].toString())

                            for(i in 0..productImageGalleryJsonArray.length() - 1) {
                                f.productImageGallery.add(
                                    com.google.gson.Gson().fromJson(
                                        productImageGalleryJsonArray[i].toString(), ProductImageGalleryJson::class.java
                                    )
                                )
                            }
                        }

                        // setupToolbar and showProductDetails read product, and
                        // setupProductInfoList reads productInfo, so these calls come after all
                        // parsing.
                        f.setupToolbar()
                        f.showProductDetails()
                        f.setupProductInfoList()

                        if(f.productImageGallery.size > 0) {
                            // The gallery activity is given this list through its static field
                            // before the pager is set up.
                            ProductImageGalleryActivity.imageList = f.productImageGallery
                            f.requireBinding().galleryPager.setVisibility(View.VISIBLE)
                            f.setupImageGallery()
                        } else {
                            f.requireBinding().emptyGalleryImage.setVisibility(View.VISIBLE)
                            f.requireBinding().galleryPager.setVisibility(View.GONE)
                        }

                        val productDiscountKitId = f.product.discountKitId

                        // Each follow-up request is queued only when its id is non-null, not
                        // "null" and not empty. Each uses the shared location and region, and adds
                        // kladrId and drugstoreId under the same conditions as the main request.
                        if (productDiscountKitId != null && productDiscountKitId != "null" && productDiscountKitId != "") {
                            var discountKitQueryUrl =
                                "https://api.pharmacy.example/v2/discount-kit/" + productDiscountKitId + "?location=" + AppConstants.location + "&region=" + AppConstants.region + "&token=" + getToken(f.requireActivity())

                            if (hasDeliveryType(f.requireContext())) {
                                discountKitQueryUrl += "&kladrId=" + getStreetKladrId(f.requireContext())
                            }

                            if (hasDrugstoreId(f.requireContext())) {
                                discountKitQueryUrl += "&drugstoreId=" + getPrefString(f.requireContext(), "drugstore_id")
                            }

                            f.queue.add(f.createDiscountKitRequest(discountKitQueryUrl))
                        }

                        val singleProductDiscountKitId = f.product.singleKitId

                        if (singleProductDiscountKitId != null && singleProductDiscountKitId != "null" && singleProductDiscountKitId != "") {
                            var singleKitQueryUrl =
                                "https://api.pharmacy.example/v2/single-kit/" + singleProductDiscountKitId + "?location=" + AppConstants.location + "&region=" + AppConstants.region + "&token=" + getToken(f.requireActivity())

                            if (hasDeliveryType(f.requireContext())) {
                                singleKitQueryUrl += "&kladrId=" + getStreetKladrId(f.requireContext())
                            }

                            if (hasDrugstoreId(f.requireContext())) {
                                singleKitQueryUrl += "&drugstoreId=" + getPrefString(f.requireContext(), "drugstore_id")
                            }

                            f.queue.add(f.createSingleKitRequest(singleKitQueryUrl))
                        }

                        val productGiftId = f.product.giftId
                        val isGiftProduct = f.product.isGift

                        // The gift request also sends the current productId; the product's isGift
                        // value goes to the success handler as text.
                        if (productGiftId != null && productGiftId != "null" && productGiftId != "") {
                            var giftQueryUrl =
                                "https://api.pharmacy.example/v2/gift/" + productGiftId + "?currentDfmId=" + productId + "&location=" + AppConstants.location + "&region=" + AppConstants.region + "&token=" + getToken(f.requireActivity())

                            if (hasDeliveryType(f.requireContext())) {
                                giftQueryUrl += "&kladrId=" + getStreetKladrId(f.requireContext())
                            }

                            if (hasDrugstoreId(f.requireContext())) {
                                giftQueryUrl += "&drugstoreId=" + getPrefString(f.requireContext(), "drugstore_id")
                            }

                            f.queue.add(f.createGiftRequest(giftQueryUrl, isGiftProduct.toString()))
                        }

                        // The sphere picker appears only for a reservable lens product with
                        // spheres. The inner test groups as no delivery type, or (isRecepture not
                        // "1" and (a real price or isRecepture not "0")).
                        if(f.product.lenses) {
                            if(f.product.spheres.size != 0) {
                                if(f.product.reserveHidden == "0") {
                                    if(!hasDeliveryType(f.requireContext()) || f.product.isRecepture != "1" && (f.product.price != null && f.product.price != "null" || f.product.isRecepture != "0")) {
                                        f.requireBinding().spheresLayout.visibility = View.VISIBLE

                                        val spheresData = f.product.spheres

                                        f.productSpheresAdapter = SpheresAdapter(spheresData, SphereListHost(f), f.requireContext(), f.baseActivity)

                                        val layoutManager = FlexboxLayoutManager(f.requireContext())
                                        // The flexbox is set to direction 0, justifyContent 0 and
                                        // wrap 1. requestLayout is called only when justifyContent
                                        // actually changes.
                                        layoutManager.flexDirection = 0
                                        if (layoutManager.justifyContent != 0) {
                                            layoutManager.justifyContent = 0
                                            layoutManager.requestLayout()
                                        }
                                        layoutManager.flexWrap = 1

                                        f.requireBinding().spheresList.setLayoutManager(layoutManager)
                                        f.requireBinding().spheresList.setAdapter(f.productSpheresAdapter)
                                    }
                                }
                            }
                        }

                        val deliveryWarning = f.product.deliveryWarning

                        // The warning block is shown only for a non-null, non-empty message;
                        // otherwise the layout keeps it as it is.
                        if (deliveryWarning != null && deliveryWarning != "") {
                            f.requireBinding().deliveryWarningText.text = deliveryWarning
                            f.requireBinding().deliveryWarningLayout.visibility = View.VISIBLE
                        }

                        ProductFragment.productIds.add(productId)
                        ProductFragment.productNames.add(capitalizeFirst(f.product.name).orEmpty())
                    } else {
                        Toast.makeText(
                            f.requireContext(),
                            "Ошибка при чтении ответа",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            } catch (e: Exception) {
                // Any exception in parsing or setup ends here, including a missing key, a
                // malformed element or a destroyed binding. The loader is hidden in this block as
                // well as in finally.
                Log.i("AppError 2", e.toString())
                SessionManager.getLoader().hide()

                // isAdded guards getParentFragmentManager, which throws once the fragment is
                // detached.
                if (f.isAdded) {
                    showFragment(f.getParentFragmentManager(), ProductFragment(), "Product", 8)
                }
            } finally {
                SessionManager.getLoader().hide()

                // Runs after success, after an API error and after an exception. productId.toInt()
                // throws for a non-numeric id, and that exception is not caught here.
                if(!errorShown) {
                    showModalBanner(
                        f.requireContext(),
                        f.getParentFragmentManager(),
                        3,
                        arrayListOf(productId.toInt())
                    )

                    errorShown = true
                }
            }
        }
    }
}
