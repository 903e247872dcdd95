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

/**
 * Job 13: the filter of the search results offers the brands of the products found; a chosen brand
 * narrows the list, a reset widens it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeFilterDialogTest {

    @Test
    public void filterOfSearchResultsOffersTheirBrands() {
        MainActivity activity = MainHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/search?keyword=таб")));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> MainHost.texts(content).contains("Ибупрофен"));

        // The toolbar's filter row, as the window lays it out: tapped where the user sees it.
        ProductSortFragmentTest.tap(activity.getFilterToolbar().footerRow);
        MainHost.settle(() -> dialogText(activity).contains("Фармстандарт"));
        String shown = dialogText(activity);
        // /v2/filter?keyword=таб: the brand of the tablets found, and not the brand of the vitamins.
        assertTrue(MainHost.describe(activity) + "\ndialog: " + shown, shown.contains("Фармстандарт"));
        assertTrue(shown, !shown.contains("Эвалар"));

        // The brand chosen and applied: the list asks again for that brand's products only.
        MainHost.click(dialog(activity).getView(), "Фармстандарт");
        dialog(activity).getView().findViewById(R.id.modal_filter_apply).performClick();
        MainHost.settle(() -> MainHost.answered() && !MainHost.texts(content).contains("Ибупрофен"));
        assertTrue(MainHost.describe(activity), !MainHost.texts(content).contains("Ибупрофен"));
        assertTrue(MainHost.describe(activity), MainHost.texts(content).contains("Парацетамол таб. 500 мг №20"));

        // The sheet's reset: the list asks for all the products found again.
        activity.getFilterToolbar().footerRow.performClick();
        MainHost.settle(() -> dialogText(activity).contains("Фармстандарт"));
        dialog(activity).getView().findViewById(R.id.modal_filter_clear).performClick();
        MainHost.settle(() -> MainHost.answered() && MainHost.texts(content).contains("Ибупрофен"));
        assertTrue(MainHost.describe(activity), MainHost.texts(content).contains("Ибупрофен"));
    }

    private static DialogFragment dialog(MainActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Change Filter");
    }

    private static String dialogText(MainActivity activity) {
        return dialog(activity) == null || dialog(activity).getView() == null ? "" : MainHost.texts(dialog(activity).getView());
    }
}
