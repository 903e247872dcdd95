/*
 * Handles the reply to a map search for the delivery-address screen. On a response, it takes the
 * first result's toponym metadata and pulls the street, house, locality and country out through
 * AddressUtils. It stores these on the fragment and writes a readable address into the binding's
 * etAddress field. On an error it only logs. Every path clears the fragment's searchInProgress
 * flag, and every path except the detached-fragment return also hides the loading indicator.
 */
package unnamed;
import app.core.UrlBuilder;

import android.util.Log;
import android.widget.EditText;

import com.yandex.mapkit.BaseMetadata;
import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.search.Address;
import com.yandex.mapkit.search.Response;
import com.yandex.mapkit.search.Session;
import com.yandex.mapkit.search.ToponymObjectMetadata;
import com.yandex.runtime.TypeDictionary;

import java.util.List;

import kotlin.text.StringsKt;

public final class AddressSearchListener implements Session.SearchListener {
    public final DeliveryAddressMapFragment fragment;
    public final AddressMapBinding binding;

    public AddressSearchListener(DeliveryAddressMapFragment deliveryAddressMapFragment, AddressMapBinding addressMapBinding) {
        this.fragment = deliveryAddressMapFragment;
        this.binding = addressMapBinding;
    }

    @Override
    public final void onSearchError(com.yandex.runtime.Error error) {
        // The error is only logged here, so the address field and the stored country, city, street
        // and building values keep whatever an earlier response set.
        Log.i("NorthwindError", String.valueOf(error));
        DeliveryAddressMapFragment deliveryAddressMapFragment = this.fragment;
        deliveryAddressMapFragment.searchInProgress = false;
        deliveryAddressMapFragment.hideLoading();
    }

    @Override
    public final void onSearchResponse(Response response) {
        ToponymObjectMetadata toponymObjectMetadata;
        TypeDictionary<BaseMetadata> metadataContainer;
        DeliveryAddressMapFragment deliveryAddressMapFragment = this.fragment;
        // When isAdded() is false or the view binding is gone, only the flag is cleared: loading stays
        // visible and no view is touched.
        if (!deliveryAddressMapFragment.isAdded() || deliveryAddressMapFragment.binding == null) {
            deliveryAddressMapFragment.searchInProgress = false;
            return;
        }
        // Only the first child of the result collection is read. An empty collection skips every
        // field update but still reaches the flag reset and hideLoading at the end.
        List<GeoObjectCollection.Item> listChildren = response.getCollection().getChildren();
        if (!listChildren.isEmpty()) {
            GeoObject obj = listChildren.get(0).getObj();
            // A missing object and a missing metadata container both leave the metadata null, and
            // a null metadata empties the address field below.
            if (obj == null || (metadataContainer = obj.getMetadataContainer()) == null) {
                toponymObjectMetadata = null;
            } else {
                toponymObjectMetadata = (ToponymObjectMetadata) metadataContainer.getItem(ToponymObjectMetadata.class);
            }
            AddressMapBinding addressMapBinding = this.binding;
            if (toponymObjectMetadata != null) {
                Address address = toponymObjectMetadata.getAddress();
                String formattedAddress = toponymObjectMetadata.getAddress().getFormattedAddress();
                String streetName = AddressUtils.findStreetName(address);
                String houseName = AddressUtils.findHouseName(address);
                String localityName = AddressUtils.findLocalityName(address);
                String countryName = AddressUtils.findCountryName(address);
                StringBuilder sb = CommonUtil.builderOf("\n                                    Address: ", formattedAddress,
                        "\n                                    Street: ", streetName,
                        "\n                                    Building: ");
                Format2.appendAll(sb, houseName, "\n                                    City: ", localityName, "\n                                    Country: ");
                StringsKt.trimIndent(sb.append(countryName).append("\n                                ").toString());
                // The full "locality, street, house" text is shown only when both street and house
                // were found. For example, locality Moscow, street Tverskaya and house 7 give
                // "Moscow, Tverskaya, 7".
                if (streetName != null && houseName != null) {
                    String str = localityName + ", " + streetName + ", " + houseName;
                    deliveryAddressMapFragment.countryText = countryName;
                    deliveryAddressMapFragment.cityText = localityName;
                    deliveryAddressMapFragment.streetText = streetName;
                    deliveryAddressMapFragment.buildingText = houseName;
                    ((EditText) addressMapBinding.etAddress).setText(str);
                } else {
                    // Without a house, buildingText is set to null so an earlier building value
                    // does not remain. The street is stored even when it is null.
                    deliveryAddressMapFragment.countryText = countryName;
                    deliveryAddressMapFragment.cityText = localityName;
                    deliveryAddressMapFragment.streetText = streetName;
                    deliveryAddressMapFragment.buildingText = null;
                    // With no street, the field shows the locality text alone. Otherwise the
                    // street is appended to it after a comma separator.
                    if (streetName != null) {
                        localityName = UrlBuilder.concat(localityName, ", ", streetName);
                    }
                    ((EditText) addressMapBinding.etAddress).setText(localityName);
                }
            } else {
                ((EditText) addressMapBinding.etAddress).setText("");
            }
        }
        // This is reached for both filled and empty result lists, so the loading indicator is
        // hidden whenever the fragment is still attached.
        deliveryAddressMapFragment.searchInProgress = false;
        deliveryAddressMapFragment.hideLoading();
    }
}
