package unnamed;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** Job 20: signed in, the account's "Отслеживаемые товары" lists the products that the user tracks on the server; a card's price watch asks in which pharmacies. */
@RunWith(RobolectricTestRunner.class)
public class DeferProductsFragmentTest {

    @Test
    public void trackedProductIsListed() {
        StubServer server = StubServer.shared();
        MainHost.signIn();
        JsonObject user = server.state.users.get("dGVzdC11c2VyLXRva2Vu");
        JsonArray tracked = new JsonArray();
        tracked.add("1002");
        user.add("deferredProducts", tracked);
        String title = server.find("products", "id", "1002").get("title").getAsString();
        MainActivity activity = MainHost.start();
        activity.getBinding().bottomNavigation.setSelectedItemId(R.id.navigation_account);
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> MainHost.texts(content).contains("Отслеживаемые товары"));
        MainHost.click(content, "Отслеживаемые товары");
        MainHost.settle(() -> MainHost.texts(content).contains(title));

        assertTrue(MainHost.describe(activity), activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof DeferProductsFragment);
        assertTrue(MainHost.describe(activity), MainHost.texts(content).contains(title));
    }

    @Test
    public void priceWatchOpensThePharmacyChoiceForTheProduct() {
        MainHost.signIn();
        MainActivity activity = MainHost.start(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://shop.example/product/1002")));
        MainHost.settle(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof ProductFragment
                && ((ProductFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper)).getBinding().productDefer.hasOnClickListeners());
        ((ProductFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper)).getBinding().productDefer.performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The choice of pharmacies asks for the town's pharmacies that hold the product.
        MainHost.settle(() -> StubServer.shared().log.toString().contains("GET /v2/drugstore?") && MainHost.answered());

        assertTrue(MainHost.describe(activity), activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof app.catalog.DrugstoreListFragment);
        assertTrue(MainHost.describe(activity), StubServer.shared().log.toString().contains("dfm_id=1002"));
    }
}
