package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** A category of the search suggestions opens its visual level-1 screen: its subcategories and its products. */
@RunWith(RobolectricTestRunner.class)
public class SubCatalogFragment4Test {

    /** A category without a brands block keeps its subcategories when the user comes back from a product's card. */
    @Test
    public void subcategoriesStayAfterProductCard() {
        // A subcategory of "Витамины": the category's catalog block shows it.
        StubServer.shared().seed("categories").add(JsonParser.parseString("{\"id\": 2001, \"slug\": \"vitamin-d\", \"name\": \"Витамин D\", \"parentId\": 3}"));
        MainActivity activity = MainHost.start();
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.tap(activity.getBinding().toolbarBinding.actionButton);
        MainHost.tap(activity.getFarmBar().searchView.findViewById(androidx.appcompat.R.id.search_button));
        activity.getFarmBar().searchView.setQuery("вита", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        MainHost.settle(() -> MainHost.answered() && MainHost.texts(content).contains("Витамины"));
        // The suggestion's category comes without brands (showBrands false).
        MainHost.click(content, "Витамины");
        MainHost.settle(() -> MainHost.answered() && MainHost.texts(content).contains("Витамин C 500 мг №30"));
        assertTrue(MainHost.describe(activity), activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof SubCatalogFragment4);
        assertTrue(MainHost.describe(activity), MainHost.texts(content).contains("Витамин D"));

        MainHost.click(content, "Витамин C 500 мг №30");
        MainHost.settle(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof ProductFragment && MainHost.answered());
        activity.getOnBackPressedDispatcher().onBackPressed();
        MainHost.settle(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof SubCatalogFragment4
                && MainHost.answered() && MainHost.texts(content).contains("Витамин C 500 мг №30"));
        assertTrue(MainHost.describe(activity), MainHost.texts(content).contains("Витамин D"));
    }

    @After
    public void dropCategory() {
        JsonArray rows = StubServer.shared().seed("categories");
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (rows.get(i).getAsJsonObject().get("id").getAsInt() > 2000) rows.remove(i);
        }
    }
}
