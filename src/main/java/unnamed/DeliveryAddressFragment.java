/*
 * Bottom-sheet dialog for entering a delivery address. It binds the form views, fills them from an
 * address picked on the map screen or from saved preferences, and lets the user edit each field.
 * Taps on fields and buttons go through AddressClickListener, tagged by index. Field edits come
 * back through onEditResult, and a selected map point starts a MapKit reverse-geocoding search
 * whose result goes to SearchResultCallback. The binding exists only between onCreateView and
 * onDestroyView. While searchInProgress is set, no new search starts; onDestroyView and onCancel
 * clear the flag when they cancel the session.
 */
package unnamed;
import kotlin.text.StringsKt;
import androidx.fragment.app.FragmentManager;
import app.helpers.AppUtilsKt;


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
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.search.SearchFactory;
import com.yandex.mapkit.search.SearchManager;
import com.yandex.mapkit.search.SearchManagerType;
import com.yandex.mapkit.search.Session;

public final class DeliveryAddressFragment extends DialogFragment implements AddressPickerListener {

    /**
     * Null outside the view lifecycle: it is set in onCreateView and cleared in onDestroyView.
     */
    public GiftItemViewBinding binding;
    /**
     * Created in onViewCreated over the progress bar. hideLoading checks it for null.
     */
    public LoadingIndicator loading;
    public SearchManager searchManager;
    /**
     * The running search, kept so it can be cancelled when the dialog is cancelled or its view
     * destroyed.
     */
    public Session searchSession;
    /**
     * Coordinates of the chosen point. They stay null until restored or selected.
     */
    public Double latitude;
    public Double longitude;
    /**
     * Address parts, each null when unknown. The form shows null as empty text.
     */
    public String country;
    public String city;
    public String street;
    public String building;
    public String flat;
    public String floor;
    public String porch;
    public String code;
    public String commentary;
    /**
     * Set when a search is submitted. While it is set, newly selected points update the street
     * text but start no search.
     */
    public boolean searchInProgress;
    /**
     * Snapshot of the map screen's pending-address flag and address, taken once in onViewCreated.
     */
    public boolean hasSavedAddress;
    public DeliveryAddress savedAddress;
    /**
     * Null when built with the no-argument constructor, which the fragment framework uses when it
     * recreates the fragment.
     */
    public final ResultCallback7 listener;

    public DeliveryAddressFragment() {
        this(null);
    }

