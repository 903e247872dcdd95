/*
 * Shows pharmacies on a MapKit map, or an "unavailable" layout when canUseEgl() is false, in which
 * case binding stays null and every map step is skipped. onCreateView binds the views.
 * onViewCreated registers the listeners, asks for location permission and builds one clusterized
 * placemark collection. It then either sends a tagged Volley GET (useServerSearch) or draws
 * placemarks from the static drugstoreList. Placemark taps open a pharmacy card through
 * showDrugstoreInfo, which moves the card into view by rewiring ConstraintSet edges; map and
 * geo-object taps move it back out. Static fields carry saved coordinates, a pending pharmacy id
 * and the list between fragment instances, and onStart/onStop and onDestroyView pair up what
 * onViewCreated starts.
 */
package unnamed;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import app.helpers.AppUtilsKt;
import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import app.callbacks2.QueueProvider;
import androidx.viewbinding.ViewBindings;
import app.catalog.ZoomButtonListener;


import androidx.activity.result.ActivityResultLauncher;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.StartChooseMain;
import com.yandex.mapkit.Animation;
import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.layers.GeoObjectTapEvent;
import com.yandex.mapkit.layers.GeoObjectTapListener;
import com.yandex.mapkit.layers.ObjectEvent;
import com.yandex.mapkit.logo.Alignment;
import com.yandex.mapkit.logo.HorizontalAlignment;
import com.yandex.mapkit.logo.VerticalAlignment;
import com.yandex.mapkit.map.CameraListener;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateReason;
import com.yandex.mapkit.map.ClusterListener;
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection;
import com.yandex.mapkit.map.IconStyle;
import com.yandex.mapkit.map.InputListener;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.mapview.MapView;
import com.yandex.mapkit.user_location.UserLocationLayer;
import com.yandex.mapkit.user_location.UserLocationObjectListener;
import com.yandex.mapkit.user_location.UserLocationView;
import com.yandex.runtime.image.ImageProvider;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;
import com.android.volley.Request;

/**
 * Map, user-location and tap callbacks all come back to this fragment. ViewBindings exist only between
 * onCreateView and onDestroyView, so each callback first checks that binding is non-null.
 */
public final class DrugstoresMapFragment extends BaseFragment implements UserLocationObjectListener, CameraListener, GeoObjectTapListener, InputListener, CartActionsListener {

    /**
     * Read once by enableUserLocation: the camera moves there only when both coordinates are
     * non-null, and then both are reset to null.
     */
    public static Double savedLatitude;
    public static Double savedLongitude;
    public FragmentDrugstoresMapBinding binding;
    public static String currentCityId = "0";
    /**
     * Set in onViewCreated from the static coordinates of MainActivity or StartChooseMain,
     * depending on selectedCity.
     */
    public double userLatitude;
    public double userLongitude;
    /**
     * Zoom used when enableUserLocation jumps to saved coordinates and when moveToUserLocation
     * falls back to the default coordinates without permission.
     */
    public final float defaultZoom = 16f;
    public UserLocationLayer userLocationLayer;
    /**
     * Each reference is created once per instance, so the add calls (onViewCreated,
     * enableUserLocation) and the remove calls (onDestroyView) pass the very same reference object
     * for the camera, tap and input listeners.
     */
    public final WeakReference<CameraListener> cameraListenerRef = new WeakReference<>(this);
    public final WeakReference<GeoObjectTapListener> tapListenerRef = new WeakReference<>(this);
    public final WeakReference<InputListener> inputListenerRef = new WeakReference<>(this);

    public ActivityResultLauncher locationPermissionLauncher;
    public RequestQueue requestQueue;
    /**
     * Set by onCreateView; onStart, onStop and onViewCreated do map work only when it is true,
     * because otherwise no binding was ever created.
     */
    public boolean isMapAvailable = true;

    /**
     * Created in onViewCreated from the map's object collection; every placemark, badge or plain
     * marker, is added to it.
     */
    public ClusterizedPlacemarkCollection clusterizedCollection;
    /**
     * Plain marker image and icon style, used for pharmacies with no stock items. The anchor (0.5,
     * 1.0) puts the bottom-centre of the icon on the geographic point.
     */
    public ImageProvider markerImageProvider;
    public IconStyle markerStyle;
    /**
     * Held in a field because MapKit receives only a WeakReference to it; without this strong
     * reference the listener could be garbage collected.
     */
    public ClusterListener clusterListener;

    /**
     * Source of cards when showDrugstoreInfo is called with fromHttpResponse false; onPlacemarkTap
     * indexes it directly by position.
     */
    public final ArrayList<Drugstore> cachedDrugstores = new ArrayList<>();
    /**
     * Job of the latest coroutine started by moveToUserLocation; onStop cancels it.
     */
    public Job locationJob;
    /**
     * Holds String.valueOf(getFirstRun(...)). The value "false" selects the MainActivity host
     * (coordinates, loading indicator, city button); any other value selects StartChooseMain.
     */
    public String selectedCity = "false";
    public ActivityResultLauncher giftResultLauncher;
    /**
     * Replaced each time showDrugstoreInfo builds a stock list; onGiftFlowComplete refreshes
     * whichever adapter is current.
     */
    public DeliveryStockAdapter stockAdapter;

