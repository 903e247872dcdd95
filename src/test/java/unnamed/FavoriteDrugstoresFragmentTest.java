package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Supplier;

import server.StubServer;

/** The star in the pharmacies list makes a pharmacy a favourite; "My pharmacies" lists it. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteDrugstoresFragmentTest {

    /** Account → "Мои аптеки": the favourites screen's list, once it has rows. */
    private static RecyclerView openFavourites(MainActivity activity) throws InterruptedException {
        MainHost.tap(activity.findViewById(R.id.navigation_account));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> MainHost.texts(content).contains("Мои аптеки") && MainHost.answered());
        MainHost.click(content, "Мои аптеки");
        return await(() -> {
            Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
            return page instanceof FavoriteDrugstoresFragment && ((FavoriteDrugstoresFragment) page).binding != null
                    ? ((FavoriteDrugstoresFragment) page).binding.recyclerView : null;
        });
    }

    private static RecyclerView await(Supplier<RecyclerView> list) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView found = list.get();
            if (found != null && found.getAdapter() != null && found.getAdapter().getItemCount() > 0) {
                found.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                found.layout(0, 0, 1080, 1920);
                return found;
            }
            Thread.sleep(25);
        }
        return null;
    }

    @Test
    public void starredPharmacyIsListedAsFavourite() throws Exception {
        StubServer server = StubServer.shared();
        MainHost.signIn();
        PrefsHelper.getPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("modalBannerLoadTime", String.valueOf(System.currentTimeMillis() / 1000L)).commit();
        MainActivity activity = MainHost.start();
        MainHost.tap(activity.findViewById(R.id.navigation_drugstore));
        RecyclerView list = await(() -> {
            Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper)
                    .getChildFragmentManager().findFragmentById(R.id.pharmacy_list_container);
            return page instanceof DrugstoresFragment && ((DrugstoresFragment) page).binding != null
                    ? ((DrugstoresFragment) page).binding.recyclerView : null;
        });
        DrugstoreViewHolder first = (DrugstoreViewHolder) list.findViewHolderForAdapterPosition(0);
        MainHost.tap(first.favoriteButton);
        MainHost.settle(() -> server.log.toString().contains("POST /v2/favorite-drugstore?") && MainHost.answered());

        // Account → "Мои аптеки", the third item of its favourites row, opens the favourites screen in the content area.
        RecyclerView favourites = openFavourites(activity);
        assertEquals(1, favourites.getAdapter().getItemCount());
        assertTrue(PharmacyListFragmentTest.texts(favourites).contains("ул. Ленина, 1"));
    }

    /** The star of the second of two favourites, confirmed, takes that pharmacy out, on the server and on the screen. */
    @Test
    public void starOfAFavouriteRemovesThatPharmacy() throws Exception {
        StubServer server = StubServer.shared();
        MainHost.signIn();
        JsonArray stored = new JsonArray();
        stored.add(100);
        stored.add(101);
        server.state.users.get("dGVzdC11c2VyLXRva2Vu").add("favoriteDrugstores", stored);
        MainActivity activity = MainHost.start();
        RecyclerView favourites = openFavourites(activity);
        assertEquals(2, favourites.getAdapter().getItemCount());
        DrugstoreViewHolder second = (DrugstoreViewHolder) favourites.findViewHolderForAdapterPosition(1);
        assertTrue(PharmacyListFragmentTest.texts(second.itemView).contains("пр. Октября, 10"));
        MainHost.tap(second.favoriteButton);
        MainHost.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        MainHost.settle(() -> server.log.toString().contains("POST /v2/favorite-drugstore/delete") && MainHost.answered());

        assertEquals("[100]", stored.toString());
        String shown = PharmacyListFragmentTest.texts(await(() -> favourites));
        assertTrue(shown, shown.contains("ул. Ленина, 1") && !shown.contains("пр. Октября, 10"));
    }
}
