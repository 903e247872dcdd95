package unnamed;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The heart on a product card keeps the product; the account's "favourites" lists it. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteProductsFragmentTest {

    @Test
    public void heartedProductIsListedInFavourites() {
        MainHost.signIn();
        MainActivity activity = MainHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/product/1000")));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof ProductFragment
                && MainHost.texts(content).contains("Парацетамол"));
        MainHost.tap(((ProductFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper)).getBinding().productFavorite);
        MainHost.settle(() -> server.StubServer.shared().log.toString().contains("POST /v2/favorite-product?") && MainHost.answered());

        // Account → "Избранное".
        MainHost.tap(activity.findViewById(R.id.navigation_account));
        MainHost.settle(() -> MainHost.texts(content).contains("Избранное") && MainHost.answered());
        MainHost.click(content, "Избранное");
        MainHost.settle(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof FavoriteProductsFragment
                && MainHost.answered() && MainHost.texts(content).contains("Парацетамол"));
        assertTrue(MainHost.describe(activity), activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof FavoriteProductsFragment);
        String shown = MainHost.texts(content);
        assertTrue(shown, shown.contains("Парацетамол таб. 500 мг №20"));
    }
}
