package unnamed;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 16: the catalog's "rare products" entry opens the list of rare products, which are sold on request. */
@RunWith(RobolectricTestRunner.class)
public class SubCatalogRareFragmentTest {

    @Test
    public void rareEntryOfCatalogListsRareProducts() {
        MainActivity activity = MainHost.start();
        activity.getBinding().bottomNavigation.setSelectedItemId(R.id.navigation_catalog);
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> MainHost.texts(content).contains("Редкие товары"));

        MainHost.click(content, "Редкие товары");
        MainHost.settle(() -> MainHost.texts(content).contains("Редкий препарат"));
        assertTrue(MainHost.describe(activity), activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof SubCatalogRareFragment);
        String shown = MainHost.texts(content);
        // /v2/subcategory-rare: the seed's one rare product with its maker.
        assertTrue(shown, shown.contains("Редкий препарат р-р д/ин. 1 мл №5"));
        assertTrue(shown, shown.contains("Биокад"));
    }
}
