package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.obnerix.android.AuthActivity;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The sign-in screen shows one "Получить код"; a phone number typed there opens the code confirmation, and the server issues a code. */
@RunWith(RobolectricTestRunner.class)
public class PhoneAuthTest {

    @Test
    public void phoneNumberOpensCodeConfirmation() {
        StubServer server = StubServer.shared();
        int issued = server.state.list("authCodes").size();
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        MainHost.settle(MainHost::answered);
        assertEquals(1, shown(activity.getWindow().getDecorView(), "Получить код"));
        EditText phone = activity.findViewById(R.id.auth_phone_input);
        // The "+7" stands beside the field, on its row, as the number's prefix.
        View prefix = activity.findViewById(R.id.auth_phone_prefix);
        MainHost.tap(phone);
        int[] at = new int[2], field = new int[2];
        prefix.getLocationOnScreen(at);
        phone.getLocationOnScreen(field);
        assertTrue(at[0] + "," + at[1] + " / " + field[0] + "," + field[1], prefix.isShown() && at[0] + prefix.getWidth() <= field[0]
                && at[1] < field[1] + phone.getHeight() && field[1] < at[1] + prefix.getHeight());
        phone.setText("(912) 345-67-89");
        MainHost.tap(activity.findViewById(R.id.auth_confirm_button));
        assertTrue(MainHost.describe(activity), MainHost.settle(() -> activity.getSupportFragmentManager()
                .findFragmentById(R.id.content_wrapper) instanceof ConfirmationFragment
                && server.state.list("authCodes").size() > issued));
        // The code's field lies on the screen, under its title and the divider.
        View decor = activity.getWindow().getDecorView(), pin = activity.findViewById(R.id.pin_entry_edit);
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        pin.getLocationInWindow(at);
        assertTrue(at[1] + " " + pin.getHeight(), pin.getHeight() > 0 && at[1] + pin.getHeight() <= 1920);
    }

    /** Signed out, the account's sign-in by a phone and its SMS code; the account then shows that phone. */
    @Test
    public void signInFromTheAccountShowsThePhone() {
        StubServer server = StubServer.shared();
        MainActivity main = MainHost.start();
        MainHost.tap(main.findViewById(R.id.navigation_account));
        MainHost.settle(() -> main.findViewById(R.id.log_in_button) != null && MainHost.answered());
        MainHost.tap(main.findViewById(R.id.log_in_button));
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        MainHost.settle(MainHost::answered);
        ((EditText) auth.findViewById(R.id.auth_phone_input)).setText("(917) 526-48-03");
        MainHost.tap(auth.findViewById(R.id.auth_confirm_button));
        assertTrue(MainHost.describe(auth), MainHost.settle(() -> auth.findViewById(R.id.pin_entry_edit) != null && MainHost.answered()));
        JsonArray codes = server.state.list("authCodes");
        ((EditText) auth.findViewById(R.id.pin_entry_edit)).setText(codes.get(codes.size() - 1).getAsJsonObject().get("code").getAsString());
        assertTrue(server.log.toString(), MainHost.settle(auth::isFinishing, 10000));
        // The sign-in screen closes; the account, opened again from the tabs, is the signed-in one.
        MainHost.tap(main.findViewById(R.id.navigation_home));
        MainHost.settle(MainHost::answered);
        MainHost.tap(main.findViewById(R.id.navigation_account));
        assertTrue(MainHost.describe(main), MainHost.settle(() -> main.findViewById(R.id.account_phone) != null && MainHost.answered()));
        assertEquals("+7 917 526-48-03", ((TextView) main.findViewById(R.id.account_phone)).getText().toString());
    }

    /** The sign-in leaves the user signed in (static), which later test classes mustn't inherit. */
    @After
    public void signOut() {
        AppConstants.authorized = false;
    }

    /** How many views on the screen show the text. */
    private static int shown(View view, String text) {
        int n = view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) n += shown(((ViewGroup) view).getChildAt(i), text);
        }
        return n;
    }
}
