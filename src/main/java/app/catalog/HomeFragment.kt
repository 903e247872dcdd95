/*
 * Builds the home screen. onCreateView inflates the layout and finds each required child view,
 * collecting them into a ProfileBinding2 or throwing if one is absent. onViewCreated then resets
 * the paging state, adjusts the shared MainActivity views and queues a batch of Volley requests:
 * the delivery check, the bonus-card status or the slider, two product groups, the banner count,
 * best offers and modal banners. Their results arrive through HomeResponseListener,
 * MultiCallbackHandler and ResponseLogger instances picked by integer codes. Most requests carry
 * the "main" tag so onPause can cancel them together, and homeBinding is only non-null between
 * onCreateView and onDestroyView.
 */
package app.catalog

import androidx.viewbinding.ViewBindings
import unnamed.BaseFragment
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.ProductAdapter
import app.cart.dialog.ContactDialogFragment
import unnamed.AppConstants
import app.callbacks2.JsonObjectPostRequest
import app.callbacks2.QueueProvider
import app.callbacks2.UrlStringRequest
import app.core.DispatchTask
import app.core.MultiCallbackHandler
import app.core.UrlBuilder
import com.google.android.gms.tasks.TaskExecutors
import app.database.CartDatabase
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import app.helpers.SessionManager
import app.helpers.createBannerCountRequest
import app.helpers.getCityId
import app.helpers.getPrefString
import app.helpers.getRegionId
import app.helpers.getTokenId
import app.helpers.hasDeliveryType
import app.helpers.hasDrugstoreId
import app.helpers.isGoogleServicesAvailable
import app.helpers.isNotToday
import app.helpers.isUserLoggedIn
import app.helpers.putPrefString
import app.helpers.selectBottomTab
import app.helpers.showModalBanner
import app.holder.VariantHolder
import com.obnerix.android.databinding.ActivityMainBinding
import app.ui.binding.ProfileBinding2
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import com.obnerix.android.databinding.BudgeBinding
import org.json.JSONObject

class HomeFragment : BaseFragment() {
    /**
     * Taken from the hosting MainActivity in onViewCreated; reading it before then throws, since
     * it is lateinit.
     */
    lateinit  var bindingActivity: ActivityMainBinding
    @JvmField
    var homeBinding: ProfileBinding2? = null
    lateinit var mainNavigator: BudgeBinding

    @JvmField
    var pageOffset = 0

    lateinit var layoutManager: LinearLayoutManager
    lateinit var adapter: ProductAdapter
    /**
     * Assigned in onViewCreated; onPause reads it, so onPause must not run before onViewCreated
     * has set it.
     */
    lateinit var queue: RequestQueue

    /**
     * Built when the instance is created, using AppConstants.region as it stands at that moment;
     * onViewCreated appends a token and later replaces the whole value with the product URLs.
     */
    var requestUrl = "https://api.shop.example/v2/home-slider?region=${AppConstants.region}" //регион пользователя

    @JvmField
    val sliderItems = ArrayList<Any>()
    @JvmField
    val firstProducts = ArrayList<Any>()
    @JvmField
    val secondProducts = ArrayList<Any>()

    /**
     * firstLoad, currentPage and canLoad are set back to true, 1 and true in onViewCreated, so a
     * fragment instance that gets a new view starts paging from the first page.
     */
    @JvmField
    var firstLoad = true

    @JvmField
    var currentPage = 1
    @JvmField
    var canLoad = true

    /**
     * Cleared in onViewCreated before the best-offer request is queued, so a recreated view does
     * not keep offers from the previous one.
     */
    @JvmField
    val bestOffers = ArrayList<Any>()

