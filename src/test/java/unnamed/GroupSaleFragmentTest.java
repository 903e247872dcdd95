package unnamed;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cart's group sale link opens the group sale, which lists the products that the server puts in it. */
@RunWith(RobolectricTestRunner.class)
public class GroupSaleFragmentTest {

    @Test
    public void cartsGroupSaleLinkListsItsProducts() {
        // Парацетамол in the cart at ул. Ленина, 1 (the pharmacy row's cart button can't be tapped yet).
        new app.database.CartDatabase(org.robolectric.RuntimeEnvironment.getApplication()).insert(new app.model.ProductListing(1000, 100,
                "Парацетамол", "Bayer", "ул. Ленина, 1", 45.5, 5, 2, null, null, "", "", "false", "", "", "", "", 0, 1, null, null, null, null, null, null));
        MainActivity activity = MainHost.start();
        View content = activity.findViewById(R.id.content_wrapper);
        // The cart offers its group sale, whose link opens the sale's page.
        MainHost.tap(activity.findViewById(R.id.navigation_cart));
        MainHost.settle(() -> MainHost.answered() && MainHost.texts(content).contains("Показать все"));
        MainHost.click(content, "Показать все");
        MainHost.settle(() -> current(activity) instanceof app.catalog.GroupSaleFragment && MainHost.texts(content).contains("Ибупрофен"));

        assertTrue(MainHost.describe(activity), current(activity) instanceof app.catalog.GroupSaleFragment);
        String shown = MainHost.texts(content);
        // /v2/group-sale/full: the seed's two group-sale products.
        assertTrue(shown, shown.contains("Парацетамол таб. 500 мг №20"));
        assertTrue(shown, shown.contains("Ибупрофен таб. 200 мг №50"));

        // A product's row opens its card.
        MainHost.click(content, "Парацетамол таб. 500 мг №20");
        MainHost.settle(() -> current(activity) instanceof app.product.ProductFragment && MainHost.answered());
        assertTrue(MainHost.describe(activity), current(activity) instanceof app.product.ProductFragment);
    }

    @Test
    public void groupSaleLeftBeforeItsAnswerListsItsProductsOnReturn() {
        new app.database.CartDatabase(org.robolectric.RuntimeEnvironment.getApplication()).insert(new app.model.ProductListing(1000, 100,
                "Парацетамол", "Bayer", "ул. Ленина, 1", 45.5, 5, 2, null, null, "", "", "false", "", "", "", "", 0, 1, null, null, null, null, null, null));
        MainActivity activity = MainHost.start();
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.tap(activity.findViewById(R.id.navigation_cart));
        MainHost.settle(() -> MainHost.answered() && MainHost.texts(content).contains("Показать все"));

        // A slow network: the group sale, opened, is left for the account tab before its list has
        // come, which cancels its request.
        com.android.volley.RequestQueue queue = app.callbacks2.QueueProvider.getInstance(activity.getApplicationContext()).getRequestQueue();
        queue.stop();
        try {
            MainHost.click(content, "Показать все");
            MainHost.settle(() -> current(activity) instanceof app.catalog.GroupSaleFragment && current(activity).isResumed());
            MainHost.tap(activity.findViewById(R.id.navigation_account));
            activity.getSupportFragmentManager().executePendingTransactions();
        } finally {
            queue.start();
        }
        MainHost.settle(() -> !(current(activity) instanceof app.catalog.GroupSaleFragment) && MainHost.answered());

        // Back on the group sale, it asks for its list again and shows the products.
        activity.getOnBackPressedDispatcher().onBackPressed();
        MainHost.settle(() -> current(activity) instanceof app.catalog.GroupSaleFragment && MainHost.answered()
                && MainHost.texts(current(activity).getView()).contains("Ибупрофен"));
        assertTrue(MainHost.describe(activity), current(activity) instanceof app.catalog.GroupSaleFragment);
        String shown = MainHost.texts(current(activity).getView());
        assertTrue(MainHost.describe(activity), shown.contains("Парацетамол таб. 500 мг №20") && shown.contains("Ибупрофен таб. 200 мг №50"));
    }

    private static androidx.fragment.app.Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
    }
}
