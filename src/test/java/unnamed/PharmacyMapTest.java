package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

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

/** The pharmacies tab's map shows the town's pharmacies that the server answers; a tap shows one. */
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
            // The user drags the map until the pharmacy's placemark is in sight, then taps it.
            View map = page.binding.map;
            double[] at = dragTo(map, window, october.getGeometry());
            touch(map, MotionEvent.ACTION_DOWN, at[0], at[1]);
            touch(map, MotionEvent.ACTION_UP, at[0], at[1]);
            // The card of that pharmacy comes up over the map.
            assertEquals("Уфа, пр. Октября, 10", ((TextView) page.binding.drugstoreInfoContent.categoryText).getText().toString());
            // Its name shows in the pharmacy's colour on a faint chip of that colour, not on a solid bar of it.
            TextView name = (TextView) page.binding.drugstoreInfoContent.nameText;
            assertEquals("Аптека у парка", name.getText().toString());
            assertEquals(0xFF1565C0, name.getCurrentTextColor());
            assertTrue(((ColorDrawable) name.getBackground()).getAlpha() < 0x80);
            assertEquals(R.id.map, ((ConstraintLayout.LayoutParams) page.binding.drugstoreInfo.getLayoutParams()).topToTop);
            // The town button stands under the card, not over its first words.
            MainHost.texts(page.binding.root);
            assertTrue(page.binding.drugstoreInfo.getBottom() + " / " + page.binding.mapChooseCity.getTop(),
                    page.binding.mapChooseCity.getVisibility() == View.VISIBLE && page.binding.drugstoreInfo.getBottom() <= page.binding.mapChooseCity.getTop());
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
            MainHost.tap(page.binding.mapLocate);
            Point target = page.binding.map.getMapWindow().getMap().getCameraPosition().getTarget();
            assertEquals(54.735152, target.getLatitude(), 1e-9);
            assertEquals(55.958736, target.getLongitude(), 1e-9);
        } finally {
            MainHost.gpu(false);
            PharmacyListFragment.currentPage = 0;
        }
    }

    /** The pharmacies can't be had (the server can't be reached): the error screen, whose retry opens the tab again, takes the map's place. */
    @Test
    public void mapWhosePharmaciesFailShowsTheErrorScreen() {
        StubServer.shared();
        assertTrue(errorScreenInsteadOfMap("http://127.0.0.1:1"));
    }

    /** The server answers the pharmacies with its error instead of the list: the error screen takes the map's place. */
    @Test
    public void mapWhosePharmaciesAnswerIsAnErrorShowsTheErrorScreen() throws java.io.IOException {
        StubServer.shared();
        assertTrue(MainHost.answeringWith(StubServer.error("location", "Сервис временно недоступен").toString(),
                PharmacyMapTest::errorScreenInsteadOfMap));
    }

    /** The pharmacies tab, then its map button while the pharmacies' request goes to the server at the address; whether the error screen comes. */
    private static boolean errorScreenInsteadOfMap(String server) {
        DrugstoresMapFragment.useServerSearch = true;
        MainHost.gpu(true);
        try {
            MainActivity activity = MainHost.start();
            MainHost.tap(activity.findViewById(R.id.navigation_drugstore));
            MainHost.settle(() -> tab(activity) instanceof PharmacyListFragment && ((PharmacyListFragment) tab(activity)).binding != null
                    && ((PharmacyListFragment) tab(activity)).binding.mapButton.hasOnClickListeners() && MainHost.answered());
            System.setProperty("obnerix.server", server);
            MainHost.tap(((PharmacyListFragment) tab(activity)).binding.mapButton);
            return MainHost.settle(() -> tab(activity) instanceof app.catalog.ErrorFragment);
        } finally {
            System.setProperty("obnerix.server", StubServer.shared().url());
            MainHost.gpu(false);
            PharmacyListFragment.currentPage = 0;
        }
    }

    /**
     * Drags the map with a finger, each drag shorter than the map, until the point stands in its
     * middle; returns where the point then is on the map.
     */
    private static double[] dragTo(View map, MapWindow window, Point point) {
        assertTrue(map.isShown() && map.getWidth() > 0 && map.getHeight() > 0);
        double cx = map.getWidth() / 2.0, cy = map.getHeight() / 2.0;
        for (int i = 0; i < 200; i++) {
            double[] at = window.toScreen(point);
            double dx = Math.max(-cx, Math.min(cx, cx - at[0])), dy = Math.max(-cy, Math.min(cy, cy - at[1]));
            if (Math.abs(dx) < 20 && Math.abs(dy) < 20) return at;
            touch(map, MotionEvent.ACTION_DOWN, cx - dx / 2, cy - dy / 2);
            touch(map, MotionEvent.ACTION_MOVE, cx + dx / 2, cy + dy / 2);
            touch(map, MotionEvent.ACTION_UP, cx + dx / 2, cy + dy / 2);
        }
        throw new AssertionError("the map doesn't pan to " + point.getLatitude() + "," + point.getLongitude());
    }

    private static void touch(View map, int action, double x, double y) {
        long now = android.os.SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, action, (float) x, (float) y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The pharmacies tab, its map button, and the map once the server's pharmacies are on it. */
    private static DrugstoresMapFragment openMap() {
        // As in a new process: the map asks the server (the drugstore chooser's map tab turns this off).
        DrugstoresMapFragment.useServerSearch = true;
        MainActivity activity = MainHost.start();
        MainHost.tap(activity.findViewById(R.id.navigation_drugstore));
        MainHost.settle(() -> tab(activity) instanceof PharmacyListFragment && ((PharmacyListFragment) tab(activity)).binding != null
                && ((PharmacyListFragment) tab(activity)).binding.mapButton.hasOnClickListeners() && MainHost.answered());
        MainHost.tap(((PharmacyListFragment) tab(activity)).binding.mapButton);
        assertTrue(MainHost.describe(activity), MainHost.settle(() -> map(activity) != null && MainHost.answered()
                && !map(activity).cachedDrugstores.isEmpty()));
        // Laid out on the phone's screen, so that the map has its size.
        activity.getWindow().getDecorView().requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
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
