package app.catalog;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;
import unnamed.MainHost;

/** A home slider of the "products" kind (redirectProducts) opens the banner page with the slider's products. */
@RunWith(RobolectricTestRunner.class)
public class PromoFragmentTest {

    @Test
    public void productsSliderOpensItsProducts() {
        JsonObject slider = JsonParser.parseString("{\"id\": 9, \"title\": \"Товары недели\", \"excerpt\": \"Скидки\","
                + " \"backgroundColor\": \"#2E7D32\", \"redirectProducts\": true, \"productIds\": [1001, 1003]}").getAsJsonObject();
        StubServer.shared().seed("homeSliders").add(slider);
        MainActivity activity = MainHost.start();
        View content = activity.findViewById(R.id.content_wrapper);
        RecyclerView sliders = activity.findViewById(R.id.main_slider);
        MainHost.settle(() -> {
            if (sliders.getAdapter() != null) sliders.scrollToPosition(sliders.getAdapter().getItemCount() - 1);
            return MainHost.texts(content).contains("Товары недели");
        });

        MainHost.click(content, "Товары недели");
        MainHost.settle(() -> MainHost.texts(content).contains("Амоксициллин капс. 500 мг №16"));
        assertTrue(MainHost.describe(activity), activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof PromoFragment);
        // /v2/promo-products/9?type=1: the slider's two products.
        assertTrue(MainHost.describe(activity), MainHost.texts(content).contains("Ибупрофен таб. 200 мг №50"));

        // A product's row opens its card, with its pictures.
        MainHost.click(content, "Ибупрофен таб. 200 мг №50");
        MainHost.settle(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof app.product.ProductFragment && MainHost.answered());
        assertTrue(MainHost.describe(activity), activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof app.product.ProductFragment);
    }

    @After
    public void dropSlider() {
        StubServer.shared().seed("homeSliders").remove(3);
    }
}
