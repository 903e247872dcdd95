package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.helpers.AppUtilsKt;
import server.StubServer;

/** A delivery address entered through the account's screens (this machine has no EGL: the form without a map). */
@RunWith(RobolectricTestRunner.class)
public class DeliveryAddressTest {

    /** Account → way to receive → delivery → the street typed in the top bar, chosen from the server's suggestions. */
    @Test
    public void chosenStreetBecomesTheDeliveryAddress() {
        StubServer.shared();
        MainHost.signIn();
        PrefsHelper.getPreferences(RuntimeEnvironment.getApplication()).edit().remove("address").remove("street_kladr_id").commit();
        AppUtilsKt.saveDeliveryType(0, RuntimeEnvironment.getApplication());
        MainActivity activity = chooseStreet();
        View content = activity.findViewById(R.id.content_wrapper);

        assertEquals(1, AppUtilsKt.getDeliveryType(activity));
        assertEquals("0200000100000010001", PrefsHelper.getPreferences(activity).getString("street_kladr_id", null));
        assertTrue(MainHost.describe(activity), screen(activity) instanceof AccountFragment
                && MainHost.texts(content).contains("Уфа, ул. Ленина"));
    }

    /** Account → way to receive → "Доставка" → "Уфа, ул. Ленина", typed in the top bar and chosen from the suggestions. */
    static MainActivity chooseStreet() {
        MainActivity activity = openAccount();
        MainHost.tap(((AccountFragment) screen(activity)).binding.receiveWrapper);
        MainHost.settle(() -> screen(activity) instanceof DeliveryCheckFragment);
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.click(content, "Доставка");
        MainHost.settle(() -> screen(activity) instanceof DeliveryStreetFragment);

        activity.getToolbarController().searchView.setQuery("Лени", false);
        MainHost.settle(() -> MainHost.texts(content).contains("Уфа, ул. Ленина"));
        MainHost.click(content, "Уфа, ул. Ленина");
        MainHost.settle(() -> screen(activity) instanceof AccountFragment && MainHost.texts(content).contains("Уфа, ул. Ленина"));
        return activity;
    }

    /** Account → saved addresses → edit: the flat typed in is saved on the server and listed. */
    @Test
    public void editedSavedAddressIsSavedAndListed() {
        JsonArray saved = savedAddresses("{\"id\":3,\"fullname\":null,\"country\":\"Россия\",\"city\":\"Уфа\",\"street\":\"Ленина\","
                + "\"building\":\"3\",\"porch\":\"2\",\"sfloor\":\"4\",\"sflat\":\"12\",\"comment\":null,"
                + "\"coordinates\":[55.94,54.72],\"isSelected\":true}");
        MainActivity activity = openSavedAddresses("Кв. 12 • подъезд 2 • этаж 4");
        DeliveryAddressFragment form = editFirst(activity);
        saveWithFlat(activity, form, "15");
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> MainHost.texts(content).contains("Кв. 15 • подъезд 2 • этаж 4"));

