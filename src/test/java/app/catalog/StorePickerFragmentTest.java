package app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.cart.ProductViewHolder3;
import app.product.ProductFragment;
import server.StubServer;
import unnamed.MainHost;
import unnamed.OrderProcessedFragment;

/**
 * Job 24 for a product to order: the Kotlin product card's button opens the pharmacy choice, which
 * lists the pharmacies that have the product and sorts them; a pharmacy's button opens the order
 * request form, whose request ends on the processed screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StorePickerFragmentTest {

    @Test
    public void productButtonListsPharmaciesSortsAndRequestsFromTheChosenOne() {
        StubServer.shared();
        // Installed by no store: the processed screen then offers no store review.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setInstallSourceInfo(RuntimeEnvironment.getApplication().getPackageName(), null, null);
        // The Kotlin product card, as a kit's product opens it.
        MainActivity activity = MainHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/product/1000")));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> current(activity) instanceof unnamed.ProductFragment
                && ((unnamed.ProductFragment) current(activity)).binding.kitBlock.addButton.hasOnClickListeners());
        ((unnamed.ProductFragment) current(activity)).binding.kitBlock.addButton.performClick();
        MainHost.settle(() -> current(activity) instanceof DiscountKitFragment && ((DiscountKitFragment) current(activity)).adapter != null && MainHost.answered());
        MainHost.texts(content);
        ((ProductViewHolder3) ((DiscountKitFragment) current(activity)).binding.productsRecycler.findViewHolderForAdapterPosition(0)).subcategoryWrapper.performClick();
        MainHost.settle(() -> current(activity) instanceof ProductFragment && MainHost.answered());

        MainHost.click(current(activity).requireView(), "В корзину");
        MainHost.settle(() -> current(activity) instanceof StorePickerFragment && MainHost.answered()
                && MainHost.texts(content).contains("Уфа, пр. Октября, 10"));
        assertTrue(MainHost.describe(activity), current(activity) instanceof StorePickerFragment);
        assertTrue(StubServer.shared().log.toString(), StubServer.shared().log.toString().contains("GET /v2/product-with-rare/1000?"));
        DrugstoreChooseRareFragment list = (DrugstoreChooseRareFragment) current(activity).getChildFragmentManager().findFragmentById(R.id.dialog_holder);
        // /v2/product-with-rare: both pharmacies of town 10 have it, in the server's order.
        assertEquals(MainHost.describe(activity), 2, list.filteredItems.size());
        assertEquals("100", list.filteredItems.get(0).id);

        // The sort "По алфавиту" puts пр. Октября before ул. Ленина.
        list.binding.topRightCorner.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("101", list.filteredItems.get(0).id);

        MainHost.texts(content);
        MainHost.click(list.binding.leftEdge.findViewHolderForAdapterPosition(0).itemView, "Заказать");
        MainHost.settle(() -> current(activity) instanceof OrderFormFragment);
        OrderFormFragment form = (OrderFormFragment) current(activity);
        ((EditText) form.formBinding.nameInput).setText("Иван");
        ((EditText) form.formBinding.phoneInput).setText("9171234567");
        form.formBinding.submitButton.performClick();
        MainHost.settle(() -> current(activity) instanceof OrderProcessedFragment && MainHost.answered()
                && MainHost.texts(content).contains("Заказ оформлен"));

        assertTrue(MainHost.describe(activity), current(activity) instanceof OrderProcessedFragment);
        // POST /v2/rare: the request names the product and the chosen pharmacy.
        JsonObject request = StubServer.shared().state.list("rareRequests").get(StubServer.shared().state.list("rareRequests").size() - 1).getAsJsonObject();
        assertEquals(request.toString(), "1000", request.get("product").getAsString());
        assertEquals(request.toString(), "101", request.get("drugstoreId").getAsString());
        assertEquals(request.toString(), "9171234567", request.get("phone").getAsString());
    }

    private static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
    }
}
