package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.database.CartDatabase;
import server.StubServer;

/** The product card's cart button lists the pharmacies that have the product; the one chosen is the order's pickup pharmacy. */
@RunWith(RobolectricTestRunner.class)
public class ChooseDrugstoreFragmentTest {

    @Test
    public void productGoesToTheCartFromTheChosenPharmacy() {
        MainActivity activity = openChoice();
        View content = activity.findViewById(R.id.content_wrapper);

        // The row of the pharmacy on пр. Октября (101): its stock's cart button.
        View row = rowOf(content, "пр. Октября, 10");
        MainHost.tap(row.findViewById(R.id.cart_button));
        CartDatabase db = new CartDatabase(RuntimeEnvironment.getApplication());
        MainHost.settle(() -> !db.getOrders().isEmpty());

        assertEquals(MainHost.describe(activity), 1, db.getOrders().size());
        assertEquals(101, db.getOrders().get(0).getQuantity());
        assertEquals(1000, db.getOrders().get(0).id);
    }

    @Test
    public void yandexDeliveryToggleKeepsThePharmaciesThatDeliver() {
        MainActivity activity = openChoice();
        View content = activity.findViewById(R.id.content_wrapper);
        // Town 10 offers Yandex delivery (the start's answer): the toggle shows; only ул. Ленина, 1 delivers.
        ChooseDrugstoreFragment chooser = (ChooseDrugstoreFragment) screen(activity).getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof ChooseDrugstoreFragment).findFirst().get();
        View toggle = (View) chooser.binding.yandexLayout;
        assertEquals(View.VISIBLE, toggle.getVisibility());
        MainHost.tap(toggle);
        MainHost.settle(() -> !MainHost.texts(content).contains("пр. Октября, 10"));
        assertTrue(MainHost.describe(activity), MainHost.texts(content).contains("ул. Ленина, 1"));
        assertTrue(MainHost.describe(activity), !MainHost.texts(content).contains("пр. Октября, 10"));
    }

    /** Opens product 1000's card from a shop link and its cart button's pharmacy choice, once the pharmacies are listed. */
    private static MainActivity openChoice() {
        StubServer.shared();
        MainActivity activity = MainHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/product/1000")));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> screen(activity) instanceof ProductFragment && MainHost.texts(content).contains("Парацетамол"));
        MainHost.tap(((ProductFragment) screen(activity)).binding.cartButton);
        MainHost.settle(() -> MainHost.answered() && MainHost.texts(content).contains("пр. Октября, 10"));
        return activity;
    }

    /** The list row (a child of the outermost list) that shows text. */
    public static View rowOf(View root, String text) {
        MainHost.texts(root);
        View found = find(root, text);
        View row = null;
        for (View v = found; v != null && v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof androidx.recyclerview.widget.RecyclerView) row = v;
        }
        return row;
    }

    private static View find(View view, String text) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View v = find(group.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
    }
}
