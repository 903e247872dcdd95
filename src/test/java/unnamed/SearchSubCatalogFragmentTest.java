package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A search link opens the search results: the products whose name holds the keyword. */
@RunWith(RobolectricTestRunner.class)
public class SearchSubCatalogFragmentTest {

    @Test
    public void searchLinkListsMatchingProducts() {
        MainActivity activity = MainHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/search?keyword=таб")));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof SearchSubCatalogFragment
                && MainHost.texts(content).contains("Ибупрофен"));

        assertTrue(MainHost.describe(activity), activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof SearchSubCatalogFragment);
        String shown = MainHost.texts(content);
        assertTrue(shown, shown.contains("Парацетамол таб. 500 мг №20"));
        assertTrue(shown, shown.contains("Ибупрофен таб. 200 мг №50"));
        // Vitamin C (capsules by name "Витамин C 500 мг №30") holds no "таб".
        assertFalse(shown, shown.contains("Витамин C 500 мг №30"));

        // A product's row opens its card.
        MainHost.click(content, "Ибупрофен таб. 200 мг №50");
        MainHost.settle(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof ProductFragment && MainHost.answered());
        assertTrue(MainHost.describe(activity), activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof ProductFragment);
    }
}
