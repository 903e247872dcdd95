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

import server.StubServer;

/**
 * The filter of the search results offers the brands of the products found; a chosen brand
 * narrows the list, a second one adds its products, a reset widens it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeFilterDialogTest {

    @Test
    public void filterOfSearchResultsOffersTheirBrands() {
        MainActivity activity = MainHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/search?keyword=таб")));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> MainHost.texts(content).contains("Ибупрофен"));

        // The toolbar's filter row, as the window lays it out: tapped where the user sees it.
        MainHost.tap(activity.getFarmBar().footerRow);
        MainHost.settle(() -> dialogText(activity).contains("Синтез"));
        String shown = dialogText(activity);
        // /v2/filter?keyword=таб: the brands of the tablets found, and not the brand of the vitamins.
        assertTrue(MainHost.describe(activity) + "\ndialog: " + shown, shown.contains("Фармстандарт") && shown.contains("Синтез"));
        assertTrue(shown, !shown.contains("Эвалар"));

        // The brand chosen and applied: the list asks again for that brand's products only.
        MainHost.click(dialog(activity).getView(), "Фармстандарт");
        MainHost.tap(dialog(activity).getView().findViewById(R.id.modal_filter_apply));
        MainHost.settle(() -> MainHost.answered() && !MainHost.texts(content).contains("Ибупрофен"));
        assertTrue(MainHost.describe(activity), !MainHost.texts(content).contains("Ибупрофен"));
        assertTrue(MainHost.describe(activity), MainHost.texts(content).contains("Парацетамол таб. 500 мг №20"));

        // A second brand added: the list asks for both brands and shows the products of each.
        MainHost.tap(activity.getFarmBar().footerRow);
        MainHost.settle(() -> dialogText(activity).contains("Синтез"));
        MainHost.click(dialog(activity).getView(), "Синтез");
        MainHost.tap(dialog(activity).getView().findViewById(R.id.modal_filter_apply));
        MainHost.settle(() -> MainHost.answered() && MainHost.texts(content).contains("Ибупрофен"));
        String log = StubServer.shared().log.toString();
        assertTrue(log, log.contains("filters[brand][]=1&filters[brand][]=3") || log.contains("filters[brand][]=3&filters[brand][]=1"));
        assertTrue(MainHost.describe(activity), MainHost.texts(content).contains("Ибупрофен")
                && MainHost.texts(content).contains("Парацетамол таб. 500 мг №20"));

        // The sheet's reset: the list asks for all the products found again.
        MainHost.tap(activity.getFarmBar().footerRow);
        MainHost.settle(() -> dialogText(activity).contains("Фармстандарт"));
        MainHost.tap(dialog(activity).getView().findViewById(R.id.modal_filter_clear));
        MainHost.settle(() -> MainHost.answered() && !lastSearch().contains("filters[brand]") && MainHost.texts(content).contains("Ибупрофен"));
        assertTrue(lastSearch(), !lastSearch().contains("filters[brand]"));
        assertTrue(MainHost.describe(activity), MainHost.texts(content).contains("Ибупрофен"));
    }

    private static String lastSearch() {
        String last = "";
        for (String request : StubServer.shared().log) if (request.contains("/v2/search?")) last = request;
        return last;
    }

    private static DialogFragment dialog(MainActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Change Filter");
    }

    private static String dialogText(MainActivity activity) {
        return dialog(activity) == null || dialog(activity).getView() == null ? "" : MainHost.texts(dialog(activity).getView());
    }
}
