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

/** Job 20: signed in, the account's "Отслеживаемые товары" lists the products that the user tracks on the server. */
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
}
