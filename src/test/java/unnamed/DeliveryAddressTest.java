package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 25: a saved delivery address as the server lists it, shown in the cart and sent back on save. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryAddressTest {

    @Test
    public void savedAddressReadsShowsAndSavesBack() throws Exception {
        JSONObject listed = new JSONObject("{\"id\":3,\"fullname\":null,\"country\":\"Россия\",\"city\":\"Уфа\","
                + "\"street\":\"Ленина\",\"building\":\"3\",\"porch\":\"2\",\"sfloor\":\"4\",\"sflat\":\"12\","
                + "\"comment\":\" \",\"coordinates\":[54.72,55.94],\"isSelected\":true}");
        DeliveryAddress address = AddressParser.parse(listed);

        assertEquals("г. Уфа, Ленина, 3", address.shortAddress());
        assertEquals("Кв. 12 • подъезд 2 • этаж 4", address.addressLine());

        JSONObject saved = address.toJson(true);
        assertEquals(3, saved.getInt("id"));
        assertEquals("4", saved.getString("sfloor"));
        assertEquals("12", saved.getString("sflat"));
        assertEquals(55.94, saved.getJSONArray("coordinates").getDouble(1), 0.0);
        // A blank comment goes out as JSON null, and a new address carries no id.
        assertEquals(JSONObject.NULL, saved.get("comment"));
        assertFalse(address.toJson(false).has("id"));
    }

    @Test
    public void addressWithoutHouseOrCoordinates() throws Exception {
        DeliveryAddress address = AddressParser.parse(new JSONObject("{\"fullname\":\"Уфа, ул. Ленина\",\"city\":\"Уфа\",\"street\":\" \"}"));
        // Without a street the full name stands; nothing else is known.
        assertEquals("Уфа, ул. Ленина", address.shortAddress());
        assertEquals("", address.addressLine());
        assertEquals(JSONObject.NULL, address.toJson(false).get("coordinates"));
    }
}
