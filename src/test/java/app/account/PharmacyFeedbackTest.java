package app.account;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obnerix.android.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.catalog.FeedbackFragment;
import server.StubServer;
import unnamed.AccountFragmentTest;
import unnamed.MainHost;

/** The card account's feedback entry rates the pharmacy; POST /v2/feedback keeps the stars and the message. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PharmacyFeedbackTest {

    @Test
    public void ratingAndMessageReachTheServer() {
        StubServer server = StubServer.shared();
        int before = server.state.list("feedback").size();
        MainActivity activity = PersonalFragmentTest.openCardAccount(server, "YWNjdDEtY2FyZC1mZWVkYmFjaw==");
        MainHost.tap(((VirtualCardFragment) AccountFragmentTest.screen(activity)).getBinding().sectionSix);
        AccountFragmentTest.await(activity, () -> AccountFragmentTest.screen(activity) instanceof FeedbackFragment);
        FeedbackFragment form = (FeedbackFragment) AccountFragmentTest.screen(activity);

        // The fourth star, a message, then "Отправить".
        MainHost.tap((View) form.fragmentBinding.sixth);
        ((EditText) form.fragmentBinding.first).setText("Вежливый фармацевт");
        MainHost.tap((View) form.fragmentBinding.second);
        AccountFragmentTest.await(activity, () -> server.state.list("feedback").size() > before
                && ShadowToast.showedToast("Ваш отзыв успешно отправлен"));

        JsonObject sent = server.state.list("feedback").get(before).getAsJsonObject();
        assertEquals(4, sent.get("rating").getAsInt());
        assertEquals("Вежливый фармацевт", sent.get("message").getAsString());
    }
}
