package unnamed;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** A home slider that names a promo page opens that page with the promo's products. */
@RunWith(RobolectricTestRunner.class)
public class PromocodePromoFragmentTest {

    @Test
    public void promoSliderOpensPromoPageWithItsProducts() {
        MainActivity activity = startAtPromoSlide();
        View content = activity.findViewById(R.id.content_wrapper);

        MainHost.click(content, "Неделя витаминов");
        MainHost.settle(() -> MainHost.texts(content).contains("Парацетамол таб. 500 мг №20"));
        assertTrue(MainHost.describe(activity), activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof PromocodePromoFragment);
        // /v2/promo-page/products?id=1: the promo page's two products.
        assertTrue(MainHost.describe(activity), MainHost.texts(content).contains("Витамин C 500 мг №30"));
        assertTrue(MainHost.describe(activity), MainHost.texts(content).contains("Парацетамол таб. 500 мг №20"));

        // A product's row opens its card.
        MainHost.click(content, "Парацетамол таб. 500 мг №20");
        MainHost.settle(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof ProductFragment && MainHost.answered());
        assertTrue(MainHost.describe(activity), activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof ProductFragment);
    }

    /** The app sent to the background while the promo page loads shows the promo's categories and products on its return. */
    @Test
    public void promoPageLeftWhileLoadingListsProductsOnReturn() {
        MainActivity activity = startAtPromoSlide();
        View content = activity.findViewById(R.id.content_wrapper);

        // A slow network: the promo page's requests wait in the queue while the user sends the app to the background.
        MainHost.leaveWhileLoading(activity, () -> MainHost.click(content, "Неделя витаминов"),
                () -> activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof PromocodePromoFragment
                        && activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper).isResumed());

        MainHost.settle(() -> MainHost.answered() && MainHost.texts(content).contains("Парацетамол таб. 500 мг №20")
                && MainHost.texts(content).contains("Витамины"));
        String shown = MainHost.texts(content);
        assertTrue(MainHost.describe(activity), shown.contains("Парацетамол таб. 500 мг №20"));
        // The promo page's own answer too: its categories.
        assertTrue(MainHost.describe(activity), shown.contains("Витамины"));
    }

    /** The program's start, with the seed's last slider (the promo page) swiped to as the user does, once the sliders have come. */
    static MainActivity startAtPromoSlide() {
        StubServer.shared();
        MainActivity activity = MainHost.start();
        View content = activity.findViewById(R.id.content_wrapper);
        RecyclerView sliders = activity.findViewById(R.id.main_slider);
        MainHost.settle(() -> {
            if (sliders.getAdapter() != null) sliders.scrollToPosition(sliders.getAdapter().getItemCount() - 1);
            return MainHost.texts(content).contains("Неделя витаминов");
        });
        return activity;
    }
}
