package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.StubServer;

/**
 * The catalog's "rare products" entry opens the list of rare products, which are sold on
 * request: a product's card tells how in its info dialog, whose button lists the pharmacies that
 * take the request, and a pharmacy's request form sends it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubCatalogRareFragmentTest {

    @Test
    public void rareEntryOfCatalogListsRareProducts() {
        MainActivity activity = MainHost.start();
        MainHost.tap(activity.findViewById(R.id.navigation_catalog));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> MainHost.texts(content).contains("Редкие товары"));

        MainHost.click(content, "Редкие товары");
        MainHost.settle(() -> MainHost.texts(content).contains("Редкий препарат"));
        assertTrue(MainHost.describe(activity), activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof SubCatalogRareFragment);
        String shown = MainHost.texts(content);
        // /v2/subcategory-rare: the seed's one rare product with its maker.
        assertTrue(shown, shown.contains("Редкий препарат р-р д/ин. 1 мл №5"));
        assertTrue(shown, shown.contains("Биокад"));
        // The answer's paging is no row.
        assertEquals(1, ((SubCatalogRareFragment) current(activity)).products.size());

        MainHost.signIn();
        // The product's row opens its card.
        MainHost.click(content, "Редкий препарат р-р д/ин. 1 мл №5");
        MainHost.settle(() -> current(activity) instanceof ProductFragment && MainHost.answered());
        MainHost.tap(((ProductFragment) current(activity)).binding.cartButton);
        MainHost.settle(() -> activity.getSupportFragmentManager().findFragmentByTag("Rare Info Dialog") != null && MainHost.answered());
        RareInfoDialog info = (RareInfoDialog) activity.getSupportFragmentManager().findFragmentByTag("Rare Info Dialog");
        assertTrue(MainHost.describe(activity), MainHost.texts(info.requireView()).contains("привезём под заказ"));
        MainHost.tap(info.requireView().findViewById(R.id.modal_rare_btn_continue));
        MainHost.settle(() -> MainHost.answered() && MainHost.texts(content).contains("Уфа, пр. Октября, 10"));
        assertTrue(StubServer.shared().log.toString(), StubServer.shared().log.toString().contains("GET /v2/product-with-rare/1004?"));

        // The pharmacy's request button opens the request form, which sends the product and the pharmacy.
        View button = ChooseDrugstoreFragmentTest.rowOf(content, "Уфа, пр. Октября, 10").findViewById(R.id.drugstore_item_request);
        MainHost.tap(button);
        MainHost.settle(() -> current(activity) instanceof RarePostFragment);
        // The form lies over the pharmacies (back returns to them): it hides them, and a finger's tap
        // where the request button was stays on the form.
        androidx.fragment.app.Fragment form = current(activity);
        android.graphics.drawable.Drawable background = form.requireView().getBackground();
        int[] at = new int[2];
        button.getLocationInWindow(at);
        float x = at[0] + button.getWidth() / 2f;
        float y = at[1] + button.getHeight() / 2f;
        activity.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        activity.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
        MainHost.settle(() -> current(activity) != form, 500);
        assertSame(MainHost.describe(activity), form, current(activity));
        assertTrue(String.valueOf(background), background != null && background.getOpacity() == android.graphics.PixelFormat.OPAQUE);
        ((android.widget.EditText) content.findViewById(R.id.rare_post_name)).setText("Анна");
        ((android.widget.EditText) content.findViewById(R.id.rare_post_phone)).setText("9170001122");
        int sent = StubServer.shared().state.list("rareRequests").size();
        MainHost.tap(content.findViewById(R.id.rare_post_submit_button));
        MainHost.settle(() -> MainHost.answered() && StubServer.shared().state.list("rareRequests").size() > sent);
        com.google.gson.JsonObject request = StubServer.shared().state.list("rareRequests").get(StubServer.shared().state.list("rareRequests").size() - 1).getAsJsonObject();
        assertEquals(request.toString(), "1004", request.get("product").getAsString());
        assertEquals(request.toString(), "101", request.get("drugstoreId").getAsString());
    }

    /** The app sent to the background while the rare products load lists them on its return, not "nothing found". */
    @Test
    public void rareListLeftWhileLoadingListsProductsOnReturn() {
        MainActivity activity = MainHost.start();
        MainHost.tap(activity.findViewById(R.id.navigation_catalog));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> MainHost.texts(content).contains("Редкие товары") && MainHost.answered());

        // A slow network: the list's request waits in the queue while the user sends the app to the background.
        MainHost.leaveWhileLoading(activity, () -> MainHost.click(content, "Редкие товары"),
                () -> current(activity) instanceof SubCatalogRareFragment && current(activity).isResumed());

        MainHost.settle(() -> MainHost.answered() && MainHost.texts(content).contains("Редкий препарат"));
        String shown = MainHost.texts(content);
        assertTrue(MainHost.describe(activity), shown.contains("Редкий препарат р-р д/ин. 1 мл №5"));
        assertTrue(shown, !shown.contains("Не найдено ни одного товара"));
    }

    private static androidx.fragment.app.Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
    }
}
