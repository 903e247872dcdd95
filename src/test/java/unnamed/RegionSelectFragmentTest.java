package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** Signed in, the account's town row lists the regions from the server, a region its towns, and a town picked there is the one home asks for, and the next start's requests that read the saved town. */
@RunWith(RobolectricTestRunner.class)
public class RegionSelectFragmentTest {

    @Test
    public void townPickedFromTheAccountIsTheOneHomeAsksFor() {
        StubServer server = StubServer.shared();
        MainHost.signIn();
        MainActivity main = MainHost.start();
        MainHost.tap(main.findViewById(R.id.navigation_account));
        AccountFragmentTest.await(main, () -> AccountFragmentTest.screen(main) instanceof AccountFragment && MainHost.answered());
        // The town's name is tapped: its row opens the regions.
        MainHost.click(AccountFragmentTest.screen(main).requireView(), ((TextView) main.findViewById(R.id.account_city)).getText().toString());
        AccountFragmentTest.await(main, () -> AccountFragmentTest.screen(main) instanceof RegionSelectFragment && MainHost.answered());
        RegionSelectFragment regions = (RegionSelectFragment) AccountFragmentTest.screen(main);
        // The toolbar's town search field shows.
        assertTrue(main.getToolbarController().citySearchView.isShown());
        assertEquals(server.seed("regions").size(), regions.binding.locations.getAdapter().getItemCount());

        MainHost.click(regions.requireView(), "Самарская область");
        AccountFragmentTest.await(main, () -> AccountFragmentTest.screen(main) instanceof RegionCitiesFragment && MainHost.answered());
        int before = server.log.size();
        MainHost.click(AccountFragmentTest.screen(main).requireView(), "Самара");
        // home asks for it; the answers come in, the town's save on the server too (unless the screen's leaving cancelled it)
        AccountFragmentTest.await(main, () -> server.log.stream().skip(before).toList().toString().contains("location=20&region=2")
                && MainHost.answered());
        // on the next start, the requests that read the saved town (the push token's, the kit's) name the new one
        MainHost.restart();
        MainHost.settle(() -> server.log.toString().contains("/v2/settings/update-device-token") && MainHost.answered());
        assertTrue(server.log.toString(), server.log.toString().contains("/v2/settings/update-device-token?location=20&"));
    }
}
