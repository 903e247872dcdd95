package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonObject;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * The product card's "report an error" sheet lists the error types from the server; the
 * chosen type is reported for the product.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorFeedbackFragmentTest {

    @Test
    public void errorReportNamesTheChosenTypeAndTheProduct() {
        StubServer server = StubServer.shared();
        MainActivity activity = MainHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/product/1000")));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof ProductFragment
                && MainHost.texts(content).contains("Парацетамол"));
        MainHost.tap(activity.findViewById(R.id.error_feedback_call));
        MainHost.settle(() -> activity.getSupportFragmentManager().findFragmentByTag("Error Feedback Dialog") != null
                && ((ErrorFeedbackFragment) activity.getSupportFragmentManager().findFragmentByTag("Error Feedback Dialog")).getView() != null
                && MainHost.texts(((ErrorFeedbackFragment) activity.getSupportFragmentManager().findFragmentByTag("Error Feedback Dialog")).getView()).contains("Ошибка в описании"));
        ErrorFeedbackFragment sheet = (ErrorFeedbackFragment) activity.getSupportFragmentManager().findFragmentByTag("Error Feedback Dialog");
        View form = sheet.getView();
        assertTrue(MainHost.texts(form), MainHost.texts(form).contains("Неверная цена"));

        MainHost.click(form, "Неверная цена");
        int before = server.state.list("errorFeedback").size();
        MainHost.tap(form.findViewById(R.id.error_feedback_submit));
        MainHost.settle(() -> server.state.list("errorFeedback").size() > before
                && "Спасибо, сообщение об ошибке отправлено".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(server.log.toString(), before + 1, server.state.list("errorFeedback").size());
        JsonObject report = server.state.list("errorFeedback").get(before).getAsJsonObject();
        assertEquals("1000", report.get("dfm_id").getAsString());
        assertEquals("[1]", report.get("errors").toString());
        assertEquals("Спасибо, сообщение об ошибке отправлено", ShadowToast.getTextOfLatestToast());
    }
}