        assertTrue(MainHost.describe(activity), MainHost.texts(content).contains("Кв. 15 • подъезд 2 • этаж 4"));
        assertEquals(1, saved.size());
        assertEquals("15", saved.get(0).getAsJsonObject().get("sflat").getAsString());
    }

    /** The app sent to the background while the address form is open, and brought back: the form still edits and saves the address. */
    @Test
    public void addressFormLeftAndReturnedToStillSaves() {
        JsonArray saved = savedAddresses("{\"id\":3,\"city\":\"Уфа\",\"street\":\"Ленина\",\"building\":\"3\",\"sflat\":\"12\",\"isSelected\":true}");
        MainActivity activity = openSavedAddresses("Кв. 12");
        DeliveryAddressFragment form = editFirst(activity);
        org.robolectric.android.controller.ActivityController<MainActivity> screen = MainHost.lifecycle(activity);
        screen.pause().stop();
        screen.restart().start().resume();
        saveWithFlat(activity, form, "15");
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> MainHost.texts(content).contains("Кв. 15"));

        assertTrue(MainHost.describe(activity), MainHost.texts(content).contains("Кв. 15"));
        assertEquals("15", saved.get(0).getAsJsonObject().get("sflat").getAsString());
    }

    /** Account → saved addresses → add: the address found by the search and picked is saved on the server and listed. */
    @Test
    public void addressFoundBySearchIsSavedAsNew() {
        JsonArray saved = savedAddresses();
        MainActivity activity = openSavedAddresses("Нет сохранённых адресов");
        DeliveryAddressFragment form = addNew(activity);
        MainHost.click(searchStreet(activity, form), "ул. Ленина, 1");
        MainHost.settle(() -> "1".equals(form.building));
        MainHost.tap((View) form.binding.submitButton);
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> MainHost.texts(content).contains("г. Уфа, ул. Ленина, 1"));

        assertTrue(MainHost.describe(activity), MainHost.texts(content).contains("г. Уфа, ул. Ленина, 1"));
        assertEquals(1, saved.size());
        assertEquals("ул. Ленина", saved.get(0).getAsJsonObject().get("street").getAsString());
    }

    /** The app sent to the background while the picked address is looked up on a slow network: back in the app, the form has the address and saves it. */
    @Test
    public void addressPickedJustBeforeLeavingIsSavedOnReturn() {
        JsonArray saved = savedAddresses();
        MainActivity activity = openSavedAddresses("Нет сохранённых адресов");
        DeliveryAddressFragment form = addNew(activity);
        View list = searchStreet(activity, form);
        org.robolectric.android.controller.ActivityController<MainActivity> screen = MainHost.lifecycle(activity);
        // A slow network: the server answers the lookup of the picked address only once the app is in the background.
        synchronized (StubServer.shared()) {
            MainHost.click(list, "ул. Ленина, 1");
            screen.pause().stop();
        }
        screen.restart().start().resume();
        MainHost.settle(() -> "1".equals(form.building));
        MainHost.tap((View) form.binding.submitButton);
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> MainHost.texts(content).contains("г. Уфа, ул. Ленина, 1"));

        assertTrue(MainHost.describe(activity), MainHost.texts(content).contains("г. Уфа, ул. Ленина, 1"));
        assertEquals(1, saved.size());
    }

    /** The form's street field opens the address search; "Ленина" typed in it, the list of what it finds. */
    static View searchStreet(MainActivity activity, DeliveryAddressFragment form) {
        MainHost.tap((View) form.binding.edgePath);
        MainHost.settle(() -> input(activity) != null && input(activity).binding != null);
        AddressInputDialog search = input(activity);
        ((androidx.appcompat.widget.SearchView) search.binding.searchInput).setQuery("Ленина", false);
        // The search waits a second after the last key.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View list = (View) search.binding.addressItems;
        MainHost.settle(() -> MainHost.texts(list).contains("ул. Ленина, 1"), 8000);
        return list;
    }

    /** The server refuses an address without a house: its message is shown and nothing is saved. */
    @Test
    public void addressWithoutHouseIsRefused() {
        JsonArray saved = savedAddresses("{\"id\":4,\"city\":\"Уфа\",\"street\":\"Менделеева\",\"sflat\":\"7\",\"isSelected\":true}");
        MainActivity activity = openSavedAddresses("Кв. 7");
        MainHost.tap((View) editFirst(activity).binding.submitButton);
        MainHost.settle(() -> "Укажите город, улицу и дом".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("Укажите город, улицу и дом", ShadowToast.getTextOfLatestToast());
        assertEquals(1, saved.size());
        assertTrue(saved.get(0).getAsJsonObject().toString(), !saved.get(0).getAsJsonObject().has("building"));
    }

    /** Tapping an address makes it the selected one on the server (POST delivery-address/select). */
    @Test
    public void tappedAddressIsSelected() {
        JsonArray saved = savedAddresses("{\"id\":3,\"city\":\"Уфа\",\"street\":\"Ленина\",\"building\":\"3\",\"isSelected\":true}",
                "{\"id\":5,\"city\":\"Уфа\",\"street\":\"Октября\",\"building\":\"10\",\"isSelected\":false}");
        MainActivity activity = openSavedAddresses("г. Уфа, Октября, 10");
        MainHost.click(activity.findViewById(R.id.content_wrapper), "г. Уфа, Октября, 10");
        MainHost.settle(() -> saved.get(1).getAsJsonObject().get("isSelected").getAsBoolean());

        assertTrue(saved.get(1).getAsJsonObject().get("isSelected").getAsBoolean());
        assertTrue(!saved.get(0).getAsJsonObject().get("isSelected").getAsBoolean());
    }

    /** The signed-in user's addresses on the server, as saved earlier. */
    static JsonArray savedAddresses(String... addresses) {
        JsonArray saved = new JsonArray();
        for (String address : addresses) saved.add(JsonParser.parseString(address));
        StubServer.shared().state.users.get("dGVzdC11c2VyLXRva2Vu").add("deliveryAddresses", saved);
        MainHost.signIn();
        return saved;
    }

    /** Account → "Сохранённые адреса", until the list shows text. */
    static MainActivity openSavedAddresses(String text) {
        MainActivity activity = openAccount();
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.click(content, "Сохранённые адреса");
        MainHost.settle(() -> screen(activity) instanceof SavedAddressesFragment && MainHost.texts(content).contains(text));
        return activity;
    }

    /** Types the flat into the form's flat field and saves the form. */
    static void saveWithFlat(MainActivity activity, DeliveryAddressFragment form, String flat) {
        MainHost.tap((View) form.binding.edgeTransforms);
        MainHost.settle(() -> input(activity) != null && input(activity).binding != null);
        ((android.widget.EditText) input(activity).binding.input).setText(flat);
        MainHost.tap((View) input(activity).binding.submitButton);
        MainHost.settle(() -> flat.equals(form.flat));
        MainHost.tap((View) form.binding.submitButton);
    }

    /** The list's add button opens an empty address form. */
    static DeliveryAddressFragment addNew(MainActivity activity) {
        MainHost.tap(((SavedAddressesFragment) screen(activity)).binding.actionButton);
        MainHost.settle(() -> addressForm(activity) != null && addressForm(activity).binding != null);
        return addressForm(activity);
    }

    /** The first row's "more" button opens the popup; its edit button opens the address form. */
    static DeliveryAddressFragment editFirst(MainActivity activity) {
        SavedAddressesFragment page = (SavedAddressesFragment) screen(activity);
        MainHost.tap(page.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.address_more));
        MainHost.tap(page.popupWindow.getContentView().findViewById(R.id.address_button_edit));
        MainHost.settle(() -> addressForm(activity) != null && addressForm(activity).binding != null);
        return addressForm(activity);
    }

    static MainActivity openAccount() {
        MainActivity activity = MainHost.start();
        MainHost.tap(activity.findViewById(R.id.navigation_account));
        MainHost.settle(() -> screen(activity) instanceof AccountFragment
                && MainHost.texts(activity.findViewById(R.id.content_wrapper)).contains("Сохранённые адреса"));
        return activity;
    }

    static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
    }

    static DeliveryAddressFragment addressForm(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DeliveryAddressFragment) return (DeliveryAddressFragment) f;
        }
        return null;
    }

    static AddressInputDialog input(MainActivity activity) {
        return (AddressInputDialog) activity.getSupportFragmentManager().findFragmentByTag("Edit Input");
    }
}
