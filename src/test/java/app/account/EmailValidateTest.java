package app.account;

import com.obnerix.android.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import unnamed.AccountFragmentTest;
import unnamed.MainHost;

/** The e-mail confirmation: the card account asks the server to send the confirmation letter and shows its answer, or its refusal. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmailValidateTest {

    @Test
    public void confirmationLetterIsSent() {
        StubServer server = StubServer.shared();
        MainActivity activity = PersonalFragmentTest.openCardAccount(server, "YWNjdDEtZW1haWw=");
        MainHost.tap(((VirtualCardFragment) AccountFragmentTest.screen(activity)).getBinding().sectionThree);

        AccountFragmentTest.await(activity, () -> ShadowToast.showedToast("Письмо отправлено на ivan@mail.example"));
    }

    @Test
    public void letterWithoutAnAddressIsRefusedInTheServersWords() {
        StubServer server = StubServer.shared();
        MainActivity activity = PersonalFragmentTest.openCardAccount(server, "YWNjdDEtbm8tZW1haWw=");
        server.state.users.get("YWNjdDEtbm8tZW1haWw=").addProperty("email", "");
        MainHost.tap(((VirtualCardFragment) AccountFragmentTest.screen(activity)).getBinding().sectionThree);

        AccountFragmentTest.await(activity, () -> ShadowToast.showedToast("Укажите e-mail"));
    }
}
