package unnamed;

/** A prize of a check competition (TemplateAdapter viewType 1): title, competition name, image URL. */
public final class PrizeItem {
    public final String title;
    public final String subtitle;
    public final String image;

    public PrizeItem(String title, String subtitle, String image) {
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
    }
}
