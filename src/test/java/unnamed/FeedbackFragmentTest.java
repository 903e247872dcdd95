package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The account's "Обратная связь" form sends its message to /v2/contact; the server keeps it. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackFragmentTest {

    @Test
    public void feedbackFormSendsTheMessage() {
        StubServer server = StubServer.shared();
        int before = server.state.list("contact").size();
        MainActivity activity = MainHost.start();
        MainHost.tap(activity.findViewById(R.id.navigation_account));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> MainHost.texts(content).contains("Обратная связь"));
        MainHost.click(content, "Обратная связь");
        MainHost.settle(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof FeedbackFragment);
        FeedbackFragment form = (FeedbackFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);

        form.binding.nameField.setText("Пётр");
        form.binding.emailField.setText("petr@mail.example");
        form.binding.commentField.setText("Нет лекарства в аптеке");
        MainHost.tap(form.binding.sendButton);
        MainHost.settle(() -> server.state.list("contact").size() > before
                && activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof AccountFragment);

        assertEquals(MainHost.describe(activity), before + 1, server.state.list("contact").size());
        assertTrue(server.state.list("contact").get(before).toString().contains("Нет лекарства в аптеке"));
        assertEquals("Ваше сообщение успешно отправлено", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void formWithoutEmailIsNotSent() {
        StubServer server = StubServer.shared();
        MainActivity activity = MainHost.start();
        MainHost.tap(activity.findViewById(R.id.navigation_account));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> MainHost.texts(content).contains("Обратная связь"));
        MainHost.click(content, "Обратная связь");
        MainHost.settle(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof FeedbackFragment);
        FeedbackFragment form = (FeedbackFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);

        form.binding.nameField.setText("Пётр");
        form.binding.commentField.setText("Нет лекарства в аптеке");
        MainHost.tap(form.binding.sendButton);
        MainHost.settle(MainHost::answered);

        assertEquals("Введите Email", ShadowToast.getTextOfLatestToast());
        assertTrue(server.log.toString(), !server.log.toString().contains("/v2/contact"));
    }
}
