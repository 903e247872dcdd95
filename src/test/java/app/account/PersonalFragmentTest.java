package app.account;


import android.content.DialogInterface;
import android.text.Spanned;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.catalog.CartFragment4;
import app.database.CartDatabase;
import app.helpers.AppUtilsKt;
import app.model.ProductListing;
import server.StubServer;
import unnamed.AccountFragmentTest;
import unnamed.MainHost;

/** From the card account that the cart's card hint opens, the personal data screen logs out (here or on every device) and deletes the profile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalFragmentTest {

    /** Signs in a user without a card, fills the cart and follows the cart's card hint: the card account. */
    public static MainActivity openCardAccount(StubServer server, String token) {
        AccountFragmentTest.signInAs(server, token);
        // Enough in the cart for promo points, so that the cart offers the card (the user has none).
        new CartDatabase(RuntimeEnvironment.getApplication()).insert(new ProductListing(1000, 100, "Парацетамол", "Фармстандарт",
                "ул. Ленина, 1", 45.5, 5, 4, null, null, "", "", "false", "", "", "", "", 0, 1, null, null, null, null, null, null));
        MainActivity activity = MainHost.start();
        MainHost.tap(activity.findViewById(R.id.navigation_cart));
        AccountFragmentTest.await(activity, () -> AccountFragmentTest.screen(activity) instanceof CartFragment4
                && ((CartFragment4) AccountFragmentTest.screen(activity)).binding.extraThreeText.getText() instanceof Spanned);
        MainHost.tapLink(((CartFragment4) AccountFragmentTest.screen(activity)).binding.extraThreeText);
        AccountFragmentTest.await(activity, () -> AccountFragmentTest.screen(activity) instanceof VirtualCardFragment);
        return activity;
    }

    /** The card account, then its "Личные данные": the personal data screen with the profile listed. */
    private static MainActivity openPersonalData(StubServer server, String token) {
        MainActivity activity = openCardAccount(server, token);
        // "Мои промокоды" tells how many promocodes the user holds.
        int count = server.seed("promocodes").size();
        String promocodes = activity.getResources().getQuantityString(R.plurals.promocodes, count, count);
        AccountFragmentTest.await(activity, () -> MainHost.texts(AccountFragmentTest.screen(activity).getView()).contains(promocodes));
        MainHost.click(AccountFragmentTest.screen(activity).getView(), "Личные данные");
        AccountFragmentTest.await(activity, () -> AccountFragmentTest.screen(activity) instanceof PersonalFragment
                && MainHost.texts(AccountFragmentTest.screen(activity).getView()).contains("9170000000"));
        return activity;
    }

    @Test
    public void logOutEverywhereEndsTheServerSession() {
        StubServer server = StubServer.shared();
        String token = "YWNjdDEtY2FyZC1hY2NvdW50";
        MainActivity activity = openPersonalData(server, token);
        MainHost.click(AccountFragmentTest.screen(activity).getView(), "Выйти на всех устройствах");
        AccountFragmentTest.await(activity, () -> !server.state.users.containsKey(token)
                && ShadowToast.showedToast("Выход со всех устройств успешно произведен"));
    }

    /** "Удалить профиль" asks first; its "Да" deletes the profile on the server and shows the account. */
    @Test
    public void deleteProfileAsksThenDeletes() {
        StubServer server = StubServer.shared();
        String token = "YWNjdDEtZGVsZXRlLXByb2ZpbGU=";
        MainActivity activity = openPersonalData(server, token);
        MainHost.click(AccountFragmentTest.screen(activity).getView(), "Удалить профиль");
        MainHost.tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.exit_app_yes));
        AccountFragmentTest.await(activity, () -> !server.state.users.containsKey(token)
                && AccountFragmentTest.screen(activity) instanceof AccountFragment);
    }

    /** "Выйти из аккаунта" asks first; its "Да" signs the user out and shows the account in the screen's place. */
    @Test
    public void logOutShowsTheAccount() {
        MainActivity activity = openPersonalData(StubServer.shared(), "YWNjdDEtbG9nLW91dA==");
        MainHost.click(AccountFragmentTest.screen(activity).getView(), "Выйти из аккаунта");
        MainHost.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        AccountFragmentTest.await(activity, () -> AccountFragmentTest.screen(activity) instanceof AccountFragment
                && !AppUtilsKt.isUserLoggedIn(activity));
    }
}