    public DeliveryAddressFragment(ResultCallback7 listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment framework attaches the returned
        // view itself.
        View root = inflater.inflate(R.layout.modal_cart_booking_delivery_address_no_map, container, false);

        // id always holds the view about to be looked up, so when a lookup returns null the
        // message below names exactly that view. Each check nests inside the previous one.
        // delivery_address_wrapper and map_error must exist but are not stored in the binding.
        int id = R.id.address_flat_field;
        EditText addressFlatField = ViewBindings.findChildViewById(root, R.id.address_flat_field);
        if (addressFlatField != null) {
            id = R.id.address_floor_field;
            EditText addressFloorField = ViewBindings.findChildViewById(root, R.id.address_floor_field);
            if (addressFloorField != null) {
                id = R.id.address_section_field;
                EditText addressSectionField = ViewBindings.findChildViewById(root, R.id.address_section_field);
                if (addressSectionField != null) {
                    id = R.id.address_street_field;
                    EditText addressStreetField = ViewBindings.findChildViewById(root, R.id.address_street_field);
                    if (addressStreetField != null) {
                        id = R.id.comment_field;
                        EditText commentField = ViewBindings.findChildViewById(root, R.id.comment_field);
                        if (commentField != null) {
                            id = R.id.delivery_address_wrapper;
                            LinearLayoutCompat deliveryAddressWrapper = ViewBindings.findChildViewById(root, R.id.delivery_address_wrapper);
                            if (deliveryAddressWrapper != null) {
                                id = R.id.map_error;
                                TextView mapError = ViewBindings.findChildViewById(root, R.id.map_error);
                                if (mapError != null) {
                                    id = R.id.modal_cancel_button;
                                    LinearLayoutCompat modalCancelButton = ViewBindings.findChildViewById(root, R.id.modal_cancel_button);
                                    if (modalCancelButton != null) {
                                        id = R.id.modal_close;
                                        AppCompatImageView modalClose = ViewBindings.findChildViewById(root, R.id.modal_close);
                                        if (modalClose != null) {
                                            id = R.id.modal_submit;
                                            Button modalSubmit = ViewBindings.findChildViewById(root, R.id.modal_submit);
                                            if (modalSubmit != null) {
                                                id = R.id.progress_bar;
                                                ProgressBar progressBar = ViewBindings.findChildViewById(root, R.id.progress_bar);
                                                if (progressBar != null) {
                                                    id = R.id.progress_bar_wrapper;
                                                    LinearLayoutCompat progressBarWrapper = ViewBindings.findChildViewById(root, R.id.progress_bar_wrapper);
                                                    if (progressBarWrapper != null) {
                                                        ConstraintLayout main = (ConstraintLayout) root;
                                                        // Field mapping used by the rest of the class:
                                                        // edgeTreatments is the root, edgePath the street
                                                        // field, edgeTransforms flat, edgeOffsetMatrices
                                                        // floor, cornerPoint section, rectPath comment,
                                                        // labelBlock the progress bar and edgePoints its
                                                        // wrapper.
                                                        GiftItemViewBinding binding = new GiftItemViewBinding(0);
                                                        binding.edgeTreatments = main;
                                                        binding.edgeTransforms = addressFlatField;
                                                        binding.edgeOffsetMatrices = addressFloorField;
                                                        binding.cornerPoint = addressSectionField;
                                                        binding.edgePath = addressStreetField;
                                                        binding.rectPath = commentField;
                                                        binding.cancelButton = modalCancelButton;
                                                        binding.closeButton = modalClose;
                                                        binding.submitButton = modalSubmit;
                                                        binding.labelBlock = progressBar;
                                                        binding.edgePoints = progressBarWrapper;
                                                        this.binding = binding;
                                                        return main;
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
        // Reached only when some lookup returned null. The resource name of the current id
        // identifies the missing view.
        ErrorUtils.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public void onStop() {
        // Pairs with the MapKitFactory onStart call in onStart.
        MapKitFactory.getInstance().onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The running search is cancelled before the binding is dropped. The flag is reset so the
        // next view can start a search.
        if (searchSession != null) {
            searchSession.cancel();
            searchInProgress = false;
        }
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            GiftItemViewBinding binding = this.binding;
            // getDialog is non-null only when the fragment is shown as a dialog. The sheet is set
            // up on the root layout.
            BottomSheetUtils.setupDialog(dialog, (ConstraintLayout) binding.edgeTreatments, 0, 14);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            // A tap outside the sheet cancels the dialog, which leads to onCancel and cancels any
            // search.
            dialog2.setCanceledOnTouchOutside(true);
        }
        MapKitFactory.getInstance().onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentActivity activity = requireActivity();
        GiftItemViewBinding binding = this.binding;
        ProgressBar progressBar = (ProgressBar) binding.labelBlock;
        // onViewCreated runs after onCreateView, so binding is already set here.
        loading = new LoadingIndicator(activity, 22, progressBar);

        // Check for pending address chosen from map
        hasSavedAddress = DeliveryAddressMapFragment.usePendingAddress;
        savedAddress = DeliveryAddressMapFragment.currentAddress;
        // The pending address is consumed: both static fields are cleared so it applies only once,
        // and a later opening falls back to preferences.
        DeliveryAddressMapFragment.usePendingAddress = false;
        DeliveryAddressMapFragment.currentAddress = null;

        // Initialize search manager
        SearchManager manager = SearchFactory.getInstance()
                .createSearchManager(SearchManagerType.ONLINE);
        searchManager = manager;

        // Set default location if none saved
        String latStr = PrefsHelper.getPreferences(requireContext()).getString("locationLat", null);
        Double lat = latStr != null ? StringsKt.toDoubleOrNull(latStr) : null;
        String lngStr = PrefsHelper.getPreferences(requireContext()).getString("locationLng", null);
        Double lng = lngStr != null ? StringsKt.toDoubleOrNull(lngStr) : null;
        if (lat == null || lng == null) {
            double defaultLat = MainActivity.latitude;
            double defaultLatD = defaultLat != 0.0 ? defaultLat : AppConstants.defaultLatitude;
            double defaultLng = MainActivity.longitude;
            double defaultLngD = defaultLng != 0.0 ? defaultLng : AppConstants.defaultLongitude;
            AppUtilsKt.savePrefString(requireContext(), "locationLat",
                    String.valueOf(defaultLatD));
            AppUtilsKt.savePrefString(requireContext(), "locationLng",
                    String.valueOf(defaultLngD));
        }

        // Restore address fields
        if (hasSavedAddress) {
            DeliveryAddress saved = savedAddress;
            latitude = saved != null ? saved.longitude : null;
            longitude = saved != null ? saved.latitude : null;
            country = saved != null ? saved.country : null;
            city = saved != null ? saved.city : null;
            street = saved != null ? saved.street : null;
            building = saved != null ? saved.building : null;
            flat = saved != null ? saved.flat : null;
            floor = saved != null ? saved.floor : null;
            porch = saved != null ? saved.porch : null;
            code = null;
            commentary = saved != null ? saved.comment : null;
        } else {
            // Otherwise each field comes from its own preference key. Coordinates that are missing
            // or not numbers become null.
            String savedLat = PrefsHelper.getPreferences(requireContext()).getString("YandexDeliveryAddressCoordinatesLat", null);
            latitude = savedLat != null ? StringsKt.toDoubleOrNull(savedLat) : null;
            String savedLng = PrefsHelper.getPreferences(requireContext()).getString("YandexDeliveryAddressCoordinatesLng", null);
            longitude = savedLng != null ? StringsKt.toDoubleOrNull(savedLng) : null;
            country = PrefsHelper.getPreferences(requireContext()).getString("YandexDeliveryAddressCountry", null);
            city = PrefsHelper.getPreferences(requireContext()).getString("YandexDeliveryAddressCity", null);
            street = PrefsHelper.getPreferences(requireContext()).getString("YandexDeliveryAddressStreet", null);
            building = PrefsHelper.getPreferences(requireContext()).getString("YandexDeliveryAddressBuilding", null);
            flat = PrefsHelper.getPreferences(requireContext()).getString("YandexDeliveryAddressFlat", null);
            floor = PrefsHelper.getPreferences(requireContext()).getString("YandexDeliveryAddressFloor", null);
            porch = PrefsHelper.getPreferences(requireContext()).getString("YandexDeliveryAddressPorch", null);
            code = PrefsHelper.getPreferences(requireContext()).getString("YandexDeliveryAddressCode", null);
            commentary = PrefsHelper.getPreferences(requireContext()).getString("YandexDeliveryCommentary", null);
        }

        // Populate UI
        if (city != null && city.length() != 0
                && street != null && street.length() != 0
                && building != null && building.length() != 0) {
            EditText streetField = (EditText) this.binding.edgePath;
            String combinedStreet = city + ", " + street + ", " + building;
            streetField.setText(combinedStreet);
        }

        ((EditText) binding.edgeTransforms).setText(flat != null ? flat : "");
        ((EditText) binding.edgeOffsetMatrices).setText(floor != null ? floor : "");
        ((EditText) binding.cornerPoint).setText(porch != null ? porch : "");
        ((EditText) binding.rectPath).setText(commentary != null ? commentary : "");

        // Click listeners
        ((AppCompatImageView) binding.closeButton).setOnClickListener(new AddressClickListener(this, 0));
        ((LinearLayoutCompat) binding.cancelButton).setOnClickListener(new AddressClickListener(this, 1));
        ((EditText) binding.edgePath).setOnClickListener(new AddressClickListener(this, 2));
        ((EditText) binding.edgeTransforms).setOnClickListener(new AddressClickListener(this, 3));
        ((EditText) binding.edgeOffsetMatrices).setOnClickListener(new AddressClickListener(this, 4));
        ((EditText) binding.cornerPoint).setOnClickListener(new AddressClickListener(this, 5));
        ((EditText) binding.rectPath).setOnClickListener(new AddressClickListener(this, 6));
        ((Button) binding.submitButton).setOnClickListener(new AddressClickListener(this, 7));
    }

    // AddressPickerListener implementation
    @Override
    public void onPointSelected(LatLngPoint point) {
        // Nothing happens unless both coordinates are present. The street text updates on every
        // selection, preferring the address, then the name, then empty text.
        Double selectedLat = point.latitude;
        Double selectedLng = point.longitude;
        if (selectedLat != null && selectedLng != null) {
            EditText streetField = (EditText) this.binding.edgePath;
            String streetText = point.address != null ? point.address
                    : (point.name != null ? point.name : "");
            streetField.setText(streetText);

            // A selection made while a search is running changes only the text. The stored
            // coordinates stay those of the search already in flight.
            if (!searchInProgress) {
                searchInProgress = true;
                latitude = selectedLat;
                longitude = selectedLng;
                GiftItemViewBinding currentBinding = binding;
                // The loading UI is shown only while the view and indicator exist and the fragment
                // is attached. The search starts either way.
                if (currentBinding != null && loading != null && isAdded()) {
                    LoadingIndicator indicator = loading;
                    indicator.show();
                    ((LinearLayoutCompat) currentBinding.edgePoints).setVisibility(View.VISIBLE);
                }
                SearchManager manager = this.searchManager;
                com.yandex.mapkit.geometry.Point geoPoint = new com.yandex.mapkit.geometry.Point(
                        selectedLat, selectedLng);
                // Reverse-geocodes the point at zoom 16, asking only for geo objects and one
                // result per page. The result arrives in SearchResultCallback.
                Integer zoom = 16;
                com.yandex.mapkit.search.SearchOptions options = new com.yandex.mapkit.search.SearchOptions();
                options.setSearchTypes(com.yandex.mapkit.search.SearchType.GEO.value);
                options.setResultPageSize(1);
                SearchResultCallback searchResultCallback = new SearchResultCallback(this);
                Session search = manager.submit(geoPoint, zoom, options, searchResultCallback);
                // Kept so onCancel and onDestroyView can cancel it.
                searchSession = search;
            }
        }
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Cancelling the dialog stops the search and clears the flag. The loading UI is left as it
        // is.
        if (searchSession != null) {
            Session session = searchSession;
            session.cancel();
            searchInProgress = false;
        }
    }

    // UI helpers
    public final void hideLoading() {
        // Can be called after the view is gone: it does nothing if the binding or indicator is
        // null or the fragment is detached.
        if (binding != null && loading != null && isAdded()) {
            LoadingIndicator indicator = loading;
            indicator.hide();
            ((LinearLayoutCompat) binding.edgePoints).setVisibility(View.GONE);
        }
    }

    /**
     * The hint, initial text, input mode and key reach AddressInputDialog through its static
     * fields, set just before the dialog is created. Every instance shares them, and the last call
     * wins.
     */
    public final void showEditDialog(int hintResId, String defaultValue, int location, String key) {
        // Assign the parameters to the respective static fields of AddressInputDialog
        AddressInputDialog.hintText = getString(hintResId); // Get the string from resources using the provided resource ID
        AddressInputDialog.initialText = defaultValue; // Directly assign the defaultValue to initialText
        AddressInputDialog.inputMode = location; // Directly assign the location to inputMode
        AddressInputDialog.defaultText = key;

        // Create a new AddressInputDialog instance with the current fragment as the listener
        AddressInputDialog dialog = new AddressInputDialog(this);

        // Show the dialog using the FragmentManager of the current FragmentActivity
        dialog.show(requireActivity().getSupportFragmentManager(), "Edit Input");
    }

    // AddressPickerListener callback
    @Override
    public void onEditResult(String result, String chosenAddressKey) {
        // Handles only the flat, floor, porch and commentary keys, and any other key is ignored.
        // Both the stored field and its text view are updated.
        switch (chosenAddressKey) {
            case "chosenAddressFlat":
                flat = result;
                ((EditText) binding.edgeTransforms).setText(result);
                break;
            case "chosenAddressFloor":
                floor = result;
                ((EditText) binding.edgeOffsetMatrices).setText(result);
                break;
            case "chosenAddressPorch":
                porch = result;
                ((EditText) binding.cornerPoint).setText(result);
                break;
            case "chosenAddressCommentary":
                commentary = result;
                ((EditText) binding.rectPath).setText(result);
                break;
        }
    }

}
