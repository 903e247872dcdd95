package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/**
 * The shop link /employee-push opens the chat list; a chat opens its messages, and a sent
 * message reaches the server and shows in the reloaded chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMainFragmentTest {

    @Test
    public void chatLinkOpensAChatAndSendsAMessage() {
        StubServer server = StubServer.shared();
        MainHost.signIn();
        MainActivity activity = MainHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/employee-push")));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> MainHost.texts(content).contains("Фармацевт Анна"));
        assertTrue(MainHost.describe(activity), screen(activity) instanceof ChatMainFragment);

        MainHost.click(content, "Фармацевт Анна");
        MainHost.settle(() -> screen(activity) instanceof ChatViewFragment && ((ChatViewFragment) screen(activity)).binding != null);
        int sent = server.state.list("chatMessages").size();
        EditText input = activity.findViewById(R.id.chat_input);
        input.setText("Есть ли аналог?");
        MainHost.tap(activity.findViewById(R.id.chat_send_button));
        View messages = activity.findViewById(R.id.chat_list);
        MainHost.settle(() -> MainHost.texts(messages).contains("Есть ли аналог?"));

        assertEquals(MainHost.describe(activity), sent + 1, server.state.list("chatMessages").size());
        assertTrue(server.log.toString(), server.log.toString().contains("POST /v2/employee-push/send"));
        assertTrue(MainHost.describe(activity), MainHost.texts(messages).contains("Есть ли аналог?"));
    }

    @Test
    public void searchWithoutMatchShowsTheEmptyWarning() {
        StubServer server = StubServer.shared();
        MainHost.signIn();
        MainActivity activity = MainHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/employee-push")));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> MainHost.texts(content).contains("Фармацевт Анна"));

        // The toolbar's search field, tapped: the search goes out 1.4 s after the last keystroke.
        MainHost.tap(activity.getToolbarController().brandSearchView);
        activity.getToolbarController().brandSearchView.setQuery("Провизор", false);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        View warning = activity.findViewById(R.id.empty_result_warning);
        MainHost.settle(() -> warning.getVisibility() == View.VISIBLE && MainHost.answered());

        assertTrue(server.log.toString(), server.log.toString().contains("/v2/employee-push/search-chats?"));
        assertTrue(server.log.toString(), server.log.toString().contains("keyword=%D0%9F%D1%80%D0%BE%D0%B2%D0%B8%D0%B7%D0%BE%D1%80"));
        assertEquals(View.VISIBLE, warning.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.chat_list).getVisibility());
        // The toolbar's "Новый чат" row, laid out, opens the new chat.
        View newChat = activity.getToolbarController().applyButtonContainer;
        MainHost.tap(newChat);
        MainHost.settle(() -> screen(activity) instanceof ChatAddFragment);
        assertTrue(MainHost.describe(activity), screen(activity) instanceof ChatAddFragment);
    }

    private static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
    }
}
