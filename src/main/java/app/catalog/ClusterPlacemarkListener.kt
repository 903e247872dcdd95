/*
 * Decides how each map cluster of drugstore placemarks looks when the map adds it. With mode 0 the
 * cluster shows its placemark count in a text view. With any other mode it reads the shared
 * DrugstoreMapFragment.drugstores list, using each placemark's user data as an index into it, and
 * draws a bubble with the lowest and highest price. Exceptions on the price path are caught and
 * logged, so the icon is set only if every step before it succeeds.
 */
package app.catalog

import app.callbacks2.TitledItemView
import app.helpers.AppUtils
import app.logging.ErrorLogger
import com.obnerix.android.R
import com.yandex.mapkit.map.Cluster
import com.yandex.mapkit.map.ClusterListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.runtime.image.ImageProvider
import com.yandex.runtime.ui_view.ViewProvider

/**
 * Cluster listener for the drugstore map. Mode 0 always shows a placemark count; any other mode
 * tries to show a min–max bubble built from drugstore prices.
 */
class ClusterPlacemarkListener(val owner: DrugstoreMapFragment, val mode: Int) : ClusterListener {
    override fun onClusterAdded(cluster: Cluster) {
        when (mode) {
            0 -> {
                val appearance: PlacemarkMapObject =
                    cluster.getAppearance()
                val clusterMarker = TitledItemView(owner.requireContext())
                // Counts up to 999 are shown as they are; 1000 or more placemarks collapse to the
                // fixed label "999+".
                if (cluster.getPlacemarks().size < 1000) {
                    clusterMarker.setText(cluster.getPlacemarks().size.toString())
                } else {
                    clusterMarker.setText("999+")
                }
                appearance.setView(ViewProvider(clusterMarker))
                return
            }

            else -> {}
        }

        try {
            // With no drugstores loaded, the cluster keeps the appearance the map gave it.
            if (DrugstoreMapFragment.drugstores.size == 0) {
                return
            }
            // A pharmacy without items: show the placemark count instead of a price range
            for (i in 0 until DrugstoreMapFragment.drugstores.size) {
                // One drugstore anywhere in the shared list with an empty products list switches
                // the cluster to the count label, whatever placemarks it holds. A null products
                // list throws here and ends in the catch below.
                if (DrugstoreMapFragment.drugstores.get(i).products!!.size == 0) {
                    val appearance: PlacemarkMapObject =
                        cluster.getAppearance()
                    val clusterMarker = TitledItemView(owner.requireContext())
                    if (cluster.getPlacemarks().size < 1000) {
                        clusterMarker.setText(
                            cluster.getPlacemarks().size.toString()
                        )
                    } else {
                        clusterMarker.setText("999+")
                    }
                    appearance.setView(ViewProvider(clusterMarker))
                    return

                }
            }
            // A min of 0.0 counts as unset, so the first placemark's price seeds it; prices 120,
            // 80 and 150 give min 80 and max 150.
            var min = 0.0
            var max = 0.0
            val marks: List<PlacemarkMapObject> = cluster.getPlacemarks()
            val i = marks.iterator()
            while (i.hasNext()) {
                val mark = i.next()
                if (DrugstoreMapFragment.drugstores.size != 0) {
                    // The placemark's user data must be an Int index into drugstores; another type
                    // or an out-of-range index throws and is logged below.
                    if (min == 0.0 || DrugstoreMapFragment.drugstores.get(mark.getUserData() as Int).price.toDouble() < min) {
                        min = DrugstoreMapFragment.drugstores.get(mark.getUserData() as Int).price.toDouble()
                    }
                    if (DrugstoreMapFragment.drugstores.get(mark.getUserData() as Int).price.toDouble() > max) {
                        max = DrugstoreMapFragment.drugstores.get(mark.getUserData() as Int).price.toDouble()
                    }
                }
            }
            // Equal bounds, as with a single placemark, show one formatted price; otherwise both
            // prices are joined with " - ", as in 80 - 150.
            var priceView = if (min == max) {
                AppUtils.formatPrice(min.toString(), true)
            } else {
                AppUtils.formatPrice(
                    min.toString(),
                    true
                ) + " - " + AppUtils.formatPrice(max.toString(), true)
            }
            val bubbleImage = ImageProvider.fromBitmap(
                AppUtils.createBubbleBitmap(
                    owner.requireContext(),
                    priceView,
                    R.color.primary_green,
                    R.color.white
                )
            )
            cluster.getAppearance().setIcon(bubbleImage)
        } catch (e: Exception) {
            ErrorLogger.logError(
                e,
                "Не удалось вывести cluster placemark ",
                "AppError"
            )
        }
    }
}
