package app.catalog;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.product.ProductBindingNamesKt;
import unnamed.MainHost;

/** From a kit's product card: its loyalty card badge opens the programme's page with its products. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyFragmentTest {

    @Test
    public void kitProductCardBadgeOpensProgramme() {
        MainHost.signIn();
        MainActivity activity = StorePickerFragmentTest.kotlinCard();
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> ProductBindingNamesKt.getCardLayout(((app.product.ProductFragment) current(activity)).getBinding()).hasOnClickListeners());

        MainHost.tap(ProductBindingNamesKt.getCardLayout(((app.product.ProductFragment) current(activity)).getBinding()));
        // GET /v2/loyalty?id=1: the programme's text and its products.
        MainHost.settle(() -> current(activity) instanceof LoyaltyFragment && MainHost.texts(content).contains("Ибупрофен таб. 200 мг №50"));
        String shown = MainHost.texts(content);
        assertTrue(MainHost.describe(activity), current(activity) instanceof LoyaltyFragment);
        assertTrue(shown, shown.contains("Скидка 5% по карте клуба на товары программы"));
        assertTrue(shown, shown.contains("Парацетамол таб. 500 мг №20"));
    }

    private static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
    }
}
