package app.catalog;

import static org.junit.Assert.assertEquals;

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

import app.cart.SwitchViewHolder;
import app.product.ProductBindingNamesKt;
import server.StubServer;
import unnamed.AccountFragmentTest;
import unnamed.MainHost;

/** From a kit's product card: "report an error" lists the server's error types and reports the chosen one. */
@RunWith(RobolectricTestRunner.class)
public class ErrorFeedbackFragmentTest {

    @Test
    public void productCardReportsTheChosenError() {
        StubServer server = StubServer.shared();
        MainHost.signIn();
        MainActivity activity = StorePickerFragmentTest.kotlinCard();
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> ProductBindingNamesKt.getSecondaryButton(((app.product.ProductFragment) current(activity)).getBinding()).hasOnClickListeners());

        MainHost.tap(ProductBindingNamesKt.getSecondaryButton(((app.product.ProductFragment) current(activity)).getBinding()));
        // GET /v2/error-feedback/get-errors-list: the types to choose from.
        AccountFragmentTest.await(activity, () -> current(activity) instanceof ErrorFeedbackFragment && MainHost.texts(content).contains("Неверная цена"));
        // The switch of the first type, "Неверная цена".
        RecyclerView types = (RecyclerView) ((ErrorFeedbackFragment) current(activity)).binding.recyclerView;
        MainHost.tap(((SwitchViewHolder) types.findViewHolderForAdapterPosition(0)).binding.toggle);
        int before = server.state.list("errorFeedback").size();
        MainHost.tap(((ErrorFeedbackFragment) current(activity)).binding.returnButton);
        AccountFragmentTest.await(activity, () -> server.state.list("errorFeedback").size() > before
                && ShadowToast.showedToast("Спасибо, сообщение об ошибке отправлено"));

        JsonObject report = server.state.list("errorFeedback").get(before).getAsJsonObject();
        assertEquals(server.log.toString(), "[1]", report.get("errors").toString());
    }

    private static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
    }
}
