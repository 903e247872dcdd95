package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 12: the catalog tab of the bottom navigation lists the catalog's sections, rare products
 * among them; a section shows its categories, whose tile opens the category.
 */
@RunWith(RobolectricTestRunner.class)
public class AltCatalogFragmentTest {

    @Test
    public void catalogTabListsSections() {
        MainActivity activity = MainHost.start();
        activity.getBinding().bottomNavigation.setSelectedItemId(R.id.navigation_catalog);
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
        // /v2/subcategory-level-0/1: the section's three products, and no row for the paging.
        assertEquals(3, ((SubCatalogFragment3) activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper)).productItems.size());
        // Its tile opens the category with its products.
        MainHost.click(content, "Простуда и грипп");
        MainHost.settle(() -> MainHost.texts(content).contains("Ибупрофен таб. 200 мг №50") && MainHost.answered());
        assertTrue(MainHost.describe(activity), activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof SubCatalogFragment4);
    }
}
