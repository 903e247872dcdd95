package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home screen, MainActivity's first screen, shows the town's best offers and the home product groups. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    @Test
    public void homeShowsBestOffersWithPricesAndProductGroups() {
        MainActivity activity = MainHost.start();
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> MainHost.texts(content).contains("Хиты продаж"));

        String shown = MainHost.texts(content);
        // /v2/home-best-offer: the three best offers with the lowest price in town 10.
        assertTrue(shown, shown.contains("Лучшие предложения"));
        assertTrue(shown, shown.contains("Парацетамол таб. 500 мг №20"));
        assertTrue(shown, shown.contains("от 45.50 ₽"));
        assertTrue(shown, shown.contains("Ибупрофен таб. 200 мг №50"));
        // /v2/home-product: the group titles.
        assertTrue(shown, shown.contains("Хиты продаж"));
    }

    /** Each tab shows its own title alone, the Kotlin cart in its bar, the Java screens in theirs. */
    @Test
    public void eachTabShowsItsOwnTitleAlone() {
        MainActivity activity = MainHost.start();
        MainHost.tap(activity.findViewById(R.id.navigation_account));
        MainHost.settle(() -> MainHost.answered() && "|Личный кабинет".equals(titles(activity)));
        MainHost.tap(activity.findViewById(R.id.navigation_cart));
        MainHost.settle(() -> MainHost.answered() && titles(activity).startsWith("Корзина"));
        assertEquals("Корзина|", titles(activity));
        MainHost.tap(activity.findViewById(R.id.navigation_home));
        MainHost.settle(() -> MainHost.answered() && activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof MainFragment);
        assertEquals("|", titles(activity));
    }

    /** The titles that the two top bars show: the shell bar's (the Kotlin screens') and the Java screens' bar's. */
    public static String titles(MainActivity activity) {
        TextView shell = activity.findViewById(R.id.shell_top_primary);
        TextView java = activity.getFarmBar().title;
        return (shell.isShown() ? shell.getText() : "") + "|" + (java.isShown() ? java.getText() : "");
    }
}
