/*
 * Shows pharmacies on a Yandex MapKit map and a detail card for the one the user picks.
 * onCreateView builds the view binding and onViewCreated sets up the map. Pharmacies are either
 * requested from the server or taken from the shared companion list, and that list becomes
 * clustered price placemarks. Placemark taps, the companion's pending camera and selection values,
 * and the user-location layer all drive the camera and the card. The card slides between two
 * constraint positions around bottomLayout. Every network request is tagged "yandexMap" so that
 * onStop can cancel them together.
 */
package app.catalog

import unnamed.LoadingIndicator
import android.Manifest
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.location.Location
import android.os.Bundle
import android.transition.TransitionManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.ui.binding.MapBinding
import app.cart.ClickDispatcher
import app.cart.ProductPagerAdapter2
import app.cart.ViewClickListener
import unnamed.AppConstants
import app.callbacks2.DrugStoreItem
import app.callbacks2.DrugstoreCardModel
import app.callbacks2.JsonObjectPostRequest
import app.callbacks2.JsonPostRequest
import app.callbacks2.QueueProvider
import app.callbacks2.UrlStringRequest
import app.model.PharmacyItem
import app.helpers.SessionManager
import app.helpers.createBubbleBitmap
import app.helpers.formatPrice
import app.helpers.getFirstRun
import app.helpers.getTokenId
import app.helpers.isUserLoggedIn
import app.helpers.selectBottomTab
import app.logging.ErrorLogger
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import com.obnerix.android.StartChooseMain
import com.obnerix.android.global.EnhancedWrapContentViewPager
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.layers.GeoObjectTapEvent
import com.yandex.mapkit.layers.GeoObjectTapListener
import com.yandex.mapkit.layers.ObjectEvent
import com.yandex.mapkit.logo.Alignment
import com.yandex.mapkit.logo.HorizontalAlignment
import com.yandex.mapkit.logo.VerticalAlignment
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.ClusterListener
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.InputListener
import com.yandex.mapkit.mapview.MapView
import com.yandex.mapkit.user_location.UserLocationLayer
import com.yandex.mapkit.user_location.UserLocationObjectListener
import com.yandex.mapkit.user_location.UserLocationView
import com.yandex.runtime.image.ImageProvider
import org.json.JSONObject

/**
 * The fragment registers itself as a MapKit listener for user-location objects, the camera,
 * geo-object taps and map input. The instance fields below are set in onViewCreated, so they must
 * not be read before that runs.
 */
