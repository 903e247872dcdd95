package unnamed;

import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The account menu's "Поделиться ссылкой" shows the user's referral programme and its QR code. */
@RunWith(RobolectricTestRunner.class)
public class ReferralLinkFragmentTest {

    @Test
    public void referralEntryShowsLinkRulesAndQrCode() {
        StubServer.shared();
        MainHost.signIn();
        MainActivity activity = MainHost.start();
        MainHost.tap(activity.findViewById(R.id.navigation_account));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> MainHost.texts(content).contains("Поделиться ссылкой"));

        MainHost.click(content, "Поделиться ссылкой");
        MainHost.settle(() -> MainHost.texts(content).contains("Пригласите друга"));
        Object page = activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
        assertTrue(MainHost.describe(activity), page instanceof ReferralLinkFragment);
        String shown = MainHost.texts(content);
        assertTrue(shown, shown.contains("Отправьте ссылку другу"));
        assertTrue(((ReferralLinkFragment) page).binding.fifth instanceof androidx.appcompat.widget.AppCompatImageView
                && ((androidx.appcompat.widget.AppCompatImageView) ((ReferralLinkFragment) page).binding.fifth).getDrawable() instanceof BitmapDrawable);
    }
}
