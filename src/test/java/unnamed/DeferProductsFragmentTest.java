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

/** Signed in, the account's "Отслеживаемые товары" lists the products that the user tracks on the server; a card's price watch asks in which pharmacies and sends the chosen ones. */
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
        MainHost.tap(activity.findViewById(R.id.navigation_account));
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
        MainHost.tap(((ProductFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper)).getBinding().productDefer);
        MainHost.tap(((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // The choice of pharmacies asks for the town's pharmacies that hold the product.
        MainHost.settle(() -> StubServer.shared().log.toString().contains("GET /v2/drugstore?") && MainHost.answered());

        assertTrue(MainHost.describe(activity), activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof app.catalog.DrugstoreListFragment);
        assertTrue(MainHost.describe(activity), StubServer.shared().log.toString().contains("dfm_id=1002"));

        // A pharmacy chosen in the list shows the submit text, which asks the server to watch the product.
        View content = activity.findViewById(R.id.content_wrapper);
        androidx.recyclerview.widget.RecyclerView list = content.findViewById(R.id.drugstore_list_list);
        MainHost.texts(content);
        MainHost.tap(list.getChildAt(0));
        View submit = content.findViewById(R.id.drugstore_list_text);
        assertTrue(submit.getVisibility() == View.VISIBLE);
        MainHost.tap(submit);
        MainHost.settle(() -> StubServer.shared().log.toString().contains("POST /v2/defer") && MainHost.answered());

        assertTrue(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).startsWith("Запрос успешно отправлен"));
        assertTrue(StubServer.shared().state.users.get("dGVzdC11c2VyLXRva2Vu").get("deferredProducts").toString().contains("1002"));

        // The success opens the product card over the list: the card is opaque, so the list's rows don't show through it.
        MainHost.settle(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        android.graphics.drawable.Drawable card = activity.getSupportFragmentManager().findFragmentById(R.id.container).requireView().getBackground();
        assertTrue(String.valueOf(card), card != null && card.getOpacity() == android.graphics.PixelFormat.OPAQUE);
    }
}