    /**
     * Used on the local-list path: after all placemarks are drawn, this pharmacy's card is opened
     * and the field is cleared, so it opens only once.
     */
    public static Integer pendingDrugstoreId = null;
    /**
     * true fetches pharmacies from the server; false draws them from drugstoreList. It also
     * selects the ClusterAppearanceListener variant (0 or 1).
     */
    public static boolean useServerSearch = true;
    /**
     * On the local path a placemark's userData and its PlacemarkTapListener index are positions in
     * this list; showDrugstoreInfo with fromHttpResponse true looks pharmacies up here by id.
     */
    public static ArrayList<ClickItem> drugstoreList = new ArrayList<>();
    public static boolean isDrugstoreSelected = false;
    /**
     * When non-null, added to the request URL as the loadDrugstoreId query parameter.
     */
    public static Integer loadDrugstoreId = null;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Decides once per view which layout is inflated; when false, the unavailable layout is
        // returned and binding stays null.
        isMapAvailable = AppUtilsKt.canUseEgl();
        if (!isMapAvailable) {
            View rootView = inflater.inflate(R.layout.fragment_yandex_map_unavailable, container, false);
            if (rootView != null) {
                return (LinearLayoutCompat) rootView;
            }
            // Reached only if inflate returned null for the unavailable layout.
            throw new NullPointerException("rootView");
        }
        // Runs before the layout holding the MapView is inflated, because MapKit must be
        // initialised before a MapView is created.
        AppUtilsKt.initMapKit(requireContext());