class DrugstoreMapFragment : unnamed.BaseFragment(),
    UserLocationObjectListener, CameraListener, GeoObjectTapListener, InputListener {


    /**
     * This is null outside the onCreateView…onDestroyView window, and every binding!! access in
     * this class relies on that window.
     */
    @JvmField
    var binding: MapBinding? = null



    /**
     * The queue is assigned in onViewCreated. onStop cancels every request tagged "yandexMap" on
     * it.
     */
    private lateinit var requestQueue: RequestQueue
    /**
     * The loader shown before each request. It comes from StartChooseMain or SessionManager
     * depending on loginStatus and stays null when neither source provides one, which makes every
     * show() call a no-op.
     */
    @JvmField
    var activeRequest: LoadingIndicator? = null

    /**
     * The user's position in degrees. A value of 0.0 means the position is not known yet, and the
     * distance code skips its calculation in that case.
     */
    @JvmField
    var userLatitude = 0.0
    @JvmField
    var userLongitude = 0.0
    /**
     * Created only in enableUserLocation. onObjectUpdated reads it, and that callback fires only
     * after this layer has registered the fragment as its object listener.
     */
    lateinit var userLocationLayer: UserLocationLayer
    private lateinit var clusterListener: ClusterListener
    /**
     * All drugstore placemarks live in this one clustered collection, so clusterPlacemarks can
     * group them in a single call.
     */
    lateinit var clusterizedCollection: ClusterizedPlacemarkCollection
    private val defaultZoom = 16f
    private val initialPoint = Point(0.0, 0.0)
    /**
     * The plain pin icon used for drugstores that have no products. It is built once from a
     * drawable in onViewCreated.
     */
    lateinit var markerImageProvider: ImageProvider
    /**
     * The anchor (0.5, 1) puts the bottom centre of the icon on the geo point, so the pin's tip
     * marks the location.
     */
    lateinit var markerStyle: IconStyle


    /**
     * Set on the first onObjectUpdated that centres on the user, so later location updates never
     * pull the camera back.
     */
    private var initialCameraSet = false

    /**
     * Marks that the companion's pending coordinates have been applied once. It also stops
     * onObjectUpdated from then centring on the user.
     */
    private var cameraApplied = false

    /**
     * Requests ACCESS_FINE_LOCATION when it has not yet been granted. It is registered in
     * onViewCreated, before the fragment is started.
     */
    private lateinit var locationPermissionLauncher: ActivityResultLauncher<String>
    /**
     * The detail list that showWorkshopCard searches by id. This class never fills it.
     */
    @JvmField
    val workshops = arrayListOf<DrugStoreItem>()
    /**
     * One listener per drugstore, built in the same order as the companion drugstores list, so
     * index i in both lists refers to the same pharmacy.
     */
    lateinit var tapListeners: ArrayList<MapMarkerTapListener>
    /**
     * The result of getFirstRun as a string. Any value other than "false" selects
     * StartChooseMain's loader and coordinates, and "false" selects SessionManager and
     * MainActivity.
     */
    @JvmField
    var loginStatus = "false"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // apiKeySet lives in the companion, so the key is set at most once per process no matter
        // how many times the fragment is recreated.
        if (apiKeySet == false) {
            apiKeySet = true
            MapKitFactory.setApiKey(("YOUR_MAPKIT_API_KEY"))
        }
        // The inflated root must be a ConstraintLayout, because it doubles as rootLayout and is
        // the layout the card transitions reshape.
        val rootView = inflater.inflate(2131493009, container, false)
        val rootLayout = rootView as ConstraintLayout

        // Every required child must exist; the first missing one is reported by its resource name
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: ".plus(rootView.resources.getResourceName(id))
        )

        // Each lookup throws the NullPointerException from missingView on the first child that is
        // absent, so a binding is only ever built from a complete layout.
        val headerView = ViewBindings.findChildViewById<MapView>(rootView, 2131296880)
            ?: throw missingView(2131296880)
        val actionButton = ViewBindings.findChildViewById<Button>(rootView, 2131296881)
            ?: throw missingView(2131296881)
        val distanceLayout = ViewBindings.findChildViewById<View>(rootView, 2131297021)
            ?: throw missingView(2131297021)
        val cardLayout = ViewBindings.findChildViewById<View>(rootView, 2131297023)
            ?: throw missingView(2131297023)
        val addressText = ViewBindings.findChildViewById<TextView>(rootView, 2131297033)
            ?: throw missingView(2131297033)
        val phoneText = ViewBindings.findChildViewById<TextView>(rootView, 2131297034)
            ?: throw missingView(2131297034)
        val iconThree = ViewBindings.findChildViewById<AppCompatImageView>(rootView, 2131297035)
            ?: throw missingView(2131297035)
        val emptyView = ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, R.id.iconOne)
            ?: throw missingView(R.id.iconOne)
        val sectionLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, 2131297037)
            ?: throw missingView(2131297037)
        // bottomLayout is looked up only to check that it exists. It is not passed to the binding,
        // but the card constraints refer to it through R.id.bottomLayout.
        ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.bottomLayout)
            ?: throw missingView(R.id.bottomLayout)
        val priceText = ViewBindings.findChildViewById<TextView>(rootView, 2131297039)
            ?: throw missingView(2131297039)
        val subtitleText = ViewBindings.findChildViewById<TextView>(rootView, 2131297040)
            ?: throw missingView(2131297040)
        val iconTwo = ViewBindings.findChildViewById<AppCompatImageView>(rootView, 2131297144)
            ?: throw missingView(2131297144)
        val ratingText = ViewBindings.findChildViewById<TextView>(rootView, 2131297145)
            ?: throw missingView(2131297145)
        val reviewText = ViewBindings.findChildViewById<TextView>(rootView, 2131297146)
            ?: throw missingView(2131297146)
        val pagerContainer = ViewBindings.findChildViewById<EnhancedWrapContentViewPager>(rootView, 2131297377)
            ?: throw missingView(2131297377)
        val mapFrame = ViewBindings.findChildViewById<TextView>(rootView, 2131297416)
            ?: throw missingView(2131297416)
        val mapOverlay = ViewBindings.findChildViewById<Button>(rootView, 2131297622)
            ?: throw missingView(2131297622)
        val headerIcon = ViewBindings.findChildViewById<AppCompatImageView>(rootView, 2131297875)
            ?: throw missingView(2131297875)
        val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, 2131297882)
            ?: throw missingView(2131297882)

        // The root layout is passed twice, once as the binding root and once as rootLayout, which
        // is the one the constraint transitions are applied to.
        binding = MapBinding(
            rootLayout, rootLayout, headerView, actionButton,
            distanceLayout, cardLayout, addressText, phoneText, iconThree,
            emptyView, sectionLayout, priceText, subtitleText, iconTwo,
            ratingText, reviewText, pagerContainer, mapFrame, mapOverlay,
            headerIcon, contentLayout
        )
        return rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree. Any binding!! access after this point
        // throws.
        binding = null
    }

    /**
     * MapKit and the MapView are started before super.onStart, and onStop stops them in the same
     * order.
     */
    override fun onStart() {
        MapKitFactory.getInstance().onStart()
        binding!!.headerView.onStart()
        super.onStart()
    }

    override fun onStop() {
        MapKitFactory.getInstance().onStop()
        binding!!.headerView.onStop()

        // Cancels the drugstore list and favourite requests that are still pending, so their
        // callbacks never run against a stopped fragment.
        requestQueue.cancelAll("yandexMap")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        // Initialises MapKit before the map, logo or user-location layer is used further down.
        MapKitFactory.initialize(requireContext())

        // The coordinate and loader choices below branch on the exact string "false".
        loginStatus = getFirstRun(requireContext()).toString()
        activeRequest = if (loginStatus != "false") {
            if (StartChooseMain.initialized) {
                StartChooseMain.progressHelper
            } else {
                null
            }
        } else {
            if (SessionManager.getLoader() != null) {
                SessionManager.getLoader()
            } else {
                null
            }
        }

        // The user's position starts from whichever activity holds the last known location.
        // onObjectUpdated later refreshes these fields.
        userLatitude = if (loginStatus != "false") {
            StartChooseMain.latitude
        } else {
            MainActivity.latitude
        }
        userLongitude = if (loginStatus != "false") {
            StartChooseMain.longitude
        } else {
            MainActivity.longitude
        }
        requestQueue = QueueProvider.getInstance(requireActivity().applicationContext).requestQueue

        // In the non-"false" mode the city button is hidden. In the other mode it shows
        // AppConstants.city, and when that is null or empty its visibility is left as the layout
        // set it.
        if (loginStatus != "false") {

            binding!!.actionButton.visibility = View.GONE


        } else {
            val city = AppConstants.city
            if (city != null && city != "") {
                binding!!.actionButton.visibility = View.VISIBLE

                binding!!.actionButton.text = city.toString()
            }
            // Only in local-data mode is the host cast to MainActivity to select the "Catalog"
            // tab, so that mode needs a MainActivity host.
            if (useRemoteData == false) {
                selectBottomTab((activity as MainActivity).binding, isAdded, "Catalog")
            }
        }


        // ActionClickListener and the other click and callback classes take an int that picks the
        // variant: here 0 for the city button and 1 for iconTwo.
        binding!!.actionButton.setOnClickListener(ActionClickListener(this, 0))
        binding!!.headerView.map.isRotateGesturesEnabled = true

        binding!!.headerView.map.logo.setAlignment(Alignment(HorizontalAlignment.LEFT, VerticalAlignment.BOTTOM))

        // Registers the launcher on every view creation. Its result is handled by
        // DrugStoreMapCallback variant 3.
        locationPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            DrugStoreMapCallback(this, 3)
        )

        // With the permission already granted, the location layer is enabled at once. Otherwise
        // the system dialog is launched and enableUserLocation is not called here.
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            enableUserLocation()
        } else {
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)

        }



        // Draws the drawable into a bitmap at twice its intrinsic width and height. For example, a
        // 24×32 drawable becomes a 48×64 ARGB_8888 marker.
        val drawable = ContextCompat.getDrawable(requireContext(), 2131165435)
        val icon = drawable?.let { dr ->
            val bmp = Bitmap.createBitmap(dr.intrinsicWidth * 2, dr.intrinsicHeight * 2, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmp)
            dr.setBounds(0, 0, canvas.width, canvas.height)
            dr.draw(canvas)
            bmp
        }
        markerImageProvider = ImageProvider.fromBitmap(icon)
        markerStyle = IconStyle().setAnchor(PointF(0.5f, 1f))
        // The cluster listener variant depends on the data mode: 0 for remote data and 1 for the
        // local list.
        clusterListener = if (useRemoteData) {
            ClusterPlacemarkListener(this, 0)
        } else {
            ClusterPlacemarkListener(this, 1)
        }
        val mapObjects = binding!!.headerView.map.mapObjects
        clusterizedCollection = mapObjects.addClusterizedPlacemarkCollection(clusterListener)

        // In remote mode, placemarks are not built here; the GET response goes to
        // DrugStoreMapCallback variant 0 and errors go to variant 1.
        if (useRemoteData == true) {
            val url =
                "https://api.drugstores.example/v2/drugstore" + "?location=${AppConstants.location}" + "&token=" + getTokenId(requireActivity())
            val queue = requestQueue
            activeRequest?.show()
            val req =
                UrlStringRequest(
                    Request.Method.GET,
                    url,
                    DrugStoreMapCallback(this, 0),
                    DrugStoreMapCallback(this, 1)
                )
            // A 30-second timeout with zero retries and a backoff multiplier of 1, so each request
            // is tried exactly once.
            req.setRetryPolicy(DefaultRetryPolicy(30000, 0, 1f))
            // This tag lets onStop cancel the request.
            req.setTag("yandexMap")
            queue.add(req)
        } else {
            // Fills price for items without fixedPrice. It uses the first product's salePrice when
            // that product's cardTitle is the string "null" and its salePrice is not "null". When
            // there are no products, it uses the first entry of items. Otherwise price stays
            // unchanged. products must be non-null here because of the !!.
            for (i in drugstores.indices) {
                if (drugstores[i].fixedPrice == null) {
                    if (drugstores[i].products!!.size > 0) {
                        if (drugstores[i].products!![0]["cardTitle"] == "null" && drugstores[i].products!![0]["salePrice"] != "null") {
                            val salePrice = drugstores[i].products!![0]["salePrice"]
                            if (salePrice != null) {
                                drugstores[i].price = salePrice
                            }
                        }
                    } else if (drugstores[i].items.size > 0) {
                        drugstores[i].price = drugstores[i].items[0].price.toString()
                    }
                }
            }
            // A fresh list, so add(i, ...) always inserts at the end and the listener index
            // matches the drugstore index.
            tapListeners = arrayListOf()
            for (i in drugstores.indices) {
                // The listener is added before the try, so a placemark that fails to build still
                // keeps the two lists aligned.
                val mapMarkerTapListener = MapMarkerTapListener(this, i, 0)
                mapMarkerTapListener.let {
                    tapListeners.add(i, it)
                }
                try {
                    if (drugstores[i].products!!.size > 0) {
                        // The text colour of the price bubble depends on whether the first product
                        // is flagged disabled ("1"). The bubble background colour is the same for
                        // every drugstore.
                        val textColor: Int = if (drugstores[i].products!![0]["disabled"] == "1") {
                            2131034171
                        } else {
                            2131034182
                        }
                        val backgroundColor: Int = 2131034199
                        val bubbleBitmap = createBubbleBitmap(
                            requireContext(),
                            formatPrice(drugstores[i].price, true),
                            textColor,
                            backgroundColor
                        )
                        val bubbleImageProvider = ImageProvider.fromBitmap(bubbleBitmap)
                        val placemark = clusterizedCollection.addPlacemark()
                        placemark.geometry = Point(drugstores[i].latitude, drugstores[i].longitude)
                        placemark.setIcon(bubbleImageProvider)
                        placemark.addTapListener(mapMarkerTapListener)
                        // userData holds the drugstore's index into the companion list, which
                        // links a tapped placemark or cluster back to its data.
                        placemark.userData = i
                    } else {
                        val placemark = clusterizedCollection.addPlacemark()
                        placemark.geometry = Point(drugstores[i].latitude, drugstores[i].longitude)
                        placemark.setIcon(markerImageProvider, markerStyle)
                        placemark.addTapListener(mapMarkerTapListener)
                        placemark.userData = i
                    }

                } catch (e: Exception) {
                    // A failure is logged for that one drugstore, and the loop goes on with the
                    // rest.
                    ErrorLogger.log(e, "Не удалось вывести placemark ", "AppError")
                }
            }
            // Called once after all placemarks are added, so MapKit groups the whole set with a
            // radius of 45 and a zoom threshold of 14.
            clusterizedCollection.clusterPlacemarks(45.0, 14)
            // A selection requested before the fragment existed opens its card once and is then
            // cleared, so it never reopens on a later view creation.
            if (pendingSelectedId != null) {
                showDrugstoreCard(this, pendingSelectedId as String)
                pendingSelectedId = null
            }
        }

        // The fragment receives both geo-object taps and plain map taps. Both collapse the card
        // the same way.
        binding!!.headerView.map.addTapListener(this)
        binding!!.headerView.map.addInputListener(this)

        binding!!.iconTwo.setOnClickListener(ActionClickListener(this, 1))

        // The zoom limits are read once here. The zoom buttons jump straight to these limits.
        val minZoom = binding!!.headerView.map.cameraBounds.minZoom
        val maxZoom = binding!!.headerView.map.cameraBounds.maxZoom


        // ratingText jumps the camera to the maximum zoom and reviewText to the minimum zoom, each
        // through zoomCamera.
        binding!!.ratingText.setOnClickListener(ZoomButtonListener(this, maxZoom, 0))
        binding!!.reviewText.setOnClickListener(ZoomButtonListener(this, minZoom, 1))


    }

    /**
     * Sends a POST to add a drugstore to favourites. The token goes in both the query string and
     * the JSON body, next to drugstore_id.
     */
    fun addFavorite(drugstoreId: String, pharmacyId: Int?, productId: Int?) {
        val url = "https://api.drugstores.example/v2/favorite-drugstore" + "?token=" + getTokenId(requireActivity())
        val params = JSONObject()
        // FavoriteResultCallback variant 0 receives pharmacyId and productId, which may be null,
        // so the result can be tied back to the card that asked. Errors go to DrugStoreMapCallback
        // variant 2.
        params.put("token", getTokenId(requireActivity()))
        params.put("drugstore_id", drugstoreId)
        activeRequest?.show()
        val req: JsonPostRequest = JsonObjectPostRequest(
            Request.Method.POST,
            url,
            params,
            FavoriteResultCallback(this, pharmacyId, productId, 0),
            DrugStoreMapCallback(this, 2)
        )
        val requestFlag = AppConstants.requestFlag
        req.setRetryPolicy(DefaultRetryPolicy(30000, 0, 1f))
        req.setTag("yandexMap")
        requestQueue.add(req)
    }

    /**
     * Changes only the zoom and keeps the camera target, azimuth and tilt. The move animates
     * smoothly over one second.
     */
    fun zoomCamera(zoom: Float) {
        val cameraPosition = binding!!.headerView.map.cameraPosition
        val cameraPosition1 = CameraPosition(
            cameraPosition.target,
            zoom,
            cameraPosition.azimuth,
            cameraPosition.tilt
        )
        binding!!.headerView.map.move(
            cameraPosition1,
            Animation(Animation.Type.SMOOTH, 1f),
            null
        )
        // Both zoom buttons are disabled, and each one gets its own ButtonEnableRunnable posted
        // 500 ms later, which stops repeated taps from stacking camera moves.
        binding!!.ratingText.isEnabled = false
        binding!!.reviewText.isEnabled = false
        binding!!.ratingText.postDelayed(ButtonEnableRunnable(this, 0), 500)
        binding!!.reviewText.postDelayed(ButtonEnableRunnable(this, 1), 500)
    }


    /**
     * Mirrors addFavorite against the "/delete" endpoint with the same body. Results go to
     * FavoriteResultCallback variant 1 and errors to DrugStoreMapCallback variant 4.
     */
    fun removeFavorite(drugstoreId: String, pharmacyId: Int?, productId: Int?) {
        val url = "https://api.drugstores.example/v2/favorite-drugstore" + "/delete?token=" + getTokenId(requireActivity())
        val params = JSONObject()
        params.put("token", getTokenId(requireActivity()))
        params.put("drugstore_id", drugstoreId)
        activeRequest?.show()
        val req: JsonPostRequest = JsonObjectPostRequest(
            Request.Method.POST,
            url,
            params,
            FavoriteResultCallback(this, pharmacyId, productId, 1),
            DrugStoreMapCallback(this, 4)
        )
        val requestFlag = AppConstants.requestFlag
        req.setRetryPolicy(DefaultRetryPolicy(30000, 0, 1f))
        req.setTag("yandexMap")
        requestQueue.add(req)
    }

    /**
     * Needs a live binding, since the layer is attached to the MapView's window. It shows the
     * user's heading as well as their position.
     */
    fun enableUserLocation() {
        val mapKit = MapKitFactory.getInstance()
        userLocationLayer = mapKit.createUserLocationLayer(binding!!.headerView.mapWindow)
        userLocationLayer.isVisible = true
        userLocationLayer.isHeadingEnabled = true
        // Location updates arrive in onObjectUpdated. The camera listener registered next has an
        // empty handler.
        userLocationLayer.setObjectListener(this)
        binding!!.headerView.map.addCameraListener(this)
        // Applies a pending camera target right away if one is waiting. Otherwise onObjectUpdated
        // tries again on each location update.
        applyPendingCamera()
    }


    /**
     * A one-shot move to the companion's pending coordinates. It runs only when both are non-null
     * and no pending move has happened yet in this fragment instance.
     */
    fun applyPendingCamera() {
        val lat = pendingLatitude
        if (lat != null && pendingLongitude != null && !cameraApplied) {
            cameraApplied = true
            moveCamera(lat, pendingLongitude!!, defaultZoom, 0f, 0f)
            // Clearing the companion values makes sure a later fragment instance does not repeat
            // the jump.
            pendingLatitude = null
            pendingLongitude = null
        }
    }

    /**
     * A null zoom, azimuth or tilt keeps the current camera value. For example, moveCamera(lat,
     * lon, null, null, null) pans without changing the zoom.
     */
    fun moveCamera(latitude: Double, longitude: Double, zoom: Float?, azimuth: Float?, tilt: Float?) {
        try {
            // Any exception from building or moving the camera is logged and not rethrown.
            val cameraPosition = CameraPosition(
                Point(latitude, longitude),
                zoom ?: binding!!.headerView.map.cameraPosition.zoom,
                azimuth ?: binding!!.headerView.map.cameraPosition.azimuth,
                tilt ?: binding!!.headerView.map.cameraPosition.tilt
            )
            binding!!.headerView.map.move(cameraPosition, Animation(Animation.Type.SMOOTH, 0.5f), null)
        } catch (e: Exception) {
            ErrorLogger.log(e, "Ошибка установки позиции ", "AppError 7")
        }
    }

    /**
     * Fills the card from the workshops list. The id must be present there, because indexOfFirst
     * returns -1 for a missing id and the lookup then throws IndexOutOfBoundsException.
     */
    fun showWorkshopCard(id: String) {
        val index = workshops.indexOfFirst { it.id == id }
        val workshop = workshops[index]

        val constraints = ConstraintSet()
        // Cloning keeps every other constraint. Only iconOne's vertical anchoring changes, by
        // attaching its top to bottomLayout's bottom and clearing its bottom so a single anchor
        // remains. The map tap handlers do the reverse.
        constraints.clone(binding!!.rootLayout)
        constraints.connect(
            R.id.iconOne,
            ConstraintSet.TOP,
            R.id.bottomLayout,
            ConstraintSet.BOTTOM
        )
        constraints.clear(R.id.iconOne, ConstraintSet.BOTTOM)
        TransitionManager.beginDelayedTransition(binding!!.rootLayout)
        constraints.applyTo(binding!!.rootLayout)

        binding!!.emptyView.bringToFront()

        // workshop.name must be non-null.
        binding!!.subtitleText.text = workshop.name!!.capitalize()
        binding!!.priceText.text = "Время работы: ${workshop.workTime}"
        binding!!.phoneText.text = "Телефон: ${workshop.phone}"

        val label = workshop.label
        // The label comes back as a string that may literally be "null". That value, a real null
        // and an empty string all hide the label view.
        if (label != "null" && label != null && label != "") {
            binding!!.mapFrame.visibility = View.VISIBLE
            (binding!!.mapFrame as TextView).text = label
        } else {
            binding!!.mapFrame.visibility = View.GONE
        }

        val labelColor = workshop.labelColor
        // Color.parseColor throws on an unrecognised string. In that case the failure is logged
        // and the label keeps its previous colours.
        if (labelColor != "null" && labelColor != null && labelColor != "") {
            try {
                (binding!!.mapFrame as TextView).setTextColor(Color.parseColor(labelColor))
                binding!!.mapFrame.backgroundTintList = ColorStateList.valueOf(Color.parseColor(labelColor))
            } catch (e: Exception) {
                Log.i("AppError", "$labelColor is not a color")
            }
        }

        // Distance is shown only when location permission is granted.
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            val knownDistance = workshop.distance
            var distance = knownDistance ?: 0.0
            // A straight-line distance is computed only when the item carries a distance of
            // exactly 0.0 and the user's position is known. A null distance counts as 0.0 but is
            // never computed.
            if (knownDistance != null && userLatitude != 0.0 && userLongitude != 0.0 && distance == 0.0) {
                val locationA = Location("point A")
                val locationB = Location("point B")
                locationA.latitude = workshop.latitude
                locationA.longitude = workshop.longitude
                locationB.latitude = userLatitude
                locationB.longitude = userLongitude
                distance = locationB.distanceTo(locationA).toDouble()
            }

            // With a distance of zero, dividerView is hidden and addressText keeps whatever it
            // showed before.
            if (distance == 0.0) {
                binding!!.dividerView.visibility = View.INVISIBLE
            } else {
                // Metres are rounded and converted to kilometres, then shown with two decimals in
                // the default locale. For example, 2467.3 becomes 2467, then 2.467, then "2.47
                // км.".
                distance = (Math.round(distance) / 1000.0)
                val distanceText = "${String.format("%.2f", (distance))} км."
                binding!!.addressText.text = distanceText
                binding!!.dividerView.visibility = View.VISIBLE
            }
        }

        // When the user is logged out, the favourite icon is left as it was.
        if (isUserLoggedIn(requireContext())) {
            if (!workshop.isFavorite) {
                binding!!.iconThree.setImageResource(2131689509)
            } else {
                binding!!.iconThree.setImageResource(2131689473)
            }
        }

        // The footer click gets ViewClickListener variant 2 with the workshop and its index.
        // showDrugstoreCard uses variant 1.
        binding!!.footerView.setOnClickListener(ViewClickListener(this, workshop, index, 2))
    }


    override fun onObjectAdded(userLocationView: UserLocationView) {}

    override fun onObjectRemoved(view: UserLocationView) {}

    /**
     * Runs on every location update. It stores the position in both activities' statics, applies
     * any pending camera first, and centres on the user only when nothing has moved the camera
     * yet.
     */
    override fun onObjectUpdated(view: UserLocationView, event: ObjectEvent) {
        // The layer's camera position can be null. Its target then falls back to the app's default
        // coordinates.
        val pos = userLocationLayer.cameraPosition()
        val target = Point(
            pos?.target?.latitude ?: AppConstants.defaultLatitude,
            pos?.target?.longitude ?: AppConstants.defaultLongitude
        )
        // The shared coordinates are overwritten only when the target differs from the default
        // point, so the default fallback is never stored as the user's position.
        if (target.latitude != AppConstants.defaultLatitude || target.longitude != AppConstants.defaultLongitude) {
            val lat = target.latitude
            val lon = target.longitude
            MainActivity.latitude = lat
            MainActivity.longitude = lon
            StartChooseMain.latitude = lat
            StartChooseMain.longitude = lon
            userLatitude = if (loginStatus != "false") {
                StartChooseMain.latitude
            } else {
                MainActivity.latitude
            }
            userLongitude = if (loginStatus != "false") {
                StartChooseMain.longitude
            } else {
                MainActivity.longitude
            }
        }

        // Runs before the first-centre check below, so a pending target takes priority over the
        // user's position.
        applyPendingCamera()

        // iconTwo appears once the first location update arrives.
        if (binding!!.iconTwo.visibility == View.GONE) {
            binding!!.iconTwo.visibility = View.VISIBLE
        }
        // On the first update the camera is centred at the default zoom, even when the target is
        // still the default point.
        if (!cameraApplied && !initialCameraSet) {
            initialCameraSet = true
            moveCamera(target.latitude, target.longitude, defaultZoom, 0f, 0f)
        }
    }

    override fun onCameraPositionChanged(map: com.yandex.mapkit.map.Map, cameraPosition: CameraPosition, cameraUpdateReason: CameraUpdateReason, b: Boolean) {}
    /**
     * Collapses the card in the opposite direction to the card functions. iconOne's bottom is
     * attached to bottomLayout's top and its top is cleared.
     */
    override fun onObjectTap(geoObjectTapEvent: GeoObjectTapEvent): Boolean {
        val constraints = ConstraintSet()
        constraints.clone(binding!!.rootLayout)
        constraints.connect(
            R.id.iconOne,
            ConstraintSet.BOTTOM,
            R.id.bottomLayout,
            ConstraintSet.TOP
        )
        constraints.clear(R.id.iconOne, ConstraintSet.TOP)
        TransitionManager.beginDelayedTransition(binding!!.rootLayout)
        constraints.applyTo(binding!!.rootLayout)
        // Returning true consumes the tap, so MapKit does not pass the object tap on to other
        // listeners.
        return true
    }

    /**
     * A tap on empty map space applies the same collapse as an object tap.
     */
    override fun onMapTap(map: com.yandex.mapkit.map.Map, point: Point) {
        val constraints = ConstraintSet()
        constraints.clone(binding!!.rootLayout)
        constraints.connect(
            R.id.iconOne,
            ConstraintSet.BOTTOM,
            R.id.bottomLayout,
            ConstraintSet.TOP
        )
        constraints.clear(R.id.iconOne, ConstraintSet.TOP)
        TransitionManager.beginDelayedTransition(binding!!.rootLayout)
        constraints.applyTo(binding!!.rootLayout)
    }

    override fun onMapLongTap(map: com.yandex.mapkit.map.Map, point: Point) {}

    /**
     * This state outlives fragment instances. Other screens set the list, the data mode and the
     * pending values before the map is shown.
     */
    companion object {

        /**
         * Placemarks, the price fallback and showDrugstoreCard all index this list. Its order must
         * not change while placemarks built from it are on the map.
         */
        @JvmField
        var drugstores = arrayListOf<PharmacyItem>()
        /**
         * pendingLatitude and pendingLongitude are consumed together by applyPendingCamera and
         * then both reset to null.
         */
        @JvmField
        var pendingLatitude: Double? = null
        @JvmField
        var pendingLongitude: Double? = null
        /**
         * A drugstore id whose card opens right after placemarks are built in local mode.
         */
        @JvmField
        var pendingSelectedId: String? = null
        /**
         * true makes onViewCreated fetch drugstores over the network. false makes it build
         * placemarks from the drugstores list.
         */
        @JvmField
        var useRemoteData: Boolean = true
        /**
         * Guards the one-time MapKitFactory.setApiKey call in onCreateView.
         */
        var apiKeySet = false
        /**
         * Static so that code holding a fragment reference can open a card for a drugstore from
         * the shared list. It needs the fragment's binding to be live.
         */
        @JvmStatic
        fun showDrugstoreCard(fragment: DrugstoreMapFragment, id: String) {
            // The id must be in drugstores, because indexOfFirst returns -1 otherwise and the
            // lookup throws.
            val index = drugstores.indexOfFirst { it.id == id }
            val workshop = drugstores[index]
            val constraints = ConstraintSet()
            constraints.clone(fragment.binding!!.rootLayout)
            constraints.connect(
                R.id.iconOne,
                ConstraintSet.TOP,
                R.id.bottomLayout,
                ConstraintSet.BOTTOM
            )
            constraints.clear(R.id.iconOne, ConstraintSet.BOTTOM)
            TransitionManager.beginDelayedTransition(fragment.binding!!.rootLayout)
            constraints.applyTo(fragment.binding!!.rootLayout)

            // Brings the card above the map and other siblings so it stays visible after the move.
            fragment.binding!!.emptyView.bringToFront()

            fragment.binding!!.subtitleText.text = workshop.name.capitalize()
            fragment.binding!!.priceText.text = "Время работы: ${workshop.workingHours}"
            fragment.binding!!.phoneText.text = "Телефон: ${workshop.phone}"
            val label = workshop.label
            if (label != "null" && label != null && label != "") {
                fragment.binding!!.mapFrame.visibility = View.VISIBLE
                (fragment.binding!!.mapFrame as TextView).text = label.toString()
            } else {
                fragment.binding!!.mapFrame.visibility = View.GONE
            }
            val labelColor = workshop.labelColor
            if (labelColor != "null" && labelColor != null && labelColor != "") {
                try {
                    (fragment.binding!!.mapFrame as TextView).setTextColor(Color.parseColor(labelColor))
                    fragment.binding!!.mapFrame.backgroundTintList =
                        ColorStateList.valueOf(
                            Color.parseColor(
                                labelColor
                            )
                        )
                } catch (e: Exception) {
                    Log.i("AppError", "$labelColor is not a color")
                }
            }
            // Distance follows the same rules as in showWorkshopCard, but uses the fragment's
            // stored user position.
            if (ActivityCompat.checkSelfPermission(
                    fragment.requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val knownDistance = workshop.distance
                var distance = knownDistance ?: 0.0
                if ((knownDistance != null) && (fragment.userLatitude != 0.0) && (fragment.userLongitude != 0.0) && (distance == 0.0)) {
                    val locationA = Location("point A")
                    val locationB = Location("point B")
                    locationA.latitude = workshop.latitude
                    locationA.longitude = workshop.longitude
                    locationB.latitude = fragment.userLatitude
                    locationB.longitude = fragment.userLongitude
                    distance = (locationB.distanceTo(locationA).toDouble())
                }
                if (distance == 0.0) {
                    fragment.binding!!.dividerView.visibility = View.INVISIBLE
                } else {
                    distance = (Math.round(distance) / 1000.0)
                    val distanceText = "${String.format("%.2f", (distance))} км."
                    fragment.binding!!.addressText.text = distanceText
                    fragment.binding!!.dividerView.visibility = View.VISIBLE
                }
            }
            if (isUserLoggedIn(fragment.requireContext())) {
                if (!workshop.favorite) {
                    fragment.binding!!.iconThree.setImageResource(2131689509)
                } else {
                    fragment.binding!!.iconThree.setImageResource(2131689473)
                }
            }

            // The click listener gets variant 1 together with the drugstore and its index in the
            // shared list.
            fragment.binding!!.footerView.setOnClickListener(
                ViewClickListener(
                    fragment,
                    workshop,
                    index,
                    1
                )
            )

            // When products is null, the card's alpha, the footer state, the pager and the overlay
            // all keep their previous state.
            if (workshop.products != null) {
                // An empty list or a first product that is not disabled gives a fully opaque,
                // clickable card. A disabled first product dims the card to 0.6 and disables the
                // footer.
                if (workshop.products!!.isEmpty() || (workshop.products!![0]["disabled"] != "1")) {
                    fragment.binding!!.emptyView.alpha = 1f
                    fragment.binding!!.footerView.isClickable = true
                    fragment.binding!!.footerView.isEnabled = true
                } else {
                    fragment.binding!!.emptyView.alpha = 0.6f
                    fragment.binding!!.footerView.isClickable = false
                    fragment.binding!!.footerView.isEnabled = false
                }
                // count is set from products.size, so it drives whether the product pager or the
                // overlay button is shown.
                val drugstore = DrugstoreCardModel(
                    workshop.id,
                    workshop.name,
                    workshop.workingHours,
                    workshop.phone,
                    workshop.latitude,
                    workshop.longitude,
                    workshop.price,
                    workshop.products,
                    workshop.products!!.size,
                    workshop.items
                )
                // A new adapter with count pages replaces the old one on every call, so the pager
                // always shows this drugstore's products.
                if (drugstore.count > 0) {
                    val adapter =
                        ProductPagerAdapter2(
                            fragment.childFragmentManager,
                            drugstore.count,
                            drugstore
                        )
                    (fragment.binding!!.pagerContainer as EnhancedWrapContentViewPager).setAdapter(adapter)
                    (fragment.binding!!.pagerContainer as EnhancedWrapContentViewPager).getAdapter()!!.notifyDataSetChanged()
                    fragment.binding!!.pagerContainer.visibility = View.VISIBLE
                    fragment.binding!!.mapOverlay.visibility = View.GONE
                } else {
                    // With no products, the pager is hidden and the overlay button is shown
                    // instead, wired to ClickDispatcher action 29 with this card model.
                    fragment.binding!!.pagerContainer.visibility = View.GONE
                    fragment.binding!!.mapOverlay.visibility = View.VISIBLE
                    fragment.binding!!.mapOverlay.setOnClickListener(
                        ClickDispatcher(drugstore, 29, fragment)
                    )
                }
            }
        }

    }

}

// MapBinding keeps headerView as a plain View; in the map layout it is the MapView.
private val View.map: com.yandex.mapkit.map.Map get() = (this as MapView).map
/**
 * Like the other casts here, this throws ClassCastException if headerView is not a MapView.
 */
private val View.mapWindow: com.yandex.mapkit.map.MapWindow get() = (this as MapView).mapWindow
/**
 * These let onStart and onStop forward the lifecycle to the MapView through the plain View that
 * the binding holds.
 */
private fun View.onStart() = (this as MapView).onStart()
private fun View.onStop() = (this as MapView).onStop()
// The card's four texts are name (subtitleText), hours (priceText), distance (addressText) and the
// phone, which the binding holds as titleText.
private val MapBinding.phoneText: TextView get() = titleText
