package unnamed;

import android.util.Log;

import com.yandex.mapkit.BaseMetadata;
import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.search.Response;
import com.yandex.mapkit.search.Session;
import com.yandex.mapkit.search.ToponymObjectMetadata;
import com.yandex.runtime.TypeDictionary;

import java.util.List;

/**
 * City search of the delivery address map, run when no location is stored: the camera moves to
 * the first result's point, unless it has already settled on a position that comes first (the
 * address's, the device's or one the user moved to).
 */
public final class SearchCallback implements Session.SearchListener {
    public final DeliveryAddressMapFragment fragment;

    public SearchCallback(DeliveryAddressMapFragment fragment) {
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
        fragment.searchInProgress = false;
        fragment.hideLoading();
        List<GeoObjectCollection.Item> children = response.getCollection().getChildren();
        if (!children.isEmpty()) {
            GeoObject obj = children.get(0).getObj();
            TypeDictionary<BaseMetadata> metadata = obj == null ? null : obj.getMetadataContainer();
            ToponymObjectMetadata toponym = metadata == null ? null : metadata.getItem(ToponymObjectMetadata.class);
            Point point = toponym == null ? null : toponym.getBalloonPoint();
            if (point != null && fragment.targetLatitude == null) {
                fragment.moveCamera(point.getLatitude(), point.getLongitude(), fragment.defaultZoom, 0.0f, 0.0f);
            }
        }
    }
}
