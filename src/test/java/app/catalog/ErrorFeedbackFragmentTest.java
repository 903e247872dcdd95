package app.catalog;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.cart.ProductViewHolder3;
import app.cart.SwitchViewHolder;
import app.product.ProductBindingNamesKt;
import server.StubServer;
import unnamed.AccountFragmentTest;
import unnamed.MainHost;
import unnamed.ProductFragment;

/** Job 44 from a kit's product card: "report an error" lists the server's error types and reports the chosen one. */
@RunWith(RobolectricTestRunner.class)
public class ErrorFeedbackFragmentTest {

    @Test
    public void productCardReportsTheChosenError() {
        StubServer server = StubServer.shared();
        MainHost.signIn();
        MainActivity activity = MainHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/product/1000")));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> current(activity) instanceof ProductFragment
                && ((ProductFragment) current(activity)).binding.kitBlock.addButton.hasOnClickListeners());
        ((ProductFragment) current(activity)).binding.kitBlock.addButton.performClick();
        MainHost.settle(() -> current(activity) instanceof DiscountKitFragment && ((DiscountKitFragment) current(activity)).adapter != null);
        MainHost.texts(content);
        ((ProductViewHolder3) ((DiscountKitFragment) current(activity)).binding.productsRecycler.findViewHolderForAdapterPosition(0)).subcategoryWrapper.performClick();
        MainHost.settle(() -> current(activity) instanceof app.product.ProductFragment
                && ProductBindingNamesKt.getSecondaryButton(((app.product.ProductFragment) current(activity)).getBinding()).hasOnClickListeners());

        ProductBindingNamesKt.getSecondaryButton(((app.product.ProductFragment) current(activity)).getBinding()).performClick();
        // GET /v2/error-feedback/get-errors-list: the types to choose from.
        AccountFragmentTest.await(activity, () -> current(activity) instanceof ErrorFeedbackFragment && MainHost.texts(content).contains("Неверная цена"));
        // The switch of the first type, "Неверная цена".
        RecyclerView types = (RecyclerView) ((ErrorFeedbackFragment) current(activity)).binding.recyclerView;
        ((SwitchViewHolder) types.findViewHolderForAdapterPosition(0)).binding.toggle.performClick();
        int before = server.state.list("errorFeedback").size();
        ((ErrorFeedbackFragment) current(activity)).binding.returnButton.performClick();
        AccountFragmentTest.await(activity, () -> server.state.list("errorFeedback").size() > before
                && ShadowToast.showedToast("Спасибо, сообщение об ошибке отправлено"));

        JsonObject report = server.state.list("errorFeedback").get(before).getAsJsonObject();
        assertEquals(server.log.toString(), "[1]", report.get("errors").toString());
    }

    private static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
    }
}
