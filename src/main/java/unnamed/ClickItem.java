package unnamed;

import androidx.fragment.app.FragmentManager;

import app.cart.dialog.AddToCartDialog;
import app.cart.dialog.FragmentActions;
import app.model.ProductOffer;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * A drugstore row of the drugstore choice and map screens: the drugstore fields of the stocks
 * response, with the stocks, delivery products and gifts that it offers. The list screen
 * searches by title and sorts by count (the server's order), name, price or title.
 */
public final class ClickItem {
    public final int id;
    public final String address;
    /** The address shown and searched (the list's title and alphabetical key). */
    public final String title;
    public final String name;
    public final String pureAddress;
    public final String working;
    public final String phones;
    public final double latitude;
    public final double longitude;
    /** The lowest price here; the map screen replaces it by the first stock's or product's. */
    public double price;
    public final ArrayList stocks;
    /** The stocks (CartItem rows) under the name that ChooseDrugstoreFragment reads. */
    public final ArrayList products;
    public final Double distance;
    public boolean favorite;
    public final String district;
    /** The metro station: the list filters by it where drugstores have one, else by district. */
    public final String network;
    public final String label;
    public final String labelColor;
    public final Integer giftId;
    public final String giftBanner;
    public final String isGift;
    public final String modalGiftTitle;
    public final String modalGiftMessage1;
    public final String modalGiftMessage2;
    public final String giftPriceString;
    public final ArrayList deliveryProducts;
    public final ArrayList gifts;
    /** The position in the server's response. */
    public final int count;
    public final boolean yandexDeliveryAvailable;
    public final boolean rare;
    public boolean selected;
    public int position;

    public ClickItem(int id, String address, String pureAddress, String working, String phones, double latitude,
                     double longitude, double price, ArrayList stocks, Double distance, boolean favorite,
                     String district, String metro, String label, String labelColor, Integer giftId,
                     String giftBanner, String isGift, String modalGiftTitle, String modalGiftMessage1,
                     String modalGiftMessage2, String giftPriceString, ArrayList deliveryProducts, ArrayList gifts,
                     int index, boolean yandexDeliveryAvailable, boolean rare) {
        this.id = id;
        this.address = address;
        this.title = address;
        this.name = address;
        this.pureAddress = pureAddress;
        this.working = working;
        this.phones = phones;
        this.latitude = latitude;
        this.longitude = longitude;
        this.price = price;
        this.stocks = stocks;
        this.products = stocks;
        this.distance = distance;
        this.favorite = favorite;
        this.district = district;
        this.network = metro;
        this.label = label;
        this.labelColor = labelColor;
        this.giftId = giftId;
        this.giftBanner = giftBanner;
        this.isGift = isGift;
        this.modalGiftTitle = modalGiftTitle;
        this.modalGiftMessage1 = modalGiftMessage1;
        this.modalGiftMessage2 = modalGiftMessage2;
        this.giftPriceString = giftPriceString;
        this.deliveryProducts = deliveryProducts;
        this.gifts = gifts;
        this.count = index;
        this.yandexDeliveryAvailable = yandexDeliveryAvailable;
        this.rare = rare;
        this.category = address;
        this.workingHours = working;
        this.phone = phones;
        this.color = labelColor;
        this.workTime = working;
        this.labelText = label;
        this.extraProducts = deliveryProducts;
        this.photos = gifts;
        this.imageUrl = giftBanner;
        this.mediaId = giftId;
        this.canRequest = rare;
        this.showStatus = yandexDeliveryAvailable;
        this.showExtraBadge = this.specialOffer = "1".equals(isGift);
    }

    /**
     * Whether the drugstore offers a gift (isGift "1"): the chooser's card shows its extra badge and
     * the map's card its special-offer line.
     */
    public final boolean showExtraBadge;
    public final boolean specialOffer;

    /**
     * The names under which the drugstore chooser's card (DrugstoreAdapter) reads the row: workTime
     * the working hours, labelText the label, extraProducts the delivery products, photos the gift
     * products (shown in the card's gift slider), imageUrl the gift banner and mediaId the gift's id
     * (no gift, no picture), canRequest the rare flag (the card offers a request when it has nothing
     * in stock), showStatus the express delivery.
     */
    public final String workTime;
    public final String labelText;
    public final ArrayList extraProducts;
    public final ArrayList photos;
    public final String imageUrl;
    public final Integer mediaId;
    public final boolean canRequest;
    public final boolean showStatus;

    /**
     * The names under which the drugstore map's card reads the row: category is the address,
     * workingHours the working hours, phone the phones and color the label's colour.
     */
    public final String category;
    public final String workingHours;
    public final String phone;
    public final String color;

    /**
     * The gift choice for a stock of this drugstore (StockCallback.onSelect): the gift dialog, filled
     * as ViewBindingHolder.chooseGift fills it for the Kotlin product screen, with this drugstore's
     * gifts and gift texts; the callback redraws the stock rows once it closes.
     */
    public final void chooseGift(CartItem stock, FragmentActions callback, FragmentManager manager) {
        AddToCartDialog dialog = new AddToCartDialog(callback);
        // Dialog content is passed through static fields, which must all be set before show.
        AddToCartDialog.dialogMode = isGift != null ? isGift : "0";
        LinkedHashMap productData = new LinkedHashMap();
        productData.put("drugstoreId", String.valueOf(stock.drugstoreId));
        productData.put("drugstoreAddress", String.valueOf(stock.drugstoreAddress));
        productData.put("productId", String.valueOf(stock.productId));
        productData.put("productName", String.valueOf(stock.productName));
        productData.put("productFirm", String.valueOf(stock.productFirm));
        productData.put("productImagePath", String.valueOf(stock.productImagePath));
        productData.put("price", String.valueOf(stock.price));
        productData.put("cardTitle", String.valueOf(stock.cardTitle));
        // A sale price of exactly 0.0 is none, as in the stock rows.
        productData.put("salePrice", stock.salePrice != 0.0 ? String.valueOf(stock.salePrice) : "null");
        productData.put("maxQuantity", String.valueOf(stock.maxQuantity));
        productData.put("saleNumber", String.valueOf(stock.saleNumber));
        productData.put("saleLabel", String.valueOf(stock.saleLabel));
        productData.put("saleTitle", String.valueOf(stock.saleTitle));
        productData.put("expiry", String.valueOf(stock.expiry));
        productData.put("label", String.valueOf(stock.label));
        productData.put("labelColor", String.valueOf(stock.labelColor));
        productData.put("labelKit", String.valueOf(stock.labelKit));
        productData.put("labelKitColor", String.valueOf(stock.labelKitColor));
        productData.put("isRecepture", String.valueOf(stock.isRecepture == 1));
        AddToCartDialog.productData = productData;
        ArrayList<ProductOffer> offers = new ArrayList<>();
        for (Object gift : gifts) {
            GiftItem item = (GiftItem) gift;
            offers.add(new ProductOffer(item.drugstoreId, item.drugstoreAddress, item.productId, item.productName,
                    item.productFirm, item.productImagePath, item.price, item.salePrice, item.maxQuantity, item.label,
                    item.labelColor, item.number, item.isRecepture));
        }
        AddToCartDialog.productList = offers;
        AddToCartDialog.titleText = modalGiftTitle;
        AddToCartDialog.subtitleText = modalGiftMessage1;
        AddToCartDialog.noteText = modalGiftMessage2;
        AddToCartDialog.formatSuffix = giftPriceString != null ? giftPriceString : "";
        dialog.show(manager, "Choose Gift");
    }
}
