package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import app.model.ModalBanner;
import app.model.ProductListing;
import unnamed.AppConstants;
import unnamed.Order;
import unnamed.SearchTip;

/**
 * The app's SQLite file orderDB.db (version 15): the cart ("order"), the search history and the
 * cached modal banners. A cart row is a ProductListing, whose fields map to the columns in
 * constructor order: quantity holds drugstoreid, sales the maximum quantity (column quantity),
 * count the number in the cart, stock is_recepture, sequence main_order, note the sphere.
 */
public class CartDatabase extends SQLiteOpenHelper {

    public static final String NAME = "orderDB.db";
    public static final int VERSION = 15;

    public CartDatabase(Context context) {
        this(context, NAME, null, VERSION);
    }

    public CartDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE \"order\"(id INTEGER,drugstoreid INTEGER,title TEXT,firm TEXT,address TEXT,price REAL,quantity INTEGER,count INTEGER,image TEXT,sale_number INTEGER,sale_label TEXT,sale_title TEXT,present TEXT,label TEXT,label_color TEXT,label_kit TEXT,label_kit_color TEXT,is_recepture INTEGER,main_order INTEGER,sphere TEXT,yandex_delivery INTEGER,stock_source TEXT,pickup_date TEXT,selected INTEGER DEFAULT 1)");
        db.execSQL("CREATE TABLE IF NOT EXISTS \"history\"(title TEXT, created INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS modal_banner(id INTEGER,title TEXT,content TEXT,buttonText TEXT,linkType INTEGER,linkDfm INTEGER,linkCategory INTEGER,promoPageId INTEGER,url TEXT,image TEXT,erid TEXT,redirectProducts NUMERIC,redirectDiscountKits NUMERIC,showProducts NUMERIC,categoryName TEXT,categoryLvl INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS modal_banner_page(mb_id INTEGER, dfm_id INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS modal_banner_search(mb_id INTEGER, dfm_id INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS modal_banner_place(mb_id INTEGER, place_type INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS modal_banner_shown(mb_id INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String table : new String[]{"\"order\"", "\"history\"", "modal_banner", "modal_banner_page",
                "modal_banner_search", "modal_banner_place", "modal_banner_shown"}) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }

    /** Adds the item to the cart as a new row; false when the row could not be written. */
    public boolean insert(ProductListing item) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("id", item.id);
        values.put("drugstoreid", item.quantity);
        values.put("title", item.title);
        values.put("firm", item.firm);
        values.put("address", item.address);
        values.put("price", item.price);
        values.put("quantity", item.sales);
        values.put("count", item.count);
        values.put("image", item.imageUrl);
        values.put("sale_number", item.rank);
        values.put("sale_label", item.saleLabel);
        values.put("sale_title", item.saleTitle);
        values.put("present", item.gift);
        values.put("label", item.label);
        values.put("label_color", item.labelColor);
        values.put("label_kit", item.labelKit);
        values.put("label_kit_color", item.labelKitColor);
        values.put("is_recepture", item.stock);
        values.put("main_order", item.sequence);
        values.put("sphere", item.note);
        values.put("yandex_delivery", item.limit != null ? item.limit : item.yandexDelivery);
        values.put("stock_source", item.stockSource);
        values.put("pickup_date", item.pickupDate);
        values.put("selected", item.selected ? 1 : 0);
        return db.insert("\"order\"", null, values) != -1;
    }

    /** All cart rows, in insertion order. */
    public ArrayList<ProductListing> getOrders() {
        return query("SELECT * FROM \"order\"");
    }

    /**
     * Whether a prescription product may not be added at that pharmacy, because the cart already
     * holds one from it (hasRecipe); the stock and gift lists ask under these names.
     */
    public boolean isLocked(int drugstoreId) {
        return hasRecipe(drugstoreId);
    }

    public boolean isStockLimited(int drugstoreId) {
        return hasRecipe(drugstoreId);
    }

    /** The number of cart rows from that pharmacy (getDrugstoreQuantity), which the cart's maximum limits. */
    public int getQuantityInCart(int drugstoreId) {
        return getDrugstoreQuantity(drugstoreId);
    }

    /** The cart row of the product at that pharmacy and price, or null. */
    public ProductListing findProduct(int drugstoreId, int productId, double price) {
        ArrayList<ProductListing> rows = query("SELECT * FROM \"order\" WHERE drugstoreid = ? AND id = ? AND price = ?",
                String.valueOf(drugstoreId), String.valueOf(productId), String.valueOf(price));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The cart row of the product at that pharmacy, price, present flag and sphere, or null. */
    public ProductListing findItem(int productId, int drugstoreId, double price, String present, String sphere) {
        ArrayList<ProductListing> rows = query("SELECT * FROM \"order\" WHERE id = ? AND drugstoreid = ? AND price = ? AND IFNULL(present, '') = ? AND IFNULL(sphere, '') = ?",
                String.valueOf(productId), String.valueOf(drugstoreId), String.valueOf(price),
                present == null ? "" : present, sphere == null ? "" : sphere);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The number of cart rows from that pharmacy. */
    public int getDrugstoreQuantity(int drugstoreId) {
        return count("SELECT COUNT(*) FROM \"order\" WHERE drugstoreid = ?", String.valueOf(drugstoreId));
    }

    /** Whether the cart already holds a prescription product from that pharmacy. */
    public boolean hasRecipe(int drugstoreId) {
        return count("SELECT COUNT(*) FROM \"order\" WHERE drugstoreid = ? AND is_recepture = 1", String.valueOf(drugstoreId)) > 0;
    }

    /** Stores the item's count and maximum quantity on its row (same product, pharmacy, price and sphere). */
    public void update(ProductListing item) {
        ContentValues values = new ContentValues();
        values.put("count", item.count);
        values.put("quantity", item.sales);
        getWritableDatabase().update("\"order\"", values, "id = ? AND drugstoreid = ? AND price = ? AND IFNULL(sphere, '') = ?",
                new String[]{String.valueOf(item.id), String.valueOf(item.quantity), String.valueOf(item.price),
                        item.note == null ? "" : item.note});
    }

    /**
     * Stores the item's is_recepture and main_order flags on its rows (same product, pharmacy and
     * price): AppUtils.removeCartItem makes the first prescription row the main one this way.
     */
    public void updateCartItem(ProductListing item) {
        ContentValues values = new ContentValues();
        values.put("is_recepture", item.stock);
        values.put("main_order", item.sequence);
        getWritableDatabase().update("\"order\"", values, "id = ? AND drugstoreid = ? AND price = ?",
                new String[]{String.valueOf(item.id), String.valueOf(item.quantity), String.valueOf(item.price)});
    }

    /** Removes the product's row (same pharmacy, price and sphere) from the cart; true when a row went. */
    public boolean deleteItem(int productId, int drugstoreId, double price, String sphere) {
        return getWritableDatabase().delete("\"order\"", "id = ? AND drugstoreid = ? AND price = ? AND IFNULL(sphere, '') = ?",
                new String[]{String.valueOf(productId), String.valueOf(drugstoreId), String.valueOf(price),
                        sphere == null ? "" : sphere}) > 0;
    }

    public void clearCart() {
        getWritableDatabase().delete("\"order\"", null, null);
    }

    /** Keeps a search query in the history, with the time it was made. */
    public void addSearchHistory(String query) {
        ContentValues values = new ContentValues();
        values.put("title", query);
        values.put("created", System.currentTimeMillis() / 1000);
        getWritableDatabase().insert("\"history\"", null, values);
    }

    /** The past search queries, newest first, as history tips. */
    public ArrayList<SearchTip> getSearchHistory() {
        ArrayList<SearchTip> tips = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT title FROM \"history\" ORDER BY created DESC", null)) {
            while (cursor.moveToNext()) {
                tips.add(new SearchTip("", cursor.getString(0), true));
            }
        }
        return tips;
    }

    /** Stores a modal banner with the ids of the pages, searches and place types that show it. */
    public void addBanner(ModalBanner banner) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("id", banner.lastShownId);
        values.put("title", banner.title);
        values.put("content", banner.message);
        values.put("buttonText", banner.buttonText);
        values.put("linkType", banner.linkType);
        values.put("linkDfm", banner.linkDfm);
        values.put("linkCategory", banner.linkCategory);
        values.put("promoPageId", banner.promoPageId);
        values.put("url", banner.clickUrl);
        values.put("image", banner.imageUrl);
        values.put("erid", banner.erid);
        values.put("redirectProducts", banner.redirectProducts);
        values.put("redirectDiscountKits", banner.redirectDiscountKits);
        values.put("showProducts", banner.showProducts);
        values.put("categoryName", banner.categoryName);
        values.put("categoryLvl", banner.categoryLvl);
        db.insert("modal_banner", null, values);
        addBannerIds(db, "modal_banner_page", "dfm_id", banner.lastShownId, banner.pageIds);
        addBannerIds(db, "modal_banner_search", "dfm_id", banner.lastShownId, banner.searchIds);
        addBannerIds(db, "modal_banner_place", "place_type", banner.lastShownId, banner.places);
    }

    private static void addBannerIds(SQLiteDatabase db, String table, String column, int bannerId, java.util.List<?> ids) {
        for (Object id : ids) {
            ContentValues values = new ContentValues();
            values.put("mb_id", bannerId);
            values.put(column, ((Number) id).intValue());
            db.insert(table, null, values);
        }
    }

    /** The modal banner with this id, or null when the table holds none. */
    public ModalBanner getModalBanner(int id) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT * FROM modal_banner WHERE id = ?",
                new String[]{String.valueOf(id)})) {
            if (!c.moveToFirst()) {
                return null;
            }
            return new ModalBanner(c.getInt(c.getColumnIndexOrThrow("id")), c.getString(c.getColumnIndexOrThrow("title")),
                    c.getString(c.getColumnIndexOrThrow("content")), c.getString(c.getColumnIndexOrThrow("buttonText")),
                    c.getInt(c.getColumnIndexOrThrow("linkType")), integer(c, "linkDfm"), integer(c, "linkCategory"),
                    integer(c, "promoPageId"), c.getString(c.getColumnIndexOrThrow("url")),
                    c.getString(c.getColumnIndexOrThrow("image")), c.getString(c.getColumnIndexOrThrow("erid")),
                    c.getInt(c.getColumnIndexOrThrow("redirectProducts")) != 0,
                    c.getInt(c.getColumnIndexOrThrow("redirectDiscountKits")) != 0,
                    c.getString(c.getColumnIndexOrThrow("categoryName")), integer(c, "categoryLvl"));
        }
    }

    private int count(String sql, String... args) {
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    private ArrayList<ProductListing> query(String sql, String... args) {
        ArrayList<ProductListing> rows = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                rows.add(fromRow(c));
            }
        }
        return rows;
    }

    /** The cart row under the cursor. */
    private static ProductListing fromRow(Cursor c) {
        ProductListing row = new ProductListing(c.getInt(c.getColumnIndexOrThrow("id")),
                c.getInt(c.getColumnIndexOrThrow("drugstoreid")), str(c, "title"), str(c, "firm"),
                str(c, "address"), c.getDouble(c.getColumnIndexOrThrow("price")),
                c.getInt(c.getColumnIndexOrThrow("quantity")), c.getInt(c.getColumnIndexOrThrow("count")),
                c.getString(c.getColumnIndexOrThrow("image")), integer(c, "sale_number"), str(c, "sale_label"),
                str(c, "sale_title"), str(c, "present"), str(c, "label"), str(c, "label_color"),
                str(c, "label_kit"), str(c, "label_kit_color"), c.getInt(c.getColumnIndexOrThrow("is_recepture")),
                c.getInt(c.getColumnIndexOrThrow("main_order")), null, null, null, null, null,
                c.getString(c.getColumnIndexOrThrow("sphere")));
        row.yandexDelivery = integer(c, "yandex_delivery");
        row.selected = c.getInt(c.getColumnIndexOrThrow("selected")) != 0;
        row.stockSource = c.getString(c.getColumnIndexOrThrow("stock_source"));
        row.pickupDate = c.getString(c.getColumnIndexOrThrow("pickup_date"));
        return row;
    }

    private static String str(Cursor c, String column) {
        String value = c.getString(c.getColumnIndexOrThrow(column));
        return value == null ? "" : value;
    }

    private static Integer integer(Cursor c, String column) {
        int index = c.getColumnIndexOrThrow(column);
        return c.isNull(index) ? null : c.getInt(index);
    }

    /**
     * findItem as the lists call it with Kotlin's default arguments: each set bit of defaults
     * leaves a parameter at its default (8 the present flag, "false"; 16 the sphere, none).
     */
    public static ProductListing findCartItem(CartDatabase db, int productId, int drugstoreId, double price, String present, int defaults) {
        return db.findItem(productId, drugstoreId, price, (defaults & 8) != 0 ? "false" : present, null);
    }

    public static ProductListing findCartItem(CartDatabase db, int productId, int drugstoreId, double price, int defaults) {
        return findCartItem(db, productId, drugstoreId, price, "false", defaults);
    }

    /**
     * The gift page rows' lookup (GiftProductHolder): a gift row is keyed by its pharmacy first,
     * then its product; defaults as in findCartItem.
     */
    public static ProductListing findItem(CartDatabase db, int drugstoreId, int productId, double price, int defaults) {
        return findCartItem(db, productId, drugstoreId, price, "false", defaults);
    }

    /**
     * The cart rows as the booking screens' order rows: orderId the product, userId the pharmacy,
     * customerName the title, deliveryAddress the firm, region the address, totalPrice the price,
     * itemCount the maximum quantity, weight the count, shopName the image, house the present flag,
     * quantity is_recepture, discountPercent main_order, note the sphere, refundable the Yandex
     * delivery mark, currency the stock source, locale the pickup date and active the selection.
     */
    public ArrayList<Order> loadOrders() {
        ArrayList<Order> orders = new ArrayList<>();
        for (ProductListing row : getOrders()) {
            orders.add(toOrder(row));
        }
        return orders;
    }

    public ArrayList<Order> readAll() {
        return loadOrders();
    }

    public static Order toOrder(ProductListing row) {
        Order order = new Order(row.id, row.quantity, row.title, row.firm, row.address, row.price, row.sales, row.count,
                row.imageUrl, row.rank, row.saleLabel, row.saleTitle, row.gift, row.label, row.labelColor, row.labelKit,
                row.labelKitColor, row.stock, row.sequence, null, null, null, null, null, row.note, false,
                row.yandexDelivery != null && row.yandexDelivery == 1, row.stockSource, row.pickupDate);
        order.active = row.selected;
        return order;
    }

    /** Stores the order row's count, maximum quantity, flags and selection on its cart row. */
    public void saveOrder(Order order) {
        ContentValues values = new ContentValues();
        values.put("count", order.weight);
        values.put("quantity", order.itemCount);
        values.put("is_recepture", order.quantity);
        values.put("main_order", order.discountPercent);
        values.put("selected", order.active ? 1 : 0);
        getWritableDatabase().update("\"order\"", values, "id = ? AND drugstoreid = ? AND price = ? AND IFNULL(sphere, '') = ?",
                new String[]{String.valueOf(order.orderId), String.valueOf(order.userId), String.valueOf(order.totalPrice),
                        order.note == null ? "" : order.note});
    }

    /** Stores whether the order row is selected for the order on its cart row. */
    public void updateSelection(Order order) {
        ContentValues values = new ContentValues();
        values.put("selected", order.active ? 1 : 0);
        getWritableDatabase().update("\"order\"", values, "id = ? AND drugstoreid = ? AND price = ? AND IFNULL(sphere, '') = ?",
                new String[]{String.valueOf(order.orderId), String.valueOf(order.userId), String.valueOf(order.totalPrice),
                        order.note == null ? "" : order.note});
    }

    public boolean deleteOrder(int productId, int drugstoreId, double price, String sphere) {
        return deleteItem(productId, drugstoreId, price, sphere);
    }

    public boolean removeItem(int productId, int drugstoreId, double price, String sphere) {
        return deleteItem(productId, drugstoreId, price, sphere);
    }

    /** The number of cart rows from that pharmacy (the cart's per-pharmacy limit counts these). */
    public int countInCart(int drugstoreId) {
        return getDrugstoreQuantity(drugstoreId);
    }

    public ProductListing findOrderItem(int productId, int drugstoreId, double price, String present, String sphere) {
        return findItem(productId, drugstoreId, price, present, sphere);
    }

    /** The cart row under the cursor (a SELECT * of the cart table) as an order row. */
    public static Order fromCursor(Cursor cursor) {
        return toOrder(fromRow(cursor));
    }

    public void updateQuantity(Order order) {
        saveOrder(order);
    }

    /** The number of rows in the cart. */
    public int countItems() {
        return count("SELECT COUNT(*) FROM \"order\"");
    }

    /** The number of cart rows from that pharmacy (the delivery set's limit check, ActionClickListener kind 20). */
    public int countItems(int drugstoreId) {
        return getDrugstoreQuantity(drugstoreId);
    }

    public boolean hasPrescriptionItems(int drugstoreId) {
        return hasRecipe(drugstoreId);
    }

    public void clear() {
        clearCart();
    }

    public void saveQuery(String query) {
        addSearchHistory(query);
    }

    public void addSearchQuery(String query) {
        addSearchHistory(query);
    }

    /**
     * Adds the order row to the cart as a new row (columns as toOrder reads them); false when the
     * row could not be written or, unless ignoreLimit (presents, kits), when the cart already holds
     * AppConstants.pageSize rows, the server's maximum of products in the cart.
     */
    public boolean insert(Order order, boolean ignoreLimit) {
        if (!ignoreLimit && countItems() >= AppConstants.pageSize) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("id", order.orderId);
        values.put("drugstoreid", order.userId);
        values.put("title", order.customerName);
        values.put("firm", order.deliveryAddress);
        values.put("address", order.region);
        values.put("price", order.totalPrice);
        values.put("quantity", order.itemCount);
        values.put("count", order.weight);
        values.put("image", order.shopName);
        values.put("sale_number", order.shopId);
        values.put("sale_label", order.city);
        values.put("sale_title", order.street);
        values.put("present", order.house);
        values.put("label", order.apartment);
        values.put("label_color", order.entrance);
        values.put("label_kit", order.floor);
        values.put("label_kit_color", order.intercom);
        values.put("is_recepture", order.quantity);
        values.put("main_order", order.discountPercent);
        values.put("sphere", order.note);
        values.put("yandex_delivery", order.refundable ? 1 : 0);
        values.put("stock_source", order.currency);
        values.put("pickup_date", order.locale);
        values.put("selected", order.active ? 1 : 0);
        return getWritableDatabase().insert("\"order\"", null, values) != -1;
    }

    public boolean saveOrder(Order order, boolean ignoreLimit) {
        return insert(order, ignoreLimit);
    }

    /** insert(Order, boolean) under the name that the gift dialog (GiftChooseDialog) calls. */
    public boolean insertCartItem(Order order, boolean ignoreLimit) {
        return insert(order, ignoreLimit);
    }

    public static ProductListing findItemWithDefaults(CartDatabase db, int productId, int drugstoreId, double price, int defaults) {
        return findCartItem(db, productId, drugstoreId, price, defaults);
    }
}
