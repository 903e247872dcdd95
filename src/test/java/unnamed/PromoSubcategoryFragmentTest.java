package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;

/** Job 8: a category of a promo page opens the promo's products of that category. */
@RunWith(RobolectricTestRunner.class)
public class PromoSubcategoryFragmentTest {

    @Test
    public void promoCategoryListsItsPromoProducts() {
        StubServer.shared();
        MainActivity activity = MainHost.start();
        View content = activity.findViewById(R.id.content_wrapper);
        RecyclerView sliders = activity.findViewById(R.id.main_slider);
        MainHost.settle(() -> {
            if (sliders.getAdapter() != null) sliders.scrollToPosition(sliders.getAdapter().getItemCount() - 1);
            return MainHost.texts(content).contains("Неделя витаминов");
        });
        MainHost.click(content, "Неделя витаминов");
        MainHost.settle(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof PromocodePromoFragment
                && MainHost.answered() && MainHost.texts(content).contains("Витамины"));

        // The promo page's categories: its products' categories.
        MainHost.click(content, "Витамины");
        MainHost.settle(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof PromoSubcategoryFragment
                && MainHost.texts(content).contains("Витамин C 500 мг №30"));

        assertTrue(MainHost.describe(activity), activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof PromoSubcategoryFragment);
        String shown = MainHost.texts(content);
        assertTrue(MainHost.describe(activity), shown.contains("Витамин C 500 мг №30"));
        // Paracetamol is on the promo too, but of another category.
        assertFalse(shown, shown.contains("Парацетамол таб. 500 мг №20"));

        // A product's row opens its card.
        MainHost.click(content, "Витамин C 500 мг №30");
        MainHost.settle(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof ProductFragment && MainHost.answered());
        assertTrue(MainHost.describe(activity), activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof ProductFragment);
    }

    /** The app sent to the background while a promo category loads lists its products on the return, not "no products". */
    @Test
    public void promoCategoryLeftWhileLoadingListsProductsOnReturn() {
        StubServer.shared();
        MainActivity activity = MainHost.start();
        View content = activity.findViewById(R.id.content_wrapper);
        RecyclerView sliders = activity.findViewById(R.id.main_slider);
        MainHost.settle(() -> {
            if (sliders.getAdapter() != null) sliders.scrollToPosition(sliders.getAdapter().getItemCount() - 1);
            return MainHost.texts(content).contains("Неделя витаминов");
        });
        MainHost.click(content, "Неделя витаминов");
        MainHost.settle(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof PromocodePromoFragment
                && MainHost.answered() && MainHost.texts(content).contains("Витамины"));

        // A slow network: the category's products wait in the queue while the user sends the app to the background.
        com.android.volley.RequestQueue queue = app.callbacks2.QueueProvider.getInstance(activity.getApplicationContext()).getRequestQueue();
        ActivityController<MainActivity> screen = MainHost.lifecycle(activity);
        queue.stop();
        try {
            MainHost.click(content, "Витамины");
            MainHost.settle(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof PromoSubcategoryFragment
                    && activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper).isResumed());
            assertFalse(MainHost.describe(activity), MainHost.answered());
            screen.pause().stop();
        } finally {
            queue.start();
        }
        screen.restart().start().resume();

        MainHost.settle(() -> MainHost.answered() && MainHost.texts(content).contains("Витамин C 500 мг №30"));
        String shown = MainHost.texts(content);
        assertTrue(MainHost.describe(activity), shown.contains("Витамин C 500 мг №30"));
        assertFalse(shown, shown.contains("В данный момент нет товаров в даной категории."));
    }
}
