package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;

/** The brand block of the product card opens the brand page, which lists the brand's products. */
@RunWith(RobolectricTestRunner.class)
public class BrandPageFragmentTest {

    @Test
    public void brandBlockOpensPageWithBrandProducts() {
        StubServer.shared();
        MainActivity activity = MainHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/product/1000")));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> current(activity) instanceof ProductFragment
                && ((ProductFragment) current(activity)).binding.brandWrapper.hasOnClickListeners());
        assertTrue(MainHost.describe(activity), current(activity) instanceof ProductFragment);

        // The brand row, as the window lays it out.
        MainHost.texts(content);
        MainHost.tap(((ProductFragment) current(activity)).binding.brandWrapper);
        MainHost.settle(() -> current(activity) instanceof BrandPageFragment
                && ((BrandPageFragment) current(activity)).binding != null
                && ((RecyclerView) ((BrandPageFragment) current(activity)).binding.productsRecycler).getAdapter() != null
                && MainHost.answered());

        assertTrue(MainHost.describe(activity), current(activity) instanceof BrandPageFragment);
        assertTrue(StubServer.shared().log.toString(), StubServer.shared().log.toString().contains("/v2/brand/get-products?slug=farmstandart"));
        String shown = MainHost.texts(content);
        assertTrue(shown, shown.contains("Парацетамол таб. 500 мг №20"));
        // Ibuprofen is of no brand of the seed's Pharmstandard.
        assertFalse(shown, shown.contains("Ибупрофен"));

        // A product's row opens its card.
        MainHost.click(content, "Парацетамол таб. 500 мг №20");
        MainHost.settle(() -> current(activity) instanceof ProductFragment && MainHost.answered());
        assertTrue(MainHost.describe(activity), current(activity) instanceof ProductFragment);
    }

    /** The app sent to the background while the brand page loads shows the brand's products on its return, not "nothing found". */
    @Test
    public void brandPageLeftWhileLoadingListsProductsOnReturn() {
        StubServer.shared();
        MainActivity activity = MainHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/product/1000")));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> current(activity) instanceof ProductFragment
                && ((ProductFragment) current(activity)).binding.brandWrapper.hasOnClickListeners());

        // A slow network: the brand page's requests wait in the queue while the user sends the app to the background.
        com.android.volley.RequestQueue queue = app.callbacks2.QueueProvider.getInstance(activity.getApplicationContext()).getRequestQueue();
        ActivityController<MainActivity> screen = MainHost.lifecycle(activity);
        queue.stop();
        try {
            MainHost.tap(((ProductFragment) current(activity)).binding.brandWrapper);
            MainHost.settle(() -> current(activity) instanceof BrandPageFragment && current(activity).isResumed());
            assertTrue(MainHost.describe(activity), current(activity) instanceof BrandPageFragment && !MainHost.answered());
            screen.pause().stop();
        } finally {
            queue.start();
        }
        screen.restart().start().resume();

        MainHost.settle(() -> current(activity) instanceof BrandPageFragment && MainHost.answered()
                && MainHost.texts(content).contains("Парацетамол таб. 500 мг №20"));
        String shown = MainHost.texts(content);
        assertTrue(MainHost.describe(activity), shown.contains("Парацетамол таб. 500 мг №20"));
        assertFalse(shown, shown.contains("Не найдено ни одного товара"));
    }

    private static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
    }
}
