package app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.cart.ProductViewHolder3;
import app.database.CartDatabase;
import app.product.ProductFragment;
import server.StubServer;
import unnamed.CatalogFragment2;
import unnamed.ChooseDrugstoreFragmentTest;
import unnamed.MainHost;

/**
 * On the Kotlin product card (a kit's product): its "В корзину" lists the pharmacies
 * that have the product, and a pharmacy's cart button puts it in the cart at that pharmacy; the
 * toolbar's share icon shares the product's link.
 */
@RunWith(RobolectricTestRunner.class)
public class StorePickerFragmentTest {

    @Test
    public void cartButtonPutsTheProductInTheCartAtTheChosenPharmacy() {
        MainActivity activity = kotlinCard();
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.click(current(activity).requireView(), "В корзину");
        MainHost.settle(() -> current(activity) instanceof CatalogFragment2 && MainHost.answered()
                && MainHost.texts(content).contains("пр. Октября, 10"));
        assertTrue(MainHost.describe(activity), current(activity) instanceof CatalogFragment2);
        // The card's row and share icon go with the card: the choice shows its own title alone.
        assertTrue(!activity.findViewById(R.id.shell_top_fourth_icon).isShown());
        assertEquals("|Парацетамол таб. 500 мг №20", unnamed.MainFragmentTest.titles(activity));

        // The row of the pharmacy on пр. Октября (101): its stock's cart button.
        MainHost.tap(ChooseDrugstoreFragmentTest.rowOf(content, "пр. Октября, 10").findViewById(R.id.cart_button));
        CartDatabase db = new CartDatabase(RuntimeEnvironment.getApplication());
        MainHost.settle(() -> !db.getOrders().isEmpty());
        assertEquals(MainHost.describe(activity), 1, db.getOrders().size());
        assertEquals(1000, db.getOrders().get(0).id);
        assertEquals(101, db.getOrders().get(0).getQuantity());
    }

    @Test
    public void shareIconSharesTheProductLink() {
        MainActivity activity = kotlinCard();
        MainHost.tap(activity.findViewById(R.id.shell_top_fourth_icon));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertEquals("Парацетамол таб. 500 мг №20\nhttps://pharmacy.example/product/1000?utm_source=share_android", text);
    }

    /**
     * Signed in, the card's heart keeps the product among the favourites on the server and, tapped
     * again, takes it out, without a failure message.
     */
    @Test
    public void heartAddsTheProductToFavouritesAndASecondTapTakesItOut() {
        MainHost.signIn();
        MainActivity activity = kotlinCard();
        StubServer server = StubServer.shared();
        View heart = app.product.ProductBindingNamesKt.getFavoriteImage(((ProductFragment) current(activity)).getBinding());
        MainHost.tap(heart);
        MainHost.settle(() -> MainHost.answered() && server.log.toString().contains("/v2/favorite-product"));
        MainHost.tap(heart);
        MainHost.settle(() -> MainHost.answered() && server.log.stream().filter(r -> r.contains("/v2/favorite-product")).count() == 2);

        // One tap adds, the other removes, whichever the product was at first.
        String log = server.log.toString();
        assertTrue(log, log.contains("POST /v2/favorite-product?") && log.contains("POST /v2/favorite-product/delete?"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * The request form of a kit's rare product (its card's button lists the pharmacies that can
     * order it): the app sent to the background while the form's "Правила работы сервиса" page
     * loads shows the page on its return.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void rareFormTermsLeftWhileLoadingShowTheirTextOnReturn() {
        MainActivity activity = rareInfo();
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.rare_info_button_2));
        MainHost.settle(() -> MainHost.answered() && current(activity) instanceof StorePickerFragment && MainHost.texts(content).contains("пр. Октября, 10"));
        MainHost.click(ChooseDrugstoreFragmentTest.rowOf(content, "Уфа, пр. Октября, 10"), "Заказать");
        MainHost.settle(() -> MainHost.answered() && current(activity) instanceof OrderFormFragment);
        assertTrue(MainHost.describe(activity), current(activity) instanceof OrderFormFragment);

        // A slow network: the page's request waits in the queue while the user sends the app to the background.
        MainHost.leaveWhileLoading(activity, () -> MainHost.click(content, "Правила работы сервиса"),
                () -> current(activity) instanceof InfoPageFragment && current(activity).isResumed());

        MainHost.settle(() -> MainHost.answered() && MainHost.texts(content).contains("Условия использования приложения."));
        assertTrue(MainHost.describe(activity), MainHost.texts(content).contains("Условия использования приложения."));
    }

