package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The shop's product link opens the product card with the product's name (above its price, both on the screen without scrolling), maker and price in town 10, and its buttons take their taps; its share link names the product. */
@RunWith(RobolectricTestRunner.class)
public class ProductFragmentTest {

    @Test
    public void productLinkOpensCardWithNameMakerAndPrice() {
        MainActivity activity = MainHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/product/1000")));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof ProductFragment
                && MainHost.texts(content).contains("Парацетамол"));

        assertTrue(MainHost.describe(activity), activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof ProductFragment);
        String shown = MainHost.texts(content);
        assertTrue(shown, shown.contains("Парацетамол таб. 500 мг №20"));
        assertTrue(shown, shown.contains("Фармстандарт"));
        assertTrue(shown, shown.contains("45.50"));
        // The product's info sections: a tap on the first one opens its text.
        android.widget.ExpandableListView info = ((ProductFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper)).getBinding().expandableListView;
        MainHost.tap(info.getChildAt(0));
        assertTrue(shown, shown.contains("Показания") && MainHost.texts(content).contains("Головная боль, лихорадка, боль в мышцах."));
        // On a phone's screen the card scrolls: its title gets a height.
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        FragmentProductBinding card = ((ProductFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper)).getBinding();
        assertTrue(card.productTitle.getHeight() > 0);
        // The product's name stands above its price.
        int[] title = new int[2], price = new int[2];
        card.productTitle.getLocationInWindow(title);
        card.productPrice.getLocationInWindow(price);
        assertTrue(title[1] + " / " + price[1], title[1] + card.productTitle.getHeight() <= price[1]);
        // Both stand on the screen without scrolling.
        assertTrue(price[1] + " / 1920", price[1] + card.productPrice.getHeight() <= 1920);
        // The card's buttons, once the kit has come, take their taps; the Kotlin card's own, in the layout that both share, stay hidden.
        MainHost.settle(MainHost::answered);
        assertEquals(List.of(), deadButtons(content));
        // The toolbar's share button, shown with a width and a height: the copied link names the product by its id.
        View share = activity.getToolbarController().shareButton;
        assertTrue(share.isShown() && share.getWidth() > 0 && share.getHeight() > 0);
        MainHost.tap(share);
        MainHost.settle(() -> activity.getSupportFragmentManager().findFragmentByTag("ShareProductDialog") != null);
        // The dialog shows the link as a QR code, and its button copies it.
        ShareProductDialog dialog = (ShareProductDialog) activity.getSupportFragmentManager().findFragmentByTag("ShareProductDialog");
        assertTrue(dialog.binding.productQrCode.getDrawable() != null);
        MainHost.tap(dialog.binding.copyButton);
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(link, link.startsWith("https://shop.example/product/1000?"));
        // Out of stock in town 10 (Витамин C): the card hides the price and gives the reason in its place, under the name;
        // it stands in two kits, whose blocks both show.
        MainActivity out = MainHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/product/1002")));
        MainHost.settle(() -> out.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof ProductFragment && MainHost.answered()
                && MainHost.texts(out.findViewById(R.id.content_wrapper)).contains("Витамин C"));
        FragmentProductBinding gone = ((ProductFragment) out.getSupportFragmentManager().findFragmentById(R.id.content_wrapper)).getBinding();
        out.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        out.getWindow().getDecorView().layout(0, 0, 1080, 1920);
        int[] reason = new int[2];
        gone.productTitle.getLocationInWindow(title);
        gone.warningMessageText.getLocationInWindow(reason);
        assertTrue(gone.warningMessageText.getText() + " at " + reason[1], gone.warningMessageText.isShown()
                && "Извините, этот товар недоступен.".contentEquals(gone.warningMessageText.getText()) && reason[1] == title[1] + gone.productTitle.getHeight());
        shown = MainHost.texts(out.findViewById(R.id.content_wrapper));
        // Each kit with its price after the discount (10% off 255.50 ₽, 5% off 330 ₽).
        assertTrue(shown, shown.contains("229.95 ₽") && shown.contains("313.50 ₽"));
        // Each kit's products are pages as wide as its block.
        androidx.recyclerview.widget.RecyclerView kits = gone.kitBlock.blocks;
        assertEquals(2, kits.getChildCount());
        for (int i = 0; i < kits.getChildCount(); i++) {
            assertEquals(kits.getChildAt(i).getWidth(), kits.getChildAt(i).findViewById(R.id.kit_items_slider).getWidth());
        }
    }

    /** The ids of the buttons that the screen shows and whose tap nothing takes. */
    public static List<String> deadButtons(View view) {
        List<String> dead = new ArrayList<>();
        MainHost.texts(view);
        collectDead(view, dead);
        return dead;
    }

    private static void collectDead(View view, List<String> dead) {
        if (view instanceof Button && view.isShown() && !view.hasOnClickListeners()) dead.add(view.getResources().getResourceEntryName(view.getId()));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectDead(((ViewGroup) view).getChildAt(i), dead);
        }
    }
}
