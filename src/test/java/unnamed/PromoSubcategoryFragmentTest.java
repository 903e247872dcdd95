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
}
