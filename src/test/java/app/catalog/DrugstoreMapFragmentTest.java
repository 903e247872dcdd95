package app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.obnerix.android.R;
import com.obnerix.android.StartChooseMain;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.mapview.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.StubServer;
import unnamed.MainHost;
import unnamed.PrefsHelper;

/** The Kotlin pharmacy map in the pharmacy choice that the first start opens after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class DrugstoreMapFragmentTest {

    /**
     * The map tab of the pharmacy choice that the first start opens after sign-in (StartChooseMain,
     * skipAuth): the pharmacies of the town from GET /v2/drugstore, each placemark showing its card.
     */
    @Test
    public void firstStartChoiceMapTabShowsTownPharmaciesFromServer() {
        StubServer.shared();
        MainHost.gpu(true);
        try {
            StartChooseMain activity = firstStartChoice();
            View root = activity.findViewById(R.id.start_container);
            PharmacyChooseFragment choose = chooser(activity);
            openMap(choose);

            assertTrue(StubServer.shared().log.toString(), StubServer.shared().log.toString().contains("GET /v2/drugstore?location=10"));
            List<PlacemarkMapObject> placemarks = placemarks(choose);
            assertEquals(2, placemarks.size());
            MapView map = (MapView) ((DrugstoreMapFragment) choose.getChildFragmentManager().findFragmentById(R.id.pharmacy_choose_container)).binding.headerView;
            PlacemarkMapObject october = placemarks.get(0).getGeometry().getLatitude() == 54.764 ? placemarks.get(0) : placemarks.get(1);
            tap(map, october);
            MainHost.settle(() -> MainHost.texts(root).contains("Телефон: +73470000002"));
            String shown = MainHost.texts(root);
            assertTrue(shown, shown.contains("Уфа, пр. Октября, 10") && shown.contains("Время работы: круглосуточно"));
            assertEquals(54.764, map.getMap().getCameraPosition().getTarget().getLatitude(), 1e-6);
        } finally {
            MainHost.gpu(false);
        }
    }

    /**
     * The map tab of the same choice when its pharmacies can't be had (the server can't be reached):
     * the choice gives way to the first start's error screen, which retries it.
     */
    @Test
    public void firstStartChoiceMapTabShowsErrorScreenWhenPharmaciesFail() {
        StubServer.shared();
        MainHost.gpu(true);
        try {
            StartChooseMain activity = firstStartChoice();
            PharmacyChooseFragment choose = chooser(activity);
            System.setProperty("obnerix.server", "http://127.0.0.1:1");
            MainHost.click(choose.requireView(), "На карте");
            MainHost.settle(() -> activity.getSupportFragmentManager().findFragmentById(R.id.start_container) instanceof StartErrorFragment);

            assertTrue(String.valueOf(activity.getSupportFragmentManager().findFragmentById(R.id.start_container)),
                    activity.getSupportFragmentManager().findFragmentById(R.id.start_container) instanceof StartErrorFragment);
        } finally {
            System.setProperty("obnerix.server", StubServer.shared().url());
            MainHost.gpu(false);
        }
    }

    /**
     * Back from the map to the list tab when the pharmacies can't be had any more: the list's failed
     * request, too, gives way to the first start's error screen.
     */
    @Test
    public void firstStartChoiceListTabShowsErrorScreenWhenPharmaciesFail() {
        StubServer.shared();
        MainHost.gpu(true);
        try {
            StartChooseMain activity = firstStartChoice();
            PharmacyChooseFragment choose = chooser(activity);
            openMap(choose);
            System.setProperty("obnerix.server", "http://127.0.0.1:1");
            MainHost.click(choose.requireView(), "Списком");
            MainHost.settle(() -> activity.getSupportFragmentManager().findFragmentById(R.id.start_container) instanceof StartErrorFragment);

            assertTrue(String.valueOf(activity.getSupportFragmentManager().findFragmentById(R.id.start_container)),
                    activity.getSupportFragmentManager().findFragmentById(R.id.start_container) instanceof StartErrorFragment);
        } finally {
            System.setProperty("obnerix.server", StubServer.shared().url());
            MainHost.gpu(false);
        }
    }

    /**
     * The list tab of the same choice (DrugstoreListFragment2): its rows are the town's pharmacies,
     * and a row's tap (DispatchingClickListener kind 28) opens the map centred on that pharmacy with its card.
     */
    @Test
    public void firstStartChoiceListRowOpensMapCentredOnThatPharmacy() {
        StubServer.shared();
        MainHost.gpu(true);
        try {
            StartChooseMain activity = firstStartChoice();
            View root = activity.findViewById(R.id.start_container);
            MainHost.settle(() -> activity.getSupportFragmentManager().findFragmentById(R.id.start_container) instanceof PharmacyChooseFragment && MainHost.answered()
                    && MainHost.texts(root).contains("Уфа, пр. Октября, 10"));
            PharmacyChooseFragment choose = (PharmacyChooseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.start_container);
            MainHost.click(root, "Уфа, пр. Октября, 10");
            MainHost.settle(() -> choose.getChildFragmentManager().findFragmentById(R.id.pharmacy_choose_container) instanceof DrugstoreMapFragment
                    && MainHost.answered() && placemarks(choose).size() == 2 && MainHost.texts(root).contains("Телефон: +73470000002"));

            assertTrue(MainHost.texts(root), choose.getChildFragmentManager().findFragmentById(R.id.pharmacy_choose_container) instanceof DrugstoreMapFragment);
            MapView map = (MapView) ((DrugstoreMapFragment) choose.getChildFragmentManager().findFragmentById(R.id.pharmacy_choose_container)).binding.headerView;
            assertEquals(54.764, map.getMap().getCameraPosition().getTarget().getLatitude(), 1e-6);
            assertEquals(56.0071, map.getMap().getCameraPosition().getTarget().getLongitude(), 1e-6);
            String shown = MainHost.texts(root);
            assertTrue(shown, shown.contains("Время работы: круглосуточно") && !shown.contains("Уфа, ул. Ленина, 1"));
        } finally {
            MainHost.gpu(false);
        }
    }

    /**
     * Signed in, the star of a pharmacy's card on the same map keeps the pharmacy among the user's
     * favourites and says so.
     */
    @Test
    public void firstStartChoiceMapCardStarKeepsThePharmacyAmongFavourites() {
        StubServer server = StubServer.shared();
        MainHost.signIn();
        JsonArray favourites = new JsonArray();
        server.state.users.get("dGVzdC11c2VyLXRva2Vu").add("favoriteDrugstores", favourites);
        MainHost.gpu(true);
        try {
            StartChooseMain activity = firstStartChoice();
            View root = activity.findViewById(R.id.start_container);
            PharmacyChooseFragment choose = chooser(activity);
            openMap(choose);
            DrugstoreMapFragment mapTab = (DrugstoreMapFragment) choose.getChildFragmentManager().findFragmentById(R.id.pharmacy_choose_container);
            List<PlacemarkMapObject> placemarks = placemarks(choose);
            tap((MapView) mapTab.binding.headerView, placemarks.get(0).getGeometry().getLatitude() == 54.764 ? placemarks.get(0) : placemarks.get(1));
            MainHost.settle(() -> MainHost.texts(root).contains("Телефон: +73470000002"));

            MainHost.tap(mapTab.binding.footerView);
            MainHost.settle(() -> MainHost.answered() && ShadowToast.showedToast("Аптека добавлена в любимые"));
            assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), ShadowToast.showedToast("Аптека добавлена в любимые"));
            assertEquals(server.log.toString(), 1, favourites.size());
        } finally {
            MainHost.gpu(false);
        }
    }

    /**
     * The first start's pharmacy choice, as the sign-in leaves it; the program's start first sets the
     * town that the pharmacies' request names.
     */
    private static StartChooseMain firstStartChoice() {
        MainHost.start();
        PrefsHelper.getPreferences(RuntimeEnvironment.getApplication()).edit().putString("firstRun", "true").putString("skipAuth", "true").commit();
        return Robolectric.buildActivity(StartChooseMain.class).setup().get();
    }

    /** The first start's pharmacy choice, once the answers of its list are in. */
    private static PharmacyChooseFragment chooser(StartChooseMain activity) {
        MainHost.settle(() -> activity.getSupportFragmentManager().findFragmentById(R.id.start_container) instanceof PharmacyChooseFragment && MainHost.answered());
        return (PharmacyChooseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.start_container);
    }

    /** Its "На карте" tab, opened and showing the town's two pharmacies. */
    private static void openMap(PharmacyChooseFragment choose) {
        MainHost.click(choose.requireView(), "На карте");
        MainHost.settle(() -> choose.getChildFragmentManager().findFragmentById(R.id.pharmacy_choose_container) instanceof DrugstoreMapFragment
                && MainHost.answered() && placemarks(choose).size() == 2);
    }

    private static List<PlacemarkMapObject> placemarks(PharmacyChooseFragment choose) {
        Fragment tab = choose.getChildFragmentManager().findFragmentById(R.id.pharmacy_choose_container);
        return ((MapView) ((DrugstoreMapFragment) tab).binding.headerView).getMapWindow().shownPlacemarks();
    }

    private static void tap(MapView map, PlacemarkMapObject placemark) {
        double[] at = map.getMapWindow().toScreen(placemark.getGeometry());
        long time = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, (float) at[0], (float) at[1], 0));
        map.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, (float) at[0], (float) at[1], 0));
    }
}
