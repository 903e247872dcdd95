package unnamed;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 12: the catalog tab of the bottom navigation lists the catalog's sections, rare products among them. */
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
    }
}
