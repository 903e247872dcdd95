package app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.cart.ProductViewHolder3;
import server.StubServer;
import unnamed.MainHost;
import unnamed.ProductFragment;
import unnamed.ProductFragmentTest;

/** After a first start: the kit block of the product card opens the discount kit, which lists the kit's products; a product of it opens its card, which shows the kit's block and whose buttons take their taps. */
@RunWith(RobolectricTestRunner.class)
public class DiscountKitFragmentTest {

    @Test
    public void kitBlockOpensKitWithItsProducts() {
        // The first start in Уфа (town 10), then the product's link: the kit is that of town 10.
        MainHost.firstStart("Республика Башкортостан", "Уфа");
        MainActivity activity = MainHost.open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/product/1000")));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> current(activity) instanceof ProductFragment
                && ((ProductFragment) current(activity)).binding.kitBlock.addButton.hasOnClickListeners());
        assertTrue(MainHost.describe(activity), current(activity) instanceof ProductFragment
                && ((ProductFragment) current(activity)).binding.kitBlock.addButton.hasOnClickListeners());

        // The kit block's button, by its word.
        MainHost.click(((ProductFragment) current(activity)).binding.kitBlock.root, "Перейти к комплекту");
        MainHost.settle(() -> current(activity) instanceof DiscountKitFragment && ((DiscountKitFragment) current(activity)).adapter != null
                && MainHost.answered());

        assertTrue(MainHost.describe(activity), current(activity) instanceof DiscountKitFragment);
        assertTrue(StubServer.shared().log.toString(), StubServer.shared().log.toString().contains("/v2/discount-kit/1?location=10&region=1&"));
        String shown = MainHost.texts(content);
        assertTrue(shown, shown.contains("Комплект от простуды"));
        assertTrue(shown, shown.contains("Парацетамол таб. 500 мг №20"));
        assertTrue(shown, shown.contains("Витамин C 500 мг №30"));

        // A product of the kit opens its card.
        RecyclerView products = ((DiscountKitFragment) current(activity)).binding.productsRecycler;
        ProductViewHolder3 vitamin = (ProductViewHolder3) products.findViewHolderForAdapterPosition(1);
        assertEquals("Витамин C 500 мг №30", vitamin.title.getText().toString());
        MainHost.tap(vitamin.subcategoryWrapper);
        MainHost.settle(() -> current(activity) instanceof app.product.ProductFragment);
        assertTrue(MainHost.describe(activity), current(activity) instanceof app.product.ProductFragment);
        assertTrue(StubServer.shared().log.toString(), StubServer.shared().log.toString().contains("/v2/product-full-info/1002"));
        // The card shows its kit's block (the kit's title, its button by its word); the Java card's buttons, in the layout that
        // both share, stay hidden: no button is dead.
        MainHost.settle(MainHost::answered);
        shown = MainHost.texts(content);
        assertTrue(shown, ((app.product.ProductFragment) current(activity)).getBinding().headerBinding.container.isShown()
                && shown.contains("Комплект от простуды") && shown.contains("Перейти к комплекту"));
        assertEquals(List.of(), ProductFragmentTest.deadButtons(content));
    }

    /**
     * A kit holding a rare product (no price) lists it as on order; its row opens the product's
     * Kotlin card, whose button asks the server (rare-modal-info) and shows the notice, whose "Продолжить" opens
     * the pickup choice.
     */
    @Test
    public void rareProductOfKitShowsNoticeBeforePickupChoice() {
        MainActivity activity = MainHost.start();
        MainHost.tap(activity.findViewById(R.id.navigation_catalog));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> MainHost.texts(content).contains("Редкие товары"));
        MainHost.click(content, "Редкие товары");
        MainHost.settle(() -> MainHost.texts(content).contains("Редкий препарат р-р д/ин. 1 мл №5"));
        MainHost.click(content, "Редкий препарат р-р д/ин. 1 мл №5");
        MainHost.settle(() -> current(activity) instanceof ProductFragment
                && ((ProductFragment) current(activity)).binding.kitBlock.addButton.hasOnClickListeners());
        MainHost.click(((ProductFragment) current(activity)).binding.kitBlock.root, "Перейти к комплекту");
        MainHost.settle(() -> current(activity) instanceof DiscountKitFragment && ((DiscountKitFragment) current(activity)).adapter != null
                && MainHost.answered());
        String shown = MainHost.texts(content);
        assertTrue(shown, shown.contains("Комплект от инфекций") && shown.contains("Амоксициллин капс. 500 мг №16"));

        ProductViewHolder3 rare = (ProductViewHolder3) ((DiscountKitFragment) current(activity)).binding.productsRecycler
                .findViewHolderForAdapterPosition(1);
        assertEquals("Редкий препарат р-р д/ин. 1 мл №5", rare.title.getText().toString());
        assertEquals("под заказ", rare.price.getText().toString());
        MainHost.tap(rare.subcategoryWrapper);
        MainHost.settle(() -> current(activity) instanceof app.product.ProductFragment && MainHost.answered());
        MainHost.tap(((app.product.ProductFragment) current(activity)).getBinding().saveButton);
        MainHost.settle(() -> MainHost.answered() && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(StubServer.shared().log.toString(), notice != null && notice.isShowing());
        assertTrue(MainHost.texts(notice.getWindow().getDecorView()), ((TextView) notice.findViewById(R.id.rare_info_text)).getText().toString().contains("привезём под заказ"));

        MainHost.tap(notice.findViewById(R.id.rare_info_button_2));
        MainHost.settle(() -> current(activity) instanceof StorePickerFragment && MainHost.answered()
                && MainHost.texts(content).contains("Уфа, пр. Октября, 10"));
        assertTrue(MainHost.describe(activity), current(activity) instanceof StorePickerFragment && !notice.isShowing()
                && MainHost.texts(content).contains("Уфа, пр. Октября, 10"));
    }

    private static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
    }
}
