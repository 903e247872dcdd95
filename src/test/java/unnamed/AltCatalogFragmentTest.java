package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/**
 * The catalog tab of the bottom navigation lists the catalog's sections, rare products
 * among them; a section shows its categories and its products, a second page once scrolled to its
 * end, and a category's tile opens the category with its products.
 */
@RunWith(RobolectricTestRunner.class)
public class AltCatalogFragmentTest {

    @Test
    public void catalogTabListsSections() {
        // 20 more products of the section's category: two pages.
        for (int i = 1; i <= 20; i++) {
            StubServer.shared().seed("products").add(JsonParser.parseString("{\"id\": " + (2000 + i) + ", \"categoryId\": 2, \"title\": \"Сироп от кашля "
                    + i + "\", \"firm\": \"Фармстандарт\", \"recepture\": false}"));
            StubServer.shared().seed("prices").add(JsonParser.parseString("{\"productId\": " + (2000 + i) + ", \"pharmacyId\": 100, \"price\": 99.0}"));
        }
        MainActivity activity = MainHost.start();
        MainHost.tap(activity.findViewById(R.id.navigation_catalog));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> MainHost.texts(content).contains("Редкие товары"));

        assertTrue(MainHost.describe(activity), activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof AltCatalogFragment);
        String shown = MainHost.texts(content);
        // /v2/section?showRare=1: the two sections of the seed and the rare products' entry.
        assertTrue(shown, shown.contains("Лекарства\nВитамины\nРедкие товары"));

        // /v2/section/1: the section's category.
        MainHost.click(content, "Лекарства");
        MainHost.settle(() -> MainHost.texts(content).contains("Простуда и грипп") && MainHost.answered());
        assertTrue(MainHost.describe(activity), activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof SubCatalogFragment3);
        assertTrue(MainHost.describe(activity), MainHost.texts(content).contains("Простуда и грипп"));
        // /v2/subcategory-level-0/1: the first page of the section's 23 products, and no row for the paging.
        SubCatalogFragment3 section = (SubCatalogFragment3) activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
        assertEquals(20, section.productItems.size());
        // Scrolled to its end on a phone's screen, the section asks for its second page and shows its rows.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
        section.binding.scrollView.scrollTo(0, ((ViewGroup) section.binding.scrollView).getChildAt(0).getMeasuredHeight());
        MainHost.settle(() -> MainHost.texts(content).contains("Сироп от кашля 20") && MainHost.answered());
        assertTrue(MainHost.describe(activity), StubServer.shared().log.toString().contains("/v2/subcategory-level-0/1?location=10&page=2&"));
        assertEquals(23, section.productItems.size());
        // Its tile opens the category with its products.
        MainHost.click(content, "Простуда и грипп");
        MainHost.settle(() -> MainHost.texts(content).contains("Ибупрофен таб. 200 мг №50") && MainHost.answered());
        assertTrue(MainHost.describe(activity), activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof SubCatalogFragment4);
        assertTrue(MainHost.describe(activity), MainHost.texts(content).contains("Ибупрофен таб. 200 мг №50"));

        // A product's row opens its card.
        MainHost.click(content, "Ибупрофен таб. 200 мг №50");
        MainHost.settle(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof ProductFragment && MainHost.answered());
        assertTrue(MainHost.describe(activity), activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof ProductFragment);
    }

    @After
    public void dropProducts() {
        for (String list : new String[] {"products", "prices"}) {
            JsonArray rows = StubServer.shared().seed(list);
            for (int i = rows.size() - 1; i >= 0; i--) {
                JsonObject row = rows.get(i).getAsJsonObject();
                if ((row.has("productId") ? row.get("productId") : row.get("id")).getAsInt() > 2000) rows.remove(i);
            }
        }
    }
}