    private val bundleArgs = Bundle()



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.home_layout, container,false)
        // Holds the ID being looked up; it is updated before each lookup, so the exception below
        // names the view that was missing.
        var missingId = 2131296428
        // Binds the layout's views; leaves the block at the first required view that is missing
        run bind@{
            // return@bind leaves only the run block, so control falls through to the throw after
            // it.
            val firstList: RecyclerView = ViewBindings.findChildViewById(view, missingId) ?: return@bind
            missingId = 2131296429
            val firstTitle: TextView = ViewBindings.findChildViewById(view, missingId) ?: return@bind
            missingId = 2131296435
            val firstCard: CardView = ViewBindings.findChildViewById(view, missingId) ?: return@bind
            missingId = 2131296436
            val firstCardInclude: View = ViewBindings.findChildViewById(view, missingId) ?: return@bind
            val firstCardContent = VariantHolder.bindLayout(firstCardInclude)
            missingId = 2131296444
            val secondCard: CardView = ViewBindings.findChildViewById(view, missingId) ?: return@bind
            missingId = 2131296445
            val secondCardInclude: View = ViewBindings.findChildViewById(view, missingId) ?: return@bind
            val secondCardContent = VariantHolder.bindLayout(secondCardInclude)
            missingId = 2131296469
            val secondTitle: TextView = ViewBindings.findChildViewById(view, missingId) ?: return@bind
            missingId = 2131296470
            val secondList: RecyclerView = ViewBindings.findChildViewById(view, missingId) ?: return@bind
            missingId = 2131296623
            val thirdCard: CardView = ViewBindings.findChildViewById(view, missingId) ?: return@bind
            missingId = 2131296624
            val thirdTitle: TextView = ViewBindings.findChildViewById(view, missingId) ?: return@bind
            missingId = 2131296625
            val headerLayout: ConstraintLayout = ViewBindings.findChildViewById(view, missingId) ?: return@bind
            missingId = 2131296626
            val fourthCard: CardView = ViewBindings.findChildViewById(view, missingId) ?: return@bind
            missingId = 2131296627
            // Looked up only to require that the view exists; the result is discarded.
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = 2131296659
            ViewBindings.findChildViewById<LinearLayoutCompat>(view, missingId) ?: return@bind
            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            val rootLayout = view as ConstraintLayout
            missingId = 2131297128
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = 2131297129
            val fourthTitle: TextView = ViewBindings.findChildViewById(view, missingId) ?: return@bind
            missingId = 2131297130
            val fifthCard: CardView = ViewBindings.findChildViewById(view, missingId) ?: return@bind
            missingId = 2131297136
            val thirdList: RecyclerView = ViewBindings.findChildViewById(view, missingId) ?: return@bind
            missingId = 2131297173
            val fourthList: RecyclerView = ViewBindings.findChildViewById(view, missingId) ?: return@bind
            missingId = 2131297174
            val fifthTitle: TextView = ViewBindings.findChildViewById(view, missingId) ?: return@bind
            missingId = 2131297791
            val scrollView: NestedScrollView = ViewBindings.findChildViewById(view, missingId) ?: return@bind

            // Reached only when every lookup succeeded, so the binding never holds a partial set
            // of views.
            homeBinding = ProfileBinding2(rootLayout, firstList, firstTitle, firstCard,
                firstCardContent, secondCard, secondCardContent, secondTitle, secondList, thirdCard,
                thirdTitle, headerLayout, fourthCard, fourthTitle, fifthCard,
                thirdList, fourthList, fifthTitle, scrollView)

            // A non-local return from the inline run lambda that leaves onCreateView itself, so
            // the throw below runs only after a failed lookup.
            return rootLayout
        }
        // getResourceName turns the numeric ID into its "package:type/entry" name for the error
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view references once the view is gone; the !! uses in onViewCreated depend on
        // this field being set between onCreateView and this point.
        homeBinding = null
    }

    override fun onPause(){
        super.onPause()

        // Cancels only requests tagged "main"; the requests tagged "checkBonusCard" and
        // "mainActivity" below keep running after pause.
        queue.cancelAll("main")

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        requestUrl += "&token=${getTokenId(requireActivity())}"
        val name = MainActivity.currentSection
        // Stores a fresh HomeFragment instance, not this one.
        MainActivity.defaultFragment = HomeFragment()

        canLoad = true
        firstLoad = true
        pageOffset = 0
        currentPage = 1

        // Both casts throw ClassCastException if the host activity is not a MainActivity.
        bindingActivity = (getActivity() as MainActivity).binding
        mainNavigator = (getActivity() as MainActivity).cartBadge


        bindingActivity.valueText.visibility = View.GONE
        unnamed.SearchTipsFragment.searchActive = false

        SessionManager.getLoader().show()
        // reset() is called first, and then showBadge, mode and applyVisibility are applied to the
        // shared item views, so earlier settings do not carry over.
        val itemViews = SessionManager.itemViews()
        itemViews.reset()
        itemViews.showBadge = true
        itemViews.mode = 1
        itemViews.applyVisibility()

        selectBottomTab(bindingActivity, isAdded(), "Home")
        // Gets the queue through the application context, not through this activity instance.
        queue = QueueProvider.getInstance(requireActivity().applicationContext).requestQueue

        // Delivery mode
        val requestDelivery =
            JsonObjectPostRequest(
                0, "https://api.shop.example/v2/delivery/check?townId=${
                    getCityId(
                        requireActivity()
                    )
                }&token=${getTokenId(requireActivity())}", JSONObject(), HomeResponseListener(this, 9)
            ,HomeResponseListener(this, 10))

        // Volley policy: 30000 ms initial timeout, 0 retries, backoff multiplier 1, so a slow or
        // failed call is reported once to the error listener with no retry.
        requestDelivery.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)

        requestDelivery.tag = "main"

        queue.add(requestDelivery)

        //Проверка наличия БК ->
        if(isUserLoggedIn(requireContext()) && !AppConstants.sessionStarted){
            val requestCheck =
                JsonObjectPostRequest(
                    0, "https://api.shop.example/v2/settings/bonus-card-status?token=${
                        getTokenId(
                            requireActivity()
                        )
                    }", JSONObject(), HomeResponseListener(this, 1)
                ,ResponseLogger(5))

            requestCheck.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
            // This tag is not "main", so onPause does not cancel this request.
            requestCheck.tag = "checkBonusCard"
            queue.add(requestCheck)
            // -> Проверка наличия БК
        } else {
            //Слайдер
            queue.add(createSliderRequest())
        }
        //Продукты
        requestUrl = "https://api.shop.example/v2/home-product?group=1&location=${AppConstants.location}&region=${AppConstants.region}&isRare=1&token=${getTokenId(requireActivity())}&sorted=1"

        // kladrId and drugstoreId are appended only when the matching preference is present; the
        // group 2 URL and the other requests below follow the same pattern.
        if(hasDeliveryType(requireContext())){
            requestUrl += "&kladrId=${getPrefString(requireContext(),"street_kladr_id")}"
        }

        if(hasDrugstoreId(requireContext())){
            requestUrl += "&drugstoreId=${getPrefString(requireContext(),"drugstore_id")}"
        }

        // Volley's setTag and setRetryPolicy return the request, which lets the calls be chained
        // inside queue.add.
        queue.add(
            UrlStringRequest(0, requestUrl,
                HomeResponseListener(this, 2),
                HomeResponseListener(this, 3))
                .setTag("main").setRetryPolicy(
                DefaultRetryPolicy(30000, 0, 1f)
            ))

        requestUrl = "https://api.shop.example/v2/home-product?group=2&location=${AppConstants.location}&region=${AppConstants.region}&isRare=1&token=${getTokenId(requireActivity())}&sorted=1"

        if(hasDeliveryType(requireContext())){
            requestUrl += "&kladrId=${getPrefString(requireContext(),"street_kladr_id")}"
        }

        if(hasDrugstoreId(requireContext())){
            requestUrl += "&drugstoreId=${getPrefString(requireContext(),"drugstore_id")}"
        }

        queue.add(
            UrlStringRequest(0,  requestUrl,
                HomeResponseListener(this, 4),
                HomeResponseListener(this, 5))
                .setTag("main").setRetryPolicy(
                DefaultRetryPolicy(30000, 0, 1f)
            ))

        //Адрес самовывоза
        val drugstoreAddress = getPrefString(requireContext(),"drugstore_address")
        // The pickup address is shown only when the stored preference is neither null nor empty.
        if(drugstoreAddress != null && drugstoreAddress != ""){
            homeBinding!!.countText.text = drugstoreAddress

            homeBinding!!.imageFive.visibility = View.VISIBLE
        }

        homeBinding!!.imageFour.setOnClickListener(DrugstoreClickListener(this, 0))

        homeBinding!!.imageFive.setOnClickListener(DrugstoreClickListener(this, 1))

        // When a delivery type is stored, contentLayout is hidden.
        if(hasDeliveryType(requireContext())){
            homeBinding!!.contentLayout.visibility = View.GONE
        }

        // bannerInterval is set on the class, not on one adapter, so this value is shared by every
        // ProductAdapter.
        ProductAdapter.bannerInterval = 6

        queue.add(createBannerCountRequest(3, requireActivity()))

        layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        bestOffers.clear()

        // The same UrlBuilder object goes to the scroll listener below, so that listener sees the
        // URL including the kladrId and drugstoreId parts added here.
        var bestOfferUrlBuilder = UrlBuilder(1)
        bestOfferUrlBuilder.url = "https://api.shop.example/v2/home-best-offer" +
                "?location=${getCityId(requireActivity())}&" +
                "token=${getTokenId(requireActivity())}"

        if (hasDeliveryType(requireContext())) {
            bestOfferUrlBuilder.url += "&kladrId=${getPrefString(requireContext(),"street_kladr_id")}"
        }

        if(hasDrugstoreId(requireContext())){
            bestOfferUrlBuilder.url += "&drugstoreId=${getPrefString(requireContext(),"drugstore_id")}"
        }

        SessionManager.getLoader().show()

        queue.add(createBestOfferRequest(bestOfferUrlBuilder.url))

        //-----------------SCROLL
        (homeBinding!!.footerLayout as NestedScrollView).setOnScrollChangeListener(MultiCallbackHandler(this, 22, bestOfferUrlBuilder))

        //***************************
        // Проверка обновлений
        //***************************

        if(isAdded()){
            // isDateToday holds the isNotToday result for the stored "updateTime" preference and
            // is passed on to UpdateCheckCallback.
            val isDateToday = isNotToday(getPrefString(requireContext(),"updateTime"))
            try {
                // The Play update check runs only when Google services are available; any
                // exception is logged under "AppError18" and not rethrown, so the rest of setup
                // still runs.
                if(isGoogleServicesAvailable(requireActivity().applicationContext)) {
                    val appUpdateManager = AppUpdateManagerFactory.create(requireContext())
                    val appUpdateInfoTask = appUpdateManager.appUpdateInfo
                    appUpdateInfoTask.addOnSuccessListener(
                        TaskExecutors.MAIN_THREAD,
                        DispatchTask(29, UpdateCheckCallback(isDateToday, this@HomeFragment))
                    )
                    appUpdateInfoTask.addOnCanceledListener(TaskExecutors.MAIN_THREAD, ResponseLogger(6))
                    // With no executor given, the Tasks API runs this failure listener on the main
                    // thread.
                    appUpdateInfoTask.addOnFailureListener(ResponseLogger(7))
                }
            }catch(e: Exception){
                Log.i("AppError18",e.toString())
            }
        }

