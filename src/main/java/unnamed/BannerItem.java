package unnamed;

import com.obnerix.android.classes.PromocodeListItem;

import java.util.LinkedHashMap;

/**
 * One slide of the home screen's main slider (BannerLoader parses it from the home-slider answer;
 * TemplateAdapter draws it; ActionClickListener2 opens its target). Each map holds the target of
 * one kind: a main page, a second, third or fourth level category, or a product.
 */
public final class BannerItem {
    public final Integer id;
    public final String title;
    public final String excerpt;
    /** backgroundColor */
    public final String color;
    public final String image;
    /** imageFull */
    public final String icon;
    /** erid, shown as the banner's warning */
    public final String warning;
    public final LinkedHashMap mainPage;
    public final LinkedHashMap secondCategory;
    public final LinkedHashMap thirdCategory;
    public final LinkedHashMap fourthCategory;
    public final LinkedHashMap product;
    public final String link;
    /** redirectDiscountKits: the banner page lists the banner's discount kits */
    public final boolean showFooter;
    /** redirectProducts: the banner page lists the banner's products */
    public final boolean showTitle;
    public final String promoId;
    public final PrizeBanner prize;
    public final Integer newsId;
    public final PromocodeListItem promocode;
    /** target ("merch" opens the link in a web view) */
    public final String type;
    /** The slide's position in the home-slider answer (BannerLoader sets it); the banner page gets it as its position. */
    public int index;

    public BannerItem(Integer id, String title, String excerpt, String color, String image, String icon, String warning,
            LinkedHashMap mainPage, LinkedHashMap secondCategory, LinkedHashMap thirdCategory, LinkedHashMap fourthCategory,
            LinkedHashMap product, String link, boolean showTitle, boolean showFooter, String promoId, PrizeBanner banner,
            Integer newsId, PromocodeListItem promocode, String type) {
        this.id = id;
        this.title = title;
        this.excerpt = excerpt;
        this.color = color;
        this.image = image;
        this.icon = icon;
        this.warning = warning;
        this.mainPage = mainPage;
        this.secondCategory = secondCategory;
        this.thirdCategory = thirdCategory;
        this.fourthCategory = fourthCategory;
        this.product = product;
        this.link = link;
        this.showFooter = showFooter;
        this.showTitle = showTitle;
        this.promoId = promoId;
        this.prize = banner;
        this.newsId = newsId;
        this.promocode = promocode;
        this.type = type;
    }
}
