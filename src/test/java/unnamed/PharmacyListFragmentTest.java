package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** The pharmacies tab lists the town's pharmacies that the server answers, and finds one by its name. */
@RunWith(RobolectricTestRunner.class)
public class PharmacyListFragmentTest {

    private static DrugstoresFragment openList() throws Exception {
        StubServer.shared();
        PrefsHelper.getPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("modalBannerLoadTime", String.valueOf(System.currentTimeMillis() / 1000L)).commit();
        MainActivity activity = MainHost.start();
        MainHost.tap(activity.findViewById(R.id.navigation_drugstore));
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper)
                    .getChildFragmentManager().findFragmentById(R.id.pharmacy_list_container);
            if (page instanceof DrugstoresFragment && ((DrugstoresFragment) page).binding != null) {
                RecyclerView list = ((DrugstoresFragment) page).binding.recyclerView;
                if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) return (DrugstoresFragment) page;
            }
            Thread.sleep(25);
        }
        return null;
    }

    @Test
    public void listsTheTownsPharmacies() throws Exception {
        DrugstoresFragment page = openList();
        RecyclerView list = page.binding.recyclerView;
        // Town 10 has two pharmacies in the server's data; the list shows their addresses.
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertTrue(texts(list).contains("ул. Ленина, 1"));
        // The row's divider keeps a margin from the address above it.
        assertTrue(list.getChildAt(0).findViewById(R.id.drugstore_item_address).getBottom()
                < list.getChildAt(0).findViewById(R.id.drugstore_item_info_divider).getTop());
        // A word of a pharmacy's name typed in the search field leaves that pharmacy alone, its name shown.
        page.binding.searchView.setQuery("парка", false);
        // The field is open, so the typed words show.
        assertTrue(page.binding.searchView.findViewById(androidx.appcompat.R.id.search_src_text).isShown());
        String shown = MainHost.texts(list);
        assertTrue(shown, list.getAdapter().getItemCount() == 1 && shown.contains("Аптека у парка") && shown.contains("пр. Октября, 10"));
    }

    @Test
    public void sortsByDistanceAndFiltersByDistrictInTheDialog() throws Exception {
        // The user stands by the pharmacy on пр. Октября, the second in the server's order.
        MainActivity.latitude = 54.764;
        MainActivity.longitude = 56.007;
        try {
            DrugstoresFragment page = openList();
            MainActivity activity = (MainActivity) page.requireActivity();
            View list = page.binding.recyclerView;
            assertTrue(before(MainHost.texts(list), "ул. Ленина, 1", "пр. Октября, 10"));

            MainHost.tap(page.binding.sortButton);
            pick(activity, "Change Drugstore Sort", "По расстоянию");
            assertEquals("По расстоянию", page.binding.sortText.getText().toString());
            assertTrue(MainHost.texts(list), before(MainHost.texts(list), "пр. Октября, 10", "ул. Ленина, 1"));

            // The seed's pharmacies have districts and no metro: the filter offers the districts.
            MainHost.tap(page.binding.filterButton);
            pick(activity, "Change Drugstore Filter", "Ленинский");
            String shown = MainHost.texts(list);
            assertTrue(shown, shown.contains("ул. Ленина, 1") && !shown.contains("пр. Октября, 10"));
        } finally {
            MainActivity.latitude = 0;
            MainActivity.longitude = 0;
        }
    }

    /** Taps the option in the sort and filter dialog that the button opened, and waits for it to close. */
    private static void pick(MainActivity activity, String tag, String option) {
        androidx.fragment.app.FragmentManager manager = activity.getSupportFragmentManager();
        MainHost.settle(() -> manager.findFragmentByTag(tag) instanceof DrugstoreSortFilterDialog
                && ((DrugstoreSortFilterDialog) manager.findFragmentByTag(tag)).adapter != null);
        MainHost.click(((DrugstoreSortFilterDialog) manager.findFragmentByTag(tag)).binding.root, option);
        MainHost.settle(() -> manager.findFragmentByTag(tag) == null);
    }

    private static boolean before(String shown, String first, String second) {
        return shown.contains(first) && shown.contains(second) && shown.indexOf(first) < shown.indexOf(second);
    }

    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) all.append(texts(group.getChildAt(i)));
        }
        return all.toString();
    }
}
