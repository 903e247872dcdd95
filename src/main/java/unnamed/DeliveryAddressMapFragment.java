/*
 * Shows a map dialog where the user picks a delivery address by moving the camera, then fills in
 * flat, floor, porch and comment through edit dialogs. onCreateView builds the binding, and
 * onViewCreated loads the starting address, either from the one-shot static fields or from
 * preferences, and wires the map and the buttons. onViewCreated then either places the camera
 * through setupUserLocation or asks for the location permission. Each finished camera move that
 * changes the centre sends one reverse-geocoding search, and searchInProgress keeps more than one
 * from running at a time. onDestroyView and onCancel cancel the location job and the search
 * session that are still held in fields.
 */
package unnamed;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import androidx.core.content.ContextCompat;
import androidx.activity.result.ActivityResultLauncher;
import app.helpers.AppUtilsKt;
import app.logging.ErrorLogger;


import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentActivity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obnerix.android.R;
import com.yandex.mapkit.Animation;
import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.geometry.Geometry;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.layers.GeoObjectTapEvent;
import com.yandex.mapkit.layers.GeoObjectTapListener;
import com.yandex.mapkit.layers.ObjectEvent;
import com.yandex.mapkit.logo.Alignment;
import com.yandex.mapkit.logo.HorizontalAlignment;
import com.yandex.mapkit.logo.Logo;
import com.yandex.mapkit.logo.VerticalAlignment;
import com.yandex.mapkit.map.CameraListener;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateReason;
import com.yandex.mapkit.map.InputListener;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.VisibleRegionUtils;
import com.yandex.mapkit.mapview.MapView;
import com.yandex.mapkit.search.SearchFactory;
import com.yandex.mapkit.search.SearchManager;
import com.yandex.mapkit.search.SearchManagerType;
import com.yandex.mapkit.search.SearchOptions;
import com.yandex.mapkit.search.SearchType;
import com.yandex.mapkit.search.Session;
import com.yandex.mapkit.user_location.UserLocationLayer;
import com.yandex.mapkit.user_location.UserLocationObjectListener;
import com.yandex.mapkit.user_location.UserLocationView;

import java.lang.ref.WeakReference;

