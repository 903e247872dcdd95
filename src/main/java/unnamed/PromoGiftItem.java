package unnamed;

/** A gift of the promo points programme (TemplateAdapter viewType 10). points must not be null. */
public final class PromoGiftItem {
    public String title;
    public String image;
    public Integer points;
    public String text;
}