    /**
     * The pharmacies of a kit's rare product can't be had (the server can't be reached): the error
     * screen, whose retry lists them again, takes the choice's place.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void rarePharmaciesThatFailShowTheErrorScreen() {
        assertTrue(errorScreenInsteadOfRarePharmacies("http://127.0.0.1:1"));
    }

    /** The server answers the pharmacies with a page that is no list: the error screen takes the choice's place. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void rarePharmaciesAnswerThatIsNoListShowsTheErrorScreen() throws java.io.IOException {
        assertTrue(MainHost.answeringWith("<html><body>502 Bad Gateway</body></html>",
                StorePickerFragmentTest::errorScreenInsteadOfRarePharmacies));
    }

    /** The rare card's info dialog, then its button while the pharmacies' request goes to the server at the address; whether the error screen comes. */
    private static boolean errorScreenInsteadOfRarePharmacies(String server) {
        MainActivity activity = rareInfo();
        try {
            System.setProperty("obnerix.server", server);
            MainHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.rare_info_button_2));
            return MainHost.settle(() -> current(activity) instanceof ErrorFragment);
        } finally {
            System.setProperty("obnerix.server", StubServer.shared().url());
        }
    }

    /** The Kotlin card of the kit's rare product, with the info dialog that its action button opens. */
    private static MainActivity rareInfo() {
        StubServer.shared();
        MainActivity activity = MainHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/product/1003")));
        MainHost.settle(() -> current(activity) instanceof unnamed.ProductFragment && MainHost.answered()
                && ((unnamed.ProductFragment) current(activity)).binding.kitBlock.addButton.hasOnClickListeners());
        MainHost.click(((unnamed.ProductFragment) current(activity)).binding.kitBlock.root, "Перейти к комплекту");
        MainHost.settle(() -> current(activity) instanceof DiscountKitFragment && ((DiscountKitFragment) current(activity)).adapter != null && MainHost.answered());
        MainHost.click(activity.findViewById(R.id.content_wrapper), "Редкий препарат р-р д/ин. 1 мл №5");
        MainHost.settle(() -> current(activity) instanceof ProductFragment && MainHost.answered());
        MainHost.tap(app.product.ProductBindingNamesKt.getActionButton(((ProductFragment) current(activity)).getBinding()));
        MainHost.settle(() -> MainHost.answered() && ShadowDialog.getLatestDialog() != null);
        return activity;
    }

    /** The Kotlin card of Paracetamol, as a product row of the kit that its link's (Java) card shows opens it. */
    public static MainActivity kotlinCard() {
        StubServer.shared();
        MainActivity activity = MainHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/product/1000")));
        MainHost.settle(() -> current(activity) instanceof unnamed.ProductFragment && MainHost.answered()
                && ((unnamed.ProductFragment) current(activity)).binding.kitBlock.addButton.hasOnClickListeners());
        MainHost.click(((unnamed.ProductFragment) current(activity)).binding.kitBlock.root, "Перейти к комплекту");
        MainHost.settle(() -> current(activity) instanceof DiscountKitFragment && ((DiscountKitFragment) current(activity)).adapter != null && MainHost.answered());
        MainHost.texts(activity.findViewById(R.id.content_wrapper));
        MainHost.tap(((ProductViewHolder3) ((DiscountKitFragment) current(activity)).binding.productsRecycler.findViewHolderForAdapterPosition(0)).subcategoryWrapper);
        MainHost.settle(() -> current(activity) instanceof ProductFragment && MainHost.answered());
        assertTrue(MainHost.describe(activity), current(activity) instanceof ProductFragment);
        return activity;
    }

    static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
    }
}
