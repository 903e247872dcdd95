package unnamed;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cart.dialog.ProductSortFragment;
import server.StubServer;

/** A sort chosen in the sort dialog of the search results is sent, and the list comes back in its order. */
@RunWith(RobolectricTestRunner.class)
public class ProductSortFragmentTest {

    @Test
    public void priceDescendingSortReordersSearchResults() {
        StubServer.shared();
        MainActivity activity = MainHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/search?keyword=таб")));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof SearchSubCatalogFragment
                && MainHost.answered() && MainHost.texts(content).contains("Ибупрофен"));
        // Unsorted, the seed's order: paracetamol (45.50) before ibuprofen (120).
        assertTrue(MainHost.describe(activity), before(MainHost.texts(content), "Парацетамол", "Ибупрофен"));

        // The toolbar's sort row, as the window lays it out: tapped where the user sees it.
        MainHost.tap(activity.getFarmBar().priceRangeRow);
        assertTrue(MainHost.describe(activity), MainHost.settle(() -> sortRow(activity, 2) != null));
        // The rows follow AppConstants.sortOptions: relevance, price up, price down, title up, title down.
        MainHost.tap(sortRow(activity, 2));
        MainHost.settle(() -> StubServer.shared().log.toString().contains("&orderBy=price&orderDir=DESC")
                && MainHost.answered() && MainHost.texts(content).contains("Ибупрофен"));

        String shown = MainHost.texts(content);
        assertTrue(MainHost.describe(activity), StubServer.shared().log.toString().contains("&orderBy=price&orderDir=DESC"));
        assertTrue(shown, before(shown, "Ибупрофен", "Парацетамол"));
    }

    /** The chosen sort stays in the app's statics: later tests start without it. */
    @After
    public void clearSort() {
        AppUtils.resetCatalogFilters();
    }

    private static View sortRow(MainActivity activity, int position) {
        ProductSortFragment dialog = (ProductSortFragment) activity.getSupportFragmentManager().findFragmentByTag("Change Sort");
        if (dialog == null || dialog.binding == null) return null;
        RecyclerView list = (RecyclerView) dialog.binding.sortList;
        MainHost.texts(list.getRootView());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : row.itemView;
    }

    private static boolean before(String shown, String first, String second) {
        return shown.contains(first) && shown.contains(second) && shown.indexOf(first) < shown.indexOf(second);
    }
}
