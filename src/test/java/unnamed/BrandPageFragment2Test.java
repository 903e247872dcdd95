package unnamed;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** A row of the brand page's brand zone opens the brand's catalog under that row's filter. */
@RunWith(RobolectricTestRunner.class)
public class BrandPageFragment2Test {

    @Test
    public void brandZoneRowOpensBrandCatalogWithItsProducts() {
        StubServer.shared();
        MainActivity activity = MainHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/product/1002")));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> current(activity) instanceof ProductFragment
                && ((ProductFragment) current(activity)).binding.brandWrapper.hasOnClickListeners());
        MainHost.tap(((ProductFragment) current(activity)).binding.brandWrapper);
        MainHost.settle(() -> current(activity) instanceof BrandPageFragment
                && ((BrandPageFragment) current(activity)).binding != null
                && ((RecyclerView) ((BrandPageFragment) current(activity)).binding.needsRecycler).getAdapter() != null
                && MainHost.answered());
        String zone = MainHost.texts(content);
        assertTrue(MainHost.describe(activity), zone.contains("Витамины Эвалар") && zone.contains("Иммунитет"));

        MainHost.click(content, "Иммунитет");
        MainHost.settle(() -> current(activity) instanceof BrandPageFragment2
                && ((BrandPageFragment2) current(activity)).binding != null
                && ((BrandPageFragment2) current(activity)).binding.productsRecycler.getAdapter() != null
                && MainHost.answered() && MainHost.texts(content).contains("Витамин C 500 мг №30"));

        assertTrue(MainHost.describe(activity), current(activity) instanceof BrandPageFragment2);
        String log = StubServer.shared().log.toString();
        assertTrue(log, log.contains("/v2/brand/get-products?slug=evalar") && log.contains("&filters[category][]=3"));
        assertTrue(MainHost.describe(activity), MainHost.texts(content).contains("Витамин C 500 мг №30"));

        // A product's row opens its card.
        MainHost.click(content, "Витамин C 500 мг №30");
        MainHost.settle(() -> current(activity) instanceof ProductFragment && MainHost.answered());
        assertTrue(MainHost.describe(activity), current(activity) instanceof ProductFragment);
    }

    /** The app sent to the background while the brand catalog's products load lists them on its return, not "nothing found". */
    @Test
    public void catalogLeftWhileLoadingListsProductsOnReturn() {
        StubServer.shared();
        MainActivity activity = MainHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/product/1002")));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> current(activity) instanceof ProductFragment
                && ((ProductFragment) current(activity)).binding.brandWrapper.hasOnClickListeners());
        MainHost.tap(((ProductFragment) current(activity)).binding.brandWrapper);
        MainHost.settle(() -> current(activity) instanceof BrandPageFragment && MainHost.answered()
                && MainHost.texts(content).contains("Иммунитет"));

        // A slow network: the catalog's request waits in the queue while the user sends the app to the background.
        MainHost.leaveWhileLoading(activity, () -> MainHost.click(content, "Иммунитет"),
                () -> current(activity) instanceof BrandPageFragment2 && current(activity).isResumed());

        MainHost.settle(() -> current(activity) instanceof BrandPageFragment2 && MainHost.answered()
                && MainHost.texts(content).contains("Витамин C 500 мг №30"));
        String shown = MainHost.texts(content);
        assertTrue(MainHost.describe(activity), shown.contains("Витамин C 500 мг №30"));
        assertTrue(shown, !shown.contains("Не найдено ни одного товара"));
    }

    /** The row's filter stays in the app's static filter list: later tests start without it. */
    @After
    public void clearFilters() {
        AppUtils.resetCatalogFilters();
    }

    private static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
    }
}
