package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.MainActivityTest;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.helpers.AppUtilsKt;
import server.StubServer;

/** Job 3: the region list comes from the server, and a region opens the list of its towns. */
@RunWith(RobolectricTestRunner.class)
public class RegionSelectFragmentTest {

    @Test
    public void regionsListedAndARegionOpensItsTowns() throws Exception {
        StubServer server = StubServer.shared();
        AppUtilsKt.markFirstRunDone(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.until(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof MainFragment
                && MainHost.answered());
        // as the pharmacy map's "choose city" button opens it (ZoomClickListener2)
        RegionSelectFragment.regionsShown = false;
        RegionSelectFragment regions = new RegionSelectFragment();
        main.getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_wrapper, regions, null).addToBackStack("AccountRegionFragment").commit();
        MainActivityTest.until(() -> regions.binding != null && regions.binding.locations.getAdapter() != null);
        RecyclerView list = regions.binding.locations;
        assertEquals(server.seed("regions").size(), list.getAdapter().getItemCount());

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        MainActivityTest.until(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof RegionCitiesFragment);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof RegionCitiesFragment);
    }
}
