package com.obnerix.android.fragments.product.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.obnerix.android.fragments.product.json.ProductInfoJson;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import app.callbacks2.QueueProvider;
import server.StubServer;

/**
 * The product card's request (product-full-info, as ProductFragment builds it) goes through
 * the app's queue, and its answer is read into the card's models the way handleProductResponse does.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductCardTest {

    @Test
    public void productCardLoadsPriceStockKitsAndInfo() throws Exception {
        StubServer.shared();
        AtomicReference<JSONObject> answer = new AtomicReference<>();
        String url = "https://api.pharmacy.example/v2/product-full-info/1000?location=10&token=dGVzdC11c2VyLXRva2Vu";
        QueueProvider.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue()
                .add(new JsonObjectRequest(Request.Method.GET, url, null, answer::set, error -> { }));
        for (int i = 0; i < 200 && answer.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        JSONObject response = answer.get();
        assertNotNull(response);

        ProductJson product = new Gson().fromJson(new JSONArray(response.get("product").toString()).get(0).toString(), ProductJson.class);
        // The lowest price, whether the town's pharmacies have it in stock (a "1"/"0" flag, as the cards read it); the kits that hold it.
        assertEquals("45.5", product.getPrice());
        assertEquals("1", product.getOstParts());
        assertEquals(1, (int) product.getDiscountKitIds().get(0));
        assertEquals("5", product.getSingleKitId());
        assertEquals("0", product.getFavorite());

        ProductInfoJson info = new Gson().fromJson(response.getJSONArray("productInfo").get(1).toString(), ProductInfoJson.class);
        assertEquals("Способ применения", info.getTitle());
        assertEquals("По 1 таблетке до 4 раз в сутки.", info.getContent().get(0).getText());
    }
}
