package unnamed;

import android.util.Log;

import com.yandex.mapkit.BaseMetadata;
import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.search.Address;
import com.yandex.mapkit.search.Response;
import com.yandex.mapkit.search.Session;
import com.yandex.mapkit.search.ToponymObjectMetadata;
import com.yandex.runtime.TypeDictionary;

import java.util.List;

/**
 * Reverse lookup of the point picked in the delivery address dialog (no map): the first result
 * gives the country, city, street and building of the address.
 */
public final class SearchResultCallback implements Session.SearchListener {
    public final DeliveryAddressFragment fragment;

    public SearchResultCallback(DeliveryAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSearchError(com.yandex.runtime.Error error) {
        Log.i("NorthwindError", String.valueOf(error));
        fragment.searchInProgress = false;
        fragment.hideLoading();
    }

    @Override
    public final void onSearchResponse(Response response) {
        if (!fragment.isAdded() || fragment.binding == null) {
            fragment.searchInProgress = false;
            return;
        }
        List<GeoObjectCollection.Item> children = response.getCollection().getChildren();
        if (!children.isEmpty()) {
            GeoObject obj = children.get(0).getObj();
            TypeDictionary<BaseMetadata> metadata = obj == null ? null : obj.getMetadataContainer();
            ToponymObjectMetadata toponym = metadata == null ? null : metadata.getItem(ToponymObjectMetadata.class);
            if (toponym != null) {
                Address address = toponym.getAddress();
                fragment.country = AddressUtils.findCountryName(address);
                fragment.city = AddressUtils.findLocalityName(address);
                fragment.street = AddressUtils.findStreetName(address);
                fragment.building = AddressUtils.findHouseName(address);
            }
        }
        fragment.searchInProgress = false;
        fragment.hideLoading();
    }
}