public final class DeliveryAddressMapFragment extends DialogFragment
        implements UserLocationObjectListener, CameraListener, GeoObjectTapListener, InputListener, AddressPickerListener {
    /**
     * Read once in onViewCreated and then reset to false. A caller must set it, together with
     * currentAddress, before the view is created for that address to be used.
     */
    public static boolean usePendingAddress = false;
    /**
     * The address handed over with usePendingAddress. It is copied into passedAddress and then
     * cleared, so it applies to one opening of the dialog only.
     */
    public static DeliveryAddress currentAddress = null;

    /**
     * Built in onCreateView and set to null in onDestroyView. showLoading, hideLoading,
     * setupUserLocation and onCameraPositionChanged check it for null before use.
     */
    public AddressMapBinding binding;
    public ActivityResultLauncher locationPermissionLauncher;

    /**
     * The address parts below come from the passed address or from preferences in onViewCreated.
     * onEditResult updates flatText, floorText, porchText and commentaryText as the user edits
     * them.
     */
    public String countryText;
    public String cityText;
    public String streetText;
    public String buildingText;
    public String flatText;
    public String floorText;
    public String porchText;
    public String codeText;
    public String commentaryText;
    /**
     * The stored coordinates as strings. When both are non-empty, setupUserLocation centres the
     * camera on them and does nothing else to place the camera.
     */
    public String latitudeText;
    public String longitudeText;

    public SearchManager searchManager;
    /**
     * The most recent search, either the city lookup or a reverse geocode. It is kept so
     * onDestroyView and onCancel can cancel it.
     */
    public Session searchSession;
    public UserLocationLayer userLocationLayer;
    public LoadingIndicator loadingIndicator;

    /**
     * The coroutine started by setupUserLocation when the location permission is granted. It is
     * cancelled in onDestroyView and onCancel.
     */
    public Job locationJob;

    /**
     * Used for every programmatic camera move in this class and, cast to int, as the zoom of
     * reverse-geocoding searches.
     */
    public final float defaultZoom = 16.0f;
    /**
     * The camera centre seen at the last finished move. It starts from the passed address or the
     * stored coordinates, and onCameraPositionChanged compares new centres against it.
     */
    public Double targetLatitude;
    public Double targetLongitude;

    /**
     * Set to true just before a search is submitted, and checked so a second search is not started
     * while one runs. This class sets it back to false only when it cancels a session.
     */
    public boolean searchInProgress;
    /**
     * Forces the next finished camera move to start a search even if the centre barely moved.
     * onPointSelected sets it, and onCameraPositionChanged clears it.
     */
    public boolean pendingSearch;

    public boolean hasPassedAddress;
    public DeliveryAddress passedAddress;

    /**
     * The same reference objects are passed when adding and when removing the listeners, so
     * onDestroyView removes exactly what was registered.
     */
    public final WeakReference cameraListenerRef = new WeakReference(this);
    public final WeakReference tapListenerRef = new WeakReference(this);
    public final WeakReference inputListenerRef = new WeakReference(this);

    /**
     * Stored from the constructor. It is null when the no-argument constructor is used.
     */
    public final ResultCallback7 callback;

    public DeliveryAddressMapFragment() {
        this(null);
    }

    public DeliveryAddressMapFragment(ResultCallback7 callback) {
        super();
        this.callback = callback;
    }

    /**
     * Does nothing when the view is gone, the indicator is not yet created, or isAdded() is false.
     */
    public final void showLoading() {
        // The fields are copied to locals and checked so a call that arrives after onDestroyView,
        // or before onViewCreated creates the indicator, is ignored.
        AddressMapBinding currentBinding = binding;
        if (currentBinding != null && loadingIndicator != null && isAdded()) {
            LoadingIndicator indicator = loadingIndicator;
            indicator.show();
            ((LinearLayoutCompat) currentBinding.progressBarWrapper).setVisibility(View.VISIBLE);
        }
    }

    public final void hideLoading() {
        AddressMapBinding currentBinding = binding;
        if (currentBinding != null && loadingIndicator != null && isAdded()) {
            LoadingIndicator indicator = loadingIndicator;
            indicator.hide();
            ((LinearLayoutCompat) currentBinding.progressBarWrapper).setVisibility(View.GONE);
        }
    }

    /**
     * Creates the user-location layer and the camera listener, then picks the first camera
     * position. Stored coordinates come first, then a device-location lookup if permission is
     * granted, then the last location saved in preferences. If no saved location exists but a city
     * title does, a city search also starts, and it is not cancelled by the branches below.
     */
    public final void setupUserLocation() {
        AddressMapBinding currentBinding = binding;
        if (currentBinding != null) {
            MapView mapView = (MapView) currentBinding.map;
            // searchManager must already exist, because the city search below uses it.
            // onViewCreated creates it before it calls this method.
            UserLocationLayer layer = MapKitFactory.getInstance().createUserLocationLayer(mapView.getMapWindow());
            userLocationLayer = layer;
            layer.setVisible(true);
            userLocationLayer.setObjectListener(new WeakReference(this));
            mapView.getMapWindow().getMap().addCameraListener(cameraListenerRef);

            // Passed as both azimuth and tilt, so these moves face north with a flat view.
            Float defaultAngle = 0.0F;

            String latStr = PrefsHelper.getPreferences(requireContext()).getString("locationLat", null);
            String lngStr = PrefsHelper.getPreferences(requireContext()).getString("locationLng", null);

            // A null string and an empty string are treated alike. Either one counts as no saved
            // location.
            if (latStr == null || latStr.equals("") || lngStr == null || lngStr.equals("")) {
                String cityTitle = AppUtilsKt.getCityTitle(requireActivity());
                if (cityTitle != null && !cityTitle.equals("")) {
                    searchInProgress = true;
                    showLoading();

                    // Search the city by name around a fixed reference point
                    Geometry searchArea = Geometry.fromPoint(new Point(54.735152, 55.958736));
                    SearchOptions options = new SearchOptions();
                    options.setSearchTypes(SearchType.GEO.value);
                    // Only the first geo result is requested. SearchCallback receives it.
                    options.setResultPageSize(1);

                    searchSession = searchManager.submit(cityTitle, searchArea, options, new SearchCallback(this));
                }
            }

            // Both strings must be non-empty before parsing. A malformed number here throws
            // NumberFormatException, because nothing in this method catches it.
            if (latitudeText != null && !latitudeText.equals("") && longitudeText != null && !longitudeText.equals("")) {
                double latitude = Double.parseDouble(latitudeText);
                double longitude = Double.parseDouble(longitudeText);
                // The return skips the location job and the preference fallback, so stored
                // coordinates always win over the device position.
                moveCamera(latitude, longitude, defaultZoom, defaultAngle, defaultAngle);
                return;
            }

            // A result of 0 is PackageManager.PERMISSION_GRANTED. The coroutine runs in the
            // fragment's lifecycle scope and its Job is kept for cancellation.
            if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
                locationJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this),
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LocationLookupTask(this, null));
                return;
            }

            // Reached only without location permission and without stored coordinates. It uses the
            // last location saved under the locationLat and locationLng keys.
            if (latStr != null && !latStr.equals("") && lngStr != null && !lngStr.equals("")) {
                this.moveCamera(Double.parseDouble(latStr), Double.parseDouble(lngStr), defaultZoom, defaultAngle, defaultAngle);
            }
        }
    }

    /**
     * A null zoom, azimuth or tilt keeps the camera's current value. For example, moveCamera(lat,
     * lng, null, 0f, 0f) keeps the zoom but turns the map north and flattens it. Any exception,
     * such as binding already being null, is logged and the camera stays where it was.
     */
    public final void moveCamera(double latitude, double longitude, Float zoom, Float azimuth, Float tilt) {
        try {
            if (zoom == null) {
                zoom = ((MapView) binding.map).getMapWindow().getMap().getCameraPosition().getZoom();
            }

            if (tilt == null) {
                tilt = ((MapView) binding.map).getMapWindow().getMap().getCameraPosition().getTilt();
            }

            if (azimuth == null) {
                azimuth = ((MapView) binding.map).getMapWindow().getMap().getCameraPosition().getAzimuth();
            }

            // The parameter order differs between the two: this method takes zoom, azimuth, tilt,
            // and the CameraPosition constructor also takes target, zoom, azimuth, tilt.
            CameraPosition position = new CameraPosition(new Point(latitude, longitude), zoom, azimuth, tilt);
            ((MapView) binding.map).getMapWindow().getMap().move(position, new Animation(Animation.Type.SMOOTH, 0.5F), (Map.CameraCallback) null);
        } catch (Exception e) {
            ErrorLogger.log(e, "Ошибка установки позиции ", "AppError");
        }
    }

    /**
     * The settings go to the input dialog through its static fields, so they must be set before it
     * is created. Each call overwrites them, and this fragment is passed to the dialog as its
     * listener.
     */
    public final void showEditDialog(int hintResId, String initialText, int inputMode, String defaultText) {
        AddressInputDialog.hintText = getString(hintResId);
        AddressInputDialog.initialText = initialText;
        AddressInputDialog.inputMode = inputMode;
        AddressInputDialog.defaultText = defaultText;

        AddressInputDialog addressInputDialog = new AddressInputDialog(this);
        addressInputDialog.show(requireActivity().getSupportFragmentManager(), "Edit Input");
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.modal_cart_booking_delivery_address_map, parent, false);
        // Holds the ID of the last view looked up. If a lookup returns null, the error message
        // names exactly that view. For example, a layout without map_zoom_out fails with that
        // resource name.
        int id;

        id = R.id.address_flat_field;
        EditText addressFlatField = ((EditText) ViewBindings.findChildViewById(view, R.id.address_flat_field));
        if (addressFlatField != null) {
            id = R.id.address_floor_field;
            EditText addressFloorField = ((EditText) ViewBindings.findChildViewById(view, R.id.address_floor_field));
            if (addressFloorField != null) {
                id = R.id.address_section_field;
                EditText addressSectionField = ((EditText) ViewBindings.findChildViewById(view, R.id.address_section_field));
                if (addressSectionField != null) {
                    id = R.id.address_street_field;
                    EditText addressStreetField = ((EditText) ViewBindings.findChildViewById(view, R.id.address_street_field));
                    if (addressStreetField != null) {
                        id = R.id.comment_field;
                        EditText commentField = ((EditText) ViewBindings.findChildViewById(view, R.id.comment_field));
                        if (commentField != null) {
                            id = R.id.delivery_address_wrapper;
                            // delivery_address_wrapper and map_point are only checked for
                            // presence. They are not kept in the binding.
                            if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.delivery_address_wrapper) != null) {
                                id = R.id.map;
                                MapView map = ((MapView) ViewBindings.findChildViewById(view, R.id.map));
                                if (map != null) {
                                    id = R.id.map_locate;
                                    AppCompatImageView mapLocate = ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.map_locate));
                                    if (mapLocate != null) {
                                        id = R.id.map_point;
                                        if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.map_point) != null) {
                                            ConstraintLayout rootView = (ConstraintLayout) view;
                                            id = R.id.map_zoom_in;
                                            AppCompatImageView mapZoomIn = ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.map_zoom_in));
                                            if (mapZoomIn != null) {
                                                id = R.id.map_zoom_out;
                                                AppCompatImageView mapZoomOut = ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.map_zoom_out));
                                                if (mapZoomOut != null) {
                                                    id = R.id.modal_cancel_button;
                                                    LinearLayoutCompat modalCancelButton = ((LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.modal_cancel_button));
                                                    if (modalCancelButton != null) {
                                                        id = R.id.modal_close;
                                                        AppCompatImageView modalClose = ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.modal_close));
                                                        if (modalClose != null) {
                                                            id = R.id.modal_submit;
                                                            Button modalSubmit = ((Button) ViewBindings.findChildViewById(view, R.id.modal_submit));
                                                            if (modalSubmit != null) {
                                                                id = R.id.progress_bar;
                                                                ProgressBar progressBar = ((ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar));
                                                                if (progressBar != null) {
                                                                    id = R.id.progress_bar_wrapper;
                                                                    LinearLayoutCompat progressBarWrapper = ((LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.progress_bar_wrapper));
                                                                    if (progressBarWrapper != null) {
                                                                        binding = new AddressMapBinding(rootView, addressFlatField, addressFloorField, addressSectionField, addressStreetField, commentField, map, mapLocate, mapZoomIn, mapZoomOut, modalCancelButton, modalClose, modalSubmit, progressBar, progressBarWrapper);
                                                                        return rootView;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a required view is missing. The call is expected to throw, and the
        // null return only satisfies the compiler.
        ErrorUtils.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog currentDialog = getDialog();
        // binding and the dialog are used without null checks. This relies on onCreateView having
        // succeeded and on the fragment being shown as a dialog.
        BottomSheetUtils.setupDialog(currentDialog, (ConstraintLayout) binding.rootView, 0, 14);
        currentDialog.setCanceledOnTouchOutside(true);
        ((AppCompatImageView) binding.modalClose).setOnClickListener(new AddressMapClickListener(this, 0));
        // MapKit and the map view are started here. Their matching onStop calls are in
        // onDestroyView, not in onStop.
        MapKitFactory.getInstance().onStart();
        ((MapView) binding.map).onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        Dialog currentDialog = getDialog();
        // Any stop, such as the app going to the background, dismisses the dialog, so this screen
        // does not survive being hidden.
        currentDialog.dismiss();
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        FragmentActivity hostActivity = requireActivity();
        ProgressBar progressBar = (ProgressBar) binding.progressBar;
        // Created before setupUserLocation can run, so the showLoading call in the city search
        // finds an indicator.
        loadingIndicator = new LoadingIndicator(hostActivity, 22, progressBar);

        // The pending address is consumed once and then cleared
        boolean usePending = this.hasPassedAddress = usePendingAddress;
        DeliveryAddress pending = currentAddress;
        this.passedAddress = pending;
        // Both statics are reset right after being read, so the next opening falls back to
        // preferences unless a caller sets them again.
        usePendingAddress = false;
        currentAddress = null;

        if (usePending) {
            targetLatitude = pending != null ? pending.longitude : null;
            targetLongitude = pending != null ? pending.latitude : null;
        } else {
            // The saved delivery coordinates are parsed into the comparison target. Null or empty
            // strings leave it null, and a null target makes onCameraPositionChanged treat the
            // first move as unchanged.
            String latStr = PrefsHelper.getPreferences(requireContext()).getString("YandexDeliveryAddressCoordinatesLat", null);
            String lngStr = PrefsHelper.getPreferences(requireContext()).getString("YandexDeliveryAddressCoordinatesLng", null);
            targetLatitude = latStr != null && !latStr.equals("") ? Double.valueOf(Double.parseDouble(latStr)) : null;
            targetLongitude = lngStr != null && !lngStr.equals("") ? Double.valueOf(Double.parseDouble(lngStr)) : null;
        }

        if (this.hasPassedAddress) {
            DeliveryAddress address = this.passedAddress;
            countryText = address != null ? address.country : null;
            cityText = address != null ? address.city : null;
            streetText = address != null ? address.street : null;
            buildingText = address != null ? address.building : null;
            flatText = address != null ? address.flat : null;
            floorText = address != null ? address.floor : null;
            porchText = address != null ? address.porch : null;
            // A passed address carries no door code, so it is cleared, while the preference branch
            // below loads it.
            codeText = null;
            commentaryText = address != null ? address.comment : null;

            Double latitude;
            String latitudeString;
            if (address != null && (latitude = address.longitude) != null) {
                latitudeString = String.valueOf(latitude.doubleValue());
            } else {
                latitudeString = null;
            }
            latitudeText = latitudeString;

            DeliveryAddress sameAddress = this.passedAddress;
            Double longitude;
            String longitudeString;
            if (sameAddress != null && (longitude = sameAddress.latitude) != null) {
                longitudeString = String.valueOf(longitude.doubleValue());
            } else {
                longitudeString = null;
            }
            longitudeText = longitudeString;
        } else {
            // Each key is read separately. Any missing key leaves its field null, and the view
            // setup below skips null fields.
            countryText = PrefsHelper.getPreferences(requireContext()).getString("YandexDeliveryAddressCountry", null);
            cityText = PrefsHelper.getPreferences(requireContext()).getString("YandexDeliveryAddressCity", null);
            streetText = PrefsHelper.getPreferences(requireContext()).getString("YandexDeliveryAddressStreet", null);
            buildingText = PrefsHelper.getPreferences(requireContext()).getString("YandexDeliveryAddressBuilding", null);
            flatText = PrefsHelper.getPreferences(requireContext()).getString("YandexDeliveryAddressFlat", null);
            floorText = PrefsHelper.getPreferences(requireContext()).getString("YandexDeliveryAddressFloor", null);
            porchText = PrefsHelper.getPreferences(requireContext()).getString("YandexDeliveryAddressPorch", null);
            codeText = PrefsHelper.getPreferences(requireContext()).getString("YandexDeliveryAddressCode", null);
            commentaryText = PrefsHelper.getPreferences(requireContext()).getString("YandexDeliveryCommentary", null);
            latitudeText = PrefsHelper.getPreferences(requireContext()).getString("YandexDeliveryAddressCoordinatesLat", null);
            longitudeText = PrefsHelper.getPreferences(requireContext()).getString("YandexDeliveryAddressCoordinatesLng", null);
        }

        // The street field shows all three parts only when none is empty. For example, the parts
        // City, Main St and 5 become "City, Main St, 5". If one is empty, the field keeps its
        // layout text.
        if (cityText != null && !cityText.equals("") &&
                streetText != null && !streetText.equals("") &&
                buildingText != null && !buildingText.equals("")) {
            ((EditText) binding.addressStreetField).setText(cityText + ", " + streetText + ", " + buildingText);
        }

        // Only null is skipped, so an empty stored string still clears the field.
        if (flatText != null) {
            ((EditText) binding.addressFlatField).setText(flatText);
        }

        if (floorText != null) {
            ((EditText) binding.addressFloorField).setText(floorText);
        }

        if (porchText != null) {
            ((EditText) binding.addressSectionField).setText(porchText);
        }

        if (commentaryText != null) {
            ((EditText) binding.commentField).setText(commentaryText);
        }

        ((MapView) binding.map).getMapWindow().getMap().setRotateGesturesEnabled(true);
        Logo logo = ((MapView) binding.map).getMapWindow().getMap().getLogo();
        logo.setAlignment(new Alignment(HorizontalAlignment.LEFT, VerticalAlignment.BOTTOM));
        // Must exist before setupUserLocation on the next lines, because its city search calls
        // searchManager.submit.
        searchManager = SearchFactory.getInstance().createSearchManager(SearchManagerType.ONLINE);
        ResultContract permissionContract = new ResultContract(2);
        // The launcher is registered in onViewCreated, which comes before onStart. Android
        // requires registering activity-result launchers before the fragment is started. The
        // permission result goes to TaskDispatcher.
        locationPermissionLauncher = this.registerForActivityResult(permissionContract, new TaskDispatcher(27, this));
        // With permission the camera is placed at once. Without it, the request is shown and
        // placement waits for the result handler.
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
            setupUserLocation();
        } else {
            locationPermissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
        }

        ((MapView) binding.map).getMapWindow().getMap().addTapListener(tapListenerRef);
        ((MapView) binding.map).getMapWindow().getMap().addInputListener(inputListenerRef);
        ((AppCompatImageView) binding.mapLocate).setOnClickListener(new AddressMapClickListener(this, 4));
        // The zoom limits are read once here and passed to the zoom buttons. The zoom-in button
        // gets the maximum and the zoom-out button the minimum.
        float minZoom = ((MapView) binding.map).getMapWindow().getMap().getCameraBounds().getMinZoom();
        float maxZoom = ((MapView) binding.map).getMapWindow().getMap().getCameraBounds().getMaxZoom();
        ((AppCompatImageView) binding.mapZoomIn).setOnClickListener(new ZoomClickListener(this, maxZoom, 0));
        ((AppCompatImageView) binding.mapZoomOut).setOnClickListener(new ZoomClickListener(this, minZoom, 1));
        ((EditText) binding.addressStreetField).setOnClickListener(new AddressMapClickListener(this, 5));
        ((EditText) binding.addressFlatField).setOnClickListener(new AddressMapClickListener(this, 6));
        ((EditText) binding.addressFloorField).setOnClickListener(new AddressMapClickListener(this, 7));
        ((EditText) binding.addressSectionField).setOnClickListener(new AddressMapClickListener(this, 8));
        ((EditText) binding.commentField).setOnClickListener(new AddressMapClickListener(this, 1));
        ((Button) binding.modalSubmit).setOnClickListener(new AddressMapClickListener(this, 2));
        ((LinearLayoutCompat) binding.modalCancelButton).setOnClickListener(new AddressMapClickListener(this, 3));
    }

    @Override
    public final void onDestroyView() {
        // Listeners are removed while binding is still set, because the map is reached through it.
        // After that, binding is cleared so late callbacks see null.
        AddressMapBinding currentBinding = binding;
        if (currentBinding != null) {
            MapView mapView = (MapView) currentBinding.map;
            mapView.getMapWindow().getMap().removeCameraListener(cameraListenerRef);
            mapView.getMapWindow().getMap().removeTapListener(tapListenerRef);
            mapView.getMapWindow().getMap().removeInputListener(inputListenerRef);
        }

        UserLocationLayer layer = userLocationLayer;
        if (layer != null) {
            // The layer's object listener is detached so the layer no longer calls back into this
            // fragment after its view is gone.
            layer.setObjectListener((UserLocationObjectListener) null);
        }

        super.onDestroyView();
        // This pairs with the start calls in onStart. The map view is stopped only when binding is
        // still present.
        MapKitFactory.getInstance().onStop();
        AddressMapBinding stoppedBinding = binding;
        if (stoppedBinding != null) {
            ((MapView) stoppedBinding.map).onStop();
        }

        binding = null;
        Job job = locationJob;
        if (job != null) {
            // The location job and the search are cancelled so neither result reaches this
            // fragment after its view is gone. searchInProgress is reset only when a session
            // existed.
            job.cancel(null);
        }

        Session session = searchSession;
        if (session != null) {
            session.cancel();
            searchInProgress = false;
        }
    }

    @Override
    public final void onPointSelected(LatLngPoint selectedPoint) {
        // The chosen point is centred with a flat, north-up camera at the default zoom.
        Float defaultAngle = 0.0F;
        Double longitude = selectedPoint.longitude;
        Double latitude = selectedPoint.latitude;
        // A point missing either coordinate is ignored. Otherwise pendingSearch makes the next
        // finished move look up the address even when the point is almost the current centre.
        if (latitude != null && longitude != null) {
            pendingSearch = true;
            moveCamera(latitude, longitude, defaultZoom, defaultAngle, defaultAngle);
        }
    }

    @Override
    public final void onCameraPositionChanged(Map map, CameraPosition cameraPosition, CameraUpdateReason reason, boolean finished) {
        AddressMapBinding currentBinding = binding;
        if (currentBinding != null) {
            MapView mapView = (MapView) currentBinding.map;
            // Intermediate frames of a gesture or animation are ignored. Only the final position
            // can start a search.
            if (finished) {
                Point target = mapView.getMapWindow().getMap().getCameraPosition().getTarget();
                double lat = target.getLatitude();
                double lng = target.getLongitude();
                // A change below about 1e-4 degrees is treated as no movement
                Double lastLatitude = targetLatitude;
                // With a previous latitude of 55.0000 and a new one of 55.00005, the difference is
                // 5e-5, below the limit, so that axis counts as unchanged. A null previous value
                // also counts as unchanged.
                boolean latitudeUnchanged = lastLatitude == null || Math.abs(lat - lastLatitude.doubleValue()) < 9.999999747378752e-05;
                Double lastLongitude = targetLongitude;
                boolean longitudeUnchanged = lastLongitude == null || Math.abs(lng - lastLongitude.doubleValue()) < 9.999999747378752e-05;

                // A search starts if either axis moved past the limit or a search was requested.
                // Moves that arrive while a search is running are dropped, not queued.
                if (!latitudeUnchanged || !longitudeUnchanged || pendingSearch) {
                    if (pendingSearch) {
                        pendingSearch = false;
                    }
                    AddressMapBinding searchBinding = binding;
                    if (searchBinding != null) {
                        Point searchTarget = ((MapView) searchBinding.map).getMapWindow().getMap().getCameraPosition().getTarget();
                        double searchLatitude = searchTarget.getLatitude();
                        double searchLongitude = searchTarget.getLongitude();
                        if (!searchInProgress) {
                            searchInProgress = true;
                            showLoading();
                            SearchManager manager = searchManager;
                            Point point = new Point(searchLatitude, searchLongitude);
                            Integer zoom = (int) defaultZoom;

                            SearchOptions options = new SearchOptions();
                            options.setSearchTypes(SearchType.GEO.value);
                            // Only the top geo result at the map centre is requested.
                            // AddressSearchListener receives it together with the binding.
                            options.setResultPageSize(1);
                            searchSession = manager.submit(point, zoom, options, new AddressSearchListener(this, searchBinding));
                        }
                    }
                }

                // The comparison target is updated after every finished move, whether or not a
                // search ran, so small drifts do not add up into a search.
                targetLatitude = lat;
                targetLongitude = lng;
                VisibleRegionUtils.toPolygon(mapView.getMapWindow().getMap().visibleRegion(cameraPosition));
            }
        }
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Job job = locationJob;
        if (job != null) {
            job.cancel(null);
        }

        Session session = searchSession;
        if (session != null) {
            session.cancel();
            searchInProgress = false;
        }
    }

    @Override
    public final void onObjectAdded(UserLocationView userLocationView) {
    }

    @Override
    public final void onObjectRemoved(UserLocationView userLocationView) {
    }

    @Override
    public final void onObjectUpdated(UserLocationView userLocationView, ObjectEvent objectEvent) {
    }

    @Override
    public final boolean onObjectTap(GeoObjectTapEvent geoObjectTapEvent) {
        return false;
    }

    @Override
    public final void onMapTap(Map map, Point point) {
    }

    @Override
    public final void onMapLongTap(Map map, Point point) {
    }

    /**
     * Changes only the zoom, keeping centre, azimuth and tilt, with a one-second smooth animation.
     * Both zoom buttons are disabled here, and a ZoomReenableTask is posted to each button after
     * 500 ms.
     */
    public final void zoomCamera(float zoom) {
        CameraPosition currentPosition = ((MapView) binding.map).getMapWindow().getMap().getCameraPosition();
        CameraPosition newPosition = new CameraPosition(currentPosition.getTarget(), zoom,
                currentPosition.getAzimuth(), currentPosition.getTilt());
        ((MapView) binding.map).getMapWindow().getMap().move(newPosition, new Animation(Animation.Type.SMOOTH, 1.0F), null);
        ((AppCompatImageView) binding.mapZoomIn).setEnabled(false);
        ((AppCompatImageView) binding.mapZoomOut).setEnabled(false);
        ((AppCompatImageView) binding.mapZoomIn).postDelayed(new ZoomReenableTask(this, 0), 500L);
        ((AppCompatImageView) binding.mapZoomOut).postDelayed(new ZoomReenableTask(this, 1), 500L);
    }

    @Override
    public final void onEditResult(String value, String key) {
        switch (key) {
            case "chosenAddressFloor": {
                floorText = value;
                ((EditText) binding.addressFloorField).setText(value);
                return;
            }
            case "chosenAddressPorch": {
                porchText = value;
                ((EditText) binding.addressSectionField).setText(value);
                return;
            }
            case "chosenAddressFlat": {
                flatText = value;
                ((EditText) binding.addressFlatField).setText(value);
                return;
            }
            case "chosenAddressCommentary": {
                commentaryText = value;
                ((EditText) binding.commentField).setText(value);
                return;
            }
            default:
                break;
        }
    }
}