//Показ баннера <<<<------
        if(isNotToday(getPrefString(requireContext(),"modalBannerLoadTime")))
        {
            //запрос окна
            var requestUrl = "https://api.shop.example/v2/modal-window/all?region=${getRegionId(requireActivity())}&location=${getCityId(requireActivity())}&token=${getTokenId(requireActivity())}"

            if (hasDeliveryType(requireActivity())) {
                requestUrl += "&kladrId=" + getPrefString(requireActivity(), "street_kladr_id")
            }

            if(hasDrugstoreId(requireActivity())){
                requestUrl += "&drugstoreId=${getPrefString(requireActivity(),"drugstore_id")}"
            }

            // The five banner tables are dropped and created again empty, so old banner rows are
            // gone before handler 23, which receives cartDb, handles the response.
            val cartDb = CartDatabase(requireActivity())
            var db = cartDb.writableDatabase
            db.execSQL("DROP TABLE IF EXISTS \"modal_banner\"")
            db.execSQL("DROP TABLE IF EXISTS \"modal_banner_page\"")
            db.execSQL("DROP TABLE IF EXISTS \"modal_banner_search\"")
            db.execSQL("DROP TABLE IF EXISTS \"modal_banner_place\"")
            db.execSQL("DROP TABLE IF EXISTS \"modal_banner_shown\"")

            db.close()

            // A second writable handle is opened after the first is closed, and the tables are
            // created through it.
            db = cartDb.writableDatabase

            db.execSQL("CREATE TABLE IF NOT EXISTS modal_banner(id INTEGER,title TEXT,content TEXT,buttonText TEXT," +
                    "linkType INTEGER,linkDfm INTEGER,linkCategory INTEGER,promoPageId INTEGER,url TEXT," +
                    "image TEXT,erid TEXT,redirectProducts NUMERIC,redirectDiscountKits NUMERIC,showProducts NUMERIC," +
                    "categoryName TEXT,categoryLvl INTEGER)")

            db.execSQL("CREATE TABLE IF NOT EXISTS modal_banner_page(mb_id INTEGER, dfm_id INTEGER)")
            db.execSQL("CREATE TABLE IF NOT EXISTS modal_banner_search(mb_id INTEGER, dfm_id INTEGER)")
            db.execSQL("CREATE TABLE IF NOT EXISTS modal_banner_place(mb_id INTEGER, place_type INTEGER)")
            db.execSQL("CREATE TABLE IF NOT EXISTS modal_banner_shown(mb_id INTEGER)")

            db.close()

            val request = UrlStringRequest(0, requestUrl,
                MultiCallbackHandler(this,23,cartDb),
                ResponseLogger(8)
                )

            request.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
            // Tagged "mainActivity", not "main", so pausing this fragment does not cancel the
            // banner download.
            request.tag = "mainActivity"

            queue.add(request)

        }else{
            // Passes place 1 and an empty list to showModalBanner.
            showModalBanner(requireContext(), requireActivity().supportFragmentManager, 1, ArrayList<Int>())
        }

        // ---- Проверка предупреждения о доставке
        if((getPrefString(requireContext(),"show_delivery_warning") == "true") && (AppConstants.deliveryWarning != "") &&
            (AppConstants.deliveryWarning != "null")) {
            // The flag is set to "false" before the dialog opens, so the warning appears at most
            // once until something sets it back to "true".
            putPrefString(requireContext(),"show_delivery_warning","false")

            // title and message are set on the ContactDialogFragment class, not on one instance,
            // so any instance shown afterwards uses them.
            ContactDialogFragment.title = "Внимание"
            ContactDialogFragment.message = AppConstants.deliveryWarning

            ContactDialogFragment().show(requireActivity().supportFragmentManager,"Delivery Warning Dialog")
        }
    }

    /**
     * Wraps the URL in a JsonResponseRequest that receives this fragment and listener codes 7 and
     * 8; the "main" tag makes onPause cancel it.
     */
    fun createBestOfferRequest(url: String): JsonResponseRequest {
        val request: JsonResponseRequest =
            JsonResponseRequest(
                url, this,
                HomeResponseListener(this, 7),
                HomeResponseListener(this, 8),
                2
            )
        request.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)
        request.tag = "main"

        return request
    }

    /**
     * Builds the slider URL from the current AppConstants region and location plus the token, with
     * kladrId and drugstoreId added when stored; it calls requireActivity, so it needs an attached
     * fragment.
     */
    fun createSliderRequest(): UrlStringRequest {
        var url = "https://api.shop.example/v2/home-slider" +
                "?region=${AppConstants.region}&" +
                "location=${AppConstants.location}&" +
                "token=${getTokenId(requireActivity())}"

        if(hasDeliveryType(requireContext())){
            url += "&kladrId=${getPrefString(requireContext(),"street_kladr_id")}"
        }

        if(hasDrugstoreId(requireContext())){
            url += "&drugstoreId=${getPrefString(requireContext(),"drugstore_id")}"
        }

        // Listener code 11 gets the successful response and code 0 gets the error.
        val volleyRequest = UrlStringRequest(
            0, url,
            HomeResponseListener(this, 11),
            HomeResponseListener(this, 0)
        )

        volleyRequest.retryPolicy = DefaultRetryPolicy(30000, 0, 1f)

        volleyRequest.tag = "main"

        return volleyRequest
    }
}
