/*
 * Groups the views of the drugstores map screen into final fields: the root, the map, its
 * choose-city, locate and zoom controls, and the pharmacy card with its nested content binding.
 * This binding does no lookups itself. Whoever builds it must find each view and pass it to the
 * constructor.
 */
package unnamed;

import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.mapkit.mapview.MapView;

/** View binding of fragment_drugstores_map (DrugstoresMapFragment): the map, its buttons and the pharmacy card under it. */
public final class FragmentDrugstoresMapBinding {
    public final ConstraintLayout root;
    public final LinearLayoutCompat drugstoreInfo;
    public final DrugstoreInfoContentBinding drugstoreInfoContent;
    public final MapView map;
    public final Button mapChooseCity;
    public final AppCompatImageView mapLocate;
    /**
     * This is a second ConstraintLayout reference next to root; the constructor takes it as its
     * own argument, so whether the two are the same object depends on the caller.
     */
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView mapZoomIn;
    public final AppCompatImageView mapZoomOut;

    /**
     * The constructor stores each argument unchecked. The two AppCompatImageView zoom parameters
     * sit side by side, so swapping them compiles.
     */
    public FragmentDrugstoresMapBinding(ConstraintLayout root, LinearLayoutCompat drugstoreInfo,
            DrugstoreInfoContentBinding drugstoreInfoContent, MapView map, Button mapChooseCity, AppCompatImageView mapLocate,
            ConstraintLayout rootLayout, AppCompatImageView mapZoomIn, AppCompatImageView mapZoomOut) {
        this.root = root;
        this.drugstoreInfo = drugstoreInfo;
        this.drugstoreInfoContent = drugstoreInfoContent;
        this.map = map;
        this.mapChooseCity = mapChooseCity;
        this.mapLocate = mapLocate;
        this.rootLayout = rootLayout;
        this.mapZoomIn = mapZoomIn;
        this.mapZoomOut = mapZoomOut;
    }
}
