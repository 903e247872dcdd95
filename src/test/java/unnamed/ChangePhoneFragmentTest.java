package unnamed;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The phone row of the personal data opens the phone change; the code last sent to the new number confirms it. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneFragmentTest {

    @Test
    public void newNumberIsConfirmedByItsCode() {
        StubServer server = StubServer.shared();
        String token = "YWNjdDEtcGhvbmU=";
        JsonObject user = AccountFragmentTest.signInAs(server, token);
        MainActivity activity = AccountFragmentTest.openPersonalData();
        MainHost.click(AccountFragmentTest.screen(activity).getView(), "Телефон");
        AccountFragmentTest.await(activity, () -> AccountFragmentTest.screen(activity) instanceof ChangePhoneFragment);
        ((EditText) activity.findViewById(R.id.new_phone_input)).setText("(912) 111-22-33");
        MainHost.tap(activity.findViewById(R.id.new_phone_confirm_button));
        AccountFragmentTest.await(activity, () -> AccountFragmentTest.screen(activity) instanceof ChangePhoneConfirmFragment);
        // Back to the number, and a code asked for again: the newest code is the one that counts.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AccountFragmentTest.await(activity, () -> AccountFragmentTest.screen(activity) instanceof ChangePhoneFragment);
        ((EditText) activity.findViewById(R.id.new_phone_input)).setText("(912) 345-67-89");
        MainHost.tap(activity.findViewById(R.id.new_phone_confirm_button));
        AccountFragmentTest.await(activity, () -> AccountFragmentTest.screen(activity) instanceof ChangePhoneConfirmFragment);

        String code = null;
        for (JsonElement e : server.state.list("usernameCodes")) {
            if (e.getAsJsonObject().get("userToken").getAsString().equals(token)) code = e.getAsJsonObject().get("code").getAsString();
        }
        ((EditText) activity.findViewById(R.id.new_phone_input)).setText(code);
        MainHost.tap(activity.findViewById(R.id.new_phone_confirm_button));

        AccountFragmentTest.await(activity, () -> AccountFragmentTest.screen(activity) instanceof PersonalSettingsFragment
                && MainHost.texts(AccountFragmentTest.screen(activity).getView()).contains("9123456789"));
        assertEquals("9123456789", user.get("phone").getAsString());
    }

    @Test
    public void wrongCodeIsRefusedAndThePhoneStays() {
        StubServer server = StubServer.shared();
        JsonObject user = AccountFragmentTest.signInAs(server, "YWNjdDEtd3JvbmctY29kZQ==");
        MainActivity activity = AccountFragmentTest.openPersonalData();
        MainHost.click(AccountFragmentTest.screen(activity).getView(), "Телефон");
        MainHost.settle(() -> AccountFragmentTest.screen(activity) instanceof ChangePhoneFragment);
        ((EditText) activity.findViewById(R.id.new_phone_input)).setText("(912) 000-11-22");
        MainHost.tap(activity.findViewById(R.id.new_phone_confirm_button));
        AccountFragmentTest.await(activity, () -> AccountFragmentTest.screen(activity) instanceof ChangePhoneConfirmFragment);
        ((EditText) activity.findViewById(R.id.new_phone_input)).setText("wrong");
        MainHost.tap(activity.findViewById(R.id.new_phone_confirm_button));

        AccountFragmentTest.await(activity, () -> AccountFragmentTest.screen(activity) instanceof PersonalSettingsFragment
                && ShadowToast.showedToast("Неверный код"));
        assertEquals("9170000000", user.get("phone").getAsString());
    }
}
