package unnamed;

/** A rule of the promo points programme (TemplateAdapter viewType 11): title, text, image URL. */
public final class RuleItem {
    public final String title;
    public final String text;
    public final String image;

    public RuleItem(String title, String text, String image) {
        this.title = title;
        this.text = text;
        this.image = image;
    }
}
