package app.model;

/**
 * One banner of the banner request (/v2/banner): an image banner, or a text banner drawn from its
 * background colour, title, text and icon (AppUtils.bindBanner).
 */
public final class Banner {
    public String imageUrl;
    public String backgroundColor;
    public String title;
    public String text;
    public String iconUrl;
    /** The banner's link (type, target ids, url), followed on a click (BannerClickListener). */
    public unnamed.PrizeBanner link;
}
