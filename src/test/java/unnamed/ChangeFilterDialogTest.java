package unnamed;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 13: the filter of the search results offers the brands of the products found. */
@RunWith(RobolectricTestRunner.class)
public class ChangeFilterDialogTest {

    @Test
    public void filterOfSearchResultsOffersTheirBrands() {
        MainActivity activity = MainHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/search?keyword=таб")));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> MainHost.texts(content).contains("Ибупрофен"));

        activity.getFilterToolbar().footerRow.performClick();
        MainHost.settle(() -> dialogText(activity).contains("Фармстандарт"));
        String shown = dialogText(activity);
        // /v2/filter?keyword=таб: the brand of the tablets found, and not the brand of the vitamins.
        assertTrue(MainHost.describe(activity) + "\ndialog: " + shown, shown.contains("Фармстандарт"));
        assertTrue(shown, !shown.contains("Эвалар"));
    }

    private static String dialogText(MainActivity activity) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Change Filter");
        return dialog == null || dialog.getView() == null ? "" : MainHost.texts(dialog.getView());
    }
}
