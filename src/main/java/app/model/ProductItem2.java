package app.model;

import java.util.LinkedHashMap;

/**
 * One slide of the home screen's slider, parsed by HomeResponseListener from the home-slider
 * answer, drawn by MultiTypeAdapter and opened by DispatchingClickListener (kind 27). Each map
 * holds the target of one kind (main page, section, category, subcategory, product); the slider
 * opens the first that is not empty.
 */
public final class ProductItem2 {
    public final Integer id;
    public final String title;
    /** excerpt */
    public final String subtitle;
    public final String backgroundColor;
    /** imagePath */
    public final String imageUrl;
    /** imageFull */
    public final String iconUrl;
    public final String erid;
    /** pages: sliderId, title, content */
    public final LinkedHashMap destinations;
    /** sections: id, name, categoryLvl, showProducts */
    public final LinkedHashMap brandDestinations;
    /** categories */
    public final LinkedHashMap catDestinations;
    /** subcategories */
    public final LinkedHashMap prodCatDestinations;
    /** products: id */
    public final LinkedHashMap productDestinations;
    public final String url;
    /** redirectProducts */
    public final boolean returnToBackStack;
    /** redirectDiscountKits */
    public final boolean showDiscountKit;
    /** promoPageId */
    public final String promocode;
    /** The answer carries no position: it stays null. */
    public Integer position;

    public ProductItem2(Integer id, String title, String subtitle, String backgroundColor, String imageUrl,
            String iconUrl, String erid, LinkedHashMap destinations, LinkedHashMap brandDestinations,
            LinkedHashMap catDestinations, LinkedHashMap prodCatDestinations, LinkedHashMap productDestinations,
            String url, boolean returnToBackStack, boolean showDiscountKit, String promocode) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.backgroundColor = backgroundColor;
        this.imageUrl = imageUrl;
        this.iconUrl = iconUrl;
        this.erid = erid;
        this.destinations = destinations;
        this.brandDestinations = brandDestinations;
        this.catDestinations = catDestinations;
        this.prodCatDestinations = prodCatDestinations;
        this.productDestinations = productDestinations;
        this.url = url;
        this.returnToBackStack = returnToBackStack;
        this.showDiscountKit = showDiscountKit;
        this.promocode = promocode;
    }
}
