package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.yandex.mapkit.mapview.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** On a device with a GPU: the delivery address is picked on the map dialog. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryAddressMapTest {

    /** Saved addresses → add: the address searched, centred on the map and geocoded is saved on the server and listed. */
    @Test
    public void addressPickedOnTheMapIsSavedAndListed() {
        StubServer.shared();
        JsonArray saved = DeliveryAddressTest.savedAddresses();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        MainHost.gpu(true);
        try {
            MainActivity activity = DeliveryAddressTest.openSavedAddresses("Нет сохранённых адресов");
            MainHost.tap(((SavedAddressesFragment) DeliveryAddressTest.screen(activity)).binding.actionButton);
            MainHost.settle(() -> map(activity) != null && map(activity).binding != null);
            DeliveryAddressMapFragment map = map(activity);
            MainHost.tap((View) map.binding.addressStreetField);
            MainHost.settle(() -> DeliveryAddressTest.input(activity) != null && DeliveryAddressTest.input(activity).binding != null);
            AddressInputDialog search = DeliveryAddressTest.input(activity);
            ((SearchView) search.binding.searchInput).setQuery("Ленина", false);
            // The search waits a second after the last key.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            View list = (View) search.binding.addressItems;
            MainHost.settle(() -> MainHost.texts(list).contains("ул. Ленина, 1"), 8000);
            MainHost.click(list, "ул. Ленина, 1");
            EditText street = (EditText) map.binding.addressStreetField;
            MainHost.settle(() -> street.getText().toString().equals("Уфа, ул. Ленина, 1"));
            MainHost.tap((View) map.binding.modalSubmit);
            View content = activity.findViewById(R.id.content_wrapper);
            MainHost.settle(() -> DeliveryAddressTest.screen(activity) instanceof SavedAddressesFragment
                    && MainHost.answered() && MainHost.texts(content).contains("г. Уфа, ул. Ленина, 1"));

            assertTrue(MainHost.describe(activity), MainHost.texts(content).contains("г. Уфа, ул. Ленина, 1"));
            assertEquals(1, saved.size());
            JsonObject address = saved.get(0).getAsJsonObject();
            assertEquals("ул. Ленина", address.get("street").getAsString());
            assertEquals("1", address.get("building").getAsString());
            // The map's centre, in the server's order (longitude first).
            assertEquals("[55.944,54.7251]", address.get("coordinates").toString());
        } finally {
            MainHost.gpu(false);
        }
    }

    /** An address edited on the map stays where it is: the town found later (no location stored) doesn't move the map off it. */
    @Test
    public void editedAddressKeepsItsPlaceOverTheTown() {
        JsonArray saved = DeliveryAddressTest.savedAddresses("{\"id\":3,\"country\":\"Россия\",\"city\":\"Уфа\",\"street\":\"Ленина\","
                + "\"building\":\"3\",\"coordinates\":[55.94,54.72],\"isSelected\":true}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        MainHost.gpu(true);
        try {
            MainActivity activity = DeliveryAddressTest.openSavedAddresses("г. Уфа, Ленина, 3");
            SavedAddressesFragment page = (SavedAddressesFragment) DeliveryAddressTest.screen(activity);
            MainHost.tap(page.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.address_more));
            MainHost.tap(page.popupWindow.getContentView().findViewById(R.id.address_button_edit));
            MainHost.settle(() -> map(activity) != null && map(activity).binding != null);
            DeliveryAddressMapFragment map = map(activity);
            MainHost.settle(() -> StubServer.shared().log.toString().contains("/mapkit/geocode?text=") && !map.searchInProgress);

            assertEquals("Уфа, Ленина, 3", ((EditText) map.binding.addressStreetField).getText().toString());
            assertEquals(54.72, ((MapView) map.binding.map).getMapWindow().getMap().getCameraPosition().getTarget().getLatitude(), 1e-6);
            MainHost.tap((View) map.binding.modalSubmit);
            MainHost.settle(() -> StubServer.shared().log.toString().contains("POST /v2/delivery-address/save") && MainHost.answered());
            assertEquals(1, saved.size());
            assertEquals("3", saved.get(0).getAsJsonObject().get("building").getAsString());
        } finally {
            MainHost.gpu(false);
        }
    }

    static DeliveryAddressMapFragment map(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DeliveryAddressMapFragment) return (DeliveryAddressMapFragment) f;
        }
        return null;
    }
}
