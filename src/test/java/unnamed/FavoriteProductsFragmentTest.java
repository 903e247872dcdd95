package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonArray;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The heart on a product card keeps the product; the account's "favourites" lists it, and a row's heart takes it out. */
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

    /** In the account's favourites, a product's heart, once confirmed with "Да", takes the product out of the list and of the server's favourites. */
    @Test
    public void rowHeartTakesTheConfirmedProductOutOfFavourites() {
        StubServer server = StubServer.shared();
        MainHost.signIn();
        JsonArray favourites = new JsonArray();
        favourites.add("1000");
        server.state.users.get("dGVzdC11c2VyLXRva2Vu").add("favoriteProducts", favourites);
        MainActivity activity = MainHost.start();
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.tap(activity.findViewById(R.id.navigation_account));
        MainHost.settle(() -> MainHost.texts(content).contains("Избранное") && MainHost.answered());
        MainHost.click(content, "Избранное");
        MainHost.settle(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof FavoriteProductsFragment
                && MainHost.answered() && MainHost.texts(content).contains("Парацетамол таб. 500 мг №20"));
        FavoriteProductsFragment list = (FavoriteProductsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
        androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) list.binding.recyclerView;

        MainHost.tap(((ProductViewHolder2) rows.findViewHolderForAdapterPosition(0)).shareIcon);
        MainHost.settle(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        MainHost.tap(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        MainHost.settle(() -> MainHost.answered() && !MainHost.texts(content).contains("Парацетамол таб. 500 мг №20"));

        assertEquals(0, favourites.size());
        assertTrue(MainHost.describe(activity), !MainHost.texts(content).contains("Парацетамол таб. 500 мг №20"));
        assertEquals("Товар удален из избранных", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }
}
