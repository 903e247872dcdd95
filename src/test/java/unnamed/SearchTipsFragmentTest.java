package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The toolbar's search opens the suggestions, which show the tips, products, categories and brands of the typed word. */
@RunWith(RobolectricTestRunner.class)
public class SearchTipsFragmentTest {

    @Test
    public void typedWordShowsSuggestions() {
        MainActivity activity = openSuggestions();
        View content = activity.findViewById(R.id.content_wrapper);
        ToolbarController toolbar = activity.getFarmBar();

        toolbar.searchView.setQuery("вита", false);
        // The suggestions are asked for once the typing has paused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        MainHost.settle(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof SearchTipsFragment
                && MainHost.answered() && MainHost.texts(content).contains("Эвалар"));

        String shown = MainHost.texts(content);
        assertTrue(MainHost.describe(activity), StubServer.shared().log.toString().contains("/v2/search-tip/full-tips"));
        // The tip and the product: the vitamin's name twice; its category; the brand that holds it.
        assertTrue(shown, shown.indexOf("Витамин C 500 мг №30") != shown.lastIndexOf("Витамин C 500 мг №30"));
        assertTrue(shown, shown.contains("Витамины"));
        assertTrue(shown, shown.contains("Эвалар"));
    }

    /** The cart tab tapped on a searched product's card opens the cart, not the suggestions. */
    @Test
    public void cartTabFromSearchedCardOpensCart() {
        MainActivity activity = openSuggestions();
        View content = activity.findViewById(R.id.content_wrapper);
        ToolbarController toolbar = activity.getFarmBar();
        toolbar.searchView.setQuery("ибупр", true);
        MainHost.settle(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof SearchSubCatalogFragment
                && MainHost.answered() && MainHost.texts(content).contains("Ибупрофен таб. 200 мг №50"));
        MainHost.click(content, "Ибупрофен таб. 200 мг №50");
        MainHost.settle(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof ProductFragment && MainHost.answered());
        MainHost.tap(activity.findViewById(R.id.navigation_cart));
        MainHost.settle(() -> MainHost.answered() && activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof app.catalog.CartFragment4);
        assertTrue(MainHost.describe(activity), activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof app.catalog.CartFragment4);
    }

    /** From the program's start, the suggestions as the user opens them. */
    private static MainActivity openSuggestions() {
        StubServer.shared();
        MainActivity activity = MainHost.start();
        // The toolbar's search button shows the search field (MainClickListener), whose tap gives it the focus.
        MainHost.tap(activity.getBinding().toolbarBinding.actionButton);
        MainHost.tap(activity.getFarmBar().searchView.findViewById(androidx.appcompat.R.id.search_button));
        MainHost.settle(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof SearchTipsFragment);
        return activity;
    }
}
