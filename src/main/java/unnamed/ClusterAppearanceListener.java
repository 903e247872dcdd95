/*
 * Draws map clusters in one of two ways, chosen by mode. The count style shows how many placemarks
 * a cluster holds in a ClusterView. The price style reads the shared static drugstoreList of
 * DrugstoresMapFragment and shows the lowest and highest price among the cluster's placemarks as a
 * bitmap badge. It falls back to the count view when any drugstore in that list has empty stocks.
 * Nothing is drawn when the fragment has no activity.
 */
package unnamed;
import android.util.Log;
import app.helpers.AppUtilsKt;

import android.content.Context;
import android.graphics.Bitmap;

import com.obnerix.android.R;
import com.yandex.mapkit.map.Cluster;
import com.yandex.mapkit.map.ClusterListener;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.runtime.image.ImageProvider;
import com.yandex.runtime.ui_view.ViewProvider;

import java.util.Iterator;
import java.util.List;

public final class ClusterAppearanceListener implements ClusterListener {

    /**
     * 0 selects the plain count bubble; any other value tries the price badge first.
     */
    public final int mode;
    public final DrugstoresMapFragment mapScreen;

    public ClusterAppearanceListener(DrugstoresMapFragment mapScreen, int mode) {
        this.mode = mode;
        this.mapScreen = mapScreen;
    }

    @Override
    public void onClusterAdded(Cluster cluster) {
        switch (this.mode) {
            case 0:
                String currentCityId1 = DrugstoresMapFragment.currentCityId;
                Context context1 = this.mapScreen.getActivity();
                // getActivity returns null once the fragment is detached, and the cluster is then
                // left as it is.
                if (context1 != null) {
                    PlacemarkMapObject appearance1 = cluster.getAppearance();
                    ClusterView clusterView = new ClusterView(context1);
                    // Counts from 1000 upward show as "999+"; a cluster of 37 placemarks shows
                    // "37".
                    if (cluster.getPlacemarks().size() < 1000) {
                        clusterView.setText(String.valueOf(cluster.getPlacemarks().size()));
                    } else {
                        clusterView.setText("999+");
                    }
                    appearance1.setView(new ViewProvider(clusterView));
                    return;
                }
                return;
            default:
                String currentCityId2 = DrugstoresMapFragment.currentCityId;
                // Any exception inside is logged under the tag AppError and does not reach the map
                // callback.
                try {
                    Context context2 = this.mapScreen.getActivity();
                    if (context2 != null) {
                        // With an empty drugstore list the cluster is left unchanged in this mode.
                        if (!DrugstoresMapFragment.drugstoreList.isEmpty()) {
                            int size = DrugstoresMapFragment.drugstoreList.size();
                            int i = 0;
                            // The price badge is built only if every drugstore has non-empty
                            // stocks; the first one with empty stocks breaks out to the count
                            // bubble after the loop.
                            while (true) {
                                if (i >= size) {
                                    // 0.0 marks the minimum as unset, so the first price always
                                    // replaces it; prices 120, 80 and 150 give min 80 and max 150.
                                    double minPriceLocal = 0.0d;
                                    double maxPriceLocal = 0.0d;
                                    List<PlacemarkMapObject> placemarks = cluster.getPlacemarks();
                                    Iterator<PlacemarkMapObject> it = placemarks.iterator();
                                    while (it.hasNext()) {
                                        PlacemarkMapObject placemarkMapObject = it.next();
                                        if (!DrugstoresMapFragment.drugstoreList.isEmpty()) {
                                            // Each placemark's user data must be an Integer index
                                            // into drugstoreList; a wrong type or an out-of-range
                                            // index throws and ends up in the catch.
                                            if (minPriceLocal == 0.0d || DrugstoresMapFragment.drugstoreList.get(((Integer) placemarkMapObject.getUserData()).intValue()).price < minPriceLocal) {
                                                minPriceLocal = DrugstoresMapFragment.drugstoreList.get(((Integer) placemarkMapObject.getUserData()).intValue()).price;
                                            }
                                            if (DrugstoresMapFragment.drugstoreList.get(((Integer) placemarkMapObject.getUserData()).intValue()).price > maxPriceLocal) {
                                                maxPriceLocal = DrugstoresMapFragment.drugstoreList.get(((Integer) placemarkMapObject.getUserData()).intValue()).price;
                                            }
                                        }
                                    }
                                    // Equal min and max give one formatted price, otherwise both
                                    // ends are formatted and joined as "min - max", such as 80 and
                                    // 150 giving "80 - 150" before formatting.
                                    Bitmap priceBadge = AppUtilsKt.createPriceBadge(
                                            context2,
                                            minPriceLocal == maxPriceLocal ? AppUtilsKt.formatPrice(String.valueOf(minPriceLocal), true) : AppUtilsKt.formatPrice(String.valueOf(minPriceLocal), true) + " - " + AppUtilsKt.formatPrice(String.valueOf(maxPriceLocal), true),
                                            R.color.colorWhite,
                                            R.color.colorMainTheme
                                    );
                                    ImageProvider fromBitmap = ImageProvider.fromBitmap(priceBadge);
                                    cluster.getAppearance().setIcon(fromBitmap);
                                    return;
                                }
                                if (DrugstoresMapFragment.drugstoreList.get(i).stocks.isEmpty()) {
                                    break;
                                }
                                i++;
                            }
                            PlacemarkMapObject appearance2 = cluster.getAppearance();
                            ClusterView clusterView2 = new ClusterView(context2);
                            if (cluster.getPlacemarks().size() < 1000) {
                                clusterView2.setText(String.valueOf(cluster.getPlacemarks().size()));
                            } else {
                                clusterView2.setText("999+");
                            }
                            appearance2.setView(new ViewProvider(clusterView2));
                        }
                    }
                } catch (Exception e) {
                    Log.i("AppError", "Не удалось вывести cluster placemark " + e);
                }
        }
    }
}
