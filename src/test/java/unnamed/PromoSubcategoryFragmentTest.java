package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A category of a promo page opens the promo's products of that category. */
@RunWith(RobolectricTestRunner.class)
public class PromoSubcategoryFragmentTest {

    @Test
    public void promoCategoryListsItsPromoProducts() {
        MainActivity activity = PromocodePromoFragmentTest.startAtPromoSlide();
        View content = activity.findViewById(R.id.content_wrapper);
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
        MainActivity activity = PromocodePromoFragmentTest.startAtPromoSlide();
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.click(content, "Неделя витаминов");
        MainHost.settle(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof PromocodePromoFragment
                && MainHost.answered() && MainHost.texts(content).contains("Витамины"));

        // A slow network: the category's products wait in the queue while the user sends the app to the background.
        MainHost.leaveWhileLoading(activity, () -> MainHost.click(content, "Витамины"),
                () -> activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof PromoSubcategoryFragment
                        && activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper).isResumed());

        MainHost.settle(() -> MainHost.answered() && MainHost.texts(content).contains("Витамин C 500 мг №30"));
        String shown = MainHost.texts(content);
        assertTrue(MainHost.describe(activity), shown.contains("Витамин C 500 мг №30"));
        assertFalse(shown, shown.contains("В данный момент нет товаров в даной категории."));
    }
}
