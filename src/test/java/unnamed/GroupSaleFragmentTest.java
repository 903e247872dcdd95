package unnamed;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: the group sale lists the products that the server puts in it. */
@RunWith(RobolectricTestRunner.class)
public class GroupSaleFragmentTest {

    @Test
    public void groupSaleListsItsProducts() {
        MainActivity activity = MainHost.start();
        View content = activity.findViewById(R.id.content_wrapper);
        // The transaction that the cart's group-sale link makes (CartActionClickListener).
        GroupSaleFragment.lastLoadedUrl = "";
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.content_wrapper, new GroupSaleFragment(), null)
                .addToBackStack("GroupSaleFragment").commit();
        MainHost.settle(() -> MainHost.texts(content).contains("Ибупрофен"));

        assertTrue(MainHost.describe(activity), activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof GroupSaleFragment);
        String shown = MainHost.texts(content);
        // /v2/group-sale/full: the seed's two group-sale products.
        assertTrue(shown, shown.contains("Парацетамол таб. 500 мг №20"));
        assertTrue(shown, shown.contains("Ибупрофен таб. 200 мг №50"));
    }
}
