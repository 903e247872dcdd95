package app.model;

/**
 * One row of the modal_banner table, under the names that the modal dialog's static fields use:
 * the link target of each linkType is linkDfm (product), redirectProducts and redirectDiscountKits
 * (products and discount kits of a promo), linkCategory, categoryName and categoryLvl (category id,
 * name and level), promoPageId (promo page) or clickUrl (url).
 */
public final class ModalBanner {
    public final int lastShownId;
    public final String title;
    public final String message;
    public final String buttonText;
    public final int linkType;
    public final Integer linkDfm;
    public final Integer linkCategory;
    public final Integer promoPageId;
    public final String clickUrl;
    public final String imageUrl;
    public final String erid;
    public final boolean redirectProducts;
    public final boolean redirectDiscountKits;
    public final String categoryName;
    public final Integer categoryLvl;

    public ModalBanner(int lastShownId, String title, String message, String buttonText, int linkType,
                       Integer linkDfm, Integer linkCategory, Integer promoPageId, String clickUrl, String imageUrl,
                       String erid, boolean redirectProducts, boolean redirectDiscountKits, String categoryName, Integer categoryLvl) {
        this.lastShownId = lastShownId;
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
        this.linkType = linkType;
        this.linkDfm = linkDfm;
        this.linkCategory = linkCategory;
        this.promoPageId = promoPageId;
        this.clickUrl = clickUrl;
        this.imageUrl = imageUrl;
        this.erid = erid;
        this.redirectProducts = redirectProducts;
        this.redirectDiscountKits = redirectDiscountKits;
        this.categoryName = categoryName;
        this.categoryLvl = categoryLvl;
    }

    /** Whether the banner offers the product list, and the ids of its pages, searches and places. */
    public boolean showProducts;
    public java.util.List<?> pageIds = new java.util.ArrayList<>();
    public java.util.List<?> searchIds = new java.util.ArrayList<>();
    public java.util.List<?> places = new java.util.ArrayList<>();

    /** A banner as the modal-window endpoint sends it; numeric ids arrive as text or null. */
    public ModalBanner(int id, String title, String content, String buttonText, int linkType, String linkDfm,
                       String linkCategory, String promoPageId, String url, String image, String erid,
                       java.util.List<?> pageIds, java.util.List<?> searchIds, boolean redirectProducts,
                       boolean redirectDiscountKits, boolean showProducts, String categoryName, String categoryLvl,
                       java.util.List<?> places) {
        this(id, title, content, buttonText, linkType, number(linkDfm), number(linkCategory), number(promoPageId), url,
                image, erid, pageIds, searchIds, redirectProducts, redirectDiscountKits, showProducts, categoryName,
                number(categoryLvl), places);
    }

    /** The same banner with its numeric ids already read as numbers (MainFragment's modal-window load). */
    public ModalBanner(int id, String title, String content, String buttonText, int linkType, Integer linkDfm,
                       Integer linkCategory, Integer promoPageId, String url, String image, String erid,
                       java.util.List<?> pageIds, java.util.List<?> searchIds, boolean redirectProducts,
                       boolean redirectDiscountKits, boolean showProducts, String categoryName, Integer categoryLvl,
                       java.util.List<?> places) {
        this(id, title, content, buttonText, linkType, linkDfm, linkCategory, promoPageId, url, image, erid,
                redirectProducts, redirectDiscountKits, categoryName, categoryLvl);
        this.showProducts = showProducts;
        this.pageIds = pageIds;
        this.searchIds = searchIds;
        this.places = places;
    }

    private static Integer number(String value) {
        return value == null || value.isEmpty() ? null : Integer.valueOf(value.trim());
    }
}
