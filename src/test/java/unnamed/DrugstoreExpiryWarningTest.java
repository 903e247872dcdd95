package unnamed;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonElement;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The pharmacy choice for a product warns above the first pharmacy when a stock's shelf life runs short. */
@RunWith(RobolectricTestRunner.class)
public class DrugstoreExpiryWarningTest {

    @Test
    public void expiringStockShowsTheWarning() {
        StubServer server = StubServer.shared();
        for (JsonElement e : server.seed("stock")) {
            if (e.getAsJsonObject().get("productId").getAsInt() == 1000) e.getAsJsonObject().addProperty("expiry", true);
        }
        try {
            MainActivity activity = MainHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/product/1000")));
            View content = activity.findViewById(R.id.content_wrapper);
            MainHost.settle(() -> ChooseDrugstoreFragmentTest.screen(activity) instanceof ProductFragment
                    && MainHost.texts(content).contains("Парацетамол"));
            MainHost.tap(((ProductFragment) ChooseDrugstoreFragmentTest.screen(activity)).binding.cartButton);
            MainHost.settle(() -> MainHost.texts(content).contains("срок годности"));

            assertTrue(MainHost.describe(activity), MainHost.texts(content).contains("срок годности"));
        } finally {
            for (JsonElement e : server.seed("stock")) e.getAsJsonObject().remove("expiry");
        }
    }
}
