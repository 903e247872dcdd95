package app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cart.dialog.DrugstoreDialogFragment;
import app.helpers.AppUtilsKt;
import server.StubServer;
import unnamed.MainHost;

/**
 * The Kotlin home screen: the error screen that the home's failed requests open retries
 * with a new HomeFragment, which shows the product groups and the town's best offers; its pickup
 * pharmacy row opens the pharmacy choice, its reset button forgets the chosen pharmacy, and a
 * product of the second group opens its card.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void errorRetryOpensHomeWithGroupsOffersAndPickupPharmacy() {
        StubServer.shared();
        MainHost.signIn();
        MainActivity activity = MainHost.start();
        View content = activity.findViewById(R.id.content_wrapper);
        // As HomeResponseListener does when a slider product's request fails.
        AppUtilsKt.showErrorFragmentDefault(activity.getSupportFragmentManager(), new HomeFragment(), null, 12);
        MainHost.settle(() -> current(activity) instanceof ErrorFragment);
        MainHost.tap(activity.findViewById(R.id.overlay_cell_data_v2_banner));
        MainHost.settle(() -> current(activity) instanceof HomeFragment && MainHost.answered() && MainHost.texts(content).contains("Лучшие предложения")
                && MainHost.texts(content).contains("Для иммунитета"));

        assertTrue(MainHost.describe(activity), current(activity) instanceof HomeFragment);
        // Signed in, the first home asks for the card's status; the later ones (below) don't.
        long cardChecks = StubServer.shared().log.stream().filter(r -> r.contains("/v2/settings/bonus-card-status")).count();
        String shown = MainHost.texts(content);
        // /v2/home-product: the two groups with their products; /v2/home-best-offer: the town's offers.
        assertTrue(shown, shown.contains("Хиты продаж"));
        assertTrue(shown, shown.contains("Для иммунитета"));
        assertTrue(shown, shown.contains("Витамин C 500 мг №30"));
        assertTrue(shown, shown.contains("Лучшие предложения"));
        assertTrue(shown, shown.contains("Ибупрофен таб. 200 мг №50"));

        // The pickup pharmacy row opens the choice; the chosen pharmacy reloads home with its address.
        MainHost.click(content, getString(R.string.drugstore_search));
        MainHost.settle(() -> dialog(activity) != null && MainHost.answered()
                && MainHost.texts(dialog(activity).requireView()).contains("Уфа, пр. Октября, 10"));
        MainHost.click(dialog(activity).requireView(), "Уфа, пр. Октября, 10");
        HomeFragment unchosen = (HomeFragment) current(activity);
        MainHost.tap(dialog(activity).requireView().findViewById(R.id.drugstore_confirm_button));
        // The confirm opens a new HomeFragment: wait for it, not the old home (whose offers may name the address too).
        MainHost.settle(() -> current(activity) instanceof HomeFragment && current(activity) != unchosen
                && MainHost.answered() && MainHost.texts(content).contains("Уфа, пр. Октября, 10"));
        assertTrue(MainHost.describe(activity), MainHost.texts(content).contains("Уфа, пр. Октября, 10"));
        assertTrue(StubServer.shared().log.toString(), StubServer.shared().log.toString().contains("/v2/home-best-offer?location=10&token=dGVzdC11c2VyLXRva2Vu&drugstoreId="));

        // Its reset button forgets the pharmacy and opens a new home.
        HomeFragment chosen = (HomeFragment) current(activity);
        MainHost.click(content, getString(R.string.tb_clear));
        MainHost.settle(() -> current(activity) != chosen && MainHost.answered());
        assertTrue(MainHost.describe(activity), current(activity) instanceof HomeFragment && current(activity) != chosen);
        assertEquals("", AppUtilsKt.getPrefString(activity, "drugstore_id"));
        assertTrue(MainHost.describe(activity), MainHost.texts(content).contains(getString(R.string.drugstore_search)));

        // A product of the second group opens its card.
        MainHost.settle(() -> MainHost.answered() && MainHost.texts(content).contains("Парацетамол таб. 500 мг №20"));
        MainHost.click((View) ((HomeFragment) current(activity)).homeBinding.secondRecycler, "Парацетамол таб. 500 мг №20");
        MainHost.settle(() -> current(activity) instanceof app.product.ProductFragment && MainHost.answered());
        assertTrue(MainHost.describe(activity), current(activity) instanceof app.product.ProductFragment);
        assertEquals(cardChecks, StubServer.shared().log.stream().filter(r -> r.contains("/v2/settings/bonus-card-status")).count());
        // In stock in the town: the card does not call it unavailable.
        assertTrue(MainHost.describe(activity), !MainHost.texts(content).contains("Товар недоступен"));
    }

    private static DrugstoreDialogFragment dialog(MainActivity activity) {
        return (DrugstoreDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Change Drugstore");
    }

    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static androidx.fragment.app.Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
    }
}
