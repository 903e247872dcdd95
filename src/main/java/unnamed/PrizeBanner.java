/*
 * Immutable value holder for one banner: every field is final and set once from the constructor,
 * so a banner never changes after it is built. Code that reads it takes the fields directly.
 * Adding a field means adding a constructor parameter in the matching position.
 */
package unnamed;

/**
 * One banner from the server's banner list (AppUtils.parseBannerItem): the texts, the link it opens
 * (linkType with promoPageId, linkDfm, url, target) and the images.
 */
public final class PrizeBanner {
    public final String id;
    public final String title;
    public final String excerpt;
    public final String content;
    public final String linkType;
    public final String promoPageId;
    public final String linkDfm;
    public final String backgroundColor;
    public final String image;
    public final String imageFull;
    public final String url;
    /**
     * These two flags are plain booleans, so a missing value can only arrive as false; every other
     * field is a String that may hold null.
     */
    public final boolean redirectProducts;
    public final boolean redirectDiscountKits;
    public final String erid;
    public final String target;

    /**
     * Takes thirteen Strings and two booleans by position. Two adjacent String arguments passed in
     * swapped order still compile but silently fill the wrong fields, so callers must follow this
     * exact order.
     */
    public PrizeBanner(String id, String title, String excerpt, String content, String linkType,
            String promoPageId, String linkDfm, String backgroundColor, String image, String imageFull,
            String url, boolean redirectProducts, boolean redirectDiscountKits, String erid, String target) {
        this.id = id;
        this.title = title;
        this.excerpt = excerpt;
        this.content = content;
        this.linkType = linkType;
        this.promoPageId = promoPageId;
        this.linkDfm = linkDfm;
        this.backgroundColor = backgroundColor;
        this.image = image;
        this.imageFull = imageFull;
        this.url = url;
        this.redirectProducts = redirectProducts;
        this.redirectDiscountKits = redirectDiscountKits;
        this.erid = erid;
        this.target = target;
    }
}
