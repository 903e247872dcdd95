package unnamed;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 7: the home screen, MainActivity's first screen, shows the town's best offers and the home product groups. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    @Test
    public void homeShowsBestOffersWithPricesAndProductGroups() {
        MainActivity activity = MainHost.start();
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> MainHost.texts(content).contains("Хиты продаж"));

        String shown = MainHost.texts(content);
        // /v2/home-best-offer: the three best offers with the lowest price in town 10.
        assertTrue(shown, shown.contains("Лучшие предложения"));
        assertTrue(shown, shown.contains("Парацетамол таб. 500 мг №20"));
        assertTrue(shown, shown.contains("от 45.50 ₽"));
        assertTrue(shown, shown.contains("Ибупрофен таб. 200 мг №50"));
        // /v2/home-product: the group titles.
        assertTrue(shown, shown.contains("Хиты продаж"));
    }
}
