package app.catalog;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cart.ProductViewHolder3;
import app.product.ProductBindingNamesKt;
import server.StubServer;
import unnamed.MainHost;
import unnamed.ProductFragment;

/** Job 38 from a kit's product card: its loyalty card badge opens the programme's page with its products. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyFragmentTest {

    @Test
    public void kitProductCardBadgeOpensProgramme() {
        StubServer.shared();
        MainHost.signIn();
        MainActivity activity = MainHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/product/1000")));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> current(activity) instanceof ProductFragment
                && ((ProductFragment) current(activity)).binding.kitBlock.addButton.hasOnClickListeners());
        ((ProductFragment) current(activity)).binding.kitBlock.addButton.performClick();
        MainHost.settle(() -> current(activity) instanceof DiscountKitFragment && ((DiscountKitFragment) current(activity)).adapter != null
                && MainHost.answered());
        MainHost.texts(content);
        ((ProductViewHolder3) ((DiscountKitFragment) current(activity)).binding.productsRecycler.findViewHolderForAdapterPosition(0)).subcategoryWrapper.performClick();
        MainHost.settle(() -> current(activity) instanceof app.product.ProductFragment
                && ProductBindingNamesKt.getCardLayout(((app.product.ProductFragment) current(activity)).getBinding()).hasOnClickListeners());

        ProductBindingNamesKt.getCardLayout(((app.product.ProductFragment) current(activity)).getBinding()).performClick();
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