        View view = inflater.inflate(R.layout.fragment_drugstores_map, container, false);
        // id always holds the view currently being looked up, so the final exception names the
        // first missing one; if map_locate is absent, for example, the message shows
        // R.id.map_locate.
        int id;
        id = R.id.drugstore_info;
        LinearLayoutCompat drugstoreInfo = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.drugstore_info);
        if (drugstoreInfo != null) {
            id = R.id.drugstore_info_content;
            View drugstoreInfoContent = ViewBindings.findChildViewById(view, R.id.drugstore_info_content);
            if (drugstoreInfoContent != null) {
                DrugstoreInfoContentBinding binding2 = DrugstoreInfoContentBinding.bind(drugstoreInfoContent);
                id = R.id.map;
                MapView map = (MapView) ViewBindings.findChildViewById(view, R.id.map);
                if (map != null) {
                    id = R.id.map_choose_city;
                    Button mapChooseCity = (Button) ViewBindings.findChildViewById(view, R.id.map_choose_city);
                    if (mapChooseCity != null) {
                        id = R.id.map_locate;
                        AppCompatImageView mapLocate = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.map_locate);
                        if (mapLocate != null) {
                            // The inflated root is the ConstraintLayout; it is passed to the
                            // binding twice, as the root and as rootLayout, which the constraint
                            // animations use.
                            ConstraintLayout root = (ConstraintLayout) view;
                            id = R.id.map_zoom_in;
                            AppCompatImageView mapZoomIn = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.map_zoom_in);
                            if (mapZoomIn != null) {
                                id = R.id.map_zoom_out;
                                AppCompatImageView mapZoomOut = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.map_zoom_out);
                                if (mapZoomOut != null) {
                                    // binding is assigned only after all six child lookups
                                    // succeed.
                                    this.binding = new FragmentDrugstoresMapBinding(root, drugstoreInfo, binding2, map, mapChooseCity, mapLocate, root, mapZoomIn, mapZoomOut);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown as soon as any required child is missing; the nesting above stops at the first
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        // Removes the listeners added in onViewCreated and enableUserLocation, using the same weak
        // reference fields.
        FragmentDrugstoresMapBinding binding = this.binding;
        if (binding != null) {
            MapView mapView = (MapView) binding.map;
            mapView.getMapWindow().getMap().removeCameraListener(cameraListenerRef);
            mapView.getMapWindow().getMap().removeTapListener(tapListenerRef);
            mapView.getMapWindow().getMap().removeInputListener(inputListenerRef);
        }

        // Detaches the location-object listener, so the layer no longer calls this fragment.
        if (userLocationLayer != null) {
            userLocationLayer.setObjectListener((UserLocationObjectListener) null);
        }
        if (requestQueue != null) {
            // Uses the same tag that onViewCreated sets on the drugstore request, so a pending
            // response is dropped when the views are gone, and the loading indicator is hidden.
            requestQueue.cancelAll("DrugstoresMapFragment");
            goBack();
        }
        // binding is cleared after super, so later map or tap callbacks see null and return early.
        super.onDestroyView();
        this.binding = null;
    }


    public static boolean pendingRareNavigation = false;
    @Override
    public final void onResume() {
        super.onResume();

        // The static flag is consumed exactly once: it is cleared before the transaction, so a
        // later resume, such as coming back from RarePostFragment, does not open it again. isAdded
        // guards requireActivity.
        if (pendingRareNavigation && isAdded()) {
            pendingRareNavigation = false;
            FragmentManager fragmentStack = requireActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentStack.beginTransaction();
            // анимация открытия фрагмента
            transaction.setTransition(4097);
            // Replaces the whole content container; the back-stack entry lets Back return to this
            // map.
            transaction.replace(R.id.content_wrapper, new RarePostFragment(), null);
            transaction.addToBackStack("RarePostFragment");
            transaction.commit();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (isMapAvailable) {
            if (this.binding != null) {
                // MapKit and the MapView are started together only when a map was inflated.
                // onStop stops them in reverse order.
                MapKitFactory.getInstance().onStart();
                FragmentDrugstoresMapBinding binding = this.binding;
                MapView mapView = (MapView) binding.map;
                mapView.onStart();
            }
        }
    }

    @Override
    public final void onStop() {
        // Stops the MapView before MapKit, the reverse of the start order in onStart, and only
        // when a map exists.
        if (isMapAvailable) {
            FragmentDrugstoresMapBinding binding = this.binding;
            if (binding != null) {
                MapView mapView = (MapView) binding.map;
                mapView.onStop();
                MapKitFactory.getInstance().onStop();
            }
        }
        // Cancels a pending move to the user's location so the camera is not moved after the
        // fragment has stopped.
        Job job = this.locationJob;
        if (job != null) {
            job.cancel(null);
        }
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Without a map there is no binding, so every step below would fail.
        if (!isMapAvailable) return;
        FragmentManager fragmentStack = requireActivity().getSupportFragmentManager();
        // Registered with the view lifecycle owner, so the result listener goes away together with
        // the view.
        fragmentStack.setFragmentResultListener("add_gift_to_cart_result", getViewLifecycleOwner(), new DrugstoreMapCallback(this));
        ResultContract giftContract = new ResultContract(3);
        this.giftResultLauncher = registerForActivityResult(giftContract, new ErrorMapper(18));
        // selectedCity must be set before the coordinate choice below and before goBack or the
        // loading indicators use it.
        selectedCity = String.valueOf(AppUtilsKt.getFirstRun(requireContext()));
        userLatitude = selectedCity.equals("false") ? MainActivity.latitude : StartChooseMain.latitude;
        userLongitude = Intrinsics.areEqual(selectedCity, "false") ? MainActivity.longitude : StartChooseMain.longitude;
        Context context = requireActivity().getApplicationContext();
        // The queue comes from the application context and outlives this fragment; pending
        // requests are cancelled by tag in onDestroyView.
        requestQueue = QueueProvider.getInstance(context).getRequestQueue();
        // In the StartChooseMain flow the city button is hidden. In the MainActivity flow it is
        // shown with the city name, but only when cityName is non-empty.
        if (!Intrinsics.areEqual(selectedCity, "false")) {
            Button chooseCityButton = (Button) binding.mapChooseCity;
            chooseCityButton.setVisibility(View.GONE);
        } else {
            String currentCity = AppConstants.cityName;
            if (currentCity != null && !currentCity.equals("")) {
                Button chooseCityButton = (Button) binding.mapChooseCity;
                chooseCityButton.setVisibility(View.VISIBLE);
                Button chooseCityButton2 = (Button) binding.mapChooseCity;
                chooseCityButton2.setText(String.valueOf(AppConstants.cityName));
            }

            // In the MainActivity flow with the local list, asks the host to select the "Catalog"
            // tab, passing isAdded() through.
            if (!useServerSearch) {
                FragmentActivity hostActivity = getActivity();
                Object ha = hostActivity;
                if (!(ha instanceof MainActivity)) {
                    ha = null;
                }
                MainActivity activity = (MainActivity) ha;
                if (activity != null) activity.selectTab("Catalog", isAdded());
            }
        }
        Button chooseCityButton = (Button) binding.mapChooseCity;
        // The same listener class serves the city button (mode 0) and the locate button (mode 1,
        // below).
        chooseCityButton.setOnClickListener(new ZoomClickListener2(this, 0));
        MapView mapViewRotate = (MapView) binding.map;
        mapViewRotate.getMapWindow().getMap().setRotateGesturesEnabled(true);
        MapView mapViewLogo = (MapView) binding.map;
        mapViewLogo.getMapWindow().getMap().getLogo().setAlignment(new Alignment(HorizontalAlignment.LEFT, VerticalAlignment.BOTTOM));
        ResultContract permissionContract = new ResultContract(2);
        // Registered before the permission check because the else branch launches it right away;
        // the result goes to DrugstoreMapCallback.
        this.locationPermissionLauncher = registerForActivityResult(permissionContract, new DrugstoreMapCallback(this));

        // With fine location already granted, the location layer is enabled directly; otherwise
        // the permission request is launched.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            enableUserLocation();
        } else {
            ActivityResultLauncher permissionLauncher = this.locationPermissionLauncher;
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // ресурс картинки маркера аптеки
        Bitmap markerBitmap = BitmapFactory.decodeResource(getResources(), 2131165565);
        ImageProvider markerProvider = ImageProvider.fromBitmap(markerBitmap);
        this.markerImageProvider = markerProvider;
        // Anchor (0.5, 1.0) pins the marker's bottom-centre to its point, so the pin tip marks the
        // pharmacy.
        IconStyle style = new IconStyle().setAnchor(new PointF(0.5F, 1.0F));
        this.markerStyle = style;
        this.clusterListener = useServerSearch
                ? new ClusterAppearanceListener(this, 0)
                : new ClusterAppearanceListener(this, 1);
        MapView mapViewObjects = (MapView) binding.map;
        MapObjectCollection mapObjects = mapViewObjects.getMapWindow().getMap().getMapObjects();
        ClusterListener listener = this.clusterListener;

        // MapKit receives only this weak reference; the clusterListener field keeps the listener
        // itself reachable.
        WeakReference<ClusterListener> listenerRef = new WeakReference<>(listener);
        ClusterizedPlacemarkCollection clusterized = mapObjects.addClusterizedPlacemarkCollection(listenerRef);
        this.clusterizedCollection = clusterized;

        // Server path: the URL gets the city id and token as query parameters. With cityId 5,
        // token t and loadDrugstoreId 12, the query becomes
        // ?location=5&token=t&loadDrugstoreId=12.
        if (useServerSearch) {
            Integer currentCity = AppConstants.cityId;
            String paramPart = "?location=" + currentCity;
            String token = AppUtilsKt.getTokenId(requireActivity());
            String tokenPart = "&token=" + token;
            final String baseUrl = "https://api.pharmacy.example/v2/drugstore";
            String url = baseUrl + paramPart + tokenPart;

            Integer drugstoreToLoad = loadDrugstoreId;
            if (drugstoreToLoad != null) {
                StringBuilder builder = new StringBuilder(url);
                url = builder.append("&loadDrugstoreId=").append(drugstoreToLoad).toString();
            }

            RequestQueue findRequestQueue = this.requestQueue;
            // Shows the loading indicator on the host type that matches selectedCity; goBack hides
            // it on the same type. A host of another type gets neither call.
            if (!Intrinsics.areEqual(selectedCity, "false")) {
                FragmentActivity hostActivity = getActivity();
                Object ha = hostActivity;
                if (!(ha instanceof StartChooseMain)) {
                    ha = null;
                }
                StartChooseMain chooseMain = (StartChooseMain) ha;
                if (chooseMain != null) chooseMain.showLoading();
            } else {
                FragmentActivity hostActivity = getActivity();
                Object ha = hostActivity;
                if (!(ha instanceof MainActivity)) {
                    ha = null;
                }
                MainActivity activity = (MainActivity) ha;
                if (activity != null) activity.showLoading();
            }
            // The same callback class is used as both the success listener and the error listener
            // of the request.
            DrugstoreMapCallback listener1 = new DrugstoreMapCallback(this);
            DrugstoreMapCallback errorListener = new DrugstoreMapCallback(this);
            String requestTag = "DrugstoresMapFragment";
            final StringRequest request = new StringRequest(Request.Method.GET, url, listener1, errorListener);
            // Volley DefaultRetryPolicy: 30000 ms timeout, 0 retries, backoff multiplier 1, so a
            // timed-out request fails once without being sent again.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
            // The tag must stay equal to the one used by cancelAll in onDestroyView.
            request.setTag(requestTag);
            // Adding the request to the queue sends it; the response arrives through
            // DrugstoreMapCallback.
            findRequestQueue.add(request);

        } else {

            // For a pharmacy with stock, the first stock item's price is copied only when its
            // discountPrice is null and its price is non-zero; for example 250.0 with no discount
            // sets the item price to 250.0. With no stock, the first delivery product's price is
            // always copied.
            int listSize = drugstoreList.size();
            int position = 0;

            // Для аптек без цены берём цену из первого товара или доставки
            while (position < listSize) {
                int index2 = position++;
                if (!((ClickItem) drugstoreList.get(index2)).stocks.isEmpty()) {
                    if (((CartItem) (((ClickItem) drugstoreList.get(index2)).stocks).get(0)).discountPrice == null && ((CartItem) (((ClickItem) drugstoreList.get(index2)).stocks).get(0)).price != 0.0) {
                        ((ClickItem) drugstoreList.get(index2)).price = ((CartItem) (((ClickItem) drugstoreList.get(index2)).stocks).get(0)).price;
                    }
                } else if (!((ClickItem) drugstoreList.get(index2)).deliveryProducts.isEmpty()) {
                    ((ClickItem) drugstoreList.get(index2)).price = ((DeliveryProduct) (((ClickItem) drugstoreList.get(index2)).deliveryProducts).get(0)).price;
                }
            }
            // Holds a strong reference to each placemark's tap listener, because
            // placemark.addTapListener receives only a WeakReference.
            tapListeners = new ArrayList<>();
            int markerCount = drugstoreList.size();
            int markerPosition = 0;

            while (markerPosition < markerCount) {
                int index = markerPosition++;
                // index is the position in drugstoreList; the same value becomes the placemark's
                // userData.
                PlacemarkTapListener tapListener = new PlacemarkTapListener(this, index, 0);
                ArrayList listeners = this.tapListeners;

                listeners.add(tapListener);

                WeakReference<PlacemarkTapListener> weakRef = new WeakReference<>(tapListener);

                try {
                    // Pharmacies with stock get a price badge, grey when the first stock item is
                    // unavailable and in the theme colour otherwise; the others get the plain
                    // marker.
                    if (!((ClickItem) drugstoreList.get(index)).stocks.isEmpty()) {
                        ArrayList stores = drugstoreList;
                        double price = ((ClickItem) stores.get(index)).price;
                        String priceText = AppUtilsKt.formatPrice(String.valueOf(price), true);
                        int maxPriceResId = R.color.colorWhite;
                        CartItem firstItem = (CartItem) (((ClickItem) stores.get(index)).stocks).get(0);
                        int priceResId;
                        if (firstItem.unavailable) {
                            priceResId = R.color.colorGrey;
                        } else {
                            priceResId = R.color.colorMainTheme;
                        }

                        Bitmap badgeBitmap = AppUtilsKt.createPriceBadge(requireContext(), priceText, priceResId, maxPriceResId);
                        ImageProvider badgeProvider = ImageProvider.fromBitmap(badgeBitmap);
                        ClusterizedPlacemarkCollection clusterPlacemark = this.clusterizedCollection;

                        PlacemarkMapObject placemark = clusterPlacemark.addPlacemark();
                        double latitude = ((ClickItem) drugstoreList.get(index)).latitude;
                        double longitude = ((ClickItem) drugstoreList.get(index)).longitude;
                        placemark.setGeometry(new Point(latitude, longitude));
                        placemark.setIcon(badgeProvider);
                        placemark.addTapListener(weakRef);
                        // Stores the list position on the placemark, so a tap or cluster callback
                        // can map it back to drugstoreList.
                        placemark.setUserData(index);
                    } else {
                        ClusterizedPlacemarkCollection clusterPlacemark = this.clusterizedCollection;

                        PlacemarkMapObject placemark = clusterPlacemark.addPlacemark();
                        double latitude = ((ClickItem) drugstoreList.get(index)).latitude;
                        double longitude = ((ClickItem) drugstoreList.get(index)).longitude;
                        placemark.setGeometry(new Point(latitude, longitude));
                        ImageProvider markerImageProvider = this.markerImageProvider;

                        IconStyle markerStyle = this.markerStyle;

                        placemark.setIcon(markerImageProvider, markerStyle);
                        placemark.addTapListener(weakRef);
                        placemark.setUserData(index);
                    }
                } catch (Exception e) {
                    String message = "Не удалось вывести placemark ";
                    Log.i("AppError", message + e);
                }
            }

            ClusterizedPlacemarkCollection clusterPlacemark = this.clusterizedCollection;

            // Called once, after every placemark has been added, so clustering covers the whole
            // set.
            clusterPlacemark.clusterPlacemarks(45.0, 14);
            // fromHttpResponse true makes showDrugstoreInfo search drugstoreList, where these
            // pharmacies live; the id is then cleared.
            Integer drugstoreId = pendingDrugstoreId;
            if (drugstoreId != null) {
                showDrugstoreInfo(drugstoreId, true);
                pendingDrugstoreId = null;
            }
        }

        MapView mapView = (MapView) binding.map;
        // Both listeners go through the weak reference fields, so onDestroyView can remove exactly
        // these registrations.
        mapView.getMapWindow().getMap().addTapListener(tapListenerRef);
        MapView mapView2 = (MapView) binding.map;
        mapView2.getMapWindow().getMap().addInputListener(inputListenerRef);
        AppCompatImageView locateView = (AppCompatImageView) binding.mapLocate;
        locateView.setOnClickListener(new ZoomClickListener2(this, 1));
        MapView mapView3 = (MapView) binding.map;
        // The camera's zoom limits are read once here; zoom-in receives the maximum and zoom-out
        // the minimum as their bounds.
        final float minZoom = mapView3.getMapWindow().getMap().getCameraBounds().getMinZoom();
        MapView mapView4 = (MapView) binding.map;
        final float maxZoom = mapView4.getMapWindow().getMap().getCameraBounds().getMaxZoom();
        AppCompatImageView zoomInView = (AppCompatImageView) binding.mapZoomIn;
        zoomInView.setOnClickListener(new ZoomButtonListener(this, maxZoom, 0));
        AppCompatImageView zoomOutView = (AppCompatImageView) binding.mapZoomOut;
        zoomOutView.setOnClickListener(new ZoomButtonListener(this, minZoom, 1));
    }

    /**
     * Precondition: binding is non-null. Only the zoom changes; target, azimuth and tilt are
     * copied from the current camera, and the move animates smoothly over 1 s.
     */
    public final void setZoom(float zoomLevel) {
        MapView mapView = (MapView) binding.map;
        CameraPosition position = mapView.getMapWindow().getMap().getCameraPosition();
        CameraPosition newPosition = new CameraPosition(position.getTarget(), zoomLevel, position.getAzimuth(), position.getTilt());
        MapView mapView2 = (MapView) binding.map;
        mapView2.getMapWindow().getMap().move(newPosition, new Animation(Animation.Type.SMOOTH, 1f), null);
        AppCompatImageView zoomInView = (AppCompatImageView) binding.mapZoomIn;
        // Both buttons are disabled, so taps on either one are ignored until the delayed resets
        // below run.
        zoomInView.setEnabled(false);

        AppCompatImageView zoomOutView = (AppCompatImageView) binding.mapZoomOut;
        zoomOutView.setEnabled(false);

        // кнопки снова становятся доступны через полсекунды
        AppCompatImageView zoomIn = (AppCompatImageView) binding.mapZoomIn;
        zoomIn.postDelayed(new ZoomEnableReset(this, 0), 500);

        AppCompatImageView zoomOut = (AppCompatImageView) binding.mapZoomOut;
        zoomOut.postDelayed(new ZoomEnableReset(this, 1), 500);
    }

    /**
     * Hides the loading indicator on the host type that matches selectedCity, mirroring the
     * showLoading calls in onViewCreated. With no matching host it does nothing.
     */
    public final void goBack() {
        if (!Intrinsics.areEqual(selectedCity, "false")) {
            FragmentActivity hostActivity = getActivity();
            Object ha = hostActivity;
            if (!(ha instanceof StartChooseMain)) {
                ha = null;
            }
            StartChooseMain chooseMain = (StartChooseMain) ha;
            if (chooseMain != null) chooseMain.hideLoading();
        } else {
            FragmentActivity hostActivity = getActivity();
            Object ha = hostActivity;
            if (!(ha instanceof MainActivity)) {
                ha = null;
            }
            MainActivity activity = (MainActivity) ha;
            if (activity != null) activity.hideLoading();
        }
    }

    @Override
    public final void onGiftFlowComplete(boolean hasSelection) {
        // Refreshes every row of the current stock list; it does nothing if no card with stock has
        // been shown.
        DeliveryStockAdapter adapter = stockAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void enableUserLocation() {
        // No views means no MapView to attach the layer to.
        if (binding == null) return;

        // Получаем MapView из binding
        MapView mapView = (MapView) this.binding.map;

        // 1. Создание и сохранение userLocationLayer
        UserLocationLayer layer = MapKitFactory.getInstance().createUserLocationLayer(mapView.getMapWindow());
        userLocationLayer = layer;

        // 2. Показываем слой и подписываемся на его объекты
        layer.setVisible(true);
        // The object listener is passed as a WeakReference; onDestroyView clears it with null.
        userLocationLayer.setObjectListener(new WeakReference<>(this));

        // 3. Добавляем слушатель на смену позиции камеры
        mapView.getMapWindow().getMap().addCameraListener(cameraListenerRef);

        // 4. Проверка на наличие сохраненной геолокации
        Float zero = 0f;
        // Saved coordinates win: the camera jumps there at defaultZoom with azimuth and tilt 0,
        // both statics are cleared, and moveToUserLocation(false) is called so a later plain call
        // uses the current location.
        Double latSaved = savedLatitude;
        if (latSaved != null && savedLongitude != null) {
            double lat = latSaved;
            Double lon = savedLongitude;
            moveCamera(lat, lon, defaultZoom, zero, zero);
            savedLatitude = null;
            savedLongitude = null;
            moveToUserLocation(false);
            return;
        }
        // Если нет сохраненной геолокации, переходим к текущей
        moveToUserLocation(true);
    }

    @Override
    public final void onCameraPositionChanged(Map map, CameraPosition position, CameraUpdateReason reason, boolean finished) {
    }

    @Override
    public final void onMapLongTap(Map map, Point point) {
    }

    @Override
    public final void onMapTap(Map map, Point point) {
        // The card's BOTTOM is connected to the map's TOP and its TOP constraint is cleared
        // (ConstraintSet 4 = BOTTOM, 3 = TOP), which pins the card's bottom edge to the map's top
        // edge.
        if (this.binding != null) {
            // Прячем карточку аптеки под карту
            ConstraintLayout rootLayout = (ConstraintLayout) this.binding.rootLayout;
            ConstraintSet constraint = new ConstraintSet();
            constraint.clone(rootLayout);
            constraint.connect(R.id.drugstore_info, 4, R.id.map, 3);
            constraint.clear(R.id.drugstore_info, 3);
            // beginDelayedTransition must run before applyTo so that the constraint change is
            // animated instead of jumping.
            TransitionManager.beginDelayedTransition(rootLayout);
            constraint.applyTo(rootLayout);
        }
    }

    @Override
    public final void onObjectAdded(UserLocationView view) {
    }

    @Override
    public final void onObjectRemoved(UserLocationView view) {
    }

    @Override
    public final boolean onObjectTap(GeoObjectTapEvent event) {
        // false reports the tap as not handled when there are no views.
        if (this.binding == null) {
            return false;
        }

        ConstraintLayout rootLayout = (ConstraintLayout) this.binding.rootLayout;
        ConstraintSet constraint = new ConstraintSet();
        constraint.clone(rootLayout);
        // Same constraint change as onMapTap: the card's bottom edge is pinned to the map's top
        // edge, with an animated transition.
        constraint.connect(R.id.drugstore_info, 4, R.id.map, 3);
        constraint.clear(R.id.drugstore_info, 3);
        TransitionManager.beginDelayedTransition(rootLayout);
        constraint.applyTo(rootLayout);

        // true tells MapKit the geo-object tap was handled here.
        return true;
    }

    @Override
    public final void onObjectUpdated(UserLocationView view, ObjectEvent event) {
    }

    public final void moveCamera(double latitude, double longitude, Float zoom, Float azimuth, Float tilt) {
        try {
            // Each null argument is replaced by the current camera value. onPlacemarkTap passes
            // three nulls, so only the target changes while zoom, azimuth and tilt stay.
            if (zoom == null) {
                MapView mapView = (MapView) binding.map;
                CameraPosition position = mapView.getMapWindow().getMap().getCameraPosition();
                zoom = position.getZoom();
            }

            if (tilt == null) {
                MapView mapView = (MapView) binding.map;
                CameraPosition position = mapView.getMapWindow().getMap().getCameraPosition();
                tilt = position.getTilt();
            }

            if (azimuth == null) {
                MapView mapView = (MapView) binding.map;
                CameraPosition position = mapView.getMapWindow().getMap().getCameraPosition();
                azimuth = position.getAzimuth();
            }

            MapView mapView = (MapView) binding.map;
            Map map = mapView.getMapWindow().getMap();

            Point point = new Point(latitude, longitude);
            float zoomFloat = zoom.floatValue();
            float azimuthFloat = azimuth.floatValue();
            float tiltFloat = tilt.floatValue();

            // The new position animates smoothly over 0.5 s.
            CameraPosition newPosition = new CameraPosition(point, zoomFloat, azimuthFloat, tiltFloat);
            Animation animation = new Animation(Animation.Type.SMOOTH, 0.5F);
            map.move(newPosition, animation, null);
        } catch (Exception e) {
            Log.i("AppError", "Ошибка установки позиции " + e);
        }
    }

    /**
     * A tap on a placemark of the server's pharmacies (DrugstoreMapCallback): index is the
     * pharmacy's position in cachedDrugstores. Its card is shown and the camera goes to it.
     */
    public final void onPlacemarkTap(int index, MapObject mapObject, Point point) {
        // The index comes straight from the tap; the card is then looked up again by id in the
        // same list.
        Drugstore drugstore = cachedDrugstores.get(index);
        showDrugstoreInfo(drugstore.id, false);
        moveCamera(drugstore.latitude, drugstore.longitude, null, null, null);
    }

    public final void showDrugstoreInfo(int id, boolean fromHttpResponse) {
        // Without views no card can be shown.
        if (binding == null) return;

        final LinearLayoutCompat bottomSheet = (LinearLayoutCompat) binding.drugstoreInfo;
        final ConstraintLayout rootLayout = (ConstraintLayout) binding.rootLayout;

        // Ищем аптеку по id в списке, откуда пришёл запрос
        int index = -1;
        // fromHttpResponse chooses the list to search: drugstoreList (true) or cachedDrugstores
        // (false). The first id match wins when ids repeat, and no match returns before anything
        // on screen changes.
        if (fromHttpResponse) {
            for (int position = 0; position < drugstoreList.size(); position++) {
                if (((ClickItem) drugstoreList.get(position)).id == id) {
                    index = position;
                    break;
                }
            }
        } else {
            for (int position = 0; position < cachedDrugstores.size(); position++) {
                if (((Drugstore) cachedDrugstores.get(position)).id == id) {
                    index = position;
                    break;
                }
            }
        }

        if (index == -1) {
            return;
        }

        // Собираем данные аптеки из нужного списка
        Drugstore drugstore;
        if (fromHttpResponse) {
            // Builds a Drugstore from the ClickItem fields; the remaining constructor slots are
            // filled with null, 0, true and false.
            drugstore = new Drugstore(((ClickItem) drugstoreList.get(index)).id, ((ClickItem) drugstoreList.get(index)).category, null, ((ClickItem) drugstoreList.get(index)).workingHours, ((ClickItem) drugstoreList.get(index)).phone, ((ClickItem) drugstoreList.get(index)).latitude, ((ClickItem) drugstoreList.get(index)).longitude, ((ClickItem) drugstoreList.get(index)).distance, ((ClickItem) drugstoreList.get(index)).favorite, ((ClickItem) drugstoreList.get(index)).name, ((ClickItem) drugstoreList.get(index)).color, null, null, 0, true, false, ((ClickItem) drugstoreList.get(index)).specialOffer);
        } else {
            Object cached = cachedDrugstores.get(index);
            drugstore = (Drugstore) cached;
        }

        ConstraintSet constraint = new ConstraintSet();
        constraint.clone(rootLayout);
        // The reverse of the hide step: the card's TOP goes to the map's TOP and its BOTTOM
        // constraint is cleared, so the card is laid out over the map.
        constraint.connect(R.id.drugstore_info, 3, R.id.map, 3);
        constraint.clear(R.id.drugstore_info, 4);
        TransitionManager.beginDelayedTransition(rootLayout);
        constraint.applyTo(rootLayout);
        // bringToFront makes the card draw above the MapView, which shares the same parent.
        bottomSheet.bringToFront();
        DrugstoreInfoContentBinding bottomSheetBinding = (DrugstoreInfoContentBinding) binding.drugstoreInfoContent;

        LinearLayoutCompat bottomSheetContent = (LinearLayoutCompat) bottomSheetBinding.content;
        TextView textView = (TextView) bottomSheetBinding.categoryText;
        TextView textView2 = (TextView) bottomSheetBinding.nameText;
        AppCompatImageView appCompatImageView = (AppCompatImageView) bottomSheetBinding.favoriteButton;
        LinearLayoutCompat linearLayout = (LinearLayoutCompat) bottomSheetBinding.distanceLayout;
        TextView textView3 = (TextView) bottomSheetBinding.distanceText;
        LinearLayoutCompat linearLayout2 = (LinearLayoutCompat) bottomSheetBinding.contactsLayout;
        TextView textView4 = (TextView) bottomSheetBinding.workingHoursText;
        TextView textView5 = (TextView) bottomSheetBinding.phoneText;
        TextView textView6 = (TextView) bottomSheetBinding.noteText;
        RecyclerView recyclerView = (RecyclerView) bottomSheetBinding.stockList;
        Button button = (Button) bottomSheetBinding.emptyStockButton;
        TextView textView7 = (TextView) bottomSheetBinding.specialOfferText;

        int id2 = drugstore.id;
        String category = drugstore.address;
        String workingHours = drugstore.workTime;
        String phone = drugstore.phone;
        Double distance = drugstore.distance;
        String name = drugstore.name;
        String color = drugstore.color;
        boolean isFavorite = drugstore.favorite;
        boolean isSpecialOffer = drugstore.specialOffer;

        // The contacts layout is shown if at least one of working hours or phone is present.
        boolean shouldShowInfoLayout = false;

        //  Обработка category
        if (category != null && !category.equals("")) {
            // Semicolons become comma-space, so "a;b" is shown as "a, b".
            String categoryWithProtein = StringsKt.replace(category, ";", ", ", false);
            textView.setText(categoryWithProtein);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }

        // Обработка workingHours
        if (workingHours != null && !workingHours.equals("")) {
            String workingHoursFormatted = "Время работы: ".concat(workingHours);
            textView4.setVisibility(View.VISIBLE);
            textView4.setText(workingHoursFormatted);
            shouldShowInfoLayout = true;
        } else {
            textView4.setVisibility(View.GONE);
        }

        // Обработка phone
        if (phone != null && !phone.equals("")) {
            String phoneFormatted = "Телефон: ".concat(phone);
            textView5.setVisibility(View.VISIBLE);
            textView5.setText(phoneFormatted);
            shouldShowInfoLayout = true;
        } else {
            textView5.setVisibility(View.GONE);
        }

        // Скрываем, либо показываем окно с инфой
        if (shouldShowInfoLayout) {
            linearLayout2.setVisibility(View.VISIBLE);
        } else {
            linearLayout2.setVisibility(View.GONE);
        }

        // Обработка distance
        if (distance != null && !Double.isNaN(distance)) {
            linearLayout.setVisibility(View.VISIBLE);
            // The distance is rounded to whole metres, then divided by 1000. For example, 2500
            // becomes 2.5 and is shown as "2,50 км." (Russian locale, comma separator); more than
            // 99 km shows ">99 км.".
            double distanceKm = Math.rint(distance.doubleValue()) / 1000.0;
            String distanceText = distanceKm > 99 ? ">99 км." : String.format(Locale.forLanguageTag("ru"), "%.2f", new Object[]{distanceKm}) + " км.";
            textView3.setText(distanceText);
        } else {
            linearLayout.setVisibility(View.GONE);
        }

        // Обработка name
        if (name != null && !name.equals("")) {
            textView2.setVisibility(View.VISIBLE);
            textView2.setText(name);
        } else {
            textView2.setVisibility(View.GONE);
        }

        if (color != null && !color.equals("")) {
            try {
                // Color.parseColor throws IllegalArgumentException for an unparseable string; the
                // catch only logs it, so the name keeps its previous colours.
                int parsedColor = Color.parseColor(color);
                ColorStateList textColorStateList = ColorStateList.valueOf(parsedColor);
                textView2.setTextColor(textColorStateList);
                ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor(color));
                textView2.setBackgroundTintList(colorStateList);
            } catch (Exception e) {
                String errorMessage = " is not a color";
                Log.i("AppError", color.concat(errorMessage));
            }
        }

        if (isSpecialOffer) {
            textView7.setVisibility(View.VISIBLE);
        } else {
            textView7.setVisibility(View.GONE);
        }

        // The favourite icon is set only for authorised users; otherwise the icon is left
        // unchanged.
        if (AppUtilsKt.isAuthorized(requireContext())) {
            if (isFavorite) {
                appCompatImageView.setImageResource(R.drawable.favorite);
            } else {
                appCompatImageView.setImageResource(R.drawable.favorite_inactive);
            }
        }

        // The listener receives the index and the source flag, so it knows which list the index
        // belongs to.
        appCompatImageView.setOnClickListener(new FavoriteClickListener2(drugstore, this, id2, binding, fromHttpResponse, index));
        textView6.setVisibility(View.GONE);

        // Cards from cachedDrugstores end here; only drugstoreList items carry stock, delivery and
        // gift data.
        if (!fromHttpResponse) return;
        int listIndex = index;
        final DrugstoresMapFragment drugstoreMapFragment = this;
        Object storeObject = drugstoreList.get(listIndex);
        ClickItem point = (ClickItem) storeObject;

        ArrayList<DeliveryProduct> deliveryProducts = point.deliveryProducts;
        ArrayList<CartItem> cartList = point.stocks;

        // With neither stock nor delivery products, the list is hidden, the empty-stock button is
        // shown and the content gets a 105 dp minimum height.
        if (cartList.isEmpty() && deliveryProducts.isEmpty()) {
            bottomSheetContent.setMinimumHeight(AppUtilsKt.dpToPx(105, drugstoreMapFragment.requireContext()));
            recyclerView.setVisibility(View.GONE);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new ActionClickListener2(point, 16, drugstoreMapFragment));

        } else {
            // The card view is reused across selections, so alpha and the favourite button are
            // reset here first; otherwise the 0.6 alpha of an unavailable pharmacy would stay on
            // the next card.
            bottomSheet.setAlpha(1F);

            appCompatImageView.setClickable(true);
            appCompatImageView.setEnabled(true);
            // Недоступная аптека показывается полупрозрачной
            if (!cartList.isEmpty()) {
                if (cartList.get(0).unavailable) {
                    bottomSheet.setAlpha(0.6F);
                    appCompatImageView.setClickable(false);
                    appCompatImageView.setEnabled(false);
                }
            }

            // Сбрасываем общие значения адаптера
            DeliveryStockAdapter.maxQuantity = null;
            // These adapter fields are static and shared by every DeliveryStockAdapter, so they
            // are reset before the new adapter is built.
            DeliveryStockAdapter.priceSecond = null;
            DeliveryStockAdapter.priceThird = null;
            DeliveryStockAdapter.configured = false;

            ArrayList<GiftItem> rarePosts = point.gifts;
            MultiRoleHolder stockListener = new MultiRoleHolder(point, 20, this);
            Context adapterContext = requireContext();
            FragmentActivity host = requireActivity();
            DeliveryStockAdapter adapter = new DeliveryStockAdapter(cartList, deliveryProducts, rarePosts, stockListener, adapterContext, host);
            stockAdapter = adapter;
            Context layoutContext = requireContext();
            // Orientation 1 is vertical, and the list is not reversed.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(layoutContext, 1, false);
            recyclerView.setLayoutManager((RecyclerView.LayoutManager) linearLayoutManager);
            recyclerView.setItemAnimator((RecyclerView.ItemAnimator) null);
            DeliveryStockAdapter adapter2 = stockAdapter;
            recyclerView.setAdapter(adapter2);
            recyclerView.setVisibility(View.VISIBLE);
            button.setVisibility(View.GONE);
            int minHeight = AppUtilsKt.dpToPx(60, drugstoreMapFragment.requireContext());
            // The content's minimum height drops to 60 dp when a list is shown, compared with 105
            // dp for the empty-stock button.
            bottomSheetContent.setMinimumHeight(minHeight);
        }
    }

    /**
     * Filled on the local-list path, one listener per drugstoreList position, in index order.
     */
    public ArrayList tapListeners;

    /**
     * With permission, a coroutine is started and its job is stored so that onStop can cancel it.
     * Without permission, only fromUser true moves the camera, to the default coordinates.
     * fromUser false leaves the camera unchanged.
     */
    public final void moveToUserLocation(boolean fromUser) {
        // Zero azimuth and tilt for the fallback camera move below.
        Float a = 0F;
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Запускаем корутину, которая переводит камеру к местоположению пользователя
            locationJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LocationCameraCoroutine(this, fromUser, null));
            return;
        }
        if (fromUser) {
            moveCamera(AppConstants.defaultLatitude, AppConstants.defaultLongitude, defaultZoom, a, a);
        }
    }
}
