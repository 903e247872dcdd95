package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.MapWindow;
import com.yandex.mapkit.map.PlacemarkMapObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** Job 28: the pharmacies tab's map shows the town's pharmacies that the server answers; a tap shows one. */
@RunWith(RobolectricTestRunner.class)
public class PharmacyMapTest {

    @Test
    public void mapShowsTheTownsPharmaciesAndATapShowsOne() {
        StubServer.shared();
        MainHost.gpu(true);
        try {
            DrugstoresMapFragment page = openMap();
            MapWindow window = page.binding.map.getMapWindow();
            List<String> shown = new ArrayList<>();
            PlacemarkMapObject october = null;
            for (PlacemarkMapObject placemark : window.shownPlacemarks()) {
                shown.add(placemark.getGeometry().getLatitude() + "," + placemark.getGeometry().getLongitude());
                if (placemark.getGeometry().getLatitude() == 54.764) october = placemark;
            }
            // Town 10's two pharmacies in the server's data, each a placemark where it stands.
            assertEquals("[54.7251,55.944, 54.764,56.0071]", shown.toString());
            double[] at = window.toScreen(october.getGeometry());
            window.tap((float) at[0], (float) at[1], false);
            // The card of that pharmacy comes up over the map.
            assertEquals("Уфа, пр. Октября, 10", ((TextView) page.binding.drugstoreInfoContent.categoryText).getText().toString());
            assertEquals(R.id.map, ((ConstraintLayout.LayoutParams) page.binding.drugstoreInfo.getLayoutParams()).topToTop);
            // The town button stands under the card, not over its first words.
            MainHost.texts(page.binding.root);
            assertTrue(page.binding.drugstoreInfo.getBottom() + " / " + page.binding.mapChooseCity.getTop(),
                    page.binding.mapChooseCity.getVisibility() == android.view.View.VISIBLE && page.binding.drugstoreInfo.getBottom() <= page.binding.mapChooseCity.getTop());
            // The camera goes to it.
            assertEquals(54.764, window.getMap().getCameraPosition().getTarget().getLatitude(), 1e-9);
        } finally {
            MainHost.gpu(false);
            // The tab opens on its list again in the next test, as in a new process.
            PharmacyListFragment.currentPage = 0;
        }
    }

    @Test
    public void locateWithoutLocationPermissionGoesToTheDefaultCity() {
        StubServer.shared();
        MainHost.gpu(true);
        try {
            DrugstoresMapFragment page = openMap();
            // The device's location is not allowed: the locate button goes to the default city's centre (Уфа).
            page.binding.mapLocate.performClick();
            Point target = page.binding.map.getMapWindow().getMap().getCameraPosition().getTarget();
            assertEquals(54.735152, target.getLatitude(), 1e-9);
            assertEquals(55.958736, target.getLongitude(), 1e-9);
        } finally {
            MainHost.gpu(false);
            PharmacyListFragment.currentPage = 0;
        }
    }

    /** The pharmacies tab, its map button, and the map once the server's pharmacies are on it. */
    private static DrugstoresMapFragment openMap() {
        // As in a new process: the map asks the server (the drugstore chooser's map tab turns this off).
        DrugstoresMapFragment.useServerSearch = true;
        MainActivity activity = MainHost.start();
        ((BottomNavigationView) activity.binding.bottomNavigation).setSelectedItemId(R.id.navigation_drugstore);
        MainHost.settle(() -> tab(activity) instanceof PharmacyListFragment && ((PharmacyListFragment) tab(activity)).binding != null
                && ((PharmacyListFragment) tab(activity)).binding.mapButton.hasOnClickListeners() && MainHost.answered());
        ((PharmacyListFragment) tab(activity)).binding.mapButton.performClick();
        assertTrue(MainHost.describe(activity), MainHost.settle(() -> map(activity) != null && MainHost.answered()
                && !map(activity).cachedDrugstores.isEmpty()));
        // Laid out on a phone-sized screen, so that the map has its size.
        MainHost.texts(map(activity).binding.root);
        return map(activity);
    }

    private static Fragment tab(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
    }

    private static DrugstoresMapFragment map(MainActivity activity) {
        Fragment page = tab(activity) == null ? null
                : tab(activity).getChildFragmentManager().findFragmentById(R.id.pharmacy_list_container);
        return page instanceof DrugstoresMapFragment && ((DrugstoresMapFragment) page).binding != null ? (DrugstoresMapFragment) page : null;
    }
}
