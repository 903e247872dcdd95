/*
 * Runs CartDatabase on Robolectric's application context and checks row round-trips, lookups keyed
 * by pharmacy, product and price, deletes that need a matching note, and per-pharmacy counts.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.model.ProductListing;

/** The cart table of orderDB.db as the add-to-cart dialog and the cart screens use it. */
@RunWith(RobolectricTestRunner.class)
public class CartDatabaseTest {

    /**
     * Only product id, pharmacy id, price, the prescription flag and the last argument vary. The
     * first test reads the fixed 5 and 1 back as sales and count, and the pharmacy id back as
     * quantity.
     */
    private static ProductListing item(int productId, int drugstoreId, double price, int isRecepture, String sphere) {
        return new ProductListing(productId, drugstoreId, "Аспирин", "Bayer", "ул. Ленина, 1", price, 5, 1, null, null,
                "", "", "false", "", "", "", "", isRecepture, 1, null, null, null, null, null, sphere);
    }

    @Test
    public void addsChangesAndRemovesCartRows() {
        CartDatabase db = new CartDatabase(RuntimeEnvironment.getApplication());
        db.insert(item(10, 3, 120.5, 0, null));
        db.insert(item(11, 4, 99.0, 0, "eye"));

        ArrayList<ProductListing> rows = db.getOrders();
        assertEquals(2, rows.size());
        ProductListing first = rows.get(0);
        assertEquals(10, first.id);
        assertEquals(3, first.quantity);
        assertEquals(5, first.sales);
        assertEquals(1, first.count);
        assertEquals("Аспирин", first.title);
        assertEquals("eye", rows.get(1).note);

        // Price is part of the match: 99.0 misses product 10 at pharmacy 3, while 120.5 finds it.
        assertNull(db.findProduct(3, 10, 99.0));
        ProductListing found = db.findProduct(3, 10, 120.5);
        found.count = 4;
        // The changed count is written back, so a fresh lookup reads 4 instead of 1.
        db.update(found);
        assertEquals(4, db.findProduct(3, 10, 120.5).count);

        // The note "other" differs from the stored "eye", so nothing is removed until the matching
        // note is given.
        db.deleteItem(11, 4, 99.0, "other");
        assertEquals(2, db.getOrders().size());
        db.deleteItem(11, 4, 99.0, "eye");
        assertEquals(1, db.getOrders().size());
        db.clearCart();
        assertTrue(db.getOrders().isEmpty());
    }

    @Test
    public void countsRowsAndPrescriptionsPerPharmacy() {
        CartDatabase db = new CartDatabase(RuntimeEnvironment.getApplication());
        db.insert(item(10, 3, 1.0, 0, null));
        assertFalse(db.hasRecipe(3));
        db.insert(item(12, 3, 2.0, 1, null));
        db.insert(item(13, 7, 2.0, 1, null));
        // Product 13 also has the flag set, but it belongs to pharmacy 7, so pharmacy 3 turns true
        // only because of product 12.
        assertTrue(db.hasRecipe(3));
        assertEquals(2, db.getDrugstoreQuantity(3));
        assertEquals(0, db.getDrugstoreQuantity(9));
    }
}
